package belvidor.realtime.apps.systeminfo.infocollection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import belvidor.realtime.apps.systeminfo.ASystemInfoExecutionPhase;
import belvidor.realtime.apps.systeminfo.SystemInfoConfig;
import belvidor.realtime.apps.systeminfo.XPlugInInit;
import belvidor.realtime.apps.systeminfo.infocollection.collectors.AAdditionalInfoCollector;
import belvidor.realtime.apps.systeminfo.infocollection.collectors.ASectionCollector;
import belvidor.realtime.apps.systeminfo.infocollection.helpers.InfoCollectionHelper;
import belvidor.realtime.apps.systeminfo.infocollection.items.AInfoItem;
import belvidor.realtime.apps.systeminfo.infocollection.items.Heading;
import belvidor.realtime.apps.systeminfo.infocollection.items.InfoPage;
import belvidor.realtime.apps.systeminfo.infocollection.items.Property;
import belvidor.realtime.apps.systeminfo.infocollection.items.Section;
import belvidor.realtime.apps.systeminfo.infocollection.strategy.AOSInfoCollectionStrategy;
import belvidor.realtime.sdk.env.ApplicationRegistry;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.env.customclasses.ACustomClassSource;
import belvidor.realtime.sdk.env.customclasses.CustomClass;
import belvidor.realtime.sdk.env.customclasses.CustomClassParameters;
import belvidor.realtime.sdk.env.customclasses.CustomClassSourceFactory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.InfoCollectionExecutionOrderUnmetDependencies;
import belvidor.realtime.sdk.eventrecorder.events.InfoCollectionPluginNotFound;
import belvidor.realtime.sdk.eventrecorder.events.InfoCollectionPluginNotInstalled;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Class capable of retrieving information about the host system and the
 * connected products, using the section and additional info collectors
 * registered as custom classes.
 *
 * @see belvidor.realtime.apps.systeminfo.infocollection.strategy.AOSInfoCollectionStrategy
 */

public class SystemInfoCollector extends ASystemInfoExecutionPhase
{

    /** The page name of the main information page. */
    public static final String MAIN_INFO_PAGE_NAME = "SystemInfo";
    /**
     * Custom class categories read from the custom class source. Section collectors must have at
     * least one enabled entry. Additional info collectors may have none.
     */
    public static final String SECTION_COLLECTORS_CLASS_CATEGORY = "SYSINFO SECTION COLLECTORS";
    public static final String ADDINFO_COLLECTORS_CLASS_CATEGORY = "ADDITIONAL INFO COLLECTORS";
    
    private SystemInfoConfig config = null;

    /** Array of section collectors, ordered in terms of performing the collect. */
    private SectionCollectorExecution[] section_collectors_execute = null;

    /** Array of section collectors, ordered in terms of displaying the sections. */
    private SectionCollectorDetails[] section_collectors_display = null;

    /** The additional info collectors.  Order does not matter. */
    private AddInfoCollectorDetails[] add_info_collectors = null;

    /**
     * Creates a new instance of <code>SystemInfoCollector</code> using the given
     * <code>SystemInfoConfig</code> object.
     *
     * @param config The <code>SystemInfoConfig</code> object.
     *
     * @throws XPlugInInit if the collectors could not be initialised.
     */
    public SystemInfoCollector(SystemInfoConfig config) throws XPlugInInit
    {
        // Stored before the collectors are initialised, because every enabled collector receives
        // this config through init().
        this.config = config;


        ApplicationRegistry registry = Shell.getApplicationRegistry();
        registry.getApplications();

        // Section collectors are set up before additional info collectors. Any XPlugInInit from
        // either call aborts construction.
        initSectionCollectors(registry);
        initAdditionalInfoCollectors(registry);
    }

    public SystemInfoConfig getConfig()
    {
        return this.config;
    }

