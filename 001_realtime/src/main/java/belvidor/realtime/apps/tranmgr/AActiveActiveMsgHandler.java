package belvidor.realtime.apps.tranmgr;

import java.time.Instant;

import belvidor.realtime.sdk.activelink.ActiveLink;
import belvidor.realtime.sdk.activelink.ActiveLinkEvent;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.CardAcceptorContext;
import belvidor.realtime.sdk.eventrecorder.contexts.MessageContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ParticipantNameContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TerminalIdContext;
import belvidor.realtime.sdk.eventrecorder.contexts.TransactionContext;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrMessageFromActiveActivePartner;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrMessageSafToActiveActivePartner;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrMessageToActiveActivePartner;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrMessageToActiveActivePartnerTimeout;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrNoRequestCachedForActiveActive;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrReqToTranmgr;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrRspFromTranmgr;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrSafAbortToActiveActivePartner;
import belvidor.realtime.sdk.ipc.Inet;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.HashtableMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.util.TimedHashtable;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Base class for handlers of messages to and from the active/active partner, node advice, and other active/active related functions. Subclasses override the hooks they need.
 */
abstract class AActiveActiveMsgHandler
{
	public abstract int getHandledMsgType();

	/**
	 * Processes an incoming message from a source node. By default, returns false.
	 */
	public boolean processIncomingSourceNodeMsg( SourceNode source_node, TranmgrMsg msg_from_node ) throws Exception
	{
		return false;
	}

	/**
	 * Processes an outgoing source node message. By default, returns false.
	 */
	public boolean processOutgoingSourceNodeMsg( SourceNode source_node, Tran tran, TranmgrMsg msg_to_sink_node ) throws Exception
	{
		return false;
	}

	/**
	 * Processes an incoming message from a sink node. By default, returns false.
	 */
	public boolean processIncomingSinkNodeMsg( SinkNode sink_node, TranmgrMsg msg_from_node ) throws Exception
	{
		return false;
	}

	/**
	 * Processes an outgoing message to a sink node. By default, returns false.
	 */
	public boolean processOutgoingSinkNodeMsg( SinkNode sink_node, Tran tran, TranmgrMsg msg_to_node ) throws Exception
	{
		return false;
	}

	/**
	 * Processes a user event from the ActiveLink
	 */
	public boolean processActiveActiveUserEvent( ActiveLinkEvent.AActiveLinkUserEvent event ) throws Exception
	{
		return false;
	}

	/**
	 * <p>
	 * Clears fields 43-47 from the Tranmgr message and stores the message back in the active/active message.
	 * <p>
	 * This method is provided to do last minute changes to the message to be sent. This method can be overridden in order to make additional changes.
	 */
	public void processBeforeSendingRequest( ActiveActiveMessage active_active_msg ) throws Exception
	{
		// With no Tranmgr message there is nothing to strip, and the active/active message is sent
		// unchanged.
		Iso8583Post tranmgr_msg_to_aa_partner = active_active_msg.getTranmgrMessage();
		if( tranmgr_msg_to_aa_partner == null )
			return;

		// Clear fields 43-47 if they are set.
		if( tranmgr_msg_to_aa_partner.isPrivFieldSet( 43 ) )
			tranmgr_msg_to_aa_partner.clearPrivField( 43 );
		if( tranmgr_msg_to_aa_partner.isPrivFieldSet( 44 ) )
			tranmgr_msg_to_aa_partner.clearPrivField( 44 );
		if( tranmgr_msg_to_aa_partner.isPrivFieldSet( 45 ) )
			tranmgr_msg_to_aa_partner.clearPrivField( 45 );
		if( tranmgr_msg_to_aa_partner.isPrivFieldSet( 46 ) )
			tranmgr_msg_to_aa_partner.clearPrivField( 46 );
		if( tranmgr_msg_to_aa_partner.isPrivFieldSet( 47 ) )
			tranmgr_msg_to_aa_partner.clearPrivField( 47 );

		// Put the updated Tranmgr message back in the active/active message.
		active_active_msg.putTranmgrMessage( tranmgr_msg_to_aa_partner );
	}

	/**
	 * Sends the online request to the active/active partner after calling <code>processBeforeSendingRequest()</code>.
	 */
	public void sendOnlineRequest( ActiveActiveMessage active_active_msg, ActiveLink active_link ) throws Exception
	{
		// The hook runs before the send so overrides can change the message last; the store and
		// forward path below uses the same order.
		processBeforeSendingRequest( active_active_msg );

		active_link.sendOnlineRequest( active_active_msg );
	}

