/*
 * Maps the RealtimeSubstantiation element to one indicator string followed by a repeated
 * HealthcareAmount child. Each entry holds account type, currency, sign and amount as text, plus
 * an amount_type attribute. The list is reached only through its getter, which creates it on first
 * use.
 */
package belvidor.realtime.visabase12.xml.realtimesubstantiation;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"realtimeSubstantiationIndicator", "healthcareAmount"
})
@XmlRootElement(name = "RealtimeSubstantiation")
public class RealtimeSubstantiation {

@XmlElement(name = "RealtimeSubstantiationIndicator", required = true)
protected String realtimeSubstantiationIndicator;
// Each list entry becomes one HealthcareAmount element, in list order; there is no setter, so
// entries are added to the list returned by the getter.
@XmlElement(name = "HealthcareAmount", required = true)
      protected List<RealtimeSubstantiation.HealthcareAmount> healthcareAmount;

   
  public RealtimeSubstantiation() {}
  
  public String getRealtimeSubstantiationIndicator() {
    return realtimeSubstantiationIndicator;
  }

  
  public void setRealtimeSubstantiationIndicator(String value) {
    realtimeSubstantiationIndicator = value;
  }

  
  // Never returns null: the list is created empty on the first call and the same live list is
  // returned after that, so changes made through it appear in the next marshal.
  public List<RealtimeSubstantiation.HealthcareAmount> getHealthcareAmount() {
    if (healthcareAmount == null) {
      healthcareAmount = new ArrayList();
    }
    return healthcareAmount;
  }
  
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = {"accountType", "currencyCode", "amountSign", "amount"
  })
  public static class HealthcareAmount {
    
    @XmlElement(name = "AccountType", required = true)
    protected String accountType;
    @XmlElement(name = "CurrencyCode", required = true)
    protected String currencyCode;
    @XmlElement(name = "AmountSign", required = true)
    protected String amountSign;
    @XmlElement(name = "Amount", required = true)
    protected String amount;
    // Bound as an attribute of the HealthcareAmount element rather than as a child element.
    @XmlAttribute(name = "amount_type", required = true)
    protected String amountType;
    
    public HealthcareAmount() {}
    
   
    public String getAccountType() {
      return accountType;
    }

    
    public void setAccountType(String value) {
      accountType = value;
    }

    
    public String getCurrencyCode() {
      return currencyCode;
    }

    public void setCurrencyCode(String value) {
      currencyCode = value;
    }

   
    public String getAmountSign() {
      return amountSign;
    }

  
    public void setAmountSign(String value) {
      amountSign = value;
    }

  
    // The amount stays a string, so no numeric parsing or rounding happens here; its sign is held
    // separately in amountSign.
    public String getAmount() {
      return amount;
    }

   
    public void setAmount(String value) {
      amount = value;
    }

   
    public String getAmountType() {
      return amountType;
    }

   
    public void setAmountType(String value) {
      amountType = value;
    }
  }
  
}
