package belvidor.realtime.sdk.env;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Base of the menu driven console utilities. A utility sets its main menu and calls display: each
 * menu lists its items by number, runs the item the operator picks and shows the menu again until
 * the operator enters 0 (or the input ends).
 */
public abstract class AConsoleApp
{
	private final String title;
	/**
	 * One reader for the whole application, so lines already buffered from System.in are not lost
	 * between prompts.
	 */
	private final BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
	private Menu main_menu = null;

	protected AConsoleApp(String title)
	{
		this.title = title;
	}

	protected void setMainMenu(Menu main_menu)
	{
		this.main_menu = main_menu;
	}

	/**
	 * Prints the title and runs the main menu until the operator leaves it.
	 */
	public void display()
	{
		println();
		println(title);
		try
		{
			// setMainMenu must be called first. The main menu offers Exit where other menus offer
			// Back.
			main_menu.itemSelected();
		}
		catch (XConsoleAppException e)
		{
			println("ERROR: " + ((e.getMessage() == null) ? e.toString() : e.getMessage()));
		}
	}

	protected void println()
	{
		System.out.println();
	}

	protected void println(String line)
	{
		System.out.println(line);
	}

	/**
	 * @return the line the operator typed (trimmed), or null when the input has ended
	 */
	protected String readLine(String prompt)
	{
		System.out.print(prompt + " ");
		// A prompt printed without a newline may stay buffered, so it is flushed before waiting
		// for input.
		System.out.flush();
		try
		{
			String line = reader.readLine();
			return (line == null) ? null : line.trim();
		}
		catch (IOException e)
		{
			// A read failure is treated like the end of the input.
			return null;
		}
	}

	/**
	 * Asks until the answer starts with y or n; the end of the input counts as no.
	 */
	protected boolean readYesNo(String prompt)
	{
		while (true)
		{
			String answer = readLine(prompt);
			if (answer == null)
			{
				return false;
			}
			// Any answer that starts with y or n counts, e.g. yes or No; anything else asks again.
			if (answer.toLowerCase().startsWith("y"))
			{
				return true;
			}
			if (answer.toLowerCase().startsWith("n"))
			{
				return false;
			}
		}
	}

	/**
	 * A failure of a menu action; the menu prints it and carries on.
	 */
	public static class XConsoleAppException extends Exception
	{
		public XConsoleAppException(Throwable cause)
		{
			super(cause);
		}

		public XConsoleAppException(String message, Throwable cause)
		{
			super(message, cause);
		}
	}

	/**
	 * Gives the items of a menu each time the menu is shown, so they can follow the current state.
	 */
	public interface IMenuItemBuilder
	{
		List<AMenuItem> getMenuItems() throws XConsoleAppException;
	}

	/**
	 * An entry of a menu.
	 */
	public abstract class AMenuItem
	{
		private final String title;

		public AMenuItem(String title)
		{
			this.title = title;
		}

		public String getTitle()
		{
			return title;
		}

		public abstract void itemSelected() throws XConsoleAppException;
	}

	/**
	 * A menu: an item that, when selected, shows its own items (fixed, or from a builder) until
	 * the operator enters 0.
	 */
	public class Menu extends AMenuItem
	{
		private final String prompt;
		private final IMenuItemBuilder builder;
		private final List<AMenuItem> items;

		public Menu(String title, String prompt, IMenuItemBuilder builder)
		{
			super(title);
			this.prompt = prompt;
			this.builder = builder;
			this.items = null;
		}

		public Menu(String title, String prompt, List<AMenuItem> items)
		{
			super(title);
			this.prompt = prompt;
			this.builder = null;
			this.items = items;
		}

		@Override
		public void itemSelected() throws XConsoleAppException
		{
			while (true)
			{
				// A builder is asked again on every pass, so the list follows what the previous
				// action changed.
				List<AMenuItem> current = (builder == null) ? items : builder.getMenuItems();
				println();
				if (getTitle() != null)
				{
					println(getTitle());
				}
				for (int i = 0; i < current.size(); i++)
				{
					println("  " + (i + 1) + ". " + current.get(i).getTitle());
				}
				// Identity with main_menu decides between Exit and Back.
				println("  0. " + (this == main_menu ? "Exit" : "Back"));
				String answer = readLine((prompt == null) ? "Please select an option:" : prompt + ":");
				if (answer == null)
				{
					return;
				}
				int choice;
				try
				{
					// Input that is not a number, or is out of range, just shows the menu again.
					choice = Integer.parseInt(answer);
				}
				catch (NumberFormatException e)
				{
					continue;
				}
				if (choice == 0)
				{
					return;
				}
				if (choice < 1 || choice > current.size())
				{
					continue;
				}
				try
				{
					current.get(choice - 1).itemSelected();
				}
				catch (XConsoleAppException e)
				{
					// A failing item is reported and the menu stays open. Only 0 or the end of the
					// input leaves it.
					println("ERROR: " + ((e.getMessage() == null) ? e.toString() : e.getMessage()));
				}
			}
		}
	}
}
