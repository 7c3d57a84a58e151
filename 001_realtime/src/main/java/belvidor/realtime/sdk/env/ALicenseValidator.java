package belvidor.realtime.sdk.env;

import java.util.Calendar;
import java.util.Date;

/**
 * Checks the license the software runs under. LicenseInspector calls it at startup and daily; a
 * failed check ends the application unless the license is relaxed or still within its grace
 * period.
 */
public abstract class ALicenseValidator
{
  /**
   * The number of days after its expiry date during which an expired license still lets the
   * application run.
   */
  public static final int GRACE_PERIOD_DAYS = 30;

  /**
   * @param is_startup_check true for the check made while the application starts.
   * @return true if the license is valid.
   * @throws XLicenseFailure naming the reason the license is not valid.
   */
  public abstract boolean isLicenseValid(boolean is_startup_check) throws XLicenseFailure;

  /**
   * @return true if the license lets the application run even when a check fails.
   */
  public abstract boolean isLicenseRelaxed() throws XLicenseFailure;

  /**
   * @return The details the license holds, null if there is no license.
   */
  public abstract LicenseInspector.LicenseDetails getLicenseDetails() throws XLicenseFailure;

  /**
   * @return true if today is no later than {@link #GRACE_PERIOD_DAYS} days after the expiry
   *         date of the license.
   * @throws XUnableToValidateLicense if there is no license to take the expiry date from.
   */
  public boolean isStillWithinGracePeriod() throws XLicenseFailure
  {
    LicenseInspector.LicenseDetails details = getLicenseDetails();
    // Without an expiry date the grace period cannot be judged, so this throws rather than
    // returning false.
    if (details == null || details.getExpiryDate() == null)
    {
      throw new XUnableToValidateLicense(new Throwable("The license holds no expiry date."));
    }

    // The end of the grace period keeps the expiry's time of day. For an expiry at noon, the grace
    // period ends at noon 30 days later; that instant still counts, and a check a minute later
    // fails.
    Calendar grace_end = Calendar.getInstance();
    grace_end.setTime(details.getExpiryDate());
    grace_end.add(Calendar.DAY_OF_YEAR, GRACE_PERIOD_DAYS);
    return !new Date().after(grace_end.getTime());
  }
}
