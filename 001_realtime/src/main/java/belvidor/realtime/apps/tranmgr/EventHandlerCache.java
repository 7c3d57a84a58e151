/*
 * Creates one instance of each transaction-manager event handler and picks the handler for an
 * incoming ISO 8583 message type or for a timed-out request. The constructor builds the plain
 * handlers, files the external-processing response and timeout handlers in two maps keyed by
 * processing type, wraps selected handlers in adapters, and only then attaches external-processing
 * helpers to the handlers that use them. Each lookup first asks whether the node is an external
 * processing node; if it is, the message type is checked against that processing type's allowed
 * set and the per-type handler is returned, otherwise a switch on the message type chooses the
 * handler. The nested adapter classes give callers one set of method signatures over request,
 * advice, timeout and response handlers by forwarding each call to the wrapped handler.
 */
package belvidor.realtime.apps.tranmgr;

import java.util.HashMap;
import java.util.Map;

import belvidor.realtime.apps.tranmgr.SinkNode.EExternalProcessingType;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Every field is assigned exactly once, in the constructor, and the getters hand back those same
 * objects, so each handler is one shared instance used for every message routed to it for as long
 * as this cache lives.
 */
class EventHandlerCache
{
	// event handlers for each message that tranmgr can receive
	EventHandlerAuthReq															event_handler_auth_req;
	/**
	 * Built after the transaction request response handler because its constructor takes that
	 * handler; built earlier, it would be handed a null field.
	 */
	EventHandlerAuthReqRsp 												event_handler_auth_req_rsp;
	EventHandlerAuthAdv 												event_handler_auth_adv;
	EventHandlerAuthAdvRsp 												event_handler_auth_adv_rsp;
	EventHandlerTranReq																event_handler_tran_req;
	EventHandlerTranReqRsp 												event_handler_tran_req_rsp;
	EventHandlerTranAdv 											event_handler_tran_adv;
	EventHandlerTranAdvRsp 												event_handler_tran_adv_rsp;
	EventHandlerTranCmp																event_handler_tran_cmp;
	EventHandlerTranCmpRsp 												event_handler_tran_cmp_rsp;
	EventHandlerRevReq															event_handler_rev_req;
	EventHandlerRevReqRsp 												event_handler_rev_req_rsp;
	EventHandlerRevAdv 												event_handler_rev_adv;
	EventHandlerRevAdvRsp 												event_handler_rev_adv_rsp;
	EventHandlerAcquirerFileUpdateReq						event_handler_acquirer_file_update_req;
	EventHandlerAcquirerFileUpdateReqRsp 				event_handler_acquirer_file_update_req_rsp;
	EventHandlerAcquirerFileUpdateAdvice 				event_handler_acquirer_file_update_advice;
	EventHandlerAcquirerFileUpdateAdviceRsp			event_handler_acquirer_file_update_advice_rsp;
	EventHandlerIssuerFileUpdateAdvice 					event_handler_issuer_file_update_advice;
	EventHandlerIssuerFileUpdateAdviceRsp				event_handler_issuer_file_update_advice_rsp;
	EventHandlerAcquirerReconReq														event_handler_acquirer_recon_req;
	EventHandlerAcquirerReconAdv														event_handler_acquirer_recon_adv;
	EventHandlerAcquirerReconAdvRsp										event_handler_acquirer_recon_adv_rsp;
	EventHandlerAdminReq															event_handler_admin_req;
	/**
	 * Named without "req", but it holds the administrative request response handler that
	 * getEventHandlerAdminReqRsp returns and that message type 0x610 routes to.
	 */
	EventHandlerAdminReqRsp 									 		event_handler_admin_rsp;
	EventHandlerAdminAdv																event_handler_admin_adv;
	EventHandlerAdminAdvRsp 													event_handler_admin_adv_rsp;
  EventHandlerNetworkManagementReq	event_handler_network_management_req;
	EventHandlerNetworkManagementReqRsp	event_handler_network_management_req_rsp;
	/**
	 * Shared by the five message types 0x9130, 0x9230, 0x9330, 0x9430 and 0x9630 in
	 * getEventHandlerForMessage.
	 */
	EventHandlerNotifyRsp																							event_handler_notify_rsp;
	
	// timeout event handlers
	EventHandlerTranReqTimeout																				event_handler_tran_req_timeout;
	/**
	 * Timeout handlers exist for six request families, but getEventHandlerForRequestTimeout
	 * reaches them only for request types ending in 00 or 01, such as 0x100 and 0x101; advice
	 * types have no timeout handler here.
	 */
	EventHandlerNetworkManagementReqTimeout												event_handler_network_management_req_timeout;
	EventHandlerAuthReqTimeout								event_handler_auth_req_timeout;
	EventHandlerAdminReqTimeout								event_handler_admin_req_timeout;
  EventHandlerAcquirerFileUpdateReqTimeout							 event_handler_acquirer_file_update_req_timeout;
  EventHandlerRevReqTimeout											event_handler_rev_req_timeout;

	// Event handler adapters for calling the appropriate event handler
	EventHandlerAuthReqAdapter             				authReqAdapter    																  = null;
	/**
	 * Each adapter stays null until the constructor wraps its handler. Thirteen handlers get an
	 * adapter; the file update, reconciliation, network management, notify and advice response
	 * handlers have none and are reached only through their getters.
	 */
	EventHandlerTranReqAdapter             				tranReqAdapter    																  = null;
	EventHandlerRevReqAdapter              				revReqAdapter     																  = null;
	EventHandlerAdminReqAdapter            				adminReqAdapter   																  = null;
	EventHandlerAuthAdvAdapter             				authAdvAdapter   																	  = null;
	EventHandlerTranAdvAdapter             				tranAdvAdapter  																	  = null;
	EventHandlerRevAdvAdapter              				revAdvAdapter   																	  = null;
	EventHandlerAuthReqTimeoutAdapter      				authReqTimeoutAdapter     														      = null;
	EventHandlerTranReqTimeoutAdapter      				tranReqTimeoutAdapter     														      = null;
	EventHandlerAuthReqRspAdapter          				authReqRspAdapter    																  = null;
	EventHandlerTranReqRspAdapter          				tranReqRspAdapter    																  = null;
	EventHandlerRevReqRspAdapter           				revReqRspAdapter   																	  = null;
	EventHandlerAdminReqRspAdapter         				adminReqRspAdapter    																  = null;
	
