/*
 * Defines the extended response code string for an alternative payment method decryption failure.
 */
package belvidor.realtime.irp.nid.apmnid;

public class APMExtendedResponseCode
{
    //Decryption
    public static final String  _9220_APM_DECRYPTION_FAILURE              = "9220";
}
