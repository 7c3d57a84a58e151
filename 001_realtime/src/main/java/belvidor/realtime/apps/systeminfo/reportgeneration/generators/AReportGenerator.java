package belvidor.realtime.apps.systeminfo.reportgeneration.generators;

import belvidor.realtime.apps.systeminfo.ASystemInfoPlugIn;
import belvidor.realtime.apps.systeminfo.SystemInfoConfig;
import belvidor.realtime.apps.systeminfo.XPlugInInit;
import belvidor.realtime.apps.systeminfo.infocollection.items.AInfoItem;
import belvidor.realtime.apps.systeminfo.infocollection.items.Heading;
import belvidor.realtime.apps.systeminfo.infocollection.items.InfoPage;
import belvidor.realtime.apps.systeminfo.infocollection.items.MetadataProperty;
import belvidor.realtime.apps.systeminfo.infocollection.items.Property;
import belvidor.realtime.apps.systeminfo.infocollection.items.Section;
import belvidor.realtime.apps.systeminfo.infocollection.items.SectionPageLink;
import belvidor.realtime.apps.systeminfo.infocollection.items.Table;
import belvidor.realtime.apps.systeminfo.reportgeneration.XReportGeneration;
import belvidor.realtime.sdk.env.Shell;

/**
 * Base class for all SystemInfo report generator plug-ins.
 *
 */
public abstract class AReportGenerator extends ASystemInfoPlugIn
{
    /** The directory where the report is generated. */
    private String report_directory_path = null;
    
    /**
     * Initializes the plug-in through ASystemInfoPlugIn's init method and
     * remembers the directory where the report should be generated.
     *
     * @param config The SystemInfo configuration.
     * @param report_directory_path 
     *          The directory where the report is generated.
     * @throws XPlugInInit If the plug-in could not be initialized.
     */
    public void init(SystemInfoConfig config, String report_directory_path) 
          throws XPlugInInit
    {
        // The base plug-in initialisation runs first. If it throws, the directory path is never
        // set.
        super.init(config);
        
        // remember report-specific information
        this.report_directory_path = report_directory_path;
    }
    
    /**
     * Returns the directory where the report is generated.
     *
     * @return The directory where the report is generated.
     */
    public String getReportDirectoryPath()
    {
        // This is null until init() has run.
        return report_directory_path;
    }

    // information item dispatch methods -------------------------------------

    /**
     * <p> Writes the specified system information item to the report by
     * dispatching it to the write method for its type.
     * 
     * <p> Sub-items of an item are passed separately through this method.
     * 
     * @param info_item The system information item.
     * @return Whether the report generator knows how to handle the information
     * item object. For every type which does not return true, an
     * UnknownInformationItem event is logged.
     * @throws XReportGeneration
     *          If an error occurs while writing the report.
     */
    public boolean writeInfoItem(AInfoItem info_item)
          throws XReportGeneration
    {
        // page information item
        if(info_item instanceof InfoPage)
        {
            // The order of the instanceof checks decides which method receives an item that
            // matches more than one type. The first match wins, so reordering changes dispatch.
            writeInfoPage((InfoPage)info_item);
        }
        
        // heading information item
        else if(info_item instanceof Heading)
        {
            writeHeading((Heading)info_item);
        }
        
        // section page link
        else if(info_item instanceof SectionPageLink)
        {
            // SectionPageLink is tested before Section, so if it is a Section subtype it still
            // reaches its own method.
            writeSectionPageLink((SectionPageLink)info_item);
        }
        
        // section information item
        else if(info_item instanceof Section)
        {
            writeSection((Section)info_item);
        }
        
        // section properties
        else if(info_item instanceof Property)
        {
            writeProperty((Property)info_item);
        }
        
        // metadata properties
        else if(info_item instanceof MetadataProperty)
        {
            writeMetadataProperty((MetadataProperty)info_item);
        }
        
        // table
        else if(info_item instanceof Table)
        {
            writeTable((Table)info_item);
        }
        
        // unknown information item
        else
        {
            // Returning false makes ReportGenerator record an UnknownInformationItem event. It
            // does not raise an error.
            return false;
        }
        
        // the information item was known
        return true;
    }
    
