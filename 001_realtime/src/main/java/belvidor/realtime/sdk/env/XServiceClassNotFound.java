package belvidor.realtime.sdk.env;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when the processor class named on the command line cannot be loaded.
 */
public class XServiceClassNotFound extends XBelvidor
{
  private String class_name;

  public XServiceClassNotFound(String class_name)
  {
    super();
    this.class_name = class_name;
  }

  public java.lang.String getMessage()
  {
    return "The processor class '" + class_name + "' was not found.";
  }
}
