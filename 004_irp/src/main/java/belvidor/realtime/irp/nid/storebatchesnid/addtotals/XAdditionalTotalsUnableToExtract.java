package belvidor.realtime.irp.nid.storebatchesnid.addtotals;

import belvidor.realtime.irp.eventrecorder.events.AdditionalTotalsUnableToExtract;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Thrown when the additional totals cannot be extracted from a string.
 */
@SuppressWarnings("serial")
public class XAdditionalTotalsUnableToExtract extends XBelvidor {

  public XAdditionalTotalsUnableToExtract (String additionalTotalsStr, Throwable cause) {
    // The unparsed string is passed as the event argument, so the log shows the exact input that
    // failed.
    super(new AdditionalTotalsUnableToExtract(new Object[]{additionalTotalsStr}));
    initCause(cause);
  }
}
