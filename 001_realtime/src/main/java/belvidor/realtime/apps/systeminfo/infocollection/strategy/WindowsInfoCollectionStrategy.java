package belvidor.realtime.apps.systeminfo.infocollection.strategy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import belvidor.realtime.apps.systeminfo.SystemInfoConfig;
import belvidor.realtime.apps.systeminfo.infocollection.XInfoCollection;
import belvidor.realtime.apps.systeminfo.infocollection.helpers.InfoCollectionHelper;
import belvidor.realtime.apps.systeminfo.infocollection.items.EventLogEntryIterator;
import belvidor.realtime.apps.systeminfo.infocollection.items.EventLogInfoPage;
import belvidor.realtime.apps.systeminfo.infocollection.items.Heading;
import belvidor.realtime.apps.systeminfo.infocollection.items.Property;
import belvidor.realtime.apps.systeminfo.infocollection.items.Section;
import belvidor.realtime.apps.systeminfo.infocollection.items.SectionPageLink;
import belvidor.realtime.sdk.util.win32.EventLog;

/**
 * Windows system info collection: the system information of systeminfo.exe, the Belvidor services
 * known to the service control manager (sc.exe) and the Application event log.
 */
public class WindowsInfoCollectionStrategy
    extends AOSInfoCollectionStrategy
{
    /** The most records read from an event log. */
    private static final int MAX_EVENT_LOG_RECORDS = 5000;

    /**
     * Windows system info collection implementation constructor.
     *
     * @param systeminfo_config Configuration values.
     */
    public WindowsInfoCollectionStrategy( SystemInfoConfig systeminfo_config )
    {
        super( systeminfo_config );
    }

    /**
     * @return The name of the section that links to the page of an event log.
     */
    public static String getEventLogSectionName( EventLog.EEventLogType log_type )
    {
        // The section and page names come from the same log name and differ only by " Entries".
        // Anything that looks up either one by name must use these two methods.
        return log_type.getLogName() + " Event Log";
    }

    /**
     * @return The name of the info page that lists the entries of an event log.
     */
    public static String getEventLogInfoPageName( EventLog.EEventLogType log_type )
    {
        return log_type.getLogName() + " Event Log Entries";
    }

    /**
     * Get Windows system information, as systeminfo.exe reports it.
     *
     * @return Windows system information section.
     */
    @Override
    public Section getSystemInformation()
        throws XInfoCollection
    {
        // With /fo csv, systeminfo writes a header line of field names followed by one line of
        // values.
        List < String > lines = run( "systeminfo", "/fo", "csv" );
        // Fewer than two lines means there is no values line to pair with the names.
        if ( lines.size() < 2 )
        {
            throw new XInfoCollection( "systeminfo returned no system information." );
        }
        String[] names = splitCsv( lines.get( 0 ) );
        String[] values = splitCsv( lines.get( 1 ) );
        Section section = new Section( "System Information" );
        // Names and values are paired by position, stopping at the shorter array. Fields beyond it
        // are dropped.
        for ( int i = 0; i < names.length && i < values.length; i++ )
        {
            section.addProperty( new Property( names[i], values[i] ) );
        }
        return section;
    }

    /**
     * Gets the Application event log as a page of its own, if the configuration saves it.
     */
    @Override
    public List < Section > getEventLogs()
        throws XInfoCollection
    {
        List < Section > sections = new ArrayList < Section >();
        // With the option off, the result is an empty list, never null.
        if ( !getConfig().getBooleanOption( "SaveApplicationLog" ) )
        {
            return sections;
        }
        EventLog.EEventLogType log_type = EventLog.EEventLogType.APPLICATION;
        List < EventLog.EventRecord > records;
        try
        {
            // Reads at most 5000 records, however large the log is.
            records = EventLog.read( log_type, MAX_EVENT_LOG_RECORDS );
        }
        catch ( IOException e )
        {
            throw new XInfoCollection( "Error reading the " + log_type + " event log", e );
        }
        InfoCollectionHelper helper = InfoCollectionHelper.getInstance();
        Heading heading = new Heading( log_type + " Event Log", helper.getHostName(), helper.getDateString() );
        // The section carries the link. The linked page carries the heading and an iterator over
        // the records read above.
        sections.add( new SectionPageLink( getEventLogSectionName( log_type ),
                new EventLogInfoPage( getEventLogInfoPageName( log_type ), heading, new EventLogEntryIterator( records ) ) ) );
        return sections;
    }

    /**
     * Get the Belvidor services and their states.
     *
     * @return Services information section containing information about realtime services.
     */
    @Override
    protected Section getRealtimeServices()
        throws XInfoCollection
    {
        Section section = new Section( "Services" );
        String name = null;
        String display_name = null;
        // For each service, sc prints SERVICE_NAME, then DISPLAY_NAME, then a STATE line. Both
        // names carry over from earlier lines until the STATE line arrives.
        for ( String line : run( "sc", "query", "type=", "service", "state=", "all" ) )
        {
            // sc indents its lines, so they are trimmed before the prefix checks.
            line = line.trim();
            if ( line.startsWith( "SERVICE_NAME:" ) )
            {
                name = line.substring( "SERVICE_NAME:".length() ).trim();
            }
            else if ( line.startsWith( "DISPLAY_NAME:" ) )
            {
                display_name = line.substring( "DISPLAY_NAME:".length() ).trim();
            }
            else if ( line.startsWith( "STATE" ) && name != null && display_name != null
                      && ( name + display_name ).toLowerCase().contains( "belvidor" ) )
            {
                // "STATE              : 4  RUNNING"
                String[] words = line.split( "\\s+" );
                // Only services whose name or display name contains "belvidor", in any letter
                // case, get a section.
                Section service = new Section( name );
                service.addProperty( new Property( "Display Name", display_name ) );
                // The state is the last word of the line. "STATE : 4 RUNNING" gives "RUNNING".
                service.addProperty( new Property( "State", words[words.length - 1] ) );
                section.addSection( service );
            }
        }
        return section;
    }

    /**
     * Runs a Windows command and returns the lines it writes.
     */
    private static List < String > run( String... command )
        throws XInfoCollection
    {
        List < String > lines = new ArrayList < String >();
        try
        {
            // Error output is merged into the one stream read below. That way the process cannot
            // block on an unread error pipe, and its error text ends up in the failure message.
            Process process = new ProcessBuilder( command ).redirectErrorStream( true ).start();
            // All output is read before waitFor. Waiting first could block for good once the
            // output fills the pipe buffer.
            try ( BufferedReader reader = new BufferedReader( new InputStreamReader( process.getInputStream() ) ) )
            {
                String line;
                while ( ( line = reader.readLine() ) != null )
                {
                    lines.add( line );
                }
            }
            // A non-zero exit code is a failure. The message carries every line the command wrote.
            if ( process.waitFor() != 0 )
            {
                throw new XInfoCollection( command[0] + " failed with exit code " + process.exitValue() + ": " + String.join( "\n", lines ) );
            }
        }
        catch ( IOException | InterruptedException e )
        {
            // Both a start or read error and an interrupted wait become XInfoCollection, with the
            // original exception as the cause.
            throw new XInfoCollection( "Error running " + command[0], e );
        }
        return lines;
    }

    /**
     * Splits a line of quoted CSV values ("a","b,c").
     */
    private static String[] splitCsv( String line )
    {
        // Removes one leading and one trailing quote. Splitting on the quote-comma-quote sequence
        // then leaves bare values.
        String trimmed = line.trim();
        if ( trimmed.startsWith( "\"" ) )
        {
            trimmed = trimmed.substring( 1 );
        }
        if ( trimmed.endsWith( "\"" ) )
        {
            trimmed = trimmed.substring( 0, trimmed.length() - 1 );
        }
        // The limit of -1 keeps trailing empty fields. "a","" splits into "a" and "", so every
        // value keeps its position.
        return trimmed.split( "\",\"", -1 );
    }
}
