package belvidor.realtime.irp.ipc;

import belvidor.realtime.irp.util.TpduUtils;
import belvidor.realtime.sdk.ipc.EndpointFilter;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Adds a TPDU built from the configured address and port to outgoing data and removes it from
 * incoming data.
 */
public class TPDUEndpointFilter extends EndpointFilter {
	private int    tpdu_port;
	private String tpdu_address;

	public static final String TPDU_PORT    = "tpdu_port";
	public static final String TPDU_ADDRESS = "tpdu_address";

	//--------------------------------------------------------------------------
	/**
	 * Initializes the filter and loads the TPDU address and port from the
	 * filter properties.
	 */
	@Override
	public void init(Object mutex, Sap sap) 
	{
		// The mutex from init is the one send locks on, so it must be set before anything is sent.
		super.init(mutex, sap);

		// Throws if the address is empty or the port is not numeric, so init fails instead of
		// sending with bad values.
		loadFilterProperties();
	}
	
	//--------------------------------------------------------------------------
	/**
	 * Packs the given {@code data} in a POS TPDU and sends it. 
	 * <p>
     * {@inheritDoc}
	 */
	public void send(byte[] data)
	{
		// call synchronized to make sure we have the correct port and address
		// at time of sending
		//
		synchronized(mutex)
		{			
            // Address and port are read inside the lock so one send never mixes values from two
            // property loads.
            send_filter.send(TpduUtils.packTpdu(
            		tpdu_address, tpdu_port, TpduUtils.ETpduOperationIndicator.POS_MESSAGE, data));
		}
	}

	//--------------------------------------------------------------------------
    /**
     * Strip the TPDU from the beginning of the {@code data} message received and pass it on.
     * <p>
     * {@inheritDoc}
     */	
	@Override
	public void dataEvent(byte[] data) 
	{
		// The TPDU is removed before the data is passed to the next filter, so the layers above
		// never see it.
		super.dataEvent(TpduUtils.trimTpdu(data));
	}
	
	//--------------------------------------------------------------------------
    /**
     * Loads the properties (filter properties, see user manual) as specified in 
     * the integration driver configuration.
     * <p>
     * When the property is missing an exception will be thrown. 
     * All required properties should be validated in 
     * {@link TPDUSapFactory#createClientSap(NodeSapConfiguration, Queue, Object)}.
     * <p>
     * @see #TPDU_ADDRESS
     * @see #TPDU_PORT
     */
    private void loadFilterProperties()
    {
		tpdu_address = getFilterProperty(TPDU_ADDRESS);
		
		// A null address gets past the equals check because "".equals(null) is false, and the null
		// test then rejects it.
		if ("".equals(tpdu_address) || (tpdu_address == null)) 
		{
			throw new XSoftwareFailure("SAP configuration invalid. The TPDU address may not be empty.");
		}

		//----------------------------------------------------------------------
		String tpdu_port_str = getFilterProperty(TPDU_PORT);
		
		try
		{
			// A missing port property gives null, which parseInt rejects with
			// NumberFormatException, so it is reported as not numeric.
			tpdu_port = Integer.parseInt(tpdu_port_str);		    
		}
		catch (NumberFormatException nfe)
		{
			// The String does not contain a parsable integer.
		    throw new XSoftwareFailure("SAP configuration invalid. The provided TPDU port(" + 
			        tpdu_port_str + ") is not numeric.");
		}
	}
}
