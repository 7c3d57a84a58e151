/*
 * Converts reversals for ELO cards between a remote interchange and the transaction manager, using
 * administrative 06xx messages on the transaction manager side and 04xx messages on the remote
 * side. A 0400/0401 or 0420/0421 from remote is matched to its original transaction and sent to
 * the transaction manager as a 0600/0620, with the reversal's own fields kept in structured data.
 * The 0610/0630 reply goes back to remote as a 0410/0430, and an approved 0610 also produces a
 * locally initiated 0420 advice whose later 0430 is suppressed. In the other direction, a tagged
 * 0600/0620 from the sink node is rebuilt into a 0400/0420 for remote, and the remote's 0410/0430
 * returns as a 0610/0630. Five timed tables, mostly keyed by switch key (private field 2), link
 * each request to its reply, so the request must be processed before its reply. In an
 * active-active pair, some reversals and replies cross the partner link.
 */
package belvidor.realtime.irp.nid;

import belvidor.realtime.irp.eventrecorder.events.RevResponseMessageSuppressed;
import belvidor.realtime.sdk.card.CardScheme;
import belvidor.realtime.sdk.card.CardsConfiguration;
import belvidor.realtime.sdk.card.TotalsGroup;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.extract.ATranProxy;
import belvidor.realtime.sdk.extract.TranExtract;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.AdditionalAmount;
import belvidor.realtime.sdk.message.bitmap.AdditionalAmounts;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.ProcessingCode;
import belvidor.realtime.sdk.message.bitmap.ReplacementAmounts;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.node.AIntegrationDriver;
import belvidor.realtime.sdk.node.AIntegrationDriverEnvironment;
import belvidor.realtime.sdk.node.Action;
import belvidor.realtime.sdk.util.Convert;
import belvidor.realtime.sdk.util.TimedHashtable;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.AmountFormat;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * Each public method overrides a base-class hook, and every case it does not handle is passed on
 * to the base-class version unchanged.
 */
public class BRReversalIntegrationDriver extends AIntegrationDriver
{
    /**
     * Timeout given to every table below; the trailing comment reads 300000 ms as five minutes.
     */
    private static final int HASHTABLE_TIMEOUT = 300000; //5 mins
    
	/**
	 * Set in init from the environment's name and used only as the event context when a response
	 * is suppressed.
	 */
	private String interchange_name;

	/**
	 * Totals group name that marks an ELO card; stays empty unless the first driver parameter sets
	 * it, and is compared after trimming.
	 */
	private String elo_total_group="";

    /**
     * Switch key to the original 0400/0420 from remote or partner, read when the transaction
     * manager's 0610/0630 reply arrives.
     */
    private TimedHashtable reversal_msg_hash = null;
    /**
     * Key of the form "R" plus the switch key without its first character, mapped to the generated
     * 0420 advice; a 0430 carrying that key is suppressed.
     */
    private TimedHashtable nid_reversal_msg_hash = null;  
    /**
     * Switch key to the 0600/0620 received from the sink node; an entry here is what marks a
     * remote 0410/0430 as the reply to a converted reversal.
     */
    private TimedHashtable snk_adm_msg_hash = null;
    /**
     * Switch key to the original transaction's proxy; constructFieldsFromOrigReqToRemote may also
     * look up a 0630's private field 11 here.
     */
    private TimedHashtable tran_proxy_hash = null;  
    /**
     * Switch key to OWN_MESSAGE or PARTNER_MESSAGE, recording which node of the pair received the
     * remote reversal so the reply can take the same route back.
     */
    private TimedHashtable mapping_table = null;
    
    private static final String OWN_MESSAGE = "OWN";
    private static final String PARTNER_MESSAGE = "PARTNER";
    
    /**
     * Constructor for BRReversalIntegrationDriver.
     */
    public BRReversalIntegrationDriver()
    {
        super();
        // All tables exist from construction, so the hooks can run even if init supplied no
        // parameters.
        reversal_msg_hash = new TimedHashtable(HASHTABLE_TIMEOUT);
        nid_reversal_msg_hash = new TimedHashtable(HASHTABLE_TIMEOUT);
        snk_adm_msg_hash = new TimedHashtable(HASHTABLE_TIMEOUT);
        tran_proxy_hash = new TimedHashtable(HASHTABLE_TIMEOUT);
        mapping_table= new TimedHashtable(HASHTABLE_TIMEOUT);
    }
    
	public void init(
			AIntegrationDriverEnvironment node_application, 
			String integration_driver_parameters, 
			String custom_class_parameters) throws Exception
	{
		interchange_name = node_application.getName();
        // Only the integration driver parameters are read; custom_class_parameters is ignored.
        loadIntegrationDriverParameters(integration_driver_parameters);
	}

	/**
	 * receives message from tranmgr source node.
	 * Based on conditions imposed on the message, constructs message to remote and/or message to tranmgr source node
	 * 
	 * @param node_application  AIntegrationDriverEnvironment object instance containing interchange configuration details
	 * @param msg_from_tm		message received from tranmgr source node
	 * @return action to be performed on the messages
	 */
    public Action processMessageFromTranmgrSourceNode(AIntegrationDriverEnvironment node_application, Iso8583Post msg_from_tm) throws Exception
    {
        String msg_type = msg_from_tm.getMessageType();
        
        // A 0430 whose key is in nid_reversal_msg_hash answers the advice from
        // constructRevAdvToTranmgr, so it is recorded and not forwarded; any other 0430 goes to
        // the base class.
        if( "0430".equals(msg_type))
        {
            Iso8583Post nid_gen_reversal_msg= getReversalMsgFromSrcHashtable(msg_from_tm);
            if(nid_gen_reversal_msg != null)
            {
                return suppressResponseMsg(msg_from_tm);
            }
        }
        else if( "0610".equals(msg_type) 
                 || "0630".equals(msg_type))
        {
            Action action= new Action();
            
            // No stored reversal under this switch key means the reply is not for a converted
            // reversal, and the base class handles it.
            Iso8583Post orig_reversal_msg= getOrigReversalMsgFromHashtable(msg_from_tm);
            String rsp_code= msg_from_tm.getResponseCode();
            
            if(orig_reversal_msg != null)
            {
                // Built before the approval check, so declined 0610s and all 0630s are still
                // returned to remote as 0410/0430.
                Iso8583Post msg_to_remote= constructReversalReqRspToRemote(msg_from_tm, orig_reversal_msg, node_application);
                
                // Only an approved 0610 also produces the 0420 advice to the transaction manager;
                // a 0630 never does.
                if(Iso8583.RspCode.isApprove(rsp_code) && "0610".equals(msg_type))
                {
                    action.putMsgToTranmgr( constructRevAdvToTranmgr(orig_reversal_msg, action));
                }
                String switch_key = msg_from_tm.getPrivField(2);
                // OWN keys were stored by processMsgFromRemote on this node, so the reply goes
                // straight to remote.
                if (mapping_table.containsKey(switch_key) && OWN_MESSAGE.equals(mapping_table.get(switch_key)) && msg_to_remote != null)
                {
                    action.putMsgToRemote(msg_to_remote);
                    return action;
                }
                else if (mapping_table.containsKey(switch_key) && PARTNER_MESSAGE.equals(mapping_table.get(switch_key)) && node_application.isActiveActive() && node_application.isConnectedToActiveActivePartner() && action != null && msg_to_remote != null)
                {
                    ActiveActiveMessage msg= new ActiveActiveMessage();
                    msg.putMsgType(msg_to_remote.getMsgType());
                    msg.putTranmgrMessage(msg_to_remote);
                    action.putMsgToActiveActivePartner(msg);
                    return action;
                }
            }
        }
        return super.processMessageFromTranmgrSourceNode(node_application, msg_from_tm);
    }
  
