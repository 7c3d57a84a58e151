package belvidor.realtime.irp.nid;

import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.RoutingInfo;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.node.AIntegrationDriverEnvironment;
import belvidor.realtime.sdk.node.Action;
import belvidor.realtime.sdk.util.XBelvidor;

public class LocalCardIntegrationDriver extends AGenericMappingIntegrationDriver {

    @Override
    public void init(AIntegrationDriverEnvironment node_application, String integration_driver_parameters, String custom_class_parameters) throws Exception {
        super.init(node_application, integration_driver_parameters, custom_class_parameters);
    }
    
    /**
     * Transactions carrying an amount tag are declined unless the totals group
     * maps to a local card and the PIN entry capability is 1; local cards are
     * tagged and passed on.
     *  
     * @throws Exception
     *               Standard Exception
     */
    @Override
    public Action processMessageFromTranmgrSinkNode(AIntegrationDriverEnvironment node_application, Iso8583Post msg) throws Exception {
        
        // Messages without an amount tag, or of other types, skip all checks and pass through
        // unchanged.
        boolean is_local_card = false;
        
        //Check the message type first
        if(msg.getMsgType() == 256 || msg.getMsgType() == 512 || msg.getMsgType() == 1024 || msg.getMsgType() == 1056) {
            //Get structured data
            StructuredData structured_data = msg.getStructuredData();
            if(structured_data != null) {
                //We have structured data, check for amount
                String amount = structured_data.get(StructuredDataTags.AMT);
                if(amount != null) {
                    //Check the totals group from routing info
                    RoutingInfo routing_info = new RoutingInfo (msg.getPrivField(3));
                    if(routing_info != null) {
                        String totals_group = routing_info.getTotalsGroup();
                        if(totals_group != null) {
                            //We have totals group, check if this is a local card using mapping tables
                            String lookup_key = getLookupKey(LookUpKeyPrefix.LOCAL_CARD);
                            // The totals group is mapped through the local-card lookup table; only
                            // the value LOCAL marks a local card.
                            String remote_value = generic_mapper.getTMValueToRemoteValue(lookup_key, totals_group);
                            if(remote_value != null && CardTypes.LOCAL.equals(remote_value)) {
                                String pin_entry_capability = msg.getPosEntryMode().getPinEntryCapability();
                                // Only a PIN entry capability of exactly "1" qualifies.
                                if(pin_entry_capability != null && "1".equals(pin_entry_capability)) {
                                    //Looks like a local card
                                    structured_data.put(StructuredDataTags.LOCAL_CARD, "1");
                                    msg.putStructuredData(structured_data);
                                    is_local_card = true;
                                    return super.processMessageFromTranmgrSinkNode(node_application, msg);
                                }
                            }
                        }
                    }

                    //This is not a local card. Decline
                    if((is_local_card) == false) {
                        // The decline is returned to Transaction Manager; nothing is sent to the
                        // remote.
                        Iso8583Post rsp_msg = this.processDeclineMessageToTM(msg);
                        return new Action(rsp_msg, null, null, null);
                    }
                }
            }
        }

        return super.processMessageFromTranmgrSinkNode(node_application, msg);
    }
    
    /**
     * Process Decline message to TM
     * 
     * @param msg
     *                  Iso8583 message object encapsulating the message.
     * @return the decline response
     * @throws XBelvidor
     */
    public Iso8583Post processDeclineMessageToTM(Iso8583Post msg) throws XBelvidor {
        Iso8583Post rsp_msg = new Iso8583Post();
        String rsp_msg_type = msg.getResponseMessageType();
        rsp_msg.setMessageType(rsp_msg_type);
        // Response code 57 is used for every decline from this check.
        rsp_msg.putField(39, "57");
        // The switch key is copied so Transaction Manager can link the decline to the request.
        rsp_msg.putPrivField(2, msg.getPrivField(2));
        return rsp_msg;
    }

    /** Lookup key prefix for the mapping tables */
    public static final class LookUpKeyPrefix {
        /**
         * The lookup key prefix reuses the structured data tag name, so both read LOCAL_CARD.
         */
        public static final String LOCAL_CARD  = StructuredDataTags.LOCAL_CARD;
    }
    
    /** Card types used in the mapping tables */
    public static final class CardTypes {
        public static final String LOCAL           = "LOCAL";
    }

    /**
     * Structured data tags used by this driver
     */ 
    private class StructuredDataTags {
        public static final String AMT     = "AMT"; 
        public static final String LOCAL_CARD  = "LOCAL_CARD";
    }
}
