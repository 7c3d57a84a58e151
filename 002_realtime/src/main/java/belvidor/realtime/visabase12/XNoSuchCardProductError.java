/*
 * User-parameter error naming a card product from the account funding map file that the database
 * does not hold.
 */
package belvidor.realtime.visabase12;

public class XNoSuchCardProductError extends XUserParametersError
{
    public XNoSuchCardProductError(String cardProduct)
    {
        super("The '"+ cardProduct + "' card product, specified in the VisaBase12Binloader account "+
                "funding map file, does not exist in the Belvidor database");
    }
}
