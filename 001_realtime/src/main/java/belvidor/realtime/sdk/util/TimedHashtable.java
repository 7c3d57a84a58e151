/*
 * Keeps key/value pairs as Node wrappers in a Hashtable, and also in a list ordered by each node's
 * absolute expiry time, so expiry can take entries from its smallest end. The list starts as a
 * doubly linked NodeLinkedList appended in put order. It is swapped for a MinimumBinaryHeap the
 * first time an item expires earlier than the current last one. While the table holds entries and
 * timeouts are on, it registers with TimedHashtableManager. refreshHeap then removes entries that
 * are due and hands each to the package user, to IUser callbacks via the manager, and to each
 * registered Queue. An active package user takes over expiry and blocks registration until it goes
 * inactive.
 */
package belvidor.realtime.sdk.util;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
* It's similar in most respects to the Java Hashtable class. Currently the only difference is that
* each element added to the table has an expiry time and expired elements can be enqueued
* on a Queue or reported to registered users.
*/

public class TimedHashtable<K, V> implements ICollection
{
    
    private static final int DEFAULT_INITIAL_TABLE_SIZE = 11;
    
    /**
     * Maps each key to its Node. The same Node also sits in ordered_elements, so every add or
     * remove must update both structures together.
     */
    private Hashtable<Object, Node> elems;
    /**
     * Orders nodes by absolute expiry time in milliseconds. It starts as a NodeLinkedList and may
     * be replaced by a heap in convertToHeapIfNeeded.
     */
    private ITimeOrderedList ordered_elements;
    /**
     * Default lifetime in milliseconds that put(key, value) adds to the current time.
     */
    private long expiry_time;
    /**
     * Queues that receive each expired Element. register refuses a queue that is already present,
     * compared by identity.
     */
    private Vector expiry_queues;
    /**
     * IUser callbacks told of each expiry. They are held as raw objects and cast back to IUser
     * when called.
     */
    private Vector callback_users;
    private IPackageUser package_user = null;
    private boolean timeout_enabled = true;
    /**
     * True while the package user owns expiry. While true, every registration with the manager is
     * skipped and refreshHeap does nothing.
     */
    private boolean package_user_active = false;

    //------------------------------------------------------------------------------------------------
    public TimedHashtable( long expiry_time )
    {
        create( null, null, expiry_time, DEFAULT_INITIAL_TABLE_SIZE );
    }

    //------------------------------------------------------------------------------------------------
    public TimedHashtable( long expiry_time, int initial_size )
    {
        create( null, null, expiry_time, initial_size );
    }

    //------------------------------------------------------------------------------------------------
    public TimedHashtable( Queue q, long expiry_time )
    {
        create( null, q, expiry_time, DEFAULT_INITIAL_TABLE_SIZE );
    }

    //------------------------------------------------------------------------------------------------
    public TimedHashtable( Queue q, long expiry_time, int initial_size )
    {
        create( null, q, expiry_time, initial_size );
    }

    //------------------------------------------------------------------------------------------------
    public TimedHashtable( IUser user, long expiry_time )
    {
        create( user, null, expiry_time, DEFAULT_INITIAL_TABLE_SIZE );
    }

    //------------------------------------------------------------------------------------------------
    public TimedHashtable( IUser user, long expiry_time, int initial_size )
    {
        create( user, null, expiry_time, initial_size );
    }

    //------------------------------------------------------------------------------------------------
    public synchronized void deregister( Queue q )
    {
        // Matches by identity and removes only the first match. Once no queues and no users
        // remain, the table leaves the manager even if it still holds entries. A later register
        // call can bring it back.
        for( int i=0; i<expiry_queues.size(); i++)
        {
            if( expiry_queues.elementAt( i ) == q )
            {
                expiry_queues.removeElementAt( i );
                if( expiry_queues.isEmpty() && callback_users.isEmpty() )
                {
                    TimedHashtableManager.deregister( this );
                }
                break;
            }
        }
    }
    
