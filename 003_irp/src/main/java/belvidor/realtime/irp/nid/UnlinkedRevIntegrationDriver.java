/*
 * Bridges reversals from a remote interchange and credit adjustments on the transaction manager
 * (TM) side of a node. Reversals (0400/0401, 0420/0421) from the remote are kept in one timed
 * table under their switch key (private field 2). When the TM answers one with 0410/0430 and
 * response code 25, the kept reversal is rebuilt as an 0100/0120 with transaction type 22 and a
 * "U" switch key, and its message type, transaction type, fields 38, 90, 95 and private fields 2
 * and 11 are saved on it as structured data tags. That rebuilt message goes into a second timed
 * table, and when its 0110/0130 answer arrives those tags are read back to rebuild the 0410/0430
 * sent to the remote. A mirror route turns a tagged 0100/0120 from the TM sink node into a
 * reversal for the remote, and turns the remote's 0410/0430 for it back into an 0110/0130. Any
 * message that fits none of these cases is handed to the superclass method for its direction.
 */
package belvidor.realtime.irp.nid;

import belvidor.realtime.irp.eventrecorder.events.ResponseMessageSuppressed;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.ProcessingCode;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.node.AIntegrationDriver;
import belvidor.realtime.sdk.node.AIntegrationDriverEnvironment;
import belvidor.realtime.sdk.node.Action;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.TimedHashtable;

/*
 * Reversal requests and advices (0400 / 0420) from the remote are stored by switch key.  When the TM
 * answers such a reversal with response code 25 and the stored reversal carries no PostInitiated
 * structured data tag, the reversal is resent to the TM as a credit adjustment request or advice
 * (transaction type 22, switch key prefixed with "U").  The credit adjustment responses (0110 / 0130)
 * are converted back into reversal responses (0410 / 0430) for the remote; responses other than 00 or
 * 55 are suppressed.
 */
public class UnlinkedRevIntegrationDriver extends AIntegrationDriver
{
    /**
     * Reversal requests and advices from the remote, stored under their switch key so that a later
     * 0410/0430 from the TM source node carrying the same private field 2 can find the reversal it
     * answers.
     */
    private TimedHashtable reversal_msg_hash        = new TimedHashtable (HASHTABLE_TIMEOUT);
    /**
     * Holds two kinds of message under their own switch key: credit adjustments built by
     * sendCreditAdjustmentToTM, whose key starts with "U", and 0100/0120 messages from the TM sink
     * node that were forwarded to the remote as reversals. A response from either side is
     * recognised as one of this driver's exchanges only when its switch key is found here.
     */
    private TimedHashtable credit_adj_msg_hash      = new TimedHashtable (HASHTABLE_TIMEOUT);

    /**
     * Event context named after the node. It is filled in by init and read only by
     * suppressResponseMsg, so init has to run before any response is suppressed, or the event is
     * recorded with a null context.
     */
    private InterchangeContext interchange_context = null;

   /* ========================================================================
     * 
     *     Code Related to Initialisation
     * 
     * ======================================================================== */

    public  void    init (AIntegrationDriverEnvironment node_application) throws Exception
    {
        // The node name from the environment labels every ResponseMessageSuppressed event recorded
        // later.
        interchange_context = new InterchangeContext (node_application.getName ());
    } //init (see AIntegrationDriver)

    /* ========================================================================
     * 
     *     Code Related to Processing Messages from the TM Source Node
     * 
     * ======================================================================== */

    @Override
    public Action   processMessageFromTranmgrSourceNode (AIntegrationDriverEnvironment node_application, Iso8583Post msg) throws Exception
    {
        // Handles messages coming back from the TM source node. An 0410/0430 with code 25 whose
        // reversal was stored and is not marked PostInitiated does not go to the remote; a credit
        // adjustment is sent to the TM in its place. An 0110/0130 whose switch key matches a
        // stored message is either dropped or rewritten as a reversal response. Everything else
        // goes to the superclass, including a 25 for a reversal that was never stored.
        Action      action                      = null;
        Iso8583Post orig_reversal_req_msg       = null;
        Iso8583Post orig_credit_adj_msg         = null;
        String      msg_type                    = msg.getMessageType();
        String      rsp_code                    = null;
        
        if (("0410".equals (msg_type)) || ("0430".equals (msg_type)))
        {
            // The lookup uses the response's own private field 2, so the TM response must carry
            // the same switch key as the remote reversal for the match to succeed.
            orig_reversal_req_msg   = getOrigReversalMsgFromHashtable (msg);
            rsp_code                = msg.getResponseCode ();
            // All three conditions must hold. For example, an 0410 with code 25 whose stored
            // reversal has a PostInitiated entry in its structured data falls through to the
            // superclass and is handled as a normal response.
            if (("25".equals (rsp_code)) && (orig_reversal_req_msg != null) && (!isPostInitiateStructDataTagPresent (orig_reversal_req_msg)))
            {
                action = sendCreditAdjustmentToTM (orig_reversal_req_msg);
                return (action);
            }
        }
        else if (("0110".equals (msg_type)) || ("0130".equals (msg_type)))
        {
            // The response's switch key is looked up in the credit adjustment table. For a credit
            // adjustment sent by sendCreditAdjustmentToTM, that key is the "U" key, and an 0110
            // for an unrelated authorisation finds no entry and goes to the superclass.
            orig_credit_adj_msg     = getCreditAdjReqMsgFromHashTable (msg);
            rsp_code                = msg.getResponseCode ();
            if (orig_credit_adj_msg != null)
            {
                // Only 00 and 55 are forwarded; for example, an 0110 with code 05 leads to a
                // ResponseMessageSuppressed event carrying "05", and nothing is sent to the
                // remote.
                if ((!"00".equals (rsp_code)) && (!"55".equals (rsp_code)))
                {
                    action = suppressResponseMsg (msg);
                    return (action);
                }
                else
                {
                    // The stored credit adjustment is passed along because its structured data,
                    // not the TM response, holds the reversal values that must be put back for the
                    // remote.
                    action = sendReversalReqRspToRemote (msg, orig_credit_adj_msg);
                    return (action);
                }
            }
        }
        
        return (super.processMessageFromTranmgrSourceNode (node_application, msg));
    } //processMessageFromTranmgrSourceNode (see AIntegrationDriver)
   
