package belvidor.realtime.sdk.env;

/**
 * Told how far a long operation (a file copy, for instance) has got.
 */
public interface IProgressListener
{
	/**
	 * @param percent_completed From 0 to 100.
	 */
	public void setPercentCompleted(int percent_completed);
}