    /**
     * determines whether message received from remote is for ELO Card or not
     * @param msg_from_remote
     * @return true if a card scheme of the card belongs to the configured ELO totals group
     */
    private boolean isEloTransaction(Iso8583Post msg_from_remote) throws Exception
    {
        boolean is_elo_card = false;
        // A new configuration is refreshed on every call, so each reversal checked pays for a card
        // lookup.
        CardsConfiguration config = new CardsConfiguration();
        config.refresh();
        String pan= msg_from_remote.getField(2);
        String expiry_date= msg_from_remote.getField(14);
        
        // Track 2 is used only when field 2 is absent, and then both PAN and expiry come from it
        // instead of field 14.
        if (pan == null && msg_from_remote.isFieldSet(35))
        {
            pan= msg_from_remote.getTrack2Data().getPan();
            expiry_date= msg_from_remote.getTrack2Data().getExpiryDate();
        }
        
        // The from-account of the processing code selects both the card result and, below, each
        // scheme's totals group.
        CardScheme[] schemes= config.createCardResult(pan, expiry_date, msg_from_remote.getProcessingCode().getFromAccount()).getCardSchemes();

        for(CardScheme cardScheme: schemes)
        {
            TotalsGroup total_group = cardScheme.getTotalsGroup(msg_from_remote.getProcessingCode().getFromAccount()); 
            
            if(total_group != null)
            {
                String total_group_name= total_group.getTotalsGroupName();
                
                // Names match after trimming, e.g. a parameter " ELOGRP " matches the group
                // "ELOGRP"; the first matching scheme ends the search.
                if (elo_total_group.trim().equals(total_group_name.trim()))
                {
                    is_elo_card = true;
                    break;
                }
            }
        }
        
        return is_elo_card;
    }
    
	/**
	 * receives message from remote.
	 * Based on conditions imposed on the message, constructs message to remote and/or message to tranmgr source node
	 * 
	 * @param node_application  AIntegrationDriverEnvironment object instance containing interchange configuration details
	 * @param msg_from_remote	message received from remote
	 * @return action to be performed on the messages
	 */
	public Action processMsgFromRemote(AIntegrationDriverEnvironment node_application, Iso8583Post msg_from_remote) throws Exception
	{
	    boolean is_elo_card= false;
	    
	    // Only 0400/0401/0420/0421 trigger the card lookup; other types keep is_elo_card false.
	    if(isReversalRequest(msg_from_remote) || isReversalAdvice(msg_from_remote))
	    {
	        is_elo_card= isEloTransaction(msg_from_remote);
	    }
        // Because && binds tighter than ||, a 0410/0430 that answers a stored admin message enters
        // this branch whether or not it is an ELO card.
        if( (isReversalRequest(msg_from_remote) || isReversalAdvice(msg_from_remote)) && is_elo_card
                || isEloConvertedRspMsg(msg_from_remote))
	    {
	        ATranProxy tran_proxy = null;
	        
	        String switch_key= msg_from_remote.getPrivField(2);
	        // Recorded before the proxy lookup, so this node owns the reply route even if the
	        // message is then handed to the partner.
	        mapping_table.put(switch_key, OWN_MESSAGE);
	        // Only reversals with private field 11 get a fresh proxy lookup; replies rely on the
	        // proxy that constructFieldsFromAuthToRemote cached for the outbound request.
	        if((isReversalRequest(msg_from_remote) || isReversalAdvice(msg_from_remote)) && msg_from_remote.isFieldSet(11))
	        {
	                try 
	                {
	                    tran_proxy = getTranProxySrcNode(node_application, msg_from_remote);
	                    if(tran_proxy != null)
	                    {
	                        tran_proxy_hash.put(switch_key, tran_proxy);
	                    }
	                }
	                catch(Exception e)
	                {
	                    // A failed lookup is treated the same as finding no original transaction.
	                    tran_proxy = null;
	                }
	        }
            Action action = new Action();
            
            // With no local original transaction, the reversal goes to the partner, where
            // processActiveActiveOnlineMsgFromPartner repeats the lookup.
            if( (isReversalRequest(msg_from_remote) || isReversalAdvice(msg_from_remote)) && node_application.isActiveActive() && node_application.isConnectedToActiveActivePartner() && tran_proxy == null)
            {
                ActiveActiveMessage active_msg= new ActiveActiveMessage();
                active_msg.putMsgType(msg_from_remote.getMsgType());
                active_msg.putTranmgrMessage(msg_from_remote);
                action.putMsgToActiveActivePartner(active_msg);
                return action;
            }
            else if (isCardTypeElo(msg_from_remote))
            {
                Iso8583Post msg_to_tm = constructMessageToTranMgr(msg_from_remote);
                // Null only when the message type matches none of the cases in
                // constructMessageToTranMgr.
                if (msg_to_tm != null)
                {
                    action.putMsgToTranmgr(msg_to_tm);
                    return action;
                }
            }
	    }
        else if(isAuthReqRspOrTranReqRsp(msg_from_remote))
		{
		    StructuredData rsp_sd_tag= msg_from_remote.getStructuredData();
		    if(rsp_sd_tag == null)
		    {
                rsp_sd_tag= new StructuredData();
		    }
		    
            rsp_sd_tag.put(StructuredDataTags.CARD_TYPE, Constants._ELO_CARD_TYPE);
            msg_from_remote.putStructuredData(rsp_sd_tag);
		}
	    
	    // Reached by all messages not returned above, including ELO reversals whose original
	    // transaction is not tagged ELO.
	    return super.processMsgFromRemote(node_application, msg_from_remote);
	}

	/**
	 * receives message from tranmgr sink node.
	 * Based on conditions imposed on the message, constructs message to remote and/or message to tranmgr sink node
	 * 
	 * @param node_application  AIntegrationDriverEnvironment object instance containing interchange configuration details
	 * @param msg		message received from tranmgr sink node
	 * @return action to be performed on the messages
	 */
    public Action processMessageFromTranmgrSinkNode(AIntegrationDriverEnvironment node_application, Iso8583Post msg) throws Exception
    {
        // Only messages carrying the REV_MSG_TYPE tag, which this driver adds when converting
        // toward the transaction manager, are handled here.
        if (isRevMsgTagPresent(msg))
        {
            if(isAdminRequest(msg) || isAdminAdvice(msg))
            {
                // A tagged 0600/0620 is turned back into the reversal it came from and sent to
                // remote.
                return sendReversalReqToRemote(node_application, msg); 
            }
            else if( isReversalAdvice(msg) && isNIDInitiateStructDataTagPresent(msg))
            {
                // The generated advice is answered locally with an approved 0430 and never reaches
                // remote.
                return constructApprovedMessageToTranMgr(msg);
            }
            
        }
        return super.processMessageFromTranmgrSinkNode(node_application, msg);
    } 
    
