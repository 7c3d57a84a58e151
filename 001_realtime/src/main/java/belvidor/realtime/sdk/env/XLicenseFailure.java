package belvidor.realtime.sdk.env;

import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Root of the exceptions of the license check.
 */
public class XLicenseFailure extends XBelvidor
{
  public XLicenseFailure()
  {
    super();
  }

  /**
   * Subclasses replace this message with one naming the cause.
   */
  public java.lang.String getMessage()
  {
    return "Belvidor license validation failed.";
  }
}
