/*
 * Marks failures in mapping amounts, as a narrower kind of XAPMMappingException.
 */
package belvidor.realtime.irp.nid.apmnid;

public class XAPMAmountMappingException extends XAPMMappingException {

    public XAPMAmountMappingException(String msg, Throwable cause, String interchange) {
        super(msg, cause, interchange);
    }
}
