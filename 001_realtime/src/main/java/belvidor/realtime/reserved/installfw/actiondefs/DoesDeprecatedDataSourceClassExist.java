/*
 * Install-framework condition that is true when the data source class named by the dataSourceClass
 * setting exists. evaluate rejects a missing name, then asks the project's DataSourceHelper,
 * passing the property-expanded name and null for the two remaining arguments.
 */
package belvidor.realtime.reserved.installfw.actiondefs;

import belvidor.realtime.sdk.installfw.actiondefs.conditions.ACondition;
import belvidor.realtime.sdk.installfw.actiondefs.conditions.ICondition;
import belvidor.realtime.sdk.installfw.core.InstallException;
import belvidor.realtime.sdk.installfw.helpers.DataSourceHelper;

/**
 * Condition that checks whether a deprecated data source class exists.
 */
public class DoesDeprecatedDataSourceClassExist extends ACondition implements ICondition 
{

	@Override
	public boolean evaluate() throws InstallException 
	{
		if(getDataSourceClass() == null)
		{
			throw new InstallException(this, "Data source class name not specified.", 0);
		}
		
		return evaluateDataSourceClassExists();
	}
	
	/** @return the dataSourceClassName */
	public String getDataSourceClass()
	{
		return replaceProperties(dataSourceClassName);
	}
	
	/** @param dataSourceClassName the dataSourceClassName to set */
	public void setDataSourceClass(String dataSourceClassName)
	{
		this.dataSourceClassName = dataSourceClassName;
	}
	
	protected boolean evaluateDataSourceClassExists()
	{
		// Any failure from the helper, including one from getInstance, is rewrapped as
		// InstallException code 1, distinct from code 0 for a missing name.
		try
		{
			return DataSourceHelper.getInstance(getProject()).doesDataSourceClassExist(getDataSourceClass(), null, null);
		}
		catch (Exception e)
		{
			String error_msg = String.format("Error occurred while checking whether a datasource type '%s' exists.", dataSourceClassName);
			throw new InstallException(this, error_msg, 1, e);
		}
	}
	
	private String dataSourceClassName = null;

}
