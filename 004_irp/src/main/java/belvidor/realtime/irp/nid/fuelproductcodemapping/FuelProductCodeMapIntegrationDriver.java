/*
 * Rewrites the fleet card line items in messages that pass through a node, replacing product
 * codes, service types and units of measure with values loaded from database procedures. init
 * decides whether the driver runs on a source or a sink node, which picks either the source
 * procedures or the sink procedures filtered by host type, and then fills two lookup tables;
 * processResyncCommand reloads them. Messages from the remote side and from the transaction
 * manager on a sink node both go through performMappings, which parses the fleet card XML, edits
 * each line item in place and writes the XML back. The sink path first copies the SupplementaryId
 * attribute out of the XML into its own structured data entry when that entry is absent.
 */
package belvidor.realtime.irp.nid.fuelproductcodemapping;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Hashtable;
import java.util.Iterator;

import belvidor.realtime.irp.eventrecorder.events.FailedStartup;
import belvidor.realtime.irp.eventrecorder.events.MappingsLoaded;
import belvidor.realtime.irp.eventrecorder.events.SuccessfulStartup;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.node.AIntegrationDriver;
import belvidor.realtime.sdk.node.AIntegrationDriverEnvironment;
import belvidor.realtime.sdk.node.Action;
import belvidor.realtime.sdk.util.convert.Format;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.xml.fleetcarddata.FleetCardData;
import belvidor.realtime.sdk.xml.fleetcarddata.LineItem;

public class FuelProductCodeMapIntegrationDriver extends AIntegrationDriver
{

	/**
	 * Keyed by the incoming product code from column 1 of the mapping procedure; each value holds
	 * the replacement product code and service type. A new table replaces this one on every load.
	 */
	Hashtable <String, FuelData> ht_product_code_mapping;
	/**
	 * Maps an incoming unit of measure to its replacement; like the product table, it is rebuilt
	 * on every load.
	 */
	Hashtable <String, String> ht_unit_of_measure_mapping;
	/**
	 * Selects the source or the sink stored procedures in both load methods, so it must be set
	 * before they run.
	 */
	boolean isSourceNodeIntDrv = true;
	String node_name = "";
	/**
	 * First user parameter on a sink node, passed to both sink procedures. It stays empty on a
	 * source node.
	 */
	String host_type = "";

	@Override
	public void init(AIntegrationDriverEnvironment node_application, String integration_driver_parameters, String custom_class_parameters) throws java.lang.Exception
	{
		try
		{
			// A source node name means source mode, which needs no user parameters; otherwise the
			// driver runs in sink mode.
			if(node_application.getSourceNodeName() != null)
			{
				isSourceNodeIntDrv = true;
				node_name = node_application.getSourceNodeName();
			}
			else
			{
				if(integration_driver_parameters==null)
				{
					EventRecorder.recordEvent(new FailedStartup(new String[] {"No user parameters provided."}));
				}
				// Only the first split parameter is used, as the host type for the sink
				// procedures.
				String[] parms = Pack.splitParams(integration_driver_parameters);
				host_type = parms[0];
                isSourceNodeIntDrv = false;
                node_name = node_application.getSinkNodeName();
			}
            // Runs after the mode fields are set, because both loads choose their procedure from
            // isSourceNodeIntDrv and host_type.
            loadProductCodeMapping();
            loadUnitOfMeasureMapping();
            EventRecorder.recordEvent(new SuccessfulStartup());
		}
		catch (java.lang.Exception e)
		{
            // Any failure during startup is recorded with its stack trace and then rethrown, so
            // the node still sees the init failure.
            EventRecorder.recordEvent(new FailedStartup(new String[] {Format.toStackBackTrace(e)}));
            throw e;
		}
	}

	@Override
	public void processResyncCommand(AIntegrationDriverEnvironment node_application, java.lang.String integration_driver_parameters, java.lang.String custom_class_parameters) throws java.lang.Exception
	{
		loadProductCodeMapping();
		loadUnitOfMeasureMapping();
	}

