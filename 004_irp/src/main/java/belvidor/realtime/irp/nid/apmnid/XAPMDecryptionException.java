/*
 * Marks decryption failures as a kind of XAPMProcessingException, sharing its recorded event.
 */
package belvidor.realtime.irp.nid.apmnid;

public class XAPMDecryptionException extends XAPMProcessingException {

    public XAPMDecryptionException(String msg, Throwable cause, String interchange) {
        super(msg, cause, interchange);
    }
}