    /**
     * Collect the system information and return it in an <code>InfoPage</code>
     * object.
     *
     * @return An <code>InfoPage</code> object which contains the system information.
     *
     * @throws XInfoCollection if the information could not be retrieved.
     */
    public InfoPage collect() throws XInfoCollection
    {
        // create the main InfoPage object
        InfoPage system_info = new InfoPage(MAIN_INFO_PAGE_NAME);

        Heading heading
            = new Heading("Belvidor SystemInfo Report",
                          InfoCollectionHelper.getInstance().getHostName(),
                          InfoCollectionHelper.getInstance().getDateString());

        system_info.addHeading(heading);

        // process the collections in the execution order.
        for (int i = 0; i < this.section_collectors_execute.length; i++)
        {
            SectionCollectorDetails details = this.section_collectors_execute[i].getSectionCollectorDetails();
            try
            {
                details.collect(system_info);
            }
            catch (Exception e)
            {
                // Handle all exceptions, post alarm and continue to next collector
                if (!(e instanceof XInfoCollection))
                {
                    EventRecorder.recordEvent(
                        new XInfoCollection("An unexpected exception occurred", e));
                }
                else
                {
                    EventRecorder.recordEvent(e);
                }

                // set the collector specific placeholder section
                Section section
                    = new Section("(Error retrieving section information)");

                section.addProperty(
                    new Property("There was an error retrieving the "
                                 + "information for this section ("
                                 + this.section_collectors_execute[i].getSectionCollectorDetails().getCustomClassUniqueName()
                                 + ").  Please see the Realtime Monitor or application event log which may contain information regarding the cause of the problem.", null));
                // flag this section as having problems
                section.putMetaData("x_info_collection", true);
                section.putMetaData("x_info_collection_name",
                                    this.section_collectors_execute[i].getSectionCollectorDetails().getCustomClassUniqueName());

                // bind the section back to the collector
                this.section_collectors_execute[i].getSectionCollectorDetails().setSection(section);

                // lastly, add the the section to the system info page
                system_info.addSection(section);
            }
        }

        // clear all child items from the info page
        system_info.clearChildItems();

        // lets readd the heading
        system_info.addHeading(heading);

        // re-add the sections in the display order
        for (SectionCollectorDetails details : this.section_collectors_display)
        {
            Section section = details.getSection();
            // A collector may return no section. Such collectors are left out of the page instead
            // of leaving a gap.
            if (section != null)
            {
                system_info.addSection(section);
            }
        }

        // now that we have done the main information collection, lets perform
        // additional info collection.
        for (int i = 0; i < this.add_info_collectors.length; i++)
        {
            // retrieve the target
            AddInfoCollectorDetails add_info_collector_details
                = this.add_info_collectors[i];

            String item_path = add_info_collector_details.getItemPath();
            AInfoItem target_item = system_info.lookUpItem(item_path);

            // if the target does not exist, then we do not perform the additonal info
            // collection...
            if (target_item != null)
            {
                // target exists, lets perform the additional collection
                AAdditionalInfoCollector add_info_collector
                    = add_info_collector_details.getAddInfoCollectorInstance();

                try
                {
                    add_info_collector.collect(target_item);
                }
                catch (Exception e)
                {
                    // Handle all exceptions, post alarm and continue to next collector
                    if (!(e instanceof XInfoCollection))
                    {
                        EventRecorder.recordEvent(
                            new XInfoCollection("An unexpected exception occurred", e));
                    }
                    else
                    {
                        EventRecorder.recordEvent(e);
                    }
                    // Two events are recorded for one failure: the cause itself, then a message
                    // naming the custom class and the target path. Information added before the
                    // failure stays on the page.
                    EventRecorder.recordEvent(new XInfoCollection (
                        "An error occurred during the additonal information"
                        + " retrieval done by custom class '"
                        + add_info_collector_details.getCustomClassUniqueName()
                        + "'.  Information may or may not have been added to"
                        + " the the target item: '"
                        + add_info_collector_details.getItemPath() + "'.", e
                        ));
                }
            }
        }

        return system_info;
    }

