/*
 * Checks a new value for the active-active mode property against the names of
 * ActiveActiveStandaloneUtil.Mode, ignoring case, and falls back to the current value when the new
 * value matches no mode.
 */
package belvidor.realtime.irp.nid.storebatchesnid;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import belvidor.realtime.sdk.env.PropertiesManager;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.util.XInvalidInput;

/**
 *
 * A property validator that ensure that the {@code active_active.mode} property takes one of the values defined in
 * {@link ActiveActiveStandaloneUtil.Mode}.
 *
 */
class ActiveActiveModeValidator extends PropertiesManager.APropertyValidator
{
  @Override
  public String validateValue(String property, String value, HashMap<String, String> associated_properties)
  {
    // A null property name fails at once with NullPointerException, before the name check.
    Objects.requireNonNull(property, "property cannot be NULL");

    if (!property.contains("belvidor.irp.store_batches.active_active.mode"))
      throw new XInvalidInput(
          "Parameter 'property' must have the prefix 'belvidor.irp.store_batches.active_active.mode'.");

    // The current setting is read first so it can be returned in place of a rejected value; it is
    // null when the property is unset.
    final String currentMode = SystemProperties
        .getAsString("belvidor.irp.store_batches.active_active.mode", null);

    // Matching goes through Mode.equalsString, so "online" and "ONLINE" both pass, and a null
    // value matches no mode.
    final boolean valueIsValid = Arrays.stream(ActiveActiveStandaloneUtil.Mode.values()).anyMatch(
        mode -> mode.equalsString(value));

    if (!valueIsValid)
    {
      logImproperPropertyValue(property, value, currentMode);
      // Returning the current mode keeps the old setting, and this is null when no mode was set
      // before.
      return currentMode;
    }

    return value;
  }
}
