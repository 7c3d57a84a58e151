/*
 * Builds an error record that carries the Error and OperationalIssue categories under the IRP
 * interface. Every overload ends in the three-argument constructor, and only that constructor
 * calls AEventRecord. It passes the fixed event and support IDs, a category array created for each
 * record, the caller's contexts, parameters and discriminator, and the shared PARAM_SOURCES list.
 * The shorter overloads supply null for whatever they leave out. Class initialization runs before
 * any constructor, so the constants declared at the bottom are already set when the constructors
 * use them.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;

/**
 * The APM Driver has encountered some unexpected error at source. Support should be provided with the relevant pan, if applicable.
 *
 */
public class APMIntegrationDriverError extends belvidor.realtime.sdk.eventrecorder.AEventRecord {
		/**
		 * A default constructor.
		 */
		public APMIntegrationDriverError() {
			// Empty record: contexts, parameters and discriminator are all null.
			this((AContext[])null, (Object[])null, (byte[])null);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverError(AContext[] contexts, Object[] parameters, byte[] discriminator) {
			// Superclass arguments must stay in this order; the Error and OperationalIssue
			// category instances are fetched and wrapped in a new array on each call.
			super(
					APMIntegrationDriverError.EVENT_ID
					,APMIntegrationDriverError.SUPPORT_INTERFACE
					,APMIntegrationDriverError.SUPPORT_ID
					,new belvidor.realtime.sdk.eventrecorder.ACategory[]{belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(),
						belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue.getInstance()}
					,contexts
					,parameters
					,APMIntegrationDriverError.PARAM_SOURCES
					,APMIntegrationDriverError.CLOSES
					,APMIntegrationDriverError.CLOSES_SUPPORT_IDS
					,discriminator
			);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverError(AContext[] contexts, Object[] parameters) {
			// Null stands in for the discriminator only.
			this(contexts, parameters, (byte[])null);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverError(Object[] parameters) {
			// Passes the parameters without contexts or a discriminator.
			this((AContext[])null, parameters, (byte[])null);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverError(Object[] parameters, byte[] discriminator) {
			// Context-free variant that keeps both the parameters and the discriminator.
			this((AContext[])null, parameters, discriminator);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverError(AContext[] contexts) {
			// Contexts only; the parameters and discriminator are null.
			this(contexts, (Object[])null, (byte[])null);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverError(AContext[] contexts, byte[] discriminator) {
			// Contexts plus discriminator, with null parameters.
			this(contexts, (Object[])null, discriminator);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverError(byte[] discriminator) {
			// Only the discriminator is set.
			this((AContext[])null, (Object[])null, discriminator);
		}

		//------------------------------------------------------------------------------------------------------------------

		/**
		 * The event ID for this class.
		 */
		public static final int EVENT_ID = 0xC0004E40;

		/**
		 * The support ID for this event record class.
		 */
		public static final int SUPPORT_ID = AEventRecord.getLowWord(0xC0004E40); 

		/**
		 * Three entries in a fixed order, the InterchangeContext class, the integer 0 and the
		 * ExceptionContext class, mixing class objects and integers; the superclass receives this
		 * array alongside the parameters.
		 */
		private final static Object[] PARAM_SOURCES = new Object[]{belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext.class, 0, belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext.class};

		/**
		 * No closing list is given; null goes to the superclass.
		 */
		private final static int[] CLOSES = null;

		/**
		 * Null, and passed together with CLOSES.
		 */
		private final static int[] CLOSES_SUPPORT_IDS = null;

		/**
		 * Support interface tag; EVENT_ID and SUPPORT_ID share one literal, so edit both together.
		 */
		private static final String SUPPORT_INTERFACE = "IRP";
}
