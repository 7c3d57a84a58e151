/*
 * Maps the XML element Original_0100_Fields to a plain holder of string values, one per child
 * element, and back again. JAXB reads and writes the fields directly, so the getters and setters
 * serve application code only and are not used during binding. The output order of the child
 * elements is fixed by propOrder. The class can be marshalled on its own as a root element or
 * nested inside OriginalMsgFields.
 */
package belvidor.realtime.visabase12.xml.originalmsgfields;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binding works on fields, so each name in propOrder must match a Java field name exactly;
 * renaming a field without updating this list makes JAXBContext creation fail. Output follows this
 * list rather than numeric order: for example DE12612 and DE12613 come after DE59 and before
 * DE130.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"DE11", "DE14", "DE20", "DE23", "DE37", "DE41",
"DE42", "DE43", "DE48", "DE55", "DE59", "DE12612", "DE12613", "DE130", "DE131", "DE132", "DE134", "DE135",
"DE136", "DE137", "DE138", "DE144", "DE145", "DE146", "DE147", "DE148", "DE149"
})
@XmlRootElement(name = "Original_0100_Fields")
public class Original0100Fields {

// Every element is marked required, which shapes a generated schema; unmarshalling does not reject
// a missing element unless a schema is attached, and the field then stays null.
@XmlElement(name = "DE11", required = true)
protected String DE11;
@XmlElement(name = "DE14", required = true)
protected String DE14;
@XmlElement(name = "DE20", required = true)
protected String DE20;
@XmlElement(name = "DE23", required = true)
protected String DE23;
@XmlElement(name = "DE37", required = true)
protected String DE37;
@XmlElement(name = "DE41", required = true)
protected String DE41;
@XmlElement(name = "DE42", required = true)
protected String DE42;
@XmlElement(name = "DE43", required = true)
protected String DE43;
@XmlElement(name = "DE48", required = true)
protected String DE48;
@XmlElement(name = "DE55", required = true)
protected String DE55;
@XmlElement(name = "DE59", required = true)
protected String DE59;
@XmlElement(name = "DE12612", required = true)
protected String DE12612;
@XmlElement(name = "DE12613", required = true)
protected String DE12613;
@XmlElement(name = "DE130", required = true)
protected String DE130;
@XmlElement(name = "DE131", required = true)
protected String DE131;
@XmlElement(name = "DE132", required = true)
protected String DE132;
@XmlElement(name = "DE134", required = true)
protected String DE134;
@XmlElement(name = "DE135", required = true)
protected String DE135;
@XmlElement(name = "DE136", required = true)
protected String DE136;
@XmlElement(name = "DE137", required = true)
protected String DE137;
@XmlElement(name = "DE138", required = true)
protected String DE138;
@XmlElement(name = "DE144", required = true)
protected String DE144;
@XmlElement(name = "DE145", required = true)
protected String DE145;
@XmlElement(name = "DE146", required = true)
protected String DE146;
@XmlElement(name = "DE147", required = true)
protected String DE147;
@XmlElement(name = "DE148", required = true)
protected String DE148;
// Last in propOrder, so when set it is the final child written inside Original_0100_Fields.
@XmlElement(name = "DE149", required = true)
protected String DE149;


  
  // JAXB needs this no-argument constructor to create the object before filling its fields during
  // unmarshalling.
  public Original0100Fields() {}
  
 
  // Returns the stored string unchanged, with no parsing here: the text the element held, or null
  // if the element was absent.
  public String getDE11() {
    return DE11;
  }

  
  // Stores the value without any format or length check; a null here drops the element from the
  // next marshal.
  public void setDE11(String value) {
    DE11 = value;
  }

  
  public String getDE14() {
    return DE14;
  }

  
  public void setDE14(String value) {
    DE14 = value;
  }

  
  public String getDE20() {
    return DE20;
  }

  
  public void setDE20(String value) {
    DE20 = value;
  }

  
  public String getDE23() {
    return DE23;
  }

  
  public void setDE23(String value) {
    DE23 = value;
  }

  
  public String getDE37() {
    return DE37;
  }

  
  public void setDE37(String value) {
    DE37 = value;
  }

  
  public String getDE41() {
    return DE41;
  }

  
  public void setDE41(String value) {
    DE41 = value;
  }

  
  public String getDE42() {
    return DE42;
  }

  
  public void setDE42(String value) {
    DE42 = value;
  }

  
  public String getDE43() {
    return DE43;
  }

 
  public void setDE43(String value) {
    DE43 = value;
  }

 
  public String getDE48() {
    return DE48;
  }

  
  public void setDE48(String value) {
    DE48 = value;
  }

  
  public String getDE55() {
    return DE55;
  }

 
  public void setDE55(String value) {
    DE55 = value;
  }

 
  public String getDE59() {
    return DE59;
  }

  
  public void setDE59(String value) {
    DE59 = value;
  }

  
  // The field name has no separator, so the tag read and written is exactly DE12612, the same as
  // in propOrder.
  public String getDE12612() {
    return DE12612;
  }

  
  public void setDE12612(String value) {
    DE12612 = value;
  }

  
  public String getDE12613() {
    return DE12613;
  }

 
  public void setDE12613(String value) {
    DE12613 = value;
  }

  
  public String getDE130() {
    return DE130;
  }

 
  public void setDE130(String value) {
    DE130 = value;
  }

 
  public String getDE131() {
    return DE131;
  }

  
  public void setDE131(String value) {
    DE131 = value;
  }

  
  public String getDE132() {
    return DE132;
  }

  
  public void setDE132(String value) {
    DE132 = value;
  }

  
  public String getDE134() {
    return DE134;
  }

  
  public void setDE134(String value) {
    DE134 = value;
  }

 
  public String getDE135() {
    return DE135;
  }

 
  public void setDE135(String value) {
    DE135 = value;
  }

 
  public String getDE136() {
    return DE136;
  }

  
  public void setDE136(String value) {
    DE136 = value;
  }

  
  public String getDE137() {
    return DE137;
  }

  
  public void setDE137(String value) {
    DE137 = value;
  }

  
  public String getDE138() {
    return DE138;
  }

  
  public void setDE138(String value) {
    DE138 = value;
  }

  
  public String getDE144() {
    return DE144;
  }

  
  public void setDE144(String value) {
    DE144 = value;
  }

 
  public String getDE145() {
    return DE145;
  }

  
  public void setDE145(String value) {
    DE145 = value;
  }

 
  public String getDE146() {
    return DE146;
  }

  
  public void setDE146(String value) {
    DE146 = value;
  }

  
  public String getDE147() {
    return DE147;
  }

  
  public void setDE147(String value) {
    DE147 = value;
  }

  
  public String getDE148() {
    return DE148;
  }

  
  public void setDE148(String value) {
    DE148 = value;
  }

  
  public String getDE149() {
    return DE149;
  }

 
  // Like every setter here, it replaces the previous value outright; nothing is merged with
  // existing content.
  public void setDE149(String value) {
    DE149 = value;
  }

}