    /* ========================================================================
     * 
     *     Code Related to Processing Messages from the Remote System
     * 
     * ======================================================================== */


    @Override
    public Action   processMsgFromRemote (AIntegrationDriverEnvironment node_application, Iso8583Post msg) throws Exception
    {
        // Reversals are remembered and then still handed to the superclass. 0410/0430 responses to
        // reversals that this driver built from TM sink-node messages are converted and returned
        // here, without reaching the superclass.
        Action action = null;

        if (isReversalRequest (msg) || isReversalAdvice (msg))
        {
            // There is no return here, so after storing, the reversal continues into the
            // superclass like any other reversal from the remote.
            storeOriginalReversalMsg(msg);
        }
        else if (shouldConvertRspMsgType (msg))
        {
            // shouldConvertRspMsgType has just found a stored message under this switch key, and
            // sendCreditAdjustmentRspToTM relies on that message being present to take fields 3
            // and 4 from it.
            action = sendCreditAdjustmentRspToTM (msg);
            return (action);
        }

        return (super.processMsgFromRemote (node_application, msg));
    } //processMsgFromRemote (see AIntegrationDriver)

    

    /* ========================================================================
     * 
     *     Code Related to Processing Messages from the TM Sink Node
     * 
     * ======================================================================== */

    @Override
    public Action   processMessageFromTranmgrSinkNode (AIntegrationDriverEnvironment node_application, Iso8583Post msg) throws Exception
    {
        // Requests and advices (0100/0101, 0120/0121) from the sink node are turned into reversals
        // only when they carry an UnsolicitedRevTxnType tag. An untagged 0100, or any other
        // message type, goes to the superclass.
        Action      action = null;
        
        if ((isUnsolicitedTxtTypeTagPresent (msg)) && (isAuthRequest(msg) || isRequestAdvice (msg)))
        {
            action = sendReversalReqToRemote (msg);
            return (action);
        }
        
        return (super.processMessageFromTranmgrSinkNode (node_application, msg));
    } //processMessageFromTranmgrSinkNode (see AIntegrationDriver)

    /* ========================================================================
     * 
     *     Code Related to Message Distribution
     * 
     * ======================================================================== */

    private Action suppressResponseMsg (Iso8583Post msg) throws Exception
    {
        // The response code is the only value recorded with the event, next to the interchange
        // context set up in init.
        EventRecorder.recordEvent (new ResponseMessageSuppressed (new AContext[] {interchange_context}, new Object[] {msg.getResponseCode ()}));
        // An Action created with no arguments is returned in place of one carrying a message.
        return (new Action ());
    } //suppressResponseMsg

