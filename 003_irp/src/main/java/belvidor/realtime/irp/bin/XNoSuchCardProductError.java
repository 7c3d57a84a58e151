package belvidor.realtime.irp.bin;

/**
 *This class can be thrown if a card product does not exist in the
 *Belvidor database.
 */
public class XNoSuchCardProductError extends XUserParametersError {
	
	/**
	 * The message refers to the account funding map file, so this is meant for products named
	 * there rather than the -p option.
	 */
	public XNoSuchCardProductError(String cardProduct) {
		super("The '" + cardProduct + "' card product, specified in the bin loader account funding map file, " +
				"does not exist in the Belvidor database");
	}
}