    /**
     * Loads, validates and orders the section collectors. A class that cannot be loaded is
     * reported and skipped. Instantiation or parameter errors throw XPlugInInit and stop the whole
     * initialisation.
     */
    private void initSectionCollectors(ApplicationRegistry registry)
        throws XPlugInInit
    {
        Map<String, List<String>> registered_classes = null;

        ACustomClassSource collectors_class_source = null;

        try
        {
            registered_classes = AOSInfoCollectionStrategy.getRegisteredClasses();
        }
        catch(XInfoCollection e)
        {
            throw new XPlugInInit("Could not retrieve the registered classes.", e);
        }


        Hashtable collector_custom_classes = null;
        try
        {
            collectors_class_source
                = CustomClassSourceFactory.getCustomClassSource(
                        SECTION_COLLECTORS_CLASS_CATEGORY);
            // retrieve the section collectors from the custom class source
            collector_custom_classes = collectors_class_source.getAllCustomClassesByUniqueName();
        }
        catch(XBelvidor e)
        {
            throw new XPlugInInit
                    ("Error occurred while loading section collector custom classes.",
                    e);
        }


        // Hashtable key order is unspecified, so the order collectors are inserted into the
        // execution list can vary. This matters for several "first" or "last" entries and for
        // which references are still pending.
        Enumeration unique_names_enum = collector_custom_classes.keys();

        // start from an empty shared ordering for this collector
        SectionCollectorExecution.pending.clear();
        SectionCollectorExecution.ordered.clear();
        SectionCollectorExecution.ordered_names.clear();

        // create the lists to be used to keep the collectors
        ArrayList<SectionCollectorExecution> section_collectors_execute_list
            = new ArrayList<SectionCollectorExecution>();

        ArrayList<SectionCollectorDetails> section_collectors_display_list
            = new ArrayList<SectionCollectorDetails>();

        // go through each the enabled custom classes, validate their values and add
        // the collector to the collector list
        while(unique_names_enum.hasMoreElements())
        {
            // get out the next unique name from the enumeration
            String unique_name = (String) unique_names_enum.nextElement();

            // retrieve the custom classes
            CustomClass custom_class
                = (CustomClass) collector_custom_classes.get(unique_name);

            // Disabled plug-ins are skipped before their class is loaded, so they raise no load
            // events.
            if(this.isPlugInDisabled(custom_class.getUniqueName()))
            {
                // plugin is disabled, do not instantiate
                continue;
            }
            else
            {
                // plugin is enabled, instantiate the plugin
                Class collector_class_defn;
                ASectionCollector section_collector = null;

                try
                {
                    // get the class definition
                    collector_class_defn = custom_class.getClassDefinition();
                }
                catch(Exception e)
                {
                     // A missing class is recorded as an event and only that collector is dropped.
                     this.handleCustomClassLoadException(
                        registry, unique_name, custom_class, registered_classes, e);
                     continue;
                }

                try
                {
                    // create new instance of the section collector
                    section_collector
                        = (ASectionCollector) collector_class_defn.newInstance();
                }
                catch(InstantiationException e)
                {
                    throw new XPlugInInit
                        ("Could not instantiate section collector custom class '"
                        + unique_name + "'.", e);
                }
                catch(IllegalAccessException e)
                {
                    throw new XPlugInInit
                        ("Could not instantiate section collector custom class '"
                        + unique_name + "'.", e);
                }

                    CustomClassParameters parameters = null;

                    // retrieve the parameters...
                    try
                    {
                        parameters = new CustomClassParameters(
                            custom_class.getParameters());
                    }
                    catch(XBelvidor e)
                    {
                        throw new XPlugInInit
                            ("Error occurred while loading parameters for section "
                            + "collector custom class '" + unique_name + "'.", e);
                    }

                    // get the position of the plugin
                    int position = Integer.MAX_VALUE;

                    String position_str
                        = parameters.getParameterValue("position");

                    if (position_str == null)
                    {
                        throw new XPlugInInit("The 'position' parameter of section"
                                              + " collector custom class '"
                                              + unique_name + "' is not configured.");
                    }

                    try
                    {
                        position = Integer.parseInt(position_str);
                    }
                    catch(NumberFormatException e)
                    {
                        throw new XPlugInInit("The 'position' parameter of section"
                                              + " collector custom class '"
                                              + unique_name + "' is not an integer.",
                                              e);
                    }

                    // get the collection order of the plugin
                    String collection_order
                        = parameters.getParameterValue("collection_order");

                    String referenced_name = "";

                    // An absent collection_order defaults to "first", which puts the collector at
                    // the front of the execution list.
                    if (collection_order == null)
                    {
                        collection_order = "first";
                    }

                    // The keyword is matched without regard to case, but the section name after
                    // the colon is kept exactly. For example, "After:Disk" gives keyword "after"
                    // and reference "Disk". Whitespace after the colon is not trimmed and becomes
                    // part of the name.
                    if (collection_order.toLowerCase().startsWith("before:")
                        || collection_order.toLowerCase().startsWith("after:"))
                    {
                        int colon_index = collection_order.indexOf(':');

                        // get the name of the section... we keep it case sensitive
                        referenced_name
                           = collection_order.substring(colon_index + 1);

                        collection_order
                            = collection_order.substring(0, colon_index)
                                .toLowerCase();
                    }
                    else
                    {
                        collection_order = collection_order.toLowerCase();

                        if (!collection_order.equals("first")
                            && !collection_order.equals("last"))
                        {
                            throw new XPlugInInit
                                ("The 'collection_order' parameter of section"
                                + " collector custom class '" + unique_name
                                + "' must be set to 'first', 'last', 'before:(section name)'"
                                + " or 'after:(section name)' (case insensitive keyword,"
                                + " case sensitive section name).");
                        }
                    }

                    // check "enabled" parameter
                    boolean enabled = false;

                    String enabled_str
                        = parameters.getParameterValue("enabled");

                    // "enabled" is required even though the plug-in-level disabled check already
                    // passed. The two checks are independent.
                    if (enabled_str == null)
                    {
                        throw new XPlugInInit("The 'enabled' parameter of section "
                                              + "collector custom class '"
                                              + unique_name + "' is not "
                                              + "configured.");
                    }

                    if (!SystemInfoConfig.isValidBooleanOption(enabled_str))
                    {
                        throw new XPlugInInit("The 'enabled' parameter of section "
                                              + "collector custom class '"
                                              + unique_name + "' must be set to "
                                              + "'True' or 'False' (case "
                                              + "insensitive).");
                    }

                    // This is reached only after validation. Boolean(String) is true only for
                    // "true" in any case, so a validated "False" disables the collector.
                    enabled = new Boolean(enabled_str).booleanValue();


                    // if we are not enabled, then continue to the next item...
                    if (enabled)
                    {
                        section_collector.init(this.config);

                        SectionCollectorDetails details
                            = new SectionCollectorDetails(
                                position, unique_name, section_collector);

                        section_collectors_display_list.add(details);
                        // The execution entry is keyed by the custom class's associated name.
                        // "before:"/"after:" references must match that name, not the unique name.
                        // Construction inserts the entry into the shared static ordering.
                        section_collectors_execute_list.add(
                            new SectionCollectorExecution(
                                collection_order, referenced_name,
                                custom_class.getAssociatedName(), details));
                    }
                }
            }

        // final validation
        if (section_collectors_execute_list.size() == 0)
        {
            // no section collectors found, sysinfo does not work
            throw new XPlugInInit
                    ("No registered section collectors found that are enabled.");
        }

        // sort the section collectors into display order (stable sort)
        Collections.sort(section_collectors_display_list);

        // Collectors whose reference never appeared are reported here and left out of execution.
        // Because their details are still in the display list with no section, they do not appear
        // on the page either.
        this.section_collectors_execute
            = SectionCollectorExecution.getExecutionOrder();

        this.section_collectors_display
            = section_collectors_display_list.toArray(
                new SectionCollectorDetails[section_collectors_display_list.size()]);


    }

