/*
 * Command-line entry point that forwards its arguments to whichever JDK keytool main class the
 * running JVM provides, found by reflection. It tries three class names in turn, each only after
 * the previous one is missing, and invokes the first one found with the unchanged argument array.
 */
package belvidor.realtime.apps.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Wrapper class around the JDK keytool executable
 */
public class KeyTool
{
    public static void main(String[] args)
    {
        try
        {
            Method mainMethod = null;
            try
            {
                // try the original keytool class
                mainMethod = Class.forName(JAVA_ORIGINAL_KEYTOOL).getMethod("main", new String[0].getClass());
            }
            catch (ClassNotFoundException cnfe)
            {
                try
                {
                    // try the current keytool class
                    mainMethod = Class.forName(JAVA_CURRENT_KEYTOOL).getMethod("main", new String[0].getClass());
                }
                catch (ClassNotFoundException cnfe2)
                {
                    try
                    {
                        // try the IBM keytool class
                        mainMethod = Class.forName(JAVA_IBM_KEYTOOL).getMethod("main", new String[0].getClass());
                    }
                    catch (ClassNotFoundException e)
                    {
                        // keytool was not found
                        throw new Exception("Cannot find keytool", e);
                    }
                }                    
            }
            
            // we found keytool
            mainMethod.invoke(null,new Object[]{args});
        }
        catch (InvocationTargetException ite)
        {
            // Errors thrown inside keytool arrive wrapped by reflection; printing the target's
            // message shows keytool's own error text instead of the wrapper.
            System.out.println(ite.getTargetException().getMessage());
        }
        catch (Exception e)
        {
            // Covers the not-found case and other reflection failures; both are printed to stdout
            // instead of being rethrown, so main returns normally.
            System.out.println(e);
        }
    }
    
    private static String JAVA_ORIGINAL_KEYTOOL = "sun.security.tools.Keytool";
    private static String JAVA_CURRENT_KEYTOOL  = "sun.security.tools.keytool.Main";
    private static String JAVA_IBM_KEYTOOL      = "com.ibm.crypto.tools.KeyTool";
}