    private Action sendCreditAdjustmentToTM (Iso8583Post msg_from_remote) throws Exception
    {
        // Builds the credit adjustment from the stored remote reversal. Fields copied as they are
        // come first. Fields 3, 7, 12 and 13, private field 2 and the structured data are written
        // afterwards by the construct methods. Fields 38, 90 and 95 and private field 11 are not
        // copied; they are saved only as tags, so that sendReversalReqRspToRemote can put them
        // back later.
        Iso8583Post msg_to_tm = new Iso8583Post ();

        // The type is taken from the stored reversal: 0400/0401 become 0100, and 0420/0421 become
        // 0120.
        setMsgTypeToTM (msg_from_remote, msg_to_tm);
        msg_to_tm.copyFieldFrom (2, msg_from_remote);
        msg_to_tm.copyFieldFrom (4, msg_from_remote);
        msg_to_tm.copyFieldFrom (5, msg_from_remote);
        msg_to_tm.copyFieldFrom (9, msg_from_remote);
        msg_to_tm.copyFieldFrom (11, msg_from_remote);
        msg_to_tm.copyFieldFrom (14, msg_from_remote);
        msg_to_tm.copyFieldFrom (15, msg_from_remote);
        msg_to_tm.copyFieldFrom (16, msg_from_remote);
        msg_to_tm.copyFieldFrom (18, msg_from_remote);
        msg_to_tm.copyFieldFrom (22, msg_from_remote);
        msg_to_tm.copyFieldFrom (23, msg_from_remote);
        msg_to_tm.copyFieldFrom (25, msg_from_remote);
        msg_to_tm.copyFieldFrom (26, msg_from_remote);
        msg_to_tm.copyFieldFrom (27, msg_from_remote);
        msg_to_tm.copyFieldFrom (28, msg_from_remote);
        msg_to_tm.copyFieldFrom (29, msg_from_remote);
        msg_to_tm.copyFieldFrom (30, msg_from_remote);
        msg_to_tm.copyFieldFrom (31, msg_from_remote);
        msg_to_tm.copyFieldFrom (32, msg_from_remote);
        msg_to_tm.copyFieldFrom (33, msg_from_remote);
        msg_to_tm.copyFieldFrom (35, msg_from_remote);
        msg_to_tm.copyFieldFrom (37, msg_from_remote);
        msg_to_tm.copyFieldFrom (39, msg_from_remote);
        msg_to_tm.copyFieldFrom (40, msg_from_remote);
        msg_to_tm.copyFieldFrom (41, msg_from_remote);
        msg_to_tm.copyFieldFrom (42, msg_from_remote);
        msg_to_tm.copyFieldFrom (43, msg_from_remote);
        msg_to_tm.copyFieldFrom (45, msg_from_remote);
        msg_to_tm.copyFieldFrom (49, msg_from_remote);
        msg_to_tm.copyFieldFrom (50, msg_from_remote);
        msg_to_tm.copyFieldFrom (52, msg_from_remote);
        msg_to_tm.copyFieldFrom (53, msg_from_remote);
        msg_to_tm.copyFieldFrom (54, msg_from_remote);
        msg_to_tm.copyFieldFrom (56, msg_from_remote);
        msg_to_tm.copyFieldFrom (58, msg_from_remote);
        msg_to_tm.copyFieldFrom (59, msg_from_remote);
        msg_to_tm.copyFieldFrom (67, msg_from_remote);
        msg_to_tm.copyFieldFrom (98, msg_from_remote);
        msg_to_tm.copyFieldFrom (100, msg_from_remote);
        msg_to_tm.copyFieldFrom (102, msg_from_remote);
        msg_to_tm.copyFieldFrom (103, msg_from_remote);
        msg_to_tm.copyFieldFrom (123, msg_from_remote);
        
        // Private field 2 is left out of this list because constructSwitchKeyToTM writes a new
        // key, and private field 11 travels only as a structured data tag.
        msg_to_tm.copyPrivFieldFrom (4, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (5, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (6, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (7, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (8, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (9, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (10, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (12, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (13, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (14, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (15, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (16, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (18, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (19, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (20, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (23, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (24, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (25, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (26, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (27, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (28, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (29, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (30, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (33, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (34, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (35, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (36, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (37, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (Constants._41_ORIGINAL_REMOTE_ADDRESS, msg_from_remote);
        
        // When the reversal has no field 3, none is set here. Fields 7, 12 and 13 fall back to a
        // new DateTime when the reversal lacks them, so the credit adjustment always carries all
        // three.
        constructProcessingCodeToTM (msg_from_remote, msg_to_tm);
        constructTransmissionDateTimeToTM (msg_from_remote, msg_to_tm);
        constructTimeLocalTransToTM (msg_from_remote, msg_to_tm);
        constructDateLocalTransToTM (msg_from_remote, msg_to_tm);
        constructSwitchKeyToTM (msg_from_remote, msg_to_tm);
        constructStructuredDataToTM (msg_from_remote, msg_to_tm);
        
        // This store must follow constructSwitchKeyToTM, so that the message is kept under its new
        // "U" key, which is the key the TM's 0110/0130 answer is matched on. Storing it earlier
        // would use a private field 2 that had not been set yet.
        storeCreditAdjReqMsg (msg_to_tm);
        // The message goes in the first Action argument with the other three null, the same form
        // sendCreditAdjustmentRspToTM uses for messages bound to the TM.
        return (new Action (msg_to_tm, null, null, null));
    } //sendCreditAdjustmentToTM
    
    private Action sendCreditAdjustmentRspToTM (Iso8583Post msg_from_remote) throws Exception
    {
        // Builds the 0110/0130 that answers a TM sink-node request that was sent to the remote as
        // a reversal. credit_adj_msg is that stored TM request; processMsgFromRemote only calls
        // this after shouldConvertRspMsgType found it.
        Iso8583Post msg_to_tm           = new Iso8583Post ();
        Iso8583Post credit_adj_msg      = getCreditAdjReqMsgFromHashTable (msg_from_remote);
        
        // The remote's 0410 becomes an 0110 (272 = 0x110), and its 0430 becomes an 0130 (304 =
        // 0x130).
        setMsgTypeToTM (msg_from_remote, msg_to_tm);
        msg_to_tm.copyFieldFrom (2, msg_from_remote);
        // The processing code and amount come from the stored TM request and not from the remote's
        // response, because the reversal sent to the remote had its transaction type replaced by
        // the tag value. Copying field 3 from the remote would give the TM the reversal's type
        // instead of its own.
        msg_to_tm.copyFieldFrom (3, credit_adj_msg);
        msg_to_tm.copyFieldFrom (4, credit_adj_msg);
        msg_to_tm.copyFieldFrom (5, msg_from_remote);
        msg_to_tm.copyFieldFrom (9, msg_from_remote);
        msg_to_tm.copyFieldFrom (15, msg_from_remote);
        msg_to_tm.copyFieldFrom (16, msg_from_remote);
        msg_to_tm.copyFieldFrom (28, msg_from_remote);
        msg_to_tm.copyFieldFrom (29, msg_from_remote);
        msg_to_tm.copyFieldFrom (30, msg_from_remote);
        msg_to_tm.copyFieldFrom (31, msg_from_remote);
        msg_to_tm.copyFieldFrom (38, msg_from_remote);
        msg_to_tm.copyFieldFrom (39, msg_from_remote);
        msg_to_tm.copyFieldFrom (44, msg_from_remote);
        msg_to_tm.copyFieldFrom (48, msg_from_remote);
        msg_to_tm.copyFieldFrom (50, msg_from_remote);
        msg_to_tm.copyFieldFrom (54, msg_from_remote);
        msg_to_tm.copyFieldFrom (58, msg_from_remote);
        msg_to_tm.copyFieldFrom (59, msg_from_remote);
        msg_to_tm.copyFieldFrom (95, msg_from_remote);
        msg_to_tm.copyFieldFrom (102, msg_from_remote);
        msg_to_tm.copyFieldFrom (103, msg_from_remote);
        
        // Private field 2 comes from the remote response. The lookup that matched it used that
        // same key, so the TM receives the key it originally sent.
        msg_to_tm.copyPrivFieldFrom (2, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (6, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (8, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (9, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (16, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (17, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (20, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (22, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (25, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (27, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (30, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (31, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (32, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (33, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (37, msg_from_remote);
        // Private fields 41 and 42, named in Constants, are copied as well; field 42 appears only
        // in this method.
        msg_to_tm.copyPrivFieldFrom (Constants._41_ORIGINAL_REMOTE_ADDRESS, msg_from_remote);
        msg_to_tm.copyPrivFieldFrom (Constants._42_TRANSACTION_NUMBER, msg_from_remote);
        
        return (new Action (msg_to_tm, null, null, null));
    } //sendCreditAdjustmentRspToTM
    
    private Action sendReversalReqToRemote (Iso8583Post msg_from_tm) throws Exception 
    {
        // Builds a reversal for the remote out of a tagged TM sink-node request. Private field 2
        // is copied unchanged, so the remote reversal keeps the TM's switch key, which is also the
        // key the TM message is stored under below.
        Iso8583Post msg_to_remote = new Iso8583Post ();
        
        // 0100/0101 map to 0400 (1024 = 0x400), and 0120/0121 map to 0420 (1056 = 0x420).
        setMsgTypeToRemote (msg_from_tm, msg_to_remote);
        msg_to_remote.copyFieldFrom (2, msg_from_tm);
        msg_to_remote.copyFieldFrom (4, msg_from_tm);
        msg_to_remote.copyFieldFrom (5, msg_from_tm);
        msg_to_remote.copyFieldFrom (7, msg_from_tm);
        msg_to_remote.copyFieldFrom (9, msg_from_tm);
        msg_to_remote.copyFieldFrom (11, msg_from_tm);
        msg_to_remote.copyFieldFrom (12, msg_from_tm);
        msg_to_remote.copyFieldFrom (13, msg_from_tm);
        msg_to_remote.copyFieldFrom (14, msg_from_tm);
        msg_to_remote.copyFieldFrom (15, msg_from_tm);
        msg_to_remote.copyFieldFrom (16, msg_from_tm);
        msg_to_remote.copyFieldFrom (18, msg_from_tm);
        msg_to_remote.copyFieldFrom (22, msg_from_tm);
        msg_to_remote.copyFieldFrom (23, msg_from_tm);
        msg_to_remote.copyFieldFrom (25, msg_from_tm);
        msg_to_remote.copyFieldFrom (26, msg_from_tm);
        msg_to_remote.copyFieldFrom (27, msg_from_tm);
        msg_to_remote.copyFieldFrom (28, msg_from_tm);
        msg_to_remote.copyFieldFrom (29, msg_from_tm);
        msg_to_remote.copyFieldFrom (30, msg_from_tm);
        msg_to_remote.copyFieldFrom (31, msg_from_tm);
        msg_to_remote.copyFieldFrom (32, msg_from_tm);
        msg_to_remote.copyFieldFrom (33, msg_from_tm);
        msg_to_remote.copyFieldFrom (35, msg_from_tm);
        msg_to_remote.copyFieldFrom (37, msg_from_tm);
        msg_to_remote.copyFieldFrom (39, msg_from_tm);
        msg_to_remote.copyFieldFrom (40, msg_from_tm);
        msg_to_remote.copyFieldFrom (41, msg_from_tm);
        msg_to_remote.copyFieldFrom (42, msg_from_tm);
        msg_to_remote.copyFieldFrom (43, msg_from_tm);
        msg_to_remote.copyFieldFrom (45, msg_from_tm);
        msg_to_remote.copyFieldFrom (49, msg_from_tm);
        msg_to_remote.copyFieldFrom (50, msg_from_tm);
        msg_to_remote.copyFieldFrom (52, msg_from_tm);
        msg_to_remote.copyFieldFrom (53, msg_from_tm);
        msg_to_remote.copyFieldFrom (54, msg_from_tm);
        msg_to_remote.copyFieldFrom (56, msg_from_tm);
        msg_to_remote.copyFieldFrom (59, msg_from_tm);
        msg_to_remote.copyFieldFrom (67, msg_from_tm);
        msg_to_remote.copyFieldFrom (98, msg_from_tm);
        msg_to_remote.copyFieldFrom (100, msg_from_tm);
        msg_to_remote.copyFieldFrom (102, msg_from_tm);
        msg_to_remote.copyFieldFrom (103, msg_from_tm);
        msg_to_remote.copyFieldFrom (123, msg_from_tm);
        
        msg_to_remote.copyPrivFieldFrom (2, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (3, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (4, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (5, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (6, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (7, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (8, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (9, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (10, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (12, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (13, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (14, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (15, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (16, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (18, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (19, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (20, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (22, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (23, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (24, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (25, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (26, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (27, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (28, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (29, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (30, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (33, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (34, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (35, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (36, msg_from_tm);

        // These run after the copy lists, so tag values decide the transaction type in field 3 and
        // supply fields 38, 90 and 95 and private field 11. None of those four is copied above, so
        // a missing tag leaves that field unset, while field 3 then keeps the TM's transaction
        // type.
        constructProcessingCodeToRemote (msg_from_tm, msg_to_remote);
        constructAuthIDRspToRemote (msg_from_tm, msg_to_remote);
        constructOrigDataElemsToRemote (msg_from_tm, msg_to_remote);
        constructReplacementAmountsToRemote (msg_from_tm, msg_to_remote);
        constructOriginalKeyToRemote (msg_from_tm, msg_to_remote);

        // It is the TM message that is stored, not the reversal built from it, and it is stored
        // under its own switch key. sendCreditAdjustmentRspToTM later reads fields 3 and 4 from
        // this stored copy.
        storeCreditAdjReqMsg (msg_from_tm);
        
        // The reversal goes in the second Action argument, the slot this driver also uses in
        // sendReversalReqRspToRemote for messages bound to the remote.
        return (new Action (null, msg_to_remote, null, null));
    } //sendReversalReqToRemote
    
    private Action sendReversalReqRspToRemote (Iso8583Post msg_from_tm, Iso8583Post orig_credit_adj_msg) throws Exception 
    {
        // Turns the TM's answer to a credit adjustment back into the reversal response the remote
        // expects. Fields are first copied from the TM response, and then the tags of the stored
        // credit adjustment overwrite the values that belonged to the reversal.
        Iso8583Post msg_to_remote = new Iso8583Post ();
        
        setMsgTypeToRemote (msg_from_tm, msg_to_remote);
        msg_to_remote.copyFieldFrom (2, msg_from_tm);
        msg_to_remote.copyFieldFrom (4, msg_from_tm);
        msg_to_remote.copyFieldFrom (5, msg_from_tm);
        msg_to_remote.copyFieldFrom (7, msg_from_tm);
        msg_to_remote.copyFieldFrom (9, msg_from_tm);
        msg_to_remote.copyFieldFrom (11, msg_from_tm);
        msg_to_remote.copyFieldFrom (12, msg_from_tm);
        msg_to_remote.copyFieldFrom (13, msg_from_tm);
        msg_to_remote.copyFieldFrom (14, msg_from_tm);
        msg_to_remote.copyFieldFrom (15, msg_from_tm);
        msg_to_remote.copyFieldFrom (16, msg_from_tm);
        msg_to_remote.copyFieldFrom (18, msg_from_tm);
        msg_to_remote.copyFieldFrom (22, msg_from_tm);
        msg_to_remote.copyFieldFrom (23, msg_from_tm);
        msg_to_remote.copyFieldFrom (25, msg_from_tm);
        msg_to_remote.copyFieldFrom (28, msg_from_tm);
        msg_to_remote.copyFieldFrom (29, msg_from_tm);
        msg_to_remote.copyFieldFrom (30, msg_from_tm);
        msg_to_remote.copyFieldFrom (31, msg_from_tm);
        msg_to_remote.copyFieldFrom (32, msg_from_tm);
        msg_to_remote.copyFieldFrom (33, msg_from_tm);
        msg_to_remote.copyFieldFrom (35, msg_from_tm);
        msg_to_remote.copyFieldFrom (37, msg_from_tm);
        msg_to_remote.copyFieldFrom (38, msg_from_tm);
        msg_to_remote.copyFieldFrom (39, msg_from_tm);
        msg_to_remote.copyFieldFrom (40, msg_from_tm);
        msg_to_remote.copyFieldFrom (41, msg_from_tm);
        msg_to_remote.copyFieldFrom (42, msg_from_tm);
        msg_to_remote.copyFieldFrom (43, msg_from_tm);
        msg_to_remote.copyFieldFrom (44, msg_from_tm);
        msg_to_remote.copyFieldFrom (45, msg_from_tm);
        msg_to_remote.copyFieldFrom (49, msg_from_tm);
        msg_to_remote.copyFieldFrom (50, msg_from_tm);
        msg_to_remote.copyFieldFrom (54, msg_from_tm);
        msg_to_remote.copyFieldFrom (58, msg_from_tm);
        msg_to_remote.copyFieldFrom (59, msg_from_tm);
        msg_to_remote.copyFieldFrom (67, msg_from_tm);
        msg_to_remote.copyFieldFrom (98, msg_from_tm);
        msg_to_remote.copyFieldFrom (100, msg_from_tm);
        msg_to_remote.copyFieldFrom (102, msg_from_tm);
        msg_to_remote.copyFieldFrom (103, msg_from_tm);
        msg_to_remote.copyFieldFrom (123, msg_from_tm);

        // Private field 2 is not copied here. constructSwitchKeyToRemote writes the reversal's own
        // key back, so the remote does not see the "U" key used towards the TM.
        msg_to_remote.copyPrivFieldFrom (3, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (4, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (5, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (6, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (7, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (9, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (12, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (13, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (14, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (15, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (16, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (17, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (19, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (20, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (22, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (23, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (24, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (25, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (26, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (27, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (30, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (31, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (33, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (37, msg_from_tm);
        msg_to_remote.copyPrivFieldFrom (39, msg_from_tm);
        
        // The source is the stored credit adjustment, because only it carries the tags. For
        // example, a reversal with key "N77" and transaction type 00 went to the TM as "U77" with
        // type 22. The 0110 comes back under "U77", and these calls restore type 00 in field 3 and
        // put "N77" back in private field 2.
        constructProcessingCodeToRemote (orig_credit_adj_msg, msg_to_remote);
        constructAuthIDRspToRemote (orig_credit_adj_msg, msg_to_remote);
        constructOrigDataElemsToRemote (orig_credit_adj_msg, msg_to_remote);
        constructReplacementAmountsToRemote (orig_credit_adj_msg, msg_to_remote);
        constructSwitchKeyToRemote (orig_credit_adj_msg, msg_to_remote);
        constructOriginalKeyToRemote (orig_credit_adj_msg, msg_to_remote);
        
        return (new Action (null, msg_to_remote, null, null));
    } //sendReversalReqRspToRemote

    /* ========================================================================
     * 
     *     Code Related to Message Construction
     * 
     * ======================================================================== */

    private void constructProcessingCodeToTM (Iso8583 msg_from_remote, Iso8583Post msg_to_tm) throws Exception
    {
        // Without field 3 on the reversal, the credit adjustment goes without a processing code,
        // and constructStructuredDataToTM records no transaction type tag.
        if (msg_from_remote.isFieldSet (3))
        {
            String proc_code_str = msg_from_remote.getField (3);
            ProcessingCode credit_proc_code = new ProcessingCode (proc_code_str);
            // Only the transaction type part is replaced. A reversal with type 00 goes to the TM
            // as type 22, and the original 00 is kept in the UnsolicitedRevTxnType tag.
            credit_proc_code.putTranType (Constants._22_CREDIT_ADJACEMENT);
            msg_to_tm.putProcessingCode (credit_proc_code);
        }
    } //constructProcessingCodeToTM 
    
    private void constructTransmissionDateTimeToTM (Iso8583 msg_from_remote, Iso8583Post msg_to_tm) throws Exception
    {
        // Field 7 is the ISO 8583 transmission date and time. It is copied when the reversal has
        // it; otherwise a new DateTime is formatted as MMDDhhmmss.
        if (msg_from_remote.isFieldSet (7))
        {
            msg_to_tm.copyFieldFrom (7, msg_from_remote);
        }
        else
        {
            DateTime date_time = new DateTime ();				            
            msg_to_tm.putField (7, date_time.get ("MMDDhhmmss"));
        }
    } //constructTransmissionDateTimeToTM
    
    private void constructTimeLocalTransToTM (Iso8583 msg_from_remote, Iso8583Post msg_to_tm) throws Exception
    {
        // Local transaction time (field 12) is copied when present; otherwise a new DateTime is
        // formatted as hhmmss.
        if (msg_from_remote.isFieldSet (12))
        {
            msg_to_tm.copyFieldFrom (12, msg_from_remote);
        }
        else
        {
            DateTime date_time = new DateTime ();				            
            msg_to_tm.putField (12, date_time.get ("hhmmss"));
        }
    } //constructTimeLocalTransToTM
    
    private void constructDateLocalTransToTM (Iso8583 msg_from_remote, Iso8583Post msg_to_tm) throws Exception
    {
        // Local transaction date (field 13) is copied when present; otherwise a new DateTime is
        // formatted as MMDD.
        if (msg_from_remote.isFieldSet (13))
        {
            msg_to_tm.copyFieldFrom (13, msg_from_remote);
        }
        else
        {
            DateTime date_time = new DateTime ();				            
            msg_to_tm.putField (13, date_time.get ("MMDD"));
        }
    } //constructDateLocalTransToTM
    
    private void constructSwitchKeyToTM (Iso8583Post msg_from_remote, Iso8583Post msg_to_tm) throws Exception
    {
        // Only the first character of the key is swapped; for example, "A0001234" becomes
        // "U0001234". Private field 2 must therefore hold at least one character.
        String switch_key = Constants._U_UNLINKEDREV + msg_from_remote.getPrivField (2).substring (1);
        msg_to_tm.putPrivField (2, switch_key);
    } //constructSwitchKeyToTM
    
    private void constructStructuredDataToTM (Iso8583Post msg_from_remote, Iso8583Post msg_to_tm) throws Exception
    {
        // Starts from the reversal's own structured data when it has any, so tags already on the
        // reversal, such as any other entries, go to the TM as well.
        StructuredData struct_data = msg_from_remote.getStructuredData ();
        if (struct_data == null)
        {
            struct_data = new StructuredData ();
        }
        // The message type is always recorded. The other tags are written only when their source
        // field is set, so the constructXToRemote methods later find null for the absent ones and
        // leave those fields alone.
        struct_data.put (StructuredDataTags._UNSOLOCITED_REV_MSG_TYPE, msg_from_remote.getMessageType ());
        if (msg_from_remote.isFieldSet (3))
        {
            struct_data.put (StructuredDataTags._UNSOLOCITED_REV_TXN_TYPE, msg_from_remote.getProcessingCode ().getTranType ());
        }
        if (msg_from_remote.isFieldSet (38))
        {
            struct_data.put (StructuredDataTags._UNSOLOCITED_REV_AUTH_ID_RESP, msg_from_remote.getField (38));
        }
        if (msg_from_remote.isFieldSet (90))
        {
            struct_data.put (StructuredDataTags._UNSOLOCITED_REV_ORIG_DATA_ELEMS, msg_from_remote.getField (90));
        }
        if (msg_from_remote.isFieldSet (95))
        {
            struct_data.put (StructuredDataTags._UNSOLOCITED_REV_REPL_AMOUNTS, msg_from_remote.getField (95));
        }
        if (msg_from_remote.isPrivFieldSet (11))
        {
            struct_data.put (StructuredDataTags._UNSOLOCITED_REV_ORIG_KEY, msg_from_remote.getPrivField (11));
        }
        // This keeps the reversal's original key, which has already been replaced by the "U" key
        // on msg_to_tm. constructSwitchKeyToRemote reads it to restore the key for the remote.
        if (msg_from_remote.isPrivFieldSet (2))
        {
            struct_data.put (StructuredDataTags._UNSOLOCITED_REV_SWITCH_KEY, msg_from_remote.getPrivField (2));
        }
        
        // The structured data is attached only when it holds at least one tag name.
        if (struct_data.getTypeNames ().hasMoreElements ())
        {
            msg_to_tm.putStructuredData (struct_data);
        }
    } //constructStructuredDataToTM
    
    private void constructProcessingCodeToRemote (Iso8583Post msg_from_tm, Iso8583Post msg_to_remote) throws Exception
    {
        // Field 3 for the remote is the given message's processing code, with its transaction type
        // replaced by the UnsolicitedRevTxnType tag when that tag exists; for example, 22 becomes
        // 00 again.
        StructuredData struct_data      = msg_from_tm.getStructuredData ();
        ProcessingCode proc_code        = msg_from_tm.getProcessingCode ();
        String         tran_type        = null;
        
        if (struct_data != null)
        {
            tran_type = struct_data.get (StructuredDataTags._UNSOLOCITED_REV_TXN_TYPE);
            if (tran_type != null)
            {
                proc_code.putTranType (tran_type);
            }
        }
        // Field 3 is written even when there is no tag or no structured data, so the remote then
        // gets the processing code unchanged.
        msg_to_remote.putProcessingCode (proc_code);
    } //constructProcessingCodeToRemote
    
    private void constructSwitchKeyToRemote (Iso8583Post msg_from_tm, Iso8583Post msg_to_remote) throws Exception
    {
        // Private field 2 is written only when the tag exists. Neither caller copies private field
        // 2 beforehand, so without the tag the reversal response reaches the remote with no switch
        // key.
        StructuredData struct_data      = msg_from_tm.getStructuredData ();
        String         orig_switch_key  = null;
        
        if (struct_data != null)
        {
            orig_switch_key = struct_data.get (StructuredDataTags._UNSOLOCITED_REV_SWITCH_KEY);
            if (orig_switch_key != null)
            {
                msg_to_remote.putPrivField (2, orig_switch_key);
            }
        }
    } //constructSwitchKeyToRemote
    
    /**
     * Field 38 is written only from the UnsolicitedRevAuthIDResp tag. In
     * sendReversalReqRspToRemote this replaces the field 38 copied from the TM response, and in
     * sendReversalReqToRemote it is the only source.
     */
    private void constructAuthIDRspToRemote (Iso8583Post msg_from_tm, Iso8583Post msg_to_remote) throws Exception
    {
        StructuredData struct_data  = msg_from_tm.getStructuredData ();
        String         auth_id_rsp  = null;
        
        if (struct_data != null)
        {
            auth_id_rsp = struct_data.get (StructuredDataTags._UNSOLOCITED_REV_AUTH_ID_RESP);
            if (auth_id_rsp != null)
            {
                msg_to_remote.putField (38, auth_id_rsp);
            }
        }
    } //constructAuthIDRspToRemote
    
    /**
     * Field 90 is never copied by the send methods, so this tag is its only source, and it is
     * present only when the original reversal had field 90.
     */
    private void constructOrigDataElemsToRemote (Iso8583Post msg_from_tm, Iso8583Post msg_to_remote) throws Exception
    {
        StructuredData struct_data   = msg_from_tm.getStructuredData ();
        String         orig_data_elems = null;
        
        if (struct_data != null)
        {
            orig_data_elems = struct_data.get (StructuredDataTags._UNSOLOCITED_REV_ORIG_DATA_ELEMS);
            if (orig_data_elems != null)
            {
                msg_to_remote.putField (90, orig_data_elems);
            }
        }
    } //constructOrigDataElemsToRemote
    
    /**
     * Field 95 likewise comes only from its tag, and is set only when the original reversal
     * carried replacement amounts.
     */
    private void constructReplacementAmountsToRemote (Iso8583Post msg_from_tm, Iso8583Post msg_to_remote) throws Exception
    {
        StructuredData struct_data = msg_from_tm.getStructuredData ();
        String         repl_amounts = null;
        
        if (struct_data != null)
        {
            repl_amounts = struct_data.get (StructuredDataTags._UNSOLOCITED_REV_REPL_AMOUNTS);
            if (repl_amounts != null)
            {
                msg_to_remote.putField (95, repl_amounts);
            }
        }
    } //constructReplacementAmountsToRemote
    
    /**
     * Private field 11 is never copied to the remote by the send methods, so the
     * UnsolicitedRevOrigKey tag is its only source.
     */
    private void constructOriginalKeyToRemote (Iso8583Post msg_from_tm, Iso8583Post msg_to_remote) throws Exception
    {
        StructuredData struct_data  = msg_from_tm.getStructuredData ();
        String         orig_key = null;
        
        if (struct_data != null)
        {
            orig_key = struct_data.get(StructuredDataTags._UNSOLOCITED_REV_ORIG_KEY);
            if (orig_key != null)
            {
                msg_to_remote.putPrivField (11, orig_key);
            }
        }
    } //constructOriginalKeyToRemote

    /* Message type codes are the message type read as hex, e.g. 256 = 0x100 for 0100 */
    private void setMsgTypeToTM (Iso8583Post msg_from_remote, Iso8583Post msg_to_tm)
    {
        // Callers pass either a stored reversal from the remote or the remote's 0410/0430. The
        // mapping is 288 = 0x120 for 0120, 272 = 0x110 for 0110 and 304 = 0x130 for 0130. Any
        // other type matches no branch and leaves the message type unset.
        String msg_type = msg_from_remote.getMessageType();

        if (isReversalRequest (msg_from_remote))
        {
            msg_to_tm.putMsgType (256);
        }
        else if (isReversalAdvice (msg_from_remote))
        {
            msg_to_tm.putMsgType (288);
        }
        else if ("0410".equals (msg_type))
        {
            msg_to_tm.putMsgType (272);
        }
        else if ("0430".equals (msg_type))
        {
            msg_to_tm.putMsgType (304);
        }
    } //setMsgTypeToTM

    private void setMsgTypeToRemote (Iso8583Post msg_from_tm, Iso8583Post msg_to_remote) throws Exception
    {
        // The mapping is 1040 = 0x410 for 0410, 1072 = 0x430 for 0430, 1024 = 0x400 for 0400 and
        // 1056 = 0x420 for 0420. The first two serve sendReversalReqRspToRemote, and the last two
        // serve sendReversalReqToRemote.
        String msg_type = msg_from_tm.getMessageType ();

        if ("0110".equals (msg_type))
        {
            msg_to_remote.putMsgType (1040);
        }
        else if ("0130".equals (msg_type))
        {
            msg_to_remote.putMsgType (1072);
        }
        else if (isAuthRequest (msg_from_tm))
        {
            msg_to_remote.putMsgType (1024);
        }
        else if (isRequestAdvice (msg_from_tm))
        {
            msg_to_remote.putMsgType (1056);
        }
    } //setMsgTypeToRemote
    
    private boolean isReversalRequest (Iso8583Post msg_from_remote)
    {
        // Both the plain form and the repeat form, whose last digit is 1, count as a reversal
        // request.
        String msg_type = msg_from_remote.getMessageType ();

        if ("0400".equals (msg_type) || "0401".equals (msg_type))
        {
            return (true);
        }
        return (false);
    } //isReversalRequest
        
    private boolean isReversalAdvice (Iso8583Post msg_from_remote)
    {
        // 0420 and its repeat 0421 count as reversal advices. processMsgFromRemote stores them in
        // the same table as requests.
        String msg_type = msg_from_remote.getMessageType ();
        
        if ("0420".equals (msg_type) || "0421".equals (msg_type))
        {
            return (true);
        }
        return (false);
    } //isReversalAdvice
    
    private boolean isAuthRequest (Iso8583Post msg_from_tm) throws Exception
    {
        // 0100 and its repeat 0101 qualify. setMsgTypeToRemote turns both into 0400.
        String msg_type = msg_from_tm.getMessageType ();

        if ("0100".equals (msg_type) || "0101".equals (msg_type))
        {
            return (true);
        }
        return (false);
    } //isAuthRequest
        
    private boolean isRequestAdvice (Iso8583Post msg_from_tm) throws Exception
    {
        // 0120 and its repeat 0121 qualify. setMsgTypeToRemote turns both into 0420.
        String msg_type = msg_from_tm.getMessageType ();
        
        if ("0120".equals (msg_type) || "0121".equals (msg_type))
        {
            return (true);
        }
        return (false);
    } //isRequestAdvice

    private boolean isPostInitiateStructDataTagPresent (Iso8583Post reversal_req_msg) throws Exception
    {
        // Only the presence of the PostInitiated entry is tested, and its value is not read. A
        // reversal with no structured data counts as not marked.
        StructuredData struct_data              = reversal_req_msg.getStructuredData ();
        String         post_initiate            = null;
        
        if (struct_data != null)
        {
            post_initiate = struct_data.get (StructuredDataTags._POST_INITIATED);
            
            if (post_initiate != null)
            {
                return true;
            }
        }
        return false;
    } //isPostInitiateStructDataTagPresent
    
    private boolean isUnsolicitedTxtTypeTagPresent (Iso8583Post msg) throws Exception
    {
        // Only the presence of UnsolicitedRevTxnType is tested. sendCreditAdjustmentToTM sets that
        // tag only when the reversal had field 3, so a credit adjustment built from a reversal
        // without a processing code does not carry it.
        StructuredData struct_data              = msg.getStructuredData ();
        String         txt_type                 = null;
        
        if (struct_data != null)
        {
            txt_type = struct_data.get (StructuredDataTags._UNSOLOCITED_REV_TXN_TYPE);
            
            if (txt_type != null)
            {
                return (true);
            }
        }
        return (false);
    } //isUnsolicitedTxtTypeTagPresent
    
    private boolean shouldConvertRspMsgType (Iso8583Post msg_from_remote) throws Exception
    {
        // The table lookup runs for every message that reaches this point, but the result is true
        // only for an 0410/0430 whose switch key was stored in the credit adjustment table.
        String         msg_type          = msg_from_remote.getMessageType ();
        Iso8583Post    orig_credit_adj_msg  = getCreditAdjReqMsgFromHashTable (msg_from_remote);
        
        if ((("0410".equals (msg_type) || "0430".equals (msg_type)) && (orig_credit_adj_msg != null)))
        {
            return (true);
        }
        return (false);
    } //shouldConvertRspMsgType

    /* ========================================================================
     * 
     *     Code Related to Timed Hash Table
     * 
     * ======================================================================== */

    private void storeOriginalReversalMsg (Iso8583Post msg)
    {
        // The reversal is stored under private field 2 as received, so the TM's 0410/0430 has to
        // echo that exact key to be matched.
        reversal_msg_hash.put (msg.getPrivField (2), msg);
    } //storeOriginalReversalMsg

    private void storeCreditAdjReqMsg (Iso8583Post msg)
    {
        // The message is stored under whatever private field 2 holds at the moment of the call,
        // which is why the call order in sendCreditAdjustmentToTM matters.
        credit_adj_msg_hash.put (msg.getPrivField (2), msg);
    } //storeCreditAdjReqMsg

    private Iso8583Post getOrigReversalMsgFromHashtable (Iso8583Post msg_from_tm) throws Exception
    {
        // When contains reports the switch key, the message stored under it is fetched; otherwise
        // null is returned. Nothing here removes the entry, so a repeated response with the same
        // key matches the same reversal again.
        Iso8583Post    reversal_req_msg = null;
        String         switch_key = msg_from_tm.getPrivField (2);
        
        if (reversal_msg_hash.contains (switch_key))
        {
            reversal_req_msg = (Iso8583Post) reversal_msg_hash.get (switch_key);
        }

        return (reversal_req_msg);
    } //getOrigReversalMsgFromHashtable

    private Iso8583Post getCreditAdjReqMsgFromHashTable (Iso8583Post msg_from_remote) throws Exception
    {
        // The same lookup over the credit adjustment table. It returns null when the key is not
        // reported, and the entry is left in place after a match.
        Iso8583Post credit_adj_msg  = null;
        String      switch_key = msg_from_remote.getPrivField (2);
        
        if (credit_adj_msg_hash.contains (switch_key))
        {
            credit_adj_msg = (Iso8583Post) credit_adj_msg_hash.get (switch_key);
        }

        return credit_adj_msg;
    } //getCreditAdjReqMsgFromHashTable

    /* ========================================================================
     * 
     *     Other Utility Code
     * 
     * ======================================================================== */

    private class Constants
    {
        /**
         * The transaction type written into field 3 of every credit adjustment sent to the TM.
         */
        private static final String _22_CREDIT_ADJACEMENT                  = "22";
        /**
         * Replaces the first character of the reversal's switch key, which keeps credit adjustment
         * keys apart from the reversal keys stored in the other table.
         */
        private static final String _U_UNLINKEDREV                         = "U";
        /**
         * The private field number for the original remote address, which both methods that build
         * messages for the TM copy.
         */
        private static final int    _41_ORIGINAL_REMOTE_ADDRESS            = 41;
        /**
         * The private field number for the transaction number, copied only into the 0110/0130 sent
         * back to the TM.
         */
        private static final int    _42_TRANSACTION_NUMBER                 = 42;
    } //Constants

    private class StructuredDataTags
    {
        /**
         * When this tag is present on a stored reversal, a code 25 response does not lead to a
         * credit adjustment.
         */
        private static final String _POST_INITIATED                              = "PostInitiated";
        /**
         * This tag holds the reversal's original transaction type. It is also the marker that
         * makes a TM sink-node request become a reversal for the remote.
         */
        private static final String _UNSOLOCITED_REV_TXN_TYPE                    = "UnsolicitedRevTxnType";
        private static final String _UNSOLOCITED_REV_AUTH_ID_RESP                = "UnsolicitedRevAuthIDResp";
        private static final String _UNSOLOCITED_REV_ORIG_DATA_ELEMS             = "UnsolicitedRevOrigDataElements";
        /**
         * This tag holds the reversal's field 95, which constructReplacementAmountsToRemote writes
         * back.
         */
        private static final String _UNSOLOCITED_REV_REPL_AMOUNTS                = "UnsolicitedRevReplAmounts";
        /**
         * This tag holds the reversal's original switch key, which constructSwitchKeyToRemote
         * writes back in place of the "U" key.
         */
        private static final String _UNSOLOCITED_REV_SWITCH_KEY                  = "UnsolicitedRevSwitchKey";
        private static final String _UNSOLOCITED_REV_ORIG_KEY                    = "UnsolicitedRevOrigKey";
        private static final String _UNSOLOCITED_REV_MSG_TYPE                    = "UnsolicitedRevMsgType";
    } //StructuredDataTags

    /**
     * Shared by both timed tables. It is static, so it is already set when the instance field
     * initializers at the top of the class use it.
     */
    private static final int HASHTABLE_TIMEOUT = 300000;
} //UnlinkedRevIntegrationDriver
