package belvidor.realtime.sdk.env;

/**
 * Thrown by a check that otherwise passed when the license expires within the next 30 days.
 */
public class XLicenseExpiryPending extends XLicenseFailure
{
  private String registered_hosts;
  private String date_expired;

  /**
   * This is a subclass of XLicenseFailure. To treat it as a warning, catch it before the failure
   * type.
   */
  public XLicenseExpiryPending(String registered_hosts, String date_expired)
  {
    this.registered_hosts = registered_hosts;
    this.date_expired = date_expired;
  }

  public String getRegisteredHosts()
  {
    return registered_hosts;
  }

  public String getDateExpired()
  {
    return date_expired;
  }

  public java.lang.String getMessage()
  {
    // The date is shown as the text given, not reformatted.
    return "The Belvidor license for " + getRegisteredHosts() + " expires on <" + getDateExpired() + ">.";
  }
}
