package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.util.Convert;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * The totals of a batch: counts and amounts of credits, debits, transfers, payments, inquiries
 * and authorizations, their reversals and fees, and the net reconciliation amount. A total that
 * is not known holds Double.MIN_VALUE.
 */
public class BatchTotals
{
	/** Value of a total that is not known. */
	private static final double NULL_VALUE = Double.MIN_VALUE;

	/** Totals of which none is known. */
	public static final BatchTotals NULL_BATCH_TOTALS = new BatchTotals (
		NULL_VALUE, NULL_VALUE, NULL_VALUE, NULL_VALUE, NULL_VALUE, NULL_VALUE, NULL_VALUE,
		NULL_VALUE, NULL_VALUE, NULL_VALUE, NULL_VALUE, NULL_VALUE, NULL_VALUE, NULL_VALUE,
		NULL_VALUE, NULL_VALUE, NULL_VALUE, NULL_VALUE, NULL_VALUE);

	/** The message fields of the totals, in the order of the constructor's parameters (97 is signed). */
	private static final int[] FIELDS = {74, 75, 76, 77, 78, 79, 118, 119, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 97};

	/**
	 * One slot per total, in the order of the constructor's parameters and of FIELDS; the getters'
	 * indexes depend on this order.
	 */
	private final double[] totals;

	public BatchTotals (double nr_credits, double nr_credits_due_to_reversals, double nr_debits,
		double nr_debits_due_to_reversals, double nr_transfers, double nr_transfer_reversals,
		double nr_payments, double nr_payments_due_to_reversals, double nr_inquiries,
		double nr_authorizations, double amount_of_credit_processing_fees,
		double amount_of_credit_transaction_fees, double amount_of_debit_processing_fees,
		double amount_of_debit_transaction_fees, double amount_of_credits,
		double amount_of_credits_due_to_reversals, double amount_of_debits,
		double amount_of_debits_due_to_reversals, double net_reconciliation_amount)
	{
		totals = new double[] {nr_credits, nr_credits_due_to_reversals, nr_debits,
			nr_debits_due_to_reversals, nr_transfers, nr_transfer_reversals, nr_payments,
			nr_payments_due_to_reversals, nr_inquiries, nr_authorizations,
			amount_of_credit_processing_fees, amount_of_credit_transaction_fees,
			amount_of_debit_processing_fees, amount_of_debit_transaction_fees, amount_of_credits,
			amount_of_credits_due_to_reversals, amount_of_debits, amount_of_debits_due_to_reversals,
			net_reconciliation_amount};
	}

	/**
	 * Keeps the given array itself; extractBatchTotals passes a freshly built one.
	 */
	private BatchTotals (double[] totals)
	{
		this.totals = totals;
	}

	/**
	 * Reads the totals of a reconciliation message: fields 74 to 89, 118 and 119, and the signed
	 * net settlement amount in field 97. A field that is not set gives a total that is not known.
	 */
	public static BatchTotals extractBatchTotals (TranmgrMsg msg) throws XBelvidor
	{
		double[] totals = new double[FIELDS.length];
		for (int i = 0; i < FIELDS.length; i++)
		{
			// An unset field becomes NULL_VALUE, so balancesWith skips it and putBatchTotals
			// leaves it unset again.
			if (!msg.isFieldSet (FIELDS[i]))
			{
				totals[i] = NULL_VALUE;
			}
			else if (FIELDS[i] == 97)
			{
				totals[i] = msg.getSignedAmount (97);
			}
			else
			{
				totals[i] = msg.getFieldAsDouble (FIELDS[i]);
			}
		}
		return new BatchTotals (totals);
	}

	/**
	 * Puts the known totals into a reconciliation message, in the fields extractBatchTotals reads:
	 * counts in 74 to 81, 118 and 119, fees in 82 to 85, amounts in 86 to 89, the signed net amount
	 * in 97.
	 */
	public void putBatchTotals (TranmgrMsg msg) throws XBelvidor
	{
		for (int i = 0; i < FIELDS.length; i++)
		{
			// A total that is not known leaves its field unset instead of writing Double.MIN_VALUE
			// into the message.
			if (totals[i] == NULL_VALUE)
			{
				continue;
			}
			switch (FIELDS[i])
			{
				case 97:	msg.putSignedSettleAmount (97, totals[i]);	break;
				case 118:
				// Counts 118 and 119 are put as text from Convert, not as amounts like the other
				// counts.
				case 119:	msg.putField (FIELDS[i], Convert.fromDoubleToString (totals[i], 10));	break;
				case 86:
				case 87:
				case 88:
				// Only the four amounts of fields 86 to 89 are put as settlement amounts; the
				// other counts and the fees are put as plain amounts.
				case 89:	msg.putSettleAmount (FIELDS[i], totals[i]);	break;
				default:	msg.putAmount (FIELDS[i], totals[i]);
			}
		}
	}

	/**
	 * Whether the given totals agree with these: every total that both know is equal.
	 */
	public boolean balancesWith (BatchTotals other)
	{
		if (other == null)
		{
			return false;
		}
		for (int i = 0; i < totals.length; i++)
		{
			// A total is compared only when both sides know it, so NULL_BATCH_TOTALS balances with
			// any totals. Known totals must be exactly equal as doubles.
			if (totals[i] != NULL_VALUE && other.totals[i] != NULL_VALUE && totals[i] != other.totals[i])
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Unknown totals are returned as Double.MIN_VALUE. For example, getNrPayments reads slot 6,
	 * which extractBatchTotals fills from field 118.
	 */
	public double getNrCredits ()							{ return totals[0]; }
	public double getNrCreditsDueToReversals ()				{ return totals[1]; }
	public double getNrDebits ()							{ return totals[2]; }
	public double getNrDebitsDueToReversals ()				{ return totals[3]; }
	public double getNrTransfers ()							{ return totals[4]; }
	public double getNrTransfersReversals ()				{ return totals[5]; }
	public double getNrPayments ()							{ return totals[6]; }
	public double getNrPaymentsDueToReversals ()			{ return totals[7]; }
	public double getNrInquiries ()							{ return totals[8]; }
	public double getNrAuthorizations ()					{ return totals[9]; }
	public double getAmountOfCreditProcessingFees ()		{ return totals[10]; }
	public double getAmountOfCreditTransactionFees ()		{ return totals[11]; }
	public double getAmountOfDebitProcessingFees ()			{ return totals[12]; }
	public double getAmountOfDebitTransactionFees ()		{ return totals[13]; }
	public double getAmountOfCredits ()						{ return totals[14]; }
	public double getAmountOfCreditsDueToReversals ()		{ return totals[15]; }
	public double getAmountOfDebits ()						{ return totals[16]; }
	public double getAmountOfDebitsDueToReversals ()		{ return totals[17]; }
	public double getNetReconciliationAmount ()				{ return totals[18]; }
}
