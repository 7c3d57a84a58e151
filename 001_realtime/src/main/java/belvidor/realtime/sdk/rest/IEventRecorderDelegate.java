/*
 * Single-method hook that receives an event record to record.
 */
package belvidor.realtime.sdk.rest;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;

public interface IEventRecorderDelegate
{
    void recordEvent(AEventRecord record);
}
