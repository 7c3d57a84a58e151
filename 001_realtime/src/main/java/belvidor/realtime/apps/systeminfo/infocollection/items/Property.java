package belvidor.realtime.apps.systeminfo.infocollection.items;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * This class represents an info property in an info section or page.
 */
@XmlRootElement
public class Property extends AInfoItem
{
    /**
     * Marker text for a value that could not be determined; differs in case from the JAXB default
     * below.
     */
    public static final String  UNKNOWN_VALUE   = "<unknown>";
    
    /**
     * Written as an XML attribute; the value may be null when built with the public constructors,
     * as the auxiliary server DB2 section does.
     */
    @XmlAttribute
    private String        value   = null;
    
    @XmlAttribute(required=false)
    private String        help    = null;
    
    /**
     * Constructor with no help text.
     *
     *
     * @param    name           The property's name.
     * @param    value           String representation of the property's actual value.
     */
    public Property( String name, String value )
    {
        this( name, value, null );
    }
    
    /**
     * Property constructor.
     *
     *
     * @param    name           The property's name.
     * @param    value           String representation of the property's actual value.
     * @param    help           User friendly text to explain to the administrator what the property 
     * represents and what he should do with it; can be null.
     */
    public Property( String name, String value, String help )
    {
        super( name );
        this.value = value;
        this.help = help;
    }
    
    // No-argument constructor used by JAXB.
	protected Property()
    {
    	super();
    	// Unmarshalled properties with no value attribute keep this placeholder rather than null.
    	value = "<Unknown>";
    }
    
    /**
     * 
     * @return  The string representation of the property's actual value.
     */
    public String getValue()
    {
       return this.value;
    }

    /**
     * @param value  The new string representation of the property's value.
     */
    protected void setValue( String value )
    {
       this.value = value;
    }
    
    /**
     * 
     * @return  User friendly text to explain what the property represents and what he
     * should do with it; can be null.
     */
    public String getHelp()
    {
       return this.help;
    }
    
    /**
     * Checks for an invalid addition of an item to this property,
     * child items cannot be added to a property.
     *
     *
     * @param    child_item       The info item to be added to this info parent item.
     * @throws   XInvalidChildItemAddition 
     *
     */
    @Override
    protected void validateChildItemAddition( AInfoItem child_item )
        throws XInvalidChildItemAddition
    {
        // Call parent validation
        super.validateChildItemAddition( child_item );

        // Properties are leaves for these types; other child types are left to the parent check.
        if ( ( child_item instanceof InfoPage ) 
                || ( child_item instanceof Heading ) 
                || ( child_item instanceof Section )
                || ( child_item instanceof Property )
                || ( child_item instanceof MetadataProperty )
              )
        {
            throw new XInvalidChildItemAddition( getName(), child_item.getName(), 
                    "An info page, heading, section, property, " +
                    "or metadata property cannot be added to another property." );
        }        
    }
    
    
}
