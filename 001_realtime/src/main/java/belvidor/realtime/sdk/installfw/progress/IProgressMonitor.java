package belvidor.realtime.sdk.installfw.progress;

/**
 * Receives the progress of an installer action.
 */
public interface IProgressMonitor
{
	/**
	 * A task starts.
	 * 
	 * @param name the name of the task
	 * @param total_work the amount of work of the task
	 */
	public void startTask(String name, int total_work);

	/**
	 * @param work the amount of work done since the last call
	 */
	public void worked(double work);

	/**
	 * The task is done.
	 */
	public void done();
}