	/**
	 * Sends the store and forward request to the active/active partner after calling <code>processBeforeSendingRequest()</code>.
	 */
	public void sendStoreAndForwardRequest( ActiveActiveMessage active_active_msg, ActiveLink active_link ) throws Exception
	{
		processBeforeSendingRequest( active_active_msg );

		active_link.sendStoreAndForwardRequest( active_active_msg );
	}

	/**
	 * Creates an instance of an active/active message from the given data or msg. By default, this method returns the passed in <code>active_active_msg</code>.
	 */
	public ActiveActiveMessage newActiveActiveMsgFromPartner( byte[] active_active_msg_data, ActiveActiveMessage active_active_msg ) throws Exception
	{
		return active_active_msg;
	}

	/**
	 * Processes an online message received from the active/active partner. By default, this method does nothing.
	 */
	public void processActiveActiveOnlineMsgFromPartner( ActiveActiveMessage active_active_msg ) throws Exception
	{
	}

	/**
	 * Processes an incoming online response from an active active partner. By default, this method does nothing.
	 */
	public void processActiveActiveOnlineRspFromPartner( ActiveActiveMessage active_active_msg ) throws Exception
	{
	}

	/**
	 * Processes the timeout event for an active/active message that was sent to the partner. By default, this method does nothing.
	 */
	public void processActiveActiveOnlineMsgToPartnerTimeout( ActiveActiveMessage active_active_msg ) throws Exception
	{
	}

	/**
	 * Processes a store and forward message from the partner. By default, this method does nothing.
	 */
	public void processActiveActiveSafMsgFromPartner( ActiveActiveMessage active_active_msg ) throws Exception
	{
	}

	/**
	 * Processes a store and forward response from a partner. By default, this method does nothing.
	 */
	public void processActiveActiveSafRspFromPartner( ActiveActiveMessage active_active_msg ) throws Exception
	{
	}

	/**
	 * Called when a store and forward message to the active/active partner is aborted. By default, records a TranmgrSafAbortToActiveActivePartner event with the message number and switch key.
	 */
	public void processActiveActiveSafMsgToPartnerAbort( ActiveActiveMessage active_active_msg ) throws Exception
	{
		Iso8583Post msg = active_active_msg.getTranmgrMessage();
		// The active/active message type is the fallback for the event when it carries no Tranmgr
		// message; otherwise the Tranmgr message type replaces it.
		int tranmgr_msg_to_aa_partner_type = active_active_msg.getMsgType();

		// Kept as "<unknown>" only when no Tranmgr message is present; when one is present, field
		// 2 is used even if it is null.
		String switch_key = "<unknown>";
		if( msg != null )
		{
			switch_key = msg.getPrivField( 2 );

			tranmgr_msg_to_aa_partner_type = msg.getMsgType();
		}

		String message_nr = String.valueOf( active_active_msg.getMessageNr() );
		TranmgrSafAbortToActiveActivePartner event = new TranmgrSafAbortToActiveActivePartner( 
			new AContext[]
			{
				new ApplicationContext( App.getName() ),
				new MessageContext( tranmgr_msg_to_aa_partner_type ),
			},
			new String[]
			{
				message_nr + ", switch key " + switch_key,
			} );

		EventRecorder.recordEvent( event );
	}

	/**
	 * Called when node advice has completed for the given sink node, card acceptor ID and terminal ID. By default, this method does nothing.
	 */
	public void processNodeAdvCompleted( Node sink_node, String card_acceptor_id, String terminal_id ) {
	}

	/**
	 * Notification of node advice completion for the given transaction. By default, this method does nothing.
	 */
	public void processNotifyNodeAdvCompleted( Tran tran )
	{
	}

	/**
	 * Processes a store and forward message from the active/active partner that is redirected locally. Returns true if the message was handled. By default, returns false.
	 */

	public boolean processActiveActiveSafMsgLocalRedirect( ActiveActiveMessage active_active_msg ) throws Exception
	{
		return false;
	}