	// event_handlers for external processing
	Map< EExternalProcessingType,AEventHandlerExtProcRsp> 	event_handlers_external_processing_rsp;
	/**
	 * Both maps use the same four processing types as keys, and each timeout entry is built around
	 * the response handler stored under the same key. They are plain HashMaps, filled in the
	 * constructor and only read by the getters shown here.
	 */
	Map< EExternalProcessingType,EventHandlerExtProcTimeout>	event_handlers_external_processing_timeout;
	
	
	/**
	 * The order of steps matters: plain handlers first, then the authorization response handler
	 * that needs the transaction response handler, then the external-processing response handlers,
	 * then the timeout handlers built from them, then the adapters, and helper registration last,
	 * so each helper is given this cache after every field and both maps are set.
	 */
	EventHandlerCache()
	{		
		// instantiate 'normal' event handlers
		event_handler_auth_req 		= new EventHandlerAuthReq();
		event_handler_auth_adv 		= new EventHandlerAuthAdv(); 
		event_handler_auth_adv_rsp = new EventHandlerAuthAdvRsp();
		event_handler_tran_req   = new EventHandlerTranReq();
		event_handler_tran_req_rsp   = new EventHandlerTranReqRsp();
		event_handler_tran_adv    = new EventHandlerTranAdv();
		event_handler_tran_adv_rsp    = new EventHandlerTranAdvRsp();
		event_handler_tran_cmp     = new EventHandlerTranCmp();
		event_handler_tran_cmp_rsp     = new EventHandlerTranCmpRsp();
		event_handler_rev_req     = new EventHandlerRevReq();
		event_handler_rev_req_rsp     = new EventHandlerRevReqRsp();
		event_handler_rev_adv      = new EventHandlerRevAdv();
		event_handler_rev_adv_rsp      = new EventHandlerRevAdvRsp();		
		event_handler_acquirer_file_update_req =  new EventHandlerAcquirerFileUpdateReq();
		event_handler_acquirer_file_update_req_rsp =  new EventHandlerAcquirerFileUpdateReqRsp();
		event_handler_acquirer_file_update_advice = new EventHandlerAcquirerFileUpdateAdvice();
		event_handler_acquirer_file_update_advice_rsp = new EventHandlerAcquirerFileUpdateAdviceRsp();
		event_handler_issuer_file_update_advice = new EventHandlerIssuerFileUpdateAdvice();
		event_handler_issuer_file_update_advice_rsp = new EventHandlerIssuerFileUpdateAdviceRsp();
		event_handler_acquirer_recon_req     = new EventHandlerAcquirerReconReq();
		event_handler_acquirer_recon_adv     = new EventHandlerAcquirerReconAdv();
		event_handler_acquirer_recon_adv_rsp     = new EventHandlerAcquirerReconAdvRsp();
		event_handler_admin_req    = new EventHandlerAdminReq();
		event_handler_admin_rsp    = new EventHandlerAdminReqRsp();
		event_handler_admin_adv    = new EventHandlerAdminAdv();
		event_handler_admin_adv_rsp    = new EventHandlerAdminAdvRsp();
		event_handler_network_management_req     = new EventHandlerNetworkManagementReq();
		event_handler_network_management_req_rsp     = new EventHandlerNetworkManagementReqRsp();
		event_handler_notify_rsp     = new EventHandlerNotifyRsp();
		
		
		// timeouts
		event_handler_tran_req_timeout                       = new EventHandlerTranReqTimeout();
	  // Each timeout handler is created with no arguments; only the external-processing timeout
	  // handlers further down are tied to another handler.
	  event_handler_network_management_req_timeout           = new EventHandlerNetworkManagementReqTimeout();
	  event_handler_auth_req_timeout                       = new EventHandlerAuthReqTimeout();
	  event_handler_admin_req_timeout                       = new EventHandlerAdminReqTimeout();
	  event_handler_acquirer_file_update_req_timeout 		 = new  EventHandlerAcquirerFileUpdateReqTimeout();
	  event_handler_rev_req_timeout                       = new EventHandlerRevReqTimeout();

		// custom constructs
		event_handler_auth_req_rsp = new EventHandlerAuthReqRsp(event_handler_tran_req_rsp);
		
		// instantiate external processing rsp event handlers 
  	EventHandlerExtProcPreAuthRARsp event_handler_ext_proc_pre_auth_ra_rsp = new EventHandlerExtProcPreAuthRARsp();
  	// These four response handlers are locals; after the constructor they are reachable only
  	// through the response map, the timeout handlers built on them, and the helpers registered on
  	// them below.
  	EventHandlerExtProcPostAuthRARsp event_handler_ext_proc_post_auth_ra_rsp = new EventHandlerExtProcPostAuthRARsp();
		EventHandlerExtProcDCCRsp event_handler_ext_proc_dcc_rsp = new EventHandlerExtProcDCCRsp();
		EventHandlerExtProcPreVASRsp event_handler_ext_proc_pre_vas_rsp = new EventHandlerExtProcPreVASRsp();
		
		// add  external processing event handlers to map
		event_handlers_external_processing_rsp = new HashMap<EExternalProcessingType,AEventHandlerExtProcRsp>();
		// RISK_ANALYSIS gets the pre-authorization risk handler, while POST_AUTH_RISK_ANALYSIS
		// gets its own post-authorization handler, so the two risk analysis types never share a
		// response handler.
		event_handlers_external_processing_rsp.put(EExternalProcessingType.RISK_ANALYSIS, event_handler_ext_proc_pre_auth_ra_rsp);
		event_handlers_external_processing_rsp.put(EExternalProcessingType.POST_AUTH_RISK_ANALYSIS,event_handler_ext_proc_post_auth_ra_rsp);
		event_handlers_external_processing_rsp.put(EExternalProcessingType.DYNAMIC_CURRENCY_CONVERSION,event_handler_ext_proc_dcc_rsp);
		event_handlers_external_processing_rsp.put(EExternalProcessingType.VALUE_ADDED_SERVICES, event_handler_ext_proc_pre_vas_rsp);
		
		// initialize ext proc timeout event handlers
		EventHandlerExtProcTimeout event_handler_ext_proc_risk_analysis_timeout = new EventHandlerExtProcTimeout(event_handler_ext_proc_pre_auth_ra_rsp);
		// Each timeout handler receives the response handler for the same processing type, e.g.
		// the DCC timeout is built around the DCC response handler, which is also the
		// DYNAMIC_CURRENCY_CONVERSION entry in the response map.
		EventHandlerExtProcTimeout event_handler_post_auth_ext_proc_risk_analysis_timeout = new EventHandlerExtProcTimeout(event_handler_ext_proc_post_auth_ra_rsp);
		EventHandlerExtProcTimeout event_handler_ext_proc_dcc_timeout = new EventHandlerExtProcTimeout(event_handler_ext_proc_dcc_rsp);
		EventHandlerExtProcTimeout event_handler_ext_proc_pre_vas_timeout = new EventHandlerExtProcTimeout(event_handler_ext_proc_pre_vas_rsp);
		
		// add ext proc timeout event handlers to map
		event_handlers_external_processing_timeout = new HashMap<EExternalProcessingType,EventHandlerExtProcTimeout>();
		// Keys match the response map exactly, so any type that has a response handler also has a
		// timeout handler.
		event_handlers_external_processing_timeout.put(EExternalProcessingType.RISK_ANALYSIS, event_handler_ext_proc_risk_analysis_timeout);
		event_handlers_external_processing_timeout.put(EExternalProcessingType.POST_AUTH_RISK_ANALYSIS,event_handler_post_auth_ext_proc_risk_analysis_timeout);
		event_handlers_external_processing_timeout.put(EExternalProcessingType.DYNAMIC_CURRENCY_CONVERSION,event_handler_ext_proc_dcc_timeout);
		event_handlers_external_processing_timeout.put(EExternalProcessingType.VALUE_ADDED_SERVICES, event_handler_ext_proc_pre_vas_timeout);
		
		// wrap the event handlers in adapters
		authReqAdapter           					= new EventHandlerAuthReqAdapter            (event_handler_auth_req            );
		// An adapter wraps the very instance its matching getter returns, so calls through an
		// adapter and calls made directly on the handler reach the same object.
		tranReqAdapter           					= new EventHandlerTranReqAdapter            (event_handler_tran_req            );
		revReqAdapter            					= new EventHandlerRevReqAdapter             (event_handler_rev_req             );
		adminReqAdapter          					= new EventHandlerAdminReqAdapter           (event_handler_admin_req           );
		authAdvAdapter   						        = new EventHandlerAuthAdvAdapter            (event_handler_auth_adv            );
		tranAdvAdapter                    = new EventHandlerTranAdvAdapter            (event_handler_tran_adv            );
		revAdvAdapter                     = new EventHandlerRevAdvAdapter             (event_handler_rev_adv             );
		authReqTimeoutAdapter                = new EventHandlerAuthReqTimeoutAdapter     (event_handler_auth_req_timeout        );
		tranReqTimeoutAdapter                = new EventHandlerTranReqTimeoutAdapter     (event_handler_tran_req_timeout        );
		// Wraps the authorization response handler that was constructed with the transaction
		// response handler, not a separate copy.
		authReqRspAdapter                = new EventHandlerAuthReqRspAdapter     (event_handler_auth_req_rsp        );
		tranReqRspAdapter                = new EventHandlerTranReqRspAdapter     (event_handler_tran_req_rsp        );
		revReqRspAdapter                 = new EventHandlerRevReqRspAdapter      (event_handler_rev_req_rsp         );
		// The admin response adapter wraps the field event_handler_admin_rsp, which is the
		// administrative request response handler.
		adminReqRspAdapter               = new EventHandlerAdminReqRspAdapter    (event_handler_admin_rsp   );
		
		// register external processing with event handlers .
		registerExternalProcessingHelpers( EExternalProcessingType.RISK_ANALYSIS, 
				                               event_handler_auth_req,
				                               event_handler_tran_req,
				                               event_handler_rev_req, 
				                               event_handler_admin_req  );
		
		// Post-authorization risk analysis is attached to the request, response and timeout
		// handlers of the authorization and transaction families only; reversal and administrative
		// handlers do not receive it.
		registerExternalProcessingHelpers( EExternalProcessingType.POST_AUTH_RISK_ANALYSIS, 
								           event_handler_auth_req,
								           event_handler_tran_req,
								           event_handler_auth_req_rsp,
								           event_handler_tran_req_rsp,
								           event_handler_auth_req_timeout,
								           event_handler_tran_req_timeout);

		// Currency conversion is attached to the authorization, transaction and administrative
		// request handlers, matching the 0x610 response and 0x600/0x601 timeouts its external node
		// is allowed to produce.
		registerExternalProcessingHelpers( EExternalProcessingType.DYNAMIC_CURRENCY_CONVERSION, 
				                               event_handler_auth_req,
				                               event_handler_tran_req,
				                               event_handler_admin_req  );	

		// Value-added services go on nine handlers: request and advice handlers for authorization,
		// transaction and reversal, plus the three matching request timeout handlers.
		registerExternalProcessingHelpers( EExternalProcessingType.VALUE_ADDED_SERVICES, 
				                               event_handler_auth_req,
				                               event_handler_auth_adv,
				                               event_handler_tran_req,
				                               event_handler_tran_adv,
				                               event_handler_rev_req,
				                               event_handler_rev_adv,
				                               event_handler_auth_req_timeout,
				                               event_handler_tran_req_timeout,
				                               event_handler_rev_req_timeout );
		
		// Each call to registerExternalProcessingHelpers builds a fresh helper, so the response
		// handler of a processing type holds a different helper object from the one shared by that
		// type's request handlers. These four calls attach a helper to each external-processing
		// response handler.
		registerExternalProcessingHelpers( EExternalProcessingType.RISK_ANALYSIS,event_handler_ext_proc_pre_auth_ra_rsp);
		registerExternalProcessingHelpers( EExternalProcessingType.POST_AUTH_RISK_ANALYSIS,event_handler_ext_proc_post_auth_ra_rsp);
		registerExternalProcessingHelpers( EExternalProcessingType.DYNAMIC_CURRENCY_CONVERSION,event_handler_ext_proc_dcc_rsp);
		registerExternalProcessingHelpers( EExternalProcessingType.VALUE_ADDED_SERVICES ,event_handler_ext_proc_pre_vas_rsp);
		
	}
	
