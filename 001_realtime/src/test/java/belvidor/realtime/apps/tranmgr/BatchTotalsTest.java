/*
 * Tests BatchTotals through a reconciliation message. reconMessage puts each total into its
 * numbered field, and extractBatchTotals reads the totals back. balancesWith then compares the
 * local totals with what was read. The tests cover three cases: a full round trip through the wire
 * form, a changed amount that breaks the balance, and cleared fields that read back as
 * Double.MIN_VALUE and are not counted as a mismatch.
 */
package belvidor.realtime.apps.tranmgr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Reconciliation totals: written into a reconciliation message as the Transaction Manager answers
 * a node, read back from the node's message, and checked for balance against the batch.
 */
class BatchTotalsTest
{
	private static BatchTotals localTotals ()
	{
		// Arguments are positional; the last one, -2500, is the value read back as the net
		// reconciliation amount.
		return new BatchTotals (3, 1, 5, 0, 2, 0, 1, 0, 4, 7, 150, 200, 300, 400, 12000, 1000, 45500, 0, -2500);
	}

	/** The message fields as EventHandlerAcquirerReconReq writes them. */
	private static TranmgrMsg reconMessage (BatchTotals totals) throws Exception
	{
		TranmgrMsg msg = new TranmgrMsg ();
		msg.putMsgType (0x0530);
		msg.putAmount (74, totals.getNrCredits ());
		msg.putAmount (75, totals.getNrCreditsDueToReversals ());
		msg.putAmount (76, totals.getNrDebits ());
		msg.putAmount (77, totals.getNrDebitsDueToReversals ());
		msg.putAmount (78, totals.getNrTransfers ());
		msg.putAmount (79, totals.getNrTransfersReversals ());
		msg.putAmount (80, totals.getNrInquiries ());
		msg.putAmount (81, totals.getNrAuthorizations ());
		msg.putAmount (82, totals.getAmountOfCreditProcessingFees ());
		msg.putAmount (83, totals.getAmountOfCreditTransactionFees ());
		msg.putAmount (84, totals.getAmountOfDebitProcessingFees ());
		msg.putAmount (85, totals.getAmountOfDebitTransactionFees ());
		msg.putSettleAmount (86, totals.getAmountOfCredits ());
		msg.putSettleAmount (87, totals.getAmountOfCreditsDueToReversals ());
		msg.putSettleAmount (88, totals.getAmountOfDebits ());
		msg.putSettleAmount (89, totals.getAmountOfDebitsDueToReversals ());
		msg.putField (118, "0000000001");
		msg.putField (119, "0000000000");
		// Written in signed form: -2500 becomes "D" followed by the zero-padded amount,
		// "D0000000000002500", as the first test checks.
		msg.putSignedSettleAmount (97, totals.getNetReconciliationAmount ());
		return msg;
	}

	@Test
	void totalsSentToTheNodeComeBackInBalance () throws Exception
	{
		TranmgrMsg msg = new TranmgrMsg ();
		// The message is serialised and parsed again, so the totals are read from the wire form
		// rather than from the fields as they were set.
		msg.fromMsg (reconMessage (localTotals ()).toMsg (), 0);

		BatchTotals remote = BatchTotals.extractBatchTotals (msg);

		assertEquals ("D0000000000002500", msg.getField (97));
		assertEquals (-2500.0, remote.getNetReconciliationAmount ());
		assertEquals (1.0, remote.getNrPayments ());
		assertTrue (localTotals ().balancesWith (remote));
	}

	@Test
	void aDifferentTotalIsOutOfBalance () throws Exception
	{
		TranmgrMsg msg = reconMessage (localTotals ());
		// Changing only field 88 is enough for balancesWith to report false.
		msg.putSettleAmount (88, 45400);

		assertFalse (localTotals ().balancesWith (BatchTotals.extractBatchTotals (msg)));
	}

	@Test
	void aTotalTheNodeDoesNotSendIsNoMismatch () throws Exception
	{
		TranmgrMsg msg = reconMessage (localTotals ());
		// The cleared fields read back as Double.MIN_VALUE, and the totals still balance.
		msg.clearField (80);
		msg.clearField (97);

		BatchTotals remote = BatchTotals.extractBatchTotals (msg);

		assertEquals (Double.MIN_VALUE, remote.getNrInquiries ());
		assertTrue (localTotals ().balancesWith (remote));
	}
}
