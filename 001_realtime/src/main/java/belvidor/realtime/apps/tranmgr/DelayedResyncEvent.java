package belvidor.realtime.apps.tranmgr;

/**
 * Asks the Transaction Manager's processor to run the next delayed RESYNC.
 */
class DelayedResyncEvent
{
}
