package belvidor.realtime.sdk.node;

import java.util.Collections;
import java.util.Set;

import belvidor.realtime.sdk.crypto.DesKwp;
import belvidor.realtime.sdk.crypto.IKwp;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.util.Queue;

/**
 * Environment made available to an Interchange Driver by the node it is bound to.
 */
public abstract class AInterchangeDriverEnvironment
{
    /**
     * Context to be used when interacting with the node for a non specific context.
     */
    public static final String DEFAULT_CONTEXT = "DEFAULT_CONTEXT";
    
    /**
     * Returns the name of the node.
     * 
     * @return The name of the node.
     */
    public abstract String getName();
    
    /**
     * Returns the event queue for the node.
     * 
     * @return The event queue for the node.
     */
    public abstract Queue getQueue();
    
    /**
     * Load the Sink Nodes current KWP.
     * 
     * @param kwp_name A human friendly name to use for the KWP
     * @param kwp_data The KWP data as a String to be de/encoded
     * @throws Exception Any problems loading the KWP
     * @return true if Status is OK, otherwise false
     */
    public abstract boolean loadSinkNodeKwp( String kwp_name, String kwp_data) throws Exception;
    
    /**
     * Load the Source Nodes current KWP.
     * 
     * @param kwp_name A human friendly name to use for the KWP
     * @param kwp_data The KWP data as a String to be de/encoded
     * @throws Exception Any problems loading the KWP
     * @return true if Status is OK, otherwise false
     */
    public abstract boolean loadSourceNodeKwp( String kwp_name, String kwp_data) throws Exception;
    
    /**
     * Get the current sink node KWP.
     * 
     * @return The current sink node KWP or null
     * @throws Exception Any problems getting the KWP
     */
    public abstract DesKwp getSinkNodeKwp() throws Exception;

    /**
     * Get the current sink node KWP as an IKwp.
     *
     * @return The IKwp for the sink node or null
     * @throws Exception Any problems getting the KWP
     */
    public IKwp getSinkNodeIKwp() throws Exception
    {
        // DesKwp is returned as an IKwp. Override this when the sink key is of another kind.
        return getSinkNodeKwp();
    }
    
    /** 
     * Get the current source node KWP.
     * 
     * @return The current source node KWP or null
     * @throws Exception Any problems getting the KWP
     */
    public abstract DesKwp getSourceNodeKwp() throws Exception;

    /**
     * Get the current source node KWP as an IKwp.
     *
     * @return The IKwp for the source node or null
     * @throws Exception Any problems getting the KWP
     */
    public IKwp getSourceNodeIKwp() throws Exception
    {
        // DesKwp is returned as an IKwp. Override this when the source key is of another kind.
        return getSourceNodeKwp();
    }

    /**
     * Generate a new sink node KWP. This can be used to refresh or
     * reset the sink node KWP.
     * 
     * @throws Exception if anything goes wrong.
     */
    public abstract void generateSinkNodeKwp() throws Exception;

    /**
     * Generate a new source node KWP. This can be used to refresh or
     * reset the source node KWP.
     * 
     * @throws Exception if anything goes wrong.
     */
    public abstract void generateSourceNodeKwp() throws Exception;
    
    /**
     * Get current custom user parameter for the interchange.
     * 
     * @return The parameter.
     */
    public abstract String getUserParameter();

    /**
     * Returns the participant id the software operates in the context of.
     * The default implementation returns null.
     *
     * @return The participant id or null.
     */
    public Integer getParticipantId()
    {
        // Drivers that are not multi-tenant keep this default of null.
        return null;
    }

    /**
     * Return if the server version of this node is connected to tranmgr or not.
     *
     * @return true if node is connected.
     */
    public abstract boolean isConnectedToTranmgr();

    /**
     * Test if node is configured for active/active.
     *
     * @return true if node is configured for active/active.
     */
    public abstract boolean isActiveActive();

    /**
     * If an interchange is configured for active/active, then this will
     * return if the server version of the node is connected to active
     * active partner.
     *
     * @return true if node is connected.
     */
    public abstract boolean isConnectedToActiveActivePartner();

    /**
     * @return true if sink node.
     */
    public abstract boolean isSinkNode();

    /**
     * @return true if source node.
     */
    public abstract boolean isSourceNode();

    /**
     *
     * @return true if sign-on is relayed to the active/active partner.
     */
    public abstract boolean relaySignOnToActiveActivePartner();

    /**
     *
     * @return true if key synchronization is relayed to the active/active partner.
     */
    public abstract boolean relayKeySyncToActiveActivePartner();


    /**
     * Each interchange can update its status detail using this method.
     *
     * @param updated_status_condition
     * @param updated_status_details 
     * @throws Exception
     */
    public abstract void updateStatus(int updated_status_condition, String updated_status_details) throws Exception;
    
    /**
     * Get the name of the sink node, otherwise it returns null.
     * 
     * @return the name of the sink node or null.
     */
    public abstract String getSinkNodeName();
    
    /**
     * Get the name of the source node, otherwise it returns null.
     * 
     * @return the name of the source node or null.
     */
    public abstract String getSourceNodeName();

    /**
     * Register an election context.
     *
     * @param context_name
     */
    public abstract void registerElectionContext(String context_name);

    /**
     * Discover who the leader is.
     * 
     * @param context_name
     * @return true if leader, false if not, throws exception if election in progress
     */
    public abstract boolean isElectedLeader(String context_name) throws XLeadershipElectionPending;
    
    /**
     * Relinquish leadership for the given election context.
     * 
     * @param context_name 
     */
    public abstract void relinquishLeadership(String context_name);

    /**
     * This method should be used to record an event.
     *
     * @param exc Exception.
     */

    public abstract void recordEvent(Throwable exc);


    /**
     * This method should be used to record an event.
     *
     * @param event EventRecord.
     */

    public abstract void recordEvent(AEventRecord event);

    /**
     * Tests whether the link to the given destination is active.
     * The default implementation returns false.
     *
     * @param destination_id The destination id to communicate with.
     * @return True if the link is active.
     */
    public boolean isConnectedToRemoteNode(String destination_id)
    {
        // An environment without remote destinations reports every link as down.
        return false;
    }

    /**
     * Returns the destination ids for this interchange.
     * The default implementation returns an empty set.
     *
     * @return Set of destination ids for this interchange.
     */
    public Set<String> getDestinationIds()
    {
        // The empty set is immutable, so callers must copy it before adding anything.
        return Collections.emptySet();
    }
    
}
