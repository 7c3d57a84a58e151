package belvidor.realtime.sdk.installfw.actiondefs.screens;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The texts of the installer screens, from <tt>messages.properties</tt> beside this class.
 */
public class Messages
{
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
		.getBundle("belvidor.realtime.sdk.installfw.actiondefs.screens.messages");

	private Messages()
	{
	}

	/**
	 * @param key the key of a text
	 * @return the text, or <tt>!key!</tt> if there is none
	 */
	public static String getString(String key)
	{
		try
		{
			// ResourceBundle.getString throws MissingResourceException for an unknown key. The
			// catch turns that into a marker the user can see, so a screen still opens when a text
			// is missing.
			return RESOURCE_BUNDLE.getString(key);
		}
		catch (MissingResourceException e)
		{
			return '!' + key + '!';
		}
	}

	/**
	 * @param key the key of a text with a placeholder <tt>{0}</tt>
	 * @param argument the value of the placeholder
	 * @return the text with the placeholder replaced
	 */
	public static String getString(String key, Object argument)
	{
		// MessageFormat reads single quotes as escapes, so an apostrophe in a text with a
		// placeholder must be doubled in the bundle.
		return MessageFormat.format(getString(key), argument);
	}
}
