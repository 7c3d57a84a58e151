/*
 * Builds a table from each counter ID to its English name and help text, once when the class
 * loads, and passes that table to the language-resource base class on every construction.
 */
package belvidor.realtime.apps.certmgr.perfmon;

import java.util.Hashtable;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.util.perfmon.ALanguageResources;
import belvidor.realtime.sdk.util.perfmon.Language;
import belvidor.realtime.sdk.util.perfmon.LanguageResource;

/**
 * English display names and help texts for the Certificate Manager performance counters, keyed by
 * the constants in PerfDefns.
 */
public class CertMgrENGLISH extends ALanguageResources
{
     public CertMgrENGLISH()
     {
          super(language_code, resources);
     }

     private static final String language_code = Language.getLanguageCode("ENGLISH");

     private static Hashtable resources = new Hashtable();

     /**
      * The keys are the PerfDefns static IDs, read when this block runs. Those IDs stay null until
      * PerfDefns.initialize assigns them. Hashtable.put throws on a null key, so this class must
      * load only after the definitions are registered.
      */
     static
     {
          resources.put(PerfDefns.CERTMGR_INTERNAL, new LanguageResource(language_code,
               "Belvidor:" + "" + App.getName() + "" + " Internal",
               "Counters tracking internal diagnostic values for use in " +
               "troubleshooting."));
          resources.put(PerfDefns.AVG_EVENT_PROC_TIME, new LanguageResource(language_code,
               "Average event processing time",
               "The average time taken to process an event during " +
               "the last sample period."));
          resources.put(PerfDefns.AVG_EVENT_PROC_TIME_BASE, new LanguageResource(language_code,
               "Average event processing time base",
               "base value"));
          resources.put(PerfDefns.PROC_THREAD_COUNT, new LanguageResource(language_code,
               "Worker thread count",
               "The number of worker threads assigned to process events."));
     }
}
