package belvidor.realtime.apps.systeminfo.infocollection.items;

import belvidor.realtime.apps.systeminfo.infocollection.XInfoCollection;

/**
 * Thrown when an item path does not lead to an item of the expected kind.
 */
public class XInvalidChildItemPath extends XInfoCollection
{
    public XInvalidChildItemPath( String item_path, String reason )
    {
        // The path is quoted as given, followed by the reason, e.g. "Invalid item path 'a/b': not
        // a section".
        super( "Invalid item path '" + item_path + "': " + reason );
    }
}
