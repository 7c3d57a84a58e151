package belvidor.realtime.visabase12;

/**
 * One row of the fleet product mapping: the switch's product code, the Visa and NACS product
 * codes and whether the product is fuel.
 */
public class VisaFleetProductData
{
	/**
	 * Every field starts empty: a code never set reads back as null, and a product whose fuel flag
	 * is never set counts as not fuel.
	 */
	private String product_code = null;
	private String visa_product_code = null;
	private String nacs_product_code = null;
	private boolean is_fuel = false;

	public String getProductCode()
	{
		return product_code;
	}

	public void setProductCode(String product_code)
	{
		this.product_code = product_code;
	}

	public String getVisaProductCode()
	{
		return visa_product_code;
	}

	public void setVisaProductCode(String visa_product_code)
	{
		this.visa_product_code = visa_product_code;
	}

	public void setNacsProductCode(String nacs_product_code)
	{
		this.nacs_product_code = nacs_product_code;
	}

	public boolean getIsFuel()
	{
		return is_fuel;
	}

	public void setIsFuel(boolean is_fuel)
	{
		this.is_fuel = is_fuel;
	}
}
