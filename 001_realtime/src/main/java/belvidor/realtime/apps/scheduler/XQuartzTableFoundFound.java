package belvidor.realtime.apps.scheduler;

/**
 * Unqualified subclass of the belvidor.realtime.sdk.installfw.XQuartzTableNotFound
 * exception class.
 */
public class XQuartzTableFoundFound extends belvidor.realtime.sdk.installfw.XQuartzTableNotFound {}
