package belvidor.realtime.sdk.installfw.helpers;

/**
 * Reads the parts of application version strings (<tt>vM.mm.SS.BBBBBB</tt>: major, minor, service pack, build).
 */
public class ApplicationHelper
{
	private static final ApplicationHelper instance = new ApplicationHelper();

	protected ApplicationHelper()
	{
	}

	public static ApplicationHelper getInstance()
	{
		return instance;
	}

	public String getMajorVersion(String version)
	{
		return getPart(version, 0);
	}

	public String getMinorVersion(String version)
	{
		return getPart(version, 1);
	}

	public String getServicePackVersion(String version)
	{
		return getPart(version, 2);
	}

	/**
	 * @return the part at the index, or "0" if the version has no such part
	 */
	private String getPart(String version, int index)
	{
		// For example, "v8.10.02.000123-rc" gives major "8", minor "10" and service pack "02",
		// with leading zeros kept. A missing or empty part gives "0". A null version throws
		// NullPointerException.
		String numbers = version.trim();
		if (numbers.startsWith("v") || numbers.startsWith("V"))
		{
			numbers = numbers.substring(1);
		}
		int dash = numbers.indexOf('-');
		if (dash >= 0)
		{
			numbers = numbers.substring(0, dash);
		}
		String[] parts = numbers.split("\\.");
		return (index < parts.length && parts[index].length() > 0) ? parts[index] : "0";
	}
}
