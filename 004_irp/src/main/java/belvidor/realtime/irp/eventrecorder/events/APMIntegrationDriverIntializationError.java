/*
 * Builds an error record for a failed start-up, using the Error and OperationalIssue categories
 * and the IRP interface tag. Control always reaches AEventRecord through the three-argument
 * constructor, which passes the static IDs, a fresh category array, the caller's contexts,
 * parameters and discriminator, and the static PARAM_SOURCES, CLOSES and CLOSES_SUPPORT_IDS. Each
 * shorter constructor delegates to it with null for the arguments it lacks. The constants are
 * static and set during class initialization, before any constructor can run.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;

/**
 * The APM Channel Manager failed to initialise. Support should be provided with the relevant log extract, and if possible the AIM service model file.
 *
 */
public class APMIntegrationDriverIntializationError extends belvidor.realtime.sdk.eventrecorder.AEventRecord {	

		/**
		 * A default constructor.
		 */
		public APMIntegrationDriverIntializationError() {
			// Record with no contexts, parameters or discriminator; all three arguments are null.
			this((AContext[])null, (Object[])null, (byte[])null);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverIntializationError(AContext[] contexts, Object[] parameters, byte[] discriminator) {
			// The only superclass call; argument order must match AEventRecord, and a new
			// two-element category array is built each time.
			super(
					APMIntegrationDriverIntializationError.EVENT_ID
					,APMIntegrationDriverIntializationError.SUPPORT_INTERFACE
					,APMIntegrationDriverIntializationError.SUPPORT_ID
					,new belvidor.realtime.sdk.eventrecorder.ACategory[]{belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(),
						belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue.getInstance()} 
					,contexts
					,parameters
					,APMIntegrationDriverIntializationError.PARAM_SOURCES
					,APMIntegrationDriverIntializationError.CLOSES
					,APMIntegrationDriverIntializationError.CLOSES_SUPPORT_IDS
					,discriminator
			);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverIntializationError(AContext[] contexts, Object[] parameters) {
			// Contexts and parameters are kept; the discriminator is null.
			this(contexts, parameters, (byte[])null);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverIntializationError(Object[] parameters) {
			// For callers without contexts: parameters go through, contexts and discriminator are
			// null.
			this((AContext[])null, parameters, (byte[])null);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverIntializationError(Object[] parameters, byte[] discriminator) {
			// Parameters and discriminator are kept, and the contexts are null.
			this((AContext[])null, parameters, discriminator);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverIntializationError(AContext[] contexts) {
			// Contexts only; both parameters and discriminator are null.
			this(contexts, (Object[])null, (byte[])null);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverIntializationError(AContext[] contexts, byte[] discriminator) {
			// Contexts with a discriminator; parameters are null.
			this(contexts, (Object[])null, discriminator);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverIntializationError(byte[] discriminator) {
			// Discriminator only; contexts and parameters are null.
			this((AContext[])null, (Object[])null, discriminator);
		}

		//------------------------------------------------------------------------------------------------------------------

		/**
		 * The event ID for this class.
		 */
		public static final int EVENT_ID = 0xC0004E41;

		/**
		 * The support ID for this event record class.
		 */
		public static final int SUPPORT_ID = AEventRecord.getLowWord(0xC0004E41); 

		/**
		 * Fixed three-entry list, the InterchangeContext class, the integer 0 and the
		 * ExceptionContext class, passed to the superclass beside the parameters; reordering it
		 * changes what the superclass receives at each position.
		 */
		private final static Object[] PARAM_SOURCES = new Object[]{belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext.class, 0, belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext.class};

		/**
		 * Null, so no closing list reaches the superclass.
		 */
		private final static int[] CLOSES = null;

		/**
		 * Null, and passed with CLOSES.
		 */
		private final static int[] CLOSES_SUPPORT_IDS = null;

		/**
		 * Support interface tag; SUPPORT_ID is computed from the EVENT_ID literal, so a new ID
		 * must be written in both places.
		 */
		private static final String SUPPORT_INTERFACE = "IRP";
}
