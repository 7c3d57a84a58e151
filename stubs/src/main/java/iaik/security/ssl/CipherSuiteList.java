/*
 * Stand-in for iaik.security.ssl.CipherSuiteList of the IAIK-iSaSiLk library (not served by any
 * registry). Only the members the project calls: an ordered list of cipher suites.
 */
package iaik.security.ssl;

import java.util.ArrayList;
import java.util.List;

public class CipherSuiteList {

	private final List<CipherSuite> suites;

	public CipherSuiteList(int capacity) {
		suites = new ArrayList<CipherSuite>(capacity);
	}

	public CipherSuiteList(CipherSuite suite) {
		this(1);
		add(suite);
	}

	public CipherSuiteList(CipherSuite[] suites) {
		this(suites.length);
		for (CipherSuite suite : suites) {
			add(suite);
		}
	}

	public void add(CipherSuite suite) {
		if (suite != null && !suites.contains(suite)) {
			suites.add(suite);
		}
	}

	public int size() {
		return suites.size();
	}

	public CipherSuite[] toArray() {
		return suites.toArray(new CipherSuite[suites.size()]);
	}

	public String toString() {
		return suites.toString();
	}
}
