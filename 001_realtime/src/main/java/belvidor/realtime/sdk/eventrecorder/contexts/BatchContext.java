/*
 * Holds a batch number with an optional reconciliation ID and settlement date, renders them as
 * readable text, and supplies value equality and hashing over all three fields.
 */
package belvidor.realtime.sdk.eventrecorder.contexts;

import java.util.Date;
import java.util.Objects;

import belvidor.realtime.sdk.eventrecorder.AContext;

public class BatchContext extends AContext
{
    private int batchNr;
    private Long reconId;
    private Date settlementDate;
    
    public BatchContext (int batchNr, Long reconId, Date settlementDate)
    {
        this.batchNr = batchNr;
        this.reconId = reconId;
        this.settlementDate = settlementDate;        
    }

    @Override
	public String toParameterString()
    {
    	// The batch number always appears, and each optional field is added with a leading comma
    	// only when non-null, so batchNr 7, reconId 42 and no date gives "Batch Nr: 7, Recon ID:
    	// 42".
    	StringBuilder strBuf = new StringBuilder();
    	strBuf.append("Batch Nr: ");
    	strBuf.append(batchNr);
    	if (reconId != null)
    	{
    		strBuf.append(", ");
        	strBuf.append("Recon ID: ");
    		strBuf.append(reconId);
    	}
    	if (settlementDate != null)
    	{
    		strBuf.append(", ");
        	strBuf.append("Settlement Date: ");
    		strBuf.append(settlementDate.toString());
    	}
    	return strBuf.toString();
    }

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BatchContext other = (BatchContext) obj;
		if (batchNr != other.batchNr)
			return false;
		// Long values are compared through longValue, so two distinct Long objects holding 42
		// still match, and a null ID matches only another null.
		if (reconId == null)
		{
			if (other.reconId != null)
				return false;
		}
		else if (other.reconId == null || reconId.longValue() != other.reconId.longValue())
			return false;
		if (settlementDate == null)
		{
			if (other.settlementDate != null)
				return false;
		}
		else if (other.settlementDate == null || settlementDate.compareTo(other.settlementDate) != 0)
			return false;
		return true;
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(batchNr, reconId, settlementDate);
	}
}
