package belvidor.realtime.sdk.xml.fleetdata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * There is no propOrder because the type has attributes only and no child elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "AdditionalPrompts")
public class AdditionalPrompts {

    /**
     * An anySimpleType attribute keeps the text exactly as written, and an absent attribute is
     * null.
     */
    @XmlAttribute(name = "PromptType")
    @XmlSchemaType(name = "anySimpleType")
    protected String promptType;
    @XmlAttribute(name = "PromptValue")
    @XmlSchemaType(name = "anySimpleType")
    protected String promptValue;
    /**
     * Gets the value of the promptType property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getPromptType() {
        return promptType;
    }

    /**
     * Sets the value of the promptType property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setPromptType(String value) {
        this.promptType = value;
    }

    /**
     * Gets the value of the promptValue property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getPromptValue() {
        return promptValue;
    }

    /**
     * Sets the value of the promptValue property.
     *
     * @param value allowed object is
     *     {@link String }
     *
     */
    public void setPromptValue(String value) {
        this.promptValue = value;
    }
}
