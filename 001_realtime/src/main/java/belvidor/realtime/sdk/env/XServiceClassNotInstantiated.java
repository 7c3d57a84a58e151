package belvidor.realtime.sdk.env;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when the processor class named on the command line is not a concrete processor class
 * with a public no-argument constructor.
 */
public class XServiceClassNotInstantiated extends XBelvidor
{
  private String class_name;

  /**
   * Covers abstract classes, classes that are not processors, and classes without a public
   * no-argument constructor.
   */
  public XServiceClassNotInstantiated(String class_name)
  {
    super();
    this.class_name = class_name;
  }

  public java.lang.String getMessage()
  {
    return "The processor class '" + class_name + "' cannot be instantiated as a processor of this application.";
  }
}
