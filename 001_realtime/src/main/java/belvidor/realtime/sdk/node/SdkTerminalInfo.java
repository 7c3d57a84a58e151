/*
 * Keeps a TerminalStateInfo that pairs the terminal's P2PE type with a yyyyMM month string.
 * setInitialP2PEType or setTerminalStateInfo must supply that state before getP2peType or
 * setP2PEType is called; otherwise those methods dereference null. setP2PEType builds a state for
 * the current month and, only when it is not equal to the held state, calls super and persists the
 * new state through the terminal state manager.
 */
package belvidor.realtime.sdk.node;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.terminal.TerminalInfo;

/**
 * The SdkTerminalInfo class provides information about a terminal and tracks its P2PE type together
 * with the month (yyyyMM) in which it was last updated. Changes to the P2PE type are persisted
 * through the terminal state manager.
 */
class SdkTerminalInfo extends TerminalInfo {

  /**
   * This loads the stored state without persisting it. A null timestamp leaves the month null.
   */
  void setInitialP2PEType(String pTp2peType, Timestamp pLastUpdated) {
    String formattedDate = parseTimestamp(pLastUpdated);
    this.termStateInfo = new TerminalStateInfo(pTp2peType, formattedDate);
  }

  @Override
  public void setP2PEType(String pTp2peType) {
    String currentDate = getCurrentDate();
    TerminalStateInfo newTerminalStateInfo = new TerminalStateInfo(pTp2peType, currentDate);
    // Equality follows TerminalStateInfo.equals. When the states are equal, nothing is written and
    // super is not called.
    boolean requiresUpdate = !this.termStateInfo.equals(newTerminalStateInfo);
    if (requiresUpdate) {
      super.setP2PEType(pTp2peType);
      // The held termStateInfo is not replaced here; only super's value and the persisted copy
      // change.
      PosEntityProcessor.getTerminalStateManager().persistP2PEType(this, newTerminalStateInfo);
    }
  }

  @Override
  public String getP2peType() {
    return this.termStateInfo.getP2PEType();
  }

  TerminalStateInfo getTerminalStateInfo() {
    return this.termStateInfo;
  }

  void setTerminalStateInfo(TerminalStateInfo pIpTerminalStateInfo) {
    this.termStateInfo = pIpTerminalStateInfo;
  }

  private String parseTimestamp(Timestamp pLastUpdated) {
    try {
      // Both a null timestamp and a formatting exception yield null; the exception is recorded
      // rather than rethrown.
      if (pLastUpdated == null) {
        return null;
      }
      // SimpleDateFormat is not thread-safe, so each thread lazily creates its own formatter
      // through the ThreadLocal. The pattern yields six digits: four for the year, then two for
      // the month.
      if (DATE_FORMATTER.get() == null) {
        DATE_FORMATTER.set(new SimpleDateFormat(KEY_DATE_FORMAT_PATTERN));
      }
      return DATE_FORMATTER.get().format(pLastUpdated);
    } catch (Exception e) {
      EventRecorder.recordEvent(e);
    }
    return null;
  }

  private String getCurrentDate() {
    if (DATE_FORMATTER.get() == null) {
      DATE_FORMATTER.set(new SimpleDateFormat(KEY_DATE_FORMAT_PATTERN));
    }
    return DATE_FORMATTER.get().format(new Date());
  }

  private TerminalStateInfo termStateInfo;

  private static final String KEY_DATE_FORMAT_PATTERN = "yyyyMM";
  private static final ThreadLocal<DateFormat> DATE_FORMATTER = new ThreadLocal<>();
  
}