    public Action processActiveActiveOnlineMsgFromPartner(AIntegrationDriverEnvironment node_application, ActiveActiveMessage msg) throws Exception
    {
        Action action = new Action();
        
        // Sink-node message types from the partner are sent on to remote; the type is restored
        // from the wrapper because the wrapper carries it separately.
        if (Iso8583Post.MsgType.isSinkNodeMsgType(msg.getMsgType()))
        {   
            Iso8583Post msg_to_remote= msg.getTranmgrMessage();
            int msg_type= msg.getMsgType();
            msg_to_remote.putMsgType(msg_type);
            action.putMsgToRemote(msg_to_remote);       
        }
        else
        {
            Iso8583Post msg_from_remote= msg.getTranmgrMessage();
            int msg_type= msg.getMsgType();
            msg_from_remote.putMsgType(msg_type);
            String switch_key = msg_from_remote.getPrivField(2);
            // The partner received this reversal from remote, so its reply must go back across the
            // link rather than straight to remote.
            mapping_table.put(switch_key, PARTNER_MESSAGE);
            ATranProxy tran_proxy = null;
            
            try 
            {
                tran_proxy = getTranProxySrcNode(node_application, msg_from_remote);
                if(tran_proxy != null)
                {
                    tran_proxy_hash.put(switch_key, tran_proxy);
                }
                
            }
            catch(Exception e)
            {
                tran_proxy = null;
            }
            
            // Unlike processMsgFromRemote, no totals group check is made here; the ELO test rests
            // only on the proxy found on this node.
            if (tran_proxy != null && isCardTypeElo(msg_from_remote))
            {
                action.putMsgToTranmgr(constructMessageToTranMgr(msg_from_remote));
            }
            else
            {
                // Without an ELO original transaction here, the partner's message is processed as
                // if it had come from remote directly.
                action = super.processMsgFromRemote(node_application, msg_from_remote);
            }
        }
        
        return action;
    }

    /**
	 * This method determines if the message received is an authorization or transaction request response (0110/0210)
	 * @param msg
	 * @return
	 */
	private boolean isAuthReqRspOrTranReqRsp(Iso8583Post msg)
	{
		// Integer message types are the four-digit codes read as hexadecimal: 272 is 0x0110 and
		// 528 is 0x0210, matching the javadoc, and the same form is used elsewhere (1536 is
		// 0x0600).
		int msg_type= msg.getMsgType();
		
		return 272 == msg_type || 528 == msg_type;
	}

	/**
	 * Splits the config string and takes the first parameter as the ELO totals group name.
	 */
	private void loadIntegrationDriverParameters(String integration_driver_parameters_string)
	{
		if (integration_driver_parameters_string != null)
		{
		    String[] integration_driver_parameters_array = Convert.splitParams(integration_driver_parameters_string);

			// An empty or null parameter string leaves elo_total_group empty, and any parameters
			// after the first are ignored.
			if (integration_driver_parameters_array != null && integration_driver_parameters_array.length > 0)
			{
			    elo_total_group = integration_driver_parameters_array[0];
			}
		}
	}
	
	/**
	 * This method derives message to transaction manager from message received from remote
	 * @param msg_from_remote
	 * @return
	 */
	private Iso8583Post constructMessageToTranMgr(Iso8583Post msg_from_remote) throws XBelvidor
	{
	    // Each reversal is stored under its switch key before conversion, because the 0610/0630
	    // reply rebuilds the remote response from that stored copy.
	    if(isReversalRequest(msg_from_remote))
	    {
	        storeOriginalReversalMsg(msg_from_remote);
	        return constructAdminMessageToTranmgr(msg_from_remote);
	    }
	    else if(isReversalAdvice(msg_from_remote))
	    {
	        storeOriginalReversalMsg(msg_from_remote);
	        return constructAdminMessageToTranmgr(msg_from_remote);
	    }
	    else if(isEloConvertedRspMsg(msg_from_remote))
	    {
	        return constructAdminRspMessageToTranMgr(msg_from_remote);
	    }
	    else
	    {
	        return null;
	    }
	}
	
	private Action constructApprovedMessageToTranMgr(Iso8583Post msg_to_tm) throws XBelvidor
	{
        // The advice itself is reused as the reply, retyped to 0430 with response code 00, and
        // placed in the Action slot that sendReversalReqToRemote leaves null.
        msg_to_tm.putMsgType(1072);
        msg_to_tm.putField(39, "00");
        return new Action(msg_to_tm, null, null, null);
	}
	
    private Action suppressResponseMsg(Iso8583Post msg) throws XBelvidor
    {
        // The event carries only the interchange name; the returned Action has nothing set, so the
        // response goes nowhere.
        EventRecorder.recordEvent(new RevResponseMessageSuppressed(new AContext[] 
                                                                                   { new InterchangeContext(interchange_name) }, 
                                                                                   new Object[] {}));
        return new Action();
    }
    
	private boolean isCardTypeElo(Iso8583Post msg) throws XBelvidor
	{
	    // Reads the proxy cached under the switch key, so it is true only after a lookup for this
	    // key has stored a proxy whose response structured data has the card type "ELO".
	    ATranProxy tran_proxy= (ATranProxy)tran_proxy_hash.get(msg.getPrivField(2));
	    
	    if (tran_proxy != null)
	    {
    	    String struct_data_str = tran_proxy.getStructuredDataRsp();
            if (struct_data_str != null)
            {
                StructuredData struct_data= new StructuredData();
                struct_data.fromMsgString(struct_data_str);
                
                if (struct_data.get(StructuredDataTags.CARD_TYPE) != null &&
                        Constants._ELO_CARD_TYPE.equals(struct_data.get(StructuredDataTags.CARD_TYPE)))
                {
                    return true;
                }
            }
	    }
	    
	    return false;
	}
	    
	/**
	 * msg_from_remote here is the stored original reversal, not a live remote message.
	 */
	private Iso8583Post constructRevAdvToTranmgr(Iso8583Post msg_from_remote, Action action) throws XBelvidor
	{
		Iso8583Post msg_to_tm = new Iso8583Post();
		// Copies the message through its serialized form so the stored reversal is not changed by
		// the edits below.
		msg_to_tm.fromMsg(msg_from_remote.toMsg());
		
		// 1056 is 0x0420, a reversal advice.
		msg_to_tm.putMsgType(1056);
		
		constructNIDStructuredDataToTranMgr(msg_from_remote, msg_to_tm);
	    // The key is replaced before storing, so the advice is stored under the new key and does
	    // not overwrite the original reversal in reversal_msg_hash.
	    constructSwitchKeyToTranMgr(msg_from_remote, msg_to_tm);
		storeNIDGeneratedReversalMsg(msg_to_tm);
		
		return msg_to_tm;
	}

