package belvidor.realtime.irp.bin;

/**
 * This class can be thrown if a file is empty.
 */
public class XFileIsEmpty extends XUserParametersError {
	
	/**
	 * The message names the file path as passed on the command line.
	 */
	public XFileIsEmpty(String file_name) {
		super("The VisaBinLoader component found that the file: '" + file_name + "' is empty.");
	}
	
	
}
