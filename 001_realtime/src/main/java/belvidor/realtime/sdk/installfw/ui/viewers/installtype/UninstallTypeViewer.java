package belvidor.realtime.sdk.installfw.ui.viewers.installtype;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

import belvidor.realtime.sdk.installfw.typedefs.UninstallType;

/**
 * Shows uninstall types as a list of radio buttons, each with its description below it; an uninstall type that is
 * not enabled cannot be chosen. The first enabled type is chosen until the user chooses another.
 */
public class UninstallTypeViewer
{
	private Composite composite;
	private List<UninstallType> uninstall_types = new ArrayList<UninstallType>();
	private List<Button> buttons = new ArrayList<Button>();
	private UninstallType selection = null;

	/**
	 * @param parent the parent
	 * @param style the style of the viewer's composite
	 */
	public UninstallTypeViewer(Composite parent, int style)
	{
		composite = new Composite(parent, style);
		composite.setLayout(new GridLayout(1, false));
	}

	public Control getControl()
	{
		return composite;
	}

	/**
	 * @param uninstall_type an uninstall type to offer; shown at the next {@link #refresh()}
	 */
	public void add(UninstallType uninstall_type)
	{
		uninstall_types.add(uninstall_type);
	}

	/**
	 * Remove all the uninstall types; the next {@link #refresh()} shows none.
	 */
	public void clear()
	{
		uninstall_types.clear();
		// The old selection is no longer offered; refresh chooses anew.
		selection = null;
	}

	/**
	 * @return the chosen uninstall type, or null if none can be chosen
	 */
	public UninstallType getUninstallType()
	{
		return selection;
	}

	/**
	 * Choose an uninstall type, if it is offered and enabled.
	 * 
	 * @param uninstall_type the uninstall type, matched by name
	 */
	public void setUninstallType(UninstallType uninstall_type)
	{
		// Matched by name, so a type from another list selects the offered one of that name. A
		// disabled match leaves the selection as it is; of several enabled matches the last wins.
		for (int i = 0; i < uninstall_types.size(); i++)
		{
			UninstallType candidate = uninstall_types.get(i);
			if (candidate.getName().equals(uninstall_type.getName()) && candidate.isEnabled())
			{
				selection = candidate;
				// Button j belongs to uninstall type j as laid out by the last refresh; before the
				// first refresh there are no buttons and only the selection changes.
				for (int j = 0; j < buttons.size(); j++)
				{
					buttons.get(j).setSelection(j == i);
				}
			}
		}
	}

	/**
	 * Show the uninstall types offered.
	 */
	public void refresh()
	{
		// Rebuilt from scratch; disposing the children also drops the old buttons' listeners.
		for (Control child : composite.getChildren())
		{
			child.dispose();
		}
		buttons.clear();
		// A selection survives only while it is still offered; otherwise the first enabled type is
		// chosen, or none when all are disabled.
		if (selection == null || !uninstall_types.contains(selection))
		{
			selection = null;
			for (UninstallType uninstall_type : uninstall_types)
			{
				if (uninstall_type.isEnabled())
				{
					selection = uninstall_type;
					break;
				}
			}
		}
		for (final UninstallType uninstall_type : uninstall_types)
		{
			final Button button = new Button(composite, SWT.RADIO);
			button.setText(uninstall_type.getName());
			button.setEnabled(uninstall_type.isEnabled());
			button.setSelection(uninstall_type == selection);
			// A radio button sends Selection both when it is chosen and when it loses the choice,
			// so only the button now selected sets the selection.
			button.addListener(SWT.Selection, event -> {
				if (button.getSelection())
				{
					selection = uninstall_type;
				}
			});
			buttons.add(button);
			Label description = new Label(composite, SWT.WRAP);
			// SWT's Label does not accept null text.
			description.setText(uninstall_type.getDescription() == null ? "" : uninstall_type.getDescription());
			GridData data = new GridData(GridData.FILL_HORIZONTAL);
			data.horizontalIndent = 20;
			description.setLayoutData(data);
			description.setEnabled(uninstall_type.isEnabled());
		}
		// The children were created after the last layout, so they must be laid out again to
		// appear.
		composite.layout(true);
	}
}
