/*
 * Redirects System.out into an in-memory buffer and later restores it, handing back what was
 * printed in between. capture() must run before getConsoleOutput(); the static fields carry the
 * saved stream and buffer between the two calls.
 */
package belvidor.realtime.apps.utils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class CaptureConsoleOutput
{
    public static void capture()
    {
        // A second capture while one is active is ignored, so the stream saved first is the one
        // restored.
        if (enabled)
        {
            return;
        }
        enabled = true;
        out = System.out;
        byteArrayOutputStream = new ByteArrayOutputStream();
        capturePrintStream = new PrintStream(byteArrayOutputStream);
        System.setOut(capturePrintStream);
    }

    public static String getConsoleOutput()
    {
        if (enabled)
        {
            System.out.flush();
            System.setOut(out);
            out = null;
            
            capturePrintStream = null;
            consoleOutput = byteArrayOutputStream.toString();
            byteArrayOutputStream=null;
            enabled = false;
        }
        // Without an active capture this returns the text of the last finished capture, or null if
        // none has run.
        return consoleOutput;
    }
    
    private static boolean enabled = false;
    private static PrintStream out=null;
    private static PrintStream capturePrintStream = null;
    private static ByteArrayOutputStream byteArrayOutputStream = null;
    private static String consoleOutput = null;
}
