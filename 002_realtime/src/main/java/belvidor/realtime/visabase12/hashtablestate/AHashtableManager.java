package belvidor.realtime.visabase12.hashtablestate;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.message.bitmap.HashtableMessage;
import belvidor.realtime.sdk.node.AInterchangeDriverEnvironment;
import belvidor.realtime.sdk.node.Action;
import belvidor.realtime.sdk.util.PersistentTimedHashtable;
import belvidor.realtime.sdk.util.TimedHashtable;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Queues hashtable updates made on this side and sends them to the active active partner, and
 * applies updates received from the partner. Only tables registered with addHashtable are queued;
 * updates to any other table are dropped without notice.
 */
public abstract class AHashtableManager
{
	/**
	 * Keep a list of hashtable updates for the active active interchange, to
	 * be synced with the partner as online messages.
	 */
	private List<HashtableSyncOperation> online_ops = new LinkedList<HashtableSyncOperation>();
	
    /**
     * Keep a list of hashtable updates for the active active interchange, to
     * be synced with the partner as store and forward messages.
     */
    private List<HashtableSyncOperation> store_and_forward_ops = new LinkedList<HashtableSyncOperation>();
    
    /**
     * Names of the persistent timed hashtables that need to be synced with the partner.
     */
    private Set<String> persistent_timed_hashtables = new HashSet<String>();
    
    /**
     * Names of the other hashtables that need to be synced with the partner.
     */
    private Set<String> other_hashtables = new HashSet<String>();
    
    /**
     * Tells us whether or not we're operational. No online hashtable updates
     * are queued while not operational.
     */
    private boolean is_operational = false;
    
    /**
     * Hashtable operation types.
     */
    public static final String _PUT = "P";

    public static final String _REMOVE = "R";
    
    /**
     * Constructs a new Hashtable Manager.
     * 
     * @throws Exception
     */
    public AHashtableManager(InterchangeContext ic) throws Exception
    {
    }


    /**
     * Add a new hashtable name to the list of hashtables managed by us.
     * Updates to hashtables not managed by us are not synced.
     * 
     * @param hashtable_name
     *            The name of the hashtable to be managed.
     */
    public synchronized void addHashtable(
            String hashtable_name,
            boolean is_persistent_timed_hashtable)
    {
    	// A name is put into only one of the two sets per call, but nothing stops a name from
    	// being registered in both. If it is, addOperation takes the persistent timed branch,
    	// because that set is checked first.
    	if(is_persistent_timed_hashtable)
            persistent_timed_hashtables.add(hashtable_name);
    	else
            other_hashtables.add(hashtable_name);
    }

	/**
	 * Add a put operation for the given key/value pair.
	 * 
	 * @param hashtable_name
	 *            The name of the hashtable to be updated.
	 * @param key
	 *            The key of the value to be added to the hashtable.
	 * @param value
	 *            The value to associate with the given key.
	 */
	public synchronized void addPutOperation(
			String hashtable_name,
			String key,
			String value)
	{
		addOperation(new HashtableSyncOperation(hashtable_name,key,value, true));
	}

	/**
	 * Add a remove operation for the given key.
	 * 
	 * @param hashtable_name
	 *            The name of the hashtable to be updated.
	 * @param key
	 *            The key to be removed from the hashtable.
	 */
	public synchronized void addRemoveOperation(
			String hashtable_name,
			String key)
	{
		addOperation(new HashtableSyncOperation(hashtable_name,key,null,false));
	}

	/**
	 * Add a put/remove operation for the given key/value pair to the list of
	 * updates waiting to be sent to the partner interchange.
	 * 
	 * @param op
	 *            The operation to be added.
	 */
	private void addOperation(HashtableSyncOperation op)
	{
	    // Persistent timed tables are queued as store and forward even when not operational, so
	    // they survive until the next sync. Other tables are queued as online only while
	    // operational.
	    if (persistent_timed_hashtables.contains(op.getTableName()))
            store_and_forward_ops.add(op);
	    else
	    {
	        if (other_hashtables.contains(op.getTableName()))
	        {
        		// Online updates made while not operational are dropped rather than held back.
        		// setOperational(false) clears any that were already queued.
        		if (!is_operational)
            		return;
        		online_ops.add(op);
	    	} 
	    }
	}
	
