/*
 * Registers with JAXB a set of element names in the empty namespace, so that a JAXBContext built
 * on this package can map them. Five no-argument factory methods hand out new instances of the
 * bound classes. Each remaining method wraps a plain String in a JAXBElement under one prebuilt
 * QName, which is how a text-only element with no class of its own gets a name when marshalled.
 * The QName constants are built once when the class loads and shared by every call, and the
 * methods keep no other state, so calls may come in any order.
 */
package belvidor.realtime.visabase12.xml.adjustmentcomponent;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory
{

    private final static QName _FeeCollectionControlNr_QNAME = new QName("", "FeeCollectionControlNr");
    private final static QName _RejectFields_QNAME = new QName("", "RejectFields");
    private final static QName _VROLCaseNo_QNAME = new QName("", "VROLCaseNo");
    private final static QName _DateAction_QNAME = new QName("", "DateAction");
    private final static QName _OriginalRetrievalReason_QNAME = new QName("", "OriginalRetrievalReason");
    private final static QName _DestinationInstitutionId_QNAME = new QName("", "DestinationInstitutionId");
    private final static QName _PosEnvironment_QNAME = new QName("", "PosEnvironment");
    private final static QName _AuthIdRsp_QNAME = new QName("", "AuthIdRsp");
    private final static QName _ForwardingInstIdCode_QNAME = new QName("", "ForwardingInstIdCode");
    private final static QName _Correction_QNAME = new QName("", "Correction");
    private final static QName _MasterCardFunctionCode_QNAME = new QName("", "MasterCardFunctionCode");
    private final static QName _DisputeCondition_QNAME = new QName("", "DisputeCondition");
    private final static QName _Matching_QNAME = new QName("", "Matching");
    private final static QName _CurrencyCode_QNAME = new QName("", "CurrencyCode");
    private final static QName _AcquiringInstIdCode_QNAME = new QName("", "AcquiringInstIdCode");
    private final static QName _DocumentationIndicator_QNAME = new QName("", "DocumentationIndicator");
    private final static QName _FulfillmentDocumentCode_QNAME = new QName("", "FulfillmentDocumentCode");
    private final static QName _ClientCaseNo_QNAME = new QName("", "ClientCaseNo");
    private final static QName _AcquiringInstCountryCode_QNAME = new QName("", "AcquiringInstCountryCode");
    private final static QName _ReceivingInstIdCode_QNAME = new QName("", "ReceivingInstIdCode");
    private final static QName _VROLBundleCaseNo_QNAME = new QName("", "VROLBundleCaseNo");
    private final static QName _TranCurrencyCode_QNAME = new QName("", "TranCurrencyCode");
    private final static QName _AdditionalData_QNAME = new QName("", "AdditionalData");
    private final static QName _RejectCodes_QNAME = new QName("", "RejectCodes");
    private final static QName _Amount_QNAME = new QName("", "Amount");
    private final static QName _DisputeStatus_QNAME = new QName("", "DisputeStatus");
    private final static QName _MessageText_QNAME = new QName("", "MessageText");
    private final static QName _VROLFinID_QNAME = new QName("", "VROLFinID");
    private final static QName _ProcessingCode_QNAME = new QName("", "ProcessingCode");
    private final static QName _SettleCurrencyCode_QNAME = new QName("", "SettleCurrencyCode");
    private final static QName _OriginatorInstitutionId_QNAME = new QName("", "OriginatorInstitutionId");
    private final static QName _MsgId_QNAME = new QName("", "MsgId");
    private final static QName _Role_QNAME = new QName("", "Role");
    private final static QName _IssuerRefNr_QNAME = new QName("", "IssuerRefNr");
    private final static QName _TranAmount_QNAME = new QName("", "TranAmount");
    private final static QName _ForwardingInstCountryCode_QNAME = new QName("", "ForwardingInstCountryCode");
    private final static QName _SettleAmount_QNAME = new QName("", "SettleAmount");
    private final static QName _AcquirerRefNr_QNAME = new QName("", "AcquirerRefNr");
    private final static QName _PreviousPostTranID_QNAME = new QName("", "PreviousPostTranID");
    private final static QName _ReceivingInstCountryCode_QNAME = new QName("", "ReceivingInstCountryCode");
    private final static QName _RetrievalDocumentCode_QNAME = new QName("", "RetrievalDocumentCode");

    /**
     * No-argument constructor; the factory holds no per-instance state, so any instance serves
     * equally.
     */
    public ObjectFactory()
    {
    }

    /**
     * Returns a new OriginalAmounts whose four fields start null, as do those of PartialAmounts
     * and SettleAmounts below; nothing here fills in the elements marked required.
     */
    public OriginalAmounts createOriginalAmounts()
    {
        return new OriginalAmounts();
    }

    public SettleAmounts createSettleAmounts()
    {
        return new SettleAmounts();
    }

    public PartialAmounts createPartialAmounts()
    {
        return new PartialAmounts();
    }

    /**
     * Creates a DisputeDetail through its no-argument constructor and sets no defaults on it.
     */
    public DisputeDetail createDisputeDetail()
    {
        return new DisputeDetail();
    }

    /**
     * Creates an AdjustmentComponent through its no-argument constructor; the factory adds nothing
     * to it.
     */
    public AdjustmentComponent createAdjustmentComponent()
    {
        return new AdjustmentComponent();
    }

    /**
     * A null scope in the JAXBElement below declares a global element, so FeeCollectionControlNr
     * is recognised wherever it appears rather than only inside one class. The value passes
     * through unchanged, with no trimming or length check.
     */
    @XmlElementDecl(namespace = "", name = "FeeCollectionControlNr")
    public JAXBElement<String> createFeeCollectionControlNr(String value)
    {
        // The declared type String.class makes JAXB write the value as element text; for example
        // createFeeCollectionControlNr("A1") marshals to
        // <FeeCollectionControlNr>A1</FeeCollectionControlNr>.
        return new JAXBElement<String>(_FeeCollectionControlNr_QNAME, String.class, null, value);
    }

    /**
     * RejectFields and RejectCodes are separate elements that each hold one text value; several
     * entries can only travel in that single string, however the caller encodes them.
     */
    @XmlElementDecl(namespace = "", name = "RejectFields")
    public JAXBElement<String> createRejectFields(String value)
    {
        return new JAXBElement<String>(_RejectFields_QNAME, String.class, null, value);
    }

    /**
     * XML element names are case-sensitive, so the capitalisation in the QName and annotation must
     * match incoming documents exactly; VROLCaseNo and VROLBundleCaseNo are distinct elements.
     */
    @XmlElementDecl(namespace = "", name = "VROLCaseNo")
    public JAXBElement<String> createVROLCaseNo(String value)
    {
        return new JAXBElement<String>(_VROLCaseNo_QNAME, String.class, null, value);
    }


    /**
     * DateAction is typed as String, not a date type, so no format is checked or converted in
     * either direction.
     */
    @XmlElementDecl(namespace = "", name = "DateAction")
    public JAXBElement<String> createDateAction(String value)
    {
        return new JAXBElement<String>(_DateAction_QNAME, String.class, null, value);
    }


    @XmlElementDecl(namespace = "", name = "OriginalRetrievalReason")
    public JAXBElement<String> createOriginalRetrievalReason(String value)
    {
        return new JAXBElement<String>(_OriginalRetrievalReason_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "DestinationInstitutionId")
    public JAXBElement<String> createDestinationInstitutionId(String value)
    {
        return new JAXBElement<String>(_DestinationInstitutionId_QNAME, String.class, null, value);
    }


    @XmlElementDecl(namespace = "", name = "PosEnvironment")
    public JAXBElement<String> createPosEnvironment(String value)
    {
        return new JAXBElement<String>(_PosEnvironment_QNAME, String.class, null, value);
    }


    @XmlElementDecl(namespace = "", name = "AuthIdRsp")
    public JAXBElement<String> createAuthIdRsp(String value)
    {
        return new JAXBElement<String>(_AuthIdRsp_QNAME, String.class, null, value);
    }


    @XmlElementDecl(namespace = "", name = "ForwardingInstIdCode")
    public JAXBElement<String> createForwardingInstIdCode(String value)
    {
        return new JAXBElement<String>(_ForwardingInstIdCode_QNAME, String.class, null, value);
    }


    @XmlElementDecl(namespace = "", name = "Correction")
    public JAXBElement<String> createCorrection(String value)
    {
        return new JAXBElement<String>(_Correction_QNAME, String.class, null, value);
    }


    @XmlElementDecl(namespace = "", name = "MasterCardFunctionCode")
    public JAXBElement<String> createMasterCardFunctionCode(String value)
    {
        return new JAXBElement<String>(_MasterCardFunctionCode_QNAME, String.class, null, value);
    }


    @XmlElementDecl(namespace = "", name = "DisputeCondition")
    public JAXBElement<String> createDisputeCondition(String value)
    {
        return new JAXBElement<String>(_DisputeCondition_QNAME, String.class, null, value);
    }


    @XmlElementDecl(namespace = "", name = "Matching")
    public JAXBElement<String> createMatching(String value)
    {
        return new JAXBElement<String>(_Matching_QNAME, String.class, null, value);
    }


    /**
     * CurrencyCode and Amount are also the element names of the fields in PartialAmounts and
     * SettleAmounts, so these global declarations share names with those field mappings.
     */
    @XmlElementDecl(namespace = "", name = "CurrencyCode")
    public JAXBElement<String> createCurrencyCode(String value)
    {
        return new JAXBElement<String>(_CurrencyCode_QNAME, String.class, null, value);
    }


    @XmlElementDecl(namespace = "", name = "AcquiringInstIdCode")
    public JAXBElement<String> createAcquiringInstIdCode(String value)
    {
        return new JAXBElement<String>(_AcquiringInstIdCode_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "DocumentationIndicator")
    public JAXBElement<String> createDocumentationIndicator(String value)
    {
        return new JAXBElement<String>(_DocumentationIndicator_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "FulfillmentDocumentCode")
    public JAXBElement<String> createFulfillmentDocumentCode(String value)
    {
        return new JAXBElement<String>(_FulfillmentDocumentCode_QNAME, String.class, null, value);
    }


    @XmlElementDecl(namespace = "", name = "ClientCaseNo")
    public JAXBElement<String> createClientCaseNo(String value)
    {
        return new JAXBElement<String>(_ClientCaseNo_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "AcquiringInstCountryCode")
    public JAXBElement<String> createAcquiringInstCountryCode(String value)
    {
        return new JAXBElement<String>(_AcquiringInstCountryCode_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ReceivingInstIdCode")
    public JAXBElement<String> createReceivingInstIdCode(String value)
    {
        return new JAXBElement<String>(_ReceivingInstIdCode_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "VROLBundleCaseNo")
    public JAXBElement<String> createVROLBundleCaseNo(String value)
    {
        return new JAXBElement<String>(_VROLBundleCaseNo_QNAME, String.class, null, value);
    }

    /**
     * TranCurrencyCode, SettleCurrencyCode, TranAmount and SettleAmount repeat the element names
     * of the four OriginalAmounts fields.
     */
    @XmlElementDecl(namespace = "", name = "TranCurrencyCode")
    public JAXBElement<String> createTranCurrencyCode(String value)
    {
        return new JAXBElement<String>(_TranCurrencyCode_QNAME, String.class, null, value);
    }

    /**
     * The marshaller escapes characters such as < and & in this text, so callers pass raw text;
     * markup that is already escaped would be escaped a second time.
     */
    @XmlElementDecl(namespace = "", name = "AdditionalData")
    public JAXBElement<String> createAdditionalData(String value)
    {
        return new JAXBElement<String>(_AdditionalData_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "RejectCodes")
    public JAXBElement<String> createRejectCodes(String value)
    {
        return new JAXBElement<String>(_RejectCodes_QNAME, String.class, null, value);
    }

    /**
     * Amounts are declared as String, so no numeric parsing, rounding or scaling happens here;
     * createAmount("12.50") produces <Amount>12.50</Amount> with the text exactly as supplied.
     */
    @XmlElementDecl(namespace = "", name = "Amount")
    public JAXBElement<String> createAmount(String value)
    {
        return new JAXBElement<String>(_Amount_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "DisputeStatus")
    public JAXBElement<String> createDisputeStatus(String value)
    {
        return new JAXBElement<String>(_DisputeStatus_QNAME, String.class, null, value);
    }


    @XmlElementDecl(namespace = "", name = "MessageText")
    public JAXBElement<String> createMessageText(String value)
    {
        return new JAXBElement<String>(_MessageText_QNAME, String.class, null, value);
    }


    @XmlElementDecl(namespace = "", name = "VROLFinID")
    public JAXBElement<String> createVROLFinID(String value)
    {
        return new JAXBElement<String>(_VROLFinID_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ProcessingCode")
    public JAXBElement<String> createProcessingCode(String value)
    {
        return new JAXBElement<String>(_ProcessingCode_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "SettleCurrencyCode")
    public JAXBElement<String> createSettleCurrencyCode(String value)
    {
        return new JAXBElement<String>(_SettleCurrencyCode_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "OriginatorInstitutionId")
    public JAXBElement<String> createOriginatorInstitutionId(String value)
    {
        return new JAXBElement<String>(_OriginatorInstitutionId_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "MsgId")
    public JAXBElement<String> createMsgId(String value)
    {
        return new JAXBElement<String>(_MsgId_QNAME, String.class, null, value);
    }


    @XmlElementDecl(namespace = "", name = "Role")
    public JAXBElement<String> createRole(String value)
    {
        return new JAXBElement<String>(_Role_QNAME, String.class, null, value);
    }


    @XmlElementDecl(namespace = "", name = "IssuerRefNr")
    public JAXBElement<String> createIssuerRefNr(String value)
    {
        return new JAXBElement<String>(_IssuerRefNr_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "TranAmount")
    public JAXBElement<String> createTranAmount(String value)
    {
        return new JAXBElement<String>(_TranAmount_QNAME, String.class, null, value);
    }


    @XmlElementDecl(namespace = "", name = "ForwardingInstCountryCode")
    public JAXBElement<String> createForwardingInstCountryCode(String value)
    {
        return new JAXBElement<String>(_ForwardingInstCountryCode_QNAME, String.class, null, value);
    }


    @XmlElementDecl(namespace = "", name = "SettleAmount")
    public JAXBElement<String> createSettleAmount(String value)
    {
        return new JAXBElement<String>(_SettleAmount_QNAME, String.class, null, value);
    }


    @XmlElementDecl(namespace = "", name = "AcquirerRefNr")
    public JAXBElement<String> createAcquirerRefNr(String value)
    {
        return new JAXBElement<String>(_AcquirerRefNr_QNAME, String.class, null, value);
    }


    @XmlElementDecl(namespace = "", name = "PreviousPostTranID")
    public JAXBElement<String> createPreviousPostTranID(String value)
    {
        return new JAXBElement<String>(_PreviousPostTranID_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "ReceivingInstCountryCode")
    public JAXBElement<String> createReceivingInstCountryCode(String value)
    {
        return new JAXBElement<String>(_ReceivingInstCountryCode_QNAME, String.class, null, value);
    }

    /**
     * Like every element method here, this creates a new JAXBElement on each call. The wrapper can
     * be changed through setValue, so a change to one wrapper shared between two messages would
     * show up in both.
     */
    @XmlElementDecl(namespace = "", name = "RetrievalDocumentCode")
    public JAXBElement<String> createRetrievalDocumentCode(String value)
    {
        return new JAXBElement<String>(_RetrievalDocumentCode_QNAME, String.class, null, value);
    }

}
