package belvidor.realtime.sdk.env;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;

import belvidor.realtime.sdk.util.win32.RegistryException;
import belvidor.realtime.sdk.util.win32.RegistryKey;
import belvidor.realtime.sdk.xml.XXmlValidationFailed;

/**
 * This class implements a set of static methods to help simplify interaction
 * with the underlying operating system.
 */
public class Shell
{
  // ---------------------------------------------------------------------------
  // STATIC MEMBERS
  // ---------------------------------------------------------------------------

  private static final String PROPERTY_BELVIDOR_DIR = "belvidor.env.dir";
  private static final String TRANMGR_APP_NAME = "Transaction Manager";
  private static final String CERTMGR_APP_NAME = "Certificate Manager";
  private static final String SCHEDULER_APP_NAME = "Scheduler";
  private static final String RTFW_APP_NAME = "Realtime Framework";
  private static final String RTFW_DIR = "realtime";
  private static ApplicationRegistry app_registry = null;
  private static OSPlatform os_platform = null;
  private static OSVariant os_variant = null;
  
  // ---------------------------------------------------------------------------
  // INSTANCE MEMBERS
  // ---------------------------------------------------------------------------

  private Shell()
  {
  }

  public static synchronized java.lang.String getBelvidorDirectory()
  {
    // An explicit system property always wins over the registry or the per-user file, and once set
    // it is never looked up again.
    String post_dir = System.getProperty(PROPERTY_BELVIDOR_DIR);
    if (post_dir == null)
    {
      initializeBelvidorDir();
      post_dir = System.getProperty(PROPERTY_BELVIDOR_DIR, null);
    }
    return post_dir;
  }
  
  public static synchronized ApplicationRegistry getApplicationRegistry()
  {
    // The registry is loaded once per process and cached; a missing or invalid .applications file
    // surfaces as an unchecked exception on every call until it loads.
    if (app_registry == null)
    {
      ApplicationRegistry registry = new ApplicationRegistry();
      try
      {
        // If no Belvidor directory can be found, joinPaths receives null as its first element and
        // builds the path "null" plus separator plus ".applications".
        registry.load(new FileInputStream(joinPaths(getBelvidorDirectory(), ".applications")));
      }
      catch (FileNotFoundException e)
      {
        throw new RuntimeException(e);
      }
      catch (XXmlValidationFailed e)
      {
        throw new RuntimeException(e);
      }
      app_registry = registry;
    }
    return app_registry;
  }
  
  /**
   * Returns the temporary directory as given by the property "java.io.tmpdir"
   * for the underlying operating system.
   */
  public static String getTempDirectory()
  {
    return System.getProperty("java.io.tmpdir");
  }
  
  private static void initializeBelvidorDir()
  {
    String belvidor_directory = null;

    try
    {
      // The Windows registry lookup runs only for WINDOWS_NT; on WINDOWS_9X control falls to the
      // else branch and reads the per-user file under user.home instead.
      if (getOSPlatform() == OSPlatform.WINDOWS_NT)
      {
        // The second argument is an existing default, so when BelvidorDir is absent the value
        // stays null and the property is left unset.
        RegistryKey env = new RegistryKey(2, "SYSTEM\\CurrentControlSet\\Control\\Session Manager\\Environment", 1);

        belvidor_directory = env.getStringValue("BelvidorDir", belvidor_directory);
      }
      else
      {
        String post_dir_file_name = joinPaths(System.getProperty("user.home"), ".belvidor", RTFW_DIR, "postiliondir");
        String file_value = null;
        try (BufferedReader reader = new BufferedReader(new FileReader(post_dir_file_name)))
        {
          file_value = reader.readLine();
        }
        catch (FileNotFoundException e)
        {
          // ignore any exceptions regarding this file
          // we're handling this silently by simply not setting the property
        }

        // Only the first line of the file is used; an empty file leaves the directory null rather
        // than failing.
        belvidor_directory = (file_value != null ? file_value : belvidor_directory);
      }
    }
    catch (RegistryException e)
    {
      throw new RuntimeException(e);
    }
    catch (IOException e)
    {
      throw new RuntimeException(e);
    };

    // The property is set only on success, so a later call to getBelvidorDirectory repeats the
    // lookup each time until a value is found.
    if(belvidor_directory != null)
    {
      System.getProperties().put(PROPERTY_BELVIDOR_DIR, belvidor_directory);
    }
  }

