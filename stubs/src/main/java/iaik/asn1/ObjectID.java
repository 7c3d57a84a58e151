/*
 * Stand-in for iaik.asn1.ObjectID of the IAIK-JCE library (not served by any registry).
 * Only the members the project calls. An object identifier with the short name that names it in
 * distinguished names ("CN", "DC" ...).
 */
package iaik.asn1;

import java.util.Hashtable;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public class ObjectID {

	private static final Hashtable<String, ObjectID> by_id = new Hashtable<String, ObjectID>();

	public static final ObjectID commonName = new ObjectID("2.5.4.3", "CN");
	public static final ObjectID country = new ObjectID("2.5.4.6", "C");
	public static final ObjectID locality = new ObjectID("2.5.4.7", "L");
	public static final ObjectID stateOrProvince = new ObjectID("2.5.4.8", "ST");
	public static final ObjectID organization = new ObjectID("2.5.4.10", "O");
	public static final ObjectID organizationalUnit = new ObjectID("2.5.4.11", "OU");
	public static final ObjectID emailAddress = new ObjectID("1.2.840.113549.1.9.1", "EMAIL");
	public static final ObjectID domainComponent = new ObjectID("0.9.2342.19200300.100.1.25", "DC");
	public static final ObjectID contentHint = new ObjectID("1.2.840.113549.1.9.16.2.4", "contentHint");
	public static final ObjectID contentIdentifier = new ObjectID("1.2.840.113549.1.9.16.2.7", "contentIdentifier");
	public static final ObjectID contentReference = new ObjectID("1.2.840.113549.1.9.16.2.10", "contentReference");

	private final String id;
	private final String short_name;

	public ObjectID(String id, String short_name) {
		this.id = id;
		this.short_name = short_name;
		by_id.put(id, this);
	}

	public ObjectID(String id) {
		this.id = id;
		this.short_name = null;
	}

	/** The registered object identifier with the dotted form, or a new one without a short name. */
	public static ObjectID getObjectID(String id) {
		ObjectID oid = by_id.get(id);
		return oid != null ? oid : new ObjectID(id);
	}

	public String getID() {
		return id;
	}

	/** The short name, or the dotted form when the identifier has none. */
	public String getShortName() {
		return short_name != null ? short_name : id;
	}

	public ASN1ObjectIdentifier toASN1() {
		return new ASN1ObjectIdentifier(id);
	}

	public boolean equals(Object o) {
		return o instanceof ObjectID && ((ObjectID) o).id.equals(id);
	}

	public int hashCode() {
		return id.hashCode();
	}

	public String toString() {
		return getShortName();
	}
}
