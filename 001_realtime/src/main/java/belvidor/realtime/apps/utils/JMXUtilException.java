/*
 * Exception that keeps its own message text, which getMessage joins to the cause's message, e.g.
 * "connect failed because refused"; without a cause only the stored text is returned.
 */
package belvidor.realtime.apps.utils;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * General exception for JMXUtil 
 */
public class JMXUtilException extends XBelvidor 
{
    private String message=null;
    
    public JMXUtilException(String message, Exception cause)
    {
        this.message=message;
        initCause(cause);
    }
    @Override
    public String getMessage() 
    {
        if (getCause()!=null)
        {
            return message + " because "+getCause().getMessage();
        }
        else
        {
            return message;
        }    
    }
    
    
    private static final long serialVersionUID = 1L;

}
