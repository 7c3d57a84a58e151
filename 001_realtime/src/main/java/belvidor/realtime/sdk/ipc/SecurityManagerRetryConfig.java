package belvidor.realtime.sdk.ipc;

import io.github.resilience4j.retry.Retry;
import io.github.resilience4j.retry.RetryConfig;
import io.github.resilience4j.retry.RetryRegistry;

import java.util.UUID;
import java.util.function.Supplier;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.IpcSecurityManagerRequestRetried;
import belvidor.realtime.sdk.eventrecorder.events.IpcSecurityManagerRetryDisabled;

/**
 * Wraps security manager requests in a resilience4j Retry when the retry limit is not 1; otherwise
 * suppliers are passed through unchanged.
 */
class SecurityManagerRetryConfig {

  private boolean retryEnabled = false;
  private Retry retry;
  private RetryRegistry retry_registry;
  private String retry_config_name;

  public SecurityManagerRetryConfig() {

    try {
      int retryAttempts = SystemProperties.getCMSNegotiatorRetryLimit();

      // Create a retry unless retryAttempts is 1
      if (retryAttempts != 1) {
        // Check for existence of Retry Config class. If not available, throw an
        // exception
        Class.forName("io.github.resilience4j.retry.RetryConfig");

        // maxAttempts counts the first call, so a limit of 3 means up to two retries.
        RetryConfig config = RetryConfig.custom()
            .maxAttempts(retryAttempts)
            .build();

        // Each instance has its own registry, and a random name keeps instances from sharing one
        // Retry.
        retry_registry = RetryRegistry.of(config);

        // Generate the unique name for the Retry config
        retry_config_name = "SecurityManager Retry Config "
            + UUID.randomUUID();

        retry = retry_registry.retry(retry_config_name, config);

        Retry.EventPublisher publisher = retry.getEventPublisher();

        // Use a lambda function to log a IpcSecurityManagerRequestRetried event
        // in case of a retry
        publisher
            .onRetry(
                event -> {
                  // Only XKeyOrCertRequestFailed retries are recorded; other failures retry
                  // without an event.
                  if (event
                      .getLastThrowable() instanceof XKeyOrCertRequestFailed) {
                    XKeyOrCertRequestFailed cause = (XKeyOrCertRequestFailed) event
                        .getLastThrowable();
                    IpcSecurityManagerRequestRetried eventToLog = new IpcSecurityManagerRequestRetried(
                        new AContext[] { new ExceptionContext(cause) },
                        new Object[] { cause.keyOrCertName,
                            Long.valueOf(event.getWaitInterval().toMillis()),
                            Integer.valueOf(event.getNumberOfRetryAttempts()) });
                    EventRecorder.recordEvent(eventToLog);
                  }
                });

        // We have reached till here means no exceptions have occurred.
        // So retry is enabled.
        retryEnabled = true;
      }
    } catch (ClassNotFoundException | NoClassDefFoundError e) {

      // Record event that retry is disabled.
      IpcSecurityManagerRetryDisabled event = new IpcSecurityManagerRetryDisabled();
      event.addContext(new ExceptionContext(e));
      EventRecorder.recordEvent(event);
    }
  }

  /**
   * Dispose of the SecurityManagerRetryConfig
   */
  public void dispose() {

    // Without retry there is no registry entry to remove; registry fields are null.
    if (!retryEnabled) {
      return;
    }

    // Remove the retry config from the registry
    retry_registry.remove(retry_config_name);
  }

  /**
   * returns a Supplier that is decorated with retry in case retry is configured. If retry is disabled, it returns the same as the original supplier.
   * 
   * @param supplier
   * @return the decorated supplier, or the original supplier if retry is disabled
   */
  public Supplier decorateSupplier(Supplier supplier) {

    if (retryEnabled) {
      return Retry.decorateSupplier(retry, supplier);
    } else {
      return supplier;
    }
  }

}
