/*
 * Merges fleet XML and purchasing card XML, both read from structured data, into one FleetCardData
 * XML string. getPurchasingCardData and getFleetData each look for their tag under the prefixed
 * name first and the legacy name second, then parse it. constructFleetCardDataXML builds one
 * output line item for each purchasing-card line item. It copies the vehicle and driver fields
 * from the fleet data into every line and derives tax and item values from that line's own
 * amounts. A missing tag, XML that fails validation, a null input, or a purchasing-card record
 * without line items each yield null.
 */
package belvidor.realtime.irp.util;

import java.util.List;

import belvidor.realtime.irp.xml.purchasingcarddata.LineItem;
import belvidor.realtime.irp.xml.purchasingcarddata.PurchasingCardData;
import belvidor.realtime.irp.xml.purchasingcarddata.TaxAmount;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.util.AnsOutputStream;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.xml.XXmlValidationFailed;
import belvidor.realtime.sdk.xml.XmlObjectFactory;
import belvidor.realtime.sdk.xml.fleetcarddata.FleetCardData;
import belvidor.realtime.sdk.xml.fleetdata.FleetData;

public class FleetCardDataHelper {

	/**
	 * These tag names are tried second, after the prefixed names below, when reading structured
	 * data.
	 */
	public static final String PURCHASING_CARD_DATA_LEGACY = "PurchasingCardData";
	public static final String FLEET_DATA_LEGACY = "FleetData";
	public static final String PURCHASING_CARD_DATA = "Belvidor:PurchasingCardData";
	public static final String FLEET_DATA = "Belvidor:FleetData";
	
	/**
	 * Compared with a line item's total amount type to decide whether its total includes tax
	 * (GROSS) or excludes it (NET); any other value leaves both item values unset.
	 */
	public static final String AMOUNT_TYPE_GROSS = "GROSS";
	public static final String AMOUNT_TYPE_NET = "NET";	

	public FleetCardDataHelper() {
	}

	/**
	 * Returns null when neither tag is present or the XML fails validation; other parse errors
	 * propagate to the caller.
	 */
	public static PurchasingCardData getPurchasingCardData(StructuredData structured_data) throws Exception {
		String data_str = structured_data.get(PURCHASING_CARD_DATA);
		if (data_str == null) {
			data_str = structured_data.get(PURCHASING_CARD_DATA_LEGACY);
			if (data_str == null) {
				return null;
			}
		}
		try {
			PurchasingCardData data = (PurchasingCardData) XmlObjectFactory.fromXml(PurchasingCardData.class, data_str);
			return data;
		} catch (XXmlValidationFailed e) {
			// Ignore bad xml gracefully.
		}		
		return null;		
	}
	
	/**
	 * Uses the same lookup order and the same null results as getPurchasingCardData, but for the
	 * fleet data tags.
	 */
	public static FleetData getFleetData(StructuredData structured_data) throws Exception {
		String data_str = structured_data.get(FLEET_DATA);
		if (data_str == null) {
			data_str = structured_data.get(FLEET_DATA_LEGACY);
			if (data_str == null) {
				return null;
			}
		}
		try {
			FleetData data = (FleetData) XmlObjectFactory.fromXml(FleetData.class, data_str);
			return data;
		} catch (XXmlValidationFailed e) {
			// Ignore bad xml gracefully.
		}
		return null;		
	}

