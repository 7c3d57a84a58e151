package belvidor.realtime.irp.nid.apmnid.crypto;

/**
 * A certificate or key-pair entry of the certificate manager, known by its alias.
 */
public class CertOrKeyPair {

	private final String name;

	/**
	 * The alias is stored as given; nothing here checks or trims it.
	 */
	public CertOrKeyPair(String name) {
		this.name = name;
	}

	/**
	 * @return the alias under which the security manager holds the entry.
	 */
	public String getName() {
		return name;
	}
}
