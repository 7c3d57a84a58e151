package belvidor.realtime.apps.systeminfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;

import belvidor.realtime.apps.systeminfo.systemdiff.SystemDiff;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Command line utility to run SystemInfo.
 *
 */
public class SystemInfoUtils
{
    // constants
    //==========

    private final static int OPTION_NONE = -1;

    /**
     * These values must stay in step with the numbers shown in displayMainMenu and the allowed
     * values passed in main.
     */
    private final static int OPTION_EXIT = 0;
    private final static int OPTION_RUN_SYS_INFO = 1;
    private final static int OPTION_DECRYPT_REPORT = 2;
    private final static int OPTION_RUN_SYS_DIFF = 3;

    /**
     * An empty entry at a prompt means "use the default".
     */
    private final static String EMPTY_STR = "";


    // class variables
    //================

    private static BufferedReader std_input_reader =
            new BufferedReader(new InputStreamReader(System.in));


    // private methods
    //================

    /**
     * Run SystemInfo.
     *
     */
    private static void runSystemInfo()
    {
        // print status bar
        System.out.println("-- Run SystemInfo --");
        System.out.println();
        System.out.println("Notes:\n" +
                           " - IMPORTANT: SystemInfoUtils needs to be restarted whenever changes are made\n" +
                           "   to the Realtime system that impact the information collected by\n" +
                           "   SystemInfo, e.g. when a Realtime application is installed/uninstalled.\n" +
                           " - The default SystemInfo configuration file is\n" +
                           "   <POSTILIONDIR>\\realtime\\systeminfo\\config\\SystemInfoConfig.properties.\n" +
                           "   It is used by default by the SystemInfo scheduled job.\n" +
                           " - To view or change the configuration options in a SystemInfo configuration\n" +
                           "   file, use a text editor.\n" +
                           " - If an error occurs while SystemInfoUtils executes SystemInfo, the\n" +
                           "   Realtime Monitor or Windows Event Viewer may have additional details.\n" +
                           " - SystemInfo can also be executed directly by executing the\n" +
                           "   belvidor.realtime.apps.systeminfo.SystemInfo class.");

        // get SystemInfo configuration file path
        String config_file_path =
                readStringFromUser("Please enter the path to the SystemInfo configuration\n" +
                                   "file, or just hit ENTER to use the default configuration file: ",
                                   true);
        // An empty entry is turned into null, so SystemInfo falls back to its default config file.
        if (config_file_path.equals(EMPTY_STR))
        {
            config_file_path = null;
        }

        // run SystemInfo
        boolean exception_occured = false;
        System.out.print("Running SystemInfo");
        System.out.flush();
        // The progress thread prints a dot every second until setDone is called. It is stopped on
        // both the success path and the failure path.
        ProgressIndicator progress_ind = new ProgressIndicator();
        progress_ind.start();
        try
        {
            SystemInfo.execute(config_file_path);
        }
        catch (Throwable t)
        {
            exception_occured = true;
            progress_ind.setDone();
            System.out.println();
            System.out.println("Error occurred:");
            t.printStackTrace();
            EventRecorder.recordEvent(t);
        }
        // On failure, setDone was already called in the catch block, so here it is only called
        // after a successful run.
        if (!exception_occured)
        {
            progress_ind.setDone();
            System.out.println();
            System.out.println("Done");
        }
        System.out.println();
        System.out.println();
    }


    /**
     * Decrypt an encrypted SystemInfo report.
     *
     */
    private static void decryptSystemInfoReport()
    {
        // print status bar
        System.out.println("-- Decrypt encrypted SystemInfo report --");
        System.out.println();

        String encrypted_file_path =
            readStringFromUser("Please enter the path to the encrypted SystemInfo report file: ",
                               true);

        System.out.println("Decrypting encrypted SystemInfo report...");
        try
        {
            SystemInfoReportDecrypter decrypter = new SystemInfoReportDecrypter();
            // Only XBelvidor is caught here. Any other runtime exception from decryption
            // propagates up out of main.
            decrypter.decryptReport(new File(encrypted_file_path));
            
            System.out.println("Done");
        }
        catch (XBelvidor e)
        {
            System.err.println("Cannot decrypt the encrypted SystemInfo report \"" +
                               encrypted_file_path + "\".");
            e.printStackTrace();
        }
        System.out.println();
        System.out.println();
    }


