package belvidor.realtime.sdk.env;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when no processor class is named on the command line.
 */
public class XServiceClassNotSpecified extends XBelvidor
{
  public XServiceClassNotSpecified()
  {
    super();
  }

  /**
   * There is no name to show, so the message carries no detail.
   */
  public java.lang.String getMessage()
  {
    return "No processor class was specified.";
  }
}
