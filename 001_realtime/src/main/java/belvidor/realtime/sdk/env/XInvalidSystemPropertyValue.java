package belvidor.realtime.sdk.env;

import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Thrown when a system property holds a value that cannot be read as the type asked for.
 */
public class XInvalidSystemPropertyValue extends XSoftwareFailure
{
  public XInvalidSystemPropertyValue(String property, String value)
  {
    // The property and value are quoted as given, even when the value is empty text.
    super("The system property '" + property + "' has the invalid value '" + value + "'.");
  }
}
