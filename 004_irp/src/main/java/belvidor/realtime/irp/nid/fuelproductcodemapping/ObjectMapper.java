package belvidor.realtime.irp.nid.fuelproductcodemapping;

import com.vsi.xml.XmlParser;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import belvidor.realtime.sdk.util.AnsOutputStream;
import belvidor.realtime.sdk.xml.XmlObjectFactory;
import belvidor.realtime.sdk.xml.fleetcarddata.FleetCardData;

/**
 * Converts fleet card XML to FleetCardData and back; performMappings parses, edits the line items
 * and writes them back through these two methods.
 */
public class ObjectMapper
{
	/**
	 * Maps xml string fleet card data to object.
	 * @param xml_string The XML fleet card data string.
	 * @return FleetCardData object matching XML
	 * @throws java.lang.Exception
	 */
	public static FleetCardData mapToFleetCardData(String xml_string) throws java.lang.Exception
	{
        FleetCardData fleet_card_data = null;
                
        // getBytes uses the platform default charset, so non-ASCII XML depends on the JVM
        // encoding. A null string throws NullPointerException here.
        InputStream io_stream = new ByteArrayInputStream(xml_string.getBytes());
        XmlParser parser = new XmlParser();
        parser.setLastException(null);
        if(parser.getLastException() == null)
        {
            fleet_card_data = (FleetCardData) XmlObjectFactory.fromXml(FleetCardData.class, io_stream);
        }
        return (fleet_card_data);
	}

	/**
	 * Maps fleet card data object into string.
	 * @param fleet_card_data The fleet card data object
	 * @return FleetCardData XML string 
	 * @throws java.lang.Exception
	 */
	public static String mapFleetCardDataToXmlString(FleetCardData fleet_card_data) throws java.lang.Exception
	{
        AnsOutputStream ans_output = new AnsOutputStream(1024);
        XmlObjectFactory.toXml(ans_output, fleet_card_data);
        return (ans_output.toString());
	}
}
