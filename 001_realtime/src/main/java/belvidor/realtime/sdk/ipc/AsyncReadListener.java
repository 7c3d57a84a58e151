package belvidor.realtime.sdk.ipc;

/**
 * Callbacks from the native asynchronous read; implementations are called on completion and on
 * disconnect.
 */
public interface AsyncReadListener  {

        
        /** Called when fully asynchronous read has received data */
	public void dataReceived(Object context, int read_result)  ;
	

	/** Called when disconnect happens during the async read operation */
	public void disconnectDataReceived(int protocol, String host_address) ;
	
}
