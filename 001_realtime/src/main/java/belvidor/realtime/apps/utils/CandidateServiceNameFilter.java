/*
 * Accepts a directory entry only when its name equals the stored candidate service name, ignoring
 * case; the directory argument and the stored JMXUtils reference play no part in the decision.
 */
package belvidor.realtime.apps.utils;

import java.io.File;
import java.io.FilenameFilter;

class CandidateServiceNameFilter implements FilenameFilter {

	final String candidateApplicationServiceName;
	final JMXUtils jmxUtils;

	CandidateServiceNameFilter(JMXUtils jmxUtils, String candidateApplicationServiceName) {
		this.jmxUtils = jmxUtils;
		this.candidateApplicationServiceName = candidateApplicationServiceName;
	}

	@Override
	public boolean accept(File dir, String name) {
		if (candidateApplicationServiceName.equalsIgnoreCase(name)) {
			return true;
		} else {
			return false;
		}
	}

}
