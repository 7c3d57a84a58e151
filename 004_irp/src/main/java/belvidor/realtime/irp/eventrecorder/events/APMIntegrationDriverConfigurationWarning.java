/*
 * Builds an event record filed under both the Warning and ConfigurationError categories for the
 * IRP support interface. Every constructor leads to the three-argument form, which passes the
 * class constants, a new category array, and the caller's contexts, parameters and discriminator
 * to the AEventRecord constructor. The other overloads only replace the arguments they omit with
 * null. The static constants are declared below the constructors, but class initialization
 * finishes before any instance is built, so the constructors always see their values.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;

/**
 * <p>
 * The APM Driver has encountered a warning in its execution. The type of warning will be detailed.
 */
public class APMIntegrationDriverConfigurationWarning extends belvidor.realtime.sdk.eventrecorder.AEventRecord {
		/**
		 * A default constructor.
		 */
		public APMIntegrationDriverConfigurationWarning() {
			// Builds a record with no contexts, parameters or discriminator; any defaults for
			// those nulls are applied by the superclass.
			this((AContext[])null, (Object[])null, (byte[])null);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverConfigurationWarning(AContext[] contexts, Object[] parameters, byte[] discriminator) {
			// This is the only place the superclass is built, so the argument order must match the
			// AEventRecord constructor; a new category array is created for each record.
			super(
					APMIntegrationDriverConfigurationWarning.EVENT_ID
					,APMIntegrationDriverConfigurationWarning.SUPPORT_INTERFACE
					,APMIntegrationDriverConfigurationWarning.SUPPORT_ID
					,new belvidor.realtime.sdk.eventrecorder.ACategory[]{belvidor.realtime.sdk.eventrecorder.categories.Warning.getInstance(),
						belvidor.realtime.sdk.eventrecorder.categories.ConfigurationError.getInstance()}
					,contexts
					,parameters
					,APMIntegrationDriverConfigurationWarning.PARAM_SOURCES
					,APMIntegrationDriverConfigurationWarning.CLOSES
					,APMIntegrationDriverConfigurationWarning.CLOSES_SUPPORT_IDS
					,discriminator
			);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverConfigurationWarning(AContext[] contexts, Object[] parameters) {
			// Keeps the contexts and parameters and sets only the discriminator to null.
			this(contexts, parameters, (byte[])null);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverConfigurationWarning(Object[] parameters) {
			// For callers with no contexts: the parameters are kept, and the contexts and
			// discriminator become null.
			this((AContext[])null, parameters, (byte[])null);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverConfigurationWarning(Object[] parameters, byte[] discriminator) {
			// Keeps the parameters and discriminator and leaves the contexts null.
			this((AContext[])null, parameters, discriminator);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverConfigurationWarning(AContext[] contexts) {
			// Carries the contexts only; the parameters and discriminator are null.
			this(contexts, (Object[])null, (byte[])null);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverConfigurationWarning(AContext[] contexts, byte[] discriminator) {
			// Pairs the contexts with a discriminator and leaves the parameters null.
			this(contexts, (Object[])null, discriminator);
		}

		/**
		 * A constructor.
		 */
		public APMIntegrationDriverConfigurationWarning(byte[] discriminator) {
			// Carries the discriminator only, with both contexts and parameters null.
			this((AContext[])null, (Object[])null, discriminator);
		}

		//------------------------------------------------------------------------------------------------------------------

		/**
		 * The event ID for this class.
		 */
		public static final int EVENT_ID = 0X80004E42;

		/**
		 * The support ID for this event record class.
		 */
		public static final int SUPPORT_ID = AEventRecord.getLowWord(0X80004E42); 

		/**
		 * Null, so this event passes no parameter sources to the superclass.
		 */
		private final static Object[] PARAM_SOURCES = null;

		/**
		 * Null, and passed to the superclass as it is.
		 */
		private final static int[] CLOSES = null;

		/**
		 * Null, like CLOSES; the two are passed to the superclass side by side.
		 */
		private final static int[] CLOSES_SUPPORT_IDS = null;

		/**
		 * Interface tag passed as the second superclass argument. SUPPORT_ID is computed from the
		 * same literal as EVENT_ID, so changing one means changing the other.
		 */
		private static final String SUPPORT_INTERFACE = "IRP";
}