    /**
     * Same loading rules as for section collectors, but an empty result is allowed.
     * "target_itempath" is required and is only looked up on the page at collect time.
     */
    private void initAdditionalInfoCollectors(ApplicationRegistry registry)
        throws XPlugInInit
    {
        Map<String, List<String>> registered_classes = null;
        ACustomClassSource collectors_class_source = null;

        try
        {
            registered_classes = AOSInfoCollectionStrategy.getRegisteredClasses();
        }
        catch(XInfoCollection e)
        {
            throw new XPlugInInit("Could not retrieve the registered classes.", e);
        }

        Hashtable collector_custom_classes = null;
        try
        {
            collectors_class_source
                = CustomClassSourceFactory.getCustomClassSource(
                        ADDINFO_COLLECTORS_CLASS_CATEGORY);
            // retrieve the extra info collectors from the custom class source
            collector_custom_classes = collectors_class_source.getAllCustomClassesByUniqueName();
        }
        catch(XBelvidor e)
        {
            throw new XPlugInInit
                    ("Error occurred while loading additional info collector "
                    + "custom classes.", e );
        }


        Enumeration unique_names_enum = collector_custom_classes.keys();
        ArrayList<AddInfoCollectorDetails> add_info_collectors_list
            = new ArrayList<AddInfoCollectorDetails>();

        // go through each the enabled custom classes, validate their values and add
        // the collector to the collector list
        while(unique_names_enum.hasMoreElements())
        {
            // get out the next unique name from the enumeration
            String unique_name = (String) unique_names_enum.nextElement();

            // retrieve the custom classes
            CustomClass custom_class
                = (CustomClass) collector_custom_classes.get(unique_name);

            if(this.isPlugInDisabled(custom_class.getUniqueName()))
            {
                // plugin is disabled, do not instantiate
                continue;
            }
            else
            {
                // plugin is enabled, instantiate the plugin
                Class collector_class_defn;
                AAdditionalInfoCollector add_info_collector = null;

                try
                {
                    // get the class definition
                    collector_class_defn = custom_class.getClassDefinition();
                }
                catch (Exception e)
                {
                    this.handleCustomClassLoadException(
                        registry, unique_name, custom_class, registered_classes, e);
                     continue;
                }

                try
                {
                    // create new instance of the additional info collector
                    add_info_collector
                        = (AAdditionalInfoCollector) collector_class_defn.newInstance();
                }
                catch(InstantiationException e)
                {
                    throw new XPlugInInit
                        ("Could not instantiate additional info collector "
                        + "custom class '" + unique_name + "'.", e);
                }
                catch(IllegalAccessException e)
                {
                    throw new XPlugInInit
                        ("Could not instantiate additional info collector "
                        + "custom class '" + unique_name + "'.", e);
                }

                CustomClassParameters parameters = null;

                // retrieve the parameters...
                try
                {
                    parameters = new CustomClassParameters(
                        custom_class.getParameters());
                }
                catch(XBelvidor e)
                {
                    throw new XPlugInInit
                        ("Error occurred while loading parameters for additional "
                        + "info collector custom class '" + unique_name + "'.",
                        e);
                }

                // retrieve the target item path
                String target_item_path
                    = parameters.getParameterValue("target_itempath");

                if (target_item_path == null)
                {
                    throw new XPlugInInit ("The 'target_itempath' parameter of "
                        + "additional info collector custom class '"
                        + unique_name + "' is not configured.");
                }

                boolean enabled = false;

                String enabled_str
                    = parameters.getParameterValue("enabled");
                if (enabled_str == null)
                {
                    throw new XPlugInInit("The 'enabled' parameter of additional"
                                          + " info collector custom class '"
                                          + unique_name + "' is not configured.");
                }

                if (!SystemInfoConfig.isValidBooleanOption(enabled_str))
                {
                    throw new XPlugInInit("The 'enabled' parameter of additional "
                                          + "info collector custom class '"
                                          + unique_name + "' must be set to 'True'"
                                          + " or 'False' (case insensitive).");
                }

                enabled = new Boolean(enabled_str).booleanValue();

                // if we are not enabled, then continue to the next item...
                if (enabled)
                {
                    add_info_collector.init(this.config);

                    // keep the collector for the additional collection later on
                    add_info_collectors_list.add(
                        new AddInfoCollectorDetails
                            (unique_name, target_item_path, add_info_collector));
                }
            } // if enabled plugin found
        } // while custom classes enumeration is available

        this.add_info_collectors
            = add_info_collectors_list.toArray(
                new AddInfoCollectorDetails[add_info_collectors_list.size()]);

    }

