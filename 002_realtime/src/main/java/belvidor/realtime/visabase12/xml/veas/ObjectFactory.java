/*
 * Registry for the VEAS package. Besides creating VEAS, it declares three global elements in the
 * empty namespace, so a single string value can be wrapped and marshalled as a standalone element.
 */
package belvidor.realtime.visabase12.xml.veas;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {
  
  /**
   * These names must match the namespace and names in the XmlElementDecl annotations below; a
   * mismatch would write elements under a different name.
   */
  private static final QName _AddAuthMethod_QNAME = new QName("", "AddAuthMethod");
  private static final QName _UniqueAccountResult_QNAME = new QName("", "UniqueAccountResult");
  private static final QName _AddAuthReasonCode_QNAME = new QName("", "AddAuthReasonCode");
  
   
  public ObjectFactory() {}
  
  public VEAS createVEAS() {
    return new VEAS();
  }
  
  
  @XmlElementDecl(namespace = "", name = "AddAuthMethod")
  public JAXBElement<String> createAddAuthMethod(String value) {
    // A null scope makes the element global, and the declared type String has the value written as
    // plain text.
    return new JAXBElement(_AddAuthMethod_QNAME, String.class, null, value);
  }
  
  
  @XmlElementDecl(namespace = "", name = "UniqueAccountResult")
  public JAXBElement<String> createUniqueAccountResult(String value) {
    return new JAXBElement(_UniqueAccountResult_QNAME, String.class, null, value);
  }
  
  
  @XmlElementDecl(namespace = "", name = "AddAuthReasonCode")
  public JAXBElement<String> createAddAuthReasonCode(String value) {
    return new JAXBElement(_AddAuthReasonCode_QNAME, String.class, null, value);
  }
  
}