	/**
	 * This method derives message to transaction manager from message received from remote
	 * @param msg_from_remote
	 * @return
	 */
	private Iso8583Post constructAdminMessageToTranmgr(Iso8583Post msg_from_remote) throws XBelvidor
	{
		Iso8583Post msg_to_tm = new Iso8583Post();
		// Working on a copy keeps msg_from_remote unchanged, which the helper calls below rely on
		// to read the remote's original values.
		msg_to_tm.fromMsg(msg_from_remote.toMsg());
		
	    setMsgTypeToTranmgr(msg_from_remote, msg_to_tm);
	    // Field 3 is replaced with 91/00/00, but constructStructuredDataToTranMgr reads the
	    // remote's original code and keeps it in TRAN_PROC_CODE for the return path.
	    constructProcessingCodeToTranMgr(msg_from_remote, msg_to_tm);
	    constructPosPINCaptureCodeToTranMgr(msg_from_remote, msg_to_tm);
		constructStructuredDataToTranMgr(msg_from_remote, msg_to_tm);
		
		//the extended tran type is carried in the structured data instead
		msg_to_tm.clearPrivField(33);

		return msg_to_tm;
	}
    
	private Iso8583Post constructAdminRspMessageToTranMgr(Iso8583Post msg_from_remote) throws XBelvidor
	{
		// Non-null on this path because isEloConvertedRspMsg already required a stored admin
		// message under the same switch key.
		Iso8583Post orig_admin_msg=  getAdminMsgFromSnkHashTable(msg_from_remote);
		Iso8583Post msg_to_trammgr = new Iso8583Post();
		msg_to_trammgr.fromMsg(msg_from_remote.toMsg());
		
		setMsgTypeToTranmgr(msg_from_remote, msg_to_trammgr);
        // The reply carries the processing code of the admin request it answers, not the one the
        // remote sent.
        msg_to_trammgr.copyFieldFrom(3, orig_admin_msg);
        
		constructStructuredDataFromTranProxyToTranMgr(orig_admin_msg, msg_to_trammgr);
		
		return msg_to_trammgr;
	}
	
    private void constructStructuredDataFromTranProxyToTranMgr(Iso8583Post req_msg, Iso8583Post msg_to_tm) throws XBelvidor
    {
        ATranProxy tran_proxy = null;
        try 
        {
            // Uses the proxy cached by constructFieldsFromAuthToRemote for the outbound request,
            // so nothing is added when no proxy was found then.
            tran_proxy= (ATranProxy)tran_proxy_hash.get(msg_to_tm.getPrivField(2));
        }
        catch (Exception e)
        {
            tran_proxy = null;
        }

        if ( tran_proxy != null)
		{
            StructuredData struct_data = msg_to_tm.getStructuredData();
            
            if(struct_data == null)
            {
                struct_data= new StructuredData();
            }
            // Records the message type set just before by setMsgTypeToTranmgr.
            struct_data.put(StructuredDataTags.REV_MSG_TYPE, msg_to_tm.getMessageType());
            
            if (tran_proxy.getAccountId1()!= null)
            {
                struct_data.put(StructuredDataTags.ACCOUNT_ID_1, tran_proxy.getAccountId1());
            }
            if (tran_proxy.getAccountId2()!= null)
            {
                struct_data.put(StructuredDataTags.ACCOUNT_ID_2, tran_proxy.getAccountId2());
            }
            if (tran_proxy.getMerchantType()!= null)
            {
                struct_data.put(StructuredDataTags.MERCHANT_CATEGORY_CODE, tran_proxy.getMerchantType());
            }
            if (tran_proxy.getCardSeqNr() != null)
            {
                struct_data.put(StructuredDataTags.CARD_SEQ_NUM, tran_proxy.getCardSeqNr());
            }
            // A zero approved amount is left out, and amounts are written as 12-character strings.
            if (tran_proxy.getAmountTranApproved() != 0)
            {
                struct_data.put(StructuredDataTags.AUTHORIZED_AMOUNT, AmountFormat.toString(tran_proxy.getAmountTranApproved(), 12));
            }
            if (tran_proxy.getSinkNodeDateSettlement() != null)
            {
                struct_data.put(StructuredDataTags.AUTHORIZER_DATE_SETTLEMENT, tran_proxy.getSinkNodeDateSettlement());
            }
            if(tran_proxy.getTranType() != null)
            {
                struct_data.put(StructuredDataTags.TRAN_TYPE, tran_proxy.getTranType());
            }
            if(tran_proxy.getFromAccount() != null)
            {
                struct_data.put(StructuredDataTags.FROM_ACC, tran_proxy.getFromAccount());
            }
            if(tran_proxy.getToAccount() != null)
            {
                struct_data.put(StructuredDataTags.TO_ACC, tran_proxy.getToAccount());
            }            
            // The check is made on the stored admin request, so zero replacement amounts are added
            // only when that request had no field 95.
            if(!req_msg.isFieldSet(95))
            {
                ReplacementAmounts replace_amount = new ReplacementAmounts(0, 0, 0, 0);
                struct_data.put(StructuredDataTags.REPLACEMENT_AMOUNTS, replace_amount.toString());
            }
            
            struct_data.put(StructuredDataTags.CARD_TYPE, Constants._ELO_CARD_TYPE);
            // Marks the account IDs and card sequence number as sensitive.
            struct_data.setSensitive(StructuredDataTags.ACCOUNT_ID_1, true);
            struct_data.setSensitive(StructuredDataTags.ACCOUNT_ID_2, true);
            struct_data.setSensitive(StructuredDataTags.CARD_SEQ_NUM, true);
            
            if (struct_data.getTypeNames().hasMoreElements())
            {
                msg_to_tm.putStructuredData(struct_data);
            }
		}
    }
	
	/**
	 * This method derives the reversal message to remote from the admin message received from transaction manager
	 * @param msg_from_tm
	 * @return
	 */
	private Action sendReversalReqToRemote(AIntegrationDriverEnvironment node_application, Iso8583Post msg_from_tm) throws Exception
	{
		Iso8583Post msg_to_remote = new Iso8583Post();
		// A serialized copy keeps the sink node's message unchanged for storeAdminMsg below.
		msg_to_remote.fromMsg(msg_from_tm.toMsg());
		
		setMsgTypeToRemote(msg_from_tm, msg_to_remote);
	    constructProcessingCodeToRemote(msg_from_tm, msg_to_remote);
		constructAuthIDRspToRemote(msg_from_tm, msg_to_remote);
		// Each helper restores one value that constructStructuredDataToTranMgr saved in a tag, so
		// together they rebuild the fields the remote sent.
		constructOrigDataElemsToRemote(msg_from_tm, msg_to_remote);
		constructReplacementAmountsToRemote(msg_from_tm, msg_to_remote);
		constructExtendedTranTypeToRemote(msg_from_tm, msg_to_remote);
		constructFieldsFromAuthToRemote(node_application, msg_from_tm, msg_to_remote);
		// Stored before the action is returned, so the remote's 0410/0430 reply finds it and is
		// treated as a converted response.
		storeAdminMsg(msg_from_tm);
		return new Action(null, msg_to_remote, null, null);
	}

