/*
 * Round-trips fleet data holding only a vehicle number through toMsg and fromMsg, checking the
 * built text and that the driver number reads back empty, not null.
 */
package belvidor.realtime.visabase12;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class AdditionalDataMasterCardFleetCardTest
{
	@Test
	void fleetDataWithoutADriverNumberIsReadBackAsBuilt()
	{
		AdditionalDataMasterCardFleetCard built = new AdditionalDataMasterCardFleetCard();
		built.setVehicleNumber("VH1234");
		String data = built.toMsg();
		assertEquals("$$$VH1234", data);

		AdditionalDataMasterCardFleetCard read = new AdditionalDataMasterCardFleetCard();
		read.fromMsg(data);
		assertEquals("", read.getBankIDOrDriverNumber());
		assertEquals("VH1234", read.getVehicleNumber());
	}
}
