package belvidor.realtime.apps.hsm;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when the database holds no HSM for the load balancer's HSM type and group.
 */
public class XNoHsmConfigured extends XBelvidor {

    private final String description;

    public XNoHsmConfigured(String app_name, String hsm_type, String hsm_group) {
        // The message names the application, the HSM type and the HSM group, and is built once
        // here.
        this.description = app_name + ": no HSM is configured for HSM type '" + hsm_type
                + "' and HSM group '" + hsm_group + "'.";
    }

    @Override
    public String getMessage() {
        return description;
    }
}
