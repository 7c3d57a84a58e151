/*
 * Builds a warning record for a parameter in the wrong format, tagged with the Warning and
 * OperationalIssue categories under the IRP interface. The three-argument constructor is the only
 * one that calls AEventRecord. It passes the static IDs, a category array made for each record,
 * the caller's contexts, parameters and discriminator, and the static source and closing lists.
 * The remaining constructors forward to it, filling absent arguments with null. Because the
 * constants are static, they are set when the class initializes and hold their values in every
 * constructor.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;

/**
 * <p>
 * A APM Channel Manager parameter has not provided the correct format. The containing message shall provide the relevant parameters and expected format.
 * </p>
 *
 */
public class APMIntegrationDriverParameterWarning extends belvidor.realtime.sdk.eventrecorder.AEventRecord {
		/**
		 * A default constructor.
		 */
		public APMIntegrationDriverParameterWarning() {
			// No contexts, parameters or discriminator; the superclass gets null for each.
			this((AContext[])null, (Object[])null, (byte[])null);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverParameterWarning(AContext[] contexts, Object[] parameters, byte[] discriminator) {
			// Sole superclass call, in AEventRecord's argument order; the two categories are
			// wrapped in a fresh array on each construction.
			super(
					APMIntegrationDriverParameterWarning.EVENT_ID
					,APMIntegrationDriverParameterWarning.SUPPORT_INTERFACE
					,APMIntegrationDriverParameterWarning.SUPPORT_ID
					,new belvidor.realtime.sdk.eventrecorder.ACategory[]{belvidor.realtime.sdk.eventrecorder.categories.Warning.getInstance(),
						belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue.getInstance()} 
					,contexts
					,parameters
					,APMIntegrationDriverParameterWarning.PARAM_SOURCES
					,APMIntegrationDriverParameterWarning.CLOSES
					,APMIntegrationDriverParameterWarning.CLOSES_SUPPORT_IDS
					,discriminator
			);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverParameterWarning(AContext[] contexts, Object[] parameters) {
			// Leaves out the discriminator, passing null.
			this(contexts, parameters, (byte[])null);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverParameterWarning(Object[] parameters) {
			// Parameters only, with contexts and discriminator set to null.
			this((AContext[])null, parameters, (byte[])null);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverParameterWarning(Object[] parameters, byte[] discriminator) {
			// Parameters plus discriminator; the contexts are null.
			this((AContext[])null, parameters, discriminator);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverParameterWarning(AContext[] contexts) {
			// Contexts only; parameters and discriminator are null.
			this(contexts, (Object[])null, (byte[])null);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverParameterWarning(AContext[] contexts, byte[] discriminator) {
			// Contexts with a discriminator, parameters null.
			this(contexts, (Object[])null, discriminator);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverParameterWarning(byte[] discriminator) {
			// Discriminator alone; contexts and parameters are null.
			this((AContext[])null, (Object[])null, discriminator);
		}

		//------------------------------------------------------------------------------------------------------------------

		/**
		 * The event ID for this class.
		 */
		public static final int EVENT_ID = 0X80004E4B;

		/**
		 * The support ID for this event record class.
		 */
		public static final int SUPPORT_ID = AEventRecord.getLowWord(0X80004E4B); 

		/**
		 * Three entries in order, the InterchangeContext class, the integer 0 and the
		 * ExceptionContext class; the superclass receives them as given, so their positions
		 * matter.
		 */
		private final static Object[] PARAM_SOURCES = new Object[]{belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext.class, 0, belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext.class};

		/**
		 * Null closing list passed to the superclass.
		 */
		private final static int[] CLOSES = null;

		/**
		 * Null, paired with CLOSES in the superclass call.
		 */
		private final static int[] CLOSES_SUPPORT_IDS = null;

		/**
		 * Interface tag passed second to the superclass; EVENT_ID and SUPPORT_ID come from one hex
		 * literal, so change them together.
		 */
		private static final String SUPPORT_INTERFACE = "IRP";
}
