package belvidor.realtime.apps.hsm;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when the SAP factory of an HSM creates no SAP.
 */
public class XSapNotConfigured extends XBelvidor {

    private final String description;

    public XSapNotConfigured(String sap_name) {
        // Only the SAP name is known here, so the message gives no cause.
        this.description = "The SAP '" + sap_name + "' could not be created from its configuration.";
    }

    @Override
    public String getMessage() {
        return description;
    }
}
