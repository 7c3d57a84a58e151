package belvidor.realtime.irp.eventrecorder.events;

/**
 * Error event for a failed PIN verification. Its parameter sources are the interchange context
 * class, then detail index 0.
 */
public class PinVerificationFailed
   extends belvidor.realtime.sdk.eventrecorder.AEventRecord
{
   /** Builds an array of the parameter sources. */
   private static final Object [] PARAM_SOURCES =
   {
      	/*  0 */  belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext.class,
      	/*  1 */  new Integer(0),

   };

   /** The ID of the event record. */
   public static final int EVENT_ID = -1073721824;

   /** The ID of the event record within the interface. */
   public static final int SUPPORT_ID = belvidor.realtime.sdk.eventrecorder.AEventRecord.getLowWord(EVENT_ID);

   /** Builds an array of references to the Event Records that this event closes. */
   private static final int[] CLOSES = null;
   
   /** Builds an array of the support IDs of the Event Records that this event closes. */
   private static final int[] CLOSES_SUPPORT_IDS = null;
   
   /** The name of the interface to which this Event Record is associated. */
   private static final String SUPPORT_INTERFACE = "IRP";

   /** Creates a new PinVerificationFailed without context, detail or additional data. */
   public PinVerificationFailed()
   {
      // The cast on the first null is required so the compiler can pick one three-argument
      // overload.
      this ((belvidor.realtime.sdk.eventrecorder.AContext[])null, null, null);
   }

   /** Creates a new PinVerificationFailed with the given context and detail. */
   public PinVerificationFailed(belvidor.realtime.sdk.eventrecorder.AContext [] context, 
   										  Object[] detail)
   {
      // The third argument is cast so the call reaches the full constructor.
      this (context, detail, (byte[])null);
   }
   
   /** Creates a new PinVerificationFailed with the given detail. */
   public PinVerificationFailed(Object [] detail)
   {
      // Without a context array, the interchange-context parameter has nothing to draw from.
      this ((belvidor.realtime.sdk.eventrecorder.AContext[])null, detail, (byte[])null);
   }

   /** Creates a new PinVerificationFailed with the given detail and additional data. */
   public PinVerificationFailed(Object [] detail, byte[] additionalData)
   {
      this ((belvidor.realtime.sdk.eventrecorder.AContext[])null, detail, additionalData);
   }

   /** Creates a new PinVerificationFailed with the given context. */
   public PinVerificationFailed(belvidor.realtime.sdk.eventrecorder.AContext [] context)
   {
      this (context, null, null);
   }

   /** Creates a new PinVerificationFailed with the given context and additional data. */
   public PinVerificationFailed(belvidor.realtime.sdk.eventrecorder.AContext [] context, 
   										  byte[] additionalData)
   {
      this (context, null, additionalData);
   }

   /** Creates a new PinVerificationFailed with the given additional data. */
   public PinVerificationFailed(byte[] additionalData)
   {
      this ((belvidor.realtime.sdk.eventrecorder.AContext[])null, null, additionalData);
   }

   /** Creates a new PinVerificationFailed with the given context, detail and additional data. */
   public PinVerificationFailed(belvidor.realtime.sdk.eventrecorder.AContext [] context, 
   										  Object[] detail, 
   										  byte[] additionalData)
   {
      // SUPPORT_ID comes from the low word of EVENT_ID, so changing EVENT_ID also changes the ID
      // within the interface. Categories are error and operational issue, and CLOSES is null.
      super(EVENT_ID, 
            SUPPORT_INTERFACE, 
            SUPPORT_ID, 
            new belvidor.realtime.sdk.eventrecorder.ACategory[] { belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(),
            													 belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue.getInstance(),
            													},
            context, 
            detail, 
            PARAM_SOURCES, 
            CLOSES, 
            CLOSES_SUPPORT_IDS, 
            additionalData);
   }
}