    /**
     * Run the SystemDiff tool.
     *
     */
    private static void runSystemDiff()
    {
        // print status bar
        System.out.println("-- Run SystemDiff --");
        System.out.println();

        boolean exception_occured = false;

        // get the directory containing the first system info report.  This is
        // the source of the comparison.
        String source_directory =
            readStringFromUser(
                    "Notes:\n" +
                    " - The default SystemDiff source folder is <POSTILIONDIR>\\realtime\\systeminfo\\report\\ \n" +
                    " - Once complete, the system difference report will be placed in the source directory \n\n" +
                    "Please enter the path to the source SystemInfo Report directory,\nor just hit ENTER to use the default path: ",
                    true);

        // get the directory containing the second system info report.
        String target_directory =
                readStringFromUser("Please enter the path to the target SystemInfo Report directory: ",
                                   false);

        // run SystemDiff
        System.out.print("Running SystemDiff");
        ProgressIndicator progress_ind = new ProgressIndicator();
        progress_ind.start();
        try
        {
            SystemDiff system_diff = new SystemDiff();
            // An empty source path is passed through unchanged. The target must not be empty,
            // because the prompt for it disallows an empty entry.
            system_diff.runDiff(source_directory, target_directory);
        }
        catch (Exception e)
        {
            progress_ind.setDone();
            exception_occured = true;
            System.out.println();
            System.out.println("Error occurred:");
            e.printStackTrace();
            // Every exception is printed, but only XBelvidor instances are also recorded with the
            // event recorder.
            if (e instanceof XBelvidor)
            {
                EventRecorder.recordEvent(e);
            }
        }
        if (!exception_occured)
        {
            progress_ind.setDone();
            System.out.println();
            System.out.println("Done");
        }
        System.out.println();
        System.out.println();
    }

    /**
     * Displays the main menu from which the user can choose an action.
     *
     */
    private static void displayMainMenu()
    {
        System.out.println("=============================================================================");
        System.out.println(" SystemInfo Command Line Utility");
        System.out.println("=============================================================================");
        System.out.println();
        System.out.println(" 1. Run SystemInfo");
        System.out.println(" 2. Decrypt encrypted SystemInfo report");
        System.out.println(" 3. Run SystemDiff");
        System.out.println();
        System.out.println(" 0. Exit");
        System.out.println();
        System.out.println("=============================================================================");
        System.out.println();
    }


    /**
     * Read a String from standard input.
     *
     * If the user does not enter any text, retry.  If the prompt is an empty
     * String, no user prompt is printed.
     * @param   prompt  The prompt to display before reading the String.
     * @param   allow_empty Set to true to allow the user to simply hit ENTER,
     *      i.e. enter an empty String, "". 
     * @return  The String read from standard input.
     */
    private static String readStringFromUser(String prompt, boolean allow_empty)
    {
        boolean done = false;
        String entered_str = null;

        while (!done)
        {
            System.out.print(prompt);
            try
            {
                // readLine returns null at end of input. The following equals call would then
                // throw NullPointerException, which this loop does not catch.
                entered_str = std_input_reader.readLine();

                // A non-empty entry is always accepted. An empty entry is accepted only when
                // allow_empty is true; otherwise the prompt repeats.
                if (!entered_str.equals(EMPTY_STR) ||
                    (entered_str.equals(EMPTY_STR) && allow_empty))
                {
                    done = true;
                }
            }
            catch (IOException e)
            {
                // retry
            }
        }
        System.out.println();

        return entered_str;
    }