  /**
   * Joins a set of file paths.
   **/
  public static String joinPaths(String... elements)
  {
    // Both a null array and an empty array give null rather than an empty path.
    if (elements == null)
    {
      return null;
    }
    else if (elements.length == 0)
    {
      return null;
    }

    // Elements are joined as given: no separators are trimmed, so "a/" and "b" give "a//b" on
    // Unix, and a null element (the first one too) is appended as the text "null".
    StringBuffer sb = new StringBuffer().append(elements[0]);

    for (int i = 1; i < elements.length; i++)
    {
      sb.append(File.separatorChar).append(elements[i]);
    }

    return sb.toString();
  }

  /**
   * Returns a printstream [to stout or to a file] or null based on whether a
   * debug flag is present in the system properties.
   * 
   * Parameters: 'property', the system property key for the debug key.
   * 
   * Flag values:
   * 
   * "on", "true", "yes", "1", "stdout" prints to the console (stdout).
   * 
   * "off", "false", "no", "0" doesnt do anything apart from returning null.
   * 
   * String "filename" prints to the specified file - append mode.
   */
  public static PrintStream getDebugStream(String property) throws IOException
  {
    String value = System.getProperty(property);
    if (value == null)
    {
      // no such flag...do nothing
      return null;
    }

    // Flags are compared ignoring case; any other value, including an empty string, is taken as a
    // file name and appended to with auto-flush.
    if (value.equalsIgnoreCase("on") || value.equalsIgnoreCase("true") || value.equalsIgnoreCase("yes") || value.equalsIgnoreCase("1")
        || value.equalsIgnoreCase("stdout"))
    {
      // console
      return System.out;
    }
    else if (value.equalsIgnoreCase("off") || value.equalsIgnoreCase("false") || value.equalsIgnoreCase("no") || value.equalsIgnoreCase("0"))
    {
      // turned off
      return null;
    }
    else
    {
      // assume filename
      return new PrintStream(new FileOutputStream(value, true), true);
    }
  }

  /**
   * Escapes spaces in the given command line element.
   * <p>
   * The Unix shell has a concept of escaping spaces in paths. Under
   * Windows the same concept is handled by enclosing the entire parameter in
   * quotes.
   * 
   * @param command_line_element
   *          A command line element to escape.
   *          
   * @return Given path with spaces escaped.
   */
  public static String escapeSpaces(String command_line_element)
  {
    if (isWindows())
    {
      if (command_line_element.indexOf (" ") > -1)
      {
        // A value already wrapped in quotes is left alone; a value quoted at only one end gets a
        // second pair of quotes.
        if (!command_line_element.startsWith ("\"") || !command_line_element.endsWith ("\""))
        {
          return"\"" + command_line_element + "\"";
        }
      }
      return command_line_element;
    }
    else
    {
      // The replacement text is backslash-space; the doubled escaping is needed because replaceAll
      // treats backslash specially in its replacement. For example, "my dir" becomes "my\ dir".
      return command_line_element.replaceAll(" ", "\\\\ ");
    }
  }

  /**
   * Simple method to detect whether the underlying operating system is a
   * Windows OS. Does not differentiate between Win9x and WinNT.
   */
  public static boolean isWindows()
  {
    OSPlatform current_platform = getOSPlatform();
    return current_platform == OSPlatform.WINDOWS_9X || current_platform == OSPlatform.WINDOWS_NT;
  }
  