	@Override
	public Action processMsgFromRemote(AIntegrationDriverEnvironment node_application, Iso8583Post msg) throws java.lang.Exception
	{
		StructuredData structured_data;
		// The structured data is only read when private field 22 is set, and it is only rewritten
		// when it holds a fleet card entry.
		if(msg.isPrivFieldSet(22))
		{
			structured_data = msg.getStructuredData();
			if(structured_data.get(StructuredDataTags.FLEETCARDDATA)!=null)
			{
				structured_data = performMappings(structured_data);
				msg.putStructuredData(structured_data);
			}
		}

		// The rewritten message goes in the first slot of the Action, whereas the sink-node path
		// below uses the second slot.
		return new Action(msg, null, null, null);
	}

	@Override
	public Action processMessageFromTranmgrSinkNode(AIntegrationDriverEnvironment ic, Iso8583Post msg) throws java.lang.Exception
	{
		String supplementary_id = null;
		StructuredData structured_data;
		StructuredData sd=null;
		sd = msg.getStructuredData();
		if(sd != null)
		{
			supplementary_id = sd.get(StructuredDataTags.FLEETCARDDATA_SUPPLEMENTARY_ID);
		}
		// Copies the supplementary id out of the fleet card XML only when the structured data does
		// not already carry it as a separate entry. The nested unbraced if runs only for non-null,
		// non-empty XML.
		if(supplementary_id==null && sd!=null)
		{
			String fleetcard_xml = sd.get(StructuredDataTags.FLEETCARDDATA);
			if(fleetcard_xml!=null && !"".equals(fleetcard_xml))
			if (fleetcard_xml.indexOf("SupplementaryId=\"")!=-1)
			{
				// Takes the text after the opening quote up to the next quote. For example, XML
				// containing SupplementaryId="A17" yields "A17".
				int start =  fleetcard_xml.indexOf("SupplementaryId=\"")+"SupplementaryId=\"".length();
				fleetcard_xml=fleetcard_xml.substring(start);
				int end = fleetcard_xml.indexOf("\"");
				supplementary_id = fleetcard_xml.substring(0,end);
				
				// Stores the id under its own tag and puts the structured data back on the
				// message, so later readers need not parse the XML.
				sd.put(StructuredDataTags.FLEETCARDDATA_SUPPLEMENTARY_ID, supplementary_id);
				msg.putStructuredData(sd);
			}
		}
		
		// Fetches the structured data again, which picks up the supplementary id just stored,
		// before applying the same mappings as the remote path.
		if(msg.isPrivFieldSet(22))
		{
			structured_data = msg.getStructuredData();
			if(structured_data.get(StructuredDataTags.FLEETCARDDATA)!=null)
			{
				structured_data = performMappings(structured_data);
				msg.putStructuredData(structured_data);
			}
		}

		return new Action(null, msg, null, null);
	}

	private void loadProductCodeMapping() throws java.lang.Exception
	{
		FuelData fuel_data;
		// The table is reassigned before querying, so rows from an earlier load do not survive a
		// reload.
		ht_product_code_mapping = new Hashtable <String, FuelData> ();
		Connection conn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
        String statement = "";

		try
		{
			conn = JdbcManager.getDefaultConnection();
			if (isSourceNodeIntDrv)
			{
				statement = "{call fuelproductcodemap_get_source_mapping}";
				stmt = conn.prepareCall(statement);
			}
			else
			{
				statement = "{call fuelproductcodemap_get_sink_mapping (?) }";
				stmt = conn.prepareCall(statement);
				stmt.setString(1, host_type);
			}
			rs = stmt.executeQuery();
			// A later row with the same column-1 code overwrites the earlier one, because put
			// replaces the value for an existing key.
			while(rs.next())
			{
				fuel_data = new FuelData();
				fuel_data.setProductCode(rs.getString(2));
				fuel_data.setServiceType(rs.getString(3));
				ht_product_code_mapping.put(rs.getString(1), fuel_data);
			}
            // Records the node name once per successful product-code load. The unit-of-measure
            // load records no event.
            EventRecorder.recordEvent(new MappingsLoaded(new String[] {node_name}));
			JdbcManager.commit(conn, stmt, rs);
		}
		finally
		{
			// Runs on success and on failure, so the connection, statement and result set are
			// released even when the query throws.
			JdbcManager.cleanup(conn, stmt, rs);
		}
	}

