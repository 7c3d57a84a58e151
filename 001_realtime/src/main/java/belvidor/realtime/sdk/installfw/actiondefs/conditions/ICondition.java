package belvidor.realtime.sdk.installfw.actiondefs.conditions;

import belvidor.realtime.sdk.installfw.core.InstallException;

/**
 * A condition of an installer project.
 */
public interface ICondition
{
	/**
	 * @return whether the condition holds
	 * @throws InstallException if it cannot be evaluated
	 */
	public boolean evaluate() throws InstallException;
}
