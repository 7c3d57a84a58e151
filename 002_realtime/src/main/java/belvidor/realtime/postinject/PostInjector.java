package belvidor.realtime.postinject;

import java.io.OutputStream;
import java.net.Socket;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.InterchangeSupportStrategy;
import belvidor.realtime.sdk.eventrecorder.scribes.EventLogScribe;
import belvidor.realtime.sdk.eventrecorder.scribes.SupportFrameworkScribe;
import belvidor.realtime.sdk.ipc.EndpointFilterHeaderStreamBelvidor;

/**
 * Runs a message injector: loads the injector class by name (an {@link AMessageInjector}), initializes it for an
 * interchange with its parameter string, opens and validates its data source, sends every message it gives to a
 * node's socket, each preceded by its length as the Belvidor header stream frames it, and closes the data source.
 * <p>
 * Usage: <tt>PostInjector &lt;injector class&gt; &lt;interchange name&gt; &lt;host&gt; &lt;port&gt; [&lt;injector
 * parameters&gt;]</tt>; the exit code is 0 when the data source was injected, 1 otherwise.
 */
public class PostInjector
{
	protected static final String APPLICATION_NAME = "PostInjector";

	private AMessageInjector injector;

	/**
	 * Loads the injector and initializes it.
	 * 
	 * @param injector_class the class name of the injector
	 * @param parameters the injector's parameter string
	 * @param interchange_name the interchange the injector works for
	 */
	public PostInjector(String injector_class, String parameters, String interchange_name) throws Exception
	{
		// The class needs an accessible no-argument constructor and must extend AMessageInjector,
		// or the cast throws ClassCastException.
		injector = (AMessageInjector)Class.forName(injector_class).getDeclaredConstructor().newInstance();
		injector.init(parameters, interchange_name);
	}

	/**
	 * Injects the messages of the injector's data source.
	 * 
	 * @param node the stream to the node
	 * @return the number of messages injected, or -1 when the data source could not be opened or is not valid
	 */
	public int inject(OutputStream node) throws Exception
	{
		// Returns before the try, so closeDataSource is not called when opening fails.
		if (!injector.openDataSource())
		{
			return -1;
		}
		int nr_injected = 0;
		try
		{
			// Returning -1 here still runs the finally and closes the data source.
			if (!injector.validateDataSource())
			{
				return -1;
			}
			EndpointFilterHeaderStreamBelvidor header_stream = new EndpointFilterHeaderStreamBelvidor();
			while (injector.hasMoreRecords())
			{
				// Each message is framed by newPacket with its length header; the count rises only
				// after the write returns.
				node.write(header_stream.newPacket(injector.getNextMsg().toMsg()));
				nr_injected++;
			}
			// One flush after the last message. An empty data source writes nothing and returns 0.
			node.flush();
		}
		finally
		{
			injector.closeDataSource();
		}
		return nr_injected;
	}

	public static void main(String[] args)
	{
		// The injector parameters are optional, so 4 or 5 arguments.
		if (args.length < 4 || args.length > 5)
		{
			System.out.println("Usage : PostInjector <injector class> <interchange name> <host> <port> [<injector parameters>]");
			System.exit(1);
		}
		// the injector's events are about its interchange; the others about this application
		App.setName(APPLICATION_NAME);
		EventRecorder.register(new SupportFrameworkScribe(new InterchangeSupportStrategy()));
		EventRecorder.register(new EventLogScribe(APPLICATION_NAME));
		// Stays -1 when any exception is thrown, which gives exit code 1.
		int nr_injected = -1;
		try
		{
			// The parameters default to an empty string; the constructor takes the interchange
			// name last.
			PostInjector post_injector = new PostInjector(args[0], args.length == 5 ? args[4] : "", args[1]);
			// The socket is closed whether inject returns or throws.
			try (Socket node = new Socket(args[2], Integer.parseInt(args[3])))
			{
				nr_injected = post_injector.inject(node.getOutputStream());
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			EventRecorder.recordEvent(e);
		}
		System.out.println(nr_injected < 0 ? "Nothing injected" : nr_injected + " message(s) injected");
		System.exit(nr_injected < 0 ? 1 : 0);
	}
}
