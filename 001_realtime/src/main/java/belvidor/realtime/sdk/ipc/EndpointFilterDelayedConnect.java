package belvidor.realtime.sdk.ipc;

/**
 * Passes the connection up to the application only after a delay, the filter property
 * "connect_delay" in milliseconds (none if it is not set), so that the remote end is ready before
 * the first message is sent.
 */
public class EndpointFilterDelayedConnect extends EndpointFilter implements ICallbackTimerUser
{
    @Override
    public void connectedEvent()
    {
        String delay = getFilterProperty("connect_delay");
        // Unset, zero or negative passes the connection up at once; a non-numeric value throws
        // NumberFormatException.
        long delay_ms = delay == null ? 0 : Long.parseLong(delay.trim());
        if (delay_ms <= 0)
        {
            super.connectedEvent();
            return;
        }
        // processTimeout passes the connection up when the timer fires.
        new CallbackTimer(this, delay_ms, null);
    }

    public void processTimeout(Object user_parameter)
    {
        super.connectedEvent();
    }
}
