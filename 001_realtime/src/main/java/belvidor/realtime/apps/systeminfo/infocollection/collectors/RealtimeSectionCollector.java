package belvidor.realtime.apps.systeminfo.infocollection.collectors;

import belvidor.realtime.apps.systeminfo.infocollection.XInfoCollection;
import belvidor.realtime.apps.systeminfo.infocollection.items.Section;
import belvidor.realtime.apps.systeminfo.infocollection.strategy.AOSInfoCollectionStrategy;

/**
 * Collects the "Realtime Information" section: the Realtime software, services, tasks,
 * properties, nodes, cards, routing, participants, security, certificates and statistics,
 * through the strategy of this OS.
 */
public class RealtimeSectionCollector extends ASectionCollector
{
    public static final String SECTION_REALTIME = "Realtime Information";

    /**
     * The type of a Realtime task, as the tasks table holds it (an integer code).
     */
    public enum ETaskType
    {
        /**
         * The numbers are the codes stored in the tasks table. Changing one makes stored tasks map
         * to a different type, or to none.
         */
        APPLICATION( 0, "Application" ),
        TRANSACTION_MANAGER( 1, "Transaction Manager" ),
        INTERCHANGE( 2, "Interchange" ),
        TERMINAL_APPLICATION( 3, "Terminal Application" );

        private final int    num_value;
        private final String string_value;

        private ETaskType(int num_value, String string_value)
        {
            this.num_value = num_value;
            this.string_value = string_value;
        }

        /**
         * Returns the display label, not the constant name.
         */
        public String toString()
        {
            return this.string_value;
        }

        public int intValue()
        {
            return this.num_value;
        }

        /**
         * @return The type of the code, or null if the code is not known.
         */
        public static ETaskType valueOf(int num_value)
        {
            for (ETaskType value : values())
            {
                if (value.num_value == num_value)
                {
                    return value;
                }
            }
            return null;
        }
    }

    @Override
    public Section collect() throws XInfoCollection
    {
        Section realtime_section = new Section(SECTION_REALTIME);
        // The strategy's subsections are kept in their order. Empty ones are dropped.
        for (Section section : AOSInfoCollectionStrategy.getStrategy(getConfig()).getRealtimeInformation())
        {
            realtime_section.addNonEmptySection(section);
        }
        return realtime_section;
    }
}
