package belvidor.realtime.sdk.message;

/**
 * <p>
 * NB. Please consider using the FieldSensitizer.getXxx() methods in preference to explicitly
 * instantiating instances of this class.
 * <p>
 */
public class FieldSensitizerNodeData extends AFieldSensitizer {

    /**
     * Delegates to the shared All or None sensitizer depending on the current settings.
     */
    @Override
    public String getSensitizedDataString(Field field, boolean is_binary) {
        if (isSensitive()) {
            return belvidor.realtime.sdk.message.FieldSensitizer.getAll().getSensitizedDataString(field, is_binary);
        }

        return belvidor.realtime.sdk.message.FieldSensitizer.getNone().getSensitizedDataString(field, is_binary);
    }

    @Override
    public boolean isSensitive() {
        // Node data is masked only when event data desensitising is also on.
        if (!belvidor.realtime.sdk.env.SystemProperties.shouldDesensitizeEventData()) {
            return false;
        }
            
        return belvidor.realtime.sdk.env.SystemProperties.shouldDesensitizeNodeData();
    }
}
