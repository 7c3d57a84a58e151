/*
 * Adds a sub-merchant ID tag to the structured data of messages going to the remote, and puts it
 * back on the messages that return. On the way out, the transaction manager's message is cached,
 * the ID is looked up through generic_mapper and set as a tag, and the tagged message is cached as
 * the one sent to the remote. On the way back, the tag from that cached outgoing message is
 * preferred. Only when that tag is missing is the lookup repeated on the returning message's own
 * fields.
 */
package belvidor.realtime.irp.nid;

import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.node.AIntegrationDriverEnvironment;
import belvidor.realtime.sdk.node.Action;
import belvidor.realtime.sdk.util.XBelvidor;

public class SubMerchantIdIntegrationDriver extends AGenericMappingIntegrationDriver
{
	public static class LookUpKeyPrefix
	{
		public static final String SUB_MERCH_ID = "SUB_MERCH_ID";
	}
	
	protected class StructuredDataTag
	{
		static final String SUB_MERCHANT_ID = "SUB_MERCHANT_ID";
	}
	
	@Override
	public void init(AIntegrationDriverEnvironment node_application, String integration_driver_parameters, String custom_class_parameters) throws Exception
	{
		super.init(node_application, integration_driver_parameters, custom_class_parameters);
	}
	
	@Override
	public Action processMessageFromTranmgrSinkNode(AIntegrationDriverEnvironment node_application, Iso8583Post msg_from_tm) throws Exception
	{
		// The order matters: the cache taken after mapping holds the tagged message that
		// processMsgFromRemote later retrieves.
		cacheMessageFromTransactionManager(msg_from_tm);
		
		performSubMerchantIdMappingToRemote(msg_from_tm);
		
		cacheMessageToRemote(msg_from_tm);
		
		return super.processMessageFromTranmgrSinkNode(node_application, msg_from_tm);
	}
	
	@Override
	public Action processMsgFromRemote(AIntegrationDriverEnvironment node_application, Iso8583Post msg_from_remote) throws Exception
	{
		performSubMerchantIdMappingToTransactionManager(msg_from_remote);
		
		return super.processMsgFromRemote(node_application, msg_from_remote);
	}
	
	private void performSubMerchantIdMappingToRemote(Iso8583Post msg_from_tm) throws XBelvidor
	{
		String sub_merchant_id = getSubMerchantIdValueToRemote(msg_from_tm);
		
		if(sub_merchant_id != null)
		{
			setStructuredDataTagValue(msg_from_tm, StructuredDataTag.SUB_MERCHANT_ID, sub_merchant_id);
		}
	}

	private String getSubMerchantIdValueToRemote(Iso8583Post msg) throws XBelvidor
	{
		String sub_merchant_id = null;
		// All three lookups use the SUB_MERCH_ID prefix and stop at the first one that finds a
		// value. With private field 12 and field 32 both set, the joined pair is tried before
		// either field alone.
		String lookup_key = getLookupKey(LookUpKeyPrefix.SUB_MERCH_ID);
		
//		If private field 12 and field 32 are both set, use them together to look up the SubMerchantID in the mapping table
		if ((msg.isPrivFieldSet(12) && msg.isFieldSet(32)) &&
			(generic_mapper.getTMValueToRemoteValue(lookup_key, 
													getDelimiterConcatenatedString("_", 
																				   msg.getPrivField(12) , 
																				   msg.getField(32))) != null))
		{
			sub_merchant_id = generic_mapper.getTMValueToRemoteValue(lookup_key, 
																	 getDelimiterConcatenatedString("_",
																			 						msg.getPrivField(12),
																			 						msg.getField(32)));
		}
//		Otherwise, if private field 12 is set, use it to look up the SubMerchantID in the mapping table
		else if (msg.isPrivFieldSet(12) && 
				 generic_mapper.getTMValueToRemoteValue(lookup_key, msg.getPrivField(12)) != null)
		{
			sub_merchant_id = generic_mapper.getTMValueToRemoteValue(lookup_key, msg.getPrivField(12));
		}
//		Otherwise, if field 32 is set, use it to look up the SubMerchantID in the mapping table
		else if (msg.isFieldSet(32) && 
				 generic_mapper.getTMValueToRemoteValue(lookup_key, msg.getField(32)) != null)
		{
			sub_merchant_id = generic_mapper.getTMValueToRemoteValue(lookup_key, msg.getField(32));
		}

		
//		Check if the sub-marchantId = NULL meaning if the merchantID to subMerchantID mapping = Null
//		then set the subMarchantID to be the merchantID of the transaction
		if(sub_merchant_id !=null && "NULL".equalsIgnoreCase(sub_merchant_id))
		{
			// A mapped value of "NULL", in any letter case, is replaced by the message's field 42.
			// If field 42 is unset, whatever getField returns is used.
			sub_merchant_id = msg.getField(42);
		}
			
		return sub_merchant_id;
	}

	
	private void performSubMerchantIdMappingToTransactionManager(Iso8583Post msg_from_remote) throws XBelvidor
	{
		// The tag set on the outgoing message wins. Only when no cached message or tag exists is
		// the lookup repeated on the response. If neither yields a value, the response is left
		// untouched.
		Iso8583Post msg_to_remote = retrieveCachedMessageToRemote(msg_from_remote);
		String sub_merchant_id = null;
		
		if(msg_to_remote != null && getStructuredDataTagValue(msg_to_remote, StructuredDataTag.SUB_MERCHANT_ID) != null)
		{
			sub_merchant_id = getStructuredDataTagValue(msg_to_remote, StructuredDataTag.SUB_MERCHANT_ID);
		}
		else if(getSubMerchantIdValueToRemote(msg_from_remote) != null)
		{
			sub_merchant_id = getSubMerchantIdValueToRemote(msg_from_remote);
		}
		
		if(sub_merchant_id != null)
		{
			setStructuredDataTagValue(msg_from_remote, StructuredDataTag.SUB_MERCHANT_ID, sub_merchant_id);
		}
	}
}
