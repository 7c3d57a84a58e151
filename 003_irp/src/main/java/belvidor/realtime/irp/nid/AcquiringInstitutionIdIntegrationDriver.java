package belvidor.realtime.irp.nid;

import belvidor.realtime.irp.eventrecorder.events.GenericMappingRemoteValueError;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.node.AIntegrationDriverEnvironment;
import belvidor.realtime.sdk.node.Action;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Maps field 32 to the interchange's value on the way out and restores the original value on the
 * way back.
 */
public class AcquiringInstitutionIdIntegrationDriver extends AGenericMappingIntegrationDriver {

    @Override
    public void init(AIntegrationDriverEnvironment node_application, 
            String integration_driver_parameters, 
            String custom_class_parameters) throws Exception {
        super.init(node_application, 
                integration_driver_parameters, 
                custom_class_parameters);
    }

    /**
     * Performs the message mapping from Transaction Manager. Replaces the
     * Acquiring Institution Identification Code in the message.
     * 
     * A clone of the message from the Transaction Manager and the mapped
     * message sent to remote are cached for later reference when the
     * response from the interchange arrives.
     */
    @Override
    public Action processMessageFromTranmgrSinkNode(AIntegrationDriverEnvironment node_application, 
            Iso8583Post msg_from_tm) throws Exception {
        // Cache the message from Transaction Manager
        cacheMessageFromTransactionManager(msg_from_tm);

        // Perform Acquiring Institution Identification Code mapping
        performAcquiringInstitutionIdentificationCodeMappingToRemote(msg_from_tm);

        // Cache the message to remote
        cacheMessageToRemote(msg_from_tm);

        // The mapping and both cache writes finish before the base driver handles the message.
        return super.processMessageFromTranmgrSinkNode(node_application, msg_from_tm);
    }

    /**
     * Performs reversal of the mapping from Transaction Manager. Replace the
     * Acquiring Institution Identification Code in the message.
     */
    @Override
    public Action processMsgFromRemote(AIntegrationDriverEnvironment node_application, Iso8583Post msg_from_remote)
            throws Exception {
        // Performs reversal of the mapping to remote
        performAcquiringInstitutionIdentificationCodeMappingToTransactionManager(msg_from_remote);
        // Field 32 is restored before the base driver handles the message.
        return super.processMsgFromRemote(node_application, msg_from_remote);
    }

    /**
     * Reverses Acquiring Institution Identification Code mapping by restoring
     * field 32 from the cached message from Transaction Manager and storing
     * the value sent to remote in structured data.
     */
    private void performAcquiringInstitutionIdentificationCodeMappingToTransactionManager(Iso8583Post msg_from_remote)
            throws XBelvidor {
        // Both lookups use the response's private field 2; if neither cache has an entry, the
        // message passes through unchanged.
        Iso8583Post msg_from_tm = retrieveCachedMessageFromTransactionManager(msg_from_remote);
        Iso8583Post msg_to_remote = retrieveCachedMessageToRemote(msg_from_remote);

        // Restoring message from Transaction manager before reversing the
        // changes added
        if (msg_from_tm != null && msg_from_tm.isFieldSet(32)) {
            // Puts back the field 32 value that Transaction Manager sent, undoing the outbound
            // mapping.
            msg_from_remote.putField(32, msg_from_tm
                    .getField(32));
        }

        // Restoring message sent to remote before reversing the changes
        // added
        if (msg_to_remote != null && msg_to_remote.isFieldSet(32)) {
            // The value that was actually sent to the remote is kept in structured data, because
            // field 32 now holds the original.
            setStructuredDataTagValue(msg_from_remote, StructuredDataTag._032_ACQUIRING_INSTITUTION_ID_CODE,
                    msg_to_remote.getField(32));
        }
    }

