package belvidor.realtime.sdk.card;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A BIN of the card configuration: the card product it belongs to, its supplier and its network programs.
 * <p>
 * A BIN may carry an extension after a '+': <tt>E0</tt> matches only PANs without an expiry date (zero expiry date),
 * <tt>E1</tt> only PANs with one.
 */
class BinCandidate extends ABinCandidate
{
	/**
	 * Everything from this character on is the extension. The digits before it form the BIN that
	 * goes into the tree.
	 */
	private static final char BIN_EXT_DELIMITER = '+';

	private CardProduct card_product;
	private String description;
	private boolean exclude;
	private boolean is_issuer_connected;
	private BinListSupplier bin_list_supplier;
	private boolean support_pinless_tran;
	private boolean bin_ext_present;
	private boolean bin_ext_expiry_date_zero;
	private List<NetworkProgram> network_programs = new ArrayList<NetworkProgram>();

	BinCandidate(String bin, CardProduct card_product, String description, int pan_length, boolean exclude,
		boolean is_issuer_connected, BinListSupplier bin_list_supplier, boolean support_pinless_tran)
		throws XBinIncorrectlyFormatted
	{
		// The parent gets the BIN without its extension, so the tree is built from the digits
		// alone. The split is static because it has to run before the object exists. For example,
		// "45678+E0" gives the BIN "45678" and the extension "E0".
		super(stripExtension(bin), pan_length);
		int delimiter = bin.indexOf(BIN_EXT_DELIMITER);
		if (delimiter >= 0)
		{
			String extension = bin.substring(delimiter + 1);
			// Anything after the '+' other than exactly E0 or E1 rejects the whole BIN.
			if (!extension.equals("E0") && !extension.equals("E1"))
			{
				throw new XBinIncorrectlyFormatted(bin);
			}
			bin_ext_present = true;
			// E1 leaves this false, so the BIN then matches only PANs that have an expiry date.
			bin_ext_expiry_date_zero = extension.equals("E0");
		}
		this.card_product = card_product;
		this.description = description;
		this.exclude = exclude;
		this.is_issuer_connected = is_issuer_connected;
		this.bin_list_supplier = bin_list_supplier;
		this.support_pinless_tran = support_pinless_tran;
	}

	private static String stripExtension(String bin)
	{
		int delimiter = (bin == null) ? -1 : bin.indexOf(BIN_EXT_DELIMITER);
		return (delimiter < 0) ? bin : bin.substring(0, delimiter);
	}

	CardProduct getCardProduct()
	{
		return card_product;
	}

	String getSlipDescription()
	{
		return description;
	}

	boolean isExcluded()
	{
		return exclude;
	}

	boolean isIssuerConnected()
	{
		return is_issuer_connected;
	}

	boolean doesSupportPinlessTran()
	{
		return support_pinless_tran;
	}

	/**
	 * @return the supplier; a candidate without one has the default supplier
	 */
	BinListSupplier getBinListSupplier()
	{
		// Each call builds a new default supplier. That supplier has no linked networks, so
		// addNetworkProgram always refuses a program for a BIN without a supplier.
		return (bin_list_supplier == null) ? new BinListSupplier() : bin_list_supplier;
	}

	/**
	 * @return whether the BIN matches a PAN with or without an expiry date, as its extension says
	 */
	boolean matchesExpiryDate(boolean expiry_date_is_zero)
	{
		return !bin_ext_present || bin_ext_expiry_date_zero == expiry_date_is_zero;
	}

	/**
	 * @param network_program a program of a network the BIN takes part in
	 * @throws XInvalidBinMultipleProgramsPerNetwork if the BIN already has a program of the network
	 * @throws XInvalidBinNetworkNotLinkedToSupplier if the BIN's supplier is not linked to the network
	 */
	void addNetworkProgram(NetworkProgram network_program)
		throws XInvalidBinMultipleProgramsPerNetwork, XInvalidBinNetworkNotLinkedToSupplier
	{
		String network_id = network_program.getNetwork().getId();
		// A BIN holds at most one program per network. This is checked before the supplier link.
		for (NetworkProgram program : network_programs)
		{
			if (program.getNetwork().getId().equals(network_id))
			{
				throw new XInvalidBinMultipleProgramsPerNetwork(getBin(), network_id);
			}
		}
		if (!getBinListSupplier().hasAssociatedNetwork(network_id))
		{
			throw new XInvalidBinNetworkNotLinkedToSupplier(getBin(), network_id, getBinListSupplier().getBinListSupplierName());
		}
		network_programs.add(network_program);
	}

	Collection<NetworkProgram> getNetworkPrograms()
	{
		return network_programs;
	}

	@Override
	public String keyFields(boolean abbrev)
	{
		// With abbrev set the result is like "P/<UNKNOWN>", otherwise like "card product P,
		// supplier <UNKNOWN>".
		return (abbrev ? "" : "card product ") + card_product.getCardProductName() + (abbrev ? "/" : ", supplier ")
			+ getBinListSupplier().getBinListSupplierName();
	}
}
