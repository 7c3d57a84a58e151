/*
 * Adds entity, application and source-node contexts to event records before handing them to
 * EventRecorder, and works out a POS entity id for the calling thread. The static block uses
 * reflection to look up the context getter of the processor type of the thread that loads the
 * class, and the id getter of PosEntityIdContext; either may stay null. Each instance holds one
 * driver environment, which supplies the node name and a fallback entity context when reflection
 * gives none. Both recordEvent overloads and getPosEntityId go through getEntityContext, so the
 * context is resolved from the current thread on every call.
 */
package belvidor.realtime.irp.nid.storebatchesnid;

import java.lang.reflect.Method;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.EntityContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.eventrecorder.contexts.PosEntityIdContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SourceNodeContext;
import belvidor.realtime.sdk.eventrecorder.events.SoftwareFailureDescription;
import belvidor.realtime.sdk.node.AIntegrationDriverEnvironment;
import belvidor.realtime.sdk.node.InterchangeIntegrationEnvironment;
import belvidor.realtime.sdk.node.InterchangeProcessor;
import belvidor.realtime.sdk.node.PosEntityProcessor;
import belvidor.realtime.sdk.node.PosEntityProcessorIntegrationEnvironment;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Pre-configures common AEventRecord attributes prior to recording.
 */
public class StoreBatchesDriverEventLogger {

    /**
     * These are resolved once, from whichever thread first loads the class. A thread of the other
     * processor type then takes its entity context from the driver environment.
     */
    private static Method getContextMethod;
    /**
     * Stays null if getId cannot be found, which makes getPosEntityId skip reflection and go
     * straight to its fallback.
     */
    private static Method getIdMethod;

    static {
        try {
            if (Thread.currentThread() instanceof PosEntityProcessor) {
                getContextMethod = PosEntityProcessor.class.getDeclaredMethod("getPosEntityIdContext");
            } else if (Thread.currentThread() instanceof InterchangeProcessor) {
                getContextMethod = InterchangeProcessor.class.getDeclaredMethod("getInterchangeContext");
            }
            // Skipped when the loading thread is neither processor type. setAccessible lets invoke
            // reach a getter that is declared but not public.
            if (getContextMethod != null) {
                getContextMethod.setAccessible(true);
            }
        } catch (NoSuchMethodException e) {
            // Method unavailable; the entity context is derived from the driver environment
        } catch (Exception e) {
            // Any other lookup failure is recorded and leaves getContextMethod null, so
            // getEntityContext relies only on the driver environment.
            EventRecorder.recordEvent(e);
        }
        try {
            // Looked up whatever the thread type, because getPosEntityId only needs the context
            // object to be a PosEntityIdContext.
            getIdMethod = PosEntityIdContext.class.getDeclaredMethod("getId");
        } catch (NoSuchMethodException e) {
            // Method unavailable; the default POS entity id is used instead
        } catch (Exception e) {
            EventRecorder.recordEvent(e);
        }
    }

    /**
     * Supplies the driver name, the source node name and the environment type that
     * getEntityContext tests for its fallback.
     */
    private final AIntegrationDriverEnvironment driverEnv;

    public StoreBatchesDriverEventLogger(final AIntegrationDriverEnvironment driverEnv) {
        this.driverEnv = driverEnv;
    }

    /**
     * getEntityContext can return null, and that null is passed to addContext as it is.
     */
    public void recordEvent(AEventRecord event) {
        event.addContext(getEntityContext());
        event.addContext(new ApplicationContext(App.getName()));
        event.addContext(new SourceNodeContext(driverEnv.getName()));
        EventRecorder.recordEvent(event);
    }

    public void recordEvent(Throwable error) {
        AEventRecord eventRecord;
        // Belvidor exceptions carry their own event record. Anything else is wrapped in a generic
        // software failure event.
        if (error instanceof XBelvidor) {
            eventRecord = ((XBelvidor)error).getEventRecord();
        } else {
            eventRecord = new SoftwareFailureDescription(new AContext[] { new ExceptionContext(error) }, new Object[] { "Store Batches Node Integration Driver error" });
        }
        // Both kinds of error end in the one-argument overload, so a Belvidor exception's own
        // record also gets the three contexts.
        recordEvent(eventRecord);
    }

    /**
     * The id is read by reflection from a PosEntityIdContext. If that gives null on a
     * PosEntityProcessor thread, the system property or its built-in default is returned instead.
     * On any other thread the result may be null.
     */
    public String getPosEntityId() {
        EntityContext entityContext = getEntityContext();
        String posEntityId = null;
        if (entityContext instanceof PosEntityIdContext && getIdMethod != null) {
            try {
                posEntityId = (String) getIdMethod.invoke(entityContext);
            } catch (Exception e) {
                EventRecorder.recordEvent(e);
            }
        }
        if (posEntityId == null && Thread.currentThread() instanceof PosEntityProcessor) {
            return System.getProperty("belvidor.irp.store_batches.default_pos_entity_id", "00000000");
        }
        return posEntityId;
    }

    private EntityContext getEntityContext() {
        try {
            // The isInstance check stops the getter resolved at class load from being invoked on a
            // thread of the other processor type.
            if (getContextMethod != null && getContextMethod.getDeclaringClass().isInstance(Thread.currentThread())) {
                EntityContext entityContext = (EntityContext)getContextMethod.invoke(Thread.currentThread());
                if (entityContext != null) {
                    return entityContext;
                }
            }
            // For a POS environment the fallback names both driver and node, e.g. driver "sb" on
            // node "n1" gives "sb (node: n1)". Any other environment type falls through to null.
            if (driverEnv instanceof PosEntityProcessorIntegrationEnvironment) {
                return new EntityContext(driverEnv.getName() + " (node: " + driverEnv.getSourceNodeName() + ")");
            } else if (driverEnv instanceof InterchangeIntegrationEnvironment) {
                return new InterchangeContext(driverEnv.getName());
            }
        } catch (Exception e) {
            // A reflection or context failure is recorded and the method returns null rather than
            // throwing.
            EventRecorder.recordEvent(e);
        }
        return null;
    }
}
