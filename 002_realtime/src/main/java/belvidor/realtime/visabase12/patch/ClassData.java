package belvidor.realtime.visabase12.patch;

/**
 * A class file a patch covers: its name, folder and the date of its last update (yyyy/MM/dd).
 */
public class ClassData {
	private String className;
	private String path;
	private String lastUpdate;

	public void setClassName(String className) {
		this.className = className;
	}

	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * The date is kept as the text given; nothing here parses it or checks its format.
	 */
	public void setLastUpdate(String lastUpdate) {
		this.lastUpdate = lastUpdate;
	}
}
