package belvidor.realtime.apps.hsm;

import belvidor.realtime.sdk.util.Convert;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when the set-up command cannot be sent to a newly connected HSM.
 */
public class XSetupCommandFailure extends XBelvidor {

    private final String description;

    public XSetupCommandFailure(XBelvidor cause, byte[] setup_cmd) {
        // Reuses the cause's event record and keeps the cause for the stack trace.
        super(cause.getEventRecord());
        initCause(cause);
        // The set-up command bytes are shown in hex, followed by the cause's message.
        this.description = "The set-up command 0x" + Convert.toStringHex(setup_cmd)
                + " could not be sent: " + cause.getMessage();
    }

    @Override
    public String getMessage() {
        return description;
    }
}
