package belvidor.realtime.apps.systeminfo.infocollection.items;

import javax.xml.bind.annotation.XmlRootElement;

import belvidor.realtime.apps.systeminfo.infocollection.XInfoCollection;

/**
 * This class represents an info section in an info page or section.
 */
@XmlRootElement
public class Section extends AInfoItem
{
	/**
     * Section constructor.
     *
     *
     * @param    unique_name        The section's unique name.
     */
    public Section( String unique_name )
    {
        // Sections allow duplicate child names unless built with the two-argument constructor set
        // to false.
        this( unique_name, true );
    }
    
    /**
     * Section constructor for a section which may be set to allow or disallow 
     * duplicate names child items.
     *
     *
     * @param    unique_name        The section's unique name.
     * @param    does_allow_duplicate_children      True if duplicate children are allowed.
     */
    public Section( String unique_name, boolean does_allow_duplicate_children )
    {
        // The false is passed unchanged to the parent constructor, alongside the
        // duplicate-children flag.
        super( unique_name, false, does_allow_duplicate_children );
    }
    
    // No-argument constructor used by JAXB.
	protected Section()
    {
    	// Used only by JAXB, which fills name and children during unmarshalling.
    	super();
    }
    
    /**
     * Add a property.
     *
     *
     * @param    property        The property.
     * @throws   XInfoCollection *
     */
    public void addProperty( Property property )
        throws XInfoCollection 
    {
        super.addChildItem( property );
    }

    /**
     * Add a metadata property.
     *
     *
     * @param    property        The property.
     * @throws   XInfoCollection *
     */
    public void addMetadataProperty( MetadataProperty property )
        throws XInfoCollection 
    {
        super.addChildItem( property );
    }
    
    
    /**
     * Remove a property.
     *
     *
     * @param    property        The property.
     * @return              true if property was found and removed, false otherwise.
     * @throws   XInfoCollection *
     */
    public boolean removeProperty( Property property )
        throws XInfoCollection 
    {
        return super.removeChildItem( property );
    }
    
    /**
     * Add a section.
     *
     *
     * @param    section        The section.
     * @throws   XInfoCollection *
     */
    public void addSection( Section section )
        throws XInfoCollection 
    {
        super.addChildItem( section );
    }

    /**
     * Add a child section, but only if the child section is not empty.
     *
     *
     * @param    section        The section.
     * @throws   XInfoCollection *
     */
    public void addNonEmptySection( Section section )
        throws XInfoCollection 
    {
        // A null or empty section is silently skipped rather than rejected, so callers can pass
        // results straight through.
        if ( ( section != null ) && ( section.numberOfChildItems() > 0 ) )
        {
            addSection( section );
        }
    }

    /**
     * Remove a section.
     *
     *
     * @param    section        The section.
     * @return              true if section was found and removed, false otherwise.
     * @throws   XInfoCollection *
     */
    public boolean removeSection( Section section )
        throws XInfoCollection 
    {
        return super.removeChildItem( section );
    }
    

    /**
     * Validates the addition of a child item.
     * <p>
     * If this method is overriden by a sub-class it is recommended that the parent 
     * class's method is called first.
     *
     *
     * @param    child_item       The child item to be added to this info parent item.
     * @throws XInvalidChildItemAddition 
     *
     */
    @Override
    protected void validateChildItemAddition( AInfoItem child_item )
        throws XInvalidChildItemAddition 
    {
        // Call parent validation
        super.validateChildItemAddition( child_item );

        if ( child_item instanceof AInfoItemIterator )
        {
            Class iterator_item_type = ( (AInfoItemIterator) child_item ).getInfoItemType();
            // Tables are accepted here too, although the error text below does not mention them.
            if ( Property.class.isAssignableFrom( iterator_item_type ) ||
                MetadataProperty.class.isAssignableFrom( iterator_item_type ) ||
                Table.class.isAssignableFrom( iterator_item_type ) ||
                Section.class.isAssignableFrom( iterator_item_type ) )
            {
                // OK.
            }
            else if ( InfoPage.class.isAssignableFrom( iterator_item_type ) ||
                Heading.class.isAssignableFrom( iterator_item_type) ) 
            {
                throw new XInvalidChildItemAddition( getName(), child_item.getName(), 
                        "Only an info item iterator containing properties, " + 
                        "metadata properties or(sub-)sections can be added to a section." );
            }
        }
        else if ( ( child_item instanceof Property ) ||
            ( child_item instanceof MetadataProperty ) ||
            ( child_item instanceof Table ) ||
            ( child_item instanceof Section ) )
        {
            // OK.
        }
        else if ( ( child_item instanceof InfoPage ) || ( child_item instanceof Heading ) ) 
        {
            throw new XInvalidChildItemAddition( getName(), child_item.getName(), 
                    "Only a property, metadata property or (sub-)section can be added to a section.");
        }        
    }    
    
    
}