	/**
	 * Registers an external processing helper against the supplied event handlers.
	 * 
	 * @param  ext_proc_type - an external processing type identifier, used to obtain the appropriate external processing helper
	 * @param  event_handlers - the event handlers with which the helper is registered
	 */
	private void registerExternalProcessingHelpers(EExternalProcessingType ext_proc_type, EventHandler...event_handlers)
	{
		// Stays null only until the switch assigns a helper or throws, so the loop below never
		// registers null.
		AExternalProcessingHelper ext_proc_helper = null;

		// select the right external processing helper
		switch(ext_proc_type)
		{
			// Every helper is handed this cache; since registration runs last in the constructor,
			// all handler fields and both maps are already filled when the helper receives it.
			case RISK_ANALYSIS: ext_proc_helper  = new ExternalProcessingPreAuthRAHelper(this); break;
			case POST_AUTH_RISK_ANALYSIS: ext_proc_helper = new ExternalProcessingPostAuthRAHelper(this); break;
			case DYNAMIC_CURRENCY_CONVERSION: ext_proc_helper = new ExternalProcessingDCCHelper(this); break;
			case VALUE_ADDED_SERVICES: ext_proc_helper = new ExternalProcessingPreAuthValueAddedServiceHelper(this); break;
			
			// Reached only by a processing type outside the four handled cases; construction stops
			// with XSoftwareFailure rather than leaving handlers without a helper.
			default: throw new XSoftwareFailure("Unsupported external processing type '"+ (ext_proc_type != null ? ext_proc_type.getUniqueName() : "null") +"'.");
		}
		
		// register the helper with each event handler in the supplied list
		for (EventHandler event_handler : event_handlers)
		{
			// register the helper
			event_handler.registerExternalProcessingHelper(ext_proc_helper);
		}
	}

	
	// no message type is processed single-threaded
	public boolean shouldSingleThread(int msgType) 
	{
		// The msgType argument is ignored.
		return false;
	}
	
	// getters for 'normal' event handlers
	public EventHandlerAuthReq getEventHandlerAuthReq()																			{ return event_handler_auth_req; }
	/**
	 * None of these getters can return null after construction, because the constructor assigns
	 * every field with a new instance.
	 */
	public EventHandlerAuthReqRsp getEventHandlerAuthReqRsp()																			{ return event_handler_auth_req_rsp; }
	public EventHandlerAuthAdv getEventHandlerAuthAdv()								{ return event_handler_auth_adv; } 
	public EventHandlerAuthAdvRsp getEventHandlerAuthAdvRsp()								{ return event_handler_auth_adv_rsp; } 
	public EventHandlerTranReq getEventHandlerTranReq()																				{ return event_handler_tran_req; } 
	public EventHandlerTranReqRsp getEventHandlerTranReqRsp()																				{ return event_handler_tran_req_rsp; } 
	public EventHandlerTranAdv getEventHandlerTranAdv()										{ return event_handler_tran_adv; } 
	public EventHandlerTranAdvRsp getEventHandlerTranAdvRsp()										{ return event_handler_tran_adv_rsp; } 
	public EventHandlerTranCmp getEventHandlerTranCmp()																			{ return event_handler_tran_cmp; } 
	public EventHandlerTranCmpRsp getEventHandlerTranCmpRsp()																			{ return event_handler_tran_cmp_rsp; } 
	public EventHandlerRevReq getEventHandlerRevReq()																			{ return event_handler_rev_req; } 
	public EventHandlerRevReqRsp getEventHandlerRevReqRsp()																			{ return event_handler_rev_req_rsp; } 
	public EventHandlerRevAdv getEventHandlerRevAdv()																			{ return event_handler_rev_adv; }
	public EventHandlerRevAdvRsp getEventHandlerRevAdvRsp()																			{ return event_handler_rev_adv_rsp; }
	/**
	 * The file update, issuer advice and reconciliation getters return handlers that have no
	 * adapter and no external-processing helper.
	 */
	public EventHandlerAcquirerFileUpdateReq getEventHandlerAcquirerFileUpdateReq()														{ return  event_handler_acquirer_file_update_req; }
	public EventHandlerAcquirerFileUpdateReqRsp getEventHandlerAcquirerFileUpdateReqRsp()														{ return  event_handler_acquirer_file_update_req_rsp; }
	public EventHandlerAcquirerFileUpdateAdvice getEventHandlerAcquirerFileUpdateAdvice()											{ return  event_handler_acquirer_file_update_advice; }
	public EventHandlerAcquirerFileUpdateAdviceRsp getEventHandlerAcquirerFileUpdateAdviceRsp()											{ return  event_handler_acquirer_file_update_advice_rsp; }
	public EventHandlerIssuerFileUpdateAdvice getEventHandlerIssuerFileUpdateAdvice()											{ return  event_handler_issuer_file_update_advice; }
	public EventHandlerIssuerFileUpdateAdviceRsp getEventHandlerIssuerFileUpdateAdviceRsp()											{ return  event_handler_issuer_file_update_advice_rsp; }
	public EventHandlerAcquirerReconReq getEventHandlerAcquirerReconReq()																			{ return  event_handler_acquirer_recon_req; }
	public EventHandlerAcquirerReconAdv getEventHandlerAcquirerReconAdv()																			{ return  event_handler_acquirer_recon_adv; }
	public EventHandlerAcquirerReconAdvRsp getEventHandlerAcquirerReconAdvRsp()																			{ return  event_handler_acquirer_recon_adv_rsp; }
	public EventHandlerAdminReq getEventHandlerAdminReq()																			{ return event_handler_admin_req; }
	public EventHandlerAdminReqRsp getEventHandlerAdminReqRsp()																			{ return event_handler_admin_rsp; }
	public EventHandlerAdminAdv getEventHandlerAdminAdv()																			{ return event_handler_admin_adv; }
	public EventHandlerAdminAdvRsp getEventHandlerAdminAdvRsp()																			{ return event_handler_admin_adv_rsp; }
	public EventHandlerNetworkManagementReq getEventHandlerNetworkManagementReq()									{ return event_handler_network_management_req; }
	public EventHandlerNetworkManagementReqRsp getEventHandlerNetworkManagementReqRsp()									{ return event_handler_network_management_req_rsp; }
	/**
	 * The external-processing response getter that follows returns null for any type that is not
	 * one of the four map keys.
	 */
	public EventHandlerNotifyRsp getEventHandlerNotifyRsp()								{ return event_handler_notify_rsp; }

