/*
 * Holds the four string values of one country mapping entry, which the constructor sets and the
 * getters return; no method in the class changes them afterwards or checks their format.
 */
package belvidor.realtime.irp.nid;

/**
 * For NRL country mapping purpose.
 */
public class NRLCountryMapping {
    private String country_alpha_3 = null;
    private String country_numeric = null;
    private String amount = null;
    private String type_of_transaction = null;
    
    /**
     * Stores each argument as given, so a null argument comes back as null from its getter.
     */
    public NRLCountryMapping(String country_alpha_3, String country_numeric, String amount, String type_of_transaction) {
        this.country_alpha_3 = country_alpha_3;
        this.country_numeric = country_numeric;
        this.amount = amount;
        this.type_of_transaction = type_of_transaction;
    }

    public String getCountry_alpha_3() {
        return country_alpha_3;
    }

    public String getCountry_numeric() {
        return country_numeric;
    }

    public String getAmount() {
        return amount;
    }

    public String getType_of_transaction() {
        return type_of_transaction;
    }
}
