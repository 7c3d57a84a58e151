/*
 * Serves one Undertow HTTP request/response exchange as a filtered endpoint. execute schedules a
 * timeout task and reads the whole request body into the receive chain. A reply sent through the
 * chain reaches sendRaw, which races the timeout by cancelling it and, if that succeeds, writes
 * the response and ends the exchange. future marks a request that is awaiting a reply; sendRaw
 * clears it, so each reply needs a prior execute. setExchange replaces the exchange while holding
 * the current one's monitor.
 */
package belvidor.realtime.sdk.ipc;

import io.undertow.server.HttpServerExchange;
import io.undertow.util.HeaderMap;
import io.undertow.util.Headers;
import io.undertow.util.HttpString;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.IpcNetworkCommunicationsTimeout;
import belvidor.realtime.sdk.util.Parameters;
import belvidor.realtime.sdk.util.XSoftwareFailure;

public class HttpServerEndpoint extends FilterEndpoint implements IServerEndpoint, Executor
{
    /**
     * Non-null only between execute and the next sendRaw.
     */
    private ScheduledFuture<?> future;
    protected HttpServerExchange exchange;
    protected InetSocketAddress sourceAddress;
    protected boolean keepAlive;
    /**
     * Measured in seconds, since execute schedules it with TimeUnit.SECONDS.
     */
    protected long exchangeTimeout;

    public HttpServerEndpoint(Sap sap, Class[] filterClasses, HttpServerExchange exchange, boolean keepAlive, long exchangeTimeout)
    {
        super(sap, filterClasses);
        this.exchange = exchange;
        this.sourceAddress = exchange.getSourceAddress();
        this.keepAlive = keepAlive;
        this.exchangeTimeout = exchangeTimeout;
    }

    public String getRemoteAddress()
    {
        // Formats the host, a comma, the port, then the endpoint id in parentheses.
        return String.format("%s,%s (Id: %s)", this.sourceAddress.getHostString(), this.sourceAddress.getPort(), getId());
    }

    public String getSecureRemoteAddress()
    {
        return null;
    }

    protected void sendRaw(byte[] data) throws XPacketTooLarge
    {
        if (this.future == null)
            throw new XSoftwareFailure("Unable to sendRaw - no pending request");

        try
        {
            // Locks the exchange object so the response write and setExchange do not overlap on
            // it.
            synchronized (this.exchange)
            {
                // A completed future means the timeout task has already run, so the reply is
                // dropped and only recorded.
                if (this.future.isDone())  // check to see if the request has already timed out
                {
                    AEventRecord eventRecord = new IpcNetworkCommunicationsTimeout(new AContext[] { new ExceptionContext(new XSoftwareFailure("Request timed out - response already sent")) });
                    EventRecorder.recordEvent(eventRecord);
                    return;
                }

                // cancel succeeds only if the timeout task has not started, so winning it makes
                // this thread the sole writer of the response.
                if (this.future.cancel(true) && this.exchange.isResponseChannelAvailable())  // attempt to cancel the request
                {
                    this.exchange.unDispatch();
                    this.exchange.getResponseHeaders().put(Headers.CONTENT_TYPE, "text/plain");

                    if (keepAlive)
                        this.exchange.getResponseHeaders().put(Headers.CONNECTION, "keep-alive");

                    // The exchange is marked persistent even when keepAlive is false; keepAlive
                    // only controls the Connection header.
                    this.exchange.setPersistent(true);
                    copyRequestHeaders(this.exchange);
                    this.exchange.getResponseSender().send(ByteBuffer.wrap(data));
                    this.exchange.endExchange();
                }
                else
                {
                    // Either the timeout won the race or the response channel is unavailable; the
                    // record carries the remote address, the timeout and the payload length.
                    AEventRecord evr = new IpcNetworkCommunicationsTimeout(
                            new AContext[] { new ExceptionContext(new Exception("Operation timed out.")) },
                            new Object[] { getRemoteAddress(), exchangeTimeout, data.length });
                    EventRecorder.recordEvent(evr);
                }
            }
        }
        catch (Exception ex)
        {
            EventRecorder.recordEvent(ex);
        }
        finally
        {
            // Cleared on every path, including the early return, so a second reply without a new
            // execute fails with XSoftwareFailure.
            this.future = null;
        }
    }

    public void execute(Runnable command)
    {
        // schedule the request timeout
        this.future = ((HttpServerSap) this.getSap()).getExecutor().schedule(command, this.exchangeTimeout, TimeUnit.SECONDS);

        // try to receive the request
        this.exchange.getRequestReceiver().receiveFullBytes((httpExchange, data) -> this.sendDataEvent(data), (httpExchange, exception) ->
        {
            EventRecorder.recordEvent(exception);
            this.closeInitiatedByEndpoint(exception);
        });
    }

    public void setExchange(HttpServerExchange exchange)
    {
        Parameters.requireNonNull(exchange, "exchange");

        synchronized (this.exchange)
        {
            this.exchange = exchange;
        }
    }

    public HttpServerExchange getExchange()
    {
        return this.exchange;
    }

    public static void copyRequestHeaders(HttpServerExchange exchange)
    {
        HeaderMap requestHeaders = exchange.getRequestHeaders();

        if (requestHeaders == null)
            return;

        // Only X-Request-ID is echoed, using the first value held under that name.
        String headerToCopy = "X-Request-ID";

        if (requestHeaders.get(headerToCopy) != null)
            exchange.getResponseHeaders().put(new HttpString(headerToCopy), requestHeaders.get(headerToCopy).element());
    }
}