	/**
	 * Set the operational state of the Hashtable Manager. When set to false,
	 * all pending online operations are discarded.
	 */
	public synchronized void setOperational(boolean is_operational)
	{
		// The flag is set before the queue is cleared, so a call arriving after this one returns
		// sees the new state.
		this.is_operational = is_operational;
		if(!is_operational)
			online_ops.clear();
	}
	
	/**
	 * Get the operational status of the manager.
	 */
	public boolean getOperational()
	{
		return is_operational;
	}
	
	/**
	 * Queue a put operation for every entry in the given hashtable.
	 */
	public synchronized void addHashtableContent(
			String hashtable_name,
			Hashtable hashtable)
	{
		// This is a bulk copy of a whole table. It queues nothing while not operational, which
		// matches addOperation for online tables, and it also skips persistent timed tables.
		if(!is_operational)
			return;
		
		Enumeration keys = hashtable.keys();
		String key = null;
		while (keys.hasMoreElements()) 
		{
			// Keys and values are cast to String. A table holding any other type throws
			// ClassCastException partway through, leaving the entries enumerated before it already
			// queued.
			key = (String)keys.nextElement();
			addPutOperation(hashtable_name, key, (String)hashtable.get(key));
		}
	}
	
	/**
	 * Queue a put operation for every entry in the given hashtable.
	 */
	public synchronized void addHashtableContent(
			String hashtable_name,
			TimedHashtable hashtable)
	{
		if(!is_operational)
			return;
		
		Enumeration keys = hashtable.keys();
		String key = null;
		while (keys.hasMoreElements()) 
		{
			key = (String)keys.nextElement();
			addPutOperation(hashtable_name, key, (String)hashtable.get(key));
		}
	}
	
	/**
	 * Subclasses may override this, as VisaBase12HashtableManager does. An override need not keep
	 * the operational check.
	 */
	public synchronized void addHashtableContent(
	        String hashtable_name,
	        PersistentTimedHashtable hashtable)
	{
		if(!is_operational)
			return;
		
		Enumeration keys = hashtable.keys();
		String key = null;
		while (keys.hasMoreElements()) 
		{
			key = (String)keys.nextElement();
			addPutOperation(hashtable_name, key, (String)hashtable.get(key));
		}
	}
	
	/**
	 * Class to hold a hashtable operation.
	 */
	private class HashtableSyncOperation 
	{
		private final String table;
		private final String key;
		private final String value;
		private final boolean put_operation;
		
		/**
		 * Construct a new hashtable operation object.
		 * 
		 * @param table The name of the hashtable to perform the operation on.
		 * @param key Key for the operation 
		 * @param value Value for the operation, can be null
		 * @param put_operation True for a put, false for a remove
		 */
		public HashtableSyncOperation(String table, String key, String value, boolean put_operation)
		{
			this.table = table;
			this.key = key;
			this.value = value;
			this.put_operation = put_operation;
		}
		
		/**
		 * @return the key
		 */
		public String getKey() {
			return key;
		}
		
		/**
		 * @return the value
		 */
		public String getValue() {
			return value;
		}
		
		/**
		 * @return the table_name
		 */
		public String getTableName() {
			return table;
		}
		
		/**
		 * @return the operation
		 */
		public String getOperationString() {
			// The result is sent in field 108 and compared with _PUT on receipt. Anything other
			// than "P" is treated as a remove.
			return put_operation ? _PUT : _REMOVE;
		}
	}

    /**
	 * Sync all the hashtables operations currently on our list to the
	 * partner. Typically, this will only be called once the active active
	 * partner interchange comes online.
	 */
	public synchronized void syncHashtablesToPartner(AInterchangeDriverEnvironment interchange, Action action) throws Exception
	{
		// When the interchange is not active active, queued operations are discarded instead of
		// kept for later, so nothing built up before then is ever sent.
		if(interchange.isActiveActive() == false)
		{
			//Clearing the operations lists.
			online_ops.clear();
			store_and_forward_ops.clear();
			return;
		}

        // Online operations go first, then store and forward operations. Each list is split into
        // its own messages, because the two kinds use different per-message limits.
        syncHashtablesOpsToPartner(interchange, action, true, online_ops);
	    syncHashtablesOpsToPartner(interchange, action, false, store_and_forward_ops);
	}
	
