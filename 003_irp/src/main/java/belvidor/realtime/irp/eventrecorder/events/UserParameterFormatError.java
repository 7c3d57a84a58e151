package belvidor.realtime.irp.eventrecorder.events;

/**
 * Both parameter sources are detail indexes, 0 and 1, and no context class is listed. Callers
 * should therefore pass a detail array with at least two entries.
 */
public class UserParameterFormatError
   extends belvidor.realtime.sdk.eventrecorder.AEventRecord
{
   /** Builds an array of the parameter sources. */
   private static final Object [] PARAM_SOURCES =
   {
      	/*  0 */  new Integer(0),
      	/*  1 */  new Integer(1),

   };

   /** The ID of the event record. */
   public static final int EVENT_ID = -1073721818;

   /** The ID of the event record within the interface. */
   public static final int SUPPORT_ID = belvidor.realtime.sdk.eventrecorder.AEventRecord.getLowWord(EVENT_ID);

   /** Builds an array of references to the Event Records that this event closes. */
   private static final int[] CLOSES = null;
   
   /** Builds an array of the support IDs of the Event Records that this event closes. */
   private static final int[] CLOSES_SUPPORT_IDS = null;
   
   /** The name of the interface to which this Event Record is associated. */
   private static final String SUPPORT_INTERFACE = "IRP";

   /** Creates a new UserParameterFormatError without context, detail or additional data. */
   public UserParameterFormatError()
   {
      // The cast is needed for overload resolution; a record built this way has no detail for its
      // two index sources.
      this ((belvidor.realtime.sdk.eventrecorder.AContext[])null, null, null);
   }

   /** Creates a new UserParameterFormatError with the given context and detail. */
   public UserParameterFormatError(belvidor.realtime.sdk.eventrecorder.AContext [] context, 
   										  Object[] detail)
   {
      // A context passed here supplies no declared parameter, because both sources are detail
      // indexes.
      this (context, detail, (byte[])null);
   }
   
   /** Creates a new UserParameterFormatError with the given detail. */
   public UserParameterFormatError(Object [] detail)
   {
      // This is the natural form for this record, since its parameters come only from detail.
      this ((belvidor.realtime.sdk.eventrecorder.AContext[])null, detail, (byte[])null);
   }

   /** Creates a new UserParameterFormatError with the given detail and additional data. */
   public UserParameterFormatError(Object [] detail, byte[] additionalData)
   {
      this ((belvidor.realtime.sdk.eventrecorder.AContext[])null, detail, additionalData);
   }

   /** Creates a new UserParameterFormatError with the given context. */
   public UserParameterFormatError(belvidor.realtime.sdk.eventrecorder.AContext [] context)
   {
      this (context, null, null);
   }

   /** Creates a new UserParameterFormatError with the given context and additional data. */
   public UserParameterFormatError(belvidor.realtime.sdk.eventrecorder.AContext [] context, 
   										  byte[] additionalData)
   {
      this (context, null, additionalData);
   }

   /** Creates a new UserParameterFormatError with the given additional data. */
   public UserParameterFormatError(byte[] additionalData)
   {
      this ((belvidor.realtime.sdk.eventrecorder.AContext[])null, null, additionalData);
   }

   /** Creates a new UserParameterFormatError with the given context, detail and additional data. */
   public UserParameterFormatError(belvidor.realtime.sdk.eventrecorder.AContext [] context, 
   										  Object[] detail, 
   										  byte[] additionalData)
   {
      // Categories are error and operational issue, and CLOSES is null. SUPPORT_ID is the low word
      // of EVENT_ID.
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
