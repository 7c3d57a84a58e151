package belvidor.realtime.apps.scheduler;

/**
 * <p>Unqualified subclass of the belvidor.realtime.sdk.installfw.XQuartzTableNotFound
 * exception class.</p>
 */
public class XQuartzTableNotFound extends belvidor.realtime.sdk.installfw.XQuartzTableNotFound {}
