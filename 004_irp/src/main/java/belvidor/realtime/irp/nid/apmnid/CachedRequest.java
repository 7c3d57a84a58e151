/*
 * Holds what the response leg needs from a request: the strategy that handled it, its request
 * context and a copy of the request message.
 */
package belvidor.realtime.irp.nid.apmnid;

import belvidor.realtime.irp.nid.apmnid.process.APaymentBrandStrategy;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;

public class CachedRequest {
    
    private APaymentBrandStrategy strat = null;
    private RequestContext context = null;
    private Iso8583Post cachedMsgFromRemote;

    public CachedRequest(APaymentBrandStrategy strat, RequestContext context, Iso8583Post cachedMsgFromRemote) throws Exception {
        this.strat = strat;
        this.context = context;
        // The clone is taken after request-leg mapping and is later passed to
        // mapResponseLegOperation as the cached request.
        this.cachedMsgFromRemote = (Iso8583Post) cachedMsgFromRemote.clone();
    }

    public APaymentBrandStrategy getStrat() {
        return strat;
    }

    public RequestContext getContext() {
        return context;
    }

    public Iso8583Post getCachedMessage() {
        return cachedMsgFromRemote;
    }

}