    /**
     * Read an int from standard input.
     *
     * If the user enters a value that does not match any of the elements from
     * the specified array of allowed values, the user is prompted again.
     * @param   prompt  The prompt to display before reading the integer.
     * @param   allowed_inputs An array of allowed input values. For exmaple,
     * only the values 1 and 3 are allowed. The user is prompted again if they do not
     * enter either 1 or 3.
     * @return  The integer read from standard input.
     */
    private static int readIntFromUser(String prompt, int[] allowed_inputs)
    {
        // put the allowed selections into a hash set
        HashSet<Integer> allowed_set = new HashSet<Integer>();
        for (int i = 0; i < allowed_inputs.length; i++)
        {
            allowed_set.add(allowed_inputs[i]);
        }

        // read selected option
        int entered_int = Integer.MIN_VALUE;
        // An unparseable entry keeps the previous value, which starts at Integer.MIN_VALUE. The
        // loop repeats until the value is in the allowed set.
        do
        {
            System.out.print(prompt);
            try
            {
                // readLine returning null at end of input makes trim throw NullPointerException
                // here, which escapes the loop.
                String int_str = std_input_reader.readLine().trim();
                try
                {
                    entered_int = Integer.parseInt(int_str);
                }
                catch (NumberFormatException e)
                {
                    // ignored
                }
            }
            catch (IOException e)
            {
                // retry
            }
        } while (!allowed_set.contains(entered_int));
        System.out.println();

        return entered_int;
    }


    /**
     * Wait until the user signals that they are ready for the application to
     * exit.
     *
     */
    private static void waitForUserExitSignal()
    {
        try
        {
            System.out.println("Press ENTER to exit ...");
            // Reads a single byte. Any key followed by ENTER, or end of input, lets the program
            // continue.
            System.in.read();
        }
        catch (IOException e)
        {
            // ignored
        }
    }


    // main
    //=====

    /**
     * Main method for SystemInfoUtils.
     *
     */
    public static void main(String[] args)
    {
        int selected_option = OPTION_NONE;

        // execute the selected action
        do
        {
            displayMainMenu();
            selected_option = readIntFromUser("Please select an option by entering a number: ",
                                              new int[] { OPTION_EXIT,
                                                          OPTION_RUN_SYS_INFO,
                                                          OPTION_DECRYPT_REPORT,
                                                          OPTION_RUN_SYS_DIFF });
            switch (selected_option)
            {
              // Returning from main ends the process without calling System.exit, because
              // ProgressIndicator is only started by the other options.
              case OPTION_EXIT:
                // exit application
                return;
              case OPTION_RUN_SYS_INFO:
                // run SystemInfo
                runSystemInfo();

                // wait for user to signal ready for exit
                waitForUserExitSignal();
                // Each action runs once and then exits, so the loop only repeats the menu in
                // theory. System.exit also stops any progress thread that is still alive.
                System.exit(0);
                break;
              case OPTION_DECRYPT_REPORT:
                // decrypt encrypted SystemInfo report
                decryptSystemInfoReport();

                // wait for user to signal ready for exit
                waitForUserExitSignal();
                System.exit(0);
                break;
              case OPTION_RUN_SYS_DIFF:
                // run SystemDiff
                runSystemDiff();

                // wait for user to signal ready for exit
                waitForUserExitSignal();
                System.exit(0);
                break;
              default:
                // This cannot be reached while readIntFromUser only returns values from the
                // allowed array.
                throw new XSoftwareFailure("Unknown option: " + selected_option);
            }
        }
        while (true);
    }


    //---------------------------------------------------------------------
    // inner class: class for progress indicator
    //---------------------------------------------------------------------
    private static class ProgressIndicator extends Thread
    {
        /**
         * done is guarded by done_mutex. Both reading and writing it under the lock makes the flag
         * set by setDone visible to the thread.
         */
        private boolean done = false;
        private Object done_mutex = new Object();

        public void run()
        {
            do
            {
                synchronized (done_mutex)
                {
                    if (done)
                    {
                        return;
                    }

                    // The dot is printed while holding the lock. Once setDone returns, no further
                    // dot can appear after the caller's own output.
                    System.out.print(".");
                    System.out.flush();
                }

                try
                {
                    // The sleep happens outside the lock, so setDone never waits more than one
                    // print.
                    Thread.sleep(1000);
                }
                catch (InterruptedException e)
                {
                    // ignore
                }
            } while (true);
        }

        public void setDone()
        {
            synchronized (done_mutex)
            {
                done = true;
            }
        }
    }
}