    /**
     * <p> Called once no more sub-items need to be written to the report for
     * the specified <tt>AInfoItem</tt>, so that any closing output for the
     * item can be written. The item is dispatched to the completion method
     * for its type.
     * 
     * @param info_item The system information item.
     * @return Whether the report generator knows how to handle the information
     * item object. For every type which does not return true, an
     * UnknownInformationItem event is logged.
     * @throws XReportGeneration
     *          If an error occurs while writing the report.
     */
    public boolean infoItemCompleted(AInfoItem info_item)
          throws XReportGeneration
    {
        // page information item
        if(info_item instanceof InfoPage)
        {
            // This must use the same check order as writeInfoItem, so each item's write and
            // completed calls reach the same pair of methods.
            infoPageCompleted((InfoPage)info_item);
        }
        
        // heading information item
        else if(info_item instanceof Heading)
        {
            headingCompleted((Heading)info_item);
        }
        
        // section page link
        else if(info_item instanceof SectionPageLink)
        {
            sectionPageLinkCompleted((SectionPageLink)info_item);
        }
        
        // section information item
        else if(info_item instanceof Section)
        {
            sectionCompleted((Section)info_item);
        }
        
        // section properties
        else if(info_item instanceof Property)
        {
            propertyCompleted((Property)info_item);
        }
        
        // metadata properties
        else if(info_item instanceof MetadataProperty)
        {
            metadataPropertyCompleted((MetadataProperty)info_item);
        }
        
        // table
        else if(info_item instanceof Table)
        {
            tableCompleted((Table)info_item);
        }
        
        // unknown information item
        else
        {
            // Unknown types return false here as well, so an unknown item produces two events per
            // generator, one from each pass.
            return false;
        }
        
        // the information item was known
        return true;
    }
    
    // delegators for AReportGenerator methods -------------------------------

    /**
     * Called by writeInfoItem(..) when an <tt>InfoPage</tt>
     * <tt>AInfoItem</tt> is encountered for writing.
     * 
     * @param info_page The page information item.
     * @throws XReportGeneration
     *          If an error occurs while writing the report.
     */
    protected abstract void writeInfoPage(InfoPage info_page)
          throws XReportGeneration;
    
    /**
     * Called by infoItemCompleted(..) when an <tt>InfoPage</tt>
     * <tt>AInfoItem</tt> has been received completely.
     * 
     * @param info_page The page information item.
     * @throws XReportGeneration
     *          If an error occurs while writing the report.
     */
    protected abstract void infoPageCompleted(InfoPage info_page)
          throws XReportGeneration;
    
    /**
     * Called by writeInfoItem(..) when a <tt>Heading</tt>
     * <tt>AInfoItem</tt> is encountered for writing.
     * 
     * @param heading The heading information item.
     * @throws XReportGeneration
     *          If an error occurs while writing the report.
     */
    protected abstract void writeHeading(Heading heading)
          throws XReportGeneration;
    
    /**
     * Called by infoItemCompleted(..) when a <tt>Heading</tt>
     * <tt>AInfoItem</tt> has been received completely.
     * 
     * @param heading The heading information item.
     * @throws XReportGeneration
     *          If an error occurs while writing the report.
     */
    protected abstract void headingCompleted(Heading heading)
          throws XReportGeneration;
        
    /**
     * Called by writeInfoItem(..) when a <tt>Section</tt>
     * <tt>AInfoItem</tt> is encountered for writing.
     * 
     * @param section The section information item.
     * @throws XReportGeneration
     *          If an error occurs while writing the report.
     */
    protected abstract void writeSection(Section section)
          throws XReportGeneration;
    
    /**
     * Called by infoItemCompleted(..) when a <tt>Section</tt>
     * <tt>AInfoItem</tt> has been received completely.
     * 
     * @param section The section information item.
     * @throws XReportGeneration
     *          If an error occurs while writing the report.
     */
    protected abstract void sectionCompleted(Section section)
          throws XReportGeneration;
    
