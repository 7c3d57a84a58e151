/*
 * Converts acquirer batch totals between the grouped in-memory form and the additional totals
 * field of a message, and combines two sets of totals by category. Reading takes private field 52
 * of a class-5 reconciliation message, parses it, and turns each parsed group into a batch group,
 * with missing values read as zero. Writing copies every batch group into a message group and
 * renders the field. If the text is longer than a limit, which is read from system properties on
 * each call, it is replaced with an error-code response. Merging folds groups with equal category
 * ids together and appends the rest.
 */
package belvidor.realtime.apps.tranmgr;

import java.sql.SQLException;
import java.util.List;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.events.AdditionalTotalsTooLarge;
import belvidor.realtime.sdk.message.bitmap.AcceptorToAcquirerTotals;
import belvidor.realtime.sdk.message.bitmap.AdditionalTotals;
import belvidor.realtime.sdk.message.bitmap.XAcceptorToAcquirerTotalsUnableToConstruct;
import belvidor.realtime.sdk.message.bitmap.XAdditionalTotalsUnableToConstruct;
import belvidor.realtime.sdk.message.bitmap.XAdditionalTotalsUnableToExtract;
import belvidor.realtime.sdk.util.XInvalidInput;

public class BatchAdditionalTotals
{
    /**
     * Shared instance with no totals, returned when a reconciliation message has no field 52. Its
     * getAcceptorToAcquirerTotals returns null, so passing it to mergeBatchAdditionalTotals throws
     * NullPointerException, as does merging a non-empty set into it.
     */
    public static final BatchAdditionalTotals NULL_BATCH_ADDITIONAL_TOTALS = new BatchAdditionalTotals();

    //-------------------------------------------------------------------------

    public static int DEFAULT_ADDITIONAL_TOTALS_MAX_LIMIT = 990000;
    /**
     * Reassigned from the system property on every getTotalsMessageString call, so a value set
     * here directly lasts only until the next call.
     */
    public static int ADDITIONAL_TOTALS_MAX_LIMIT = DEFAULT_ADDITIONAL_TOTALS_MAX_LIMIT;

    //-------------------------------------------------------------------------

    private BatchAcceptorToAcquirerTotals accptrToAcqrTotals;

    //-------------------------------------------------------------------------

    /**
     * NULL constructor
     */
    BatchAdditionalTotals()
    {
    }

    /**
     * Keeps the given totals object itself, so later merges into this instance change that object.
     */
    public BatchAdditionalTotals(BatchAcceptorToAcquirerTotals accptrToAcqrTotals)
    {
        this.accptrToAcqrTotals = accptrToAcqrTotals;
    }

    //-------------------------------------------------------------------------