  /**
   * Simple method to detect whether the underlying operating system is a
   * 64 bit Windows OS.
   */
  public static boolean isWindowsX64()
  {	 
    final String platform_arch_x64 = "AMD64";
	if (isWindows())
    {
      final java.lang.String processor_arch = System.getenv("PROCESSOR_ARCHITECTURE");
      final java.lang.String processor_arch_x64 = System.getenv("PROCESSOR_ARCHITEW6432");
      
      // PROCESSOR_ARCHITEW6432 is checked too because a 32-bit process on 64-bit Windows reports
      // x86 in PROCESSOR_ARCHITECTURE.
      return platform_arch_x64.equalsIgnoreCase(processor_arch) || platform_arch_x64.equalsIgnoreCase(processor_arch_x64);
    }
    
    return false; 
  }
  
  /** 
   * Determines underlying OS platform. Distinguishes between Win95/98/Me 
   * and Win NT/2000/XP etc. 
   */
  public static OSPlatform getOSPlatform() 
  {    
    // The platform is cached after the first successful call; the check and the assignment are not
    // synchronized, so concurrent first calls may each compute it, which gives the same result.
    if (os_platform != null)
    {
      return os_platform;
    }
    
    String os_name = System.getProperty("os.name", null);
    
    if (os_name == null)
    {
      throw new RuntimeException("null operating system");
    } 

    String os_name_lower = os_name.toLowerCase();
    if ( os_name_lower.equals("linux") )
    {
      os_platform = OSPlatform.LINUX ;
    }
    else if ( os_name_lower.equals("windows 95") || os_name_lower.equals("windows 98") || os_name_lower.equals("windows me") )
    {
      os_platform = OSPlatform.WINDOWS_9X ;
    }
    else if ( os_name_lower.startsWith("windows") )
    {
      os_platform = OSPlatform.WINDOWS_NT ;
    }
    else if ( os_name_lower.equals("aix") ) 
    {
      os_platform = OSPlatform.AIX ;
    }
    else
    {
      // Any platform other than Linux, Windows or AIX throws, and every helper that calls
      // isWindows inherits this.
      throw new RuntimeException("Unknown operating system [" + os_name + "]");
    }
    
    return os_platform ; 
  }
  
  public static OSVariant getOSVariant()
  {
    if (os_variant != null)
    {
      return os_variant;
    }
    
    if (isWindows())
    {
      String os_name = System.getProperty("os.name", null);
      
      if (os_name == null)
        throw new RuntimeException("null operating system");
      
      String os_name_lower = os_name.toLowerCase();
      // Server releases are matched by a year anywhere in the name, while desktop releases need an
      // exact name; an unlisted name throws, and the variant is cached once found.
      if (os_name_lower.equals("windows 95"))
      {
        os_variant = OSVariant.WINDOWS_95;
      }
      else if (os_name_lower.equals("windows 98"))
      {
        os_variant = OSVariant.WINDOWS_98;
      }
      else if (os_name_lower.equals("windows me"))
      {
        os_variant = OSVariant.WINDOWS_ME;
      }
      else if (os_name_lower.equals("windows nt"))
      {
        os_variant = OSVariant.WINDOWS_NT;
      }
      else if (os_name_lower.equals("windows xp"))
      {
        os_variant = OSVariant.WINDOWS_XP;
      }
      else if (os_name_lower.equals("windows 2000"))
      {
        os_variant = OSVariant.WINDOWS_2000;
      }
      else if (os_name_lower.startsWith("windows") && os_name_lower.indexOf("2003") != -1)
      {
        os_variant = OSVariant.WINDOWS_2003;
      }
      else if (os_name_lower.startsWith("windows") && os_name_lower.indexOf("2008") != -1)
      {
        os_variant = OSVariant.WINDOWS_2008;
      }
      else if (os_name_lower.equals("windows vista"))
      {
        os_variant = OSVariant.WINDOWS_VISTA;
      }
      else if (os_name_lower.equals("windows 7"))
      {
        os_variant = OSVariant.WINDOWS_7;
      }
      else if (os_name_lower.startsWith("windows") && os_name_lower.indexOf("2012") != -1)
      {
        os_variant = OSVariant.WINDOWS_2012;
      }
      else if (os_name_lower.equals("windows 8"))
      {
        os_variant = OSVariant.WINDOWS_8;
      }
      else if (os_name_lower.equals("windows 8.1"))
      {
        os_variant = OSVariant.WINDOWS_8_1;
      }
      else if (os_name_lower.equals("windows 10"))
      {
        os_variant = OSVariant.WINDOWS_10;
      }
      else if (os_name_lower.startsWith("windows") && os_name_lower.indexOf("2016") != -1)
      {
        os_variant = OSVariant.WINDOWS_2016;
      }
      else if (os_name_lower.startsWith("windows") && os_name_lower.indexOf("2019") != -1)
      {
        os_variant = OSVariant.WINDOWS_2019;
      }
      else
      {
        throw new RuntimeException("Unknown or unsupported operating system [" + os_name + "]");
      }
    }
    else if (OSPlatform.LINUX == getOSPlatform())
    {
      // The Red Hat marker is checked first, so a host with both release files is reported as Red
      // Hat.
      if (new File("/etc/redhat-release").exists())
        os_variant = OSVariant.LINUX_REDHAT;
      else if (new File("/etc/SuSE-release").exists())
        os_variant = OSVariant.LINUX_SUSE;
      else
        throw new RuntimeException("Unknown or unsupported Linux distribution");
    }
    else
      os_variant = OSVariant.AIX_5L;
    
    return os_variant;
  }
  
