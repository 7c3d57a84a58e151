package belvidor.realtime.visabase12;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.node.Action;
import belvidor.realtime.sdk.util.convert.Transform;

class VisaBase12InterchangeTest
{
	/** The SDK's interchange node with the Visa driver, driven directly (behind the licence gate). */
	static class Node extends InterchangeVisaBase12
	{
		Node()
		{
			driver = new VisaBase12();
		}

		Action fromRemote(byte[] data) throws Exception
		{
			return processMsgFromRemote(null, driver.newMsg(data));
		}

		Action fromTranmgr(Iso8583Post msg) throws Exception
		{
			return processMsgFromTranmgr(null, msg);
		}
	}

	@BeforeAll
	static void noApplicationQueue()
	{
		// No application queue runs here, so the interchange's queue regulation is off.
		System.setProperty("belvidor.node.queue.threshold", "0");
		System.setProperty("belvidor.rtfw.testing", "dummy_perfmon_instances");
	}

	static Header header(String destination_id, String source_id)
	{
		Header header = new Header();
		String[][] values = {
			{ Header.Field.HEADER_LENGTH, "16" }, { Header.Field.HEADER_FORMAT, "01" }, { Header.Field.TEXT_FORMAT, "02" },
			{ Header.Field.TOTAL_MSG_LENGTH, "0000" }, { Header.Field.DESTINATION_ID, destination_id }, { Header.Field.SOURCE_ID, source_id },
			{ Header.Field.ROUND_TRIP_CNTL_INFO, "00" }, { Header.Field.BASE1_FLAGS, "0000" }, { Header.Field.MSG_STATUS_FLAGS, "000000" },
			{ Header.Field.BATCH_NUMBER, "00" }, { Header.Field.VISA_INTERNAL, "000000" }, { Header.Field.USER_INFO, "00" } };
		for (String[] value : values)
		{
			header.putField(value[0], Transform.fromHexToBin(value[1]));
		}
		return header;
	}

	@Test
	void a0100FromVisaGoesToTheTranmgrAndItsApprovalBackToVisaAsA0110() throws Exception
	{
		Iso8583Base1 req = new Iso8583Base1(Iso8583Base1.template);
		req.header = header("123456", "654321");
		req.putMsgType(0x0100);
		req.putField(2, "4761739001010010");
		req.putField(3, "000000");
		req.putField(4, "000000001000");
		req.putField(7, "1212101010");
		req.putField(11, "000123");
		req.putField(37, "634612000123");
		req.putField(41, "TERM0001");
		req.putField(49, "840");

		Node node = new Node();
		Action action = node.fromRemote(req.toMsg());
		Iso8583Post to_tm = (Iso8583Post)action.getMsgToTranmgr().get(0);
		assertEquals(0x0100, to_tm.getMsgType());
		assertEquals("4761739001010010", to_tm.getField(2));
		assertEquals("000000001000", to_tm.getField(4));
		assertEquals("101010", to_tm.getField(12));

		// the transaction manager approves; its response keeps the request's fields
		to_tm.putMsgType(0x0110);
		to_tm.putField(38, "A1B2C3");
		to_tm.putField(39, "00");
		action = node.fromTranmgr(to_tm);

		Iso8583Base1 rsp = (Iso8583Base1)new VisaBase12().newMsg(((IMessage)action.getMsgToRemote().get(0)).toMsg());
		assertEquals(0x0110, rsp.getMsgType());
		assertEquals("00", rsp.getField(39));
		assertEquals("A1B2C3", rsp.getField(38));
		assertEquals("000123", rsp.getField(11));
		assertEquals("654321", Transform.fromBinToHex(rsp.header.getField(Header.Field.DESTINATION_ID)));
		assertEquals("123456", Transform.fromBinToHex(rsp.header.getField(Header.Field.SOURCE_ID)));
	}
}