    //------------------------------------------------------------------------------------------------
    public synchronized void deregister( IUser user )
    {
        // Same rule as deregister(Queue), applied to callback users.
        for( int i=0; i<callback_users.size(); i++)
        {
            if( callback_users.elementAt( i ) == user )
            {
                callback_users.removeElementAt( i );
                if( expiry_queues.isEmpty() && callback_users.isEmpty() )
                {
                    TimedHashtableManager.deregister( this );
                }
                break;
            }
        }
    }

    //------------------------------------------------------------------------------------------------
    public synchronized void register( Queue q )
    {
        //check we aren't registered already
        for( int i=0; i<expiry_queues.size(); i++ )
        {
            if( expiry_queues.elementAt( i ) == q )
            {
                //we're already registered
                return;
            }
        }

        expiry_queues.addElement( q );

        // The table joins the manager only when it has entries, timeouts are on and no package
        // user owns expiry.
        if( !elems.isEmpty()
            && timeout_enabled 
            && !package_user_active )
        {
            TimedHashtableManager.register( this );
        }
    }

    //------------------------------------------------------------------------------------------------
    public synchronized void register( IUser user )
    {
        //check we aren't registered already
        for( int i=0; i<callback_users.size(); i++ )
        {
            if( callback_users.elementAt( i ) == user )
            {
                //we're already registered
                return;
            }
        }

        callback_users.addElement( user );
        
        if( !elems.isEmpty()
            && timeout_enabled
            && !package_user_active )
        {
            TimedHashtableManager.register( this );
        }
    }

    //------------------------------------------------------------------------------------------------
    public synchronized void clear()
    {
        // An empty table returns early, so clearing it leaves the manager untouched.
        if( elems.isEmpty() )
        {
        	return;
        }
        // Both structures are emptied together. Queues and users stay registered for later puts.
        ordered_elements.clear();
        elems.clear();
        //disconnect from the background expiry handler
        TimedHashtableManager.deregister( this );
    }

    //------------------------------------------------------------------------------------------------
    public synchronized void disableTimeouts()
    {
        if( !timeout_enabled )
        {
            //timeouts already disabled so do nothing
            return;
        }
        //disconnect from the background expiry handler but don't clear the hashtable
        TimedHashtableManager.deregister( this );
        // Entries keep their expiry times while timeouts are off. refreshHeap returns without
        // expiring anything, and put does not re-register.
        timeout_enabled = false;
    }

    //------------------------------------------------------------------------------------------------
    public synchronized void enableTimeouts()
    {
        if( timeout_enabled )
        {
            //timeouts already enabled so do nothing
            return;
        }
        // Entries that became due while timeouts were off stay in the list and are picked up by
        // the next refreshHeap.
        timeout_enabled = true;
        if( !elems.isEmpty() 
                && !package_user_active )
        {
            TimedHashtableManager.register( this );
        }
    }

    //------------------------------------------------------------------------------------------------
    protected void notifyUsersOfTimout( Element element )
    {
        //copy the users while holding the lock, then call them back without it so that
        //a callback into this hashtable cannot deadlock
        Vector callback_users_copy = null;
        //-----------------------------------------------------------
        synchronized( this )
        //-----------------------------------------------------------
        {
            callback_users_copy = new Vector( callback_users.size() );
            Enumeration enumeration = callback_users.elements();
            while( enumeration.hasMoreElements() )
            {
                callback_users_copy.addElement( enumeration.nextElement() );
            }
        }
        //-----------------------------------------------------------
        //end synchronized block
        //-----------------------------------------------------------
        Enumeration enumeration = callback_users_copy.elements();
        while( enumeration.hasMoreElements() )
        {
            IUser hashtable_user = (IUser)enumeration.nextElement();
            // If a callback throws, the users after it in the copy are not notified for this
            // element.
            hashtable_user.processElementTimeout( element );
        }
    }
    //------------------------------------------------------------------------------------------------
    public Enumeration keys()
    {
        // Not synchronized. This is the Hashtable's own enumeration, so keys come in hash order,
        // not expiry order.
        return elems.keys();
    }

