package belvidor.realtime.apps.systeminfo.infocollection.strategy;

import java.io.BufferedWriter;
import java.io.File;
import java.io.OutputStreamWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import belvidor.realtime.apps.systeminfo.SystemInfoConfig;
import belvidor.realtime.apps.systeminfo.enums.ERealtimeAppInstallType;
import belvidor.realtime.apps.systeminfo.infocollection.XInfoCollection;
import belvidor.realtime.apps.systeminfo.infocollection.helpers.InfoCollectionHelper;
import belvidor.realtime.apps.systeminfo.infocollection.items.Property;
import belvidor.realtime.apps.systeminfo.infocollection.items.Section;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.OsPipe;

/**
 * DB2 database collection.
 */
public class DB2InfoCollectionStrategy
    extends ADatabaseInfoCollectionStrategy
{
    /**
     * DB2 strategy constructor.
     *
     * @param systeminfo_config                     Configuration values.
     * @param data_source_name                      The name of the data source for which 
     *                                              the information has to be collected.
     * @throws XInfoCollection                      Database collection exception.
     */
    public DB2InfoCollectionStrategy( SystemInfoConfig systeminfo_config, String data_source_name )
        throws XInfoCollection
    {
        super( systeminfo_config, data_source_name );
    }


    /**
     * Get server version.
     *
     * @return server version.
     */
    @Override
    public String getServerVersion()
    {
    	// Reports the platform name, not a version queried from the server.
    	return JdbcManager.DatabasePlatform.DB2LUW.toString();
    }
    
    /**
     * Get the database information.
     *
     * @return Database information.
     */
    @Override
    public Section getDatabaseInformation()
        throws XInfoCollection
    {
        Section root_section = null;
        ERealtimeAppInstallType install_type = InfoCollectionHelper.getInstance().getRealtimeInstallationType();
        // On an auxiliary server no script is run; a placeholder section is returned instead.
        boolean is_aux_server = (install_type == ERealtimeAppInstallType.AUXILIARY_SERVER);
        
        if ( is_aux_server )
        {
            root_section = new Section( "DB2 Database Information" );
            // The explanatory text is the property name, with a null value.
            root_section.addProperty( new Property( "This section is not collected on auxiliary server installations of Realtime Framework.", null ) );            
        }
        else
        {
            OsPipe ospipe = null;
            boolean closed_ospipe = false;
            String script_path = Shell.getBelvidorDirectory() + "/realtime/python/lib/systeminfo.py";
            String database_name = getDatabaseName();
            String username = null;
            String password = null;
            
            try
            {
                // Get database credentials
                if ( getDataSourceName().equals( JdbcManager.getDefaultDataSourceName()) )
                {
                    username = JdbcManager.getDefaultUsername();
                    password = JdbcManager.getDefaultPassword();
                }
                else if ( getDataSourceName().equals( JdbcManager.getRealtimeDataSourceName()) )
                {
                    username = JdbcManager.getRealtimeUsername();
                    password = JdbcManager.getRealtimePassword();
                }
                else
                {
                    username = JdbcManager.getUsername( getDataSourceName() );
                    password = JdbcManager.getPassword( getDataSourceName() );
                }
            
                // Set up the XML un-marshaller
                JAXBContext jb_context = JAXBContext.newInstance( Section.class );          
                Unmarshaller um = jb_context.createUnmarshaller();
                
                // Output file
                File output_file = new File( Shell.getBelvidorDirectory() + "/log/system_info_db2" );
                
                // Create the OsPipe
    
                ospipe = new OsPipe(
                        "python",
                        script_path, "-d" );
    
                // Set up the gobblers.
                OsPipe.StreamGobbler outputGobbler = 
                        new OsPipe.StreamGobbler( ospipe.getInputStream() );
                OsPipe.StreamGobbler errorGobbler = 
                        new OsPipe.StreamGobbler( ospipe.getErrorStream() );
    
                // Start the gobblers.
                errorGobbler.start();
                outputGobbler.start();
    
                // Send output file path, database name and credentials.
                BufferedWriter output_buffered_writer = new BufferedWriter( 
                        new OutputStreamWriter( ospipe.getOutputStream() ) );
                // The script reads four lines in order: output path, database name, username,
                // password. Each is quoted and flushed so it reaches the script at once.
                output_buffered_writer.write( "'" + output_file.getCanonicalPath() + "'" );
                output_buffered_writer.newLine();
                output_buffered_writer.flush();
                output_buffered_writer.write( "'" + database_name + "'" );
                output_buffered_writer.newLine();
                output_buffered_writer.flush();
                output_buffered_writer.write( "'" + username + "'" );
                output_buffered_writer.newLine();
                output_buffered_writer.flush();
                output_buffered_writer.write( "'" + password + "'" );
                output_buffered_writer.newLine();
                output_buffered_writer.flush();
                // Closing the writer also closes the process stdin, so the explicit close that
                // follows repeats it.
                output_buffered_writer.close();
                // Close the new process' stdin
                ospipe.getOutputStream().close();            
    
                // Wait for the process to complete
                ospipe.close();
                // Set only after a clean close so the catch block knows whether to close the pipe
                // again.
                closed_ospipe = true;
    
                // Check the process end return code
                if ( ospipe.exitValue() != 0 )
                {
                    String std_err = errorGobbler.getBuffer();
    
                    throw new XInfoCollection(  "Python script failed with exit code: " + ospipe.exitValue() +
                            "\nStandard error stream: " + std_err );
                }
                
                // Check if the script created the output file correctly
                if ( !output_file.exists() )
                {
                    // Both a zero exit code and an existing file are required before parsing.
                    throw new XInfoCollection( "Output file with DB2 information does not exist." );
                }
                
                // Create the info collection from the generated file
                root_section = ( Section )um.unmarshal( output_file );
                
                // Validate section so users can now use getChildValue, etc. methods
                root_section.validateChildren();
    
                // Delete file
                output_file.delete();
            }
            catch ( Exception e )
            {
                // Determine whether we are dealing with a ospipe
                if ( ospipe != null )
                {
                    // Close ospipe if still open
                    if ( !closed_ospipe )
                    {
                        try
                        {
                            ospipe.close();
                        }
                        catch ( Exception e1 )
                        {
                            // Suppress this exception and throw the main exception below.
                        }
                    }
    
                    // Throw new exception on system info which includes ospipe's exit value.          
                    throw new XInfoCollection( "Error reading DB2 system information, python" +
                            " script exitcode: " + ospipe.exitValue(), e );
                }
                else
                {
                    // Standard exception on system info
                    throw new XInfoCollection(  "Error reading DB2 system info", e );
                }    
            }
        }
        // Null is never returned: either a section is built or an XInfoCollection is thrown.
        return root_section;
    }
    
}
