package belvidor.realtime.apps.systeminfo.infocollection.items;

import java.util.Iterator;

/**
 * An info item that yields its items one at a time instead of holding them as child
 * items, for large lists such as event logs. The report generator walks the items it
 * yields in its place.
 */
public abstract class AInfoItemIterator extends AInfoItem implements Iterator<AInfoItem>
{
    /**
     * @param    name       The iterator item's name.
     */
    public AInfoItemIterator( String name )
    {
        // An iterator item always allows duplicate names. It yields its items and holds none as
        // children.
        super( name, true, true );
    }

    /**
     * @return  The type of the items this iterator yields.
     */
    public abstract Class getInfoItemType();

    @Override
    protected void validateChildItemAddition( AInfoItem child_item )
        throws XInvalidChildItemAddition
    {
        // The parent check runs first, so a null child fails with its own message before getName()
        // is called on it. Every other child is refused, so an iterator never has children.
        super.validateChildItemAddition( child_item );
        throw new XInvalidChildItemAddition( getName(), child_item.getName(),
                "No item can be added to an info item iterator." );
    }
}
