package belvidor.realtime.visabase12.hashtablestate;

import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.node.AActiveActiveMsgHandler;
import belvidor.realtime.sdk.node.AInterchangeDriverEnvironment;
import belvidor.realtime.sdk.node.Action;
import belvidor.realtime.sdk.node.NodeDriverEnvAdapter;
import belvidor.realtime.visabase12.VisaBase12;

/**
 * Applies received sync messages to the hashtable manager. Online messages are answered with a
 * response, while store and forward messages are not.
 */
public class ActiveActiveHashtableSyncMsgHandler extends AActiveActiveMsgHandler
{
	/**
	 * This stays null when the no-argument constructor is used. In that case received messages are
	 * acknowledged but not applied.
	 */
	AHashtableManager hashtable_manager = null;
	
    public ActiveActiveHashtableSyncMsgHandler()
    {
        // The environment adapter is built with a null interchange.
        super(new VisaBase12(), new NodeDriverEnvAdapter((AInterchangeDriverEnvironment) null));
    }

	/**
	 * Constructs a ActiveActiveHashtableSyncMsgHandler instance.
	 *
	 * @param node_driver the node driver to whom messages are delivered.
	 * @param node_driver_env the environment for communicating with the interchange and switch.
	 * @param htm the hashtable manager that applies the received operations.
	 */
	public ActiveActiveHashtableSyncMsgHandler(
	    Object node_driver,
		NodeDriverEnvAdapter node_driver_env,
		AHashtableManager htm)
	{
		super(node_driver, node_driver_env);
		hashtable_manager = htm;
	}
	
    /**
     * Return a new ActiveActiveHashtableSync message.
     */
    public ActiveActiveMessage newActiveActiveMsgFromPartner(
        byte[]  msg_data,
        ActiveActiveMessage  msg)
        throws Exception
    {
        ActiveActiveHashtableSyncMsg hash_sync_msg = new ActiveActiveHashtableSyncMsg();
        // The incoming msg argument is not used. The raw bytes are always parsed with this message
        // type's formatters.
        hash_sync_msg.fromMsg(msg_data);
        return hash_sync_msg;
	}

    /**
     * Handles a ActiveActiveHashtableSync message from the Partner Interchange.
     *
     * @param msg The ActiveActiveHashtableSync message from the visabase12 interchange
     * @return Action to take.
     */
    public Action processActiveActiveSafMsgFromPartner(ActiveActiveMessage msg)
        throws Exception
    {
    	if(hashtable_manager != null)
    	{
	    	// This cast throws ClassCastException if a message of another type reaches this
	    	// handler.
	    	ActiveActiveHashtableSyncMsg aa_msg = (ActiveActiveHashtableSyncMsg) msg;
	    	hashtable_manager.syncHashtableOperationsFromPartner(aa_msg);
    	}
		return new Action();
    }
    
    /**
     * Handles a Active Active Online Msg from the Partner Interchange.
     *
     * @param msg The ActiveActiveHashtableSync message from the visabase12 interchange
     * @return Action to take.
     */
    public Action processActiveActiveOnlineMsgFromPartner(ActiveActiveMessage msg)
        throws Exception
    {
    	if(hashtable_manager != null)
    	{
	    	ActiveActiveHashtableSyncMsg aa_msg = (ActiveActiveHashtableSyncMsg) msg;
	    	hashtable_manager.syncHashtableOperationsFromPartner(aa_msg);
    	}
		Action a = new Action();
        // The response copies fields 1, 5 and 7 from the request and is sent back even when no
        // manager is set.
        ActiveActiveHashtableSyncMsg rsp = new ActiveActiveHashtableSyncMsg();
        rsp.copyFieldFrom(1, msg);
        rsp.copyFieldFrom(5, msg);
        rsp.copyFieldFrom(7, msg);
        rsp.setResponseStatus(true);
		
		a.putMsgToActiveActivePartner(rsp);
        return a;
    }

    /**
     * Handles a ActiveActiveHashtableSync Response from the Partner Interchange.
     *
     * @param msg The ActiveActiveHashtableSync message from the visabase12 interchange
     * @return Action to take.
     */
    public Action processActiveActiveOnlineRspFromPartner(ActiveActiveMessage msg)
        throws Exception
    {
        // Nothing is resent on timeout or send failure. Operations in such a message are lost,
        // because the send side clears its lists after sending.
        return new Action();
    }


    /**
     * This method is called when an online message could not be sent to the
     * visabase12 partner interchange.
     *
     * @param msg The ActiveActiveHashtableSync message that could not be sent.
     * @return Action to take.
     */
    public Action handleActiveActiveFailureSendingOnlineMsgToPartner(ActiveActiveMessage msg)
        throws Exception
    {
         return new Action();
    }


    /**
     * This method is called when the interchange has sent a ActiveActiveHashtableSync message
     * to the visabase12 partner interchange, but no response was received.
     *
     * @param msg The ActiveActiveHashtableSync message that received the timeout.
     * @return Action to take.
     */
     public Action processActiveActiveOnlineMsgToPartnerTimeout(ActiveActiveMessage msg)
        throws Exception
    {
         return new Action();
    }
}
