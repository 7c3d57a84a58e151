/*
 * Plain holder for one currency's name, alpha code, numeric code kept as a String, and number of
 * decimals, filled either through the constructors or, as CurrencyHelper does, through the
 * setters.
 */
package belvidor.realtime.irp.util;

public class CurrencyInfo
{
    private String name;
    private String alpha_code;
    private String currency_code;
    /**
     * Stays 0 when the object is built with the no-argument or three-argument constructor and
     * setNumberOfDecimals is never called.
     */
    private int nr_decimals = 0;

    public CurrencyInfo()
    {
    }

    public CurrencyInfo(String name, String alpha_code, String currency_code)
    {
        this.name = name;
        this.alpha_code = alpha_code;
        this.currency_code = currency_code;
    }

    public CurrencyInfo(String name, String alpha_code, String currency_code, int nr_decimals)
    {
        this.name = name;
        this.alpha_code = alpha_code;
        this.currency_code = currency_code;
        this.nr_decimals = nr_decimals;
    }

    public int getNumberOfDecimals()
    {
        return(nr_decimals);
    }

    public void setNumberOfDecimals(int nr_decimals)
    {
        this.nr_decimals = nr_decimals;
    }

    public String getName()
    {
        return(name);
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getAlphaCode()
    {
        return(alpha_code);
    }

    public void setAlphaCode(String alpha_code)
    {
        this.alpha_code = alpha_code;
    }

    public String getCurrencyCode()
    {
        return(currency_code);
    }

    public void setCurrencyCode(String currency_code)
    {
        this.currency_code = currency_code;
    }
}
