package belvidor.realtime.irp.nid;

import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.node.AIntegrationDriverEnvironment;
import belvidor.realtime.sdk.node.Action;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * <b> Payment Facilitator Id Integration Driver</b>
 * 
 * This class maps a payment facilitator identification into the
 * PAYMENT_FACILITATOR_ID structured data tag.
 * 
 */
public	class PaymentFacilitatorIdIntegrationDriver extends AGenericMappingIntegrationDriver
{
	/**
	 *  Lookup key prefixes that uniquely identify the
	 *  lookups in the resource bundle
	 */
	public static class 			LookUpKeyPrefix		{
		public static final String 	PAY_FAC_ID			= "PAY_FAC_ID";		
	}

	/**
	 * Integration Driver structured data tags, with tag values
	 */
	protected class 			StructuredDataTag
	{
		//	Set to the payment facilitator identification
		static final String 	PAYMENT_FACILITATOR_ID	= "PAYMENT_FACILITATOR_ID";
	}
	
	@Override
	public void	init
	(
		AIntegrationDriverEnvironment node_application,
		String integration_driver_parameters,
		String custom_class_parameters
	)
		throws Exception
	{
		super.init(node_application, integration_driver_parameters, custom_class_parameters);
	}

	@Override
	public	Action	processMessageFromTranmgrSinkNode
	(
		AIntegrationDriverEnvironment	node_application,
		Iso8583Post						msg_from_tm
	)
		throws Exception
	{
		// The incoming message is cached before the tag is added and cached again after, so a
		// later reply can be matched to the version sent to the remote.
		cacheMessageFromTransactionManager(msg_from_tm);
		performPaymentFacilitatorMappingToRemote(msg_from_tm);
		cacheMessageToRemote(msg_from_tm) ;
		
		return super.processMessageFromTranmgrSinkNode(node_application, msg_from_tm);
	}

	@Override
	public	Action	processMsgFromRemote
	(
		AIntegrationDriverEnvironment	node_application,
		Iso8583Post						msg_from_remote
	)
		throws Exception
	{
		// The response is given the same tag value that went out with the matching request, where
		// one exists.
		performPaymentFacilitatorMappingToTransactionManager(msg_from_remote);

		return super.processMsgFromRemote(node_application, msg_from_remote);
	}

	private void performPaymentFacilitatorMappingToRemote
	(
		Iso8583Post	msg_from_tm
	)
		throws XBelvidor
	{
		//	If a payment facilitator identification is mapped from the
		//	private field 12 and/or DE 32 values, set the PAYMENT_FACILITATOR_ID tag

		String payment_facilitator_identification	= 
			getPaymentFacilitatorValueToRemote(msg_from_tm);
		
		if (payment_facilitator_identification != null)
		{
			setStructuredDataTagValue
			(
				msg_from_tm, 
				StructuredDataTag.PAYMENT_FACILITATOR_ID, 
				payment_facilitator_identification
			);
		}
	}

	private String getPaymentFacilitatorValueToRemote
	(
		Iso8583Post	msg
	)
		throws XBelvidor
	{
		String	payment_facilitator_identification = null;
		
		String lookup_key	= getLookupKey(LookUpKeyPrefix.PAY_FAC_ID);

		// The most specific key is tried first: private field 12 and DE 32 joined by "_". Then
		// field 12 alone, then DE 32 alone; the first mapping that is not null wins.
		if	(msg.isPrivFieldSet(12)
		&&   msg.isFieldSet(32)
		&&   generic_mapper.getTMValueToRemoteValue(lookup_key,
							getDelimiterConcatenatedString
							(
								"_",
								msg.getPrivField(12),
								msg.getField(32)
							)
			)
			!=	null)
		{
			// The lookup is repeated here so its result can be kept; with both fields set as "M1"
			// and "123", the key is "M1_123".
			payment_facilitator_identification = generic_mapper.getTMValueToRemoteValue(lookup_key,
								getDelimiterConcatenatedString
								(
									"_",
									msg.getPrivField(12),
									msg.getField(32)
								)
				);
		}
		else if	(msg.isPrivFieldSet(12)
		&&   	generic_mapper.getTMValueToRemoteValue(lookup_key,msg.getPrivField(12)
			)
			!=	null)
		{
			payment_facilitator_identification =
				generic_mapper.getTMValueToRemoteValue(lookup_key,
					msg.getPrivField(12)
				);

		}
		else if (msg.isFieldSet(32)
		&&	generic_mapper.getTMValueToRemoteValue(lookup_key, msg.getField(32)) !=null)
		{
			payment_facilitator_identification = 
				generic_mapper.getTMValueToRemoteValue(lookup_key, msg.getField(32));
		}

		return payment_facilitator_identification;
	}

	private void performPaymentFacilitatorMappingToTransactionManager
	(
		Iso8583Post	msg_from_remote
	)
		throws XBelvidor
	{
		// This may be null when no matching outbound message was cached, and then the values in
		// the response are mapped instead.
		Iso8583Post		msg_to_remote						= retrieveCachedMessageToRemote(msg_from_remote);
		String 			payment_facilitator_identification	= null;

		//	If a matching message to the remote can be retrieved, the
		//	PAYMENT_FACILITATOR_ID tag value should be set from the tag value in
		//	that cached message.
		//	Otherwise, map the values in the message from the remote
		
		if  (msg_to_remote != null
		&&  getStructuredDataTagValue(msg_to_remote, StructuredDataTag.PAYMENT_FACILITATOR_ID) != null)
		{
			payment_facilitator_identification 	=
							getStructuredDataTagValue
				(
					msg_to_remote,
					StructuredDataTag.PAYMENT_FACILITATOR_ID
				);
		}
		else if  (getPaymentFacilitatorValueToRemote(msg_from_remote) != null)
		{
			payment_facilitator_identification	= 
						 	getPaymentFacilitatorValueToRemote(msg_from_remote);
		}
			
		// When neither source yields a value, the response is left without the tag.
		if	(payment_facilitator_identification != null)
		{
			setStructuredDataTagValue(msg_from_remote, StructuredDataTag.PAYMENT_FACILITATOR_ID, payment_facilitator_identification);
		}
	}
}