    //------------------------------------------------------------------------------------------------
    public Enumeration elements()
    {
    	// Wraps the Hashtable enumeration so callers receive the stored values rather than the
    	// Node wrappers.
    	return new NodeEnumeration( elems.elements() );
    }
    
    //------------------------------------------------------------------------------------------------
    public synchronized boolean containsKey( K key )
    {
    	return presentInElems( key );
    }

    //------------------------------------------------------------------------------------------------
    public synchronized boolean contains( K key )
    {
    	// This tests for a key, not a value; it is identical to containsKey.
    	return presentInElems( key );
    }

    //------------------------------------------------------------------------------------------------
    public synchronized V get( K key )
    {
		Node node = getFromElems( key );
        if( node != null )
        {
        	return node.getValue();
        }
        // A missing key returns null.
        return null;
     }
    
    //------------------------------------------------------------------------------------------------
    public synchronized Element getOldest()
    {
        if( elems.isEmpty() ) return null;
        // The smallest entry in the ordered list is the one due first. It is returned as a new
        // Element, and the entry stays in the table.
        Node elem = (Node)ordered_elements.getSmallest();
        return createElement( elem ); 
    }

    //------------------------------------------------------------------------------------------------
    public synchronized long getTimeOfExpiry( K key )
    {
    	Node node = getFromElems( key );
        if( node != null )
        {
        	return node.expiry_time;
        }
       	// -1 marks a missing key.
       	return -1;
    }   
    
    //------------------------------------------------------------------------------------------------
    public synchronized long getTimeRemaining( K key )
    {
        long expiry_time = getTimeOfExpiry( key );
        if( expiry_time != -1 )
        {
            // This is negative when an entry is overdue but not yet removed. For example, expiry
            // 10000 at current time 10250 gives -250.
            return expiry_time - System.currentTimeMillis();
        }
        return -1;
    }
 
    //------------------------------------------------------------------------------------------------
    public synchronized boolean isEmpty()
    {
        return elems.isEmpty();
    }
       
    //------------------------------------------------------------------------------------------------
    public synchronized V put( K key, V value )
    {
        // Uses the table-wide duration given to the constructor.
        return put( key, value, expiry_time );
    }               
   	
    //------------------------------------------------------------------------------------------------
	@Deprecated
    public synchronized V put( K key, V value, long item_expiry_duration )
    {
    	// The duration becomes an absolute time. For example, a put at 50000 ms with duration 3000
    	// expires at 53000.
    	long item_expiry_time = System.currentTimeMillis() + item_expiry_duration;
        
    	// Must run before the insert below, while the list still holds only in-order times.
    	convertToHeapIfNeeded( item_expiry_time );

    	Node node = createNode( item_expiry_time, key, value );

        V ret = null;
    	
        // Replacing a key also takes the old node out of the ordered list, so each key has one
        // expiry entry. The replaced value is returned.
        Node orig_node = putInElems( node );
        if( orig_node != null )
    	{
    		ordered_elements.removeValue( orig_node );
    		ret = orig_node.getValue();
    	}
    	
        // The new node goes in with a fresh expiry time, so putting an existing key again restarts
        // its timer.
        ordered_elements.insert( node.expiry_time, node );
        if( timeout_enabled
               	&& !package_user_active )
        {
            //we've added another object to the hashtable so make sure the manager
            //knows about this table
            TimedHashtableManager.register( this );
        }
        return ret;
    }            

    //------------------------------------------------------------------------------------------------
    protected Node createNode( long item_expiry_time, K key, V value )
    {
    	// Overridable factory, so a subclass can supply its own Node type.
    	return new Node( item_expiry_time, key, value );
    }

