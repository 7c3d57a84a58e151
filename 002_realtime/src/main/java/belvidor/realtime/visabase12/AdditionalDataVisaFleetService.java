/*
 * Holds one driver or vehicle ID and converts it to and from a '$'-prefixed string.
 */
package belvidor.realtime.visabase12;

import java.util.StringTokenizer;

/**
 * Visa fleet service data, held as a '$'-prefixed driver or vehicle ID.
 */
public class AdditionalDataVisaFleetService {


    public void fromMsg(String data) {
        // Delimiters are dropped, so leading '$' are skipped and only the first run of other
        // characters is kept; input made only of '$' makes nextToken throw.
        StringTokenizer tokens = new StringTokenizer(data, FIELD_IDENTIFIER_VALUE);
        this.driver_or_vehicle_id = tokens.nextToken();
    }

    public String toMsg() {
        StringBuffer msg = new StringBuffer();

        // Writes '$$' then the ID, so "ABC" becomes "$$ABC", which fromMsg reads back as "ABC".
        msg.append(FIELD_IDENTIFIER_VALUE);

        msg.append(FIELD_IDENTIFIER_VALUE);
        if (driver_or_vehicle_id != null)
            msg.append(driver_or_vehicle_id);
        return msg.toString();
    }

    public String getDriverOrVehicleID() {
        return this.driver_or_vehicle_id;
    }

    public void setDriverOrVehicleID(String new_driver_or_vehicle_id) {
        this.driver_or_vehicle_id = new_driver_or_vehicle_id;
    }

    private String driver_or_vehicle_id = null;

    public static String FIELD_IDENTIFIER_VALUE = "$";
}
