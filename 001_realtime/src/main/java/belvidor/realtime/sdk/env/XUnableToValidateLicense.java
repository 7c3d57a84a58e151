package belvidor.realtime.sdk.env;

/**
 * Thrown when the license could not be read or checked at all (no license file, for instance).
 */
public class XUnableToValidateLicense extends XLicenseFailure
{
  public XUnableToValidateLicense(Throwable e)
  {
    initCause(e);
  }

  public java.lang.String getMessage()
  {
    // The cause is the exception given. A null one shows as "(null)".
    return "Belvidor license validation failed. The Belvidor license could not be validated (" + getCause() + ").";
  }
}
