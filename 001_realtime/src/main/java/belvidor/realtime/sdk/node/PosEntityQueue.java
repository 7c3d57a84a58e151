package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.util.DataEventOrderingQueue;

/**
 * The event queue of a POS entity processor. The data of a POS connection is held back while the
 * connect event of that connection is still in process, so that the POS entity is bound to the
 * connection before its first message is processed.
 */
class PosEntityQueue extends DataEventOrderingQueue
{
}