	/**
	 * 1000 ms * 60 * 60 * 24 = 86,400,000 ms, one day; this still fits in an int before the cast
	 * to long.
	 */
	protected static final int CACHE_TIMEOUT = 1000 * 60 * 60 * 24; // 24 hours
	/**
	 * One cache per handler instance, since the field is not static.
	 */
	protected TimedHashtable aa_msg_details_cache = new TimedHashtable( ( long ) CACHE_TIMEOUT );

	// Keys of the originating servers in the active/active data.
	public static final String TM_ORIGINATING_SERVER = "TM:OriginatingServer";
	public static final String POSTCARD_ORIGINATING_SERVER = "PostCard:OriginatingServer";

	public static void setTranmgrMsgTMOriginatingServer( TranmgrMsg tranmgr_msg ) throws XBelvidor
	{
		setTranmgrMsgOriginatingServer( tranmgr_msg, TM_ORIGINATING_SERVER );
	}

	public static void setTranmgrMsgPostCardOriginatingServer( TranmgrMsg tranmgr_msg ) throws XBelvidor
	{
		setTranmgrMsgOriginatingServer( tranmgr_msg, POSTCARD_ORIGINATING_SERVER );
	}

	/**
	 * Removes the TM originating server from the TranmgrMsg.
	 */
	public static void clearTranmgrMsgTMOriginatingServer( TranmgrMsg tranmgr_msg ) throws XBelvidor
	{
		// Every exception from reading or rewriting the structured data is swallowed, so callers
		// never see a failure from this method even though it declares XBelvidor; on failure the
		// message is left as far as the steps got.
		try
		{
			StructuredData structured_data = tranmgr_msg.getStructuredData();
			if( structured_data == null )
				return;

			HashtableMessage active_active_data = structured_data.getActiveActiveData();
			if( active_active_data == null )
				return;

			// Remove TM originating server
			active_active_data.remove( TM_ORIGINATING_SERVER );

			// Either write merged list to field 22 or clear field 22
			if( active_active_data.isEmpty() )
			{
				structured_data.remove( "Belvidor:ActiveActiveData" );
			}
			else
			{
				structured_data.putActiveActiveData( active_active_data );
			}

			// Field 22 is cleared rather than written back empty once no structured data remains,
			// so an emptied message has no field 22 at all.
			if( structured_data.isEmpty() )
			{
				tranmgr_msg.clearPrivField( 22 );
			}
			else
			{
				tranmgr_msg.putStructuredData( structured_data );
			}
		}
		catch( Exception e )
		{
		}
	}

	/**
	 * Unlike clearTranmgrMsgTMOriginatingServer, this removes both the TM and PostCard originating
	 * servers and lets exceptions from the structured data propagate to the caller.
	 */
	public static void clearTranmgrMsgOriginatingServer( TranmgrMsg tranmgr_msg ) throws XBelvidor
	{
		StructuredData structured_data = tranmgr_msg.getStructuredData();
		if( structured_data == null )
			return;

		HashtableMessage active_active_data = structured_data.getActiveActiveData();
		if( active_active_data == null )
			return;

		// Remove originating servers
		active_active_data.remove( TM_ORIGINATING_SERVER );
		active_active_data.remove( POSTCARD_ORIGINATING_SERVER );

		// Either write merged list to field 22 or clear field 22
		if( active_active_data.isEmpty() )
		{
			structured_data.remove( "Belvidor:ActiveActiveData" );
		}
		else
		{
			structured_data.putActiveActiveData( active_active_data );
		}

		// Same rule as above: an empty structured data clears field 22 instead of writing an empty
		// value.
		if( structured_data.isEmpty() )
		{
			tranmgr_msg.clearPrivField( 22 );
		}
		else
		{
			tranmgr_msg.putStructuredData( structured_data );
		}
	}

	/**
	 * Returns a unique key containing the node name and switch key
	 */
	protected static String getUniqueKey( Node node, String switch_key )
	{
		// For a node named "N1" and switch key "123", the key is "N1:123"; a null switch key
		// becomes "N1:null".
		return node.getNodeName() + ":" + switch_key;
	}

