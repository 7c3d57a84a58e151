/*
 * Builds an informational record reporting a decrypted token, under the Informational and
 * MessageProcessing categories and the IRP interface. Every constructor ends in the three-argument
 * one, which passes AEventRecord the static IDs, a new category array, the caller's contexts,
 * parameters and discriminator, and the static PARAM_SOURCES and closing lists. The shorter
 * constructors only replace missing arguments with null. Static initialization sets the constants
 * before any instance exists.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;

/**
 * The APM Driver has decrypted a token.
 */
public class APMIntegrationDriverTokenDecrypted extends belvidor.realtime.sdk.eventrecorder.AEventRecord {
		/**
		 * A default constructor.
		 */
		public APMIntegrationDriverTokenDecrypted() {
			// Empty record; contexts, parameters and discriminator are all null.
			this((AContext[])null, (Object[])null, (byte[])null);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverTokenDecrypted(AContext[] contexts, Object[] parameters, byte[] discriminator) {
			// Only entry into the superclass; the arguments follow its declared order, and a new
			// category array is created on each call.
			super(
					APMIntegrationDriverTokenDecrypted.EVENT_ID
					,APMIntegrationDriverTokenDecrypted.SUPPORT_INTERFACE
					,APMIntegrationDriverTokenDecrypted.SUPPORT_ID
					,new belvidor.realtime.sdk.eventrecorder.ACategory[]{belvidor.realtime.sdk.eventrecorder.categories.Informational.getInstance(),
						belvidor.realtime.sdk.eventrecorder.categories.MessageProcessing.getInstance()}
					,contexts
					,parameters
					,APMIntegrationDriverTokenDecrypted.PARAM_SOURCES
					,APMIntegrationDriverTokenDecrypted.CLOSES
					,APMIntegrationDriverTokenDecrypted.CLOSES_SUPPORT_IDS
					,discriminator
			);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverTokenDecrypted(AContext[] contexts, Object[] parameters) {
			// Contexts and parameters with a null discriminator.
			this(contexts, parameters, (byte[])null);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverTokenDecrypted(Object[] parameters) {
			// Parameters only; contexts and discriminator are null.
			this((AContext[])null, parameters, (byte[])null);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverTokenDecrypted(Object[] parameters, byte[] discriminator) {
			// Parameters and discriminator, with the contexts null.
			this((AContext[])null, parameters, discriminator);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverTokenDecrypted(AContext[] contexts) {
			// Contexts only; parameters and discriminator are null.
			this(contexts, (Object[])null, (byte[])null);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverTokenDecrypted(AContext[] contexts, byte[] discriminator) {
			// Contexts and discriminator, with null parameters.
			this(contexts, (Object[])null, discriminator);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverTokenDecrypted(byte[] discriminator) {
			// Discriminator only.
			this((AContext[])null, (Object[])null, discriminator);
		}

		//------------------------------------------------------------------------------------------------------------------

		/**
		 * The event ID for this class.
		 */
		public static final int EVENT_ID = 0x40004E53;

		/**
		 * The support ID for this event record class.
		 */
		public static final int SUPPORT_ID = AEventRecord.getLowWord(0x40004E53); 

		/**
		 * Three entries, the InterchangeContext class and the integers 0 and 1; unlike the error
		 * events, this list names no ExceptionContext class, and it is passed unchanged to the
		 * superclass.
		 */
		private final static Object[] PARAM_SOURCES = new Object[]{belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext.class, 0, 1};

		/**
		 * Null; no closing list is supplied.
		 */
		private final static int[] CLOSES = null;

		/**
		 * Null, passed beside CLOSES.
		 */
		private final static int[] CLOSES_SUPPORT_IDS = null;

		/**
		 * Support interface tag. SUPPORT_ID is derived from the same literal as EVENT_ID, so the
		 * two must be edited together.
		 */
		private static final String SUPPORT_INTERFACE = "IRP";
}