	// getters for 'external processing rsp' event handlers
	public AEventHandlerExtProcRsp getEventHandlerExternalProcessingRsp(EExternalProcessingType external_processing_type)
																																			{ return event_handlers_external_processing_rsp.get(external_processing_type); }
		
	// getters for 'timeout' event handlers
	public EventHandlerTranReqTimeout getEventHandlerTranReqTimeout()																				{ return event_handler_tran_req_timeout; } 
	public EventHandlerNetworkManagementReqTimeout getEventHandlerNetworkManagementReqTimeout()									{ return event_handler_network_management_req_timeout; }
	public EventHandlerAuthReqTimeout getEventHandlerAuthReqTimeout()																			{ return event_handler_auth_req_timeout; } 
	public EventHandlerAdminReqTimeout getEventHandlerAdminReqTimeout()																			{ return event_handler_admin_req_timeout; } 
	public EventHandlerAcquirerFileUpdateReqTimeout getEventHandlerAcquirerFileUpdateReqTimeout() 							{ return  event_handler_acquirer_file_update_req_timeout; }
	public EventHandlerRevReqTimeout getEventHandlerRevReqTimeout()																			{ return event_handler_rev_req_timeout; } 
	/**
	 * Returns null for a type not among the four keys or for a null type, since HashMap.get
	 * returns null in both cases.
	 */
	public EventHandlerExtProcTimeout getEventHandlerExtProcTimeout(EExternalProcessingType external_processing_type)				{ return event_handlers_external_processing_timeout.get(external_processing_type); }

	/**
	 * Retrieves the event handler to be used for processing the supplied transaction message type.
	 * 
	 * @param  node - the node upon which the given message was received 
	 * @param  msg_type - an ISO8583 message type, as defined in Iso8583.MsgType
	 * @return The EventHandler to use to process the message (XEventHandlerNotFound is thrown for unknown message types)
	 */
	public EventHandlerMessage getEventHandlerForMessage(Node node, int msg_type) throws XEventHandlerNotFound
	{
		// if the given node is external processing 
		if (isExternalProcessingNode(node))
		{
			// The cast assumes every node the sink node manager reports as external processing is
			// a SinkNode; a node of another class would raise ClassCastException here.
			SinkNode sink_node = (SinkNode) node;
			// The processing type comes from the sink node, not from the message; the message type
			// only decides whether the message is accepted.
			EExternalProcessingType external_processing_type = sink_node.getExternalProcessingType();
			
			// verify that the message type that we have received, is valid for this kind of processing type
			validateMsgTypeForExternalProcessingType(msg_type, sink_node);
			
			// return the generic external processing event rsp handler for this kind of processing type
			return getEventHandlerExternalProcessingRsp(external_processing_type);
		}
		else
		{
			// Plain nodes and a null node land here. Requests and repeats share a handler, e.g.
			// 0x200 and 0x201 both return the transaction request handler, while 0x210 returns its
			// response handler.
			switch (msg_type)
			{
			// 0x101 is the repeat of 0x100 and falls through to the same authorization request
			// handler.
			case 0x100 :	
			case 0x101 :	return getEventHandlerAuthReq();
							
			case 0x110 : 	return getEventHandlerAuthReqRsp();
							
			case 0x120 :    
			case 0x121 :    return getEventHandlerAuthAdv();
							
			case 0x130 :    return getEventHandlerAuthAdvRsp();
							
			case 0x200 :    
			case 0x201 :    return getEventHandlerTranReq();
														
			// 0x202 and 0x203 go to the completion handler, and their response 0x212 goes to the
			// completion response handler below, not to the 0x210 handler.
			case 0x202 :
			case 0x203 :	return getEventHandlerTranCmp();
							
			case 0x210 : 	return getEventHandlerTranReqRsp();
							
			// Only 0x212 maps to the completion response handler.
			case 0x212 :	return getEventHandlerTranCmpRsp();
							
			case 0x220 : 	
			case 0x221 :    return getEventHandlerTranAdv();
							
			case 0x230 :    return getEventHandlerTranAdvRsp();
							
			case 0x300 : 	
			case 0x301 : 	return getEventHandlerAcquirerFileUpdateReq();
			
			case 0x310 : 	return getEventHandlerAcquirerFileUpdateReqRsp();

			case 0x320 : 	
			case 0x321 : 	return getEventHandlerAcquirerFileUpdateAdvice();
							
			case 0x330 :    return getEventHandlerAcquirerFileUpdateAdviceRsp();
			
			// 0x322 and 0x323 go to the issuer file update advice handler, kept apart from the
			// acquirer advice handler used for 0x320 and 0x321, with responses 0x332 and 0x330
			// split the same way.
			case 0x322 : 	
			case 0x323 : 	return getEventHandlerIssuerFileUpdateAdvice();
			
			case 0x332 :    return getEventHandlerIssuerFileUpdateAdviceRsp();
				
			case 0x400 :    
			case 0x401 :	return getEventHandlerRevReq();
							
			case 0x410 :	return getEventHandlerRevReqRsp();
							
			case 0x420 : 	
			case 0x421 :	return getEventHandlerRevAdv();
							
			case 0x430 : 	return getEventHandlerRevAdvRsp();
							
			// All four codes 0x500 to 0x503 share one reconciliation request handler; there is no
			// case for a 0x510 response, so it falls to the default and throws.
			case 0x500 : 
			case 0x501 :    
			case 0x502 : 	
			case 0x503 :  	return getEventHandlerAcquirerReconReq();
							
			case 0x520 : 		
			case 0x521 :     	
			case 0x522 : 	
			case 0x523 : 	return getEventHandlerAcquirerReconAdv();
			
			// Only 0x530 and 0x532 reach the reconciliation advice response handler.
			case 0x530:    
			case 0x532: 	return getEventHandlerAcquirerReconAdvRsp();
							
			case 0x600: 	
			case 0x601: 	return getEventHandlerAdminReq();
							
			case 0x610:		return getEventHandlerAdminReqRsp();
							
			case 0x620:		
			case 0x621: 	return getEventHandlerAdminAdv();
			
			
			case 0x630: 	return getEventHandlerAdminAdvRsp();
							
			case 0x800:     
			case 0x801:     return getEventHandlerNetworkManagementReq();
							
			case 0x810: 	return getEventHandlerNetworkManagementReqRsp();
			
			// Five different message types share the notify response handler.
			case 0x9130:  
			case 0x9230:  
			case 0x9330:  
			case 0x9430:  
			case 0x9630:  	return getEventHandlerNotifyRsp();
											
			// Any other value throws, e.g. 0x140 or 0x510, so callers never receive a null handler
			// from this method.
			default :       throw new XEventHandlerNotFound(msg_type);
			}
		}
	}

