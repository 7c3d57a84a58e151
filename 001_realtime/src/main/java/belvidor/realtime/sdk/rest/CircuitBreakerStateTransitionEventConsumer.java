/*
 * Turns resilience4j circuit breaker state-transition events into event-recorder records, one
 * record per transition into the open, closed or half-open state. The breaker's name is passed as
 * the record's single argument. Other event kinds and other transitions produce no record.
 */
package belvidor.realtime.sdk.rest;

import io.github.resilience4j.circuitbreaker.event.CircuitBreakerEvent;
import io.github.resilience4j.circuitbreaker.event.CircuitBreakerOnStateTransitionEvent;
import io.github.resilience4j.core.EventConsumer;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.events.IpcRestClientCircuitClosed;
import belvidor.realtime.sdk.eventrecorder.events.IpcRestClientCircuitHalfOpen;
import belvidor.realtime.sdk.eventrecorder.events.IpcRestClientCircuitOpen;

class CircuitBreakerStateTransitionEventConsumer implements EventConsumer<CircuitBreakerEvent>
{
    @Override
    public void consumeEvent(CircuitBreakerEvent event)
    {
        // Only state changes are recorded; other breaker events, such as call successes or errors,
        // fall through and do nothing.
        if (event instanceof CircuitBreakerOnStateTransitionEvent)
        {
            CircuitBreakerOnStateTransitionEvent transitionEvent = (CircuitBreakerOnStateTransitionEvent) event;
            // The breaker's name is what gets recorded, held here under the local name url.
            String url = transitionEvent.getCircuitBreakerName();
            switch (transitionEvent.getStateTransition())
            {
                case CLOSED_TO_OPEN:
                case HALF_OPEN_TO_OPEN:
                    EventRecorder.recordEvent(new IpcRestClientCircuitOpen(new Object[] { url }));
                    break;
                case OPEN_TO_CLOSED:
                case HALF_OPEN_TO_CLOSED:
                    EventRecorder.recordEvent(new IpcRestClientCircuitClosed(new Object[] { url }));
                    break;
                case OPEN_TO_HALF_OPEN:
                    EventRecorder.recordEvent(new IpcRestClientCircuitHalfOpen(new Object[] { url }));
                    break;
                // Any other transition, such as one into DISABLED or FORCED_OPEN, records nothing.
                default:
                    break;
            }
        }
    }
}
