package belvidor.realtime.apps.systeminfo.infocollection.items;

import belvidor.realtime.apps.systeminfo.infocollection.XInfoCollection;

/**
 * This class represents an info item page.
 */
public class InfoPage extends AInfoItem
{
    /**
     * Info page constructor.
     *
     *
     * @param unique_name
     */
    public InfoPage( String unique_name )
    {
        super( unique_name );
    }
    

    /**
     * Add a heading.
     *
     *
     * @param    heading        The heading.
     * @throws   XInfoCollection 
     */
    public void addHeading( Heading heading )
        throws XInfoCollection
    {
        super.addChildItem( heading );
    }
    
    /**
     * Remove a heading.
     *
     *
     * @param    heading        The heading to be removed from the info page.
     * @return              true if found and removed, false otherwise.
     * @throws   XInfoCollection 
     */
    public boolean removeHeading( Heading heading )
        throws XInfoCollection
    {
        return super.removeChildItem( heading );
    }
    
    /**
     * Add a section.
     *
     *
     * @param    section        The section.
     * @throws   XInfoCollection 
     */
    public void addSection( Section section )
        throws XInfoCollection
    {
        super.addChildItem( section );
    }

    /**
     * Remove a section.
     *
     *
     * @param    section        The section to be removed for the info page.
     * @return              true if found and removed, false otherwise.
     * @throws   XInfoCollection 
     */
    public boolean removeSection( Section section )
        throws XInfoCollection
    {
        return super.removeChildItem( section );
    }
    

    /**
     * Add a property.
     *
     *
     * @param    property        The property.
     * @throws   XInfoCollection 
     */
    public void addProperty( Property property )
        throws XInfoCollection
    {
        super.addChildItem( property );
    }
    
    /**
     * Remove a property.
     *
     *
     * @param    property        The property to be removed from the info page.
     * @return              true if found and removed, false otherwise.
     * @throws   XInfoCollection 
     */
    public boolean removeProperty( Property property )
        throws XInfoCollection
    {
        return super.removeChildItem( property );
    }
    
    /**
     * Add a metadata property.
     *
     *
     * @param    property        The metadata property.
     * @throws   XInfoCollection 
     */
    public void addMetadataProperty( MetadataProperty property )
        throws XInfoCollection
    {
        super.addChildItem( property );
    }
    
    
    /**
     * Validates the addition of a child item.
     * <p>
     * If this method is overriden by a sub-class it is recommended that the parent 
     * class's method is called first.
     * <p>
     * If this method returns normally the child item is added otherwise it is not.
     *
     *
     * @param    child_item      The child item to validate.
     * @throws   XInvalidChildItemAddition   
     *
     */
    @Override
    protected void validateChildItemAddition( AInfoItem child_item )
        throws XInvalidChildItemAddition 
    {
        // Call parent validation
        super.validateChildItemAddition( child_item );
        
        // An iterator is judged by the item type it yields, not by its own class, so the same
        // placement rules apply to what it expands into.
        if ( child_item instanceof AInfoItemIterator )
        {
            // Iterator item types not listed in either branch below fall through this check
            // unrejected.
            Class iterator_item_type = ( (AInfoItemIterator) child_item ).getInfoItemType();
            if ( Section.class.isAssignableFrom( iterator_item_type ) ||
                    Property.class.isAssignableFrom( iterator_item_type ) ||
                    MetadataProperty.class.isAssignableFrom( iterator_item_type ) )
            {
                // OK.
            }
            else if ( InfoPage.class.isAssignableFrom( iterator_item_type ) ||
                    Heading.class.isAssignableFrom( iterator_item_type) ) 
            {
                throw new XInvalidChildItemAddition( getName(), child_item.getName(), 
                        "Only an info item iterator containing sections, properties, " +
                        "or metadata properties can be added to an info page." );
            }
            
            // A page needs a child, normally the heading, before an iterator of sections can be
            // added.
            if ( ( Section.class.isAssignableFrom( iterator_item_type ) ) && 
                    ( numberOfChildItems() == 0 ) )
            {
                throw new XInvalidChildItemAddition( getName(), child_item.getName(), 
                        "A section may not be the first item on an info page." );
            }
            
            if ( ( Property.class.isAssignableFrom( iterator_item_type ) ) && 
                    ( numberOfChildItems() == 0 ) )
            {
                throw new XInvalidChildItemAddition( getName(), child_item.getName(), 
                        "A property may not be the first item on an info page." );
            }
        }
        else if ( !( ( child_item instanceof Heading ) ||
                ( child_item instanceof Section ) ||
                ( child_item instanceof Property ) ||
                ( child_item instanceof MetadataProperty ) ) ||
                ( child_item instanceof InfoPage ) )
        {
            throw new XInvalidChildItemAddition( getName(), child_item.getName(), 
                    "Only a heading, section, property, " +
                    "or metadata property can be added to an info page.");
        }
        else
        {
            // Check for first child items and enforce that first item is a heading.
            if ( ( child_item instanceof Heading ) && 
                    ( numberOfChildItems() != 0 ) )
            {
                throw new XInvalidChildItemAddition( getName(), child_item.getName(), 
                        "A heading must be the first item on an info page." );
            }
            
            // Metadata properties are not checked here, so they may be added to an empty page.
            if ( ( child_item instanceof Section ) && 
                    ( numberOfChildItems() == 0 ) )
            {
                throw new XInvalidChildItemAddition( getName(), child_item.getName(), 
                        "A section may not be the first item on an info page." );
            }
            
            if ( ( child_item instanceof Property ) && 
                    ( numberOfChildItems() == 0 ) )
            {
                throw new XInvalidChildItemAddition( getName(), child_item.getName(), 
                        "A property may not be the first item on an info page." );
            }
        }        
    }    
    
    
    /**
     * Removing the heading is allowed only when it is the last child left, since otherwise the
     * page would start with a non-heading item.
     */
    @Override
    protected void validateChildItemRemoval( AInfoItem child_item )
        throws XInvalidChildRemoval
    {
        // The heading should always be the first item on a info page.
        if( ( child_item instanceof Heading ) &&
                ( numberOfChildItems() > 1 ) )
        {
            throw new XInvalidChildRemoval( getName(), child_item.getName(), 
                    "The first item on the info page must be a heading." );
        }
    }
}
