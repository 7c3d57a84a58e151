/*
 * Holds one HSM service entry whose name, selected and enabled values are kept as raw strings and
 * passed through replaceProperties when read. When the object is a reference, getName and
 * isSelected answer from the referenced HsmServiceType, which getCheckedReferenceObject checks
 * against this class.
 */
package belvidor.realtime.sdk.installfw.typedefs;

public class HsmServiceType extends ADataType
{
	private String enabled = null;
	private String name = null;
	private String selected = null;
	
	public HsmServiceType()
	{		
	}
	
	public String getName()
	{
		if (isReference())
		{
			return getReferenceObject().getName();
		}
		
		return replaceProperties(name);
	}
	
	public boolean isSelected()
	{
		if (isReference())
		{
			return getReferenceObject().isSelected();
		}
		
		return Boolean.valueOf(replaceProperties(selected)).booleanValue();
	}
	
	/**
	 * Unlike getName and isSelected, this reads only this object's own value, even for a
	 * reference. An unset value yields true; otherwise parseBoolean gives true only for "true" in
	 * any case, so "yes" yields false.
	 */
	public boolean getEnabled()
	{
		// return true by default
		boolean enabled = true;
		
		if (this.enabled != null)
		{
			try
			{
				enabled = Boolean.parseBoolean(replaceProperties(this.enabled));
			}
			catch (Exception e)
			{
				// leave enabled as true
			}
		}
		
		return enabled;
	}
	
	public HsmServiceType getReferenceObject()
	{
		return (HsmServiceType)getCheckedReferenceObject(HsmServiceType.class, "hsmservicetype");
	}
	
	public void setEnabled(String enabled)
	{
		this.enabled = enabled;
	}

	public void setName(String name)
	{
		this.name = name;
	}
	
	public void setName(HsmServiceTypeAttribute name)
	{
		// Stores the chosen string, one of the five values listed by getValues.
		this.name = name.getValue();
	}
	
	public void setSelected(String selected)
	{
		this.selected = selected;
	}
	
	public static class HsmServiceTypeAttribute extends AEnumeratedAttribute
	{
		public static final String INCOGNITO_TSM_310_SERVER = "Incognito TSM310 Service";
		public static final String ATALLA_HSP = "Atalla NSP Load Balancer";
		public static final String INCOGNITO_TSM_310 = "Incognito TSM310 Load Balancer";
		public static final String INCOGNITO_TSM_410 = "Incognito TSM410 Load Balancer";
		public static final String THALES_RG7000 = "Thales payShield HSM Family Load Balancer";
		
		public String[] getValues()
		{
			return new String[] { INCOGNITO_TSM_310_SERVER, ATALLA_HSP, INCOGNITO_TSM_310, INCOGNITO_TSM_410, THALES_RG7000 };
		}
	}
}
