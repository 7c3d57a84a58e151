package belvidor.realtime.apps.systeminfo.reportgeneration.generators;

import java.io.IOException;
import java.io.PrintStream;

import belvidor.realtime.apps.systeminfo.infocollection.items.EventLogEntry;
import belvidor.realtime.apps.systeminfo.infocollection.items.EventLogInfoPage;
import belvidor.realtime.apps.systeminfo.infocollection.items.Heading;
import belvidor.realtime.apps.systeminfo.infocollection.items.InfoPage;
import belvidor.realtime.apps.systeminfo.infocollection.items.MetadataProperty;
import belvidor.realtime.apps.systeminfo.infocollection.items.Property;
import belvidor.realtime.apps.systeminfo.infocollection.items.Section;
import belvidor.realtime.apps.systeminfo.infocollection.items.SectionPageLink;
import belvidor.realtime.apps.systeminfo.reportgeneration.XReportGeneration;
import belvidor.realtime.sdk.util.win32.EventLog;

/**
 * Outputs all event log entries to a separate log file in the same
 * directory as the report.
 * 
 */
public class EventLogReportGenerator extends AReportGenerator
{
	/** The file extension of the log file. */
	public static final String LOG_EXTENSION = "log";
	
    /** The print stream for writing to file. */
    private PrintStream print_stream;

    /** The path of the log file. */
    private String log_file_path = null;
    
    /** Whether an event log page is being written to file. */
    private boolean is_event_log_page = false;

    // protected methods -----------------------------------------------------

    /**
     * {@inheritDoc}
     *
     * <p> If the specified <tt>InfoPage</tt> is not an 
     * <tt>EventLogInfoPage</tt>, the method does nothing.  Otherwise, it
     * initializes the target print stream for writing. </p>
     */
    protected void writeInfoPage(InfoPage info_page) 
          throws XReportGeneration
    {
        // make sure it is an event log page
        if((info_page instanceof EventLogInfoPage)
              == false)
        {
            // The flag is per page and is reset on every page, so property writes are ignored
            // until the next event log page starts.
            is_event_log_page = false;
            return;
        }
        is_event_log_page = true;

        // create the file for writing
        log_file_path = getReportFilePath(info_page, LOG_EXTENSION);
        try
        {
            // PrintStream(String) truncates an existing file with the same name.
            print_stream = new PrintStream(log_file_path);
        }
        catch(IOException e)
        {
            // The flag is already true when creation fails. Later property writes for this page
            // rely on print_stream having been set.
            throw new XReportGeneration("An error occurred while creating "
                  + "report file '" + log_file_path + "'.", e);
        }
    }

    /**
     * {@inheritDoc}
     *
     * <p> If the associated <tt>InfoPage</tt> object is not an
     * <tt>EventLogInfoPage</tt>, the method does nothing.  Otherwise, it
     * closes the underlying print stream. </p>
     */
    protected void infoPageCompleted(InfoPage info_page) 
          throws XReportGeneration
    {
        // only handle event log pages
        if(is_event_log_page == false)
        {
            // Non-event-log pages never opened a stream, so there is nothing to close.
            return;
        }
        
        // flush, close and check for any underlying stream IO error
        print_stream.close();
        // PrintStream hides IO errors. checkError() after close() reports any write, flush or
        // close failure during this page.
        if(print_stream.checkError())
        {
            throw new XReportGeneration("An IO error occurred while flushing "
                  + "and closing the underlying output stream of report file "
                  + "'" + log_file_path + "'.");
        }

        // reset
        log_file_path = null;
        // Resetting the flag stops stray properties after the page ends from being written to the
        // closed stream.
        is_event_log_page = false;
    }

    /**
     * {@inheritDoc}
     *
     * <p> This method does nothing. </p>
     */
    protected void writeHeading(Heading heading) 
          throws XReportGeneration
    {
        // do nothing
    }