    private Iso8583Post constructReversalReqRspToRemote(Iso8583Post msg_from_tm, Iso8583Post orig_rev_msg, AIntegrationDriverEnvironment node_application) throws XBelvidor
    {
        Iso8583Post msg_to_remote = new Iso8583Post();
        msg_to_remote.fromMsg(msg_from_tm.toMsg());
        
        setMsgTypeToRemote(msg_from_tm, msg_to_remote);
        // Field 56 from the transaction manager's message is dropped from the remote response.
        msg_to_remote.clearField(56);
        
        // Fields 3, 95 and 90 come from the original reversal, so the remote sees its own values
        // instead of the 91/00/00 processing code used toward the transaction manager.
        msg_to_remote.copyFieldFrom(3, orig_rev_msg);
        msg_to_remote.copyFieldFrom(95, orig_rev_msg);
        msg_to_remote.copyFieldFrom(90, orig_rev_msg);
               
        constructFieldsFromOrigReqToRemote(msg_from_tm, msg_to_remote, node_application);
        return msg_to_remote;
    }
	
	private void constructFieldsFromOrigReqToRemote(Iso8583Post msg_from_tm, Iso8583Post msg_to_remote, AIntegrationDriverEnvironment node_application) throws XBelvidor 
	{
	    StructuredData struct_data= msg_from_tm.getStructuredData();
        ATranProxy tran_proxy= null;
	    String msg_type= msg_from_tm.getMessageType();
	    
	    String tran_proxy_key = msg_from_tm.getPrivField(2);
	    // For a 0630, private field 11, when present and cached, is used as the cache key in place
	    // of the switch key.
	    if ("0630".equals(msg_type) && msg_from_tm.isPrivFieldSet(11) && tran_proxy_hash.containsKey(msg_from_tm.getPrivField(11)))
	    {
	        tran_proxy_key = msg_from_tm.getPrivField(11);
	    }
	    try
	    {
	        tran_proxy= (ATranProxy)tran_proxy_hash.get(tran_proxy_key);
	    }
	    catch (Exception e)
	    {
	        tran_proxy = null;
	    }
        
        // With neither a structured data block nor a proxy, nothing is added.
        if (struct_data != null || tran_proxy != null)
        {
            String account_id_1= null;
            String account_id_2= null;
            String merchant_type= null;
            String card_seq_num= null;
            double amount_authorized= 0;   
            String date_settle = null;
            String replacement_amount = null;
            String tran_type = null;
            String from_acc = null;
            String to_acc = null;
            
            // Structured data is used only when it has ACCOUNT_ID_1, the tag set that
            // constructStructuredDataFromTranProxyToTranMgr writes; otherwise the proxy supplies
            // the values.
            if(struct_data != null && struct_data.get(StructuredDataTags.ACCOUNT_ID_1) != null)
            {
                account_id_1= struct_data.get(StructuredDataTags.ACCOUNT_ID_1);
                account_id_2= struct_data.get(StructuredDataTags.ACCOUNT_ID_2);
                merchant_type= struct_data.get(StructuredDataTags.MERCHANT_CATEGORY_CODE);
                card_seq_num= struct_data.get(StructuredDataTags.CARD_SEQ_NUM);
                amount_authorized= AmountFormat.toLong(struct_data.get(StructuredDataTags.AUTHORIZED_AMOUNT));
                date_settle = struct_data.get(StructuredDataTags.AUTHORIZER_DATE_SETTLEMENT);
                replacement_amount = struct_data.get(StructuredDataTags.REPLACEMENT_AMOUNTS);
                tran_type = struct_data.get(StructuredDataTags.TRAN_TYPE);   
                from_acc= struct_data.get(StructuredDataTags.FROM_ACC);
                to_acc= struct_data.get(StructuredDataTags.TO_ACC);
            }
            else if(tran_proxy != null)
            {
                //from tran proxy
                account_id_1= tran_proxy.getAccountId1();
                account_id_2= tran_proxy.getAccountId2();
                merchant_type= tran_proxy.getMerchantType();
                card_seq_num= tran_proxy.getCardSeqNr();
                amount_authorized = tran_proxy.getAmountTranApproved();
                date_settle = tran_proxy.getSinkNodeDateSettlement();
                tran_type= tran_proxy.getTranType();
                from_acc= tran_proxy.getFromAccount();
                to_acc= tran_proxy.getToAccount();
            }
            // Each field is filled only when the copied message lacks it, so values already in the
            // reply win.
            if(!msg_to_remote.isFieldSet(102) && account_id_1 != null)
            {
                msg_to_remote.putField(102, account_id_1);
            }
            if(!msg_to_remote.isFieldSet(103) && account_id_2 != null)
            {
                msg_to_remote.putField(103, account_id_2);
            }
            if(!msg_to_remote.isFieldSet(18) && merchant_type != null)
            {
                msg_to_remote.putField(18, merchant_type);
            }
            if(!msg_to_remote.isFieldSet(23) && card_seq_num != null)
            {
                msg_to_remote.putField(23, card_seq_num);
            }
            if(!msg_to_remote.isPrivFieldSet(20) && date_settle != null)
            {
                // The settlement date is resized to 8 characters with '0' padding.
                msg_to_remote.putPrivField(20, Pack.resize(date_settle, 8, '0', false));
            }
            if(amount_authorized != 0)
            {
                AdditionalAmounts add_amounts= msg_to_remote.getAdditionalAmounts();
                if(add_amounts == null)
                {
                    add_amounts= new AdditionalAmounts();
                }
                // A debit puts the approved amount against the from-account and a credit against
                // the to-account, both with amount type "53" and the currency from field 49; other
                // transaction types add nothing.
                if(Iso8583.TranType.isDebit(tran_type))
                {
                    AdditionalAmount add_amount= new AdditionalAmount(from_acc, "53", msg_to_remote.getField(49).toString(), amount_authorized);
                    add_amounts.addAdditionalAmount(add_amount);
                    msg_to_remote.putAdditionalAmounts(add_amounts);
                }
                else if(Iso8583.TranType.isCredit(tran_type))
                {
                    AdditionalAmount add_amount= new AdditionalAmount(to_acc, "53", msg_to_remote.getField(49).toString(), amount_authorized);
                    add_amounts.addAdditionalAmount(add_amount);
                    msg_to_remote.putAdditionalAmounts(add_amounts);
                }
                // Whenever an approved amount is added, field 23 is overwritten with card_seq_num,
                // even if the check above left it set.
                msg_to_remote.putField(23, card_seq_num);
            }
            // Field 95 is always set when missing, to the stored replacement amounts if any, else
            // ReplacementAmounts(0, 0, 0, 0).
            if(!msg_to_remote.isFieldSet(95) && replacement_amount != null)
            {
                msg_to_remote.putField(95, replacement_amount);
            }
            else if(!msg_to_remote.isFieldSet(95))
            {
                ReplacementAmounts replace_amount= new ReplacementAmounts(0, 0, 0, 0);
                msg_to_remote.putField(95, replace_amount.toString());
            }
        }
	}

