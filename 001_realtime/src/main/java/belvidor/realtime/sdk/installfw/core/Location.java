package belvidor.realtime.sdk.installfw.core;

/**
 * Where a component is defined: the project file, and the line in it.
 */
public class Location
{
	private String filename;
	private int line_number;

	public Location(String filename, int line_number)
	{
		this.filename = filename;
		this.line_number = line_number;
	}

	public String getFilename()
	{
		return filename;
	}

	public int getLineNumber()
	{
		return line_number;
	}

	@Override
	public String toString()
	{
		// Gives, for example, "install.xml:42". A null filename prints as "null".
		return filename + ":" + line_number;
	}
}
