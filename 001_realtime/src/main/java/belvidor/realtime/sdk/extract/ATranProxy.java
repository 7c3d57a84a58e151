/*
 * Defines the abstract accessor contract for one transaction record and a small amount of shared
 * logic built on top of it. Each field is a protected put paired with a public get. Declared
 * abstract methods must be implemented by every concrete subclass. Methods with bodies that throw
 * XAbstractMethodCalled are optional, and fail at run time unless overridden. Nested holders
 * supply the integer codes stored through putState, putAbortReason, putStandIn and
 * putDraftCapture. The concrete methods read those codes to decide completion, keep active/active
 * data inside the request and response structured-data strings through a parse, modify and
 * serialize round trip, and turn the stored fields into an array of event-recorder contexts.
 */
package belvidor.realtime.sdk.extract;

import java.sql.Timestamp;
import java.util.ArrayList;

import belvidor.realtime.apps.tranmgr.EConversionType;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.AcquirerContext;
import belvidor.realtime.sdk.eventrecorder.contexts.CardAcceptorContext;
import belvidor.realtime.sdk.eventrecorder.contexts.CardContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.contexts.PanContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SinkNodeContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SourceNodeContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TerminalContext;
import belvidor.realtime.sdk.eventrecorder.contexts.Track2Context;
import belvidor.realtime.sdk.eventrecorder.contexts.TranInfoContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TransactionContext;
import belvidor.realtime.sdk.message.DistributedTraceContext;
import belvidor.realtime.sdk.message.bitmap.AccountTypeQualifiers;
import belvidor.realtime.sdk.message.bitmap.AdditionalPosDataCode;
import belvidor.realtime.sdk.message.bitmap.AuthProfile;
import belvidor.realtime.sdk.message.bitmap.CardAcceptorAdditionalData;
import belvidor.realtime.sdk.message.bitmap.DCCStatusCode;
import belvidor.realtime.sdk.message.bitmap.HashtableMessage;
import belvidor.realtime.sdk.message.bitmap.NotificationTran;
import belvidor.realtime.sdk.message.bitmap.PosDataCode;
import belvidor.realtime.sdk.message.bitmap.PosEntryMode;
import belvidor.realtime.sdk.message.bitmap.PosGeographicData;
import belvidor.realtime.sdk.message.bitmap.ProcessingCode;
import belvidor.realtime.sdk.message.bitmap.ServiceRestrictionCode;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.message.bitmap.Track2;
import belvidor.realtime.sdk.message.bitmap.TransactionReference;
import belvidor.realtime.sdk.util.XAbstractMethodCalled;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.xml.iccdata.IccData;

/**
 * Subclasses supply storage for every field. Fields declared abstract must be implemented. The
 * others fall back to a body that throws XAbstractMethodCalled with this class, the runtime class
 * and the method name. That exception is thrown with no throws clause, so it is unchecked: a
 * missing override compiles cleanly and only fails when the accessor is actually called.
 */
public abstract class ATranProxy
{
    /**
     * Integer codes passed to putAbortReason and read back by getAbortReason. isCompletedState
     * treats SFWD_UNDELIVERABLE, ABORTED_BY_OPERATOR and SFWD_UNDELIVERABLE_NO_REV as reasons that
     * still allow resubmission, and every other code as terminal.
     */
    public static class AbortReason
    {
        /**
         * The only negative code. It sits outside the 0 to 6 range used by the specific reasons,
         * so a range check on 0 to 6 would reject it.
         */
        public static final int UNKNOWN = -1;
        public static final int COULD_NOT_ALLOC_RESOURCES = 0;
        public static final int SFWD_RSP_ERROR = 1;
        public static final int ABORTED_BY_OPERATOR = 2;
        public static final int AGED_AND_INCOMPLETE = 3;
        public static final int SFWD_UNDELIVERABLE = 4;
        public static final int ADV_DECLINED_BY_TM = 5;
        public static final int SFWD_UNDELIVERABLE_NO_REV = 6;

        /**
         * Package-private constructor. Code outside this package cannot create instances, and the
         * class is used only for its constants.
         */
        AbortReason()
        {
        }
    }                                  

    /**
     * Integer codes for putCancellationState and getCancellationState. UNKNOWN is negative, so a
     * simple test for greater than zero distinguishes CANCELLED from both other values.
     */
    public static class CancellationState
    {
        public static final int UNKNOWN = -1;
        public static final int NOT_CANCELLED = 0;
        public static final int CANCELLED = 1;

        CancellationState()
        {
        }
    }

    /**
     * Return type of getCVVAuthAvailability and getCVV2AuthAvailability. The first constant covers
     * both the unknown and the not-applicable case, so callers cannot tell those two apart from
     * this value.
     */
    public enum ECVVAuthAvailability
    {
        UNKNOWN_OR_NOT_APPLICABLE
        , NOT_AVAILABLE_DURING_AUTH
        , AVAILABLE_DURING_AUTH;
    }
    /**
     * Integer codes for a completion status, with zero meaning not completed. The identifier
     * MANUALY_COMPLETED is spelled as shown and must be referenced exactly that way.
     */
    public static class CompletionState
    {
        public static final int NOT_COMPLETED = 0;
        public static final int COMPLETED = 1;
        public static final int MANUALY_COMPLETED = 2;

        CompletionState()
        {
        }
    }

    /**
     * Integer codes for putStandIn and getStandIn, running from 0 to 3. The number is repeated in
     * each constant's name.
     */
    public static class StandIn
    {
        public static final int _0_NONE = 0;
        public static final int _1_ONLINE = 1;
        public static final int _2_OFFLINE = 2;
        public static final int _3_TIMEOUT = 3;
        StandIn()
        {
        }
    }

    /**
     * Integer codes for putDraftCapture and getDraftCapture, with helpers that label a code and
     * check whether two codes may be mixed.
     */
    public static class DraftCapture
    {
        public static final int ONLINE = 0;
        public static final int STORE_AND_FORWARD = 1;
        public static final int PAPER = 2;
        public static final int BATCH_UPLOAD = 3;

        /**
         * Private rather than package-private, unlike the other holders, so not even classes in
         * this package can instantiate it.
         */
        private DraftCapture()
        {
        }

        /**
         * Maps each of the four codes to a display label, replacing underscores with spaces. For
         * example, getString(1) returns "STORE AND FORWARD". Any other value, such as 4 or -1,
         * throws XSoftwareFailure instead of returning a fallback, so callers must pass a known
         * code or handle the exception.
         */
        public static String getString( int x ) throws Exception
        {
            switch( x )
            {
                case ONLINE:
                    return( "ONLINE" );

                case STORE_AND_FORWARD:
                    return( "STORE AND FORWARD" );

                case PAPER:
                    return( "PAPER" );

                case BATCH_UPLOAD:
                    return( "BATCH UPLOAD" );

                default:
                    throw new XSoftwareFailure();
            }
        }

        /**
         * The result is symmetric in its two arguments. Identical codes always pass. ONLINE and
         * STORE_AND_FORWARD may also be mixed with each other. PAPER and BATCH_UPLOAD only match
         * themselves. For example, (ONLINE, STORE_AND_FORWARD) gives true, (PAPER, PAPER) gives
         * true, and (ONLINE, PAPER) or (PAPER, BATCH_UPLOAD) give false.
         */
        public static boolean validCombination( int draft_capture_one, int draft_capture_two )
        {
            // Equality is tested before any range check, so even a value outside 0 to 3 counts as
            // valid when paired with itself; for example (9, 9) returns true.
            if( draft_capture_one == draft_capture_two )
            {
                return true;
            }
            else if( draft_capture_one == ONLINE || draft_capture_one == STORE_AND_FORWARD )
            {
                // Reached only when the first code is ONLINE or STORE_AND_FORWARD, so the pair
                // passes when both codes come from that two-value group.
                if( draft_capture_two == ONLINE || draft_capture_two == STORE_AND_FORWARD )
                {
                    return true;
                }
            }

            // Covers every mismatched pair involving PAPER, BATCH_UPLOAD or any unlisted value.
            return false;
        }
    }

/**
 * One-character string codes, compared as strings rather than parsed as numbers. The first code is
 * a single space rather than a digit, so trimming the input before comparing would turn it into
 * something no constant matches.
 */
@Deprecated
    public static class Secure3DResult
    {
        public final static String _SPACE_CAVV_NOT_VALIDATED            = " ";
        public final static String _0_CAVV_NOT_VALIDATED_ERRONEOUS_DATA = "0";
        public final static String _1_CAVV_FAILED_VALIDATION            = "1";
        public final static String _2_CAVV_PASSED_VALIDATION            = "2";
        public final static String _3_CAVV_VALIDATION_NOT_PERFORMED_ATTEMPT_INCOMPLETE = "3";
        public final static String _4_CAVV_VALIDATION_NOT_PERFORMED_SYSTEM_ERROR      = "4";

    }    

