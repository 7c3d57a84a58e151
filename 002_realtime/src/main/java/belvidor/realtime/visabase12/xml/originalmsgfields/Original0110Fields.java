/*
 * Maps the Original_0110_Fields element to a holder with a single string child, DE38, which JAXB
 * binds through the field.
 */
package belvidor.realtime.visabase12.xml.originalmsgfields;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"DE38"
})
@XmlRootElement(name = "Original_0110_Fields")
public class Original0110Fields {

@XmlElement(name = "DE38", required = true)
protected String DE38;

  
  // No-argument constructor JAXB uses to create the object when unmarshalling.
  public Original0110Fields() {}
  
  public String getDE38() {
    return DE38;
  }

  
  public void setDE38(String value) {
    DE38 = value;
  }

}
