package belvidor.realtime.irp.eventrecorder.events;

/**
 * Warning event whose PARAM_SOURCES is null, so it declares no parameter sources. Detail passed in
 * has no declared source to line up with.
 */
public class ParamAfterSExpected
   extends belvidor.realtime.sdk.eventrecorder.AEventRecord
{
   /** Builds an array of the parameter sources. */
   private static final Object [] PARAM_SOURCES = null;

   /** The ID of the event record. */
   public static final int EVENT_ID = -2147463624;

   /** The ID of the event record within the interface. */
   public static final int SUPPORT_ID = belvidor.realtime.sdk.eventrecorder.AEventRecord.getLowWord(EVENT_ID);

   /** Builds an array of references to the Event Records that this event closes. */
   private static final int[] CLOSES = null;
   
   /** Builds an array of the support IDs of the Event Records that this event closes. */
   private static final int[] CLOSES_SUPPORT_IDS = null;
   
   /** The name of the interface to which this Event Record is associated. */
   private static final String SUPPORT_INTERFACE = "IRP";

   /** Creates a new ParamAfterSExpected without context, detail or additional data. */
   public ParamAfterSExpected()
   {
      // The cast to the context array type is what makes this call unambiguous among the
      // overloads.
      this ((belvidor.realtime.sdk.eventrecorder.AContext[])null, null, null);
   }

   /** Creates a new ParamAfterSExpected with the given context and detail. */
   public ParamAfterSExpected(belvidor.realtime.sdk.eventrecorder.AContext [] context, 
   										  Object[] detail)
   {
      // The byte[] cast selects the full constructor with no additional data.
      this (context, detail, (byte[])null);
   }
   
   /** Creates a new ParamAfterSExpected with the given detail. */
   public ParamAfterSExpected(Object [] detail)
   {
      // Both casts are needed because null alone cannot choose between the array-typed overloads.
      this ((belvidor.realtime.sdk.eventrecorder.AContext[])null, detail, (byte[])null);
   }

   /** Creates a new ParamAfterSExpected with the given detail and additional data. */
   public ParamAfterSExpected(Object [] detail, byte[] additionalData)
   {
      this ((belvidor.realtime.sdk.eventrecorder.AContext[])null, detail, additionalData);
   }

   /** Creates a new ParamAfterSExpected with the given context. */
   public ParamAfterSExpected(belvidor.realtime.sdk.eventrecorder.AContext [] context)
   {
      this (context, null, null);
   }

   /** Creates a new ParamAfterSExpected with the given context and additional data. */
   public ParamAfterSExpected(belvidor.realtime.sdk.eventrecorder.AContext [] context, 
   										  byte[] additionalData)
   {
      this (context, null, additionalData);
   }

   /** Creates a new ParamAfterSExpected with the given additional data. */
   public ParamAfterSExpected(byte[] additionalData)
   {
      this ((belvidor.realtime.sdk.eventrecorder.AContext[])null, null, additionalData);
   }

   /** Creates a new ParamAfterSExpected with the given context, detail and additional data. */
   public ParamAfterSExpected(belvidor.realtime.sdk.eventrecorder.AContext [] context, 
   										  Object[] detail, 
   										  byte[] additionalData)
   {
      // A negative EVENT_ID is still a valid int. SUPPORT_ID keeps only the low word, so records
      // are told apart within the IRP interface by that part alone. Categories are warning and
      // operational issue, and CLOSES is null.
      super(EVENT_ID, 
            SUPPORT_INTERFACE, 
            SUPPORT_ID, 
            new belvidor.realtime.sdk.eventrecorder.ACategory[] { belvidor.realtime.sdk.eventrecorder.categories.Warning.getInstance(),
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
