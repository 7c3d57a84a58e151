package belvidor.realtime.sdk.env;

import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Thrown when a participant property holds a value that cannot be read as the type asked for.
 */
public class XInvalidParticipantPropertyValue extends XSoftwareFailure
{
  public XInvalidParticipantPropertyValue(Throwable cause, String property, String value, Integer participant_id)
  {
    // The message is built here. A null participant id prints as "null".
    super("The property '" + property + "' of participant " + participant_id + " has the invalid value '" + value + "'.", cause);
  }
}
