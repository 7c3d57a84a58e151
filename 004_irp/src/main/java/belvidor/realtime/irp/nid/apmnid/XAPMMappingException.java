/*
 * Marks mapping failures; XAPMAmountMappingException narrows it further, and it inherits event
 * recording from XAPMProcessingException.
 */
package belvidor.realtime.irp.nid.apmnid;

public class XAPMMappingException extends XAPMProcessingException {

    public XAPMMappingException(String msg, Throwable cause, String interchange) {
        super(msg, cause, interchange);
    }
}