    /**
     * Integer codes for putState and getState. Values 0 to 6 are working states, 97 marks a wait
     * for a notification response, and every value above 97 counts as final according to
     * isFinalState.
     */
    public static class State
    {
        public static final int _000_IDLE	                = 0;
        public static final int _001_WF_RSP            		= 1;
        public static final int _002_WF_CMP            		= 2;
        public static final int _003_WF_CMP_RSP        		= 3;
        public static final int _004_WF_REV_ADV_RSP        	= 4;
        public static final int _005_WF_ADV_RSP            	= 5;
        public static final int _006_WF_RECONCILE_ADV_RSP  	= 6;
        public static final int _097_WF_NOTIFICATION_RSP	= 97;
        public static final int _098_WF_UPLOAD				= 98;
        public static final int _099_END					= 99;
        public static final int _100_ERROR					= 100;
        public static final int _101_RESUBMITTED			= 101;
            // Active Active: this leg has been synchronized with the
            // transaction on a different leg in an IFX active/active setup...
            // This is an FINAL state.
        public static final int _105_AA_SYNCHRONIZED		= 105;

        /**
         * Protected rather than package-private, so the holder can be subclassed from other
         * packages, for example to add codes. Any added code above 97 is automatically treated as
         * final.
         */
        protected State()
        {
        }

        /**
         * Compares against 97 instead of listing values. Every listed code above it (98, 99, 100,
         * 101, 105) is final, and so is any unlisted value above 97, such as 150. For example,
         * isFinalState(97) returns false and isFinalState(98) returns true.
         */
        public static boolean isFinalState( int state )
        {
            return( state > _097_WF_NOTIFICATION_RSP );
        }

        /**
         * An exact match on 97, the one non-final state in the upper numbering block.
         */
        public static boolean isAwaitingNotificationRsp( int state )
        {
            return( state == _097_WF_NOTIFICATION_RSP );
        }

        /**
         * Prefixes the number and a dash to a label. For example, getDescription(5) gives
         * "5-Waiting for Advice Response", and an unlisted value such as 42 gives "42-<undefined>"
         * rather than throwing.
         */
        public static String getDescription( int state )
        {
            String desc = Integer.toString( state ) + "-";
            switch( state )
            {
                case _000_IDLE:
                    return( desc + "Initial state" );
                case _001_WF_RSP:
                    return( desc + "Waiting for Request Response" );
                case _002_WF_CMP:
                    return( desc + "Waiting for Completion" );
                case _003_WF_CMP_RSP:
                    return( desc + "Waiting for Completion Response" );
                case _004_WF_REV_ADV_RSP:
                    return( desc + "Waiting for Reversal Advice Response" );
                case _005_WF_ADV_RSP:
                    return( desc + "Waiting for Advice Response" );
                case _006_WF_RECONCILE_ADV_RSP:
                    return( desc + "Waiting for Reconciliation Advice Response" );
                case _097_WF_NOTIFICATION_RSP:
                    return( desc + "Waiting for Notification Advice Response" );
                case _098_WF_UPLOAD:
                    return( desc + "Final, Waiting for Upload" );
                case _099_END:
                    return( desc + "Final" );
                case _100_ERROR:
                    return( desc + "Error/Aborted" );
                case _101_RESUBMITTED:
                    return( desc + "Final, Resubmitted" );
                case _105_AA_SYNCHRONIZED:
                    return( desc + "Synchronized over Active/active" );
                // Breaks instead of returning, so unlisted values fall through to the
                // "<undefined>" suffix after the switch.
                default:
                    break;
            }

            return( desc + "<undefined>" );
        }
    }

