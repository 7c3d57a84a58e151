package belvidor.realtime.visabase12.xml.baseI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ProcessingCodeData" type="{}ProcessingCodeData" minOccurs="0"/>
 *         &lt;element name="CardLevelResults" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ProgramId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="FeeProgramInd" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TranSpecificData" type="{}TranSpecificData" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "processingCodeData", "cardLevelResults", "programId", "feeProgramInd",
        "tranSpecificData" })
@XmlRootElement(name = "BaseI")
public class BaseI

{

    // Field access binds these fields directly, so the getters and setters are never consulted
    // when marshalling or unmarshalling; logic added to them is skipped by JAXB.
    @XmlElement(name = "ProcessingCodeData")
    protected ProcessingCodeData processingCodeData;
    // Every element here is optional, so any field may be null after unmarshalling, and a null
    // field is left out of the output.
    @XmlElement(name = "CardLevelResults")
    protected String cardLevelResults;
    // The field order must match propOrder; renaming a field without updating propOrder makes the
    // JAXB context fail to build.
    @XmlElement(name = "ProgramId")
    protected String programId;
    @XmlElement(name = "FeeProgramInd")
    protected String feeProgramInd;
    // Nested types are bound through their own annotations; a null value drops the whole
    // TranSpecificData element.
    @XmlElement(name = "TranSpecificData")
    protected TranSpecificData tranSpecificData;

    /**
     * Gets the value of the processingCodeData property.
     * 
     * @return possible object is {@link ProcessingCodeData }
     * 
     */
    public ProcessingCodeData getProcessingCodeData() {
        // May be null when the element was absent from the input.
        return processingCodeData;
    }

    /**
     * Sets the value of the processingCodeData property.
     * 
     * @param value
     *            allowed object is {@link ProcessingCodeData }
     * 
     */
    public void setProcessingCodeData(ProcessingCodeData value) {
        // Passing null removes the element from the next marshalled document.
        this.processingCodeData = value;
    }

    /**
     * Gets the value of the cardLevelResults property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCardLevelResults() {
        return cardLevelResults;
    }

    /**
     * Sets the value of the cardLevelResults property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCardLevelResults(String value) {
        this.cardLevelResults = value;
    }

    /**
     * Gets the value of the programId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getProgramId() {
        return programId;
    }

    /**
     * Sets the value of the programId property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setProgramId(String value) {
        this.programId = value;
    }

    /**
     * Gets the value of the feeProgramInd property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFeeProgramInd() {
        return feeProgramInd;
    }

    /**
     * Sets the value of the feeProgramInd property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFeeProgramInd(String value) {
        this.feeProgramInd = value;
    }

    /**
     * Gets the value of the tranSpecificData property.
     * 
     * @return possible object is {@link TranSpecificData }
     * 
     */
    public TranSpecificData getTranSpecificData() {
        return tranSpecificData;
    }

    /**
     * Sets the value of the tranSpecificData property.
     * 
     * @param value
     *            allowed object is {@link TranSpecificData }
     * 
     */
    public void setTranSpecificData(TranSpecificData value) {
        this.tranSpecificData = value;
    }

}
