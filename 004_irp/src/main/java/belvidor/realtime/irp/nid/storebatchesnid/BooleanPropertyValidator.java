/*
 * Checks a boolean configuration property. It returns the result of
 * StoreBatchesDriverConfig.evaluateBooleanProperty as text, and when that call throws
 * XInvalidParameter it logs the improper value and falls back to the default given to the
 * constructor.
 */
package belvidor.realtime.irp.nid.storebatchesnid;

import java.util.HashMap;

import belvidor.realtime.sdk.env.PropertiesManager;
import belvidor.realtime.sdk.util.XInvalidParameter;

public class BooleanPropertyValidator extends PropertiesManager.APropertyValidator
{
    private String  defaultValue = null;
    
    BooleanPropertyValidator(String defval)
    {
        this.defaultValue = defval;
    }
    
    public String validateValue(String property, String value, HashMap<String, String> _associated_properties)
    {
        try
        {
            return String.valueOf(StoreBatchesDriverConfig.evaluateBooleanProperty(value, true));
        }
        catch(XInvalidParameter e)
        {
            logImproperPropertyValue(property, value, defaultValue);
            return defaultValue;
        }
    }
}