	private void syncHashtablesOpsToPartner(AInterchangeDriverEnvironment interchange, Action action, boolean online, List<HashtableSyncOperation> ops) 
        throws Exception
    {
        HashtableSyncOperation sync_operation = null;
	    HashtableSyncMessageConstructor intermediate_sync_msg = new HashtableSyncMessageConstructor(online);
        Iterator<HashtableSyncOperation> operations = ops.iterator();
        
        while(operations.hasNext())
        {
            sync_operation = operations.next();
            // When the current message is full, it is sent if it holds anything, and the operation
            // is retried on a fresh message. If even an empty message cannot hold it, the
            // operation is dropped and a failure event is recorded.
            if(!intermediate_sync_msg.addOperation(sync_operation))
            {
                if(intermediate_sync_msg.getCount()>0)
                    action.putMsgToActiveActivePartner(intermediate_sync_msg.toActiveActiveHashtableSyncMsg(interchange));
                intermediate_sync_msg = new HashtableSyncMessageConstructor(online);
                
                if(!intermediate_sync_msg.addOperation(sync_operation))
                	EventRecorder.recordEvent(new XSoftwareFailure(
            	    	"Hashtable synchronization message size exceeded for hashtable '" + sync_operation.getTableName() + 
            	    	"' (key length is " + sync_operation.key.length() + " and value length is " + (sync_operation.value == null ? 0 : sync_operation.value.length()) + 
            	    	"). This is software failure condition - the hashtable has not been synchronized." ));
            }
        }
        // The list is cleared even when some operations were dropped, so a failed operation is
        // never retried.
        ops.clear();
        if(intermediate_sync_msg.getCount()>0)
            action.putMsgToActiveActivePartner(intermediate_sync_msg.toActiveActiveHashtableSyncMsg(interchange));
    }
    
	/**
	 * Apply all the hashtable operations contained in a sync message received
	 * from the partner. Messages missing any of the hashtable fields are ignored.
	 */
	public synchronized void syncHashtableOperationsFromPartner(ActiveActiveHashtableSyncMsg msg) throws Exception
	{
		// Any message missing even one of fields 105 to 108 is ignored silently. No partial apply
		// is attempted.
		if (msg.isFieldSet(ActiveActiveHashtableSyncMsg.Bit._105_HASHTABLE_NAMES)
				&& msg.isFieldSet(ActiveActiveHashtableSyncMsg.Bit._106_HASHTABLE_KEYS)
				&& msg.isFieldSet(ActiveActiveHashtableSyncMsg.Bit._107_HASHTABLE_VALUES)
				&& msg.isFieldSet(ActiveActiveHashtableSyncMsg.Bit._108_HASHTABLE_OPERATIONS))
		{
			HashtableSyncMessageConstructor aa_msg = new HashtableSyncMessageConstructor(msg);
			int operation_count = aa_msg.getCount();
			String operation_id = null;
			// Operation ids are numbered from 1
			for (int i = 1; i <= operation_count; i++)
			{
				operation_id = Integer.toString(i);
				HashtableSyncOperation operation = aa_msg.getOperation(operation_id);
				updateHashtable(operation);
			}
		}
	}

	/*************************************************************************
	 * Class to assist with the construction of the synchronization message.
	 * The message can become very large and needs to be split up into
	 * multiple messages if required. 
	 *************************************************************************/
    private class HashtableSyncMessageConstructor
    {
        public HashtableMessage hashtable_names = new HashtableMessage();
        
        public HashtableMessage hashtable_keys = new HashtableMessage();
        
        public HashtableMessage hashtable_values = new HashtableMessage();
        
        public HashtableMessage hashtable_operations = new HashtableMessage();
        
        private int operation_count = 0;

        /**
         * This entry is stored inside the names field alongside the numbered ids, so its length
         * counts toward that field's size limit.
         */
        private static final String COUNT_KEY = "hashtable_sync_operations_count_key";
        
        /**
         * Maximum number of operation to one message.
         */
        private final int max_operations;
        
        /**
         * True if the operations are sent online rather than store and forward.
         */
        private final boolean send_online;
        