    /**
     * Performs a mapping to an interchange and populates field 32. GMP Entry:
     * ACQ_INST_ID
     */
    private void performAcquiringInstitutionIdentificationCodeMappingToRemote(Iso8583Post msg_from_tm)
            throws XBelvidor {
        // Get Acquiring Institution Identification Code
        String acquiring_institution_identification_code = getAcquiringInstitutionIdValueToRemote(msg_from_tm);

        // Set Acquiring Institution Identification Code field (if applicable)
        if (acquiring_institution_identification_code != null) {
            // Only numeric values of at most 11 characters are used; otherwise an event is
            // recorded and field 32 is left unchanged.
            if (Validator.isValidN(acquiring_institution_identification_code)
                    && acquiring_institution_identification_code.length() < 12) {
                msg_from_tm.putField(32, acquiring_institution_identification_code);
            } else {
                recordEvent(new GenericMappingRemoteValueError(new AContext[] { getInterchangeContext() },
                        new String[] { msg_from_tm.getMessageType(), msg_from_tm.getPrivField(2),
                                acquiring_institution_identification_code, "32 (Acquiring Institution Code)",
                                "The retrieved value is not a numeric value or is longer than 11 characters.",
                                "Acquiring Institution Identification Code"}));
            }
        }
    }
    
       
    /**
     * This method will get the remote Acquiring Institution Identification Code Value  
     * based on the first matching entry, if it exists in the IRP Generic Mapping table, in 
     * the following order:</br>
     * 1. Field 32 (Acquiring Institution Identification Code)<br/>
     * 2. Private field 12 (Originating Institution Identification Code)<br/>
     * 3. Source node (when private field 3 is set)<br/><br/>
     * 
     * 
     * @param msg The Iso8583Post message object to identify
     *            the Acquirering Institution Identification Code value.
     * @return The remote Acquiring Institution Identification Code value, or null if no mapping matches.
     * @throws XBelvidor
     */
    private String getAcquiringInstitutionIdValueToRemote(Iso8583Post msg) throws XBelvidor {
        
        // Every lookup below uses the same key, which is scoped by configuration set.
        String lookup_key = getLookupKey(LookUpKeyPrefix.ACQ_INST_ID);
        

        /*
         * Using field 32 (Acquiring Institution Identification Code) to look up the remote value; 
         * if the remote value exists, it is returned.
         */
        if (msg.isFieldSet(32)
                && (generic_mapper.getTMValueToRemoteValue(lookup_key, msg
                        .getField(32)) != null)) {
            
            // The first match wins. Field 32 is tried first, then private field 12, then the
            // source node.
            return generic_mapper.getTMValueToRemoteValue(lookup_key, msg.getField(32));
        }
        
        /*
         * Using private field 12 (Originating Institution Identification Code) to look up the remote value; 
         * if the remote value exists, it is returned.
         */
        if (msg.isPrivFieldSet(12)
                && (generic_mapper.getTMValueToRemoteValue(lookup_key, msg
                        .getPrivField(12)) != null)) {
            return generic_mapper.getTMValueToRemoteValue(lookup_key, msg
                    .getPrivField(12));
        }
        
        /*
         * Using the Source Node to look up the remote value; 
         * if the remote value exists, it is returned.
         */
        if (msg.isPrivFieldSet(3)
                && (generic_mapper.getTMValueToRemoteValue(lookup_key, msg.getRoutingInfo().getSourceNode()) != null)) {
            // The source node is looked up only when private field 3, which holds the routing
            // info, is set.
            return generic_mapper.getTMValueToRemoteValue(lookup_key, msg.getRoutingInfo().getSourceNode());
        }
        
        // Null means no mapping matched, and field 32 is left as it is.
        return null;
    }
    

    /**
     * Generic Mapping Lookup key prefixes.
     * Used to identify Generic Mappings mapping.
     */
    public static class LookUpKeyPrefix {
        // Acquiring Institution Identification Code (field 32)
        public static final String ACQ_INST_ID = "ACQ_INST_ID"; 
    }
    
    /** Structured data tags */
    protected class StructuredDataTag {
        // Acquiring Institution Identification Code Tag
        static final String _032_ACQUIRING_INSTITUTION_ID_CODE = "032_ACQUIRING_INSTITUTION_ID_CODE";
    }
}
