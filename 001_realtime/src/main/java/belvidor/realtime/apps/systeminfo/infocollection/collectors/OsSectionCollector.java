package belvidor.realtime.apps.systeminfo.infocollection.collectors;

import java.util.ArrayList;

import belvidor.realtime.apps.systeminfo.ASystemInfoPlugIn;
import belvidor.realtime.apps.systeminfo.infocollection.XInfoCollection;
import belvidor.realtime.apps.systeminfo.infocollection.items.Section;
import belvidor.realtime.apps.systeminfo.infocollection.strategy.AOSInfoCollectionStrategy;

/**
 * Collects the "Operating System Information" section: system, memory
 * (processes above the memory threshold), storage, TCP/IP, miscellaneous
 * information and the event logs, through the strategy of this OS. With the
 * legacy general section the General section holds this information instead.
 */
public class OsSectionCollector extends ASectionCollector
{
    public static final String SECTION_OS = "Operating System Information";

    /** Processes using at least this many megabytes are listed. */
    public static final ASystemInfoPlugIn.ConfigOption CFG_PROCESS_MEMORY_THRESHOLD =
          new ASystemInfoPlugIn.ConfigOption("ProcessMemoryThreshold",
                ASystemInfoPlugIn.EOptionValueType.NON_NEGATIVE_LONG, "100");

    @Override
    protected ArrayList<ASystemInfoPlugIn.ConfigOption> getConfigOptions()
    {
        // The legacy option is listed because collect() reads it to decide whether this section
        // stays empty.
        ArrayList<ASystemInfoPlugIn.ConfigOption> config_options = new ArrayList<ASystemInfoPlugIn.ConfigOption>();
        config_options.add(CFG_PROCESS_MEMORY_THRESHOLD);
        config_options.add(GeneralSectionCollector.CFG_LEGACY_GENERAL_SECTION);
        return config_options;
    }

    @Override
    public Section collect() throws XInfoCollection
    {
        Section os_section = new Section(SECTION_OS);
        // With the legacy option the General section holds this information, so the section is
        // returned without subsections.
        if (getConfig().getBooleanOption(GeneralSectionCollector.CFG_LEGACY_GENERAL_SECTION.getName()))
        {
            return os_section;
        }
        addOsInformation(os_section, AOSInfoCollectionStrategy.getStrategy(getConfig()),
              getConfig().getLongOption(CFG_PROCESS_MEMORY_THRESHOLD.getName()));
        return os_section;
    }

    /**
     * Adds the operating system sections of the strategy to a section; the
     * sections a platform does not collect are left out.
     */
    static void addOsInformation(Section target, AOSInfoCollectionStrategy strategy,
          long process_memory_threshold) throws XInfoCollection
    {
        // The subsections appear in the report in the order of these calls. Sections with nothing
        // in them are left out.
        target.addNonEmptySection(strategy.getSystemInformation());
        target.addNonEmptySection(strategy.getMemoryStatus(process_memory_threshold));
        target.addNonEmptySection(strategy.getStorageInformation());
        target.addNonEmptySection(strategy.getTcpIpInformation());
        target.addNonEmptySection(strategy.getMiscellaneousInformation());
        // Each event log becomes a subsection of its own. The strategy must return a list rather
        // than null, or the loop throws a NullPointerException.
        for (Section event_log : strategy.getEventLogs())
        {
            target.addNonEmptySection(event_log);
        }
    }
}
