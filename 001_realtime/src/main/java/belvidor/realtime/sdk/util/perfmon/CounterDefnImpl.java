package belvidor.realtime.sdk.util.perfmon;

/**
 * What a publisher keeps for a counter definition (the generic publisher keeps nothing more).
 */
class CounterDefnImpl
{
}