    private void constructPosPINCaptureCodeToTranMgr(Iso8583Post msg_from_remote, Iso8583Post msg_to_tm) throws XBelvidor
	{
	    // Field 26 is taken from the cached original transaction only when the remote sent none.
	    if(!msg_from_remote.isFieldSet(26))
	    {
	        ATranProxy tran_proxy= (ATranProxy)tran_proxy_hash.get(msg_from_remote.getPrivField(2));
	        if(tran_proxy != null && tran_proxy.getPosPinCaptureCode() != null)
	        {
	            msg_to_tm.putField(26, tran_proxy.getPosPinCaptureCode());
	        }
	    }
	}

    private void constructProcessingCodeToTranMgr(Iso8583Post msg_from_remote, Iso8583Post msg_to_tm) throws XBelvidor
    {
        // Any processing code from remote is replaced with 91/00/00; a message without field 3
        // keeps none.
        if(msg_from_remote.isFieldSet(3))
        {
            ProcessingCode credit_proc_code= new ProcessingCode("91", "00", "00");
            msg_to_tm.putProcessingCode(credit_proc_code);
        }  
    }
    
 	private void constructSwitchKeyToTranMgr(Iso8583Post msg_from_remote, Iso8583Post msg_to_tm) throws XBelvidor
    {
        // The first character of the switch key becomes "R", e.g. "1234567" becomes "R234567", so
        // the key length is kept.
        String switch_key= Constants._NID_REV.concat(msg_from_remote.getPrivField(2).substring(1));
        msg_to_tm.putPrivField(2, switch_key);
    }
    
    private void constructNIDStructuredDataToTranMgr(Iso8583Post msg_from_remote, Iso8583Post msg_to_tm) throws XBelvidor
    {
        StructuredData struct_data = msg_from_remote.getStructuredData();
        if (struct_data == null)
        {
            struct_data= new StructuredData();
        }
        
        struct_data.put(StructuredDataTags.REV_MSG_TYPE, msg_from_remote.getMessageType());
        // NID_INITIATED marks the advice as generated here; processMessageFromTranmgrSinkNode
        // answers such advices itself.
        struct_data.put(StructuredDataTags.NID_INITIATED, "Y");
        
        if (struct_data.getTypeNames().hasMoreElements())
        {
            msg_to_tm.putStructuredData(struct_data);
        }
    }
    
	private void constructStructuredDataToTranMgr(Iso8583Post msg_from_remote, Iso8583Post msg_to_tm) throws XBelvidor
	{
		StructuredData struct_data = msg_from_remote.getStructuredData();
      		
	    if (struct_data == null)
        {
            struct_data= new StructuredData();
        }
	    
	    // REV_MSG_TYPE keeps the remote's reversal type and is the tag
	    // processMessageFromTranmgrSinkNode tests for.
	    struct_data.put(StructuredDataTags.REV_MSG_TYPE, msg_from_remote.getMessageType());
      		
   		// Each field present on the remote message is saved in a tag, to be restored by the
   		// ToRemote helpers if the message comes back through the sink node.
   		if (msg_from_remote.isFieldSet(3))
   		{
   		    struct_data.put(StructuredDataTags.TRAN_PROC_CODE, msg_from_remote.getProcessingCode().toString());
   		}
   		if (msg_from_remote.isFieldSet(38))
   		{
   		    struct_data.put(StructuredDataTags.REV_AUTH_ID_RESP, msg_from_remote.getField(38));
   		}
   		if (msg_from_remote.isPrivFieldSet(33))
   		{
   		    struct_data.put(StructuredDataTags.EXTENDED_TRAN_TYPE, msg_from_remote.getPrivField(33));
   		}
   		if (msg_from_remote.isFieldSet(90))
   		{
   		    struct_data.put(StructuredDataTags.ORIG_DATA_ELEMENTS, msg_from_remote.getField(90));
   		}
   		if (msg_from_remote.isFieldSet(95))
   		{
   		    struct_data.put(StructuredDataTags.REPLACEMENT_AMOUNTS, msg_from_remote.getField(95));
   		}
   		
		
		if (struct_data.getTypeNames().hasMoreElements())
		{
			msg_to_tm.putStructuredData(struct_data);
		}
	}
	
	private void constructProcessingCodeToRemote(Iso8583Post msg_from_tm, Iso8583Post msg_to_remote) throws Exception
	{
		StructuredData struct_data= msg_from_tm.getStructuredData();
		// Falls back to the message's own processing code when no TRAN_PROC_CODE tag exists.
		ProcessingCode proc_code = msg_from_tm.getProcessingCode();
		
		if(struct_data != null)
		{
			String processing_code = struct_data.get(StructuredDataTags.TRAN_PROC_CODE);
				
			if(processing_code != null){
				proc_code= new ProcessingCode(processing_code);
			} 
		}
		msg_to_remote.putProcessingCode(proc_code);
	}
	
	private ATranProxy getTranProxySinkNode(AIntegrationDriverEnvironment node_application, Iso8583Post msg) throws Exception
	{
	    ATranProxy tran_proxy= null;
	    
	    if(msg.isPrivFieldSet(11))
	    {
	        // Private field 11 is parsed as a transaction number; a value that is not a number
	        // throws, and the caller catches it and treats it as not found.
	        tran_proxy = TranExtract.getTran(Long.parseLong(msg.getPrivField(11)));
	        int msg_type= tran_proxy.getMsgType();
	        
	        // Transactions of types other than 0x0100, 0x0101, 0x0200 and 0x0201 are replaced by
	        // their previous transaction when one exists, e.g. a 0x0420 found here yields the
	        // request it reversed.
	        if(256 != msg_type && 257 != msg_type 
	           && 512 != msg_type && 513 != msg_type && tran_proxy != null)
	        {
	            ATranProxy auth_tran_proxy = TranExtract.getTran(tran_proxy.getTranNrPrev());
	            if (auth_tran_proxy != null)
	            {
	                tran_proxy = auth_tran_proxy;
	            }
	        }
	    }
	  
	    return tran_proxy;
	    
	}
	
    private ATranProxy getTranProxySrcNode(AIntegrationDriverEnvironment node_application, Iso8583Post msg) throws Exception
    {
        ATranProxy tran_proxy= null;
        
        if(msg.isPrivFieldSet(11))
        {
            // Unlike the sink-node lookup, the transaction is found by source node name and
            // private field 11 as a string.
            tran_proxy = TranExtract.getTran(node_application.getSourceNodeName(),msg.getPrivField(11));
            int msg_type= tran_proxy.getMsgType();
            
            if(256 != msg_type && 257 != msg_type 
               && 512 != msg_type && 513 != msg_type && tran_proxy != null)
            {
                ATranProxy auth_tran_proxy = TranExtract.getTran(tran_proxy.getTranNrPrev());
                if (auth_tran_proxy != null)
                {
                    tran_proxy = auth_tran_proxy;
                }
            }
        }
      
        return tran_proxy;
        
    }
	
