package belvidor.realtime.irp.ipc;

import java.util.Properties;

import belvidor.realtime.sdk.ipc.EndpointFilterHeaderStreamBelvidor;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.node.NodeSapConfiguration;
import belvidor.realtime.sdk.node.TcpRawSapFactory;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * Adds the Belvidor header filter and the TPDU filter on top of the raw TCP Sap.
 */
public class TPDUSapFactory extends TcpRawSapFactory 
{
	@Override
	public Sap createClientSap(NodeSapConfiguration sap_config, Queue q, Object user_ref) throws Exception
	{
		// Setup data is checked before the Sap is built, so a bad configuration fails without
		// creating a Sap.
		Properties properties = loadFilterProperties(sap_config);

		Sap sap = super.createClientSap(sap_config, q, user_ref);
		sap.setFilterProperties(properties);

		// The two filters are inserted in this order, and the server path uses the same order.
		sap.insertApplicationLevelFilter(EndpointFilterHeaderStreamBelvidor.class);
		sap.insertApplicationLevelFilter(TPDUEndpointFilter.class);

		return sap;
	}

	//--------------------------------------------------------------------------
	@Override
	public Sap createServerSap(NodeSapConfiguration sap_config, Queue q, Object user_ref) throws Exception
	{
		// Same validation and filter order as the client path.
		Properties properties = loadFilterProperties(sap_config);

		Sap sap = super.createServerSap(sap_config, q, user_ref);
		sap.setFilterProperties(properties);

		sap.insertApplicationLevelFilter(EndpointFilterHeaderStreamBelvidor.class);
		sap.insertApplicationLevelFilter(TPDUEndpointFilter.class);

		return sap;
	}

	//--------------------------------------------------------------------------
	/**
	 * Loads filter properties as passed by the user configuration.
	 * <p>
	 * The setup data must be a comma delimited list of exactly three values;
	 * the second value is stored as the TPDU address and the third as the
	 * TPDU port.
	 * 
	 * @param sap_config the SAP configuration holding the setup data.
	 * @return the filter properties holding the TPDU address and port, to be set on the Sap.
	 */
	private Properties loadFilterProperties(NodeSapConfiguration sap_config)
	{
	    String setup_data = sap_config.getSetupData();
	    
	    // Setup data without a comma fails here, before it is split.
	    if (setup_data == null || setup_data.indexOf(",") == -1)
		{
			throw new XSoftwareFailure("Interchange SAP Configuration error!");
	    }

		String values[] = Pack.split(setup_data, ',');

	    // Exactly three entries are required: index 1 becomes the TPDU address and index 2 becomes
	    // the TPDU port. Index 0 is not used here.
	    if (values != null && values.length == 3)
	    {	
			// Get the properties because it could also contain
			// other ALF filter properties. 
			
			Properties properties = sap_config.getFilterProperties();
	    	
			// A fresh Properties object created here is not attached to sap_config, so the
			// callers set the returned object on the Sap.
			if (properties == null)
			{
				properties = new Properties();
			}
	
			properties.setProperty(TPDUEndpointFilter.TPDU_ADDRESS, values[1]);
			properties.setProperty(TPDUEndpointFilter.TPDU_PORT, values[2]);
			return properties;
	    }
	    else
	    {
	    	// This message states two values, but the check above requires exactly three.
	    	throw new XSoftwareFailure("Incorrect number of SAP setup data "
					+ "parameters Setup data must be in the following format: "
					+ "<IP_ADDRESS>,<PORT>");
	    }
	}
}
