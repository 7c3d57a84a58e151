package belvidor.realtime.visabase12;

import java.util.StringTokenizer;

/**
 * MasterCard fleet card data, held as '$'-separated tokens:
 * the bank ID or driver number, followed by the vehicle number.
 */
public class AdditionalDataMasterCardFleetCard {

    /**
     * Up to two leading '$' are skipped; after that an empty value between '$' is read as an empty
     * string. A bank ID or driver number without a following '$' makes nextToken throw
     * NoSuchElementException.
     */
    public void fromMsg(String data) {
        StringTokenizer tokens = new StringTokenizer(data, FIELD_IDENTIFIER_VALUE, true);
        String token = tokens.nextToken();
        for (int i = 0; i < 2 && FIELD_IDENTIFIER_VALUE.indexOf(token) >= 0; i++)
            token = tokens.nextToken();
        this.bankid_or_drivernumber = "";
        if (FIELD_IDENTIFIER_VALUE.indexOf(token) < 0) {
            this.bankid_or_drivernumber = token;
            tokens.nextToken();
        }
        token = tokens.hasMoreTokens() ? tokens.nextToken() : "";
        this.vehicle_number = FIELD_IDENTIFIER_VALUE.indexOf(token) < 0 ? token : "";
    }

    /**
     * Writes "$$" + bank id or driver number + "$" + vehicle number; a null value is left out but
     * its '$' is still written.
     */
    public String toMsg() {
        StringBuffer msg = new StringBuffer();

        // The two leading '$' come before the first value, and fromMsg drops them again when
        // parsing.
        msg.append(FIELD_IDENTIFIER_VALUE);

        msg.append(FIELD_IDENTIFIER_VALUE);
        if (bankid_or_drivernumber != null)
        msg.append(this.bankid_or_drivernumber);

        msg.append(FIELD_IDENTIFIER_VALUE);
        if (this.vehicle_number != null)
            msg.append(this.vehicle_number);

        return msg.toString();
    }

    public String getBankIDOrDriverNumber() {
        return this.bankid_or_drivernumber;
    }

    public void setBankIDOrDriverNumber(String new_bankid_or_drivernumber) {
        this.bankid_or_drivernumber = new_bankid_or_drivernumber;
    }

    public String getVehicleNumber() {
        return this.vehicle_number;
    }

    public void setVehicleNumber(String new_vehicle_number) {
        this.vehicle_number = new_vehicle_number;
    }


    private String bankid_or_drivernumber = null;
    private String vehicle_number = null;

    /**
     * Public and not final, so a change here alters both parsing and building for every instance.
     */
    public static String FIELD_IDENTIFIER_VALUE = "$";
}
