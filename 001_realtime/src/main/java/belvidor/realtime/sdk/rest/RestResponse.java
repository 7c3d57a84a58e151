/*
 * Holds the result of a REST call: status code and text, body and headers as maps, plus query
 * string and route parameters copied in from supplied maps. Protected setters let code in this
 * package or subclasses fill the object after the call, while public getters expose status, text,
 * body and headers. isSuccess classifies the status code. toString renders every part and masks
 * body and header values when the desensitize-event-data property is on.
 */
package belvidor.realtime.sdk.rest;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import belvidor.realtime.sdk.env.SystemProperties;

/**
 * REST Response.
 * 
 */
public class RestResponse
{
    // ------------------------------------------ FIELDS ----------------------------------

    private Map<String, Object> headers = new HashMap<>();
    private Map<String, Object> body = new HashMap<>();
    /**
     * Query string and route parameters keep insertion order when printed; the order of headers
     * and body entries is unspecified because they are HashMaps.
     */
    private Map<String, String> queryStrings = new LinkedHashMap<>();
    private Map<String, String> routeParameters = new LinkedHashMap<>();
    /**
     * Stays 0 until setStatus is called, so isSuccess returns false for an unfilled response.
     */
    private int status;
    private String statusText;

    // ------------------------------------------ GETTERS AND SETTERS ----------------------------------

    /**
     * Gets the HTTP status.
     * 
     * @return The HTTP status.
     */
    public int getStatus()
    {
        return this.status;
    }

    protected void setStatus(int status)
    {
        this.status = status;
    }

    /**
     * Gets the HTTP status text.
     * 
     * @return The HTTP status text.
     */
    public String getStatusText()
    {
        return this.statusText;
    }

    protected void setStatusText(String statusText)
    {
        this.statusText = statusText;
    }

    /**
     * Gets response body.
     * 
     * @return The body.
     */
    public Map<String, Object> getBody()
    {
        return this.body;
    }

    /**
     * Stores the given map itself rather than a copy, so later changes made by the caller show
     * through.
     */
    protected void setBody(Map<String, Object> body)
    {
        this.body = body;
    }

    /**
     * Checks whether response is successful or not.
     * 
     * @return True if response is successful.
     */
    public boolean isSuccess()
    {
        // Any 2xx status counts as success: 200 and 299 give true, while 199 and 300 give false,
        // so 3xx redirects are not successes.
        return this.status >= 200 && this.status < 300 ? true : false;
    }

    /**
     * Gets headers.
     * 
     * @return Headers.
     */
    public Map<String, Object> getHeaders()
    {
        return this.headers;
    }

    protected void setHeaders(Map<String, Object> headers)
    {
        this.headers = headers;
    }

    /**
     * Writes into the current headers map, which may be the one passed to setHeaders.
     */
    protected void addHeader(String key, Object value)
    {
        this.headers.put(key, value);
    }

    /**
     * Unlike setBody, this merges entries into the existing map: keys already present are
     * overwritten and other keys are kept, so repeated calls accumulate.
     */
    protected void setRouteParameters(Map<String, String> routeParameters)
    {
        routeParameters.forEach((k, v) -> this.routeParameters.put(k, v));
    }

    /**
     * Merges in the same way as setRouteParameters.
     */
    protected void setQueryString(Map<String, String> queryString)
    {
        queryString.forEach((k, v) -> this.queryStrings.put(k, v));
    }

    // ------------------------------------------ Object override Methods ----------------------------------

    @Override
    public String toString()
    {

        StringBuilder builder = new StringBuilder();

        builder.append("Status:" + System.lineSeparator());
        builder.append("\t" + this.status + System.lineSeparator());
        builder.append("Status Text" + System.lineSeparator());
        String text = this.statusText == null ? "<none>" : this.statusText;
        builder.append("\t" + text + System.lineSeparator());
        builder.append("Body:" + System.lineSeparator());
        if (this.body.size() == 0)
        {
            builder.append("\t<none>" + System.lineSeparator());
        }
        else if (SystemProperties.shouldDesensitizeEventData())
        {
            builder.append("\t*******" + System.lineSeparator());
        }
        else
        {
            this.body.forEach((k, v) -> builder.append("\t" + k + " : " + v + System.lineSeparator()));
        }

        builder.append("Headers:" + System.lineSeparator());
        if (this.headers.size() == 0)
        {
            builder.append("\t<none>" + System.lineSeparator());
        }
        else if (SystemProperties.shouldDesensitizeEventData())
        {
            builder.append("\t*******" + System.lineSeparator());
        }
        else
        {
            this.headers.forEach((k, v) -> builder.append("\t" + k + " : " + v + System.lineSeparator()));
        }
        // Query string and route parameters are always printed in full, whatever the desensitize
        // setting.
        builder.append("Query string parameters:" + System.lineSeparator());
        if (this.queryStrings.size() == 0)
        {
            builder.append("\t<none>" + System.lineSeparator());
        }
        else
        {
            this.queryStrings.forEach((k, v) -> builder.append("\t" + k + " : " + v + System.lineSeparator()));
        }
        builder.append("Route parameters:" + System.lineSeparator());
        if (this.routeParameters.size() == 0)
        {
            builder.append("\t<none>" + System.lineSeparator());
        }
        else
        {
            this.routeParameters.forEach((k, v) -> builder.append("\t" + k + " : " + v + System.lineSeparator()));
        }

        return builder.toString();
    }
}
