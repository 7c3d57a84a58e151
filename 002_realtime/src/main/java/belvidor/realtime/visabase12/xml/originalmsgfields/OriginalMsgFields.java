/*
 * Maps the OriginalMsgFields element, which wraps an Original0100Fields child and an
 * Original0110Fields child. Each is written as its own nested element, 0100 first and then 0110.
 */
package belvidor.realtime.visabase12.xml.originalmsgfields;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"original0100Fields", "original0110Fields"
})
@XmlRootElement(name = "OriginalMsgFields")
public class OriginalMsgFields {

// Neither child is marked required, so either may be absent and its getter then returns null;
// callers must check before reading nested values.
@XmlElement(name = "Original_0100_Fields")
protected Original0100Fields original0100Fields;
@XmlElement(name = "Original_0110_Fields")
protected Original0110Fields original0110Fields;

    public OriginalMsgFields() {}
  
 
  public Original0100Fields getOriginal0100Fields() {
    return original0100Fields;
  }

 
  public void setOriginal0100Fields(Original0100Fields value) {
    original0100Fields = value;
  }

  
  public Original0110Fields getOriginal0110Fields() {
    return original0110Fields;
  }

  
  public void setOriginal0110Fields(Original0110Fields value) {
    original0110Fields = value;
  }

}
