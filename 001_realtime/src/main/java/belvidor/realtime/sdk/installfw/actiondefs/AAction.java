package belvidor.realtime.sdk.installfw.actiondefs;

import belvidor.realtime.sdk.installfw.core.AComponent;
import belvidor.realtime.sdk.installfw.core.InstallException;
import belvidor.realtime.sdk.installfw.progress.IProgressMonitor;

/**
 * A base for the actions of an installer project. An action runs only if the project property named by its
 * <tt>if</tt> attribute is set, and the one named by its <tt>unless</tt> attribute is not.
 */
public abstract class AAction extends AComponent
{
	private String if_property = null;
	private String unless_property = null;

	public void setIf(String if_property)
	{
		this.if_property = if_property;
	}

	public void setUnless(String unless_property)
	{
		this.unless_property = unless_property;
	}

	/**
	 * @return whether the action is to be executed
	 */
	public boolean shouldExecute()
	{
		// Property names may hold property references, which are replaced before the lookup. Any
		// non-null value counts as set, an empty one too.
		if (if_property != null && getProject().getProperty(replaceProperties(if_property)) == null)
		{
			return false;
		}
		// Both checks must pass: a set if property and an unset unless property.
		if (unless_property != null && getProject().getProperty(replaceProperties(unless_property)) != null)
		{
			return false;
		}
		return true;
	}

	/**
	 * Perform the action.
	 * 
	 * @param monitor receives the progress
	 * @throws InstallException if the action fails
	 */
	public abstract void execute(IProgressMonitor monitor) throws InstallException;
}