    //------------------------------------------------------------------------------------------------
    protected Element createElement( Node elem )
    {
        // The Element copies the node's key reference, value reference and expiry time.
        // Reassigning its fields does not change the table.
        return new Element( elem.getKey(), elem.getValue(), elem.expiry_time );
    }

    //------------------------------------------------------------------------------------------------
    private void convertToHeapIfNeeded( long item_expiry_time )
    {
        //the linked list only stays ordered while expiry times arrive in order, so switch
        //to a heap once an item expires before the current last one
        if( !(ordered_elements instanceof MinimumBinaryHeap) )	
        {
            Node last_node = (Node)ordered_elements.getLargest();
        	// For example, with times 100, 200 and 300 stored, a put expiring at 300 or later
        	// keeps the list, while one at 250 converts it. An empty list always stays a list.
        	if( last_node == null || item_expiry_time >= last_node.expiry_time )
        	{
        		return;
        	}
       		int new_size = MinimumBinaryHeap.calculateNewSize( ordered_elements.size(), -1 );
       		MinimumBinaryHeap min_bin_heap = new MinimumBinaryHeap( new_size );
       		Node smallest = (Node)ordered_elements.getSmallest();
       		// The heap is filled by walking from the smallest node. From here on, ordered_elements
       		// refers to the heap, and put inserts the new node afterwards.
       		ordered_elements = copyElementsToHeap( min_bin_heap, smallest );
        }
    }

    //------------------------------------------------------------------------------------------------
    private MinimumBinaryHeap copyElementsToHeap( MinimumBinaryHeap min_bin_heap, Node smallest )
    {
        // Back links are cleared as the walk moves on. next is left in place because the walk
        // still follows it.
        Node temp = smallest;
        while( temp != null )
        {
            min_bin_heap.insert( temp.expiry_time, temp );
            if( temp.next != null )
            {
                temp.next.prev = null;
                temp.prev = null;
            }
            temp = temp.next;
        }
        return min_bin_heap;
    }
    
    //------------------------------------------------------------------------------------------------
    public synchronized V remove( K key )
    {
    	// The node found in the Hashtable is the same object held in the ordered list, which is
    	// the object removeValue looks for.
    	Node node = removeFromElems( key );
        if( node == null )
        {
        	return null;
        }
        ordered_elements.removeValue( node );
        if( elems.isEmpty() )
        {
            //we've just removed the last object in the hashtable so deregister from the 
            //background expiry handler
            TimedHashtableManager.deregister( this );
        }

        return node.getValue();
    }
    
    //------------------------------------------------------------------------------------------------
    public synchronized Element removeOldest()
    {
        if( elems.isEmpty() ) return null;
        // The oldest node is taken from the ordered list first, then removed from the Hashtable by
        // its key.
        Node oldest_node = (Node)ordered_elements.removeSmallest();
       	removeFromElems( oldest_node );
        if( elems.isEmpty() )
        {
            //we've just removed the last object in the hashtable so deregister from the
            //background expiry handler
            TimedHashtableManager.deregister( this );
        }
        return createElement( oldest_node );
    }

    //------------------------------------------------------------------------------------------------
	  public synchronized int size()
    {
        return elems.size();
    }
    
    //------------------------------------------------------------------------------------------------
    public synchronized String toString()
    {
        return elems.toString();
    }

    //------------------------------------------------------------------------------------------------
    protected synchronized void refreshHeap( long deadline )
    {
        if( !timeout_enabled
                || package_user_active )
        {
            // Nothing expires while timeouts are off or the package user owns expiry.
            return;
        }
        for( ; ; )
        {
            if( ordered_elements.isEmpty() )
            {
                return;
            }
            Node node = (Node)ordered_elements.getSmallest();
            // Entries due at or before the deadline are expired one at a time, oldest first. For
            // example, with times 100, 200 and 300 and deadline 250, the first two go and the loop
            // stops at 300.
            if( node.expiry_time > deadline )
            {
                return;
            }
            expireOldest();
            // Time is checked after each expiry because every expiry notifies listeners and
            // appends to queues while this lock is held.
            long current_time = System.currentTimeMillis();
            if( current_time > deadline + 1000 )
            {
                //more than a second past the deadline so leave the rest for the next refresh
                return;
            }
        }
    }

