/*
 * Holds a named, ordered list of filters and tests a transaction against them. matches builds one
 * context for the whole pass, tries the filters in insertion order and returns at the first filter
 * that matches. A filter that throws a matching failure is logged and recorded as skipped, and the
 * pass moves on to the next filter.
 */
package belvidor.realtime.apps.tranmgr.tranprofile;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class TranProfile
{
    private String profileName;
    private List<TranProfileFilter> filters;

    public TranProfile(String profileName)
    {
        this.profileName = null;
        this.filters = null;
        this.profileName = profileName;
        // A LinkedList keeps filters in the order addProfileFilter added them, which is the order
        // matches tries them.
        this.filters = new LinkedList<TranProfileFilter>();
    }

    public String getProfileName()
    {
        return profileName;
    }

    void addProfileFilter(TranProfileFilter tranProfileFilter)
    {
        filters.add(tranProfileFilter);
    }

    public TranMatchResult matches(TransactionData transactionData)
    {
        // One context is shared by every filter in the pass, so each filter sees the same profile
        // name and transaction data.
        TranMatchContext matchContext = new TranMatchContext(getProfileName(), transactionData);

        TranMatchResult matchResult = new TranMatchResult(this);

        for (TranProfileFilter filter : filters)
        {
            try
            {
                if (filter.matches(matchContext))
                {
                    matchResult.setMatch(true);
                    matchResult.setMatchedFilter(filter);

                    return matchResult;
                }
            }
            catch (XFieldMatchingFailure ex)
            {
                TranProfileMatchingEventLog.logEventIfRequired(
                        matchContext,
                        ex,
                        "Error occurred while performing profile matching",
                        ex.getMessage(),
                        new Object[0]
                );

                // A failing filter counts as neither a match nor a mismatch. The result records
                // the filter together with its exception.
                matchResult.skip(filter, ex);
            }
        }

        // Reached when no filter matched, including when the list is empty or every filter was
        // skipped.
        matchResult.setMatch(false);

        return matchResult;
    }

    /**
     * Returns the internal list's own iterator, so calling remove on it changes this profile's
     * filters.
     */
    public Iterator<TranProfileFilter> getFilters()
    {
        return filters.iterator();
    }
}
