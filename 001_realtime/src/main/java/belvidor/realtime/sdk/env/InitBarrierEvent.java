package belvidor.realtime.sdk.env;

/**
 * Put on the queue directly after the InitEvent, ahead of every other event: it marks the end of
 * the initialisation events. A processor takes it as handled.
 */
public class InitBarrierEvent
{
}