	/**
	 * Retrieves the timeout event handler to be used for processing requests with the supplied transaction message type.
	 * 
	 * @param  node - the node upon which the given message was received 
	 * @param  msg_type - an ISO8583 message type, as defined in Iso8583.MsgType
	 * @return The EventHandlerTimeout to use to process a timeout for the given request message type (XEventHandlerNotFound is thrown for unknown message types)
	 */
    public EventHandlerTimeout getEventHandlerForRequestTimeout(Node node, int msg_type) throws XEventHandlerNotFound
	{
    	// if the given node is external processing 
    	if (isExternalProcessingNode(node))
		{
			// Same cast and assumption as in getEventHandlerForMessage.
			SinkNode sink_node = (SinkNode) node;
			// This type selects the timeout handler from the timeout map.
			EExternalProcessingType external_processing_type = sink_node.getExternalProcessingType();
			
			// verify that the message type that we have received, is valid for this kind of external processing type
			validateTimeoutMsgTypeForExternalProcessingNode(msg_type, sink_node);
			
			// return the generic external processing timeout handler for this kind of processing type
			return getEventHandlerExtProcTimeout(external_processing_type);
		}
    	else 
    	{
    		// Only request types ending in 00 or 01 have timeout handlers; advice types such as
    		// 0x120 throw here even though a value-added services node accepts them on the
    		// external path.
    		switch (msg_type) {
    		case 0x100:    
    		case 0x101:     return getEventHandlerAuthReqTimeout();    
    		case 0x200:     
    		case 0x201:     return getEventHandlerTranReqTimeout();  			
    		case 0x300:     
    		case 0x301:     return getEventHandlerAcquirerFileUpdateReqTimeout(); 	
    		case 0x400:     
    		case 0x401:     return getEventHandlerRevReqTimeout();    
    		case 0x600:     
    		case 0x601:     return getEventHandlerAdminReqTimeout();    
    		case 0x800:     
    		case 0x801:     return getEventHandlerNetworkManagementReqTimeout();     
    		// E.g. a timed-out 0x500 reconciliation request throws here because no reconciliation
    		// timeout handler exists.
    		default :       throw new XEventHandlerNotFound(msg_type);
    		}
    	}	
	}
    
    
  /**
   * Adapter getters return the adapters built in the constructor; each is non-null once
   * construction finishes.
   */
  public EventHandlerAuthReqAdapter             getAuthReqAdapter      (){ return authReqAdapter;       }
  public EventHandlerAuthReqTimeoutAdapter      getAuthReqTimeoutAdapter     (){ return authReqTimeoutAdapter;      }
  public EventHandlerAuthAdvAdapter     getAuthAdvAdapter    (){ return authAdvAdapter;      }
  public EventHandlerTranReqTimeoutAdapter      getTranReqTimeoutAdapter     (){ return tranReqTimeoutAdapter;      }
  public EventHandlerTranReqAdapter             getTranReqAdapter      (){ return tranReqAdapter;       }
  public EventHandlerTranAdvAdapter     getTranAdvAdapter    (){ return tranAdvAdapter;      }
  public EventHandlerRevReqAdapter              getRevReqAdapter       (){ return revReqAdapter;        }
  public EventHandlerRevAdvAdapter              getRevAdvAdapter       (){ return revAdvAdapter;        }
  public EventHandlerAdminReqAdapter            getAdminReqAdapter     (){ return adminReqAdapter;      }


  
  
  /**
   * Response adapters for the reversal and administrative families forward every method except
   * postAndRespond, which throws.
   */
  public EventHandlerAuthReqRspAdapter      getAuthReqRspAdapter     () { return authReqRspAdapter;  }
  public EventHandlerTranReqRspAdapter      getTranReqRspAdapter     () { return tranReqRspAdapter;  }
  public EventHandlerRevReqRspAdapter       getRevReqRspAdapter      () { return revReqRspAdapter;   }
  public EventHandlerAdminReqRspAdapter     getAdminReqRspAdapter    () { return adminReqRspAdapter; }
    
  /*******************************************************************************************
   *  Private Methods
   ******************************************************************************************/

  private String formatNodeName(Node node)
  {
	  // if given a node, return its name
	  String node_name = "[unknown]";
	  // A null node yields the "[unknown]" placeholder so error messages never fail on a missing
	  // node.
	  if (node!=null)
		  node_name = node.getNodeName();
	  
	  // Returns the node's own name unchanged when a node is given.
	  return node_name;
  }
  
  private boolean isExternalProcessingNode(Node node)
  {
	  // The null check runs first, so a null node is treated as a plain node and the sink node
	  // manager is never asked about it. The decision is made from the node's name alone.
	  return (node != null) && Config.sink_node_mgr.isExternalProcessingNode(node.getNodeName());
  }
  
  private void validateMsgTypeForExternalProcessingType(int msg_type, SinkNode sink_node)
  {
	  boolean valid = false;
	  // The allowed set depends only on the sink node's processing type, and checks responses
	  // only; request types are handled in the timeout variant.
	  EExternalProcessingType external_processing_type = sink_node.getExternalProcessingType();

	  // Each case sets valid to whether msg_type is in that type's allowed set; nothing is
	  // returned, and the method either finishes or throws.
	  switch(external_processing_type)
	  {
	  case RISK_ANALYSIS : 
		  	// A risk analysis node may return responses for authorization, transaction, reversal
		  	// and administrative requests, the same families its helper is registered on.
		  	valid =     msg_type == 0x110			// auth req rsp
			|| 			msg_type == 0x210			// tran req rsp
			|| 			msg_type == 0x410			// rev req rsp
			|| 			msg_type == 0x610; 			// admin req rsp
		  	break;

	  case POST_AUTH_RISK_ANALYSIS: 
		  	// Post-authorization risk analysis accepts only authorization and transaction
		  	// responses, e.g. 0x410 from such a node throws.
		  	valid = 	msg_type == 0x110			// auth resp
		 		||		msg_type == 0x210;			// tran req response
		  	break;
		  
	  case DYNAMIC_CURRENCY_CONVERSION: 
		  // Currency conversion accepts a single response type.
		  valid = 		msg_type == 0x610;			// admin req rsp
		  	break;

	  case VALUE_ADDED_SERVICES :
		  // Value-added services is the only type that also accepts advice responses 0x130, 0x230
		  // and 0x430.
		  valid = 		msg_type == 0x110					// auth req rsp
				|| 		msg_type == 0x130 					// auth adv rsp
				|| 		msg_type == 0x210 					// tran req rsp
				|| 		msg_type == 0x230 					// tran adv rsp
				|| 		msg_type == 0x410 					// rev req rsp
				|| 		msg_type == 0x430; 					// rev adv rsp
			break;
			
	  // Any processing type outside the four cases throws here, before the validity check.
	  default: throw new XSoftwareFailure("Unrecognized external processing type ("+ external_processing_type.getUniqueName() +")");
	  }

	  // if not valid, throw exception
	  if (!valid)
	  {
		  // use friendly name for node
		  String node_name = formatNodeName(sink_node);
		  
		  // msg type is invalid for the given sink node's external processing type
		  throw new XSoftwareFailure("Invalid message type '"+ Iso8583.MsgType.toString(msg_type) +"' for external processing node '"+ node_name +"' (processing type: '"+ external_processing_type.getUniqueName() +"')");
	  }
  }

