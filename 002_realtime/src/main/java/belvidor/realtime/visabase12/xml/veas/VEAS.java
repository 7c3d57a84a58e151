/*
 * Maps the VEAS element to three optional string children, bound through the fields and written in
 * the order UniqueAccountResult, AddAuthMethod, AddAuthReasonCode.
 */
package belvidor.realtime.visabase12.xml.veas;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"uniqueAccountResult", "addAuthMethod", "addAuthReasonCode"
})
@XmlRootElement(name = "VEAS")
public class VEAS {

// None of the three elements is required, so any may be missing; the field then stays null, and a
// null field is left out on marshal.
@XmlElement(name = "UniqueAccountResult")
protected String uniqueAccountResult;
@XmlElement(name = "AddAuthMethod")
protected String addAuthMethod;
@XmlElement(name = "AddAuthReasonCode")
protected String addAuthReasonCode;

  
  // No-argument constructor JAXB uses during unmarshalling.
  public VEAS() {}
  
   
  public String getUniqueAccountResult() {
    return uniqueAccountResult;
  }

   
  public void setUniqueAccountResult(String value) {
    uniqueAccountResult = value;
  }

  
  public String getAddAuthMethod() {
    return addAuthMethod;
  }

  
  public void setAddAuthMethod(String value) {
    addAuthMethod = value;
  }

  
  public String getAddAuthReasonCode() {
    return addAuthReasonCode;
  }

  
  public void setAddAuthReasonCode(String value) {
    addAuthReasonCode = value;
  }

}
