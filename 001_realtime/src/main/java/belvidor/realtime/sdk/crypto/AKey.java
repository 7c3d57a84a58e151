package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.message.bitmap.HashtableMessage;
import belvidor.realtime.sdk.util.XInvalidParameter;

/**
 * The root of the hierarchy of objects that represent cryptographic keys. Each instance has a 
 * corresponding contents object; a sub-class of <code>AKeyContents</code>. 
 */
public abstract class AKey
{
    /** Contains the state associated with this object. */
    private AKeyContents contents;
    
    /** Default constructor. */
    protected AKey()
    {
        this.contents = null;
    }

    /** Constructor that sets the contents. */
    protected AKey( AKeyContents key_contents )
    {
        // Uses init, so a null contents object is rejected here, whereas the default constructor
        // leaves contents null.
        init( key_contents );
    }

    /** 
     * Ensure that resources are released before garbage collection.
     */
    protected void finalize() throws java.lang.Throwable
    {
        // close records closeKey failures as events instead of throwing, so finalization itself
        // does not fail on them.
        try
        {
            close();
        }
        finally 
        {
            super.finalize();
        }
    }
    
    /**
     * Factory method for creating instances of the same type with the given contents. NOT FOR APPLICATION USE
     */
    protected abstract AKey createKey( AKeyContents contents ) throws XCrypto;

    /**
     * Sub-class specific implementation of <code>close</code>. NOT FOR APPLICATION USE
     * @see AKey#close
     */
    protected abstract void closeKey() throws XCrypto;
    
    /** Sub-class specific implementation of <code>generate</code>. NOT FOR APPLICATION USE */
    protected abstract void generateKey() throws XCrypto; 
    
    /** Sub-class specific implementation of <code>getValueUnderParent</code>. NOT FOR APPLICATION USE */
    protected abstract String exportKeyUnderParent() throws XCrypto;
    
    /** Sub-class specific implementation. NOT FOR APPLICATION USE */
    protected abstract boolean mustExport( String value_under_parent );
    
    /** Sub-class specific implementation. NOT FOR APPLICATION USE */
    protected abstract void loadClearKey( String key_in_clear, String check_digits ) throws XCrypto;
    
    /** Algorithm specific implementation of <code>loadEncrypted</code>. NOT FOR APPLICATION USE*/
    protected abstract void loadEncryptedKey( String key_under_parent, String check_digits ) throws XCrypto;
    
    /**
     * Sub-class specific implementation of <code>encryptUnderNewKsk</code>. NOT FOR APPLICATION USE
     */
    protected abstract void encryptKeyUnderNewKsk() throws XCrypto;

    /**
     * Notification that an operation on this key completed.
     * 
     * @param time_taken The time that the operation took to complete
     */
    public abstract void notifyOperationCompleted( int time_taken );

    /**
     * Notification that an operation on this key timed out.
     */
    public abstract void notifyOperationTimedOut();
    
	/**
	 * Converts any failure into an XCrypto. Configuration errors are given the key name and the
	 * operation if they lack them, other XCrypto errors pass through unchanged, and anything else
	 * is wrapped with this key and the operation name.
	 */
	protected void handleException( Exception e, String method ) throws XCrypto
	{
		if( e instanceof XKeyConfigError )
		{
            XKeyConfigError ce = (XKeyConfigError)e;
            if( ce.getName() == null || ce.getName().equals( "<unknown>" ) ) 
            {
                // When contents is not yet set, the placeholder name is used instead.
                if( contents != null )
                    ce.setName( contents.getName() );
                else
                    ce.setName( "<UNKNOWN>" );
            }
            // The second test checks the name rather than the operation, so the operation is also
            // overwritten when the name was the placeholder.
            if( ce.getOperation() == null || ce.getName().equals( "<unknown>" ) )
                ce.setOperation( method );
			throw ce;
		}
		else if( e instanceof XCrypto )
			throw (XCrypto)e;
		else
			throw new XCryptoOperationFailure( e, this, method );
	}

    /**
     * Initialise <code>key_contents</code>. NOT FOR APPLICATION USE
     */
    protected void init( AKeyContents key_contents )
    {
        verifyParameterNotNull( "init", "keyContents", key_contents );
        this.contents = key_contents;
    }
    
	protected void setContents( AKeyContents contents )
	{
        this.contents = contents;
	}
    
	protected void update( boolean migrate ) throws XCrypto
	{
        // Throws NullPointerException when no contents are set.
        contents.update( migrate );
	}
    
    protected void update() throws XCrypto
    {
        update(false);
    }
    