	/**
	 * Records the TranmgrMessageToActiveActivePartner event.
	 */
	protected static void recordTranmgrMsgToActiveActivePartner( Node node, Tran tran, TranmgrMsg tranmgr_msg, String server_details ) throws XBelvidor
	{
		// Get the participant name using the participant Id from the node.
		String participant_name = Config.participant_config_manager.getParticipantName( node.getParticipantId() );

		AEventRecord event_record = new TranmgrMessageToActiveActivePartner( 
			new AContext[]
			{
				new ApplicationContext( App.getName() ),
				new MessageContext( tranmgr_msg.getMsgType() ),
				node.getAsContext(),
				new ParticipantNameContext( participant_name, node.getParticipantId() )
			},
			new Object[]
			{
				tranmgr_msg, server_details
			} );

		event_record.setData( tranmgr_msg.getBinaryEventData() );

		// Add Terminal Id Context to EventRecord object
		String term_id = tranmgr_msg.getField( 41 );
		TerminalIdContext.initEventRecordContext( event_record, term_id, participant_name );

		// Add Card Acceptor Id Context to EventRecord object
		String card_acceptor_id = tranmgr_msg.getField( 42 );
		CardAcceptorContext.initEventRecordContext( event_record, card_acceptor_id, participant_name );

		// Add Transaction Context to EventRecord object
		if( tran != null && tran.db != null )
		{
			event_record.addContext( new TransactionContext( tran.db ) );
		}

		EventRecorder.recordEvent( event_record );
	}

	/**
	 * Records the TranmgrMessageSafToActiveActivePartner event.
	 */
	protected static void recordTranmgrMsgSafToActiveActivePartner( Node node, Tran tran, Iso8583Post tranmgr_msg, String server_details ) throws XBelvidor
	{
		// Get the participant name using the participant Id from the node.
		String participant_name = Config.participant_config_manager.getParticipantName( node.getParticipantId() );

		AEventRecord event_record = new TranmgrMessageSafToActiveActivePartner( 
			new AContext[]
			{
				new ApplicationContext( App.getName() ),
				new MessageContext( tranmgr_msg.getMsgType() ),
				node.getAsContext(),
				new ParticipantNameContext( participant_name, node.getParticipantId() )
			},
			new Object[]
			{
				tranmgr_msg, server_details
			} );

		event_record.setData( tranmgr_msg.getBinaryEventData() );

		// Add Terminal Id Context to EventRecord object
		String term_id = tranmgr_msg.getField( 41 );
		TerminalIdContext.initEventRecordContext( event_record, term_id, participant_name );

		// Add Card Acceptor Id Context to EventRecord object
		String card_acceptor_id = tranmgr_msg.getField( 42 );
		CardAcceptorContext.initEventRecordContext( event_record, card_acceptor_id, participant_name );

		// Add Transaction Context to EventRecord object
		if( tran != null && tran.db != null )
		{
			event_record.addContext( new TransactionContext( tran.db ) );
		}

		EventRecorder.recordEvent( event_record );
	}

	/**
	 * Records the TranmgrMessageFromActiveActivePartner event.
	 */
	protected static void recordTranmgrMsgFromActiveActivePartner( Node node, TranmgrMsg tranmgr_msg, String server_details ) throws XBelvidor
	{
		// Get the participant name using the participant Id from the node.
		String participant_name = Config.participant_config_manager.getParticipantName( node.getParticipantId() );

		AEventRecord event_record = new TranmgrMessageFromActiveActivePartner( 
			new AContext[]
			{
				new ApplicationContext( App.getName() ),
				new MessageContext( tranmgr_msg.getMsgType() ),
				node.getAsContext(),
				new ParticipantNameContext( participant_name, node.getParticipantId() )
			},
			new Object[]
			{
				tranmgr_msg, server_details
			} );

		event_record.setData( tranmgr_msg.getBinaryEventData() );

		// Add Terminal Id Context to EventRecord object
		String term_id = tranmgr_msg.getField( 41 );
		TerminalIdContext.initEventRecordContext( event_record, term_id, participant_name );

		// Add Card Acceptor Id Context to EventRecord object
		String card_acceptor_id = tranmgr_msg.getField( 42 );
		CardAcceptorContext.initEventRecordContext( event_record, card_acceptor_id, participant_name );

		EventRecorder.recordEvent( event_record );
	}

