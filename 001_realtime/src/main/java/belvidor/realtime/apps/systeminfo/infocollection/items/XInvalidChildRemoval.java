package belvidor.realtime.apps.systeminfo.infocollection.items;

import belvidor.realtime.apps.systeminfo.infocollection.XInfoCollection;

/**
 * Thrown when a child item cannot be removed from an info item.
 */
public class XInvalidChildRemoval extends XInfoCollection
{
    /**
     * @param    parent_name     The name of the parent item.
     * @param    child_name      The name of the child item.
     * @param    reason          Why the child item cannot be removed from the parent item.
     */
    public XInvalidChildRemoval( String parent_name, String child_name, String reason )
    {
        // Same shape as the addition message: "Item 'X' cannot be removed from 'Y': " followed by
        // the reason.
        super( "Item '" + child_name + "' cannot be removed from '" + parent_name + "': " + reason );
    }
}
