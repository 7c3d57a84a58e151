package belvidor.realtime.sdk.installfw.actiondefs.conditions;

import belvidor.realtime.sdk.installfw.core.AComponent;

/**
 * A base for the conditions of an installer project.
 */
public abstract class ACondition extends AComponent implements ICondition
{
}