    //------------------------------------------------------------------------------------------------
    protected void refreshHeap()
    {
        // Uses the current time as the deadline, so only entries already due are expired.
        refreshHeap( System.currentTimeMillis() );
    }

    //------------------------------------------------------------------------------------------------
    protected Node putInElems( Node node )
    {
    	// Returns the node previously stored under the key, or null if there was none. Hashtable
    	// throws NullPointerException on a null key, so null keys cannot be stored.
    	return elems.put( node.getKey(), node );
    }
    
    //------------------------------------------------------------------------------------------------
    protected Node removeFromElems( K key )
    {
        return elems.remove( key );
    }

    //------------------------------------------------------------------------------------------------
    protected Node removeFromElems( Node node )
    {
    	return elems.remove( node.getKey() );
    }
    
    //------------------------------------------------------------------------------------------------
    protected Node getFromElems( K key )
    {
    	return elems.get( key );
    }

    //------------------------------------------------------------------------------------------------
    protected boolean presentInElems( K key )
    {
    	return elems.containsKey( key );
    }

    //------------------------------------------------------------------------------------------------
    protected Hashtable<Object, Node> getElems()
    {
    	// Returns the live map, not a copy.
    	return this.elems;
    }

    //------------------------------------------------------------------------------------------------
    synchronized void register( IPackageUser user )
    {
        //only one package user is held
        package_user = user;
    }

    //------------------------------------------------------------------------------------------------
    void notifyPackageUserOfExpiry( Element expired_key )
    {
        //called while holding lock on this instance
        if( package_user == null )
        {
            // With no package user, expiry is reported only to callbacks and queues.
            return;
        }
        package_user.notifyExpiry( expired_key );
    }

    //------------------------------------------------------------------------------------------------
    synchronized void notifyPackageUserActive()
    {
        if( package_user_active )
        {
            //already active
            return;
        }
        //package user has taken ownership of all element expiry
        TimedHashtableManager.deregister( this );  //ensures no more notifyPackageUserOfExpiry() calls
    	package_user_active = true;  //ensures no more register() calls
    }

    //------------------------------------------------------------------------------------------------
    synchronized void notifyPackageUserInactive()
    {
        if( !package_user_active )
        {
            //already inactive
            return;
        }
        package_user_active = false;  //so can call register() below
        // Entries that became due while the package user was active are left for the first refresh
        // after re-registration.
        if( !elems.isEmpty() 
                && timeout_enabled )
        {
            TimedHashtableManager.register( this );
        }
    }

    //------------------------------------------------------------------------------------------------
    private void create( IUser user, Queue q, long expiry_time, int initial_size )
    {
        // Every collection is built before any register call, because register reads elems and
        // both Vectors.
        elems = new Hashtable<Object, TimedHashtable<K, V>.Node>( initial_size );
        expiry_queues = new Vector();
        callback_users = new Vector();
        // The linked list is the starting structure and stays in use while puts arrive in
        // non-decreasing expiry order.
        ordered_elements = new NodeLinkedList();
        this.expiry_time = expiry_time;
        // Registering here never joins the manager, because elems is still empty.
        if( user != null )
        {
            register( user );
        }
        if( q != null )
        {
            register( q );
        }
    }

