package belvidor.realtime.apps.systeminfo;

import java.io.File;

import belvidor.realtime.sdk.eventrecorder.events.SoftwareFailureDescription;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * Decrypts an encrypted SystemInfo report. Reports are encrypted for the maker's support desk with
 * a key this build does not hold, and no report generator of this build encrypts: an encrypted
 * report is refused with an XBelvidor that says so.
 */
public class SystemInfoReportDecrypter
{
    /**
     * @param encrypted_report  The encrypted report file.
     * @throws XBelvidor  Always: the report cannot be decrypted by this build.
     */
    public void decryptReport(File encrypted_report) throws XBelvidor
    {
        // isFile is false for a directory as well as for a missing path, and both get the second
        // reason. The method throws in every case; only the text differs.
        String reason = encrypted_report.isFile()
              ? "the decryption key of encrypted SystemInfo reports is not part of this build"
              : "the file does not exist";
        // No contexts are attached; the message is the only argument of the event.
        throw new XBelvidor(new SoftwareFailureDescription(null,
              new Object[] { "Cannot decrypt '" + encrypted_report.getPath() + "': " + reason + "." }, null));
    }
}
