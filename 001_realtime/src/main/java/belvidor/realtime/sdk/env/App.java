/*
 * Static facade over one registered ServiceApp and over static service-control calls on the
 * application class in this package. Until registerServiceApp runs, the instance getters return
 * null or 0, and getName falls back to a name stored by setName.
 */
package belvidor.realtime.sdk.env;

import belvidor.realtime.sdk.util.Queue;

/**
* Static wrapper for BelvidorApp
*/
public final class App 
{
    /**
     * Set only by registerServiceApp, and every instance getter checks it for null first.
     */
    private static ServiceApp app;
    /**
     * Fallback name for getName, used only while no ServiceApp is registered.
     */
    private static String app_name;

    /**
     * Byte codes for application health; AppStatus starts each instance at OK.
     */
    public static final class State {
        public static final byte DOWN = 1;
        public static final byte CRITICAL = 2;
        public static final byte SUSPECT = 3;
        public static final byte OK = 4;
        
        private State() {}
    }

    public static Queue getQueue() { return app == null ? null : app.getQueue(); }
    public static int getProcessorCount() { return app == null ? 0 : app.getProcessorCount(); }
    /**
     * A registered app's name wins over one from setName; with neither, the result is null.
     */
    public static String getName() { 
        if (app != null)
            return app.getName();

        if (app_name != null)
            return app_name;

        return null;
    }
    public static String getArg(int index) { return app == null ? null : app.getArg(index); }
    public static int getArgCount() { return app == null ? 0 : app.getArgCount(); }
    public static String [] getArgs() { return app == null ? null : app.getArgs(); }

    public static boolean stopRequest(String service_name) { return BelvidorApp.stopRequest(service_name); }
    public static boolean pauseRequest(String service_name) { return BelvidorApp.pauseRequest(service_name); }
    public static boolean resumeRequest(String service_name) { return BelvidorApp.resumeRequest(service_name); }
    public static int getStartWaitHint(String service_name) { return BelvidorApp.getStartWaitHint(service_name); }
    public static int getStopWaitHint(String service_name) { return BelvidorApp.getStopWaitHint(service_name); }
    public static int getPauseWaitHint(String service_name) { return BelvidorApp.getPauseWaitHint(service_name); }
    public static int getResumeWaitHint(String service_name) { return BelvidorApp.getResumeWaitHint(service_name); }

    /**
     * Sychronous delay, rounded to the nearest 10 milliseconds
     */
    public static void delay(long millis) throws InterruptedException 
    {
        // Rounds half up to a multiple of 10: 14 ms gives 19 / 10 = 1, so 10 ms; 15 ms gives 2, so
        // 20 ms; 4 ms gives 0.
        millis = (millis + 5) / 10;
        millis *= 10;
        Thread.sleep(millis);
    }

    public static void main(String [] args) { BelvidorApp.main(args); }

    public static void setName(String name) { 
        // The first call wins: once a name is stored or an app is registered, later calls are
        // ignored.
        if (app == null && app_name == null)
            app_name = name; 
    }

    /**
     * Package-private, so only this package can register; a later call replaces the earlier app.
     */
    static void registerServiceApp(ServiceApp service_app) { app = service_app; }

}
