package belvidor.realtime.apps.systeminfo.infocollection.items;

import belvidor.realtime.apps.systeminfo.infocollection.XInfoCollection;

/**
 * Thrown when a child item cannot be added to an info item.
 */
public class XInvalidChildItemAddition extends XInfoCollection
{
    /**
     * @param    parent_name     The name of the parent item.
     * @param    child_name      The name of the child item.
     * @param    reason          Why the child item cannot be added to the parent item.
     */
    public XInvalidChildItemAddition( String parent_name, String child_name, String reason )
    {
        // Example: child "Disk" and parent "Memory" give "Item 'Disk' cannot be added to 'Memory':
        // " followed by the reason.
        super( "Item '" + child_name + "' cannot be added to '" + parent_name + "': " + reason );
    }
}
