package belvidor.realtime.sdk.env;

/**
 * Thrown when this host is not one of the hosts the license is registered for.
 */
public class XLicensedApplicationOnInvalidHost extends XLicenseFailure
{
  private String host_name;

  public XLicensedApplicationOnInvalidHost(String host_name)
  {
    // The host name is only shown in the message; it is not checked here.
    this.host_name = host_name;
  }

  public String getHostName()
  {
    return host_name;
  }

  public java.lang.String getMessage()
  {
    return "Belvidor license validation failed. The Belvidor license is not valid for this host (" + getHostName() + ").";
  }
}