        /**
         * Construct a message based on the given sync message.
         */
        public HashtableSyncMessageConstructor(ActiveActiveHashtableSyncMsg msg) throws XBelvidor
        {
        	// The send mode comes from the store and forward flag on the received message. With
        	// this constructor, max_operations is not used for parsing.
        	this(!msg.isStoreAndForwardMessage());
            hashtable_names.fromMsgString(msg.getField(ActiveActiveHashtableSyncMsg.Bit._105_HASHTABLE_NAMES)); 
            hashtable_keys.fromMsgString(msg.getField(ActiveActiveHashtableSyncMsg.Bit._106_HASHTABLE_KEYS));
            hashtable_values.fromMsgString(msg.getField(ActiveActiveHashtableSyncMsg.Bit._107_HASHTABLE_VALUES));
            hashtable_operations.fromMsgString(msg.getField(ActiveActiveHashtableSyncMsg.Bit._108_HASHTABLE_OPERATIONS));
            
            // parseInt throws NumberFormatException if the count entry is missing or is not a
            // number.
            operation_count = Integer.parseInt(hashtable_names.get(COUNT_KEY));
        }
        
        /**
         * Construct a simple, empty message w/o any operations in it.
         */
        public HashtableSyncMessageConstructor(boolean online) 
        {
            // Online messages can hold up to 1000 operations, while store and forward messages
            // hold only 10.
            this.max_operations = online ? 1000 : 10;
        	this.send_online = online;
        }
        
        /**
         * Get the number of operations in the current message.
         * @return int The number of operations.
         */
        public int getCount()
        {
            return operation_count;
        }
        
        /**
         * Set the number of operations in the message.
         */
        private void setCount(int count)
        {
            operation_count = count;
            String count_value = Integer.toString(operation_count);
            hashtable_names.put(COUNT_KEY, count_value);
        }
        
        /**
         * Remove an item from the hashtable message by operation id.
         */
        private void remove(String type_name)
        {
            // Only the most recent id should be removed. The count is decremented on the
            // assumption that type_name is the highest id.
            if(operation_count<=0)  
                return;
            setCount(operation_count-1);
            hashtable_names.remove(type_name);
            hashtable_keys.remove(type_name);
            hashtable_values.remove(type_name);
            hashtable_operations.remove(type_name);
        }
        
        /**
         * Add an operation to the message.  This is only possible if the 
         * maximum number of operations is not reached and no field of the
         * new message reaches ActiveActiveHashtableSyncMsg.FIELD_LENGTH. 
         * 
         * @param sync_operation The operation to add.
         * @return true if added to the message, false if not.
         */
        public boolean addOperation(HashtableSyncOperation sync_operation)
        {
            //Check number of operations
            if(operation_count>=max_operations)
                return false;
            // The count is raised before the fields are filled, so the new operation's id is the
            // new count. For example, the third operation added gets id "3".
            setCount(operation_count+1);
            
            String operation_id = Integer.toString(operation_count);
            hashtable_names.put(operation_id,sync_operation.getTableName());
            hashtable_keys.put(operation_id, sync_operation.getKey());
            // A null value comes from a remove operation. Whether HashtableMessage accepts a null
            // value depends on HashtableMessage.
            hashtable_values.put(operation_id, sync_operation.getValue());
            hashtable_operations.put(operation_id,sync_operation.getOperationString());
            
            //If the message is too big, remove this item and return false
            if(hashtable_names.toMsgString().length() >= ActiveActiveHashtableSyncMsg.FIELD_LENGTH ||
               hashtable_keys.toMsgString().length() >= ActiveActiveHashtableSyncMsg.FIELD_LENGTH ||
               hashtable_values.toMsgString().length() >= ActiveActiveHashtableSyncMsg.FIELD_LENGTH ||
               hashtable_operations.toMsgString().length() >= ActiveActiveHashtableSyncMsg.FIELD_LENGTH)
            {
                remove(operation_id);
                return false;
            }
            
            //Object was not more than the largest message, 
            //and we have built up our message with another item.
            return true;
        }

