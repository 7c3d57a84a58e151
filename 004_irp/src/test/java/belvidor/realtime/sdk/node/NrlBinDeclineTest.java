package belvidor.realtime.sdk.node;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.sql.Connection;
import java.sql.PreparedStatement;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;

/**
 * The NRL BIN decline driver loaded by class name into the container, with its BIN lists and AMLD5
 * limits in the stand-in database.
 */
class NrlBinDeclineTest {

	/**
	 * This reuses the other test's load and env; JUnit gives each test its own instance of this
	 * class.
	 */
	private final IrpDriverPipelineTest pipeline = new IrpDriverPipelineTest();

	@BeforeAll
	static void noParticipants() {
		IrpDriverPipelineTest.noParticipants();
	}

	@Test
	void nrlBinDriverDeclinesACardOfBothBinListsOverTheAmld5Limit() throws Exception {
		System.setProperty("belvidor.tranmgr.governed_bintree_loading", "false");
		// Both BINs are prefixes of 4111111111111111, but 4111119999999999 matches only the
		// 6-digit VISA row.
		sql("insert into cp_bins (bin, description, pan_length, bin_list_supplier) values ('411111', 'Visa BIN', 16, 'VISA'), ('41111111', 'NRL BIN', 16, 'NRL')");
		// The limit 000000000500 is 5.00 for currency 978, below the message's 10.00.
		sql("insert into irp_amld_mapping (country_code_alpha3, country_code_numeric, max_allowed_amount, transaction_type) values ('DEU', '978', '000000000500', 'GIFTCARD')");
		// The -bls and -nrlbls values name the bin_list_supplier of the rows above. false loads
		// the driver outside the source pipeline.
		IntegrationDriverContainer container = pipeline.load("belvidor.realtime.irp.nid.DeclineNRLBinIntegrationDriver", "-blsVISA -nrlblsNRL", false);

		// A gift card purchase of 10.00 EUR, above the 5.00 limit, with a card in both BIN lists.
		Iso8583Post req = IrpDriverPipelineTest.message(0x100, "S00000000003");
		req.putField(3, "007000");
		req.putField(123, "100010100000001");
		Action action = container.processMsgFromTranMgr(req, pipeline.env);

		assertNull(action.getMsgToRemote());
		Iso8583Post declined = (Iso8583Post) action.getMsgToTranmgr().get(0);
		assertEquals("0110", declined.getMessageType());
		// The decline goes straight back to the transaction manager as an 0110 with code 59, and
		// the remote gets nothing.
		assertEquals("59", declined.getField(39));

		// A card only in the Visa list goes on to the remote.
		Iso8583Post other = IrpDriverPipelineTest.message(0x100, "S00000000004");
		other.putField(2, "4111119999999999");
		other.putField(3, "007000");
		other.putField(123, "100010100000001");
		action = container.processMsgFromTranMgr(other, pipeline.env);

		assertNull(action.getMsgToTranmgr());
		assertEquals("4111119999999999", ((Iso8583Post) action.getMsgToRemote().get(0)).getField(2));
	}

	/**
	 * Each statement is committed on its own, and the connection is closed even when the statement
	 * fails.
	 */
	private static void sql(String statement) throws Exception {
		Connection cn = JdbcManager.getDefaultConnection();
		try (PreparedStatement stmt = cn.prepareStatement(statement)) {
			stmt.executeUpdate();
			JdbcManager.commit(cn);
		} finally {
			cn.close();
		}
	}
}
