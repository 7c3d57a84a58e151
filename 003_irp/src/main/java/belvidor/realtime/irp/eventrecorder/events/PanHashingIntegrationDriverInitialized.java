package belvidor.realtime.irp.eventrecorder.events;

/**
 * Event record raised when the PAN hashing integration driver has been initialized. Every
 * constructor funnels into the three-argument one, so the ID, interface and categories are fixed
 * here and only context, detail and additional data vary per instance.
 */
public class PanHashingIntegrationDriverInitialized
   extends belvidor.realtime.sdk.eventrecorder.AEventRecord
{
   /** Builds an array of the parameter sources. */
   private static final Object [] PARAM_SOURCES =
   {
      	/*  0 */  belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext.class,
      	/*  1 */  new Integer(0),

   };

   /** The ID of the event record. */
   public static final int EVENT_ID = 1073761851;

   /** The ID of the event record within the interface. */
   public static final int SUPPORT_ID = belvidor.realtime.sdk.eventrecorder.AEventRecord.getLowWord(EVENT_ID);

   /** Builds an array of references to the Event Records that this event closes. */
   private static final int[] CLOSES = null;
   
   /** Builds an array of the support IDs of the Event Records that this event closes. */
   private static final int[] CLOSES_SUPPORT_IDS = null;
   
   /** The name of the interface to which this Event Record is associated. */
   private static final String SUPPORT_INTERFACE = "IRP";

   /** Creates a new PanHashingIntegrationDriverInitialized without context, detail or additional data. */
   public PanHashingIntegrationDriverInitialized()
   {
      // The cast picks the context-array overload; a bare null would match several three-argument
      // constructors and fail to compile.
      this ((belvidor.realtime.sdk.eventrecorder.AContext[])null, null, null);
   }

   /** Creates a new PanHashingIntegrationDriverInitialized with the given context and detail. */
   public PanHashingIntegrationDriverInitialized(belvidor.realtime.sdk.eventrecorder.AContext [] context, 
   										  Object[] detail)
   {
      // The byte[] cast keeps this call bound to the full constructor rather than any other
      // overload taking two arrays and a null.
      this (context, detail, (byte[])null);
   }
   
   /** Creates a new PanHashingIntegrationDriverInitialized with the given detail. */
   public PanHashingIntegrationDriverInitialized(Object [] detail)
   {
      // Both casts are needed so the call resolves to the full constructor; with no context
      // supplied the record carries detail only.
      this ((belvidor.realtime.sdk.eventrecorder.AContext[])null, detail, (byte[])null);
   }

   /** Creates a new PanHashingIntegrationDriverInitialized with the given detail and additional data. */
   public PanHashingIntegrationDriverInitialized(Object [] detail, byte[] additionalData)
   {
      this ((belvidor.realtime.sdk.eventrecorder.AContext[])null, detail, additionalData);
   }

   /** Creates a new PanHashingIntegrationDriverInitialized with the given context. */
   public PanHashingIntegrationDriverInitialized(belvidor.realtime.sdk.eventrecorder.AContext [] context)
   {
      this (context, null, null);
   }

   /** Creates a new PanHashingIntegrationDriverInitialized with the given context and additional data. */
   public PanHashingIntegrationDriverInitialized(belvidor.realtime.sdk.eventrecorder.AContext [] context, 
   										  byte[] additionalData)
   {
      this (context, null, additionalData);
   }

   /** Creates a new PanHashingIntegrationDriverInitialized with the given additional data. */
   public PanHashingIntegrationDriverInitialized(byte[] additionalData)
   {
      this ((belvidor.realtime.sdk.eventrecorder.AContext[])null, null, additionalData);
   }

   /** Creates a new PanHashingIntegrationDriverInitialized with the given context, detail and additional data. */
   public PanHashingIntegrationDriverInitialized(belvidor.realtime.sdk.eventrecorder.AContext [] context, 
   										  Object[] detail, 
   										  byte[] additionalData)
   {
      // The categories are listed informational first, then operational state and initialization.
      // PARAM_SOURCES has two entries, so the detail array is expected to line up with them.
      // CLOSES is null, so this event closes no earlier record.
      super(EVENT_ID, 
            SUPPORT_INTERFACE, 
            SUPPORT_ID, 
            new belvidor.realtime.sdk.eventrecorder.ACategory[] { belvidor.realtime.sdk.eventrecorder.categories.Informational.getInstance(),
            													 belvidor.realtime.sdk.eventrecorder.categories.OperationalState.getInstance(),
            													 belvidor.realtime.sdk.eventrecorder.categories.Initialization.getInstance(),
            													},
            context, 
            detail, 
            PARAM_SOURCES, 
            CLOSES, 
            CLOSES_SUPPORT_IDS, 
            additionalData);
   }
}
