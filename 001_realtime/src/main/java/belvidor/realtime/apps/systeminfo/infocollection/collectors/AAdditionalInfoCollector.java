package belvidor.realtime.apps.systeminfo.infocollection.collectors;

import belvidor.realtime.apps.systeminfo.ASystemInfoPlugIn;
import belvidor.realtime.apps.systeminfo.infocollection.XInfoCollection;
import belvidor.realtime.apps.systeminfo.infocollection.items.AInfoItem;

/**
 * A SystemInfo plug-in that adds information to an item that the section collectors
 * collected (the item at the plug-in's 'target_itempath').
 */
public abstract class AAdditionalInfoCollector extends ASystemInfoPlugIn
{
    /**
     * @param target_item  The item to add the information to.
     * @throws XInfoCollection  If the information cannot be collected.
     */
    public abstract void collect(AInfoItem target_item) throws XInfoCollection;
}