    /**
     * Called by writeInfoItem(..) when a <tt>SectionPageLink</tt>
     * <tt>AInfoItem</tt> is encountered for writing.
     * 
     * @param section_page_link The section page link information item.
     * @throws XReportGeneration
     *          If an error occurs while writing the report.
     */
    protected abstract void writeSectionPageLink(
          SectionPageLink section_page_link)
          throws XReportGeneration;
    
    /**
     * Called by infoItemCompleted(..) when a <tt>SectionPageLink</tt>
     * <tt>AInfoItem</tt> has been received completely.
     * 
     * @param section_page_link The section page link information item.
     * @throws XReportGeneration
     *          If an error occurs while writing the report.
     */
    protected abstract void sectionPageLinkCompleted(
          SectionPageLink section_page_link)
          throws XReportGeneration;
    
    /**
     * Called by writeInfoItem(..) when a <tt>Property</tt>
     * <tt>AInfoItem</tt> is encountered for writing.
     * 
     * @param property The property information item.
     * @throws XReportGeneration
     *          If an error occurs while writing the report.
     */
    protected abstract void writeProperty(Property property)
          throws XReportGeneration;
          
    /**
     * Called by infoItemCompleted(..) when a <tt>Property</tt>
     * <tt>AInfoItem</tt> has been received completely.
     * 
     * @param property The property information item.
     * @throws XReportGeneration
     *          If an error occurs while writing the report.
     */
    protected abstract void propertyCompleted(Property property)
          throws XReportGeneration;
          
    /**
     * <p> Called by writeInfoItem(..) when a <tt>MetadataProperty</tt>
     * <tt>AInfoItem</tt> is encountered for writing. This allows metadata
     * properties to be handled separately from other properties.
     * 
     * @param metadata_property The metadata property information item.
     * @throws XReportGeneration
     *          If an error occurs while writing the report.
     */
    protected abstract void writeMetadataProperty(
          MetadataProperty metadata_property)
          throws XReportGeneration;
          
    /**
     * <p> Called by infoItemCompleted(..) when a <tt>MetadataProperty</tt>
     * <tt>AInfoItem</tt> has been received completely.
     * 
     * @param metadata_property The metadata property information item.
     * @throws XReportGeneration
     *          If an error occurs while writing the report.
     */
    protected abstract void metadataPropertyCompleted(
          MetadataProperty metadata_property)
          throws XReportGeneration;
    
    /**
     * Called by writeInfoItem(..) when a <tt>Table</tt>
     * <tt>AInfoItem</tt> is encountered for writing.
     * 
     * @param table The table information item.
     * @throws XReportGeneration
     *          If an error occurs while writing the report.
     */
    protected void writeTable(Table table)
          throws XReportGeneration
    {
        // do nothing by default
    }
    
    /**
     * Called by infoItemCompleted(..) when a <tt>Table</tt>
     * <tt>AInfoItem</tt> has been received completely.
     * 
     * @param table The table information item.
     * @throws XReportGeneration
     *          If an error occurs while writing the report.
     */
    protected void tableCompleted(Table table)
          throws XReportGeneration
    {
        // do nothing by default
    }

    // protected methods -----------------------------------------------------

    /**
     * Returns the report file path for the given page information item and
     * file extension.
     * 
     * @param info_page The page information item.
     * @param file_extension The report file extension.
     * @return The report file path.
     */
    protected String getReportFilePath(InfoPage info_page,
          String file_extension)
    {
        // Builds directory + separator + sanitised page name + "." + extension. For example, a
        // page named "Events" with extension "log" gives <report dir>/Events.log after
        // ensureValidFilename. Pages whose sanitised names match share one file.
        return Shell.joinPaths(getReportDirectoryPath(), 
              Shell.ensureValidFilename(info_page.getName()) + "."
              + file_extension);
    }
}