    /**
     * {@inheritDoc}
     *
     * <p> This method does nothing. </p>
     */
    protected void headingCompleted(Heading heading) 
          throws XReportGeneration
    {
        // do nothing
    }

    /**
     * {@inheritDoc}
     *
     * <p> This method does nothing. </p>
     */
    protected void writeSection(Section section) 
          throws XReportGeneration
    {
        // do nothing
    }

    /**
     * {@inheritDoc}
     *
     * <p> This method does nothing. </p>
     */
    protected void sectionCompleted(Section section) 
          throws XReportGeneration
    {
        // do nothing
    }

    /**
     * {@inheritDoc}
     *
     * <p> This method does nothing. </p>
     */
    protected void writeSectionPageLink(SectionPageLink section_page_link) 
          throws XReportGeneration
    {
        // do nothing
    }

    /**
     * {@inheritDoc}
     *
     * <p> This method does nothing. </p>
     */
    protected void sectionPageLinkCompleted(SectionPageLink section_page_link) 
          throws XReportGeneration
    {
        // do nothing
    }

    /**
     * {@inheritDoc}
     *
     * <p> If the associated <tt>InfoPage</tt> object is not an
     * <tt>EventLogInfoPage</tt>, the method does nothing.  Otherwise, it
     * writes the <tt>EventLogEntry</tt> to the underlying print stream. </p>
     */
    protected void writeProperty(Property property) 
          throws XReportGeneration
    {
        // only handle event log pages
        if(is_event_log_page == false)
        {
            // Properties outside an event log page are dropped silently. The method still counts
            // as handling them, so no unknown-item event is raised.
            return;
        }
        
        // only handle event log entry properties
        if((property instanceof EventLogEntry) == false)
        {
            // Only EventLogEntry properties are written. Other properties on the page are ignored.
            return;
        }
        
        // write event record
        EventLogEntry event_log_entry = (EventLogEntry)property;
        EventLog.EventRecord event_record = event_log_entry.getEventRecord();
        // Each entry becomes "[dd-MM-yy HH:mm:ss] INFO source - id: title", then the trimmed
        // description and a blank line. The text "INFO" is fixed whatever the event type is; only
        // the title reflects the type.
        print_stream.println("[" + event_record.getTimeGeneratedString(
              "dd-MM-yy HH:mm:ss") + "] INFO " + event_record
              .getEventSource() + " - " + event_record.getEventIdString() 
              + ": " + getEventTitle(event_record.getEventType(),
              event_record.getEventIdString()) + "\n"
              + event_record.getEventDescription().trim() + "\n");
    }

    /**
     * {@inheritDoc}
     *
     * <p> This method does nothing. </p>
     */
    protected void propertyCompleted(Property property) 
          throws XReportGeneration
    {
        // do nothing
    }

    /**
     * {@inheritDoc}
     *
     * <p> This method does nothing. </p>
     */
    protected void writeMetadataProperty(MetadataProperty metadata_property) 
          throws XReportGeneration
    {
        // do nothing
    }

    /**
     * {@inheritDoc}
     *
     * <p> This method does nothing. </p>
     */
    protected void metadataPropertyCompleted(
          MetadataProperty metadata_property) 
          throws XReportGeneration
    {
        // do nothing
    }

    // private methods -------------------------------------------------------

    /**
     * Gets an appropriate title for the specified event type and event ID.
     * 
     * @param event_type The event type to display.
     * @param event_id The event ID.
     * @return An appropriate title for the specified event type and event ID.
     */
    private String getEventTitle(EventLog.EEventType event_type,
          String event_id)
    {
        // For an INFORMATION event with id "100" this gives "Informational event 100". Other types
        // use the enum's string form, such as "<type> event 100".
        if(event_type == EventLog.EEventType.INFORMATION)
        {
            return "Informational event " + event_id;
        }
        else
        {
            return event_type + " event " + event_id;
        }
    }
}
