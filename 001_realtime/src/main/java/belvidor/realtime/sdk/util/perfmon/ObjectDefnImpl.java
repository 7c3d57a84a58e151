package belvidor.realtime.sdk.util.perfmon;

/**
 * What a publisher keeps for an object definition.
 */
abstract class ObjectDefnImpl
{
}
