/*
 * Builds a warning record for totals that could not be extracted, under the Warning and
 * OperationalIssue categories and the IRP interface. All overloads end in the three-argument
 * constructor, the only caller of AEventRecord. It passes the static IDs, a fresh category array,
 * the caller's contexts, parameters and discriminator, and the static source and closing lists.
 * The shorter constructors substitute null for what they omit. The static constants are set during
 * class initialization, before any constructor body uses them.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;

/**
 * The additional totals could not be extracted.
 */
public class AdditionalTotalsUnableToExtract extends belvidor.realtime.sdk.eventrecorder.AEventRecord {
		/**
		 * A default constructor.
		 */
		public AdditionalTotalsUnableToExtract() {
			// Record with null contexts, parameters and discriminator.
			this((AContext[])null, (Object[])null, (byte[])null);
		}

		/**
		 * A constructor.
		 */
		public AdditionalTotalsUnableToExtract(AContext[] contexts, Object[] parameters, byte[] discriminator) {
			// The only superclass call; it must match AEventRecord's parameter order, and a new
			// category array is made for each record.
			super(
					AdditionalTotalsUnableToExtract.EVENT_ID
					,AdditionalTotalsUnableToExtract.SUPPORT_INTERFACE
					,AdditionalTotalsUnableToExtract.SUPPORT_ID
					,new belvidor.realtime.sdk.eventrecorder.ACategory[]{belvidor.realtime.sdk.eventrecorder.categories.Warning.getInstance(),
						belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue.getInstance()} 
					,contexts
					,parameters
					,AdditionalTotalsUnableToExtract.PARAM_SOURCES
					,AdditionalTotalsUnableToExtract.CLOSES
					,AdditionalTotalsUnableToExtract.CLOSES_SUPPORT_IDS
					,discriminator
			);
		}

		/**
		 * A constructor.
		 */
		public AdditionalTotalsUnableToExtract(AContext[] contexts, Object[] parameters) {
			// Contexts and parameters, with a null discriminator.
			this(contexts, parameters, (byte[])null);
		}

		/**
		 * A constructor.
		 */
		public AdditionalTotalsUnableToExtract(Object[] parameters) {
			// Parameters only; contexts and discriminator are null.
			this((AContext[])null, parameters, (byte[])null);
		}

		/**
		 * A constructor.
		 */
		public AdditionalTotalsUnableToExtract(Object[] parameters, byte[] discriminator) {
			// Parameters and discriminator; contexts are null.
			this((AContext[])null, parameters, discriminator);
		}

		/**
		 * A constructor.
		 */
		public AdditionalTotalsUnableToExtract(AContext[] contexts) {
			// Contexts only, with the parameters and discriminator null.
			this(contexts, (Object[])null, (byte[])null);
		}

		/**
		 * A constructor.
		 */
		public AdditionalTotalsUnableToExtract(AContext[] contexts, byte[] discriminator) {
			// Contexts plus discriminator; parameters are null.
			this(contexts, (Object[])null, discriminator);
		}

		/**
		 * A constructor.
		 */
		public AdditionalTotalsUnableToExtract(byte[] discriminator) {
			// Discriminator only; contexts and parameters are null.
			this((AContext[])null, (Object[])null, discriminator);
		}

		//------------------------------------------------------------------------------------------------------------------

		/**
		 * The event ID for this class.
		 */
		public static final int EVENT_ID = 0X80004E57;

		/**
		 * The support ID for this event record class.
		 */
		public static final int SUPPORT_ID = AEventRecord.getLowWord(0X80004E57); 

		/**
		 * Two entries, the integer 0 followed by the ExceptionContext class, with no
		 * InterchangeContext class; the order is passed to the superclass as written.
		 */
		private final static Object[] PARAM_SOURCES = new Object[]{0, belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext.class};

		/**
		 * Null; no closing list is supplied.
		 */
		private final static int[] CLOSES = null;

		/**
		 * Null, handed over together with CLOSES.
		 */
		private final static int[] CLOSES_SUPPORT_IDS = null;

		/**
		 * Support interface tag; EVENT_ID and SUPPORT_ID are built from one literal and must
		 * change together.
		 */
		private static final String SUPPORT_INTERFACE = "IRP";
}
