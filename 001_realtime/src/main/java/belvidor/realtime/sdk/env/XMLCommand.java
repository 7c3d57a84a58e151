package belvidor.realtime.sdk.env;

import belvidor.realtime.sdk.ipc.IEndpoint;

/**
 * An XML command sent to an application: where the commands of the {@link Command} port are one
 * line of text, an XML command is a whole XML document, sent on behalf of a user. It is put on the
 * application's queue as an {@link XMLCommand.Event}; the processor that takes it answers with an
 * XML document on the event's endpoint.
 */
public class XMLCommand
{
	/**
	 * An XML command received by the application.
	 */
	public static class Event
	{
		/**
		 * All fields are final and set once, so the event may be handed from the receiving thread
		 * to a processor without further locking.
		 */
		private final IEndpoint endpoint;
		private final String xml_message;
		private final String username;
		private final int user_type;

		/**
		 * @param endpoint The endpoint to answer on.
		 * @param xml_message The XML document of the command.
		 * @param username The name of the user who sent the command.
		 * @param user_type The type of that user, as the user store keeps it.
		 */
		public Event(IEndpoint endpoint, String xml_message, String username, int user_type)
		{
			this.endpoint = endpoint;
			this.xml_message = xml_message;
			this.username = username;
			this.user_type = user_type;
		}

		/**
		 * @return The endpoint to answer on.
		 */
		public IEndpoint getEndpoint()
		{
			return endpoint;
		}

		/**
		 * @return The XML document of the command.
		 */
		public String getXMLMessage()
		{
			return xml_message;
		}

		/**
		 * @return The name of the user who sent the command.
		 */
		public String getUsername()
		{
			return username;
		}

		/**
		 * @return The type of the user who sent the command.
		 */
		public int getUserType()
		{
			return user_type;
		}

		@Override
		public String toString()
		{
			// The document is left out, so logging the event writes only who sent it.
			return "XMLCommand.Event from " + username;
		}
	}
}