    /**
     * Chooses the event type for a class that could not be loaded. If the class is listed under an
     * application that is installed, it records PluginNotFound. If no listing is found, or the
     * owning application is not installed, it records PluginNotInstalled. The first application
     * whose list contains the class name wins.
     */
    private void handleCustomClassLoadException(
        ApplicationRegistry registry, String unique_name, CustomClass custom_class,
        Map<String, List<String>> registered_classes, Exception e)
    {

        String collector_app_name = null;
        for (String application : registered_classes.keySet())
        {
            if (registered_classes.get(application).contains(custom_class.getClassName()))
            {
                // found registered class!
                collector_app_name = application;
                break;
            }
        }

        // collector could not be loaded... raise an event..

        if ((collector_app_name != null)
            && registry.getApplications().containsKey(collector_app_name))
        {
            // application is installed, but the plugin could not be loaded
            EventRecorder.recordEvent(
                new InfoCollectionPluginNotFound(
                    new AContext[] { new ExceptionContext(e) },
                    new String[] { "SystemInfo custom class '" + unique_name + "'" } ));
        }
        else
        {
            // if class name not found in registered names, or not in list of
            // installed apps, raise a not installed event
            EventRecorder.recordEvent(
                new InfoCollectionPluginNotInstalled(
                    new AContext[] { new ExceptionContext(e) },
                    new String[] { "SystemInfo custom class '" + unique_name + "'" } ));

        }
    }

