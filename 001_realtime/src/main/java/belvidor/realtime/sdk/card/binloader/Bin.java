package belvidor.realtime.sdk.card.binloader;

/**
 * One BIN record read from a BIN file by an {@link IBinFileParser}, as it is loaded into the <tt>cp_bins</tt> table.
 */
public class Bin
{
	/**
	 * All fields are set once by the constructor, and a Bin has no setters.
	 */
	private String bin;
	private int pan_length;
	private String card_product;
	private String bin_list_supplier;
	/**
	 * issuer_connected and exclude are written as 1 or 0, both in the working file and in cp_bins.
	 */
	private boolean issuer_connected;
	private boolean exclude;

	/**
	 * Constructor.
	 * 
	 * @param bin the BIN (the leading digits of the PAN)
	 * @param pan_length the length of the PANs in the BIN range
	 * @param card_product the card product the BIN belongs to
	 * @param bin_list_supplier the supplier of the BIN list
	 * @param issuer_connected whether the issuer of the BIN is connected
	 * @param exclude whether the BIN is excluded from routing
	 */
	public Bin(String bin, int pan_length, String card_product, String bin_list_supplier, boolean issuer_connected,
		boolean exclude)
	{
		this.bin = bin;
		this.pan_length = pan_length;
		this.card_product = card_product;
		this.bin_list_supplier = bin_list_supplier;
		this.issuer_connected = issuer_connected;
		this.exclude = exclude;
	}

	public String getBin()
	{
		return bin;
	}

	public int getPanLength()
	{
		return pan_length;
	}

	public String getCardProduct()
	{
		return card_product;
	}

	public String getBinListSupplier()
	{
		return bin_list_supplier;
	}

	public boolean isIssuerConnected()
	{
		return issuer_connected;
	}

	public boolean isExcluded()
	{
		return exclude;
	}
}
