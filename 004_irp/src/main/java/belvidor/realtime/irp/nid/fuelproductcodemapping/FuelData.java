/*
 * Holds one replacement for an incoming fuel product code: the product code and service type to
 * put on a matching line item. Both values start null until the constructor or the setters fill
 * them.
 */
package belvidor.realtime.irp.nid.fuelproductcodemapping;

public class FuelData 
{
	private String product_code = null;
	private String service_type = null;
	
	public FuelData()
	{

	}

	public FuelData (String product_code, String service_type)
	{
		this.product_code = product_code;
		this.service_type = service_type;
	}
	
	public String getProductCode()
	{
		return (this.product_code);
	}
	
	public void setProductCode(String product_code)
	{
		this.product_code = product_code;
	}
	
	public String getServiceType()
	{
		return (this.service_type);
	}
	
	public void setServiceType(String service_type)
	{
		this.service_type = service_type;
	}

}