    /** Auxillary private class for section collection execution order. */
    private static class SectionCollectorExecution
    {

        /** Hashtable containing lists indexed by unknown display names. */
        private static Hashtable<String, ArrayList<SectionCollectorExecution>> pending
            = new Hashtable<String, ArrayList<SectionCollectorExecution>>();

        /** List of collectors in correct order. */
        private static ArrayList<SectionCollectorExecution> ordered
            = new ArrayList<SectionCollectorExecution>();

        /** Parallel list of collector names in correct order. */
        private static ArrayList<String> ordered_names
            = new ArrayList<String>();

        private String order_keyword = null;
        private String display_name = null;
        private String reference_display_name = null;
        private SectionCollectorDetails details = null;

        public SectionCollectorExecution(String order_keyword,
                                         String reference_display_name,
                                         String display_name,
                                         SectionCollectorDetails details)
        {
            this.reference_display_name = reference_display_name;
            this.order_keyword = order_keyword;
            this.display_name = display_name;
            this.details = details;

            this.insert();
        }

        /**
         * "first" inserts at index 0, so of several "first" collectors the last inserted runs
         * first. "last" appends in the same way. Any keyword other than "before" with a placed
         * reference is treated as "after".
         */
        private void insert()
        {
            boolean inserted = false;

            if (this.order_keyword.equals("first"))
            {
                // adds to the beginning
                SectionCollectorExecution.ordered.add(0, this);

                inserted = true;
            }
            else if (this.order_keyword.equals("last"))
            {
                // adds to the end
                SectionCollectorExecution.ordered.add(this);

                inserted = true;
            }
            else if (SectionCollectorExecution
                        .ordered_names.contains(this.reference_display_name))
            {
                // adds either before or after the referenced collector

                int index = SectionCollectorExecution
                    .ordered_names.indexOf(this.reference_display_name);

                if (this.order_keyword.equals("before"))
                {
                    SectionCollectorExecution.ordered.add(index, this);
                }
                else
                {
                    SectionCollectorExecution.ordered.add(index + 1, this);
                }

                inserted = true;
            }

            if (inserted)
            {
                // keep the name list parallel to the ordered list
                SectionCollectorExecution.ordered_names.add(
                    SectionCollectorExecution.ordered.indexOf(this), this.display_name);

                // Once this name is placed, every collector waiting on it is inserted recursively.
                // Chains such as C after B after A resolve regardless of arrival order. A cycle of
                // references never resolves and stays pending.
                ArrayList<SectionCollectorExecution> pending_list
                    = SectionCollectorExecution.pending.remove(this.display_name);

                // insert collectors that were waiting for this one
                if (pending_list != null)
                {
                    for (SectionCollectorExecution execution_object : pending_list)
                    {
                        execution_object.insert();
                    }
                }
            }
            else
            {
                // was not inserted, so insert into pending list
                this.pending();
            }
        }

