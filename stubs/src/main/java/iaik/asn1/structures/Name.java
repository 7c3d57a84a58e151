/*
 * Stand-in for iaik.asn1.structures.Name of the IAIK-JCE library (not served by any registry).
 * Only the members the project calls: a distinguished name built from relative distinguished
 * names, shown as "CN=...,O=..." with the short names of iaik.asn1.ObjectID.
 */
package iaik.asn1.structures;

import java.security.Principal;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;

import iaik.asn1.ObjectID;

public class Name implements Principal {

	private X500NameBuilder builder = new X500NameBuilder(BCStyle.INSTANCE);
	private X500Name name;

	public Name() {
	}

	public Name(X500Name name) {
		this.name = name;
	}

	public void addRDN(ObjectID type, String value) {
		builder.addRDN(type.toASN1(), value);
		name = null;
	}

	public X500Name toX500Name() {
		if (name == null) {
			name = builder.build();
		}
		return name;
	}

	public String getName() {
		StringBuilder sb = new StringBuilder();
		for (RDN rdn : toX500Name().getRDNs()) {
			for (AttributeTypeAndValue atv : rdn.getTypesAndValues()) {
				if (sb.length() > 0) {
					sb.append(',');
				}
				ASN1ObjectIdentifier type = atv.getType();
				ASN1Encodable value = atv.getValue();
				sb.append(ObjectID.getObjectID(type.getId()).getShortName()).append('=');
				String text = value instanceof ASN1String ? ((ASN1String) value).getString() : value.toString();
				// a ',' inside a value is escaped, so that the name splits at the separators only
				sb.append(text.replace("\\", "\\\\").replace(",", "\\,"));
			}
		}
		return sb.toString();
	}

	public boolean equals(Object o) {
		return o instanceof Name && ((Name) o).toX500Name().equals(toX500Name());
	}

	public int hashCode() {
		return toX500Name().hashCode();
	}

	public String toString() {
		return getName();
	}
}