	/**
	 * Returns null unless both inputs are non-null and at least one line item was built and
	 * serialised.
	 */
	public static String constructFleetCardDataXML(FleetData fleet_data, PurchasingCardData purchasing_card_data) {

		String fleet_card_data_xml = null;
		if (fleet_data != null && purchasing_card_data != null) {

			FleetCardData fleet_card_data = new FleetCardData();

			boolean has_line_items = false;
			String oil_brand_name = fleet_data.getOilBrandName();
			String service_type = fleet_data.getServiceType();
			String vehicle_reg = fleet_data.getVehicleReg();
			String vehicle_usage = fleet_data.getVehicleUsage();
			String odometer = fleet_data.getOdometer();
			String driver_id = fleet_data.getDriverId();
			String prompt_code = fleet_data.getPromptCode();
			String fd_private_data = fleet_data.getPrivateData();

			// An absent or empty line item list leaves has_line_items false, so no XML is
			// produced.
			if (purchasing_card_data.getLineItem() != null && !purchasing_card_data.getLineItem().isEmpty()) {	
				// Add Line Item entries to the FleetCardData object.
				for (int i = 0; i < purchasing_card_data.getLineItem().size(); i++) {	
					LineItem pcd_line_item = purchasing_card_data.getLineItem().get(i);
					belvidor.realtime.sdk.xml.fleetcarddata.LineItem fcd_line_item = new belvidor.realtime.sdk.xml.fleetcarddata.LineItem();
					String pcd_private_data = pcd_line_item.getPrivateData();
					fcd_line_item.setOilBrandName(oil_brand_name);
					fcd_line_item.setServiceType(service_type);
					fcd_line_item.setVehicleReg(vehicle_reg);
					fcd_line_item.setVehicleUsage(vehicle_usage);
					fcd_line_item.setOdometer(odometer);
					fcd_line_item.setDriverId(driver_id);
					fcd_line_item.setPromptCode(prompt_code);
					// A line's own private data wins; the fleet-level value is used only when the
					// line has none.
					fcd_line_item.setPrivateData(pcd_private_data != null ? pcd_private_data : fd_private_data);
					// PCD
					fcd_line_item.setProductCode(pcd_line_item.getProductCode());
					fcd_line_item.setUnitOfMeasure(pcd_line_item.getUnitOfMeasure());
					fcd_line_item.setQuantity(pcd_line_item.getQuantity());
					fcd_line_item.setQtyMinorUnit(pcd_line_item.getQuantityExponent());
					fcd_line_item.setUnitPriceIncTax(pcd_line_item.getUnitPrice());
					fcd_line_item.setUnitPriceExTax(pcd_line_item.getNetUnitPrice());
					fcd_line_item.setDiscountAmount(pcd_line_item.getDiscountAmount());
					// Calculate total tax amount.
					long total_tax = 0;
					List<TaxAmount> line_item_taxes = pcd_line_item.getTaxAmount();
					for (TaxAmount tax : line_item_taxes) {
						long current_tax;
						try {
							current_tax = Long.valueOf(tax.getAmount());
							total_tax += current_tax;
						} catch (Exception e) {
							// Ignore bad data and continue.
						}
					}

					// Set into FleetCardData class.
					if (total_tax > 0) {						
						// A zero or negative total leaves the tax amount unset; otherwise the sum
						// is resized to 12 characters with '0' as the fill.
						fcd_line_item.setTaxAmount(Pack.resize(String.valueOf(total_tax), 12, '0', false));
					}
					
					// Get total_amount and total_amount_type.
					String total_amount = pcd_line_item.getTotalAmount();
					String total_amount_type = pcd_line_item.getTotalAmountType();
					
					// Set the correct total amount.
					long total_amount_l = 0;
					try {
						// A null or non-numeric total becomes 0, which skips both item value
						// fields below.
						total_amount_l = Long.valueOf(total_amount);
					} catch (Exception not_a_number) {
						// Ignore bad data here.
						total_amount_l = 0;
					}
					
					if (total_amount_l > 0) {
						// Example: GROSS total "1000" with total_tax 200 gives inc-tax "1000" and
						// ex-tax "800"; NET total "1000" gives ex-tax "1000" and inc-tax "1200".
						if (AMOUNT_TYPE_GROSS.equals(total_amount_type)) {
							// Item value inc tax.
							fcd_line_item.setItemValueIncTax(total_amount);
							
							// Item value ex tax.
							long tmp_value = Math.abs(total_amount_l - total_tax);
							fcd_line_item.setItemValueExTax(String.valueOf(tmp_value));		
						} else if (AMOUNT_TYPE_NET.equals(total_amount_type)) {
							// Item value ex tax.
							fcd_line_item.setItemValueExTax(total_amount);
							
							// Item value inc tax.
							long tmp_value = total_amount_l + total_tax;
							fcd_line_item.setItemValueIncTax(String.valueOf(tmp_value));
						}
					} 

					fleet_card_data.getLineItem().add(fcd_line_item);
					has_line_items = true;
				}
			}

			// Serialises only when at least one line item was added; any serialisation exception
			// leaves the result null.
			if (has_line_items) {
				try {
					// Messages can be large. Default to max 10K bytes.
					AnsOutputStream xml_msg = new AnsOutputStream(9999);
					XmlObjectFactory.toXml(xml_msg, fleet_card_data);
					fleet_card_data_xml = xml_msg.toString();
				} catch (Exception e) {
					// No XML is returned on failure.
				}
			}
		}

		return fleet_card_data_xml;
	}
}