  /**
   * Copies the contents of one file to another.
   * 
   * @param source the source file.
   * 
   * @param destination the destination file.
   * 
   * @param progress_listener an {@link IProgressListener} instance or null.
   * 
   * @throws FileNotFoundException if the source file can not be found or the 
   * destination filename is invalid (refers to a directory?).
   */
  public static void copyFile(File source, File destination, IProgressListener progress_listener) throws IOException
  {
    // convert paths to canonical form and compare
    source = source.getCanonicalFile();
    destination = destination.getCanonicalFile();

    // Both paths are canonical, so copying a file onto itself, even through a different relative
    // path or link, does nothing and the file is not truncated.
    if (source.getCanonicalPath().equals(destination.getCanonicalPath()))
    {
      // source path = destination path - invoker claims they want to copy to 
      // the same location - we'll simply do nothing here as the file physically
      // exists in the place to where it should be copied.
      return;
    }

    // ensure directory exists - if it doesn't, try to create it
    File directory = destination.getParentFile();

    // A destination with no parent, such as a filesystem root, gives a null directory here.
    if (!directory.exists() && !directory.mkdirs())
    {
      throw new IOException("The destination directory could not be created. Please ensure that the current user has write access.");
    }

    // instantiate streams
    FileInputStream file_input_stream = new FileInputStream(source);
    // The output is opened before the try block; if opening it fails, the input stream already
    // opened is not closed.
    FileOutputStream file_output_stream = new FileOutputStream(destination);

    try
    {
      // progress info
      long total_bytes_copied = 0;

      // create a buffer
      int bytes_read = 0;
      byte[] block = new byte[65536];

      // read in first block
      bytes_read = file_input_stream.read(block);
      int percent_completed = 0;

      // copy until there is nothing left to read
      while (bytes_read > 0)
      {
        file_output_stream.write(block, 0, bytes_read);

        // progress info
        total_bytes_copied += bytes_read;

        // Progress is reported only when the rounded percentage rises. The division is on longs,
        // so for 3 of 8 bytes, 300 / 8 gives 37 before rounding. A zero-length source never enters
        // the loop, so there is no division by zero.
        if (progress_listener != null
            && percent_completed < Math.round(total_bytes_copied * 100 / source.length()))
        {
          progress_listener.setPercentCompleted(Math.round(total_bytes_copied
              * 100 / source.length()));
        }

        bytes_read = file_input_stream.read(block);
      }
    }
    finally
    {
      file_input_stream.close();
      file_output_stream.close();
    }
  }