    /** 
     * Verifies that specified parameter is not null.
     * @param operation Caller's method name that is being invoked
     * @param parameter_name Name of parameter to verify 
     * @param parameter Parameter to verify
     */
    protected void verifyParameterNotNull( String operation, String parameter_name, Object parameter )
    {
        if( parameter == null )
        {
            // The operation is qualified with the runtime subclass name, so the message shows the
            // concrete key class.
            String class_name = this.getClass().getName();
            operation =  class_name + "." + operation;
            throw new XInvalidParameter( operation, parameter_name, "null" );
        }
    }

    /**
     * Returns the connection to the HSM service.
     */
    protected ICryptoConnection getConnection() throws XCryptoCommsFailure
    {
        return CryptoManager.getStaticConfiguration().getConnectionToHsmService();
    }

    /**
     * Clears the value of this object and updates its contents.
     * @param migrate Indicates if the operation is part of a migration.
     * @throws XCrypto
     */
    public void clear( boolean migrate ) throws XCrypto
    {
       // Clears in memory, then persists the cleared state.
       contents.clear();
       contents.update(migrate);
    }
    /**
     * Closes the key. A failure while closing is recorded as an event.
     */
    public void close()
    {
        try
        {
            closeKey();
        }
        catch( XCrypto x )
        {
            EventRecorder.recordEvent( x );
        }
    }

    
    /**
     * Copies the details of this key to <code>copy</code>: the parent name, the value under KSK,
     * the value under parent, the HSM type, the extended data and the volatility.
     * The name is not copied.
     * @param copy the instance to copy to
     */
    public void copy( AKey copy ) throws XCrypto
    {
    	copy(copy, false);
    }        
    /**
     * Copies the details of this key to <code>copy</code>: the parent name, the value under KSK,
     * the value under parent, the HSM type, the extended data and the volatility.
     * The name is not copied.
     * @param copy the instance to copy to
     * @param migrate Indicates if the operation is part of a migration.
     */
    public void copy( AKey copy, boolean migrate ) throws XCrypto
    {
    	verifyParameterNotNull( "copy", "copy", copy );
        // The target keeps its own name; only the listed fields are overwritten.
        AKeyContents copy_contents = copy.getContents();
        copy_contents.setParentName( contents.getParentName() );
        copy_contents.setValueUnderKsk( contents.getValueUnderKsk() );
        copy_contents.setValueUnderParent( contents.getValueUnderParent() );
        copy_contents.setHsmType(contents.getHsmType());
        HashtableMessage extended_data = contents.getExtendedData();
        HashtableMessage copy_extended_data = null;
        if(extended_data != null)
        {
        	// Extended data is copied through its message string, so the copy does not share the
        	// source's table.
        	copy_extended_data = new HashtableMessage();
        	copy_extended_data.fromMsgString(extended_data.toMsgString());
        }
        copy_contents.setExtendedData(copy_extended_data);
        // Volatility is only ever added to the copy, never removed, so a volatile target stays
        // volatile.
        if( contents.isVolatile() )
            copy_contents.setVolatile();
        // The target is persisted through its own update, with the migration flag passed through.
        copy.update( migrate );
    }
    
    /**
     * Copies the information of this key into a new key named <code>copy_name</code>, which is
     * inserted into the database.
     *     
     * @param copy_name The name of the copied key. The returned object will have this name. 
     */
    public AKey copy( String copy_name ) throws XCrypto
    {
    	return copy(copy_name, false);
    }    
    
    /**
     * Copies the information of this key into a new key named <code>copy_name</code>. 
     * A volatile copy is not inserted into the database.
     *                 
     * @param copy_name The name of the copied key. The returned object will have this name. 
     * @param is_copy_volatile Indicates if the copy should be volatile.
     */
    public AKey copy( String copy_name, boolean is_copy_volatile ) throws XCrypto
    {
    	verifyParameterNotNull( "copy", "copyName", copy_name );
        String name = contents.getName();
        // Copying a key onto its own name is refused before any contents are duplicated. This
        // throws NullPointerException if the key has no name.
        if( name.equals( copy_name ) )
            throw new XKeyAlreadyExists( name );
        AKeyContents copy_contents = contents.copy( copy_name );

        // A volatile copy is kept in memory only; any other copy is inserted into the database
        // before the key object is built.
        if( is_copy_volatile )
            copy_contents.setVolatile();
        else
            copy_contents.insert();

        return createKey( copy_contents );
    }
    
    /** 
     * Removes this key from the database. The method will implicitly call the <code>close</code> method.
     */
    public void delete() throws XCrypto
    {
        // The database row is removed first; close runs only if delete succeeds.
        contents.delete();
        close();
    }

    /**
     * Encrypts the key under a new KSK.
     */
    public void encryptUnderNewKsk() throws XCrypto
    {
        try
        {
            encryptKeyUnderNewKsk();
        }
        catch( Exception e )
        {
            handleException( e, "encrypt under new KSK" );
        }
    }
    