    /**
     * Creates the additional totals field message string for the given totals.
     * If the string exceeds the configured maximum size, an error response
     * message string is returned instead.
     */
    public static String getTotalsMessageString(BatchAdditionalTotals additionalTotals)
            throws
            XAdditionalTotalsUnableToConstruct,
            XAcceptorToAcquirerTotalsUnableToConstruct
    {
        // A null argument gives null rather than a field string.
        if (additionalTotals == null)
        {
            return null;
        }

        BatchAcceptorToAcquirerTotals batchAccptrToAcqrTotals = additionalTotals.getAcceptorToAcquirerTotals();
        AdditionalTotals additionalTotalsMsg = new AdditionalTotals();
        AcceptorToAcquirerTotals accptrToAcqrTotalsMsg = new AcceptorToAcquirerTotals();

        // When there are no groups, from null totals such as the shared empty instance or from an
        // empty list, one group with nothing set is still added, so the message always holds at
        // least one group.
        if (batchAccptrToAcqrTotals == null ||
                batchAccptrToAcqrTotals.getAcceptorToAcquirerTotalGroups().isEmpty())
        {
            // even if empty, add an empty total group
            AcceptorToAcquirerTotals.TotalGroup totalGroup = new AcceptorToAcquirerTotals.TotalGroup();
            accptrToAcqrTotalsMsg.addTotalGroup(totalGroup);
        }
        else
        {
            // Each batch group becomes one message group, in list order. Values are copied as
            // stored, including Long.MIN_VALUE for totals that were never set.
            for (BatchAcceptorToAcquirerTotals.BatchAcceptorToAcquirerTotalGroup batchAccptrToAcqrTotalGroup :
                    batchAccptrToAcqrTotals.getAcceptorToAcquirerTotalGroups())
            {
                AcceptorToAcquirerTotals.TotalGroup totalGroup = new AcceptorToAcquirerTotals.TotalGroup();

                totalGroup.setCurrency(batchAccptrToAcqrTotalGroup.getCurrency());
                totalGroup.setCardAppProfile(batchAccptrToAcqrTotalGroup.getCardAppProfile());
                totalGroup.setTerminalGroup(batchAccptrToAcqrTotalGroup.getTerminalGroupId());

                totalGroup.setNrCredit(batchAccptrToAcqrTotalGroup.getNrCredits());
                totalGroup.setNrCreditRev(batchAccptrToAcqrTotalGroup.getNrCreditsDueToReversals());
                totalGroup.setNrDebit(batchAccptrToAcqrTotalGroup.getNrDebits());
                totalGroup.setNrDebitRev(batchAccptrToAcqrTotalGroup.getNrDebitsDueToReversals());
                totalGroup.setAmountCredit(batchAccptrToAcqrTotalGroup.getAmountOfCredits());
                totalGroup.setAmountCreditRev(batchAccptrToAcqrTotalGroup.getAmountOfCreditsDueToReversals());
                totalGroup.setAmountDebit(batchAccptrToAcqrTotalGroup.getAmountOfDebits());
                totalGroup.setAmountDebitRev(batchAccptrToAcqrTotalGroup.getAmountOfDebitsDueToReversals());
                totalGroup.setNrFailNotifications(batchAccptrToAcqrTotalGroup.getNrFailureNotifications());
                totalGroup.setNrDeclineNotifications(batchAccptrToAcqrTotalGroup.getNrDeclineNotifications());
                totalGroup.setAmountFailure(batchAccptrToAcqrTotalGroup.getAmountOfFailures());
                totalGroup.setAmountDecline(batchAccptrToAcqrTotalGroup.getAmountOfDeclines());

                accptrToAcqrTotalsMsg.addTotalGroup(totalGroup);
            }

        }

        additionalTotalsMsg.setAcceptorToAcquirerTotals(accptrToAcqrTotalsMsg);

        // The size check below measures this rendered text, so the limit counts characters of the
        // whole field, not groups.
        String msgString = additionalTotalsMsg.toMsgString();

        //-------------------------------------------------------------------------
        //
        // Replace an oversized totals string with an error response
        //
        //-------------------------------------------------------------------------
        ADDITIONAL_TOTALS_MAX_LIMIT = SystemProperties.getAsInt(
                "belvidor.tranmgr.additionalTotals.maxSize", DEFAULT_ADDITIONAL_TOTALS_MAX_LIMIT);

        // With the default limit, a 990000-character string is kept and a 990001-character one is
        // replaced. The replacement holds only error code 1 and no totals, and an event is
        // recorded for it.
        if(msgString.length() > ADDITIONAL_TOTALS_MAX_LIMIT)
        {
            EventRecorder.recordEvent(new AdditionalTotalsTooLarge());

            AdditionalTotals errorResponse = new AdditionalTotals();
            errorResponse.setErrorCode(1);

            msgString = errorResponse.toMsgString();
        }

        return msgString;
    }