        /**
         * Turn the hashtable values into the VisaBase12 message to send to the
         * other switch.
         * 
         * @return The message to send to the VisaBase12 partner interchange.
         * @throws XBelvidor
         *             If anything goes wrong.
         */
        public ActiveActiveHashtableSyncMsg toActiveActiveHashtableSyncMsg(AInterchangeDriverEnvironment interchange) 
            throws XBelvidor
        {
            String entity_id = interchange.getName();
            if (entity_id == null)
                throw new XSoftwareFailure("Entity ID cannot be null in this context.");

            ActiveActiveHashtableSyncMsg aa_hashtable_sync_msg = new ActiveActiveHashtableSyncMsg();
            aa_hashtable_sync_msg.putMsgType(ActiveActiveHashtableSyncMsg.MsgType._0042_HASHTABLE_SYNC);
            aa_hashtable_sync_msg.setStoreAndForwardStatus(!send_online);

            // Field 7 carries the interchange name. The online handler copies it back into its
            // response.
            aa_hashtable_sync_msg.putField(ActiveActiveHashtableSyncMsg.Bit._007_ENTITY_ID, entity_id);
            hashtable_names.toMsgString();
            aa_hashtable_sync_msg.putField(ActiveActiveHashtableSyncMsg.Bit._105_HASHTABLE_NAMES, hashtable_names.toMsgString());
            hashtable_keys.toMsgString();
            aa_hashtable_sync_msg.putField(ActiveActiveHashtableSyncMsg.Bit._106_HASHTABLE_KEYS, hashtable_keys.toMsgString());
            hashtable_values.toMsgString();
            aa_hashtable_sync_msg.putField(ActiveActiveHashtableSyncMsg.Bit._107_HASHTABLE_VALUES, hashtable_values.toMsgString());
            aa_hashtable_sync_msg.putField(ActiveActiveHashtableSyncMsg.Bit._108_HASHTABLE_OPERATIONS, hashtable_operations.toMsgString());

            return aa_hashtable_sync_msg;
        }
        
        /**
         * Get an operation with the given id from this message.
         * @param operation_id The operation id.
         * @return HashtableSyncOperation The operation asked for, or null.
         */
        public HashtableSyncOperation getOperation(String operation_id)
        {
            String table = hashtable_names.get(operation_id);
            String key = hashtable_keys.get(operation_id);
            String value = hashtable_values.get(operation_id);
            String operation = hashtable_operations.get(operation_id);
            
            // The value may be null, since removes carry none. A missing table, key or operation
            // gives null.
            if (key == null || operation == null || table == null )
                return null;
            
            return new HashtableSyncOperation(table, key, value, operation.equals(AHashtableManager._PUT));
        }
    }


	/**
	 * Update the given hashtable, which is the actual hashtable and not the
	 * message object, with the updated value.
	 */
	public abstract Object updateHashtable(String hashtable_name, String key, String value, String operation) throws Exception;


	
    
    /**
     * Update the hashtable named in the given operation.
     * @param operation The operation to apply.
     */
	private void updateHashtable(HashtableSyncOperation operation) throws Exception
	{
		updateHashtable(operation.getTableName(), operation.getKey(), operation.getValue(), operation.getOperationString());
    }

	

	/*************************************************************************
	 * Queues the operations given in the pipe delimited field format with
	 * the given manager.
	 *************************************************************************/
	private static void convertFromPipeDelimitedFormat(AHashtableManager manager, String field_105_names, String field_106_keys, String field_107_values, String field_108_operations)
	{
		StringTokenizer hashtable_name_token = new StringTokenizer(field_105_names, "|", false);
		StringTokenizer key_token = new StringTokenizer(field_106_keys, "|", false);
		StringTokenizer value_token = new StringTokenizer(field_107_values, "|", false);
		StringTokenizer operation_token = new StringTokenizer(field_108_operations, "|", false);
		String hashtable_name, key, value, operation;

		manager.setOperational(true);

		// StringTokenizer skips empty tokens, so an empty entry in any one field moves the pairing
		// of all later entries out of step.
		while (hashtable_name_token.hasMoreTokens() && key_token.hasMoreTokens() && value_token.hasMoreTokens() && operation_token.hasMoreTokens())
		{
			hashtable_name = hashtable_name_token.nextToken();
			key = key_token.nextToken();
			value = value_token.nextToken();
			operation = operation_token.nextToken();

			value = "null_value_in_hashtable".equals(value) ? null : value;
			manager.addHashtable(hashtable_name, false);
			if (operation.equals(AHashtableManager._PUT))
				manager.addPutOperation(hashtable_name, key, value);
			else
				manager.addRemoveOperation(hashtable_name, key);
		}
	}
}