  /**
   * Mirror of the response check for timeouts: it allows the request and repeat types whose
   * responses the node may send. E.g. a risk analysis node allows 0x110, so timeouts for 0x100 and
   * 0x101 are accepted, while 0x300 throws.
   */
  private void validateTimeoutMsgTypeForExternalProcessingNode(int msg_type, SinkNode sink_node)
  {
	  boolean valid = false;
	  // Read from the sink node, exactly as in the response check.
	  EExternalProcessingType external_processing_type = sink_node.getExternalProcessingType();

	  // As above, each case sets valid and the method throws when it stays false.
	  switch (external_processing_type)
	  {
	  case RISK_ANALYSIS : 
		  	// Both the original and repeat code of each of the four request families are accepted.
		  	valid =     msg_type == 0x100			// auth req
			|| 			msg_type == 0x101			// auth req
			|| 			msg_type == 0x200			// tran req
			|| 			msg_type == 0x201			// tran req
			|| 			msg_type == 0x400			// rev req
			|| 			msg_type == 0x401			// rev req
			|| 			msg_type == 0x600			// admin req
			|| 			msg_type == 0x601;			// admin req
		    break;

	  case POST_AUTH_RISK_ANALYSIS: 
		  	// Only authorization and transaction requests, matching the two responses the
		  	// post-authorization response check allows.
		  	valid = 	msg_type == 0x100			// auth req
		 		||		msg_type == 0x101			// auth req
		 		||		msg_type == 0x200			// tran req
		 		||		msg_type == 0x201;			// tran req
		  	break;
		  
	  case DYNAMIC_CURRENCY_CONVERSION: 
		  // Only the administrative request and its repeat, matching the single 0x610 response
		  // allowed for currency conversion.
		  valid = 		msg_type == 0x600			// admin req
		 		||		msg_type == 0x601;			// admin req
		  	break;

	  case VALUE_ADDED_SERVICES :
		  // Advice types and their repeats are accepted too, matching the advice responses allowed
		  // in the response check.
		  valid = 		msg_type == 0x100 					// auth req
				|| 		msg_type == 0x101 					// auth req
				|| 		msg_type == 0x120 					// auth adv
				|| 		msg_type == 0x121 					// auth adv
				|| 		msg_type == 0x200 					// tran req
				|| 		msg_type == 0x201 					// tran req
				|| 		msg_type == 0x220 					// tran adv
				|| 		msg_type == 0x221 					// tran adv
				|| 		msg_type == 0x400 					// rev req
				|| 		msg_type == 0x401 					// rev req
				|| 		msg_type == 0x420 					// rev adv
				|| 		msg_type == 0x421; 					// rev adv
		  
	 	  break;
			
	  // Same failure as in the response check for a processing type outside the four cases.
	  default: throw new XSoftwareFailure("Unrecognized external processing type ("+ external_processing_type.getUniqueName() +")");
	  }

	  // if not valid, throw exception
	  if (!valid)
	  {
		  // use friendly name for node
		  String node_name = formatNodeName(sink_node);
		  
		  // message type is invalid for the given sink node's external processing type
		  throw new XSoftwareFailure("Invalid timeout message type '"+ Iso8583.MsgType.toString(msg_type) +"' for external processing node '"+ node_name+"' (processing type: '"+ external_processing_type.getUniqueName() +"')");
	  }
  }

  
  /*******************************************************************************************
   *  Adapters
   ******************************************************************************************/
  
