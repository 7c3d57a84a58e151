package belvidor.realtime.sdk.installfw.actiondefs.screens;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

import belvidor.realtime.sdk.installfw.core.AComponent;
import belvidor.realtime.sdk.installfw.core.InstallException;

/**
 * A base for the screens of an installer wizard. The wizard asks a screen for its content once, shows it each time
 * the screen is reached, and completes it when the user moves on; without a user (unattended install) a screen that
 * handles unattended installs is executed instead.
 */
public abstract class AScreen extends AComponent
{
	/**
	 * Both stay null until set.
	 */
	private String title = null;
	private String message = null;
	/**
	 * Stays null until initializeDialogUnits is called; until then both conversions return 0.
	 */
	private FontMetrics font_metrics = null;

	/**
	 * Create the screen's controls.
	 * 
	 * @param parent the parent
	 * @return the top control of the screen
	 */
	public abstract Control createContent(Composite parent);

	/**
	 * Fill the screen, before it is shown.
	 * 
	 * @throws InstallException on failure
	 */
	public abstract void show() throws InstallException;

	/**
	 * Take over the user's choices, when the user moves on.
	 * 
	 * @return whether the wizard may move on
	 */
	public abstract boolean complete();

	/**
	 * @return whether the screen does anything in an unattended install
	 */
	public abstract boolean handleUnattended();

	/**
	 * Do the screen's work in an unattended install.
	 * 
	 * @return whether the install may go on
	 */
	public abstract boolean executeUnattended();

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getMessage()
	{
		return message;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	/**
	 * Measure the font of a control, for the conversion of dialog units.
	 * 
	 * @param control the control
	 */
	protected void initializeDialogUnits(Control control)
	{
		// A GC holds a native resource, so it is disposed as soon as the metrics are read.
		GC gc = new GC(control);
		// Measures the control's own font, so dialog units follow the text size of the screen.
		gc.setFont(control.getFont());
		font_metrics = gc.getFontMetrics();
		gc.dispose();
	}

	/**
	 * @param dlus horizontal dialog units
	 * @return the pixels, for the font measured by {@link #initializeDialogUnits(Control)}
	 */
	protected int convertHorizontalDLUsToPixels(int dlus)
	{
		// Returns 0 when no font has been measured yet, rather than failing.
		return (font_metrics == null) ? 0 : Dialog.convertHorizontalDLUsToPixels(font_metrics, dlus);
	}

	/**
	 * @param dlus vertical dialog units
	 * @return the pixels, for the font measured by {@link #initializeDialogUnits(Control)}
	 */
	protected int convertVerticalDLUsToPixels(int dlus)
	{
		// Returns 0 when no font has been measured yet, as for the horizontal conversion.
		return (font_metrics == null) ? 0 : Dialog.convertVerticalDLUsToPixels(font_metrics, dlus);
	}
}
