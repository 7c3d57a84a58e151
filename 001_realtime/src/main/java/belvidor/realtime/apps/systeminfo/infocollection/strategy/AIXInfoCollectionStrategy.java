package belvidor.realtime.apps.systeminfo.infocollection.strategy;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import belvidor.realtime.apps.systeminfo.SystemInfoConfig;
import belvidor.realtime.apps.systeminfo.infocollection.XInfoCollection;
import belvidor.realtime.apps.systeminfo.infocollection.helpers.InfoCollectionHelper;
import belvidor.realtime.apps.systeminfo.infocollection.items.Section;
import belvidor.realtime.apps.systeminfo.reportgeneration.ReportGenerator;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.util.OsPipe;

/**
 * AIX system info collection implementation.
 */
public class AIXInfoCollectionStrategy
    extends AOSInfoCollectionStrategy
{
    /**
     * AIX system info collection implementation constructor.
     *
     * @param systeminfo_config Configuration values.
     */
    public AIXInfoCollectionStrategy( SystemInfoConfig systeminfo_config )
    {
        super( systeminfo_config );
    }

    /**
     * Get AIX system information.
     *
     * @return AIX system information section.
     */
    @Override
    public Section getSystemInformation()
        throws XInfoCollection
    {
        Section root_section = null;
        OsPipe ospipe = null;
        boolean closed_ospipe = false;
        String script_path = Shell.getBelvidorDirectory() + "/realtime/python/lib/systeminfo.py";
        
        try
        {
            // Set up the XML un-marshaller
            JAXBContext jb_context = JAXBContext.newInstance( Section.class );          
            Unmarshaller um = jb_context.createUnmarshaller();
            
            // Output file
            File output_file = new File( Shell.getBelvidorDirectory() + "/log/system_info_aix.xml" );
            
            // Create the OsPipe

            ospipe = new OsPipe(
                    "python",
                    script_path, "-a" );

            // Set up the gobblers.
            OsPipe.StreamGobbler outputGobbler = 
                    new OsPipe.StreamGobbler( ospipe.getInputStream() );
            // Both streams are drained in their own threads so the child cannot block on a full
            // pipe buffer before exiting.
            OsPipe.StreamGobbler errorGobbler = 
                    new OsPipe.StreamGobbler( ospipe.getErrorStream() );

            // Start the gobblers.
            errorGobbler.start();
            outputGobbler.start();

            // Send output file path
            BufferedWriter output_buffered_writer = new BufferedWriter( 
                    new OutputStreamWriter( ospipe.getOutputStream() ) );
            // The path is quoted so the script reads it as one token even if it contains spaces.
            output_buffered_writer.write( "'" + output_file.getCanonicalPath() + "'" );
            output_buffered_writer.newLine();
            // Without the flush the line may stay buffered and the script would wait on stdin.
            output_buffered_writer.flush();
            
            // Close the new process' stdin
            ospipe.getOutputStream().close();            

            // Wait for the process to complete
            ospipe.close();
            // Marks that close already ran so the catch block does not close the pipe twice.
            closed_ospipe = true;

            // Check the process end return code
            if ( ospipe.exitValue() != 0 )
            {
                String std_err = errorGobbler.getBuffer();

                // The captured stderr is put into the message so a script failure can be diagnosed
                // from the log.
                throw new XInfoCollection(  "Python script failed with exit code: " + ospipe.exitValue() +
                        "\nStandard error stream: " + std_err );
            }
            
            // Check if the script created the output file correctly
            if ( !output_file.exists() )
            {
                // A zero exit code alone is not trusted; the file must also exist before
                // unmarshalling.
                throw new XInfoCollection( "Output file with AIX information does not exist." );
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
                try
                {
                    // The exception thrown inside the try, including the ones above, is caught
                    // here and wrapped again.
                    if ( !closed_ospipe )
                    {
                        ospipe.close();
                    }
                }
                catch ( Exception e1 )
                {
                    // For some reason we where not able to close the ospipe. Suppress
                    // this exception and throw the main exception below.
                }

                // Throw new exception on system info which includes ospipe's exit value.          
                throw new XInfoCollection( "Error reading AIX system information, python" +
                        " script exit code: " + ospipe.exitValue(), e );
            }
            else
            {
                // Standard exception on system info
                throw new XInfoCollection(  "Error reading AIX system info", e );
            }    
        }
        
        return root_section;
    }


    @Override
    public List < Section > getEventLogs()
        throws XInfoCollection
    {
        // When the option is off no copy is made; an empty list is returned either way.
        if( ! getConfig().getBooleanOption( "SaveApplicationLog" ) ) {
            return new ArrayList< Section >( 0 );
        }

        String report_dir_path = ReportGenerator.getReportDirectoryPath();
        final String app_log_path = Shell.joinPaths( 
            Shell.getBelvidorDirectory(), "log", "application.log");
        Process process = null;
        
        // Copy the application log to the report directory.
        try
        {
        	// An argument array is used so paths with spaces are passed to cp unsplit.
        	process = Runtime.getRuntime().exec( new String[] { "cp", app_log_path, report_dir_path } );
        }
        catch ( IOException e )
        {
        	throw new XInfoCollection( "An error occurred while copying the Belvidor application log to '" +
        			report_dir_path + "'.", e );
        }
        
        // Both outputs of cp are consumed concurrently so cp cannot stall on a full pipe.
        InfoCollectionHelper.ProcessStreamConsumer err_consumer = 
        		new InfoCollectionHelper.ProcessStreamConsumer( process.getErrorStream() ); 
        InfoCollectionHelper.ProcessStreamConsumer std_consumer =  
        		new InfoCollectionHelper.ProcessStreamConsumer( process.getInputStream() );
        err_consumer.start();
        std_consumer.start();

        try
        {
			// The exit code of cp is not checked; failure is judged only from the output below.
			process.waitFor();
		}
        catch ( InterruptedException e )
		{
        	throw new XInfoCollection( "An error occurred while waiting for the copying of the Belvidor application log to '" +
        			report_dir_path + "' to complete.", e );
		}
        
        // Wait for consumers to complete processing
        while ( !err_consumer.isComplete() )
        {
        }        	
        // Busy-waits until each consumer reports completion, so process output is fully read
        // before it is inspected.
        while ( !std_consumer.isComplete() )
        {
        }
        
        IOException io_exception = err_consumer.getIOException();
        if( io_exception != null ) {
        	throw new XInfoCollection( "An error occurred in the processing of the error output while copying the Belvidor application log to '" +
        			report_dir_path + "'.", io_exception );
        }
        io_exception = std_consumer.getIOException();
        if( io_exception != null ) {
        	throw new XInfoCollection( "An error occurred in the processing of the standard output while copying the Belvidor application log to '" +
        			report_dir_path + "'.", io_exception );
        }
        
        ArrayList < String > err_output_lines = err_consumer.getOutputLines();
        ArrayList < String > std_output_lines = std_consumer.getOutputLines();
        // Output on stderr counts as failure only when stdout is empty.
        if( std_output_lines.size() == 0 && err_output_lines.size() != 0 ) {
        	throw new XInfoCollection( "The following error output was generated while copying the Belvidor application log to '" +
        			report_dir_path + "': " + err_consumer.getOutput() );        	
        }
        
        // The log is copied to the report directory rather than returned as sections.
        return new ArrayList< Section >( 0 );
    }
    
    /**
     * Get AIX system services information.
     *
     * @return Services information section containing information about realtime services.
     */
    @Override
    protected Section getRealtimeServices()
    		throws XInfoCollection
    {
        Section root_section = null;
        OsPipe ospipe = null;
        boolean closed_ospipe = false;
        String script_path = Shell.getBelvidorDirectory() + "/realtime/python/lib/systeminfo.py";
        
        try
        {
            // Set up the XML un-marshaller
            JAXBContext jb_context = JAXBContext.newInstance( Section.class );          
            Unmarshaller um = jb_context.createUnmarshaller();
            
            // Output file
            File output_file = new File( Shell.getBelvidorDirectory() + "/log/system_info_aix_services.xml" );
            
            // Create the OsPipe

            ospipe = new OsPipe(
                    "python",
                    script_path, "-s" );

            // Set up the gobblers.
            OsPipe.StreamGobbler outputGobbler = 
                    new OsPipe.StreamGobbler( ospipe.getInputStream() );
            OsPipe.StreamGobbler errorGobbler = 
                    new OsPipe.StreamGobbler( ospipe.getErrorStream() );

            // Start the gobblers.
            errorGobbler.start();
            outputGobbler.start();

            // Send output file path and close stdin
            BufferedWriter output_buffered_writer = new BufferedWriter( 
                    new OutputStreamWriter( ospipe.getOutputStream() ) );
            output_buffered_writer.write( "'" + output_file.getCanonicalPath() + "'" );
            output_buffered_writer.newLine();
            output_buffered_writer.flush();
            
            // Close the new process' stdin
            ospipe.getOutputStream().close();            

            // Wait for the process to complete
            ospipe.close();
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
                throw new XInfoCollection( "Output file with AIX service information does not exist." );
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
        	// Exceptions raised inside the try are rethrown as they are, unlike
        	// getSystemInformation, which wraps them again.
        	if( e instanceof XInfoCollection )
        	{
        		// Rethrow collection exceptions
        		throw ( XInfoCollection )e;
        	}
        	
            // Determine whether we are dealing with a ospipe
            if ( ospipe != null )
            {
                // Close ospipe if still open
                try
                {
                    // The pipe is closed here only if the normal path had not already closed it.
                    if ( !closed_ospipe )
                    {
                        ospipe.close();
                    }
                }
                catch ( Exception e1 )
                {
                    // For some reason we where not able to close the ospipe. Suppress
                    // this exception and throw the main exception below.
                }

                // Throw new exception on system info which includes ospipe's exit value.          
                throw new XInfoCollection( "Error reading AIX system information, python" +
                        " script exit code: " + ospipe.exitValue(), e );
            }
            else
            {
                // Standard exception on system info
                throw new XInfoCollection(  "Error reading AIX system info", e );
            }    
        }
        
        return root_section;
    }
}
