package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.env.NullQueueRegulator;

/**
 * The queue regulator of a POS entity processor. It discards no event itself: while the queue is
 * overloaded the processor asks the POS entity driver, message by message, which ones to drop
 * (APosEntity.shouldDiscardMsgFromRemote and shouldDiscardMsgFromTranMgr).
 */
class PosEntityQueueRegulator extends NullQueueRegulator
{
}
