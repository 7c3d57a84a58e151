package belvidor.realtime.sdk.ipc;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.contexts.SapContext;
import belvidor.realtime.sdk.eventrecorder.events.IpcFailedToRegisterSap;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * <code>XFailedToStartSap</code> is thrown when the registration of a SAP with the IPC framework is not successful.
 * <p>
 * This exception contains the information leading up to failure to complete the operation so that it can be presented via the standard IPC
 * facilities.
 */
public class XFailedToStartSap extends XBelvidor {

    /**
     * Class constructor.
     */
    public XFailedToStartSap() {
    }

    /**
     * Class constructor.
     *
     * @param message localized parameters
     */
    public XFailedToStartSap(String message) {
        AEventRecord event = new IpcFailedToRegisterSap(new String[]{message});
        super.setEventRecord(event);
    }

    /**
     * Class constructor.
     *
     * @param sap description of SAP
     * @param message localized parameters
     */
    public XFailedToStartSap(String sap, String message) {
        AEventRecord event = new IpcFailedToRegisterSap(new AContext[]{new SapContext(sap)}, new String[]{message});
        super.setEventRecord(event);
    }

    /**
     * Class constructor to be used only when a true exception has occurred.
     *
     * @param message localized parameters
     * @param cause exception
     */
    public XFailedToStartSap(String message, Throwable cause) {
        // The cause is kept both as the Java cause and in an exception context on the recorded
        // event.
        super.initCause(cause);
        AEventRecord event = new IpcFailedToRegisterSap(
                new AContext[]{new ExceptionContext(cause)},
                new String[]{message});
        super.setEventRecord(event);
    }

    /**
     * Class constructor to be used only when a true exception has occurred.
     *
     * @param sap description of sap
     * @param message localized parameters
     * @param cause exception
     */
    public XFailedToStartSap(String sap, String message, Throwable cause) {
        super.initCause(cause);
        // The SAP context comes before the exception context; the message is the only localized
        // parameter.
        AEventRecord event = new IpcFailedToRegisterSap(
                new AContext[]{
                    new SapContext(sap),
                    new ExceptionContext(cause)},
                new String[]{message});
        super.setEventRecord(event);
    }
}
