/*
 * Builds an informational record marking readiness, tagged with three categories: Informational,
 * OperationalState and Initialization. The three-argument constructor alone invokes AEventRecord.
 * It passes the static IDs, the IRP interface tag, a new category array, the caller's contexts,
 * parameters and discriminator, and the static PARAM_SOURCES, CLOSES and CLOSES_SUPPORT_IDS. The
 * six other constructors forward to it and put null in the slots they do not accept. All constants
 * are static, so class initialization sets them before the first constructor runs, even though
 * they are declared after the constructors.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;

/**
 * The APM Driver has been initialized and is now ready to process transactions.
 * 
 */
public class APMIntegrationDriverInitialized extends belvidor.realtime.sdk.eventrecorder.AEventRecord {

    /**
     * A default constructor.
     */
    public APMIntegrationDriverInitialized() {
        // No contexts, parameters or discriminator; each is passed as null.
        this((AContext[]) null, (Object[]) null, (byte[]) null);
    }

    /**
     * A constructor.
     */
    public APMIntegrationDriverInitialized(AContext[] contexts, Object[] parameters, byte[] discriminator) {
        // Single call into the superclass; the arguments follow its parameter order, and the three
        // categories are wrapped in a fresh array for each record.
        super(APMIntegrationDriverInitialized.EVENT_ID, APMIntegrationDriverInitialized.SUPPORT_INTERFACE, APMIntegrationDriverInitialized.SUPPORT_ID,
                new belvidor.realtime.sdk.eventrecorder.ACategory[] { belvidor.realtime.sdk.eventrecorder.categories.Informational.getInstance(),
                        belvidor.realtime.sdk.eventrecorder.categories.OperationalState.getInstance(), belvidor.realtime.sdk.eventrecorder.categories.Initialization.getInstance() },
                contexts, parameters, APMIntegrationDriverInitialized.PARAM_SOURCES, APMIntegrationDriverInitialized.CLOSES, APMIntegrationDriverInitialized.CLOSES_SUPPORT_IDS, discriminator);
    }

    /**
     * A constructor.
     */
    public APMIntegrationDriverInitialized(AContext[] contexts, Object[] parameters) {
        // Same as the full form, with a null discriminator.
        this(contexts, parameters, (byte[]) null);
    }

    /**
     * A constructor.
     */
    public APMIntegrationDriverInitialized(Object[] parameters) {
        // Parameters only; contexts and discriminator become null.
        this((AContext[]) null, parameters, (byte[]) null);
    }

    /**
     * A constructor.
     */
    public APMIntegrationDriverInitialized(Object[] parameters, byte[] discriminator) {
        // Keeps the parameters and discriminator; contexts are null.
        this((AContext[]) null, parameters, discriminator);
    }

    /**
     * A constructor.
     */
    public APMIntegrationDriverInitialized(AContext[] contexts) {
        // Keeps the contexts; parameters and discriminator are null.
        this(contexts, (Object[]) null, (byte[]) null);
    }

    /**
     * A constructor.
     */
    public APMIntegrationDriverInitialized(AContext[] contexts, byte[] discriminator) {
        // Contexts and discriminator, with parameters left null.
        this(contexts, (Object[]) null, discriminator);
    }

    /**
     * A constructor.
     */
    public APMIntegrationDriverInitialized(byte[] discriminator) {
        // Sets only the discriminator.
        this((AContext[]) null, (Object[]) null, discriminator);
    }

    // ------------------------------------------------------------------------------------------------------------------

    /**
     * The event ID for this class.
     */
    public static final int EVENT_ID = 0x40004E3F;

    /**
     * The support ID for this event record class.
     */
    public static final int SUPPORT_ID = AEventRecord.getLowWord(0x40004E3F);

    /**
     * Two entries, the InterchangeContext class followed by the integer 0; this list is shorter
     * than the three-entry lists that also name ExceptionContext, and it is handed unchanged to
     * the superclass.
     */
    private final static Object[] PARAM_SOURCES = new Object[] { belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext.class, 0 };

    /**
     * No closing list; the superclass is given null.
     */
    private final static int[] CLOSES = null;

    /**
     * Null, passed next to CLOSES.
     */
    private final static int[] CLOSES_SUPPORT_IDS = null;

    /**
     * Interface tag used as the second superclass argument; SUPPORT_ID comes from the same hex
     * literal as EVENT_ID, so keep the two in step.
     */
    private static final String SUPPORT_INTERFACE = "IRP";
}
