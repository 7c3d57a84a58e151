package belvidor.realtime.sdk.extract;

/**
 * The state of one external processing transaction (e.g. a dynamic currency conversion or value added services
 * request) sent on behalf of a customer transaction.
 */
public class ExternalProcessingTranState
{
	/**
	 * Set only in the constructor; the class offers no way to change them.
	 */
	private String processing_type;
	private long tran_nr;

	/**
	 * @param processing_type the unique name of the type of external processing
	 * @param tran_nr the number of the external processing transaction
	 */
	public ExternalProcessingTranState(String processing_type, long tran_nr)
	{
		this.processing_type = processing_type;
		this.tran_nr = tran_nr;
	}

	public String getProcessingType()
	{
		return processing_type;
	}

	public long getTranNr()
	{
		return tran_nr;
	}
}
