package belvidor.realtime.apps.systeminfo.infocollection.collectors;

import java.util.ArrayList;
import java.util.List;

import belvidor.realtime.apps.systeminfo.infocollection.XInfoCollection;
import belvidor.realtime.apps.systeminfo.infocollection.items.AInfoItem;
import belvidor.realtime.apps.systeminfo.infocollection.items.InfoPage;
import belvidor.realtime.apps.systeminfo.infocollection.items.Property;
import belvidor.realtime.apps.systeminfo.infocollection.items.Section;
import belvidor.realtime.apps.systeminfo.infocollection.proactivemonitoring.ProactiveMonitoringFlag;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;

/**
 * A section collector that checks the system information the other collectors collected
 * and shows its findings (flags) in a section of its own.
 */
public abstract class AProactiveMonitor extends ASectionCollector
{
    /**
     * Metadata key under which a flagged item keeps its flags.
     */
    public static final String FLAGS_METADATA_KEY = "proactive_monitoring_flags";

    /**
     * Each collect(InfoPage) call sets this anew, and raiseFlag adds to it, so raiseFlag may only
     * be called from mine(). Before the first collect it is null, and calling addProperty on it
     * throws a NullPointerException.
     */
    private Section flags_section = null;

    /**
     * @return The name of the section that shows the monitor's findings.
     */
    public abstract String getSectionName();

    /**
     * Checks the collected system information and raises a flag for each finding.
     *
     * @param system_info  The system information collected so far.
     * @throws XInfoCollection  If the information cannot be checked.
     */
    protected abstract void mine(InfoPage system_info) throws XInfoCollection;

    @Override
    public Section collect(InfoPage system_info) throws XInfoCollection
    {
        // A new section for each collection keeps findings from an earlier run out of this one.
        this.flags_section = new Section(getSectionName());
        mine(system_info);
        return this.flags_section;
    }

    @Override
    public Section collect() throws XInfoCollection
    {
        // A monitor can only check information that other collectors have already gathered, so
        // this form of collect always fails.
        throw new XInfoCollection("The proactive monitor '" + getSectionName()
                                  + "' needs the collected system information.");
    }

    /**
     * Records a finding: the flag is kept in the item's metadata and shown in the monitor's
     * section as a property named by its severity and type.
     *
     * @param info_item  The item the finding is about; may be null.
     * @param flag       The finding.
     */
    @SuppressWarnings("unchecked")
    protected void raiseFlag(AInfoItem info_item, ProactiveMonitoringFlag flag)
    {
        String item_path = null;
        if (info_item != null)
        {
            // All flags raised on one item share this list. The first flag creates the list and
            // stores it. The cast is unchecked because metadata values are held as Object.
            List<ProactiveMonitoringFlag> flags =
                (List<ProactiveMonitoringFlag>) info_item.getMetaData(FLAGS_METADATA_KEY);
            if (flags == null)
            {
                flags = new ArrayList<ProactiveMonitoringFlag>();
                info_item.putMetaData(FLAGS_METADATA_KEY, flags);
            }
            flags.add(flag);
            item_path = info_item.getInfoItemPath();
        }
        // The property is named "<severity>: <type>". Its value is the message, followed by the
        // item path in brackets when there is an item, for example "message (Realtime\Data
        // Sources)".
        Property property = new Property(flag.getSeverity() + ": " + flag.getType(),
            flag.getMessage() + ((item_path == null) ? "" : " (" + item_path + ")"),
            flag.getDescription());
        property.putMetaData("severity", flag.getSeverity());
        try
        {
            this.flags_section.addProperty(property);
        }
        catch (XInfoCollection e)
        {
            // A property the section refuses is recorded as an event and not thrown, so mine()
            // goes on with its other findings.
            EventRecorder.recordEvent(e);
        }
    }
}
