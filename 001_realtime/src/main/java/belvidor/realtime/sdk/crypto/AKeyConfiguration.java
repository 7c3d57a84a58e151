package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.crypto.matcher.SupportedMatchingFields;
import belvidor.realtime.sdk.crypto.matcher.ThreadContextMatchData;
import belvidor.realtime.sdk.message.bitmap.HashtableMessage;
import belvidor.realtime.sdk.util.XInvalidParameter;

/**
 * Encapsulates the configurable attributes of a key. 
 */
public abstract class AKeyConfiguration
{
    private String name; 
    private String parentName;
    private HsmType hsmType;
    private boolean isVolatile;
    private HashtableMessage extendedData = null;

    protected AKeyConfiguration( String name, String parent_name, HsmType hsm_type, boolean is_volatile, HashtableMessage extendedData )
    {
        this.name = name;
        this.parentName = parent_name;
        this.hsmType = hsm_type;
        this.isVolatile = is_volatile;
        this.extendedData = extendedData;
    }

    /**
     * Only the name is set; the parent, the HSM type and the extended data stay null, and the key
     * is not volatile.
     */
    public AKeyConfiguration( String name )
    {
        this.name = name;
    }
    
    public abstract AKeyConfiguration copy( String new_name );

    /**
     * Returns the extended data, if available.
     * @return extendedData field
     */
    public HashtableMessage getExtendedData()
    {
    	return extendedData;
    }
    
    /**
     * Returns the HSM type where this configuration applies.
     */
    public HsmType getHsmType()
    {
        return hsmType;
    }

    /**
     * Returns the unique name of the key.
     */
    public String getName()
    {
   		return name;
    }
    
    /**
     * Returns the name of the parent key of the key configured under <code>getName</code>. 
     */
    public String getParentName()
    {
        return parentName;
    }
    
    /**
     * Indicates if this key should not be persisted in the database.
     */
    public boolean isVolatile()
    {
        return isVolatile;
    }
    /**
     * Sets the extended data.
     * @param extendedData to set
     */
    public void setExtendedData( HashtableMessage extendedData )
    {
    	this.extendedData = extendedData;
    }
    /**
     * Sets the HSM type where this object applies, and records it as a match field
     * of the current thread.
     * <br><br>
     * @param hsm_type
     */
	public void setHsmType( HsmType hsm_type )
    {
		if( hsm_type == null )
			throw new XInvalidParameter( "setHsmType", "hsm_type", "null" );

		this.hsmType = hsm_type;
        // Besides setting the field, this records the HSM type in the thread's match context, so
        // it affects later matching on this thread.
        ThreadContextMatchData.getInstance().putMatchField(SupportedMatchingFields.HSM_TYPE, hsm_type.toString());
    }
    
    /**
     * Sets the name of the parent key of the key configured under <code>getName</code>.
     */
    public void setParentName( String parent_name )
    {
    	// An empty or whitespace-only parent name is stored as null.
    	if( parent_name != null && "".equals( parent_name.trim() ) )
    		parent_name = null;
    	
        this.parentName = parent_name;
    }
    
    /**
     * Marks the key as volatile, so that it is not persisted in the database.
     */
    public void setVolatile()
    {
        this.isVolatile = true;
    }

}