	/**
	 * Records the TranmgrMessageToActiveActivePartnerTimeout event.
	 */
	protected static void recordTranmgrMsgToActiveActivePartnerTimeout( Node node, TranmgrMsg tranmgr_msg, String server_detils ) throws XBelvidor
	{
		// Get the participant name using the participant Id from the node.
		String participant_name = Config.participant_config_manager.getParticipantName( node.getParticipantId() );

		AEventRecord event_record = new TranmgrMessageToActiveActivePartnerTimeout( 
			new AContext[]
			{
				new ApplicationContext( App.getName() ),
				new MessageContext( tranmgr_msg.getMsgType() ),
				node.getAsContext(),
				new ParticipantNameContext( participant_name, node.getParticipantId() )
			},
			new Object[]
			{
				tranmgr_msg, server_detils
			} );

		event_record.setData( tranmgr_msg.getBinaryEventData() );

		// Add Terminal Id Context to EventRecord object
		String term_id = tranmgr_msg.getField( 41 );
		TerminalIdContext.initEventRecordContext( event_record, term_id, participant_name );

		// Add Card Acceptor Id Context to EventRecord object
		String card_acceptor_id = tranmgr_msg.getField( 42 );
		CardAcceptorContext.initEventRecordContext( event_record, card_acceptor_id, participant_name );

		EventRecorder.recordEvent( event_record );
	}

	/**
	 * Records the TranmgrNoRequestCachedForActiveActive event.
	 */
	protected static void recordTranmgrNoRequestCachedForActiveActive( Node node, TranmgrMsg tranmgr_msg ) throws XBelvidor
	{
		AEventRecord event_record = new TranmgrNoRequestCachedForActiveActive( 
			new AContext[]
			{
				new ApplicationContext( App.getName() ),
				new MessageContext( tranmgr_msg.getMsgType() ),
				node.getAsContext()
			} );

		// This event carries no participant name context in its constructor, but the name is still
		// looked up for the terminal and card acceptor contexts.
		String participant_name = Config.participant_config_manager.getParticipantName( node.getParticipantId() );

		// Add Terminal Id Context to EventRecord object
		String term_id = tranmgr_msg.getField( 41 );
		TerminalIdContext.initEventRecordContext( event_record, term_id, participant_name );

		// Add Card Acceptor Id Context to EventRecord object
		String card_acceptor_id = tranmgr_msg.getField( 42 );
		CardAcceptorContext.initEventRecordContext( event_record, card_acceptor_id, participant_name );

		EventRecorder.recordEvent( event_record );
	}

	/**
	 * Records the TranmgrReqToTranmgr event.
	 */
	protected static void recordTranmgrReqToTranmgr( Node node, TranmgrMsg tranmgr_msg ) throws XBelvidor
	{
		// Get the participant name using the participant Id from the node.
		String participant_name = Config.participant_config_manager.getParticipantName( node.getParticipantId() );

		AEventRecord event_record = new TranmgrReqToTranmgr( 
			new AContext[]
			{
				new ApplicationContext( App.getName() ),
				new MessageContext( tranmgr_msg.getMsgType() ),
				node.getAsContext(),
				new ParticipantNameContext( participant_name, node.getParticipantId() )
			},
			new Object[]
			{
				tranmgr_msg
			} );

		event_record.setData( tranmgr_msg.getBinaryEventData() );

		// Add Terminal Id Context to EventRecord object
		String term_id = tranmgr_msg.getField( 41 );
		TerminalIdContext.initEventRecordContext( event_record, term_id, participant_name );

		// Add Card Acceptor Id Context to EventRecord object
		String card_acceptor_id = tranmgr_msg.getField( 42 );
		CardAcceptorContext.initEventRecordContext( event_record, card_acceptor_id, participant_name );

		EventRecorder.recordEvent( event_record );
	}

	/**
	 * Records the TranmgrRspFromTranmgr event.
	 */
	protected static void recordTranmgrRspFromTranmgr( Node node, Tran tran, TranmgrMsg tranmgr_msg ) throws XBelvidor
	{
		// Get the participant name using the participant Id from the node.
		String participant_name = Config.participant_config_manager.getParticipantName( node.getParticipantId() );

		AEventRecord event_record = new TranmgrRspFromTranmgr( 
			new AContext[]
			{
				new ApplicationContext( App.getName() ),
				new MessageContext( tranmgr_msg.getMsgType() ),
				node.getAsContext(),
				new ParticipantNameContext( participant_name, node.getParticipantId() )
			},
			new Object[]
			{
				tranmgr_msg
			} );

		event_record.setData( tranmgr_msg.getBinaryEventData() );

		// Add Terminal Id Context to EventRecord object
		String term_id = tranmgr_msg.getField( 41 );
		TerminalIdContext.initEventRecordContext( event_record, term_id, participant_name );

		// Add Card Acceptor Id Context to EventRecord object
		String card_acceptor_id = tranmgr_msg.getField( 42 );
		CardAcceptorContext.initEventRecordContext( event_record, card_acceptor_id, participant_name );

		// Add Transaction Context to EventRecord object
		if( tran != null && tran.db != null )
		{
			event_record.addContext( new TransactionContext( tran.db ) );
		}

		EventRecorder.recordEvent( event_record );
	}