    //------------------------------------------------------------------------------------------------
    private void expireOldest()
    {
        // Runs under the table lock taken by the synchronized refreshHeap.
        Node expired_node = (Node)ordered_elements.removeSmallest();
        if( expired_node == null ) return;
        removeFromElems( expired_node );
        // One Element is shared by the package user, the manager callback and every queue.
        Element expired_element = createElement( expired_node );
        //notify package user
        notifyPackageUserOfExpiry( expired_element );
        //notify IUser clients through the manager
        if( callback_users.size() > 0 )
        {
            // IUser callbacks are not called here directly. This table and the element are handed
            // to the manager instead.
            TimedHashtableManager.notifyExpired( this, expired_element );
        }
        // Each queue receives the same Element, in registration order.
        for( int i=0; i<expiry_queues.size(); i++)
        {
        	((Queue)expiry_queues.elementAt( i )).append( expired_element );
        }
        if( elems.isEmpty() )
        {
            //nothing left to expire so deregister this hashtable
            TimedHashtableManager.deregister( this );
        }
    }
    
    //------------------------------------------------
    interface IPackageUser
    {
        /**
         * Called from expireOldest while the table's lock is held.
         */
        void notifyExpiry( TimedHashtable.Element expired_key );
    }
    
    //------------------------------------------------
    public interface IUser
    {
        /**
         * Called by notifyUsersOfTimout without the table lock, once for each expired element and
         * each registered user.
         */
        void processElementTimeout( TimedHashtable.Element element );
    }

    //------------------------------------------------------------------------------------------------
    public class Element 
    {
        /**
         * These are public, mutable fields. key and value are the stored objects, and expiry_time
         * is absolute milliseconds.
         */
        public Object key;
        public Object value;
        public long expiry_time;

        public Element( Object key, Object value, long expiry_time )
        {
        	this.key = key;
        	this.value = value;
        	this.expiry_time = expiry_time;
        }
    }
    
    //------------------------------------------------------------------------------------------------
    class NodeEnumeration implements Enumeration
    {
    	private Enumeration e;

    	public NodeEnumeration( Enumeration e )
    	{
    		this.e = e;
    	}

    	public boolean hasMoreElements()
    	{
    		return e.hasMoreElements();
    	}

    	public Object nextElement()
    	{
    		// Every Hashtable entry is a Node, so this cast holds; only the node's value is
    		// returned.
    		Node node = (Node)e.nextElement();
    		return node.getValue();
    	}
    }
    
    //------------------------------------------------------------------------------------------------
    class Node 
    {
        /**
         * Absolute expiry time in milliseconds, used as the ordering key in ordered_elements.
         */
        public long expiry_time = 0;
        public K key = null;
        public V value = null;
        /**
         * Back-reference to the owning table, taken from the enclosing instance.
         */
        public TimedHashtable table = null;
        /**
         * next and prev are used only while the node is held in NodeLinkedList.
         */
        public Node next;
        public Node prev;

        public Node( long expiry_time, K key, V value )
        {
            this.table = (TimedHashtable)TimedHashtable.this;
                 this.expiry_time = expiry_time;
                 this.key = key;
             this.value = value;
           }

        public boolean equals( Object b )
        {
        	// Another Node compares by key. Any other object is compared against this node's key,
        	// so a node equals its own key.
        	if( b instanceof TimedHashtable.Node )
        	{
        		return equals( (Node)b );
        	}
        	if( getKey()==null )
        	{
        		return b==null;
        	}
        	return getKey().equals( b );
        }

        public boolean equals( Node b )
        {
        	if( getKey()==null )
        	{
        		return b!=null && b.getKey()==null;
        	}
        	if( b == null )
        	{
        		return false;
        	}
        	return getKey().equals( b.getKey() );
        }
        
        public int hashCode()
        {
               return getValue().hashCode();
        }
        
           public String toString()
           {
            // Shows the value and the milliseconds left, negative when overdue, for example
            // "{abc,1500}".
            long expires_in = expiry_time - System.currentTimeMillis();
            return "{" + value + "," + expires_in + "}";
           }

           public V getValue()
           {
        	return this.value;
           }
           public K getKey()
           {
        	return this.key;
           }
    }
 