    /**
     * Optional accessor. Its default body throws, so only subclasses that override it can report a
     * CancellationState code.
     */
    public int getCancellationState()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getCancellationState()" );
    }

    public String getPaymentTokenIdentifier()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getPaymentTokenIdentifier()" );
    }

    public String getCardAcceptorTerminalGroupID()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getCardAcceptorTerminalGroupID()" );
    }

    /**
     * Optional writer with no default storage. Calling it on a subclass that lacks an override
     * throws instead of silently ignoring the value.
     */
    protected void putCardAcceptorTerminalGroupID( String card_acceptor_terminal_group_id )
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putCardAcceptorTerminalGroupID()" );
    }
    
    /**
     * Optional query. The default throws rather than returning false, so callers on a subclass
     * that does not override it receive an exception, not a negative answer.
     */
    public boolean isVisaOrMasterCardRecurringTransaction()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "isVisaOrMasterCardRecurringTransaction()" );
    }

    protected void putCancellationState( int cancellation_state )
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putCancellationState()" );
    }

    protected void putPaymentTokenIdentifier(String payment_token_identifier )
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putPaymentTokenIdentifier()" );
    }
    
    /**
     * Node names are abstract and therefore mandatory. getTranContextArray reads both names and
     * adds a node context only when the name is non-null.
     */
    protected abstract void putSourceNodeName( String source_node_name );

    public abstract String getSourceNodeName();

    protected abstract void putSinkNodeName( String sink_node_name );

    public abstract String getSinkNodeName();

    protected abstract void putBankDetails( String bank_details );

    public abstract String getBankDetails();

    protected abstract void putTrack1( String track1 );

    public abstract String getTrack1();

    /**
     * Track 2 can be stored either as a parsed Track2 or as raw text. getTrack2 and
     * getTrack2AsString read the two views. getTranContextArray prefers the parsed one when
     * choosing the card context.
     */
    protected abstract void putTrack2( Track2 track2 );

    protected abstract void putTrack2( String track2 );

    public abstract Track2 getTrack2();

    public abstract String getTrack2AsString();

    /**
     * getPan is the fallback card identity in getTranContextArray, used only when getTrack2
     * returns null.
     */
    protected abstract void putPan( String pan );

    public abstract String getPan();

    protected abstract void putPanReference( String pan_reference );

    public abstract String getPanReference();

    protected abstract void putPanEncrypted( String pan_encrypted );

    public abstract String getPanEncrypted();

    protected abstract void putExpiryDate( String expiry_date );

    public abstract String getExpiryDate();

    /**
     * Optional. The default throws instead of returning UNKNOWN_OR_NOT_APPLICABLE, so the enum's
     * own "unknown" value is not a substitute for an override.
     */
    public ECVVAuthAvailability getCVVAuthAvailability()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getCVVAuthAvailability()" );
    }

    public ECVVAuthAvailability getCVV2AuthAvailability()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getCVV2AuthAvailability()" );
    }

    /**
     * Typed and text overloads. Only the text form declares Exception, so callers storing a raw
     * processing code must handle a possible failure.
     */
    protected abstract void putProcessingCode( ProcessingCode processing_code );

    protected abstract void putProcessingCode( String processing_code ) throws Exception;
    
    public abstract ProcessingCode getProcessingCode();

    /**
     * Amounts are held as double for each stage: requested, final, approved and impact. The same
     * pattern repeats for cash amounts and for the source-node and sink-node copies further down.
     */
    protected abstract void putAmountTranRequested( double amount_tran_requested );

    public abstract double getAmountTranRequested();

    protected abstract void putAmountTranFinal( double amount_tran_final );

    public abstract double getAmountTranFinal();

    protected abstract void putAmountTranApproved( double amount_tran_approved );

    public abstract double getAmountTranApproved();

    protected abstract void putAmountTranImpact( double amount_tran_impact );

    public abstract double getAmountTranImpact();

    /**
     * Optional pre-authorization amount. Unlike the other transaction amounts it has no abstract
     * declaration, so a subclass without an override throws on both put and get.
     */
    protected void putAmountTranPreAuthorization( double amount_tran_pre_auth )
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putAmountTranPreAuthorization()" );
    }

    public double getAmountTranPreAuthorization()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getAmountTranPreAuthorization()" );
    }
    protected abstract void putAmountCashRequested( double amount_cash_requested );

    public abstract double getAmountCashRequested();

    protected abstract void putAmountCashFinal( double amount_cash_final );

    public abstract double getAmountCashFinal();

    protected abstract void putAmountCashApproved( double amount_cash_approved );

    public abstract double getAmountCashApproved();

    protected abstract void putAmountAvailable( double amount_available );

    public abstract double getAmountAvailable();

    protected abstract void putLedgerBalance( double ledger_balance );

    public abstract double getLedgerBalance();

    /**
     * Transaction numbers are long, and the next and previous links use the same type. The
     * external and customer numbers declared elsewhere are optional.
     */
    protected abstract void putTranNr( long tran_nr );

    public abstract long getTranNr();

    protected abstract void putTranNrNext( long tran_nr_next );

    public abstract long getTranNrNext();
    
    protected abstract void putExtendedPaymentCode( String extended_payment_code );

    public abstract String getExtendedPaymentCode();

    /**
     * Optional getter. Its writer, putExternalTranNrNext, is declared further down and likewise
     * throws unless overridden.
     */
    public long getExternalTranNrNext()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getExternalTranNrNext()" );
    }

    /**
     * Optional getter paired with putCustomerTranNr further down. Both must be overridden together
     * for the value to round-trip.
     */
    public long getCustomerTranNr()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getCustomerTranNr()" );
    }

    /**
     * Gets the distributed correlation identifier. This identifier is used to correlate this transaction
     * distributed accross more than one payment processing node.
     * 
     * @return String The distributed context identifier
     */
    public String getCorrelationId()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getCorrelationId()" );
    }
    /**
     * Previous-link counterpart of putTranNrNext, with the same long type.
     */
    protected abstract void putTranNrPrev( long tran_nr_prev );

    public abstract long getTranNrPrev();

    protected abstract void putAuthIdRsp( String auth_id_rsp );

    public abstract String getAuthIdRsp();

	/**
	 * Optional extended form of the authorization identifier. It sits alongside the mandatory
	 * putAuthIdRsp rather than replacing it, and the capitalisation "IDRsp" here differs from
	 * "IdRsp" in the mandatory pair.
	 */
	protected void putExtendedAuthIDRsp( String extended_auth_id_rsp )
	{
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putExtendedAuthIDRsp()" );
	}

	public String getExtendedAuthIDRsp()
	{
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getExtendedAuthIDRsp()" );
	}
		
    protected abstract void putRspCodeReqRsp( String rsp_code_req_rsp );

    public abstract String getRspCodeReqRsp();

    /**
     * Still abstract despite being deprecated, so every concrete subclass must keep implementing
     * both methods.
     */
    @Deprecated
    protected abstract void putControlNodeName( String control_node_name );
    
    @Deprecated
    public abstract String getControlNodeName();

    /**
     * Response codes are kept separately for the request, completion and reversal legs. The abort
     * code is stored through putAbortRspCode further down.
     */
    protected abstract void putRspCodeCmp( String rsp_code_cmp );

    public abstract String getRspCodeCmp();

    protected abstract void putRspCodeRev( String rsp_code_rev );

    public abstract String getRspCodeRev();

    /**
     * Optional getter with no matching writer in this class. Only a subclass override can supply a
     * value.
     */
    public String getLateRspCode()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getLateRspCode()" );
    }
    
    /**
     * The extended response codes cover the request, reversal and abort cases, mirroring the plain
     * response codes.
     */
    protected abstract void putExtendedResponseCodeReqRsp( String extended_response_code_req_rsp );

    public abstract String getExtendedResponseCodeReqRsp();
    
    protected abstract void putExtendedResponseCodeRev( String extended_response_code_rev );

    public abstract String getExtendedResponseCodeRev();

    protected abstract void putExtendedResponseCodeAbort( String extended_response_code_abort );

    public abstract String getExtendedResponseCodeAbort();
    
    protected abstract void putMerchantType( String merchant_type );

    public abstract String getMerchantType();

    /**
     * Typed and text overloads. getPosEntryModeAsString reads back the text view, and neither
     * writer declares a checked exception.
     */
    protected abstract void putPosEntryMode( PosEntryMode pos_entry_mode );

    protected abstract void putPosEntryMode( String pos_entry_mode );

    public abstract PosEntryMode getPosEntryMode();

    public abstract String getPosEntryModeAsString();

    protected abstract void putPosConditionCode( String pos_condition_code );

    public abstract String getPosConditionCode();

    /**
     * A separate sink-side trace is stored for the request, advice and reversal messages. The
     * source side keeps only one, set through putSourceNodeSysTrace.
     */
    protected abstract void putSinkNodeReqSysTrace( String sink_node_req_sys_trace );

    public abstract String getSinkNodeReqSysTrace();

    protected abstract void putSinkNodeAdvSysTrace( String sink_node_adv_sys_trace );

    public abstract String getSinkNodeAdvSysTrace();

    protected abstract void putSinkNodeRevSysTrace( String sink_node_rev_sys_trace );

    public abstract String getSinkNodeRevSysTrace();

    protected abstract void putTimeLocal( String time_local );

    public abstract String getTimeLocal();

    /**
     * Read-only in this contract: there is no putter, so a subclass must derive the byte array
     * itself.
     */
    public abstract byte[] getTimestamp();

    protected abstract void putDateLocal( String date_local );

    public abstract String getDateLocal();

    /**
     * Its writer, putGmtDateTime, is declared further down among the payee fields.
     */
    public abstract String getGmtDateTime();

    protected abstract void putRetrievalRefNr( String retrieval_ref_nr );

    public abstract String getRetrievalRefNr();

    protected abstract void putRecordId( String record_id );

    public abstract String getRecordId();

    /**
     * The terminal and card acceptor identifiers feed the TerminalContext and CardAcceptorContext
     * built in getTranContextArray. The extended variants beside them are never read there.
     */
    protected abstract void putCardAcceptorTermId( String card_acceptor_term_id );

    public abstract String getCardAcceptorTermId();

    protected abstract void putExtendedCardAcceptorTermId( String extended_card_acceptor_term_id );

    public abstract String getExtendedCardAcceptorTermId();

    protected abstract void putCardAcceptorIdCode( String card_acceptor_id_code );

    public abstract String getCardAcceptorIdCode();

    protected abstract void putExtendedCardAcceptorId( String extended_card_acceptor_id );

    public abstract String getExtendedCardAcceptorId();

    protected abstract void putCardAcceptorNameLocation( String card_acceptor_name_location );

    public abstract String getCardAcceptorNameLocation();

    protected abstract void putCardSeqNr( String card_seq_nr );

    public abstract String getCardSeqNr();

    protected abstract void putCardProduct( String card_product );

    public abstract String getCardProduct();

    protected abstract void putOriginalNode( String original_node );

    public abstract String getOriginalNode();

    protected abstract void putAuthType( String auth_type );

    public abstract String getAuthType();

    protected abstract void putAuthReason( String auth_reason );

    public abstract String getAuthReason();

    protected abstract void putAuthLifeCycle( String auth_life_cycle );

    public abstract String getAuthLifeCycle();

    protected abstract void putAuthorizingInst( String authorizing_inst );

    public abstract String getAuthorizingInst();

    /**
     * Typed and text overloads. Only the text form declares Exception.
     */
    protected abstract void putAuthProfile( AuthProfile auth_profile );

    protected abstract void putAuthProfile( String auth_profile ) throws Exception;

    public abstract AuthProfile getAuthProfile();

    protected abstract void putReceivingInst( String receiving_inst );

    public abstract String getReceivingInst();

    protected abstract void putAdditionalRspData( String additional_rsp_data );

    public abstract String getAdditionalRspData();

    /**
     * Optional pre-authorization fee. Like the pre-authorization amount, a subclass without an
     * override throws on both put and get.
     */
    protected void putFeeTranPreAuthorization( double fee_tran_pre_auth )
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putFeeTranPreAuthorization()" );
    }    
    
    /**
     * Fees are held as double in three forms: the fee itself, the processing fee and the original
     * fee. Each form is repeated for the source node and the sink node.
     */
    protected abstract void putFeeTran( double fee_tran );

    public abstract double getFeeTran();

    public double getFeeTranPreAuthorization()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getFeeTranPreAuthorization()" );
    }    
    

    protected abstract void putFeeTranProc( double fee_tran_proc );

    public abstract double getFeeTranProc();

    protected abstract void putFeeTranOriginal( double fee_tran_original );

    public abstract double getFeeTranOriginal();

    /**
     * The transaction currency code is mandatory. The DCC status code below it is optional.
     */
    protected abstract void putCurrencyCodeTran( String currency_code_tran );

    public abstract String getCurrencyCodeTran();

    /**
     * Text and typed overloads for the DCC status code. Both defaults throw, so a subclass
     * supporting it should override both, along with both getters.
     */
    protected void putDCCStatusCode( String dcc_status_code )
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putDCCStatusCode()" );
    }

    protected void putDCCStatusCode( DCCStatusCode dcc_status_code )
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putDCCStatusCode()" );
    }

    public DCCStatusCode getDCCStatusCode()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getDCCStatusCode()" );
    }

    public String getDCCStatusCodeAsString()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getDCCStatusCodeAsString()" );
    }

    /**
     * Source-side conversion data are all mandatory: rate, currency, the amounts at each stage and
     * the cash amounts.
     */
    protected abstract void putSourceNodeConversionRate( String source_node_conversion_rate );

    public abstract String getSourceNodeConversionRate();

    protected abstract void putSourceNodeCurrencyCode( String source_node_currency_code );

    public abstract String getSourceNodeCurrencyCode();

    protected abstract void putSourceNodeAmountRequested( double source_node_amount_requested );

    public abstract double getSourceNodeAmountRequested();

    protected abstract void putSourceNodeAmountFinal( double source_node_amount_final );

    public abstract double getSourceNodeAmountFinal();

    protected abstract void putSourceNodeAmountApproved( double source_node_amount_approved );

    public abstract double getSourceNodeAmountApproved();

    protected abstract void putSourceNodeAmountImpact( double source_node_amount_impact );

    public abstract double getSourceNodeAmountImpact();

    protected abstract void putSourceNodeCashRequested( double source_node_cash_requested );

    public abstract double getSourceNodeCashRequested();

    protected abstract void putSourceNodeCashFinal( double source_node_cash_final );

    public abstract double getSourceNodeCashFinal();

    protected abstract void putSourceNodeCashApproved( double source_node_cash_approved );

    public abstract double getSourceNodeCashApproved();

    /**
     * Optional sink-side pre-authorization amount, unlike the mandatory sink amounts around it.
     */
    protected void putSinkNodeAmountTranPreAuthorization( double sink_node_amount_tran_pre_auth )
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putSinkNodeAmountTranPreAuthorization()" );
    }
    protected abstract void putSinkNodeAmountRequested( double sink_node_amount_requested );

    public abstract double getSinkNodeAmountRequested();

    public double getSinkNodeAmountTranPreAuthorization()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getSinkNodeAmountTranPreAuthorization()" );
    }
    
    protected abstract void putSinkNodeAmountFinal( double sink_node_amount_final );

    public abstract double getSinkNodeAmountFinal();

    protected abstract void putSinkNodeAmountApproved( double sink_node_amount_approved );

    public abstract double getSinkNodeAmountApproved();

    protected abstract void putSinkNodeAmountImpact( double sink_node_amount_impact );

    public abstract double getSinkNodeAmountImpact();

    protected abstract void putSinkNodeCashRequested( double sink_node_cash_requested );

    public abstract double getSinkNodeCashRequested();

    protected abstract void putSinkNodeCashFinal( double sink_node_cash_final );

    public abstract double getSinkNodeCashFinal();

    protected abstract void putSinkNodeCashApproved( double sink_node_cash_approved );

    public abstract double getSinkNodeCashApproved();

    /**
     * Batch and reconciliation entity are stored as int, while the reconciliation id next to them
     * is a String.
     */
    protected abstract void putSinkNodeBatch( int sink_node_batch );

    public abstract int getSinkNodeBatch();

    protected abstract void putSinkNodeReconciliationEntity( int sink_node_reconciliation_entity );

    public abstract int getSinkNodeReconciliationEntity();
    
    /**
     * Declared public, unlike almost every other writer in this class, so code outside the
     * subclass hierarchy and package may set it.
     */
    public void putSinkNodeReconciliationId( String sink_node_reconcilation_id )
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putSinkNodeReconciliationId()" );
    }

    public String getSinkNodeReconciliationId()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getSinkNodeReconciliationId()" );
    }

    /**
     * A boolean flag, with an identical mandatory counterpart on the source side.
     */
    protected abstract void putSinkNodeBatchException( boolean sink_node_batch_exception );

    public abstract boolean getSinkNodeBatchException();

    /**
     * Sink-side conversion and settlement data are stored as text in whatever format the subclass
     * uses. This contract performs no parsing.
     */
    protected abstract void putSinkNodeConversionRate( String sink_node_conversion_rate );

    public abstract String getSinkNodeConversionRate();

    protected abstract void putSinkNodeDateConversion( String sink_node_date_conversion );

    public abstract String getSinkNodeDateConversion();

    protected abstract void putSinkNodeDateSettlement( String sink_node_date_settlement );

    public abstract String getSinkNodeDateSettlement();

    protected abstract void putSinkNodeEchoData( String sink_node_echo_data );

    public abstract String getSinkNodeEchoData();

    protected abstract void putSinkNodeForwardingInst( String sink_node_forwarding_inst );

    public abstract String getSinkNodeForwardingInst();

    /**
     * getTranContextArray reads the sink acquiring institution first and uses it for the
     * AcquirerContext whenever it is non-null.
     */
    protected abstract void putSinkNodeAcquiringInst( String sink_node_acquiring_inst );

    public abstract String getSinkNodeAcquiringInst();

    protected abstract void putSinkNodeRetentionData( String sink_node_retention_data );

    public abstract String getSinkNodeRetentionData();

    protected abstract void putSinkNodeCardAcceptorIdCode( String sink_node_card_acceptor_id_code );

    public abstract String getSinkNodeCardAcceptorIdCode();

    protected abstract void putSinkNodeCardAcceptorTermId( String sink_node_card_acceptor_term_id );

    public abstract String getSinkNodeCardAcceptorTermId();

    protected abstract void putSinkNodeCurrencyCode( String sink_node_currency_code );

    public abstract String getSinkNodeCurrencyCode();

    protected abstract void putSinkNodeFee( double sink_node_fee );

    public abstract double getSinkNodeFee();

    protected abstract void putSinkNodeFeeProc( double sink_node_fee_proc );

    public abstract double getSinkNodeFeeProc();

    protected abstract void putSinkNodeFeeOriginal( double sink_node_fee_original );

    public abstract double getSinkNodeFeeOriginal();

    /**
     * Optional sink-side pre-authorization fee. Both the writer and the getter throw unless
     * overridden.
     */
    protected void putSinkNodeFeeTranPreAuthorization( double sink_node_fee_tran_pre_auth )
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putSinkNodeFeeTranPreAuthorization()" );
    }
    public double getSinkNodeFeeTranPreAuthorization()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getSinkNodeFeeTranPreAuthorization()" );
    }
    protected abstract void putSinkNodeOriginalData( String sink_node_original_data );

    public abstract String getSinkNodeOriginalData();

    /**
     * The single source-side trace. Compare the three separate sink-side traces declared earlier.
     */
    protected abstract void putSourceNodeSysTrace( String source_node_sys_trace );

    public abstract String getSourceNodeSysTrace();

    protected abstract void putSourceNodeBatch( int source_node_batch );

    public abstract int getSourceNodeBatch();

    protected abstract void putSourceNodeReconciliationEntity( int source_node_reconciliation_entity );

    public abstract int getSourceNodeReconciliationEntity();

    protected abstract void putSourceNodeDateConversion( String source_node_date_conversion );

    public abstract String getSourceNodeDateConversion();

    protected abstract void putSourceNodeDateSettlement( String source_node_date_settlement );

    public abstract String getSourceNodeDateSettlement();

    protected abstract void putSourceNodeEchoData( String source_node_echo_data );

    public abstract String getSourceNodeEchoData();

    protected abstract void putSourceNodeForwardingInst( String source_node_forwarding_inst );

    public abstract String getSourceNodeForwardingInst();

    /**
     * getTranContextArray uses the source acquiring institution only as a fallback, when the sink
     * acquiring institution is null.
     */
    protected abstract void putSourceNodeAcquiringInst( String source_node_acquiring_inst );

    public abstract String getSourceNodeAcquiringInst();

    protected abstract void putSourceNodeRetentionData( String source_node_retention_data );

    public abstract String getSourceNodeRetentionData();

    protected abstract void putSourceNodeFee( double source_node_fee );

    public abstract double getSourceNodeFee();

    protected abstract void putSourceNodeFeeProc( double source_node_fee_proc );

    public abstract double getSourceNodeFeeProc();

    protected abstract void putSourceNodeFeeOriginal( double source_node_fee_original );

    public abstract double getSourceNodeFeeOriginal();

    protected abstract void putSourceNodeBatchException( boolean source_node_batch_exception );

    public abstract boolean getSourceNodeBatchException();

    protected abstract void putSourceNodeOriginalData( String source_node_original_data );

    public abstract String getSourceNodeOriginalData();

    protected abstract void putSourceNodeAdditionalData( String source_node_additional_data );

    public abstract String getSourceNodeAdditionalData();

    /**
     * Both a current and an original source key are stored.
     */
    protected abstract void putSourceNodeKey( String source_node_key );

    public abstract String getSourceNodeKey();

    protected abstract void putSourceNodeOriginalKey( String source_node_original_key );

    public abstract String getSourceNodeOriginalKey();

    /**
     * Reason codes and Timestamps for each message leg follow. Each leg keeps an inbound and an
     * outbound time for both the message and its response: request, reversal, completion, advice,
     * reconciliation advice and activation advice.
     */
    protected abstract void putMsgReasonCodeReqIn( String msg_reason_code_req_in );

    public abstract String getMsgReasonCodeReqIn();

    protected abstract void putInReqTimestamp( Timestamp in_req_timestamp );

    public abstract Timestamp getInReqTimestamp();

    protected abstract void putInReqRspTimeStamp( Timestamp in_req_rsp_time_stamp );

    public abstract Timestamp getInReqRspTimeStamp();

    protected abstract void putMsgReasonCodeReqOut( String msg_reason_code_req_out );

    public abstract String getMsgReasonCodeReqOut();

    protected abstract void putOutReqTimestamp( Timestamp out_req_timestamp );

    public abstract Timestamp getOutReqTimestamp();

    protected abstract void putOutReqRspTimestamp( Timestamp out_req_rsp_timestamp );

    public abstract Timestamp getOutReqRspTimestamp();

    protected abstract void putMsgReasonCodeRev( String msg_reason_code_rev );

    public abstract String getMsgReasonCodeRev();

    protected abstract void putInRevTimeStamp( Timestamp in_rev_time_stamp );

    public abstract Timestamp getInRevTimeStamp();

    protected abstract void putInRevRspTimeStamp( Timestamp in_rev_rsp_time_stamp );

    public abstract Timestamp getInRevRspTimeStamp();

    protected abstract void putOutRevTimestamp( Timestamp out_rev_timestamp );

    public abstract Timestamp getOutRevTimestamp();

    protected abstract void putOutRevRspTimestamp( Timestamp out_rev_rsp_timestamp );

    public abstract Timestamp getOutRevRspTimestamp();

    protected abstract void putInCmpTimeStamp( Timestamp in_cmp_time_stamp );

    public abstract Timestamp getInCmpTimeStamp();

    protected abstract void putInCmpRspTimeStamp( Timestamp in_cmp_rsp_time_stamp );

    public abstract Timestamp getInCmpRspTimeStamp();

    protected abstract void putOutCmpTimestamp( Timestamp out_cmp_timestamp );

    public abstract Timestamp getOutCmpTimestamp();

    protected abstract void putOutCmpRspTimestamp( Timestamp out_cmp_rsp_timestamp );

    public abstract Timestamp getOutCmpRspTimestamp();

    protected abstract void putInAdvTimeStamp( Timestamp in_adv_time_stamp );

    public abstract Timestamp getInAdvTimeStamp();

    protected abstract void putInAdvRspTimeStamp( Timestamp in_adv_rsp_time_stamp );

    public abstract Timestamp getInAdvRspTimeStamp();

    protected abstract void putOutAdvTimestamp( Timestamp out_adv_timestamp );

    public abstract Timestamp getOutAdvTimestamp();

    protected abstract void putOutAdvRspTimestamp( Timestamp out_adv_rsp_timestamp );

    public abstract Timestamp getOutAdvRspTimestamp();

    protected abstract void putMsgReasonCodeAdv( String msg_reason_code_adv );

    public abstract String getMsgReasonCodeAdv();

    protected abstract void putInReconAdvTimeStamp( Timestamp in_recon_adv_time_stamp );

    public abstract Timestamp getInReconAdvTimeStamp();

    protected abstract void putOutReconAdvTimestamp( Timestamp out_recon_adv_timestamp );

    public abstract Timestamp getOutReconAdvTimestamp();

    protected abstract void putInReconAdvRspTimeStamp( Timestamp in_recon_adv_rsp_time_stamp );

    public abstract Timestamp getInReconAdvRspTimeStamp();

    protected abstract void putOutReconAdvRspTimestamp( Timestamp out_recon_adv_rsp_timestamp );

    public abstract Timestamp getOutReconAdvRspTimestamp();

    /**
     * The notification leg has only two timestamps, an inbound response time and an outbound
     * advice time, unlike the four-timestamp pattern of the other legs.
     */
    protected abstract void putInNotifyAdvRspTimeStamp( Timestamp in_notify_adv_rsp_time_stamp );

    public abstract Timestamp getInNotifyAdvRspTimeStamp();

    protected abstract void putOutNotifyAdvTimestamp( Timestamp out_notify_adv_timestamp );

    public abstract Timestamp getOutNotifyAdvTimestamp();

    protected abstract void putInActivAdvTimeStamp( Timestamp in_activ_adv_time_stamp );

    public abstract Timestamp getInActivAdvTimeStamp();

    protected abstract void putInActivAdvRspTimeStamp( Timestamp in_activ_adv_rsp_time_stamp );

    public abstract Timestamp getInActivAdvRspTimeStamp();

    protected abstract void putOutActivAdvTimestamp( Timestamp out_activ_adv_timestamp );

    public abstract Timestamp getOutActivAdvTimestamp();

    protected abstract void putOutActivAdvRspTimestamp( Timestamp out_activ_adv_rsp_timestamp );

    public abstract Timestamp getOutActivAdvRspTimestamp();
            
    protected abstract void putUserReserved1( String user_reserved1 );

    public abstract String getUserReserved1();

    protected abstract void putTerminalOwner( String terminal_owner );

    public abstract String getTerminalOwner();

    /**
     * Stored as int and always wrapped in a MessageContext by getTranContextArray, whether or not
     * a type was ever set.
     */
    protected abstract void putMsgType( int msg_type );

    public abstract int getMsgType();

    /**
     * Optional int category id. The default getter throws rather than returning zero.
     */
    protected void putSinkNodeAdditionalTotalsCategoryId( int sink_node_additional_totals_category_id )
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putSinkNodeAdditionalTotalsCategoryId()" );
    }
    
    public int getSinkNodeAdditionalTotalsCategoryId()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getSinkNodeAdditionalTotalsCategoryId()" );
    }

    protected abstract void putMsgClass( int msg_class );

    public abstract int getMsgClass();

    /**
     * Takes codes from the State holder. isCompletedState reads the value back through getState.
     */
    protected abstract void putState( int state );

    public abstract int getState();

    /**
     * Takes codes from the StandIn holder.
     */
    protected abstract void putStandIn( int stand_in );

    public abstract int getStandIn();

    /**
     * Takes codes from the DraftCapture holder. DraftCapture.validCombination can check two such
     * values against each other.
     */
    protected abstract void putDraftCapture( int draft_capture );

    public abstract int getDraftCapture();

    /**
     * Optional. Both the writer and the getter throw unless overridden.
     */
    protected void putCardApplicationProfile( String card_application_profile )
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putCardApplicationProfile()" );
    }

    public String getCardApplicationProfile()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getCardApplicationProfile()" );
    }

    /**
     * Three abstract writers exist: typed, text and TLV text. Only the first two declare
     * Exception. The getter is optional and throws by default, so a subclass can be forced to
     * accept the data without being able to return it.
     */
    protected abstract void putCardAcceptorAdditionalData( CardAcceptorAdditionalData card_acceptor_additional_data ) throws Exception;

    protected abstract void putCardAcceptorAdditionalData( String card_acceptor_additional_data ) throws Exception;
    
    protected abstract void putCardAcceptorAdditionalDataFromTLV( String card_acceptor_additional_data_tlv );
    
    public CardAcceptorAdditionalData getCardAcceptorAdditionalData() throws Exception
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getCardAcceptorAdditionalData()" );
    }

    protected abstract void putPosData( String pos_data );

    public abstract String getPosData();

    /**
     * Typed and text overloads, with getServiceRestrictionCodeAsString as the text read-back.
     */
    protected abstract void putServiceRestrictionCode( ServiceRestrictionCode service_restriction_code );

    protected abstract void putServiceRestrictionCode( String service_restriction_code );
    
    public abstract ServiceRestrictionCode getServiceRestrictionCode();

    public abstract String getServiceRestrictionCodeAsString();

    protected abstract void putSponsorBank( String sponsor_bank );

    public abstract String getSponsorBank();

    protected abstract void putCheckData( String check_data );

    public abstract String getCheckData();

    /**
     * Takes codes from the AbortReason holder. isCompletedState consults it when the state is
     * _100_ERROR.
     */
    protected abstract void putAbortReason( int abort_reason );

    public abstract int getAbortReason();

    /**
     * The abort state is a separate int from getState, and nothing in this class reads it.
     */
    protected abstract void putAbortState( int abort_state );

    public abstract int getAbortState();

    protected abstract void putAbortTime( Timestamp abort_time );

    public abstract Timestamp getAbortTime();

    protected abstract void putAbortRspCode( String abort_rsp_code );

    public abstract String getAbortRspCode();

    /**
     * The no-argument getter is the one getStructuredDataRspInstance parses. The boolean overload,
     * for a masked copy, is never used by the active/active helpers.
     */
    protected abstract void putStructuredDataRsp( String structured_data_rsp );

    public abstract String getStructuredDataRsp();

    public abstract String getStructuredDataRsp( boolean masked );

    /**
     * Mandatory, while the related 3D secure data and original result accessors are optional and
     * throw by default.
     */
    protected abstract void put3dSecureResult( String secure_3d_result );

    public abstract String get3dSecureResult();

    protected void put3dSecureData( String secure_3d_data )
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "put3dSecureData()" );    
    }

    public String get3dSecureData()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "get3dSecureData()" );    
    }

    protected void putOriginal3dSecureResult( String original_secure_3d_result )
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putOriginal3dSecureResult()" );
    }

    public String getOriginal3dSecureResult()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getOriginal3dSecureResult()" );
    }

    protected abstract void putTranType( String tran_type );

    public abstract String getTranType();

    protected abstract void putTotalsGroup( String totals_group );

    public abstract String getTotalsGroup();

    /**
     * Typed and text overloads for the POS data code, read back through getPosDataCode and
     * getPosDataCodeAsString.
     */
    protected abstract void putPosDataCode( PosDataCode pos_data_code );

    protected abstract void putPosDataCode( String pos_data_code );
    
    public abstract PosDataCode getPosDataCode();

    public abstract String getPosDataCodeAsString();

    protected abstract void putPayee( String payee );

    public abstract String getPayee();

    protected abstract void putPayeeNameAndAddress( String payee_name_and_address );

    public abstract String getPayeeNameAndAddress();

    protected abstract void putPayerAccount( String payer_account );

    public abstract String getPayerAccount();

    protected abstract void putPosGeographicData( PosGeographicData pos_geographic_data );

    protected abstract void putPosGeographicData( String pos_geographic_data );

    public abstract PosGeographicData getPosGeographicData();

    public abstract String getPosGeographicDataAsString();

    /**
     * The writer for getGmtDateTime, declared apart from its getter.
     */
    protected abstract void putGmtDateTime( String gmt_date_time );

    protected abstract void putCustomerId( String customer_id );

    public abstract String getCustomerId();

    /**
     * Typed and text overloads, neither declaring a checked exception.
     */
    protected abstract void putAdditionalPosDataCode( AdditionalPosDataCode additional_pos_data_code );

    protected abstract void putAdditionalPosDataCode( String additional_pos_data_code );
    
    public abstract AdditionalPosDataCode getAdditionalPosDataCode();

    public abstract String getAdditionalPosDataCodeAsString();

    protected abstract void putPosPinCaptureCode( String pos_pin_capture_code );

    public abstract String getPosPinCaptureCode();

    /**
     * The no-argument getter here is what the request-side active/active helpers parse. A value
     * stored through putStructuredDataReq therefore replaces everything those helpers read.
     */
    protected abstract void putStructuredDataReq( String structured_data_req );

    public abstract String getStructuredDataReq( boolean masked );

    public abstract String getStructuredDataReq();

    protected abstract void putAuthIdRspLength( String auth_id_rsp_length );

    public abstract String getAuthIdRspLength();

    protected abstract void putServiceStationData( String service_station_data );

    public abstract String getServiceStationData();

    protected abstract void putOriginatorAuthorizerSettlementDateReq( String originator_authorizer_settlement_date_req );

    public abstract String getOriginatorAuthorizerSettlementDateReq();

    protected abstract void putOriginatorAuthorizerSettlementDateRsp( String originator_authorizer_settlement_date_rsp );

    public abstract String getOriginatorAuthorizerSettlementDateRsp();

    protected abstract void putAddressVerificationData( String address_verification_data );

    public abstract String getAddressVerificationData();
    
    protected abstract void putCardVerificationResult( String card_verification_result );

    public abstract String getCardVerificationResult();

    protected abstract void putAddressVerificationResult( String address_verification_result );

    public abstract String getAddressVerificationResult();

    protected abstract void putAccountId1( String account_id_1 );

    public abstract String getAccountId1();

    protected abstract void putAccountId2( String account_id_2 );

    public abstract String getAccountId2();

    /**
     * Optional boolean flag. The getter throws rather than defaulting to false.
     */
    protected void putSuspended( boolean suspended )
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putSuspended()" );
    }

    public boolean getSuspended()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getSuspended()" );
    }
    
    protected abstract void putIssuerNetworkId( String issuer_network_id );

    public abstract String getIssuerNetworkId();

    protected abstract void putFromAccount( String from_account );

    public abstract String getFromAccount();

    protected abstract void putToAccount( String to_account );

    public abstract String getToAccount();

    protected abstract void putFileUpdateCode( String file_update_code );

    public abstract String getFileUpdateCode();

    protected abstract void putFileUpdateName( String file_update_name );

    public abstract String getFileUpdateName();

    public abstract TransactionReference getTranReference();

    /**
     * Builds a fresh StructuredData from the current request text on every call, or returns null
     * when no text is stored. Edits to the returned object do not reach the stored string until
     * its serialized form is passed back to putStructuredDataReq.
     */
    public StructuredData getStructuredDataReqInstance() throws XSoftwareFailure
    {
        return( getStructuredDataInstance( getStructuredDataReq() ) );
    }

    /**
     * Response-side twin of the request method, with the same copy semantics and the same null
     * result when no response text is stored.
     */
    public StructuredData getStructuredDataRspInstance() throws XSoftwareFailure
    {
        return( getStructuredDataInstance( getStructuredDataRsp() ) );
    }

    public abstract String getUcafData();

    public abstract String getExtendedTranType();

    /**
     * The text overload declares Exception and the typed one does not.
     */
    protected abstract void putAccountTypeQualifiers( String account_type_qualifiers ) throws Exception;

    protected abstract void putAccountTypeQualifiers( AccountTypeQualifiers account_type_qualifiers );
    
    protected abstract void putUcafData( String ucaf_data );

    protected abstract void putExtendedTranType( String extended_tran_type );

    public abstract AccountTypeQualifiers getAccountTypeQualifiers();

    public abstract String getAcquirerNetworkId();

    protected abstract void putAcquirerNetworkId( String acquirer_network_id );

    /**
     * The list is passed as an ArrayList in both directions.
     */
    public abstract ArrayList<NotificationTran> getNotificationTrans();
    
    protected abstract void putNotificationTrans( ArrayList<NotificationTran> notification_trans );
    
    /**
     * Both ICC getters declare Exception. The AsString getters further down return the text view
     * without declaring one.
     */
    public abstract IccData getIccDataReq() throws Exception;

    public abstract IccData getIccDataRsp() throws Exception;

    /**
     * Four writers exist. Only the text form of the request data is free of a checked exception.
     * The response text form and both typed forms declare Exception.
     */
    protected abstract void putIccDataReq( String icc_data_req );

    protected abstract void putIccDataReq( IccData icc_data_req ) throws Exception;

    protected abstract void putIccDataRsp( String icc_data_rsp ) throws Exception;

    protected abstract void putIccDataRsp( IccData icc_data_rsp ) throws Exception;

    public abstract String getIccDataReqAsString();

    public abstract String getIccDataRspAsString();

    /**
     * The network ids, network program ids and network fees each come in actual, max and min
     * variants. All are optional with throwing defaults, so a subclass must override each one it
     * uses.
     */
    protected void putNetworkIdActual( String network_id )
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putNetworkIdActual()" );
    }

    public String getNetworkIdActual()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getNetworkIdActual()" );
    }

    protected void putNetworkIdMax( String network_id )
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putNetworkIdMax()" );
    }

    public String getNetworkIdMax()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getNetworkIdMax()" );
    }

    protected void putNetworkIdMin( String network_id )
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putNetworkIdMin()" );
    }

    public String getNetworkIdMin()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getNetworkIdMin()" );
    }

    protected void putNetworkProgramIdActual( String network_program_id )
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putNetworkProgramIdActual()" );
    }

    public String getNetworkProgramIdActual()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getNetworkProgramIdActual()" );
    }

    protected void putNetworkProgramIdMax( String network_program_id )
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putNetworkProgramIdMax()" );
    }

    public String getNetworkProgramIdMax()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getNetworkProgramIdMax()" );
    }

    protected void putNetworkProgramIdMin( String network_program_id )
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putNetworkProgramIdMin()" );
    }

    public String getNetworkProgramIdMin()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getNetworkProgramIdMin()" );
    }

    protected void putNetworkFeeActual( double network_fee )
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putNetworkFeeActual()" );
    }

    public double getNetworkFeeActual()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getNetworkFeeActual()" );
    }

    protected void putNetworkFeeMax( double network_fee )
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putNetworkFeeMax()" );
    }

    public double getNetworkFeeMax()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getNetworkFeeMax()" );
    }

    protected void putNetworkFeeMin( double network_fee )
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putNetworkFeeMin()" );
    }

    public double getNetworkFeeMin()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getNetworkFeeMin()" );
    }

    /**
     * Optional conversion type, together with the converted account types and cardholder
     * authentication method that follow.
     */
    public EConversionType getCreditDebitConversionType()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getCreditDebitConversionType()" );
    }
    
    protected void putCreditDebitConversionType( EConversionType conversionType )
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putCreditDebitConversionType()" );    
    }
    
    public String getFromAccountTypeConverted()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getFromAccountTypeConverted()" );
    }
    
    protected void putFromAccountTypeConverted( String account_type_converted )
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putFromAccountTypeConverted()" );    
    }     

    protected void putToAccountTypeConverted( String account_type_converted )
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putToAccountTypeConverted()" );    
    }

    public String getToAccountTypeConverted()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getToAccountTypeConverted()" );
    }

    protected void putCardHolderAuthMethodConverted( String card_holder_auth_method_converted )
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putCardHolderAuthMethodConverted()" );    
    }

    public String getCardHolderAuthMethodConverted()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getCardHolderAuthMethodConverted()" );
    }
    
    /**
     * Optional. The plain card acceptor name and location stay mandatory.
     */
    protected void putOriginalCardAcceptorNameLocation( String original_card_acceptor_name_location )
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putOriginalCardAcceptorNameLocation()" );
    }
    
    public String getOriginalCardAcceptorNameLocation()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getOriginalCardAcceptorNameLocation()" );
    }

    /**
     * Optional writer for getCustomerTranNr. Both throw unless overridden.
     */
    protected void putCustomerTranNr( long customer_tran_nr )
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putCustomerTranNr()" );
    }

    /**
     * Optional writer for getExternalTranNrNext. Both throw unless overridden.
     */
    protected void putExternalTranNrNext( long external_tran_nr_next )
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putExternalTranNrNext()" );
    }

    /**
     * Sets the distributed correlation identifier against this transaction. See getCorrelationId(). 
     * 
     * @param correlationId The correlated identifier
     */
    public void putCorrelationId( String correlationId )
    {
        // The default throws. A subclass overriding getCorrelationId needs this writer too for the
        // value to round-trip.
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putCorrelationId()" );
    }
    
    /**
     * Sets the distributed trace identifier against this transaction. This identifier is used to
     * dissect the trace distributed accross more than one payment processing node.
     * 
     * @param traceId The distributed trace identifier
     */
    public void putTraceId( String traceId )
    {
        // No getter for the trace id is declared here. getDistributedContext is the only read-side
        // accessor for trace data.
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putTraceId()" );
    }

    /**
     * Gets the distributed trace data that was set against this transaction. 
     * 
     * @return DistributedTraceContext
     */
    public DistributedTraceContext getDistributedContext()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getDistributedContext()" );
    }

    /**
     * Performs a read-modify-write on the stored request text. It parses the current text, merges
     * the message into it, serializes the result and stores it back. Other entries in the
     * structured data go through the same parse and serialize round trip, so they are rewritten
     * along with the active/active part.
     */
    protected void putActiveActiveDataReq( HashtableMessage message ) throws Exception
    {
        StructuredData structured_data_req = getStructuredDataReqInstance();
        // A null result means no request text is stored. Starting from an empty instance lets the
        // first call create the structured data instead of failing.
        if (structured_data_req == null)
        {
            structured_data_req = new StructuredData();
        }
        structured_data_req.putActiveActiveData(message);
        String new_structured_data = structured_data_req.toMsgString();
        // Required because the instance is a parsed copy. Without storing the serialized text
        // back, the merged data would be discarded.
        putStructuredDataReq(new_structured_data);
    }

    /**
     * Same round trip as the message overload, but for a single key and value pair.
     */
    protected void putActiveActiveDataReq( String key, String data ) 
    	throws Exception
	{
        StructuredData structured_data_req = getStructuredDataReqInstance();
        if (structured_data_req == null)
        {
            structured_data_req = new StructuredData();
        }
        structured_data_req.putActiveActiveData(key, data);
        putStructuredDataReq(structured_data_req.toMsgString());
	}

    /**
     * Returns null when no request structured data exists at all. Otherwise it returns whatever
     * getActiveActiveData yields for the parsed copy.
     */
    public HashtableMessage getActiveActiveDataReq() 
    	throws Exception
    {
        StructuredData structured_data_req = getStructuredDataReqInstance();
        if (structured_data_req == null)
        {
            return null;
        }
        return( structured_data_req.getActiveActiveData() );
    }

    /**
     * Single-key lookup. Null covers the case of no structured data; the result for a missing key
     * comes from getActiveActiveData(key).
     */
    public String getActiveActiveDataReq( String key ) 
    	throws Exception
    {
        StructuredData structured_data_req = getStructuredDataReqInstance();
        if (structured_data_req == null)
        {
            return null;
        }
        return( structured_data_req.getActiveActiveData(key) );
    }
    
    /**
     * Response-side read. It parses getStructuredDataRsp through getStructuredDataRspInstance,
     * with the same null result when nothing is stored.
     */
    public HashtableMessage getActiveActiveDataRsp() 
    	throws Exception
    {
        StructuredData structured_data_rsp = getStructuredDataRspInstance();
        if (structured_data_rsp == null)
        {
            return null;
        }
        return( structured_data_rsp.getActiveActiveData() );
    }

    /**
     * Single-key lookup on the parsed response copy.
     */
    public String getActiveActiveDataRsp( String key ) 
    	throws Exception
    {
        StructuredData structured_data_rsp = getStructuredDataRspInstance();
        if (structured_data_rsp == null)
        {
            return null;
        }
        return( structured_data_rsp.getActiveActiveData(key) );
    }
    /**
     * Response-side read-modify-write. It parses the stored response text, or starts empty, then
     * merges, serializes and stores back through putStructuredDataRsp.
     */
    protected void putActiveActiveDataRsp( HashtableMessage message ) throws Exception
    {
        StructuredData structured_data_rsp = getStructuredDataRspInstance();
        if (structured_data_rsp == null)
        {
            structured_data_rsp = new StructuredData();
        }
        structured_data_rsp.putActiveActiveData(message);
        String new_structured_data = structured_data_rsp.toMsgString();
        putStructuredDataRsp(new_structured_data);
    }
    
    /**
     * Key and value form of the response-side write, using the same round trip.
     */
    protected void putActiveActiveDataRsp( String key, String data )
		throws Exception
	{
        StructuredData structured_data_rsp = getStructuredDataRspInstance();
        if (structured_data_rsp == null)
        {
            structured_data_rsp = new StructuredData();
        }
        structured_data_rsp.putActiveActiveData(key, data);
        putStructuredDataRsp(structured_data_rsp.toMsgString());
	}
	
    /**
     * Missing request structured data counts as not active/active, so the method returns false
     * rather than throwing.
     */
    public boolean isActiveActiveTransactionReq() 
    	throws Exception
    {
    	StructuredData structured_data_req = getStructuredDataReqInstance();
    	if( structured_data_req != null )
    	{
    		return( structured_data_req.isActiveActiveMessage() );
    	}
    	return( false );
    }

    /**
     * Response-side check, returning false when no response text is stored.
     */
    public boolean isActiveActiveTransactionRsp() 
    	throws Exception
    {
    	StructuredData structured_data_rsp = getStructuredDataRspInstance();
    	if( structured_data_rsp != null )
    	{
    		return( structured_data_rsp.isActiveActiveMessage() );
    	}
    	return( false );
    }
    
    /**
     * Shared parser for both request and response text. A null string gives null, which every
     * caller above treats as "nothing stored". Otherwise it returns a new instance filled by
     * fromMsgString. It is declared to throw XSoftwareFailure, which reaches callers through their
     * own throws clauses.
     */
    private StructuredData getStructuredDataInstance( String structured_data ) 
    	throws XSoftwareFailure
    {
        if( structured_data == null )
        {
            return( null );
        }
        
        StructuredData structured_data_instance = new StructuredData();
        structured_data_instance.fromMsgString( structured_data );
        
        return( structured_data_instance );
    }
    
    /**
     * Mandatory query with no default implementation here.
     */
    public abstract boolean isIccChipTransaction();

    /**
     * States 99, 101 and 98 count as completed. State 100 counts only when the abort reason does
     * not allow resubmission. For example, state 100 with AGED_AND_INCOMPLETE (3) returns true,
     * while state 100 with ABORTED_BY_OPERATOR (2) returns false. Every other state returns false,
     * including 105, even though isFinalState(105) is true.
     */
    public boolean isCompletedState()
    {
        int state = getState();
        // The abort reason is read for every state, so getAbortReason must be implemented even
        // when the state is not _100_ERROR.
        int abort_reason = getAbortReason();
        switch( state )
        {
            case State._099_END:
            case State._101_RESUBMITTED:
            case State._098_WF_UPLOAD:
                return( true );

            case State._100_ERROR:
                // Lists the three resubmittable reasons. A new resubmittable AbortReason code must
                // be added here, or error-state transactions carrying it would be reported as
                // completed.
                boolean can_resubmit = abort_reason == ATranProxy.AbortReason.SFWD_UNDELIVERABLE || abort_reason == ATranProxy.AbortReason.ABORTED_BY_OPERATOR || abort_reason == ATranProxy.AbortReason.SFWD_UNDELIVERABLE_NO_REV;
                return ( ! can_resubmit );
        }

        // Covers every working state, 97 and any code not listed above.
        return false;
    }

    /**
     * This original transaction number is a String, whereas the transaction number fields
     * elsewhere are long.
     */
    public String getResubmitAdvOriginalTranNr()
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "getResubmitAdvOriginalTranNr()" );
    }

    /**
     * Optional writer. Both it and the getter throw unless overridden.
     */
    protected void putResubmitAdvOriginalTranNr( String resubmit_adv_original_tran_nr )
    {
        throw new XAbstractMethodCalled( ATranProxy.class, getClass(), "putResubmitAdvOriginalTranNr()" );
    }
    
    /**
     * Builds the contexts in a fixed order: transaction, card, message, source node, sink node,
     * acquirer, card acceptor, terminal, and finally a TranInfoContext. The transaction, message
     * and tran-info entries are always present, so the array has 3 to 9 entries. Each other
     * context is added only when its source value is non-null, and an absent one is passed to
     * TranInfoContext as null. For example, with only a PAN, a source node name, a source
     * acquiring institution and a card acceptor id set, the result has 7 entries.
     */
    public AContext[] getTranContextArray()
    {
        ArrayList<AContext> result = new ArrayList<AContext>();

        /**
         * add transaction context: This is always required
         */
        TransactionContext tran_context = new TransactionContext( this );
        // The proxy itself is handed to TransactionContext, so that context reads from this object
        // rather than from a snapshot of it.
        result.add( tran_context );

        /**
         * add card context
         */
        CardContext card_context = null;
        // Track 2 takes precedence over the PAN. When both are set, only the Track2Context is
        // added. getTrack2 is called a second time to build it.
        if( getTrack2() != null )
        {
            card_context = new Track2Context( getTrack2() );
            result.add( card_context );
        }
        else if( getPan() != null )
        {
            // Used only when Track 2 is null. If both are null, no card context is added and null
            // is passed on.
            card_context = new PanContext( getPan() );
            result.add( card_context );
        }
        
        /**
         * Add msg Context
         */
        MessageContext msg_context = new MessageContext( getMsgType() );
        // getMsgType returns a primitive int, so there is no null case and this context is always
        // added.
        result.add( msg_context );
        
        /**
         * add source node context
         */
        SourceNodeContext src_node_context = null;
        // A null source node name skips the context, and src_node_context stays null for
        // TranInfoContext.
        if( getSourceNodeName() != null )
        {
            src_node_context = new SourceNodeContext( getSourceNodeName() );
            result.add( src_node_context );
        }
        
        /**
         * add sink node context
         */
        SinkNodeContext snk_node_context = null;
        // Handled the same way as the source node: a null name leaves the context out.
        if( getSinkNodeName() != null )
        {
            snk_node_context = new SinkNodeContext( getSinkNodeName() );
            result.add( snk_node_context );
        }
        
        /**
         * add acquirer context: may come from src node
         */
        AcquirerContext acquirer_context = null;
        
        // The sink acquiring institution wins. The source value is consulted only when the sink
        // value is null, and at most one AcquirerContext is added.
        if( getSinkNodeAcquiringInst() != null )
        {        
	        acquirer_context = new AcquirerContext( getSinkNodeAcquiringInst() );
	        result.add( acquirer_context );
        }
        else if( getSourceNodeAcquiringInst() != null )
        {
            
	        acquirer_context = new AcquirerContext( getSourceNodeAcquiringInst() );
	        result.add( acquirer_context );
        }

        /**
         * add card acceptor context
         */
        CardAcceptorContext card_acceptor_context = null;
        // Built only from the plain card acceptor id code. The extended and sink-side ids are not
        // used.
        if( getCardAcceptorIdCode() != null )
        {
            card_acceptor_context = new CardAcceptorContext( getCardAcceptorIdCode() );
            result.add( card_acceptor_context );
        }
    
        /**
         * add terminal context
         */
        TerminalContext terminal_context = null;
        // Built only from the plain terminal id. This is the last optional context, and the
        // TranInfoContext appended after it receives each of the eight context variables,
        // including the nulls.
        if( getCardAcceptorTermId() != null )
        {
            terminal_context = new TerminalContext( getCardAcceptorTermId() );
            result.add( terminal_context );
        }
        
        /**
         * add tran info context
         */
        result.add( new TranInfoContext( 
            tran_context, 
            card_context, 
            msg_context, 
            src_node_context, 
            snk_node_context, 
            acquirer_context, 
            card_acceptor_context, 
            terminal_context ));
        
        /**
         * convert and return
         */
        return( result.toArray( new AContext[result.size()] ) );
    } 
}
