package belvidor.realtime.irp.nid;

import java.util.StringTokenizer;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.node.AIntegrationDriver;
import belvidor.realtime.sdk.node.AIntegrationDriverEnvironment;
import belvidor.realtime.sdk.node.Action;

/**
 * Clears private field 25 from advice messages received from the remote entity,
 * depending on the configured message type.<BR>
 * <BR>
 * Possible user parameters can be one of:<BR>
 * <pre>
 * mt:[#]
 * where # is the message type (for example, 1,2,3,4,5,6,7)
 * 
 * 1 is a 0220 message
 * 2 is a 0120 message
 * 3 is a 0120 or 0220 message
 * 4 is a 0420 message
 * 5 is a 0220 or 0420 message
 * 6 is a 0120 or 0420 message
 * 
 * 7 is a 0120, 0220, 0420 messages ( advices )
 * </pre>
 * Some examples: <BR> 
 * [parameters e.g]: mt:7<BR>
 */

public class IccDataIntegrationDriver extends AIntegrationDriver
{
	/*
	 *  constants
	 */
	private static final String MESSAGE_TYPE_PARAM = "mt:";
	
	/**
	 * With the default of -1 no class matches, so private field 25 is never cleared until a valid
	 * "mt:" value is given.
	 */
	private static final int DEFAULT_MESSAGE_TYPE = -1;
	private static final int MT_1_0220 = 1;
	private static final int MT_2_0120 = 2;
	private static final int MT_3_0120_0220 = 3;
	private static final int MT_4_0420 = 4;
	private static final int MT_5_0220_0420 = 5;
	private static final int MT_6_0120_0420 = 6;
	private static final int MT_7_ALL_ADVICES = 7;
	
	/*
	 *  variables
	 */
	private int message_type = DEFAULT_MESSAGE_TYPE; 
	
	/**
	 * ( non-Javadoc)
	 * 
	 * @see belvidor.realtime.sdk.node.AIntegrationDriver#init(AIntegrationDriverEnvironment,
	 * java.lang.String, java.lang.String)
	 */
	@Override
	public	void	init
	(
		AIntegrationDriverEnvironment	node_application,
		String				integration_driver_parameters,
		String				custom_class_parameters
	)
		throws Exception
	{
		// Only the user parameters are read here; the base init is not called.
		initUserParam(integration_driver_parameters);
	}
	
	/**
	 * Init the user paramaters into the integration point. Present parameters are:<BR>
	 * <pre>
	 * mt:[#]
	 * where # is the message type (for example, 1,2,3,4,5,6,7)
	 * 
	 * 1 is a 0220 message
	 * 2 is a 0120 message
	 * 3 is a 0120 or 0220 message
	 * 4 is a 0420 message
	 * 5 is a 0220 or 0420 message
	 * 6 is a 0120 or 0420 message
	 * 
	 * 7 is a 0120, 0220, 0420 messages ( advices )
	 * </pre>
	 * 
	 * @param user_parameters - The parameters after the integration point class list.
	 */
	private void	initUserParam 
	(
		String user_parameters
	)
	{

		if	(user_parameters != null)
		{
			String[] parameters 					= getDelimitedParametersFromString(user_parameters, " ");
			
			for (int i = 0; i < parameters.length; i++)
			{

				// A bare "mt:" with nothing after it is skipped. A later "mt:" token replaces an
				// earlier one.
				if  (parameters[i].startsWith(MESSAGE_TYPE_PARAM)
				&&   parameters[i].length() > MESSAGE_TYPE_PARAM.length())
				{
					String msg_type_param = parameters[i].substring(MESSAGE_TYPE_PARAM.length());
					
					// Non-numeric values are ignored and the previous setting is kept. A value
					// outside 1 to 7 is stored but matches no rule, so nothing is cleared.
					if  (Validator.isValidN(msg_type_param))
					{
						message_type = Integer.parseInt(msg_type_param);
					}
				}
			}
		}
	}

	/**
	 * Returns an array of delimited parameters from a string.
	 * 
	 * @param source_string
	 *            The source string.
	 * @param delimiter
	 *            The delimiter.
	 * @return The array of delimited parameters
	 */
	private static String[] getDelimitedParametersFromString
	(
		String source_string,
		String delimiter
	)
	{
		int num_parameters;
		String[] parameters;
		StringTokenizer parameter_string;
	
		// Runs of spaces give no empty tokens, so "mt:7  x" yields two parameters.
		parameter_string = new StringTokenizer(source_string, delimiter);
		num_parameters = parameter_string.countTokens();
	
		parameters = new String[num_parameters];
		for (int i = 0; i < num_parameters; i++)
		{
			parameters[i] = parameter_string.nextToken();
		}
	
		return parameters;
	}
	
	/**
	 * ( non-Javadoc)
	 * 
	 * @see belvidor.realtime.sdk.node.AIntegrationDriver#processMsgFromRemote(belvidor.realtime.sdk.node.AIntegrationDriverEnvironment, belvidor.realtime.sdk.message.bitmap.Iso8583Post)
	 */
	@Override
	public	Action	processMsgFromRemote
	(
		@SuppressWarnings("hiding") AIntegrationDriverEnvironment	node_application,
		Iso8583Post							msg
	)
		throws Exception
	{
		
		// Only request-advice messages are looked at. All messages, cleared or not, are passed on
		// unchanged otherwise.
		if (Iso8583.MsgType.isRequestAdvice(msg.getMsgType()))
		{
			// The message class is the second digit of the type, for example 2 for 0220 and 4 for
			// 0420.
			int msg_class 				= msg.getMsgClass();
			int _0220_msg				= 2;
			int _0120_msg				= 1;
			int _0420_msg				= 4;
			
			// Setting 7 clears the field for any request advice, whatever its class.
			if ((message_type == MT_1_0220 && msg_class == _0220_msg) ||
				(message_type == MT_2_0120 && msg_class == _0120_msg) ||
				(message_type == MT_4_0420 && msg_class == _0420_msg) ||
				(message_type == MT_3_0120_0220 && (msg_class == _0120_msg || msg_class == _0220_msg)) ||
				(message_type == MT_5_0220_0420 && (msg_class == _0420_msg || msg_class == _0220_msg)) ||
				(message_type == MT_6_0120_0420 && (msg_class == _0420_msg || msg_class == _0120_msg)) ||
				(message_type == MT_7_ALL_ADVICES))
			{
				msg.clearPrivField(25);
			}
		}
		Action action = new Action(msg, null, null, null);
		
		return action;
	}
}