        /**
         * Groups waiting collectors by the name they reference, creating the list on first use.
         */
        private void pending()
        {
            // adds into the pending list, which must be resolved later

            if(!SectionCollectorExecution
                    .pending.containsKey(this.reference_display_name))
            {
                SectionCollectorExecution.pending.put(
                    this.reference_display_name,
                    new ArrayList<SectionCollectorExecution>());
            }

            SectionCollectorExecution
                                 .pending.get(this.reference_display_name).add(this);
        }

        public SectionCollectorDetails getSectionCollectorDetails()
        {
            return this.details;
        }

        public static SectionCollectorExecution[] getExecutionOrder()
        {
            // The event lists every unresolved collector by its associated name. Those collectors
            // are excluded from the returned order rather than appended.
            if (SectionCollectorExecution.pending.size() > 0)
            {
                // post an event for the pending collectors and leave them out
                // of the collections execution order
                StringBuffer collectors = new StringBuffer();
                for (ArrayList<SectionCollectorExecution> pending_list
                     : SectionCollectorExecution.pending.values())
                {
                    for (SectionCollectorExecution ex : pending_list)
                    {
                        collectors.append(" '" + ex.display_name + "'");
                    }
                }

                EventRecorder.recordEvent(
                    new InfoCollectionExecutionOrderUnmetDependencies(
                        new String[] { collectors.toString() } ) );
            }

            return SectionCollectorExecution.ordered.toArray(
                new SectionCollectorExecution[SectionCollectorExecution.ordered.size()]);
        }

    }

    /**
     * Auxillary private class for capturing the details about section collectors.
     */
    private static class SectionCollectorDetails implements Comparable<SectionCollectorDetails>
    {

        private int position = Integer.MAX_VALUE;
        private String custom_class_unique_name = null;
        private ASectionCollector section_collector_instance = null;
        private Section section;

        public SectionCollectorDetails(int position,
                                       String custom_class_unique_name,
                                       ASectionCollector section_collector_instance)
        {
            this.position = position;
            this.custom_class_unique_name = custom_class_unique_name;
            this.section_collector_instance = section_collector_instance;
        }

        public int getPosition()
        {
            return this.position;
        }

        public String getCustomClassUniqueName()
        {
            return this.custom_class_unique_name;
        }

        /**
         * Stores the returned section, which may be null, for the display pass, and also appends
         * it to the page. That lets later collectors in execution order see it.
         */
        public void collect(InfoPage system_info) throws XInfoCollection
        {
            this.section = this.section_collector_instance.collect(system_info);

            if (this.section != null)
            {
                system_info.addSection(this.section);
            }
        }

        public Section getSection()
        {
            return this.section;
        }

        public void setSection(Section section)
        {
            this.section = section;
        }

        /**
         * Orders by position first, then by unique name, so the display order is deterministic
         * even when positions are equal. Unique names come from the Hashtable keys and are treated
         * as non-null here.
         */
        public int compareTo(SectionCollectorDetails other_collector)
        {
            // order by position, then by unique name

            if (this.position < other_collector.getPosition())
            {
                return -1;
            }
            else if (this.position > other_collector.getPosition())
            {
                return 1;
            }

            int res
                = this.custom_class_unique_name.compareTo(other_collector.getCustomClassUniqueName());
            return res;
        }
    }

    /**
     * Auxillary private class for capturing the details about additional collectors.
     */
    private static class AddInfoCollectorDetails
    {
        private String custom_class_unique_name = null;
        private String target_item_path = null;
        private AAdditionalInfoCollector add_info_collector_instance = null;

        public AddInfoCollectorDetails(String custom_class_unique_name,
                                       String target_item_path,
                                       AAdditionalInfoCollector add_info_collector_instance)
        {
            this.custom_class_unique_name = custom_class_unique_name;
            this.add_info_collector_instance = add_info_collector_instance;
            this.target_item_path = target_item_path;
        }

        public String getCustomClassUniqueName()
        {
            return this.custom_class_unique_name;
        }

        public String getItemPath()
        {
            return this.target_item_path;
        }

        public AAdditionalInfoCollector getAddInfoCollectorInstance()
        {
            return this.add_info_collector_instance;
        }
    }
}
