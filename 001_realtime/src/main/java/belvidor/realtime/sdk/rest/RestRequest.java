package belvidor.realtime.sdk.rest;

import java.util.LinkedHashMap;
import java.util.Map;

import belvidor.realtime.sdk.env.SystemProperties;

/**
 * REST request.
 */
public class RestRequest
{
    // ------------------------------------------ FIELDS ----------------------------------

    private RestVerb reqVerb = RestVerb.POST;
    private Map<String, String> headers = new LinkedHashMap<>();
    private Map<String, String> queryStrings = new LinkedHashMap<>();
    private Map<String, String> routeParameters = new LinkedHashMap<>();
    private Map<String, Object> fields = new LinkedHashMap<>();

    // ------------------------------------------ GETTERS AND SETTERS ----------------------------------

    /**
     * Gets body fields.
     * 
     * @return Fields.
     */
    public Map<String, Object> getBodyFields()
    {
        return this.fields;
    }

    /**
     * Adds body field.
     * 
     * @param key Key.
     * @param value Value.
     * @return RestRequest.
     */
    public RestRequest addBodyField(String key, Object value)
    {
        this.fields.put(key, value);
        return this;
    }

    /**
     * Adds body field.
     * 
     * @param key Key.
     * @param value Value.
     * @return RestRequest.
     */
    public RestRequest addBodyField(String key, String value)
    {
        this.fields.put(key, value);
        return this;
    }

    /**
     * Sets body fields.
     * 
     * @param fields Fields.
     */
    public void setBodyFields(Map<String, Object> fields)
    {
        this.fields = fields;
    }

    /**
     * Gets query string.
     * 
     * @return Query string.
     */
    public Map<String, String> getQueryString()
    {
        return this.queryStrings;
    }

    /**
     * Adds query string.
     * 
     * @param key Key.
     * @param value Value.
     */
    public void addQueryString(String key, String value)
    {
        this.queryStrings.put(key, value);
    }

    /**
     * Sets query string.
     * 
     * @param queryString Query string.
     */
    public void setQueryString(Map<String, String> queryString)
    {
        this.queryStrings = queryString;
    }

    /**
     * Gets headers.
     * 
     * @return Headers.
     */
    public Map<String, String> getHeaders()
    {
        return this.headers;
    }

    /**
     * Add header
     * 
     * @param key Key
     * @param value Value
     * @return RestRequest
     */
    public RestRequest addHeader(String key, String value)
    {
        this.headers.put(key, value);
        return this;
    }

    /**
     * Sets the headers
     * 
     * @param headers Holds a map of header names and values.
     */
    public void setHeaders(Map<String, String> headers)
    {
        this.headers = headers;
    }

    /**
     * Sets the route parameters.
     * 
     * @param routeParameters Route parameters.
     */
    public void setRouteParameters(Map<String, String> routeParameters)
    {
        this.routeParameters = routeParameters;
    }

    /**
     * Adds route parameters.
     * 
     * @param key Route parameters name
     * @param value Route parameters value
     * @return Current instance of RestRequest
     */
    public RestRequest addRouteParameter(String key, String value)
    {
        this.routeParameters.put(key, value);
        return this;
    }

    /**
     * Gets the route parameters.
     * 
     * @return Route parameters
     */
    public Map<String, String> getRouteParameters()
    {
        return this.routeParameters;
    }

    /**
     * Gets the verb.
     * 
     * @return Verb.
     */
    public RestVerb getVerb()
    {
        return this.reqVerb;
    }

    /**
     * Sets the verb.
     * 
     * @param verb Verb.
     * @return Current instance of RestRequest.
     */
    public RestRequest withVerb(RestVerb verb)
    {
        this.reqVerb = verb;
        return this;
    }

    // ------------------------------------------ Object override Methods ----------------------------------

    @Override
    public String toString()
    {

        // Body fields and headers are masked when event data desensitizing is on. Query strings
        // and route parameters are always printed in full.
        StringBuilder builder = new StringBuilder();

        builder.append("Action:" + System.lineSeparator());
        builder.append("\t" + this.reqVerb + System.lineSeparator());
        builder.append("Body:" + System.lineSeparator());
        // Emptiness is checked before masking, so an empty body prints as none even when
        // desensitizing.
        if (this.fields.isEmpty())
        {
            builder.append("\t<none>" + System.lineSeparator());
        }
        else if (SystemProperties.shouldDesensitizeEventData())
        {
            builder.append("\t*******" + System.lineSeparator());
        }
        else
        {
            this.fields.forEach((k, v) -> builder.append("\t" + k + " : " + v + System.lineSeparator()));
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

    // ------------------------------------------ STATIC NESTED CLASSES ----------------------------------

    /**
     * Supported HTTP verbs.
     */
    public enum RestVerb
    {
        /**
         * POST verb.
         */
        POST,
        /**
         * PUT verb.
         */
        PUT,
        /**
         * GET verb.
         */
        GET,
        /**
         * DELETE verb.
         */
        DELETE;
    }
}