    /**
     * Builds the batch additional totals from the additional totals
     * private field of the given reconciliation message.
     * <BR><BR>
     * @param reconMsg The reconciliation message to extract the totals from.
     */
    public static BatchAdditionalTotals extractBatchAdditionalTotals(TranmgrMsg reconMsg)
            throws
            XInvalidInput,
            XAdditionalTotalsUnableToExtract,
            SQLException
    {
        // Only message class 5 is accepted; any other class is rejected with the message type in
        // the error text.
        if (reconMsg.getMsgClass() != 5)
        {
            throw new XInvalidInput("BatchAcceptorToAcquirerTotals.extractBatchAdditionalTotals called "
                    + "with non-reconciliation message [" + reconMsg.getMsgType() + "]");
        }

        String additionalTotalsMsgStr = reconMsg.getPrivField(52);

        // A missing field 52 is not an error: the shared empty instance is returned instead of a
        // new object.
        if (additionalTotalsMsgStr == null)
        {
            return NULL_BATCH_ADDITIONAL_TOTALS;
        }

        BatchAcceptorToAcquirerTotals batchAccptrToAcqrTotals = new BatchAcceptorToAcquirerTotals();

        AdditionalTotals additionalTotals = new AdditionalTotals();
        additionalTotals.fromMsgString(additionalTotalsMsgStr);
        AcceptorToAcquirerTotals accptrToAcqrTotals = additionalTotals.getAcceptorToAcquirerTotals();
        List<AcceptorToAcquirerTotals.TotalGroup> accptrToAcqrTotalGroups = accptrToAcqrTotals.getTotalGroups();

        // Each parsed group becomes one batch group, in order. getValue maps absent counts and
        // amounts to 0, so a missing value never becomes the Long.MIN_VALUE marker. The batch
        // constructor's category lookup may throw SQLException.
        for (AcceptorToAcquirerTotals.TotalGroup totalGroup : accptrToAcqrTotalGroups)
        {
            BatchAcceptorToAcquirerTotals.BatchAcceptorToAcquirerTotalGroup batchAccptrToAcqrTotalGroup =
                    new BatchAcceptorToAcquirerTotals.BatchAcceptorToAcquirerTotalGroup(totalGroup.getCurrency(),
                            totalGroup.getCardAppProfile(), totalGroup.getTerminalGroup(),
                            getValue(totalGroup.getNrCredit()), getValue(totalGroup.getNrCreditRev()),
                            getValue(totalGroup.getNrDebit()), getValue(totalGroup.getNrDebitRev()),
                            getValue(totalGroup.getNrFailNotifications()), getValue(totalGroup.getNrDeclineNotifications()),
                            getValue(totalGroup.getAmountCredit()), getValue(totalGroup.getAmountCreditRev()),
                            getValue(totalGroup.getAmountDebit()), getValue(totalGroup.getAmountDebitRev()),
                            getValue(totalGroup.getAmountDecline()), getValue(totalGroup.getAmountFailure()));

            batchAccptrToAcqrTotals.addAcceptorToAcquirerTotalGroup(batchAccptrToAcqrTotalGroup);
        }

        return new BatchAdditionalTotals(batchAccptrToAcqrTotals);
    }

    /**
     * For each incoming group, finds the first of this object's groups with the same category id
     * and adds the incoming totals into it. With no match, the incoming group object itself is
     * appended, so both sets then share it. Example: this holds categories 3 and 7 and the
     * incoming set holds 7 and 9; 7 is summed into this object's group and 9 is appended, leaving
     * 3, 7, 9.
     */
    public void mergeBatchAdditionalTotals(BatchAdditionalTotals totalsToMergeWith)
    {
        for (BatchAcceptorToAcquirerTotals.BatchAcceptorToAcquirerTotalGroup totalsGroupToMergeWith :
                totalsToMergeWith.getAcceptorToAcquirerTotals().getAcceptorToAcquirerTotalGroups())
        {
            int mergingWithGroupCardId = totalsGroupToMergeWith.getAdditionalTotalsCategoryId();
            boolean merged = false;
            for (BatchAcceptorToAcquirerTotals.BatchAcceptorToAcquirerTotalGroup totalsGroupToMergeInto :
                    this.getAcceptorToAcquirerTotals().getAcceptorToAcquirerTotalGroups())
            {
                int mergingIntoGroupCatId = totalsGroupToMergeInto.getAdditionalTotalsCategoryId();
                if (mergingIntoGroupCatId == mergingWithGroupCardId)
                {
                    // if matching category ids found then merge the values
                    totalsGroupToMergeInto.mergeAcquirerTotalsGroup(totalsGroupToMergeWith);

                    merged = true;
                    // Stopping at the first match means each incoming group is merged at most
                    // once, even if this list holds duplicate ids.
                    break;
                }
            }

            if (!merged)
            {
                // if no matching group exists then add to the list of totals to merge into
                this.getAcceptorToAcquirerTotals().addAcceptorToAcquirerTotalGroup(totalsGroupToMergeWith);
            }
        }
    }

    public BatchAcceptorToAcquirerTotals getAcceptorToAcquirerTotals()
    {
        return this.accptrToAcqrTotals;
    }

    /**
     * Returns 0 for null so the unboxing constructor cannot fail on an absent value; any other
     * value is returned unchanged.
     */
    private static Long getValue(Long longVal)
    {
        return longVal==null?0:longVal;
    }
}
