/*
 * Signals that a license has expired and carries the expiry date and time, plus an optional
 * hostname, as plain strings. The cause is attached after construction with initCause. getMessage
 * builds its text on each call from the three getters.
 */
package belvidor.realtime.sdk.env;

public class XLicenseExpired extends XLicenseFailure
{
  // ---------------------------------------------------------------------------
  // INSTANCE MEMBERS
  // ---------------------------------------------------------------------------
  
  private String date_expired;
  private String time_expired;
  private String hostname;
  
  // ---------------------------------------------------------------------------
  // INSTANCE CREATION/DESTRUCTION
  // ---------------------------------------------------------------------------

  /**
   * Creates a license expired exception.
   */
  public XLicenseExpired(Throwable e, String date_expired, String time_expired)
  {
    // The hostname is null here, so getMessage shows "(null)" in place of a host name.
    this(e, date_expired, time_expired, null);
  }

  /**
   * Creates a license expired exception.
   */
  public XLicenseExpired(Throwable e, String date_expired, String time_expired, String hostname)
  {
    this.date_expired = date_expired;
    this.time_expired = time_expired;
    this.hostname = hostname;
    
    // The cause is set through initCause and is not passed to the superclass constructor.
    initCause(e);
  }

  // ---------------------------------------------------------------------------
  // INSTANCE PROPERTIES
  // ---------------------------------------------------------------------------
  
  /**
   * The date the license expired.
   */
  public String getDateExpired()
  {
    return date_expired;
  }

  /**
   * The time the license expired.
   */
  public String getTimeExpired()
  {
    return time_expired;
  }
  
  public String getHostname()
  {
    return hostname;
  }
  
  // ---------------------------------------------------------------------------
  // FRAMEWORK
  // ---------------------------------------------------------------------------

  public java.lang.String getMessage()
  {
    // Each field is inserted as given, so a null date or time appears as the text "null" between
    // the angle brackets.
    return "Belvidor license validation failed. The Belvidor license for this system (" +
    getHostname() + ") has expired. The license expired on the <" + getDateExpired() + "> at <" + getTimeExpired() + ">. It may not be possible to install, update or run your application until a valid Belvidor license is in place.\n\n" +
    "Please contact your primary support provider to obtain a new Belvidor license for your system.";
  }
}
