package belvidor.realtime.irp.card;

import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
*  BinCandidate represents a single record in the bin table.
*
*/
public class BinCandidate
{
	
	private String bin = null;
	private String description = null;
	private byte pan_length;
	private boolean exclude = false;
	private boolean is_issuer_connected = false;
	private BinListSupplier bin_list_supplier = null;

	/**
	*	Bin Extensions.
	*/
	private boolean bin_ext_present = false;
	private boolean bin_ext_expiry_date_zero = false;
	
	private int length = 0;
	/**
	 * Shared by all candidates. BinNode.insert raises it when a longer bin is stored, and nothing
	 * shown here lowers it. It starts at 1.
	 */
	private static int max_bin_length = 1;
	private char[] bin_as_char_array = new char[13];

	// Bin Extensions Delimeter.
	private static final char BIN_EXT_DELIMETER = '+';
	

	/**
	*  Constructor.
	*/
	BinCandidate(	String bin, 
					String description, 
					byte pan_length, 
					boolean exclude, 
					boolean is_issuer_connected,
					BinListSupplier bin_list_supplier	)
	{
	
		// Only the first '+' splits the string, so "123456+E1" gives bin "123456" and extension
		// "E1"; without a '+' the whole string is the bin.
		int nb = bin.indexOf(BIN_EXT_DELIMETER);

		if(nb == -1)
		{
			// The supplied "bin" had no extension so just set the full string
			// to the bin string.
			this.bin = bin;
			this.bin_ext_present = false;
		}
		else
		{
			/*
			 * A BIN extension is a plus ("+") delimiter after the bin followed by either
			 * E0 for cards with an expiry date of zero or E1 for cards with a non-zero
			 * expiry date, i.e.
			 * 
			 * 123456+E1   (non-zero expiry date)
			 * 123456+E0   (expiry date of zero)
			 */
			
			if(this.pan_length != 0)
			{
				throw new XSoftwareFailure("Pan length & Bin extensions may both be used simultaneously");
			}

			// Set "this" for the sans Bin ext. part.
			this.bin = bin.substring(0,nb);

			this.bin_ext_present = true;
			
			// Get the ext. chars.
			String bin_extension = bin.substring(nb + 1);

			// Confirm ext. against possible values.
			if(bin_extension.equals("E0"))
			{
				this.bin_ext_expiry_date_zero = true;
			}
			else
			if(bin_extension.equals("E1"))
			{
				this.bin_ext_expiry_date_zero = false;
			}
			else
			{
				// Any other suffix, including nothing after the '+', is rejected, so the candidate
				// is never built.
				throw new XSoftwareFailure("Invalid Bin extension specified!");
			}

		} // End has Bin ext.
		

		this.description = description;
		this.pan_length = pan_length;
		this.exclude = exclude;
		this.is_issuer_connected = is_issuer_connected;
		this.bin_list_supplier = bin_list_supplier;
		// The array is resized to fit the bin exactly. BinNode.insert reads it one digit per tree
		// level through getCharAt.
		this.bin_as_char_array = new char[this.bin.length()];
		this.bin.getChars(0, this.bin.length(), this.bin_as_char_array, 0);
		this.length = this.bin.length();
	}

	public String getBin()
	{
		return bin;
	}
	
	int getBinLength()
	{
		return bin.length();
	}

	String getSlipDescription()
	{
		return description;
	}

	char getCharAt(int position)
	{
		return bin_as_char_array[position];
	}

	int getPanLength()
	{
		return pan_length;
	}

	boolean isExcluded()
	{
		return exclude;
	}

	boolean isManuallyConfigured()
	{
		// True when the supplier's name equals the default name "<UNKNOWN>".
		return bin_list_supplier.equals(BinListSupplier.DEFAULT_BIN_LIST_SUPPLIER) ? true : false;
	}
	
	/**
	*	Returns whether the card represented by this bin candidate is configured to 
	*	be issuer connected or not.
	*/
	boolean isIssuerConnected()
	{
		return is_issuer_connected;
	}
	
	/**
	*	Returns whether the bin has an extension.
	*/
	boolean binHasExt()
	{
		return this.bin_ext_present;
	}
	
	/**
	*	Returns whether the bin extension is the zero expiry date one (E0). 
	*/
	boolean hasBinExtOfZero()
	{
		return this.bin_ext_expiry_date_zero;
	}
	
	public BinListSupplier getBinListSupplier()
	{
		if(bin_list_supplier == null)
		{
			// A candidate without a supplier reports a new default supplier. getKey and matching
			// therefore group such bins under "<UNKNOWN>".
			return new BinListSupplier();
		}
		else
		{
			return bin_list_supplier;
		}
	}

	static int getMaxBinLength()
	{
			return max_bin_length;
	}

	static void setMaxBinLength(int new_max)
	{
			max_bin_length = new_max;
	}

	static String getKey(BinCandidate bin_candidate)
	{
		BinListSupplier bin_list_supplier = bin_candidate.getBinListSupplier();

		if(bin_list_supplier == null)
		{
			return BinListSupplier.DEFAULT_BIN_LIST_SUPPLIER;
		}
		else
		{
			return bin_list_supplier.getBinListSupplierName();
		}
	}

	@Override
	public String toString()
	{
		String bls_name = null;
		
		if(bin_list_supplier == null)
		{
			bls_name = BinListSupplier.DEFAULT_BIN_LIST_SUPPLIER;
		}
		else
		{
			bls_name = bin_list_supplier.getBinListSupplierName();
		}

		// Example output: "123456 : <UNKNOWN> , 16" followed by a tab. A pan length of 0 prints as
		// 0.
		return bin + " : " + bls_name + " , " + pan_length + "\t";
	}
}