	//------------------------------------------------------------------------------------------------
    private class NodeLinkedList implements ITimeOrderedList
    {
    	/**
    	 * Head and tail of the list. Expiry order holds because convertToHeapIfNeeded switches to
    	 * a heap before any out-of-order insert.
    	 */
    	Node smallest;
    	Node largest = null;
    	int size;

    	public NodeLinkedList()
    	{
    		smallest = null;
    	}

    	//------------------------------------------------------------------------------------------------
        public void addFirst( Node node )
        {
    		if( size==0 )
    		{
    			this.largest=node;
    			this.smallest=node;
    			node.next = null;
    			node.prev = null;
    			size+=1;
    		}
    		else
    		{
    			this.smallest.prev = node;
    			node.next = smallest;
    			node.prev = null;
    			smallest = node;
    			size+=1;
    		}
        }
    	
        //------------------------------------------------------------------------------------------------
        public void addLast( Node node )
        {
    		if( size==0 )
    		{
    			this.largest=node;
    			this.smallest=node;
    			node.next = null;
    			node.prev = null;
    		}
    		else
    		{
    			this.largest.next = node;
    			node.prev = largest;
    			node.next = null;
    			largest = node;
    		}
    		size+=1;
        }

    	//------------------------------------------------------------------------------------------------
        public void insert( long key, Object node )
        {
    		// The key argument is not used. The node is appended at the tail, so the caller must
    		// insert in non-decreasing expiry order.
    		if( size==0 )
    		{
    			largest=(Node) node;
    			smallest=(Node) node;
    			size+=1;
    		}
        	else
        	{
        		addLast( (Node)node );
        	}
        }

    	//------------------------------------------------------------------------------------------------
        public Object removeSmallest()
        {
    		// Removing from an empty list throws XSoftwareFailure. Callers in this class check for
    		// emptiness first.
    		if( size==0 )
    			throw new XSoftwareFailure( "Attempt to remove from empty NodeLinkedList" );
    		if( size==1 )
    		{
    			Node removed_node = smallest;
    			largest=null;
    			smallest=null;
    			size-=1;
    			return removed_node;
    		}
    		else
    		{
    			Node removed_node = smallest;
    			smallest=removed_node.next;
    			// The new head's back link is cleared so it no longer points at the removed node.
    			removed_node.next.prev = null;
    			size-=1;
    			return removed_node;
    		}
        }

    	//------------------------------------------------------------------------------------------------
        public void removeValue( Object node )
        {
        	Node as_node = (Node)node;
    		if( node == null )
    			throw new XSoftwareFailure( "Attempt to remove null element" );
    		if (size==0)
    			throw new XSoftwareFailure( "Attempt to remove from empty NodeLinkedList" );
    		// Removal is by identity. An end node moves the head or tail pointer, and a middle
    		// node is unlinked by joining its neighbours.
    		if( node==smallest )
    			smallest = smallest.next;
    		if( node==largest )
    			largest = largest.prev;
    		if( !(as_node==smallest || node==largest) )
       		{
       			if( as_node.next!=null )
       			{
       				as_node.next.prev = as_node.prev;
       			}

       			if( as_node.prev!=null )
       			{
       				as_node.prev.next = as_node.next;
       			}

       		}
        	size-=1;
        }
 
    	//------------------------------------------------------------------------------------------------
        public Node getSmallest()
        {
        	return smallest;
        }

    	//------------------------------------------------------------------------------------------------
        public Node getLargest()
        {
        	return largest;
        }
        
    	//------------------------------------------------------------------------------------------------
        public void clear()
        {
        	// Only the ends and the count are reset; links inside the nodes are left as they were.
        	largest = null;
        	smallest = null;
        	size=0;
        }
        
    	//------------------------------------------------------------------------------------------------
        public int size()
        {
        	return size;
        }

    	//------------------------------------------------------------------------------------------------
        public boolean isEmpty()
        {
        	return (size==0);
        }

   }
   
    
}
