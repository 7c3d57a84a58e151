/*
 * Wraps a Transaction Manager configuration error for an invalid sub-category. The constructor
 * builds the event-recorder event with a single application context and the sub-category plus the
 * manager number as message arguments, then passes it to the base class.
 */
package belvidor.realtime.apps.tranmgr.tbp;

import belvidor.realtime.apps.tranmgr.XTmConfigError;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.events.TranmgrInvalidTBPSubCategoryConfigError;

public class XTmInvalidTBPSubCategoryConfigError extends XTmConfigError
{
    public XTmInvalidTBPSubCategoryConfigError(String bpSubCategory, Integer tranmgrNr)
    {
        super(
                new TranmgrInvalidTBPSubCategoryConfigError(
                        new AContext[]{new ApplicationContext("Transaction Manager")},
                        new Object[]{bpSubCategory, "" + tranmgrNr}));
    }
}