  /**
   * Replaces invalid characters in a filename. 
   * 
   * @param filename a filename to process. 
   * 
   * @return the filename with all invalid characters replaced.
   */
  public static String ensureValidFilename(String filename)
  {
    // "." and ".." are mapped separately because no character replacement would change them, and
    // they name the current and parent directory.
    if (filename.equals("."))
    {
      return "_";
    }
    else if (filename.equals(".."))
    {
      return "__";
    }

    if (isWindows())
    {
      filename = filename.replaceAll("[\\\\/:*?\"<>|]", "_");
    }
    else
    {
      // TODO: Extend invalid characters if more information is found.
      filename = filename.replaceAll("[\\\\/:*?\"<>|]", "_");
      filename = filename.replaceAll("/", "_");
      // NUL is replaced on non-Windows systems; the slash replacement just above is already
      // covered by the regex.
      filename = filename.replace((char)0, '_');

    }

    return filename;
  }

  /**
   * Replaces forward and back slashes in a path with the file separator of
   * the underlying operating system.
   * 
   * @param path a path to process. 
   * 
   * @return the normalized path, or null if the path is null.
   */
  public static String normalizePath(String path)
  {
    if (path == null)
    {
      return null;
    }
    
    // Both slash kinds become the local separator, so mixed input like "a/b\c" is made uniform.
    return path.replace('/', java.io.File.separatorChar).replace('\\', java.io.File.separatorChar);
  }

  /**
   * Determines the installation directory of an application given its name.
   * 
   * @param app_name name of the application to find installation directory of.
   */
  public static String determineApplicationDir(String app_name)
  {
    if (app_name == null)
    {
      throw new NullPointerException("Paramter 'app_name' may not be null.");
    }
    
    boolean is_rtfw_app = false;

    // handle special applications
    if (app_name.equals(TRANMGR_APP_NAME) || 
        app_name.equals(CERTMGR_APP_NAME) || 
        app_name.equals(SCHEDULER_APP_NAME))
    {
      is_rtfw_app = true;
      app_name = RTFW_APP_NAME;
    }

    ApplicationRegistry app_registry = getApplicationRegistry();    
    ApplicationRegistry.ApplicationDefn app_defn = app_registry.getApplicationDefn(app_name);
    String app_dir_path = null;

    if (app_defn != null)
    {
      app_dir_path = app_defn.getLocation();
    }
    
    // if the application hasn't been registered, fall back to a directory
    // under the Belvidor directory
    if (app_dir_path == null)
    {
      if (!is_rtfw_app)
      {
        // For an unregistered application the default directory is its name, lower-cased with
        // spaces turned to underscores; for example "My App" becomes "my_app" under the Belvidor
        // directory.
        app_dir_path = joinPaths(getBelvidorDirectory(), app_name.toLowerCase().replace(' ', '_'));
      }
      else
      {
        app_dir_path = joinPaths(getBelvidorDirectory(), RTFW_DIR);
      }
    }
    return normalizePath(app_dir_path);
  }

  /**
   * Returns the line separator for the underlying operating system.
   */
  public static String getLineSeparator()
  {
    if (isWindows())
    {
      return "\r\n";
    }
    else
    {
      return "\n";
    }
  }

  // ---------------------------------------------------------------------------
  // INNER CLASSES
  // ---------------------------------------------------------------------------

  /**
   * Implements a typesafe enumerator.
   */
  public static class OSPlatform
  {
    /**
     * Instances are singletons, so comparing them with == is correct; there is no equals override.
     */
    public static final OSPlatform AIX = new OSPlatform("AIX");
    public static final OSPlatform LINUX = new OSPlatform("LINUX");
    // represents Win95/98/Me
    public static final OSPlatform WINDOWS_9X = new OSPlatform("WINDOWS_9X");
    public static final OSPlatform WINDOWS_NT = new OSPlatform("WINDOWS_NT");

    // -------------------------------------------------------------------------
    private String platform = null;

    // -------------------------------------------------------------------------
    private OSPlatform(String platform)
    {
      this.platform = platform;
    }