	private void constructFieldsFromAuthToRemote(AIntegrationDriverEnvironment node_application, Iso8583Post msg_from_tm, Iso8583Post msg_to_remote) throws Exception
	{
	    ATranProxy tran_proxy= null;
	    
	    try
	    {
	        tran_proxy= getTranProxySinkNode(node_application, msg_from_tm);
	        
	        String switch_key= msg_from_tm.getPrivField(2); 
	        
	        if(tran_proxy != null)
	        {
	            // Cached under the switch key so isCardTypeElo and
	            // constructStructuredDataFromTranProxyToTranMgr find it when the remote's reply
	            // arrives.
	            tran_proxy_hash.put(switch_key, tran_proxy);
	        }
	    }
	    catch(Exception e)
	    {
	        tran_proxy= null;
	    }
        
	    if (tran_proxy != null ){
            
	        StructuredData struct_data= msg_from_tm.getStructuredData();
	        String repl_amounts= null;
	        
	        if(struct_data != null)
	        {
	            repl_amounts= struct_data.get(StructuredDataTags.REPLACEMENT_AMOUNTS);
	            // When replacement amounts are tagged, field 4 is set to the original requested
	            // amount as a 12-character string.
	            if(repl_amounts != null){
	                msg_to_remote.putField(4,AmountFormat.toString(tran_proxy.getAmountTranRequested(), 12));
	            }
	        }
	        if(!msg_to_remote.isFieldSet(18) && tran_proxy.getMerchantType() != null)
	        {
	            msg_to_remote.putField(18, tran_proxy.getMerchantType());
	        }
	        if(!msg_to_remote.isFieldSet(23) && tran_proxy.getCardSeqNr() != null)
	        {
	            msg_to_remote.putField(23, tran_proxy.getCardSeqNr());
	        }
	        
	        // The approved amount is added as an additional amount in the same way as in
	        // constructFieldsFromOrigReqToRemote.
	        double amount_authorized= tran_proxy.getAmountTranApproved();
	        if(amount_authorized != 0)
	        {
	            AdditionalAmounts add_amounts= msg_to_remote.getAdditionalAmounts();
                if(add_amounts == null)
                {
                    add_amounts= new AdditionalAmounts();
                }
                if(Iso8583.TranType.isDebit(tran_proxy.getTranType()))
                {
                    AdditionalAmount add_amount= new AdditionalAmount(tran_proxy.getFromAccount(), "53", msg_to_remote.getField(49).toString(), amount_authorized);
                    add_amounts.addAdditionalAmount(add_amount);
                    msg_to_remote.putAdditionalAmounts(add_amounts);
                }
                else if(Iso8583.TranType.isCredit(tran_proxy.getTranType()))
                {
                    AdditionalAmount add_amount= new AdditionalAmount(tran_proxy.getToAccount(), "53", msg_to_remote.getField(49).toString(), amount_authorized);
                    add_amounts.addAdditionalAmount(add_amount);
                    msg_to_remote.putAdditionalAmounts(add_amounts);
                }
                msg_to_remote.putAdditionalAmounts(add_amounts);
	        }
        }
	}
	
	/**
	 * Restores field 38 from the REV_AUTH_ID_RESP tag; without the tag, field 38 stays as copied.
	 */
	private void constructAuthIDRspToRemote(Iso8583Post msg_from_tm, Iso8583Post msg_to_remote) throws Exception
	{
		StructuredData struct_data= msg_from_tm.getStructuredData();
		
		if(struct_data != null)
		{
			String auth_id_rsp= struct_data.get(StructuredDataTags.REV_AUTH_ID_RESP);
			if(auth_id_rsp != null){
				msg_to_remote.putField(38, auth_id_rsp);
			} 
		}
	}
	
	/**
	 * Restores field 90 from the ORIG_DATA_ELEMENTS tag.
	 */
	private void constructOrigDataElemsToRemote(Iso8583Post msg_from_tm, Iso8583Post msg_to_remote) throws Exception
	{
		StructuredData struct_data= msg_from_tm.getStructuredData();
		
		if(struct_data != null)
		{
			String orig_data_elems= struct_data.get(StructuredDataTags.ORIG_DATA_ELEMENTS);
			if(orig_data_elems != null){
				msg_to_remote.putField(90, orig_data_elems);
			} 
		}
	}
	
	/**
	 * Restores field 95 from the REPLACEMENT_AMOUNTS tag.
	 */
	private void constructReplacementAmountsToRemote(Iso8583Post msg_from_tm, Iso8583Post msg_to_remote) throws Exception
	{
		StructuredData struct_data= msg_from_tm.getStructuredData();
		
		if(struct_data != null)
		{
			String repl_amounts= struct_data.get(StructuredDataTags.REPLACEMENT_AMOUNTS);
			if(repl_amounts != null){
				msg_to_remote.putField(95, repl_amounts);
			} 
		}
	}
	
	/**
	 * Restores private field 33, which constructAdminMessageToTranmgr cleared after saving it in
	 * the EXTENDED_TRAN_TYPE tag.
	 */
	private void constructExtendedTranTypeToRemote(Iso8583Post msg_from_tm, Iso8583Post msg_to_remote) throws Exception 
	{
		StructuredData struct_data= msg_from_tm.getStructuredData();
		
		if(struct_data != null)
		{
			String ext_tran_type= struct_data.get(StructuredDataTags.EXTENDED_TRAN_TYPE);
			if(ext_tran_type != null){
				msg_to_remote.putPrivField(33, ext_tran_type);
			} 
		}
	}

    private void setMsgTypeToTranmgr(Iso8583Post msg_from_remote, Iso8583Post msg_to_tm)
    {
	    String msg_type= msg_from_remote.getMessageType();
		
		// Maps 0400/0401 to 0x0600, 0420/0421 to 0x0620, 0410 to 0x0610 and 0430 to 0x0630; any
		// other type keeps the type it was copied with.
		if(isReversalRequest(msg_from_remote)){      
		    msg_to_tm.putMsgType(1536);
		}
		else if(isReversalAdvice(msg_from_remote)){
		    msg_to_tm.putMsgType(1568);
		}
		else if("0410".equals(msg_type)){
			 msg_to_tm.putMsgType(1552);
		}
		else if("0430".equals(msg_type)){
			 msg_to_tm.putMsgType(1584);
		}
    }
	
	private void setMsgTypeToRemote(Iso8583Post msg_from_tm, Iso8583Post msg_to_remote) throws XBelvidor
	{
		String msg_type= msg_from_tm.getMessageType();
		
		// 0610/0630 become 0x0410/0x0430, and 0600/0601 and 0620/0621 become 0x0400 and 0x0420;
		// other types keep the copied type.
		if("0610".equals(msg_type)){      
		    msg_to_remote.putMsgType(1040);
		}
		else if("0630".equals(msg_type)){
		    msg_to_remote.putMsgType(1072);
		}
		else if(isAdminRequest(msg_from_tm)){
			 msg_to_remote.putMsgType(1024);
		}
		else if(isAdminAdvice(msg_from_tm))
		{
		    msg_to_remote.putMsgType(1056);
		}
	}
	