	/**
	 * Returns a SourceNode from field 7
	 */
	protected static SourceNode getSourceNodeFromActiveActiveMsg( ActiveActiveMessage active_active_msg ) throws XBelvidor
	{
		String node_name = active_active_msg.getField( 7 );
		if( node_name == null )
			throw new XSoftwareFailure( "Active/active message does not contain a source node name in field 7." );

		SourceNode source_node = Config.source_node_mgr.get( node_name );
		if( source_node == null )
			throw new XSoftwareFailure( "Active/active message contains a source node name in field 7 that points to a non-existent source node." );

		return source_node;
	}

	/**
	 * Returns a SinkNode from field 7
	 */
	protected static SinkNode getSinkNodeFromActiveActiveMsg( ActiveActiveMessage active_active_msg ) throws XBelvidor
	{
		String node_name = active_active_msg.getField( 7 );
		if( node_name == null )
			throw new XSoftwareFailure( "Active/active message does not contain a sink node name in field 7." );

		SinkNode sink_node = Config.sink_node_mgr.get( node_name );
		if( sink_node == null )
			throw new XSoftwareFailure( "Active/active message contains a sink node name in field 7 that points to a non-existent sink node." );

		return sink_node;
	}

	/**
	 * Returns a Node (SourceNode or SinkNode) from field 7
	 */
	protected static Node getNodeFromActiveActiveMsg( ActiveActiveMessage active_active_msg ) throws XBelvidor
	{
		String node_name = active_active_msg.getField( 7 );
		if( node_name == null )
			throw new XSoftwareFailure( "Active/active message does not contain a node name in field 7." );

		// Source nodes are looked up first, so a name configured as both a source and a sink node
		// resolves to the source node.
		SourceNode source_node = Config.source_node_mgr.get( node_name );
		if( source_node != null )
			return source_node;

		SinkNode sink_node = Config.sink_node_mgr.get( node_name );
		if( sink_node != null )
			return sink_node;

		// Field 7 naming no configured node fails the same way as a missing field 7.
		throw new XSoftwareFailure( "Active/active message contains a node name in field 7 that points to a non-existent node." );
	}

	protected static TranmgrMsg getTranmgrMsgFromActiveActiveMsg( ActiveActiveMessage active_active_msg, Node node, boolean is_request ) throws XBelvidor
	{
		String tranmgr_msg_data = active_active_msg.getField( 9 );
		if( tranmgr_msg_data == null )
			throw new XSoftwareFailure( "Active/active message does not contain a Transaction Manager message in field 9." );

		// Field 9 holds the Tranmgr message in a transformed string form; it is turned back into
		// bytes before parsing against the given node.
		byte[] data = Transform.getData( tranmgr_msg_data );

		TranmgrMsg tranmgr_msg = new TranmgrMsg();
		tranmgr_msg.fromMsg( data, node );

		// The parsed message type must match the expected direction, so a response cannot be
		// handled as a request or the reverse; a mismatch throws rather than returning null.
		if( is_request )
		{
			if( !Iso8583.MsgType.isRequest( tranmgr_msg.getMsgType() ) )
				throw new XSoftwareFailure( "Active/active message contains a Transaction Manager message in field 9 that is not a request message." );
		}
		else
		{
			if( !Iso8583.MsgType.isResponse( tranmgr_msg.getMsgType() ) )
				throw new XSoftwareFailure( "Active/active message contains a Transaction Manager message in field 9 that is not a response message." );
		}

		return tranmgr_msg;
	}

	/**
	 * Returns a description of the priority in field 6, or "default" if it is not set.
	 */
	protected String getLinkSeqNrDesc( ActiveActiveMessage msg )
	{
		try
		{
			// Field 6 is expected to be numeric; a non-numeric value is wrapped in
			// XSoftwareFailure instead of being shown as it is.
			String value = msg.getField( 6 );
			if( value == null )
			{
				return "default";
			}
			else
			{
				// For field 6 holding "05" the description is "(priority 5)", since the value goes
				// through parseInt.
				return "(priority " + Integer.parseInt( value ) + ")";
			}
		}
		catch( Exception e )
		{
			throw new XSoftwareFailure( e );
		}
	}

