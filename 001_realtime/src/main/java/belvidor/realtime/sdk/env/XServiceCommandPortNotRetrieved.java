package belvidor.realtime.sdk.env;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when the database holds no command port for the application.
 */
public class XServiceCommandPortNotRetrieved extends XBelvidor
{
  public XServiceCommandPortNotRetrieved()
  {
    super();
  }

  public java.lang.String getMessage()
  {
    // No detail is kept, so the message is the same for every application.
    return "The command port of the application could not be retrieved from the database.";
  }
}
