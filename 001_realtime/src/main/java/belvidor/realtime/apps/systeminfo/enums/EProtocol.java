/*
 * Defines the communication protocol types, each tied to a fixed numeric code and a display label.
 * valueOf(int) turns a code back into its constant and returns null for any code with no constant.
 * The codes are not the enum ordinals and leave gaps: 3, 4 and 29 to 99 have no constant.
 */
package belvidor.realtime.apps.systeminfo.enums;

public enum EProtocol
{

    /**
     * Each code is set explicitly here, so reordering the constants changes ordinal() but leaves
     * intValue() and valueOf(int) unchanged.
     */
    TCP( 0, "TCP/IP" ) ,
    X25( 1, "X.25" )  ,
    LU62( 2, "LU62" )  ,
    MODEM( 5, "Modem" ) ,
    UDP( 6, "UDP" )  ,
    NETBIOS( 7, "Netbios" )  ,
    DIAL_ATM( 8, "Dial ATM/Visa 2")  ,
    DIAL_MDC( 9, "Dial MDC" ) ,
    APACS30_HOST_OVER_TCP( 10, "Apacs30 Host Over TCP" )  ,
    INETCO_TCP( 11, "INETCO_TCP" )  ,
    VISANET_TCP( 12, "VisaNet TCP" )  ,
    ETHERPAD_TCP( 13, "Etherpad TCP" ) ,
    APACS30_TERM_OVER_X25( 14, "Apacs30 Term Over X.25" ) ,
    RAW_TCP( 15, "Raw TCP" ) ,
    TELNET_TCP_NBS( 16, "Telnet TCP NBS" ) ,
    ISO8583_93_OVER_TCP( 17, "ISO8583-93 Over TCP" ) ,
    BELVIDOR_2_TCP( 18, "Belvidor 2 TCP" ) ,
    DIALUP_TCP( 19, "Dial Up TCP" )  ,
    TNS_TCP( 20, "TNS TCP" ) ,
    DIALUP_X25( 21, "Dial Up X.25" ) ,
    REX_TCP( 22, "REX TCP" ) ,
    GE_TCP( 23, "GE TCP" )  ,
    VISA2_INETCO_TCP( 24, "Visa2 INETCO TCP" ) ,
    RS232_SERIAL( 25, "RS232 Serial" ) ,
    BELVIDOR_ECHO_TCP( 26, "Belvidor ECHO TCP" ) ,
    HTTP( 27, "HTTP" ) ,
    HTTP_BELVIDOR( 28, "HTTP Belvidor" ) ,
    GENERIC( 100, "Generic" ) ,
    ;

    /**
     * num_state holds the numeric code and string_state the display label. Both are set only by
     * the constructor.
     */
    private int    num_state;
    private String string_state;

    private EProtocol(int num_state, String string_state)
    {
        this.num_state = num_state;
        this.string_state = string_state;
    }

    /**
     * Returns the label, not the constant name. For example, TCP prints as "TCP/IP", and the
     * generated valueOf(String) would reject that text because it expects "TCP".
     */
    public String toString()
    {
        return this.string_state;
    }

    /**
     * Returns the code that valueOf(int) accepts, so valueOf(x.intValue()) gives back x for every
     * constant listed.
     */
    public int intValue()
    {
        return this.num_state;
    }

    /**
     * Overloads the generated valueOf(String). Codes with no case fall through, so the result
     * stays null; for example, valueOf(3) and valueOf(29) return null, and callers must check for
     * it. A new constant also needs its own case here, or its code will map to null.
     */
    public static EProtocol valueOf(int num_value)
    {
        EProtocol enum_type = null;

        switch (num_value)
        {
            case 0:

                enum_type = TCP;
                break;
            case 1:

                enum_type = X25;
                break;
            case 2:

                enum_type = LU62;
                break;
            case 5:

                enum_type = MODEM;
                break;
            case 6:

                enum_type = UDP;
                break;
            case 7:

                enum_type = NETBIOS;
                break;
            case 8:

                enum_type = DIAL_ATM;
                break;
            case 9:

                enum_type = DIAL_MDC;
                break;
            case 10:

                enum_type = APACS30_HOST_OVER_TCP;
                break;
            case 11:

                enum_type = INETCO_TCP;
                break;
            case 12:

                enum_type = VISANET_TCP;
                break;
            case 13:

                enum_type = ETHERPAD_TCP;
                break;
            case 14:

                enum_type = APACS30_TERM_OVER_X25;
                break;
            case 15:

                enum_type = RAW_TCP;
                break;
            case 16:

                enum_type = TELNET_TCP_NBS;
                break;
            case 17:

                enum_type = ISO8583_93_OVER_TCP;
                break;
            case 18:

                enum_type = BELVIDOR_2_TCP;
                break;
            case 19:

                enum_type = DIALUP_TCP;
                break;
            case 20:

                enum_type = TNS_TCP;
                break;
            case 21:

                enum_type = DIALUP_X25;
                break;
            case 22:

                enum_type = REX_TCP;
                break;
            case 23:

                enum_type = GE_TCP;
                break;
            case 24:

                enum_type = VISA2_INETCO_TCP;
                break;
            case 25:

                enum_type = RS232_SERIAL;
                break;
            case 26:

                enum_type = BELVIDOR_ECHO_TCP;
                break;
            case 27:

                enum_type = HTTP;
                break;
            case 28:

                enum_type = HTTP_BELVIDOR;
                break;
            // 100 is the only code above 28.
            case 100:

                enum_type = GENERIC;
                break;
        }

        return enum_type;
    }
}
