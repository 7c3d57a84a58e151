package belvidor.realtime.sdk.node;

import belvidor.realtime.sdk.terminal.TerminalInfo;

/**
 * The SdkUnknownTerminalInfo class provides minimal information for a terminal where no information
 * is available for a terminal in the EFT System.
 */
public class SdkUnknownTerminalInfo extends TerminalInfo {
  /**
   * Constructor.
   * 
   * @param terminalId The Id of the Terminal
   */
  public SdkUnknownTerminalInfo(java.lang.String terminalId) {
    // The true flag is passed to mark a terminal for which no details exist; this constructor sets
    // only the terminal id.
    super(terminalId, true);
  }
}
