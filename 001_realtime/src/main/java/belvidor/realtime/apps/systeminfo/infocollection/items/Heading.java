package belvidor.realtime.apps.systeminfo.infocollection.items;

import belvidor.realtime.apps.systeminfo.XIllegalMethodParameter;

/**
 * This class represents an info item heading.
 */
public class Heading extends AInfoItem
{
    private String      computer_name   = null;
    private String      time_stamp      = null;
    
    /**
     * Heading constructor.
     *
     *
     * @param unique_name
     * @param computer_name
     * @param time_stamp
     */
    public Heading( String unique_name, String computer_name, String time_stamp )
    {
        // The name check is left to the parent constructor, so the two null checks below only run
        // after it accepts unique_name.
        super( unique_name );
        // A Heading is never built without a computer name or a time stamp, so the getters never
        // return null.
        if ( computer_name == null )
            throw new XIllegalMethodParameter( "computer_name", "May not be null." );
        if ( time_stamp == null ) 
            throw new XIllegalMethodParameter( "time_stamp", "May not be null." );
        this.computer_name = computer_name;
        this.time_stamp = time_stamp;
    }

    /**
     * 
     * @return the name of the computer from which the information was taken.
     */
    public String getComputerName()
    {
        return this.computer_name;
    }
    
    /**
     * 
     * @return the time at which the information was taken.
     */
    public String getTimeStamp()
    {
        return this.time_stamp;
    }
    
    
    
    /**
     * Validates the addition of a info item to this info item.
     * <p>
     * If this method is overriden by a sub-class it is recommended that the parent 
     * class's method is called first.
     *
     *
     * @param    child_item       info item to add to this info item
     * @throws   XInvalidChildItemAddition
     *
     */
    @Override
    protected void validateChildItemAddition( AInfoItem child_item )
        throws XInvalidChildItemAddition 
    {
        // Call parent validation
        super.validateChildItemAddition( child_item );
        
        // A heading is a leaf for the item types named here; any other child type passes through
        // after the parent check.
        if ( ( child_item instanceof InfoPage ) 
                || ( child_item instanceof Heading ) 
                || ( child_item instanceof Section )
                || ( child_item instanceof Property )
                || ( child_item instanceof MetadataProperty )
              )
        {
            throw new XInvalidChildItemAddition( getName(), child_item.getName(), 
                    "An info page, heading, section, property, " +
                    "or metadata property cannot be added to another heading." );
        }        
    }    
}
