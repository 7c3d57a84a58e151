package belvidor.realtime.apps.systeminfo.infocollection.collectors;

import belvidor.realtime.apps.systeminfo.ASystemInfoPlugIn;
import belvidor.realtime.apps.systeminfo.infocollection.XInfoCollection;
import belvidor.realtime.apps.systeminfo.infocollection.items.InfoPage;
import belvidor.realtime.apps.systeminfo.infocollection.items.Section;

/**
 * A SystemInfo plug-in that collects one section of the system information.
 */
public abstract class ASectionCollector extends ASystemInfoPlugIn
{
    /**
     * @return The collected section, or null if the collector has nothing to show.
     * @throws XInfoCollection  If the information cannot be collected.
     */
    public abstract Section collect() throws XInfoCollection;

    /**
     * Collects the section; a collector that works on what the others collected before it
     * overrides this method.
     *
     * @param system_info  The system information collected so far.
     * @return The collected section, or null if the collector has nothing to show.
     * @throws XInfoCollection  If the information cannot be collected.
     */
    public Section collect(InfoPage system_info) throws XInfoCollection
    {
        // By default the collected information is ignored. A collector that needs nothing gathered
        // earlier only implements collect().
        return collect();
    }
}