	private void loadUnitOfMeasureMapping() throws java.lang.Exception
	{
		ht_unit_of_measure_mapping = new Hashtable <String, String> ();
		Connection conn = null;
		CallableStatement stmt = null;
		ResultSet rs = null;
        String statement = "";

		try
		{
			conn = JdbcManager.getDefaultConnection();
			if (isSourceNodeIntDrv)
			{
				statement = "{call fuelproductcodemap_get_source_unit_of_measure}";
				stmt = conn.prepareCall(statement);
			}
			else
			{
				statement = "{call fuelproductcodemap_get_sink_unit_of_measure (?) }";
				stmt = conn.prepareCall(statement);
				stmt.setString(1, host_type);
			}
			rs = stmt.executeQuery();
			while(rs.next())
			{
				// Column 1 is the incoming unit and column 2 its replacement; duplicate keys keep
				// the last row read.
				ht_unit_of_measure_mapping.put(rs.getString(1), rs.getString(2));
			}
			JdbcManager.commit(conn, stmt, rs);
		}
		finally
		{
			JdbcManager.cleanup(conn, stmt, rs);
		}
	}

	private StructuredData performMappings(StructuredData structured_data) throws java.lang.Exception
	{
		FleetCardData fleet_card_data = null;
		FuelData fuel_data;
		LineItem line_item;

		String fleet_card_xml = structured_data.get(StructuredDataTags.FLEETCARDDATA);
		// A null result skips all edits and returns the structured data unchanged.
		fleet_card_data = ObjectMapper.mapToFleetCardData(fleet_card_xml);
		
		if (fleet_card_data != null)
		{
			Iterator<LineItem> iter = fleet_card_data.getLineItem().iterator();
	
			while(iter.hasNext())
			{
				line_item = iter.next();
				// Line items whose product code is not in the table keep both their product code
				// and their service type. For example, if code "01" maps to ("100", "S"), the item
				// becomes product "100" with service type "S".
				if(line_item.getProductCode() != null)
                {
					if(ht_product_code_mapping.containsKey(line_item.getProductCode()))
	                {
						fuel_data = ht_product_code_mapping.get(line_item.getProductCode());
						line_item.setProductCode(fuel_data.getProductCode());
						line_item.setServiceType(fuel_data.getServiceType());
	                }
                }
				// The unit of measure is replaced only when a mapping exists for it; otherwise it
				// is left as it is.
				if(line_item.getUnitOfMeasure() != null && ht_unit_of_measure_mapping != null)
                {
					if(ht_unit_of_measure_mapping.containsKey(line_item.getUnitOfMeasure()))
	                {
						line_item.setUnitOfMeasure(ht_unit_of_measure_mapping.get(line_item.getUnitOfMeasure()));
	                }
                }
			}
			// The edited object is serialized back and replaces the original XML under the same
			// tag.
			structured_data.put(StructuredDataTags.FLEETCARDDATA, ObjectMapper.mapFleetCardDataToXmlString(fleet_card_data));
		}
		
		return structured_data;

	}

	/**
	 * Keys under which the fleet card XML and the extracted supplementary id are stored in the
	 * message's structured data.
	 */
	private class StructuredDataTags
	{
		private static final String FLEETCARDDATA = "Belvidor:FleetCardData";
	    private static final String FLEETCARDDATA_SUPPLEMENTARY_ID = "FleetCardData.PrivateData.SupplementaryId";
    
	}

}