	/**
	 * Repeat requests (0401) count the same as first ones; the other three type checks below
	 * follow the same pattern.
	 */
	private boolean isReversalRequest(Iso8583Post msg_from_remote)
	{
		String msg_type= msg_from_remote.getMessageType();
	
		if(!"0400".equals(msg_type) && !"0401".equals(msg_type))
		{
			return false;
		}
		return true;
	}
	
	private boolean isReversalAdvice(Iso8583Post msg_from_remote)
	{
		String msg_type= msg_from_remote.getMessageType();
	
		if(!"0420".equals(msg_type) && !"0421".equals(msg_type))
		{
			return false;
		}
		return true;
	}
	
	private boolean isAdminRequest(Iso8583Post msg_from_tm) throws XBelvidor
	{
		String msg_type= msg_from_tm.getMessageType();
	
		if(!"0600".equals(msg_type) && !"0601".equals(msg_type))
		{
			return false;
		}
		return true;
	}
	
	private boolean isAdminAdvice(Iso8583Post msg_from_tm) throws XBelvidor
	{
		String msg_type= msg_from_tm.getMessageType();
	
		if(!"0620".equals(msg_type) && !"0621".equals(msg_type))
		{
			return false;
		}
		return true;
	}
	
	/**
	 * Only the presence of the tag matters, not its value.
	 */
	private boolean isNIDInitiateStructDataTagPresent(Iso8583Post reversal_req_msg) throws Exception
	{
		StructuredData struct_data= reversal_req_msg.getStructuredData();
			
		if (struct_data != null)
		{
	        String nid_initiate= struct_data.get(StructuredDataTags.NID_INITIATED);
	        
	        if(nid_initiate != null)
	        {
	            return true;
	        }
		}
		return false;
	}
	
	/**
	 * Only the presence of the tag matters; the stored type is not read here.
	 */
	private boolean isRevMsgTagPresent(Iso8583Post msg) throws Exception
	{
		StructuredData struct_data= msg.getStructuredData();
			
		if (struct_data != null)
		{
	        String msg_type= struct_data.get(StructuredDataTags.REV_MSG_TYPE);
	        
	        if(msg_type != null)
	        {
	            return true;
	        }
		}
		return false;
	}
    
	private boolean isEloConvertedRspMsg(Iso8583Post msg_from_remote) throws XBelvidor
	{
	    String msg_type = msg_from_remote.getMessageType();
		Iso8583Post orig_admin_msg= getAdminMsgFromSnkHashTable(msg_from_remote);
		
		// With && binding tighter, the result is false when the type is neither 0410 nor 0430 or
		// when no admin message is stored under the switch key.
		if (!"0410".equals(msg_type) && !"0430".equals(msg_type) || orig_admin_msg == null)
		{
		    return false;
		}
		
		return true;
	}
	
	private void storeNIDGeneratedReversalMsg(Iso8583Post msg)
	{
	    // A second message with the same key replaces the first; this holds for all three store
	    // methods.
	    nid_reversal_msg_hash.put(msg.getPrivField(2), msg);
    }
	
	private void storeOriginalReversalMsg(Iso8583Post msg)
    {
        reversal_msg_hash.put(msg.getPrivField(2), msg);
    }
	
	private void storeAdminMsg(Iso8583Post msg)
	{
	    snk_adm_msg_hash.put(msg.getPrivField(2), msg);
	}
	
	private Iso8583Post getReversalMsgFromSrcHashtable(Iso8583Post msg_from_tm) throws XBelvidor
    {
	    Iso8583Post reversal_req_msg= null;

	    String switch_key= msg_from_tm.getPrivField(2);
	    // Returns null when the key is absent, which the caller takes to mean the 0430 is not a
	    // reply to a generated advice.
	    if(nid_reversal_msg_hash.containsKey(switch_key))
		{
            reversal_req_msg= (Iso8583Post)nid_reversal_msg_hash.get(switch_key);
		}   
        return reversal_req_msg;
    }
	
	private Iso8583Post getOrigReversalMsgFromHashtable(Iso8583Post msg_from_tm) throws XBelvidor
    {
        Iso8583Post reversal_req_msg= null;

        String switch_key= msg_from_tm.getPrivField(2);
        
        // Returns null when no reversal was stored under this switch key.
        if(reversal_msg_hash.containsKey(switch_key))
        {
            reversal_req_msg= (Iso8583Post)reversal_msg_hash.get(switch_key);
        }
        return reversal_req_msg;
    }
    
    private Iso8583Post getAdminMsgFromSnkHashTable(Iso8583Post msg_from_remote) throws XBelvidor
    {
    	Iso8583Post admin_msg= null;
    	
    	String switch_key= msg_from_remote.getPrivField(2);
    	// Returns null when no admin message was stored under this switch key.
    	if(snk_adm_msg_hash.containsKey(switch_key))
		{
            admin_msg= (Iso8583Post)snk_adm_msg_hash.get(switch_key);
		}  
        return admin_msg;
    }    

    private class Constants
    {
        private Constants() {};
        /**
         * Prefix that constructSwitchKeyToTranMgr puts in place of a switch key's first character.
         */
        private static final String _NID_REV= "R";                          //R is for Reversal
        private static final String _ELO_CARD_TYPE= "ELO";
    };
        
    /**
     * Each tag is written by one method and read back by another using the same constant, so both
     * sides change together when a value changes.
     */
    private class StructuredDataTags
    {
        private StructuredDataTags() {};
        private static final String TRAN_PROC_CODE= "BRNID:TranProcCode";
        private static final String EXTENDED_TRAN_TYPE= "BRNID:ExtTranTye";
        private static final String REV_AUTH_ID_RESP= "BRNID:AuthIDResp";
        private static final String NID_INITIATED= "BRNID:NIDInitiated";
        private static final String ORIG_DATA_ELEMENTS= "BRNID:OrigDataElements";
        private static final String REPLACEMENT_AMOUNTS= "BRNID:ReplacementAmounts";
        private static final String REV_MSG_TYPE= "BRNID:RevMsg";
        private static final String ACCOUNT_ID_1= "BRNID:AccountID1";
        private static final String ACCOUNT_ID_2= "BRNID:AccountID2";
        private static final String MERCHANT_CATEGORY_CODE= "BRNID:MerchantCategoryCode";
        private static final String CARD_SEQ_NUM= "BRNID:CardSeqNumer";
        private static final String AUTHORIZED_AMOUNT= "BRNID:AuthorizedAmount";
        private static final String AUTHORIZER_DATE_SETTLEMENT= "BRNID:AuthorizerDateSettlement";
        private static final String CARD_TYPE= "BRNID:CardType";
        private static final String TRAN_TYPE= "BRNID:TranType";
        private static final String FROM_ACC= "BRNID:FromAcc";
        private static final String TO_ACC= "BRNID:ToAcc";
    };
}
