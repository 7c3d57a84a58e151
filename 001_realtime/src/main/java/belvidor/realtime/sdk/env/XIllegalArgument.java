package belvidor.realtime.sdk.env;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when an argument (a command line argument or a property value) is not acceptable.
 */
public class XIllegalArgument extends XBelvidor
{
  private String argument;

  public XIllegalArgument(String argument)
  {
    super();
    this.argument = argument;
  }

  /**
   * A null argument shows as "null".
   */
  public java.lang.String getMessage()
  {
    return "Illegal argument: " + argument;
  }
}
