/*
 * Builds an error record for totals that could not be constructed, under the Error and
 * OperationalIssue categories and the IRP interface. The three-argument constructor alone calls
 * AEventRecord. It passes the static IDs, a category array built for each record, the caller's
 * contexts, parameters and discriminator, and the static source and closing lists. Each other
 * overload forwards to it with null in the slots it does not take. The static constants are
 * initialized with the class, before any constructor runs.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;

/**
 * The additional totals could not be constructed.
 */
public class AdditionalTotalsUnableToConstruct extends belvidor.realtime.sdk.eventrecorder.AEventRecord {
		/**
		 * A default constructor.
		 */
		public AdditionalTotalsUnableToConstruct() {
			// No contexts, parameters or discriminator; nulls go to the superclass.
			this((AContext[])null, (Object[])null, (byte[])null);
		}

		/**
		 * A constructor.
		 */
		public AdditionalTotalsUnableToConstruct(AContext[] contexts, Object[] parameters, byte[] discriminator) {
			// Single superclass call in AEventRecord's argument order; the two categories are
			// wrapped in a new array each time.
			super(
					AdditionalTotalsUnableToConstruct.EVENT_ID
					,AdditionalTotalsUnableToConstruct.SUPPORT_INTERFACE
					,AdditionalTotalsUnableToConstruct.SUPPORT_ID
					,new belvidor.realtime.sdk.eventrecorder.ACategory[]{belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(),
						belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue.getInstance()} 
					,contexts
					,parameters
					,AdditionalTotalsUnableToConstruct.PARAM_SOURCES
					,AdditionalTotalsUnableToConstruct.CLOSES
					,AdditionalTotalsUnableToConstruct.CLOSES_SUPPORT_IDS
					,discriminator
			);
		}

		/**
		 * A constructor.
		 */
		public AdditionalTotalsUnableToConstruct(AContext[] contexts, Object[] parameters) {
			// Contexts and parameters, with the discriminator null.
			this(contexts, parameters, (byte[])null);
		}

		/**
		 * A constructor.
		 */
		public AdditionalTotalsUnableToConstruct(Object[] parameters) {
			// Parameters only; the contexts and discriminator are null.
			this((AContext[])null, parameters, (byte[])null);
		}

		/**
		 * A constructor.
		 */
		public AdditionalTotalsUnableToConstruct(Object[] parameters, byte[] discriminator) {
			// Keeps the parameters and discriminator; contexts are null.
			this((AContext[])null, parameters, discriminator);
		}

		/**
		 * A constructor.
		 */
		public AdditionalTotalsUnableToConstruct(AContext[] contexts) {
			// Contexts only; parameters and discriminator are null.
			this(contexts, (Object[])null, (byte[])null);
		}

		/**
		 * A constructor.
		 */
		public AdditionalTotalsUnableToConstruct(AContext[] contexts, byte[] discriminator) {
			// Contexts with a discriminator and null parameters.
			this(contexts, (Object[])null, discriminator);
		}

		/**
		 * A constructor.
		 */
		public AdditionalTotalsUnableToConstruct(byte[] discriminator) {
			// Discriminator only; contexts and parameters are null.
			this((AContext[])null, (Object[])null, discriminator);
		}

		//------------------------------------------------------------------------------------------------------------------

		/**
		 * The event ID for this class.
		 */
		public static final int EVENT_ID = 0xC0004E56;

		/**
		 * The support ID for this event record class.
		 */
		public static final int SUPPORT_ID = AEventRecord.getLowWord(0xC0004E56); 

		/**
		 * One entry only, the ExceptionContext class, with no InterchangeContext class or integer
		 * entries; the superclass receives this single-element array.
		 */
		private final static Object[] PARAM_SOURCES = new Object[]{belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext.class};

		/**
		 * Null; the superclass gets no closing list.
		 */
		private final static int[] CLOSES = null;

		/**
		 * Null, passed alongside CLOSES.
		 */
		private final static int[] CLOSES_SUPPORT_IDS = null;

		/**
		 * Interface tag passed second to the superclass; SUPPORT_ID is computed from the EVENT_ID
		 * literal, so keep the two in step.
		 */
		private static final String SUPPORT_INTERFACE = "IRP";
}