  static abstract class AEventHandlerAdapter
  {
	  /**
	   * Every adapter supplies both exception hooks; the request, advice and response adapters
	   * forward them to the wrapped handler, while the timeout adapters handle them locally.
	   */
	  public abstract void recordProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable t);
	  public abstract void handleProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable t);
  }

  /**
   * Base for adapters around request handlers.
   */
  static abstract class AEventHandlerReqAdapter extends AEventHandlerAdapter
  {
	  /**
	   * The concrete adapters forward msg and tran unchanged to the wrapped handler's method of
	   * the same name.
	   */
	  public abstract void authorizeOrSendOnline(TranmgrMsg msg, Tran tran) throws Exception;
	  public abstract void respond(Tran tran) throws Exception;
	  public abstract TranmgrMsg buildOnlineMsg(Tran tran) throws Exception;
  }

  /**
   * Base for adapters around advice handlers; unlike the request adapter it offers postAdvice in
   * place of authorizeOrSendOnline.
   */
  static abstract class AEventHandlerAdvAdapter extends AEventHandlerAdapter
  { 
	  public abstract void postAdvice(TranmgrMsg msg, Tran tran) throws Exception;
	  public abstract void respond(Tran tran) throws Exception;
	  public abstract TranmgrMsg buildOnlineMsg(Tran tran) throws Exception;
  } 

  /**
   * Reversal advice adapters keep the advice signatures but give postAdvice and the one-argument
   * respond empty bodies, so calling either does nothing; their work goes through forcePost and
   * the two-argument respond.
   */
  static abstract class AEventHandlerRevAdvAdapter extends AEventHandlerAdvAdapter
  { 
	  @Override
	  public void postAdvice(TranmgrMsg msg, Tran tran) throws Exception
	  {
		// not used
	  }

	  /**
	   * Takes the place of postAdvice for reversal advices.
	   */
	  public abstract void forcePost(TranmgrMsg msg, Tran tran) throws Exception;
	  
	  /**
	   * The flag is passed straight to the handler's respond, which receives whether the original
	   * request is still in flight.
	   */
	  public abstract void respond(Tran tran, boolean original_req_in_flight) throws Exception;

	  @Override
	  public void respond(Tran tran) throws Exception
	  {
		// not used
	  }

	  /**
	   * Protected, so the flag for respond is obtained through the adapter rather than by callers
	   * outside the package.
	   */
	  protected abstract boolean isOriginalRequestInFlight(Tran tran);

	  // this forces the implementing class to not have a default implementation
	  @Override
	  public abstract TranmgrMsg buildOnlineMsg(Tran tran) throws Exception;
  } 

  /**
   * Timeout adapters only add respond; the exception hooks are defined by each concrete timeout
   * adapter.
   */
  static abstract class AEventHandlerTimeoutAdapter extends AEventHandlerAdapter
  {
	  public abstract void respond(Tran tran) throws Exception;
  }

  /**
   * Response adapters expose validation, field copying and posting of a response as three separate
   * calls the caller sequences.
   */
  static abstract class AEventHandlerReqRspAdapter extends AEventHandlerAdapter
  {	  
	  /**
	   * Takes the node so the wrapped handler can check the response against where it arrived.
	   */
	  public abstract boolean isValidResponse(Node node, TranmgrMsg msg, Tran tran) throws Exception;
	  public abstract void copyFieldsFromMsgToTran(TranmgrMsg msg, Tran tran) throws Exception;
	  public abstract void postAndRespond(TranmgrMsg msg, Tran tran) throws Exception;
  }
    
  
  /*******************************************************************************************
   * Requests - adapter class
   ******************************************************************************************/

  static class EventHandlerAuthReqAdapter extends AEventHandlerReqAdapter
  {
	  /**
	   * Set once in the constructor and never reassigned; a null argument would make every
	   * forwarding call throw NullPointerException.
	   */
	  private EventHandlerAuthReq eventHandlerAuthReq = null;

	  /**
	   * Stores the shared handler instance; no copy is made.
	   */
	  public EventHandlerAuthReqAdapter(EventHandlerAuthReq reqEventHandler)
	  {
		  this.eventHandlerAuthReq = reqEventHandler;
	  }

	  /**
	   * Every method of this adapter forwards its arguments unchanged and returns whatever the
	   * handler returns.
	   */
	  public void authorizeOrSendOnline(TranmgrMsg msg, Tran tran) throws Exception
	  { 
		  this.eventHandlerAuthReq.authorizeOrSendOnline(msg, tran); 
	  }
	  
	  public void recordProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable t)
	  {
		  this.eventHandlerAuthReq.recordProcessingException(msg, tran, node, t);
	  }
	  
	  public void handleProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable t)
	  {
		  this.eventHandlerAuthReq.handleProcessingException(msg, tran, node, t);
	  }
	  
	  public void respond(Tran tran) throws Exception
	  { 
		  this.eventHandlerAuthReq.respond(tran); 
	  }

	  public TranmgrMsg buildOnlineMsg(Tran tran) throws Exception
	  {
		  return this.eventHandlerAuthReq.buildOnlineMsg(tran); 		  
	  }
  }

  /**
   * Forwards each advice method, including both exception hooks, to the wrapped authorization
   * advice handler.
   */
  static class EventHandlerAuthAdvAdapter extends AEventHandlerAdvAdapter
  {
	  private EventHandlerAuthAdv eventHandlerAuthAdv = null;

	  public EventHandlerAuthAdvAdapter(EventHandlerAuthAdv advEventHandler)
	  {
		  this.eventHandlerAuthAdv = advEventHandler;
	  }
	  
	  public void recordProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable t)
	  {
		  this.eventHandlerAuthAdv.recordProcessingException(msg, tran, node, t);
	  }
	  
	  public void handleProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable t)
	  {
		  this.eventHandlerAuthAdv.handleProcessingException(msg, tran, node, t);
	  }
	  
	  public void postAdvice(TranmgrMsg msg, Tran tran) throws Exception
	  { 
		  this.eventHandlerAuthAdv.postAdvice(msg, tran); 
	  }
	  
	  public void respond(Tran tran) throws Exception
	  { 
		  this.eventHandlerAuthAdv.respond(tran); 
	  }

	  public TranmgrMsg buildOnlineMsg(Tran tran) throws Exception
	  {
		  return this.eventHandlerAuthAdv.buildOnlineMsg(tran); 		  
	  }

  }

  /**
   * Same forwarding shape as the authorization request adapter, over the transaction request
   * handler.
   */
  static class EventHandlerTranReqAdapter extends AEventHandlerReqAdapter
  {
	  private EventHandlerTranReq eventHandlerTranReq = null;

	  public EventHandlerTranReqAdapter(EventHandlerTranReq reqEventHandler)
	  {
		  this.eventHandlerTranReq = reqEventHandler;
	  }

	  public void authorizeOrSendOnline(TranmgrMsg msg, Tran tran) throws Exception
	  { 
		  this.eventHandlerTranReq.authorizeOrSendOnline(msg, tran); 
	  }
	  
	  public void recordProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable t)
	  {
		  this.eventHandlerTranReq.recordProcessingException(msg, tran, node, t);
	  }
	  
	  public void handleProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable t)
	  {
		  this.eventHandlerTranReq.handleProcessingException(msg, tran, node, t);
	  }
	  
	  public void respond(Tran tran) throws Exception
	  { 
		  this.eventHandlerTranReq.respond(tran); 
	  }

	  public TranmgrMsg buildOnlineMsg(Tran tran) throws Exception
	  {
		  return this.eventHandlerTranReq.buildOnlineMsg(tran); 		  
	  }
  }

  /**
   * Same forwarding shape as the authorization advice adapter, over the transaction advice
   * handler.
   */
  static class EventHandlerTranAdvAdapter extends AEventHandlerAdvAdapter
  {
	  private EventHandlerTranAdv eventHandlerTranAdv = null;

	  public EventHandlerTranAdvAdapter(EventHandlerTranAdv advEventHandler)
	  {
		  this.eventHandlerTranAdv = advEventHandler;
	  }
	  
	  public void recordProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable t)
	  {
		  this.eventHandlerTranAdv.recordProcessingException(msg, tran, node, t);
	  }
	  
	  public void handleProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable t)
	  {
		  this.eventHandlerTranAdv.handleProcessingException(msg, tran, node, t);
	  }

	  public void postAdvice(TranmgrMsg msg, Tran tran) throws Exception
	  { 
		  this.eventHandlerTranAdv.postAdvice(msg, tran); 
	  }
	  
	  public void respond(Tran tran) throws Exception
	  { 
		  this.eventHandlerTranAdv.respond(tran); 
	  }

	  public TranmgrMsg buildOnlineMsg(Tran tran) throws Exception
	  {
		  return this.eventHandlerTranAdv.buildOnlineMsg(tran); 		  
	  }
  }

  /**
   * Same forwarding shape, over the reversal request handler.
   */
  static class EventHandlerRevReqAdapter extends AEventHandlerReqAdapter
  {
	  private EventHandlerRevReq eventHandlerRevReq = null;

	  public EventHandlerRevReqAdapter(EventHandlerRevReq reqEventHandler)
	  {
		  this.eventHandlerRevReq = reqEventHandler;
	  }

	  public void authorizeOrSendOnline(TranmgrMsg msg, Tran tran) throws Exception
	  { 
		  this.eventHandlerRevReq.authorizeOrSendOnline(msg, tran); 
	  }
	  
	  public void recordProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable t)
	  {
		  this.eventHandlerRevReq.recordProcessingException(msg, tran, node, t);
	  }
	  
	  public void handleProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable t)
	  {
		  this.eventHandlerRevReq.handleProcessingException(msg, tran, node, t);
	  }

	  public void respond(Tran tran) throws Exception
	  { 
		  this.eventHandlerRevReq.respond(tran); 
	  }

	  public TranmgrMsg buildOnlineMsg(Tran tran) throws Exception
	  {
		  return this.eventHandlerRevReq.buildOnlineMsg(tran); 		  
	  }
  }

  /**
   * Overrides only the abstract reversal members; postAdvice and the one-argument respond keep the
   * empty bodies from the base class.
   */
  static class EventHandlerRevAdvAdapter extends AEventHandlerRevAdvAdapter
  {
	  private EventHandlerRevAdv eventHandlerRevAdv = null;

	  public EventHandlerRevAdvAdapter(EventHandlerRevAdv advEventHandler)
	  {
		  this.eventHandlerRevAdv = advEventHandler;
	  }
	  
	  public void recordProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable t)
	  {
		  this.eventHandlerRevAdv.recordProcessingException(msg, tran, node, t);
	  }
	  
	  public void handleProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable t)
	  {
		  this.eventHandlerRevAdv.handleProcessingException(msg, tran, node, t);
	  }

	  /**
	   * Forwards to the reversal advice handler's forcePost.
	   */
	  public void forcePost(TranmgrMsg msg, Tran tran) throws Exception
	  { 
		  this.eventHandlerRevAdv.forcePost(msg, tran); 
	  }
	  
	  /**
	   * Forwards the in-flight flag unchanged to the handler.
	   */
	  public void respond(Tran tran, boolean original_req_in_flight) throws Exception
	  { 
		  this.eventHandlerRevAdv.respond(tran, original_req_in_flight); 
	  }
	  
	  public TranmgrMsg buildOnlineMsg(Tran tran) throws Exception
	  {
		  return this.eventHandlerRevAdv.buildOnlineMsg(tran); 		  
	  }

	  /**
	   * Returns the handler's answer, so the flag given to respond can come from the same handler.
	   */
	  protected boolean isOriginalRequestInFlight(Tran tran)
	  {
		  return this.eventHandlerRevAdv.isOriginalRequestInFlight(tran);
	  }
  }

  /**
   * Same forwarding shape, over the administrative request handler.
   */
  static class EventHandlerAdminReqAdapter extends AEventHandlerReqAdapter
  {
	  private EventHandlerAdminReq eventHandlerAdminReq = null;

	  public EventHandlerAdminReqAdapter(EventHandlerAdminReq reqEventHandler)
	  {
		  this.eventHandlerAdminReq = reqEventHandler;
	  }

	  public void authorizeOrSendOnline(TranmgrMsg msg, Tran tran) throws Exception
	  { 
		  this.eventHandlerAdminReq.authorizeOrSendOnline(msg, tran); 
	  }
	  
	  public void recordProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable t)
	  {
		  this.eventHandlerAdminReq.recordProcessingException(msg, tran, node, t);
	  }
	  
	  public void handleProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable t)
	  {
		  this.eventHandlerAdminReq.handleProcessingException(msg, tran, node, t);
	  }

  	  /**
  	   * Forwards to the administrative request handler's respond.
  	   */
  	  public void respond(Tran tran) throws Exception
  	  { 
  		  this.eventHandlerAdminReq.respond(tran); 
  	  }

	  public TranmgrMsg buildOnlineMsg(Tran tran) throws Exception
	  {
		  return this.eventHandlerAdminReq.buildOnlineMsg(tran); 		  
	  }
  }

  /**
   * Only respond reaches the authorization timeout handler; exceptions are not forwarded to it.
   */
  static class EventHandlerAuthReqTimeoutAdapter extends AEventHandlerTimeoutAdapter
  {
	  private EventHandlerAuthReqTimeout eventHandlerAuthReqTimeout = null;

	  public EventHandlerAuthReqTimeoutAdapter(EventHandlerAuthReqTimeout timeoutEventHandler)
	  {
		  this.eventHandlerAuthReqTimeout = timeoutEventHandler;
	  }

	  /**
	   * Forwards the timed-out transaction to the wrapped timeout handler.
	   */
	  public void respond(Tran tran) throws Exception
	  { 
		  this.eventHandlerAuthReqTimeout.respond(tran); 
	  }		  
	  
	  /**
	   * Records the throwable through EventRecorder; msg, tran and node are not used.
	   */
	  public void recordProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable t)
	  {
		  // internal error
		  EventRecorder.recordEvent(t);
	  }
	  
	  /**
	   * Empty, so after recording, no further exception handling runs for an authorization
	   * timeout.
	   */
	  public void handleProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable t)
	  {
	  }
  }

  /**
   * Same shape as the authorization timeout adapter, over the transaction timeout handler.
   */
  static class EventHandlerTranReqTimeoutAdapter extends AEventHandlerTimeoutAdapter
  {
	  private EventHandlerTranReqTimeout eventHandlerTranReqTimeout = null;

	  public EventHandlerTranReqTimeoutAdapter(EventHandlerTranReqTimeout timeoutEventHandler)
	  {
		  this.eventHandlerTranReqTimeout = timeoutEventHandler;
	  }

	  public void respond(Tran tran) throws Exception
	  { 
		  this.eventHandlerTranReqTimeout.respond(tran); 
	  }		  

	  /**
	   * Records only the throwable, as in the authorization timeout adapter.
	   */
	  public void recordProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable t)
	  {
		  // internal error
		  EventRecorder.recordEvent(t);
	  }
	  
	  /**
	   * Empty, so handling a timeout exception has no effect beyond the recording above.
	   */
	  public void handleProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable t)
	  {
	  }
  }

  
  /*******************************************************************************************
   * Responses - adapter class
   ******************************************************************************************/

  static class EventHandlerAuthReqRspAdapter extends AEventHandlerReqRspAdapter
  {
	  /**
	   * Forwards all five response methods to the authorization response handler built around the
	   * transaction response handler.
	   */
	  private EventHandlerAuthReqRsp eventHandlerAuthReqRsp = null;

	  public EventHandlerAuthReqRspAdapter(EventHandlerAuthReqRsp rspEventHandler)
	  {
		  this.eventHandlerAuthReqRsp = rspEventHandler;
	  }
	  
	  /**
	   * Forwards to the handler, which copies fields from the response message onto the
	   * transaction.
	   */
	  public void copyFieldsFromMsgToTran(TranmgrMsg msg, Tran tran) throws Exception
	  { 
		  this.eventHandlerAuthReqRsp.copyFieldsFromMsgToTran(msg, tran); 
	  }

	  public boolean isValidResponse(Node node, TranmgrMsg msg, Tran tran) throws Exception
	  { 
		  return this.eventHandlerAuthReqRsp.isValidResponse(node, msg, tran); 
	  }

	  public void postAndRespond(TranmgrMsg msg, Tran tran) throws Exception
	  { 
		  this.eventHandlerAuthReqRsp.postAndRespond(msg, tran); 
	  }
	  
	  public void handleProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable t)
	  {
		  this.eventHandlerAuthReqRsp.handleProcessingException(msg, tran, node, t);
	  }
	  
	  public void recordProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable t)
	  {
		  this.eventHandlerAuthReqRsp.recordProcessingException(msg, tran, node, t);
	  }
  }

  static class EventHandlerTranReqRspAdapter extends AEventHandlerReqRspAdapter
  {
	  /**
	   * All five methods forward to the transaction response handler.
	   */
	  private EventHandlerTranReqRsp eventHandlerTranReqRsp = null;

	  public EventHandlerTranReqRspAdapter(EventHandlerTranReqRsp rspEventHandler)
	  {
		  this.eventHandlerTranReqRsp = rspEventHandler;
	  }
	  
	  public void copyFieldsFromMsgToTran(TranmgrMsg msg, Tran tran) throws Exception
	  { 
		  this.eventHandlerTranReqRsp.copyFieldsFromMsgToTran(msg, tran); 
	  }

	  public boolean isValidResponse(Node node, TranmgrMsg msg, Tran tran) throws Exception
	  { 
		  return this.eventHandlerTranReqRsp.isValidResponse(node, msg, tran); 
	  }

	  public void postAndRespond(TranmgrMsg msg, Tran tran) throws Exception
	  { 
		  this.eventHandlerTranReqRsp.postAndRespond(msg, tran); 
	  }
	  
	  public void handleProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable t)
	  {
		  this.eventHandlerTranReqRsp.handleProcessingException(msg, tran, node, t);
	  }
	  
	  public void recordProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable t)
	  {
		  this.eventHandlerTranReqRsp.recordProcessingException(msg, tran, node, t);
	  }
  }

  static class EventHandlerRevReqRspAdapter extends AEventHandlerReqRspAdapter
  {
	  /**
	   * Forwards four of the five response methods; postAndRespond is the exception.
	   */
	  private EventHandlerRevReqRsp eventHandlerRevReqRsp = null;

	  public EventHandlerRevReqRspAdapter(EventHandlerRevReqRsp rspEventHandler)
	  {
		  this.eventHandlerRevReqRsp = rspEventHandler;
	  }
	  
	  public void copyFieldsFromMsgToTran(TranmgrMsg msg, Tran tran) throws Exception
	  { 
		  this.eventHandlerRevReqRsp.copyFieldsFromMsgToTran(msg, tran); 
	  }

	  public boolean isValidResponse(Node node, TranmgrMsg msg, Tran tran) throws Exception
	  { 
		  return this.eventHandlerRevReqRsp.isValidResponse(node, msg, tran); 
	  }

	  /**
	   * Always throws XSoftwareFailure and never reaches the reversal response handler.
	   */
	  public void postAndRespond(TranmgrMsg msg, Tran tran) throws Exception
	  { 
		  throw new XSoftwareFailure("Unsupported event handler adapter method."); 
	  }
	  
	  public void handleProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable t)
	  {
		  this.eventHandlerRevReqRsp.handleProcessingException(msg, tran, node, t);
	  }
	  
	  public void recordProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable t)
	  {
		  this.eventHandlerRevReqRsp.recordProcessingException(msg, tran, node, t);
	  }
  }

  static class EventHandlerAdminReqRspAdapter extends AEventHandlerReqRspAdapter
  {
	  /**
	   * Forwards four of the five response methods; postAndRespond is the exception.
	   */
	  private EventHandlerAdminReqRsp eventHandlerAdminReqRsp = null;

	  public EventHandlerAdminReqRspAdapter(EventHandlerAdminReqRsp rspEventHandler)
	  {
		  this.eventHandlerAdminReqRsp = rspEventHandler;
	  }

	  public void copyFieldsFromMsgToTran(TranmgrMsg msg, Tran tran) throws Exception
	  { 
		  this.eventHandlerAdminReqRsp.copyFieldsFromMsgToTran(msg, tran); 
	  }

	  public boolean isValidResponse(Node node, TranmgrMsg msg, Tran tran) throws Exception
	  { 
		  return this.eventHandlerAdminReqRsp.isValidResponse(node, msg, tran); 
	  }

	  /**
	   * Always throws XSoftwareFailure, like the reversal response adapter.
	   */
	  public void postAndRespond(TranmgrMsg msg, Tran tran) throws Exception
	  { 
		  throw new XSoftwareFailure("Unsupported event handler adapter method."); 
	  }

	  public void handleProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable t)
	  {
		  this.eventHandlerAdminReqRsp.handleProcessingException(msg, tran, node, t);
	  }
	  
	  public void recordProcessingException(TranmgrMsg msg, Tran tran, Node node, Throwable t)
	  {
		  this.eventHandlerAdminReqRsp.recordProcessingException(msg, tran, node, t);
	  }
  }
}
