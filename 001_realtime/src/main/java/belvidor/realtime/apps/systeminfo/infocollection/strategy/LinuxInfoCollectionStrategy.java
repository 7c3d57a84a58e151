/*
 * Collects Linux system and service information by running a Python script as a child process and
 * reading back the XML file it writes into a validated Section tree. Both overridden methods
 * follow the same sequence: build a JAXB unmarshaller, start the pipe with a mode flag, drain its
 * output and error streams, send the output file path, close the pipe, check the exit code and the
 * file, then unmarshal, validate and delete the file. Everything not overridden here is inherited
 * from the AIX strategy.
 */
package belvidor.realtime.apps.systeminfo.infocollection.strategy;

import java.io.BufferedWriter;
import java.io.File;
import java.io.OutputStreamWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import belvidor.realtime.apps.systeminfo.SystemInfoConfig;
import belvidor.realtime.apps.systeminfo.infocollection.XInfoCollection;
import belvidor.realtime.apps.systeminfo.infocollection.items.Section;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.util.OsPipe;

public class LinuxInfoCollectionStrategy extends AIXInfoCollectionStrategy
{
    public LinuxInfoCollectionStrategy(SystemInfoConfig systeminfo_config)
    {
        super(systeminfo_config);
    }
    
    
	/**
	 * Executes the Python script that retrieves system information from Linux.
	 * 
	 * @exception  XInfoCollection
	 */
    @Override
    public Section getSystemInformation() throws XInfoCollection
    {
        Section root_section = null;
        OsPipe ospipe = null;
        boolean closed_ospipe = false; 
        // The script path is resolved against the Belvidor directory on each call, so both methods
        // run the same script and differ only in the flag and the output file.
        String script_path  = Shell.getBelvidorDirectory() + "/realtime/python/lib/systeminfo.py";
        
        try
        {
        	// The JAXB context is built on each call with Section as the bound type, so the file's
        	// root element must map to Section for the cast after unmarshalling to succeed.
        	JAXBContext jb_context = JAXBContext.newInstance(Section.class);
            Unmarshaller um = jb_context.createUnmarshaller();
            
            File output_file = new File(Shell.getBelvidorDirectory() + "/log/system_info_linux.xml");
            // The -l flag selects system information; getRealtimeServices passes -p to the same
            // script.
            ospipe = new OsPipe("python", script_path, "-l");
            OsPipe.StreamGobbler outputGobbler = new OsPipe.StreamGobbler(ospipe.getInputStream());
            OsPipe.StreamGobbler errorGobbler  = new OsPipe.StreamGobbler(ospipe.getErrorStream());
            
            // Both streams are drained by gobblers started before anything is written, so the
            // child cannot stall on a full output or error buffer while this method waits on it;
            // the error buffer later supplies the failure message.
            errorGobbler.start();
            outputGobbler.start();
            
            BufferedWriter output_buffered_writer = new BufferedWriter(new OutputStreamWriter(ospipe.getOutputStream()));        
            // The canonical path is sent as one line wrapped in single quotes; the newline, the
            // flush and the closing of the stream let the script read the whole line and then
            // reach end of input.
            output_buffered_writer.write("'" + output_file.getCanonicalPath() + "'");
            output_buffered_writer.newLine();
            output_buffered_writer.flush();
            ospipe.getOutputStream().close();
            ospipe.close();
            // Setting the flag stops the catch block from closing the pipe a second time.
            closed_ospipe = true;
            
            // A non-zero exit code fails the call before the file is checked, even if a file from
            // an earlier run is still present.
            if (ospipe.exitValue() != 0) 
            {
                String std_err = errorGobbler.getBuffer(); 
                throw new XInfoCollection("Python script failed with exit code: " + ospipe.exitValue() +
                                          "\nStandard error stream: " + std_err);
            }          
                    
            // Check if output file exists.
            if (!output_file.exists())
            {
                throw new XInfoCollection("Output file with Linux information does not exist.");
            }
                                              
            // Map the output from file to a Section object in memory.
            root_section = (Section) um.unmarshal(output_file);   
                
            // Validates the hierarchy and make sure all mandatory and 
            // unique attributes/childs are present.
            root_section.validateChildren();
      
            // The file is removed only on success; after any earlier failure it stays in the log
            // directory.
            output_file.delete();
            
            return root_section;
        }
        catch (Exception e)
        {
            // Every exception reaches this block, including the XInfoCollection errors thrown
            // above, and is wrapped again; once the pipe exists, its exit value is added to the
            // message.
            if (ospipe != null)
            {
                // Closes the OS pipe in case it is still open.
                // Errors while closing are ignored.
                try { if (closed_ospipe == false) ospipe.close(); } catch (Exception e_ignore) { }
                
                throw new XInfoCollection("Error reading Linux system information, python script exit code: " + 
                                           ospipe.exitValue(), e);
            }
            throw new XInfoCollection("Error reading Linux system info", e);
        }
    }
    
