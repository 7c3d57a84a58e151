package belvidor.realtime.apps.systeminfo.infocollection.items;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.ListIterator;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlTransient;

import belvidor.realtime.apps.systeminfo.XIllegalMethodParameter;
import belvidor.realtime.apps.systeminfo.infocollection.XInfoCollection;

/**
 * An item of the SystemInfo information tree: it has a name, an ordered list of child
 * items and metadata. An item is addressed by its path, the names from the root item down
 * to the item, separated by a backslash.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlSeeAlso({ InfoPage.class, Heading.class, Section.class, SectionPageLink.class, Property.class,
    MetadataProperty.class })
public abstract class AInfoItem
{
    /**
     * Separator of the names in an item path.
     */
    public static final String  PATH_SEPARATOR  = "\\";

    // XmlAccessType.NONE means only the name and the child items are written to and read from XML.
    // The transient fields keep their defaults after reading: no parent, empty metadata, not an
    // iterator, duplicates allowed.
    @XmlAttribute
    private String                      name                            = null;

    @XmlElementRef
    private List<AInfoItem>             child_items                     = new ArrayList<AInfoItem>();

    @XmlTransient
    private AInfoItem                   parent                          = null;

    @XmlTransient
    private Hashtable<String, Object>   metadata                        = new Hashtable<String, Object>();

    @XmlTransient
    private boolean                     is_iterator                     = false;

    @XmlTransient
    private boolean                     does_allow_duplicate_children   = true;

    /**
     * Constructor for an item that allows child items with duplicate names.
     *
     * @param    name       The item's name.
     */
    public AInfoItem( String name )
    {
        // A plain item is not an iterator and allows children that share a name.
        this( name, false, true );
    }

    /**
     * Constructor.
     *
     * @param    name                            The item's name.
     * @param    is_iterator                     True if the item yields its items as an iterator.
     * @param    does_allow_duplicate_children   True if child items may share a name.
     */
    public AInfoItem( String name, boolean is_iterator, boolean does_allow_duplicate_children )
    {
        // A name is required because paths and lookups compare names.
        if ( name == null )
            throw new XIllegalMethodParameter( "name", "May not be null." );
        this.name = name;
        this.is_iterator = is_iterator;
        this.does_allow_duplicate_children = does_allow_duplicate_children;
    }

    // No-argument constructor used by JAXB.
    protected AInfoItem()
    {
    }

    public String getName()
    {
        return this.name;
    }

    public AInfoItem getParent()
    {
        return this.parent;
    }

    public boolean isIterator()
    {
        return this.is_iterator;
    }

    /**
     * @return  The path of this item: the names from the root item down to this item.
     */
    public String getInfoItemPath()
    {
        if ( this.parent == null )
            return this.name;
        // The path is built recursively from the root, which adds no separator. An item "Data
        // Sources" under a root "Realtime" gives "Realtime\Data Sources".
        return this.parent.getInfoItemPath() + PATH_SEPARATOR + this.name;
    }

    /**
     * Adds a child item at the end of the list of child items.
     *
     * @param    child_item       The info item to be added.
     * @throws   XInfoCollection  If the child item may not be added to this item.
     */
    public void addChildItem( AInfoItem child_item )
        throws XInfoCollection
    {
        // Validation comes first, so a refused child leaves the list and its parent link
        // unchanged.
        validateChildItemAddition( child_item );
        this.child_items.add( child_item );
        child_item.parent = this;
    }

    /**
     * Removes a child item.
     *
     * @param    child_item       The info item to be removed.
     * @return   true if the item was found and removed, false otherwise.
     * @throws   XInfoCollection  If the child item may not be removed from this item.
     */
    public boolean removeChildItem( AInfoItem child_item )
        throws XInfoCollection
    {
        validateChildItemRemoval( child_item );
        boolean removed = this.child_items.remove( child_item );
        if ( removed )
            child_item.parent = null;
        return removed;
    }

    /**
     * Removes all child items.
     */
    public void clearChildItems()
    {
        // Parent links are cleared before the list, so no removed child keeps pointing to this
        // item.
        for ( AInfoItem child_item : this.child_items )
            child_item.parent = null;
        this.child_items.clear();
    }

    public int numberOfChildItems()
    {
        return this.child_items.size();
    }

    public ListIterator<AInfoItem> childItemIterator()
    {
        // Adding or removing through this iterator changes the list directly, without the
        // validation and parent links of addChildItem and removeChildItem.
        return this.child_items.listIterator();
    }

    /**
     * Checks the item tree below this item as it was read (for example from
     * XML, which bypasses addChildItem): each child is added again through
     * the validation of its parent, gets its parent link, and is checked in
     * turn.
     *
     * @throws XInfoCollection If a child is not allowed where it is or has no
     *          name.
     */
    public void validateChildren()
        throws XInfoCollection
    {
        // The children are copied and the list is cleared, so each child passes through
        // addChildItem again. Duplicate names are then caught against the children already
        // re-added. If one is refused, the list holds only the children re-added before it.
        List<AInfoItem> children = new ArrayList<AInfoItem>( this.child_items );
        this.child_items.clear();
        for ( AInfoItem child_item : children )
        {
            if ( child_item.name == null )
                throw new XInvalidChildItemAddition( getName(), null, "An item without a name cannot be added." );
            addChildItem( child_item );
            child_item.validateChildren();
        }
    }

    /**
     * Looks up an item by its path relative to this item; the path starts with this item's name.
     *
     * @param    item_path       For example "Realtime\Data Sources".
     * @return   The item, or null if there is no item at that path.
     */
    public AInfoItem lookUpItem( String item_path )
    {
        if ( item_path == null )
            return null;
        // The regex "\\\\" matches one backslash. Trailing empty names are dropped by split, so
        // "Realtime\" looks up the item itself.
        String[] names = item_path.split( "\\\\" );
        if ( !names[0].equals( this.name ) )
            return null;
        AInfoItem item = this;
        // The walk stops at the first name not found and returns null. Where names are duplicated,
        // the first matching child is taken.
        for ( int i = 1; ( i < names.length ) && ( item != null ); i++ )
            item = item.getChildItem( names[i] );
        return item;
    }

    private AInfoItem getChildItem( String child_name )
    {
        for ( AInfoItem child_item : this.child_items )
        {
            if ( child_item.name.equals( child_name ) )
                return child_item;
        }
        return null;
    }

    public void putMetaData( String key, Object value )
    {
        // A Hashtable refuses null keys and values with a NullPointerException.
        this.metadata.put( key, value );
    }

    public Object getMetaData( String key )
    {
        return this.metadata.get( key );
    }

    /**
     * Validates the addition of a child item.
     * <p>
     * If this method is overriden by a sub-class it is recommended that the parent
     * class's method is called first.
     *
     * @param    child_item       The child item to be added to this info parent item.
     * @throws   XInvalidChildItemAddition  If the item is null, or if a child item of the
     * same name exists where duplicate names are not allowed.
     */
    protected void validateChildItemAddition( AInfoItem child_item )
        throws XInvalidChildItemAddition
    {
        if ( child_item == null )
            throw new XInvalidChildItemAddition( getName(), null, "A null item cannot be added." );
        // Duplicates are found by a linear scan of the children by name.
        if ( !this.does_allow_duplicate_children && ( getChildItem( child_item.getName() ) != null ) )
        {
            throw new XInvalidChildItemAddition( getName(), child_item.getName(),
                    "An item of the same name has already been added." );
        }
    }

    /**
     * Validates the removal of a child item; any item may be removed by default.
     *
     * @param    child_item       The child item to be removed.
     * @throws   XInvalidChildRemoval  If the item may not be removed.
     */
    protected void validateChildItemRemoval( AInfoItem child_item )
        throws XInvalidChildRemoval
    {
    }

    @Override
    public String toString()
    {
        return getInfoItemPath();
    }
}
