/*
 * Holds eight optional text elements of a TeleCheckData XML record, which ExtendedTeleCheckData
 * wraps as its single required child. Field access is set, so JAXB reads and writes the fields
 * directly and never calls these accessors. The propOrder list fixes the order the elements are
 * written in. Every field starts null and stays null until a setter or unmarshalling fills it. A
 * null field is left out of the marshalled XML.
 */
package belvidor.realtime.irp.xml.extendedtelecheckdata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TeleCheckData complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TeleCheckData">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="TraceId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="EcaAction" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="EcaTransactionStatus" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="CheckIssuanceDate" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TelecheckMICRSequenceNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DenialRecordNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="MICRKeyedOrScanned" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="TerminalEntryCapability" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TeleCheckData", propOrder = { "traceId", "ecaAction", "ecaTransactionStatus", "checkIssuanceDate",
		"telecheckMICRSequenceNumber", "denialRecordNumber", "micrKeyedOrScanned", "terminalEntryCapability" })
public class TeleCheckData {

	// Each XML element name comes from its annotation, not from the field name. The propOrder
	// entries must match the field names exactly, so renaming a field means changing propOrder
	// too.
	@XmlElement(name = "TraceId")
	protected String traceId;
	@XmlElement(name = "EcaAction")
	protected String ecaAction;
	@XmlElement(name = "EcaTransactionStatus")
	protected String ecaTransactionStatus;
	// The date is kept as the raw element text. No date format is parsed or checked here.
	@XmlElement(name = "CheckIssuanceDate")
	protected String checkIssuanceDate;
	@XmlElement(name = "TelecheckMICRSequenceNumber")
	protected String telecheckMICRSequenceNumber;
	@XmlElement(name = "DenialRecordNumber")
	protected String denialRecordNumber;
	// The accessors below are named MICRKeyedOrScanned while the field is micrKeyedOrScanned. With
	// field access, only this annotation decides the element name.
	@XmlElement(name = "MICRKeyedOrScanned")
	protected String micrKeyedOrScanned;
	@XmlElement(name = "TerminalEntryCapability")
	protected String terminalEntryCapability;

	// Returns null when the TraceId element was absent in the unmarshalled XML.
	public String getTraceId() {
		return this.traceId;
	}

	// Stores the value as given, with no trimming or validation. Passing null drops the element on
	// the next marshal.
	public void setTraceId(String traceId) {
		this.traceId = traceId;
	}

	public String getEcaAction() {
		return this.ecaAction;
	}

	public void setEcaAction(String ecaAction) {
		this.ecaAction = ecaAction;
	}

	public String getEcaTransactionStatus() {
		return this.ecaTransactionStatus;
	}

	public void setEcaTransactionStatus(String ecaTransactionStatus) {
		this.ecaTransactionStatus = ecaTransactionStatus;
	}

	public String getCheckIssuanceDate() {
		return this.checkIssuanceDate;
	}

	public void setCheckIssuanceDate(String checkIssuanceDate) {
		this.checkIssuanceDate = checkIssuanceDate;
	}

	public String getTelecheckMICRSequenceNumber() {
		return this.telecheckMICRSequenceNumber;
	}

	public void setTelecheckMICRSequenceNumber(String telecheckMICRSequenceNumber) {
		this.telecheckMICRSequenceNumber = telecheckMICRSequenceNumber;
	}

	public String getDenialRecordNumber() {
		return this.denialRecordNumber;
	}

	public void setDenialRecordNumber(String denialRecordNumber) {
		this.denialRecordNumber = denialRecordNumber;
	}

	public String getMICRKeyedOrScanned() {
		return this.micrKeyedOrScanned;
	}

	public void setMICRKeyedOrScanned(String value) {
		this.micrKeyedOrScanned = value;
	}

	// Returns the raw element text. Nothing here checks it against any set of allowed codes.
	public String getTerminalEntryCapability() {
		return this.terminalEntryCapability;
	}

	public void setTerminalEntryCapability(String value) {
		this.terminalEntryCapability = value;
	}

}