    /**
     * Executes the Python script that retrieves services information from Linux.
     * 
     * @exception  XInfoCollection
     */
    @Override
    protected Section getRealtimeServices() throws XInfoCollection
    {
        Section root_section = null;
        OsPipe ospipe = null;
        boolean closed_ospipe = false; 
        String script_path  = Shell.getBelvidorDirectory() + "/realtime/python/lib/systeminfo.py";
        
        try
        {
        	JAXBContext jb_context = JAXBContext.newInstance(Section.class);
            Unmarshaller um = jb_context.createUnmarshaller();
                      
            File output_file = new File(Shell.getBelvidorDirectory() + "/log/system_info_linux_services.xml");
            // The -p flag selects service information, and the output goes to its own file, so the
            // two methods never share an output path.
            ospipe = new OsPipe("python", script_path, "-p");
            OsPipe.StreamGobbler outputGobbler = new OsPipe.StreamGobbler(ospipe.getInputStream());
            OsPipe.StreamGobbler errorGobbler  = new OsPipe.StreamGobbler(ospipe.getErrorStream());
            
            errorGobbler.start();
            outputGobbler.start();
            
            BufferedWriter output_buffered_writer = new BufferedWriter(new OutputStreamWriter(ospipe.getOutputStream()));        
            output_buffered_writer.write("'" + output_file.getCanonicalPath() + "'");
            output_buffered_writer.newLine();
            output_buffered_writer.flush();
            ospipe.getOutputStream().close();
            ospipe.close();
            closed_ospipe = true;
            
            if (ospipe.exitValue() != 0) 
            {
                String std_err = errorGobbler.getBuffer(); 
                throw new XInfoCollection("Python script failed with exit code: " + ospipe.exitValue() +
                                          "\nStandard error stream: " + std_err);
            }          
                    
            // Check if output exists.
            if (!output_file.exists())
            {
                throw new XInfoCollection("Output file with Linux service information does not exist.");
            }
                                              
            // Map the output from file to a Section object in memory.
            root_section = (Section) um.unmarshal(output_file);
                
            // Validates the hierarchy and make sure all mandatory and 
            // unique attributes/childs are present.
            root_section.validateChildren();
      
            output_file.delete();
            
            return root_section;
        }
        catch (Exception e)
        {
            // Don't repackage exceptions thrown from within this try block.
            if (e instanceof XInfoCollection)
            {
                throw (XInfoCollection) e;
            } 
            
            // Only exceptions that are not XInfoCollection get this far, such as I/O or JAXB
            // errors; the pipe is closed if it is still open and its exit value is reported.
            if (ospipe != null)
            {
                // Closes the OS pipe in case it is still open.
                // Errors while closing are ignored.
                try { if (closed_ospipe == false) ospipe.close(); } catch (Exception e_ignore) { }
                
                throw new XInfoCollection("Error reading Linux services information, python script exit code: " + 
                                          ospipe.exitValue(), e);
            }
            
            throw new XInfoCollection("Error reading Linux system info", e);
        }
    }

}