    /**
     * Clears the contents, generates a new key value and updates the contents.
     */
    public void generate( boolean migrate ) throws XCrypto
    {
        try
        {
            // Contents are cleared before generation, so a failure here can leave the key empty in
            // memory while the stored copy is unchanged.
            contents.clear();
            generateKey();
            update( migrate );
        }
        catch( Exception e )
        {
            handleException( e, "generate" );
        }
    }

    public void generate() throws XCrypto{
        generate(false);
    }
    
    /** 
     * Returns the contents object associated with this object. NOT FOR APPLICATION USE
	 */
    public AKeyContents getContents()
    {
        return contents;
    }
    
    /** Returns this object's value under ksk */
    public String getValueUnderKsk()
    {
        return contents.getValueUnderKsk();
    }
    
    /** 
     * Returns the value of this key that is encrypted under its parent key. Throws an XCrypto exception
     * if the key is empty or has no parent key configured.
     */    
    public String getValueUnderParent( boolean migrate ) throws XCrypto
    {
        String value_under_parent = null;
        try
        {
            // The empty check comes first so that an empty key reports XKeyEmpty rather than a
            // missing parent.
            if( isEmpty() )
                throw new XKeyEmpty( contents.getName() );
            value_under_parent = contents.getValueUnderParent();
            if( contents.getParentName() == null )
                throw new XNoParentKeyConfigured( contents.getName() );
            // When the subclass decides the stored value is not usable, it is exported again and
            // the new value is persisted before being returned.
            if( mustExport( value_under_parent ) )
            {
                value_under_parent = exportKeyUnderParent();
                contents.setValueUnderParent( value_under_parent );
                update( migrate );
            }
        }
        catch( Exception e )
        {
            handleException( e, "get value under parent" );
        }
        // Returns null only if handleException did not throw, which it always does.
        return value_under_parent;
    }    
    public String getValueUnderParent() throws XCrypto{
        return getValueUnderParent(false);
    }
    /**
     * Indicates whether this key is still empty.
     */
    public boolean isEmpty()
    {
        return contents.isEmpty();
    }

    /**
     * Returns this key's name.
     */
    public String getName()
    {
        return getContents().getName();
    }

    /**
     * Returns the name of this key's parent key.
     */
    public String getParentName()
    {
        return getContents().getParentName();
    }

    /**
     * Reloads the object by its name.
     * 
     * @throws XKeyUnknown The name has not been set.
     */    
    public void reload() throws XCrypto
    {
        String reload_name = getName();
        // Without a name there is nothing to retrieve, so this fails fast with XKeyUnknown.
        if( reload_name == null )
            throw new XKeyUnknown( "null", getContents().getTypeDescription() );
    	getContents().retrieve( reload_name );
    }
    
    /**
     * Loads the value of this object with the specified clear key and updates the contents.
     * @param migrate Indicates if the operation is part of a migration.
     */    
    public void loadClear( String key_in_clear, String encryptionCheckDigits, boolean migrate ) throws XCrypto
    {
        try
        {
            loadClearKey( key_in_clear, encryptionCheckDigits );
            update( migrate );
        }
        catch( Exception e )
        {
            handleException( e, "load clear" );
        }
    }  
    public void loadClear( String key_in_clear, String encryptionCheckDigits ) throws XCrypto{
        loadClear(key_in_clear,encryptionCheckDigits,false);
    }
    public void loadClear( String key_in_clear, boolean migrate ) throws XCrypto {
        // The cast picks the check-digits overload rather than the boolean one.
        loadClear(key_in_clear,(String)null, migrate);
    }
    public void loadClear( String key_in_clear ) throws XCrypto {
        loadClear(key_in_clear,false);
    }
    
    /**
     * Loads the value of this object with the specified encrypted key and updates the contents.
     * @param migrate Indicates if the operation is part of a migration.
     */    
    public void loadEncrypted( String key_under_parent, String check_digits, boolean migrate ) throws XCrypto
    {
        try
        {
            loadEncryptedKey( key_under_parent, check_digits );
            update( migrate );
        }
        catch( Exception e )
        {
            handleException( e, "load encrypted" );
        }
    }
    public void loadEncrypted( String key_under_parent, boolean migrate ) throws XCrypto
    {
        // The cast picks the check-digits overload; null means no check digits are supplied.
        loadEncrypted( key_under_parent, ( String) null, migrate );
    }
    public void loadEncrypted( String key_under_parent, String check_digits ) throws XCrypto
    {
        loadEncrypted( key_under_parent, check_digits, false );
    }
    public void loadEncrypted( String key_under_parent ) throws XCrypto
    {
        loadEncrypted( key_under_parent, false );
    }    
    /**
     * Returns the type of key that this object represents.
     */
    public String getKeyType()
    {
        // Default placeholder; subclasses report their real type.
        return "<UNKNOWN>";
    }
}
