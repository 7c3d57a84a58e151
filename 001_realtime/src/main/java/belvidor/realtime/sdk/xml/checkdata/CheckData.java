package belvidor.realtime.sdk.xml.checkdata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Check data (structured data tag Belvidor:CheckData): the document element of a {@link CheckDataType}.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CheckData")
public class CheckData extends CheckDataType {
}
