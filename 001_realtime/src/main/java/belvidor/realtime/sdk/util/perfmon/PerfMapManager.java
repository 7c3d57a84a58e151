package belvidor.realtime.sdk.util.perfmon;

import java.util.LinkedHashMap;

/**
 * Keeps the performance maps of the registered definitions, by component name, and publishes them.
 */
public class PerfMapManager
{
    /**
     * Keyed by component name. Registering another map under the same name replaces the first but
     * keeps the first one's place in iteration order.
     */
    private static LinkedHashMap maps = new LinkedHashMap();

    private PerfMapManager()
    {
    }

    static synchronized void register(PerfMap map)
    {
        maps.put(map.getName(), map);
    }

    /**
     * Publishes every registered map that is not yet published.
     */
    public static synchronized void initialize()
    {
        // Packs from a snapshot of the registered maps, taken under the class lock.
        PerfMap[] all = (PerfMap[])maps.values().toArray(new PerfMap[maps.size()]);
        for (int i = 0; i < all.length; i++)
        {
            if (!all[i].isPacked())
            {
                all[i].pack();
            }
        }
    }

    /**
     * Republishes every registered map (the PERFMON REFRESH command).
     */
    public static synchronized void refreshRegisteredMaps()
    {
        PerfMap[] all = (PerfMap[])maps.values().toArray(new PerfMap[maps.size()]);
        for (int i = 0; i < all.length; i++)
        {
            // Packs every map whether published or not; for an unpublished map this is its first
            // publication.
            all[i].pack();
        }
    }

    /**
     * Returns what the map of the named component publishes, or null when no such map is registered.
     */
    public static synchronized IPerfMapMetaData getMapMetaData(String component_name)
    {
        PerfMap map = (PerfMap)maps.get(component_name);
        return map == null ? null : map.getMetaData();
    }
}
