package belvidor.realtime.irp.nid.apmnid;

import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.util.TimedHashtable;

/**
 * This is just a wrapper around a hash table that holds request leg {@link CachedRequest}
 * instances, which is later retrieved in the response leg processing of the {@link APMIntegrationDriver}.
 */
public class CachedContainer {

    /**
     * Entries expire after 60000 ms (1 × 60 × 1000), so a response arriving more than a minute
     * after its request finds no cached entry.
     */
    private static final long EXPIRY_TIME = 1 * 60 * 1000;
    
    private TimedHashtable rspLegCache = null;

    public CachedContainer() {
        rspLegCache = new TimedHashtable(EXPIRY_TIME);
    }
    
    /**
     * Matches a response to its request by field 127.2; returns null if no entry was cached or it
     * has expired.
     */
    public CachedRequest getAndRemove(Iso8583Post rsp) throws Exception {
        String switchKey = rsp.getField(Iso8583Constants.Fields.FIELD_127_002);

        CachedRequest cached = (CachedRequest) rspLegCache.get(switchKey);
        rspLegCache.remove(switchKey);

        return cached;
    }
    
    public void cache(CachedRequest cacheRequest, Iso8583Post req) throws Exception
    {
        // A second request with the same 127.2 value replaces the earlier cached entry.
        String switchKey = req.getField(Iso8583Constants.Fields.FIELD_127_002);
        rspLegCache.put(switchKey, cacheRequest);
    }
    
}
