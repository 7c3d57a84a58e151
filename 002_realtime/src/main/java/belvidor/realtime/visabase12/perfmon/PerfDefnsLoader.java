/*
 * Declares a component-specific loader that inherits all its behaviour from APerfDefnsLoader
 * unchanged.
 */
package belvidor.realtime.visabase12.perfmon;

import belvidor.realtime.sdk.node.perfmon.APerfDefnsLoader;

public class PerfDefnsLoader extends APerfDefnsLoader
{

}