    // -------------------------------------------------------------------------
    @Override
    public String toString()
    {
      return platform;
    }
  }
  
  /**
   * Implements a typesafe enumerator
   */
  public static class OSVariant
  {
    private enum OSType
    {
      AIX, LINUX, WINDOWS
    }

    /**
     * The Linux and AIX variants keep order -1, so within their type atLeast is always true.
     */
    public static final OSVariant AIX_5L = new OSVariant("AIX_5L", OSType.AIX);
    public static final OSVariant LINUX_REDHAT = new OSVariant("LINUX_REDHAT", OSType.LINUX);
    public static final OSVariant LINUX_SUSE = new OSVariant("LINUX_SUSE", OSType.LINUX);
    /**
     * Order values rank Windows releases roughly by release date rather than by product line, so
     * WINDOWS_ME (4) counts as at least WINDOWS_2000 (3).
     */
    public static final OSVariant WINDOWS_95 = new OSVariant("WINDOWS_95", OSType.WINDOWS, 0);
    public static final OSVariant WINDOWS_NT = new OSVariant("WINDOWS_NT", OSType.WINDOWS, 1);
    public static final OSVariant WINDOWS_98 = new OSVariant("WINDOWS_98", OSType.WINDOWS, 2);
    public static final OSVariant WINDOWS_2000 = new OSVariant("WINDOWS_2000", OSType.WINDOWS, 3);
    public static final OSVariant WINDOWS_ME = new OSVariant("WINDOWS_ME", OSType.WINDOWS, 4);
    public static final OSVariant WINDOWS_XP = new OSVariant("WINDOWS_XP", OSType.WINDOWS, 5);
    public static final OSVariant WINDOWS_2003 = new OSVariant("WINDOWS_2003", OSType.WINDOWS, 6);
    public static final OSVariant WINDOWS_VISTA = new OSVariant("WINDOWS_VISTA", OSType.WINDOWS, 7);
    public static final OSVariant WINDOWS_2008 = new OSVariant("WINDOWS_2008", OSType.WINDOWS, 8);
    public static final OSVariant WINDOWS_7 = new OSVariant("WINDOWS_7", OSType.WINDOWS, 9);
    public static final OSVariant WINDOWS_2012 = new OSVariant("WINDOWS_2012", OSType.WINDOWS, 10);
    public static final OSVariant WINDOWS_8 = new OSVariant("WINDOWS_8", OSType.WINDOWS, 11);
    public static final OSVariant WINDOWS_8_1 = new OSVariant("WINDOWS_8_1", OSType.WINDOWS, 12);
    public static final OSVariant WINDOWS_10 = new OSVariant("WINDOWS_10", OSType.WINDOWS, 13);
    public static final OSVariant WINDOWS_2016 = new OSVariant("WINDOWS_2016", OSType.WINDOWS, 14);
    public static final OSVariant WINDOWS_2019 = new OSVariant("WINDOWS_2019", OSType.WINDOWS, 15);
    
    // -------------------------------------------------------------------------

    private String variant = null;
    private OSType os_type = null;
    private int order = -1;

    // -------------------------------------------------------------------------

    private OSVariant(String variant, OSType os_type)
    {
      this.variant = variant;
      this.os_type = os_type;
    }

    private OSVariant(String variant, OSType os_type, int order)
    {
      this(variant, os_type);
      this.order = order;
    }
    
    @Override
    public String toString()
    {
      return variant;
    }
    
    /**
     * @return true if this variant is of the same OS type as the given one and
     * not ordered before it, false otherwise.
     */
    public boolean atLeast(OSVariant other)
    {
      if (other == null)
      {
        return false;
      }
      
      // Variants of different OS types are never comparable and give false in both directions.
      if (os_type != other.os_type)
      {
        return false;
      }
      
      return order >= other.order;
    }
  }

  public static void main(String[] args)
  {
    System.out.println("OS Platform: " + getOSPlatform());
    System.out.println("OS Variant:  " + getOSVariant());
  }
}
