package belvidor.realtime.irp.eventrecorder.events;

/**
 * Error event filed under configuration error and systemic alert. Its first parameter source is
 * the interchange context class, and its second is index 0.
 */
public class ParamError
   extends belvidor.realtime.sdk.eventrecorder.AEventRecord
{
   /** Builds an array of the parameter sources. */
   private static final Object [] PARAM_SOURCES =
   {
      	/*  0 */  belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext.class,
      	/*  1 */  new Integer(0),

   };

   /** The ID of the event record. */
   public static final int EVENT_ID = -1073721806;

   /** The ID of the event record within the interface. */
   public static final int SUPPORT_ID = belvidor.realtime.sdk.eventrecorder.AEventRecord.getLowWord(EVENT_ID);

   /** Builds an array of references to the Event Records that this event closes. */
   private static final int[] CLOSES = null;
   
   /** Builds an array of the support IDs of the Event Records that this event closes. */
   private static final int[] CLOSES_SUPPORT_IDS = null;
   
   /** The name of the interface to which this Event Record is associated. */
   private static final String SUPPORT_INTERFACE = "IRP";

   /** Creates a new ParamError without context, detail or additional data. */
   public ParamError()
   {
      // The cast picks the full constructor; with every argument null the record has no context,
      // detail or extra data.
      this ((belvidor.realtime.sdk.eventrecorder.AContext[])null, null, null);
   }

   /** Creates a new ParamError with the given context and detail. */
   public ParamError(belvidor.realtime.sdk.eventrecorder.AContext [] context, 
   										  Object[] detail)
   {
      // The explicit byte[] cast avoids overload ambiguity on the third null argument.
      this (context, detail, (byte[])null);
   }
   
   /** Creates a new ParamError with the given detail. */
   public ParamError(Object [] detail)
   {
      // Context is null here, so any parameter sourced from the interchange context cannot be
      // filled from a passed context.
      this ((belvidor.realtime.sdk.eventrecorder.AContext[])null, detail, (byte[])null);
   }

   /** Creates a new ParamError with the given detail and additional data. */
   public ParamError(Object [] detail, byte[] additionalData)
   {
      this ((belvidor.realtime.sdk.eventrecorder.AContext[])null, detail, additionalData);
   }

   /** Creates a new ParamError with the given context. */
   public ParamError(belvidor.realtime.sdk.eventrecorder.AContext [] context)
   {
      this (context, null, null);
   }

   /** Creates a new ParamError with the given context and additional data. */
   public ParamError(belvidor.realtime.sdk.eventrecorder.AContext [] context, 
   										  byte[] additionalData)
   {
      this (context, null, additionalData);
   }

   /** Creates a new ParamError with the given additional data. */
   public ParamError(byte[] additionalData)
   {
      this ((belvidor.realtime.sdk.eventrecorder.AContext[])null, null, additionalData);
   }

   /** Creates a new ParamError with the given context, detail and additional data. */
   public ParamError(belvidor.realtime.sdk.eventrecorder.AContext [] context, 
   										  Object[] detail, 
   										  byte[] additionalData)
   {
      // Three categories are attached, unlike the two on most sibling records. CLOSES and
      // CLOSES_SUPPORT_IDS are both null and must stay in step if either is set.
      super(EVENT_ID, 
            SUPPORT_INTERFACE, 
            SUPPORT_ID, 
            new belvidor.realtime.sdk.eventrecorder.ACategory[] { belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(),
            													 belvidor.realtime.sdk.eventrecorder.categories.ConfigurationError.getInstance(),
            													 belvidor.realtime.sdk.eventrecorder.categories.SystemicAlert.getInstance(),
            													},
            context, 
            detail, 
            PARAM_SOURCES, 
            CLOSES, 
            CLOSES_SUPPORT_IDS, 
            additionalData);
   }
}
