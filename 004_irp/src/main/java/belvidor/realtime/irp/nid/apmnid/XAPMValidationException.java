/*
 * Marks validation failures as a kind of XAPMProcessingException with the same recorded event.
 */
package belvidor.realtime.irp.nid.apmnid;

public class XAPMValidationException extends XAPMProcessingException {

    public XAPMValidationException(String msg, Throwable cause, String interchange) {
        super(msg, cause, interchange);
    }
}
