package belvidor.realtime.sdk.env;

/**
 * Thrown when the license is not signed with the Belvidor license key.
 */
public class XLicenseNotProperlySigned extends XLicenseFailure
{
  private String license_file_name;

  public XLicenseNotProperlySigned(Throwable e, String license_file_name)
  {
    this.license_file_name = license_file_name;
    // The no-argument super constructor leaves the cause unset, so initCause may be called once
    // here. A null e gives no cause.
    initCause(e);
  }

  public String getLicenseFileName()
  {
    return license_file_name;
  }

  public java.lang.String getMessage()
  {
    return "Belvidor license validation failed. The Belvidor license <" + getLicenseFileName() + "> is not properly signed.";
  }
}
