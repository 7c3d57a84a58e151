package belvidor.realtime.apps.systeminfo.infocollection.collectors;

import java.util.ArrayList;

import belvidor.realtime.apps.systeminfo.ASystemInfoPlugIn;
import belvidor.realtime.apps.systeminfo.infocollection.XInfoCollection;
import belvidor.realtime.apps.systeminfo.infocollection.helpers.InfoCollectionHelper;
import belvidor.realtime.apps.systeminfo.infocollection.items.Property;
import belvidor.realtime.apps.systeminfo.infocollection.items.Section;
import belvidor.realtime.apps.systeminfo.infocollection.strategy.AOSInfoCollectionStrategy;

/**
 * Collects the "General Information" section: the computer, the collection
 * date and the Realtime installation type. With the legacy general
 * section option it also holds the operating system information and event
 * logs (which otherwise the OS section collector reports).
 */
public class GeneralSectionCollector extends ASectionCollector
{
    public static final String SECTION_GENERAL = "General Information";

    /** Whether the operating system information goes into the General section. */
    public static final ASystemInfoPlugIn.ConfigOption CFG_LEGACY_GENERAL_SECTION =
          new ASystemInfoPlugIn.ConfigOption("LegacyGeneralSection",
                ASystemInfoPlugIn.EOptionValueType.BOOLEAN, "False");

    @Override
    protected ArrayList<ASystemInfoPlugIn.ConfigOption> getConfigOptions()
    {
        // The process memory threshold is listed too, because with the legacy option this
        // collector adds the OS information and reads that threshold.
        ArrayList<ASystemInfoPlugIn.ConfigOption> config_options = new ArrayList<ASystemInfoPlugIn.ConfigOption>();
        config_options.add(CFG_LEGACY_GENERAL_SECTION);
        config_options.add(OsSectionCollector.CFG_PROCESS_MEMORY_THRESHOLD);
        return config_options;
    }

    @Override
    public Section collect() throws XInfoCollection
    {
        Section general_section = new Section(SECTION_GENERAL);
        AOSInfoCollectionStrategy strategy = AOSInfoCollectionStrategy.getStrategy(getConfig());
        InfoCollectionHelper helper = InfoCollectionHelper.getInstance();
        general_section.addProperty(new Property("Computer Name", helper.getHostName()));
        general_section.addProperty(new Property("Collection Date", helper.getDateString()));
        // String.valueOf turns a null install type (not registered or unknown) into the text
        // "null".
        general_section.addProperty(new Property("Realtime Installation Type",
              String.valueOf(helper.getRealtimeInstallationType())));
        // OsSectionCollector checks the same option and returns an empty section when it is true,
        // so the OS information is reported in only one place.
        if (getConfig().getBooleanOption(CFG_LEGACY_GENERAL_SECTION.getName()))
        {
            OsSectionCollector.addOsInformation(general_section, strategy,
                  getConfig().getLongOption(OsSectionCollector.CFG_PROCESS_MEMORY_THRESHOLD.getName()));
        }
        return general_section;
    }
}