	/**
	 * Set the active/active information on the Transaction Manager message. If 'is_active_active' is true, the 'Active/Active' tag will be added, else it will be removed.
	 */
	protected static void setTranmgrMsgActiveActiveStatus( TranmgrMsg msg, boolean is_active_active ) throws XBelvidor
	{
		StructuredData structured_data = msg.getStructuredData();
		if( structured_data == null )
		{
			// Nothing to remove when there is no structured data and the tag is not wanted, so the
			// message is left untouched instead of getting a new empty structured data.
			if( !is_active_active )
				return;

			structured_data = new StructuredData();
		}

		if( is_active_active )
		{
			structured_data.setActiveActiveMessage();
		}
		else
		{
			structured_data.remove( "Belvidor:ActiveActive" );
		}

		// A message that had no structured data and is being marked not active/active returns
		// early above, so field 22 is only ever cleared here when removing the tag left it empty.
		if( structured_data.isEmpty() )
		{
			msg.clearPrivField( 22 );
		}
		else
		{
			msg.putStructuredData( structured_data );
		}
	}

	/**
	 * Creates the structured data and active/active data when absent, and overwrites any earlier
	 * value under the same key with this host's name, so repeated calls keep one entry per server
	 * type.
	 */
	private static void setTranmgrMsgOriginatingServer( TranmgrMsg tranmgr_msg, String server_type ) throws XBelvidor
	{
		StructuredData structured_data = tranmgr_msg.getStructuredData();
		if( structured_data == null )
		{
			structured_data = new StructuredData();
		}

		HashtableMessage active_active_data = structured_data.getActiveActiveData();
		if( active_active_data == null )
		{
			active_active_data = new HashtableMessage();
		}

		// Add the local server which originated the transaction
		active_active_data.put( server_type, Inet.getLocalHostName() );
		structured_data.putActiveActiveData( active_active_data );
		tranmgr_msg.putStructuredData( structured_data );
	}

	/**
	 * Base class for all node/recon entity related events.
	 */
	public static class NodeReconEntityEvent extends ActiveLinkEvent.AActiveLinkUserEvent
	{
		public String sink_node = null;
		public String card_acceptor_id = null;
		public String terminal_id = null;

		public NodeReconEntityEvent( String owner, String sink_node, String card_acceptor_id, String terminal_id )
		{
			super( owner );
			this.sink_node = sink_node;
			this.card_acceptor_id = card_acceptor_id;
			this.terminal_id = terminal_id;
		}
	}

	/**
	 * Event for an added node/recon entity, with its recon ID and settlement date and time.
	 */
	public static class NodeReconEntityAddEvent extends NodeReconEntityEvent
	{
		public String recon_id = null;
		public Instant settlement_date_time = null;

		public NodeReconEntityAddEvent( String owner, String sink_node, String card_acceptor_id, String terminal_id, String recon_id, Instant settlement_date_time )
		{
			super( owner, sink_node, card_acceptor_id, terminal_id );

			this.recon_id = recon_id;
			this.settlement_date_time = settlement_date_time;
		}
	}

	/**
	 * Event for a removed node/recon entity.
	 */
	public static class NodeReconEntityDeleteEvent extends NodeReconEntityEvent
	{
		public NodeReconEntityDeleteEvent( String owner, String sink_node, String card_acceptor_id, String terminal_id )
		{
			super( owner, sink_node, card_acceptor_id, terminal_id );
		}
	}

	/**
	 * Event for a dynamically added node/recon entity, with its recon ID and settlement date and time.
	 */

	public static class NodeReconEntityDynamicAddEvent extends NodeReconEntityEvent
	{
		public String recon_id = null;
		public Instant settlement_date_time = null;

		public NodeReconEntityDynamicAddEvent( String owner, String sink_node, String card_acceptor_id, String terminal_id, String recon_id, Instant settlement_date_time )
		{
			super( owner, sink_node, card_acceptor_id, terminal_id );

			this.recon_id = recon_id;
			this.settlement_date_time = settlement_date_time;
		}
	}
}
