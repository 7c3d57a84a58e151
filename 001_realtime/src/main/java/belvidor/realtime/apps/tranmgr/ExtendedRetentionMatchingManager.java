/*
 * A profile-matching configuration manager over TransactionData. It passes its own class to the
 * base class and identifies its profiles by the type "ExtendedRetention" and the plugin category
 * "EXTENDED RETENTION PROFILE".
 */
package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.apps.tranmgr.tranprofile.TransactionData;
import belvidor.realtime.sdk.rules.AProfileMatchingConfigManager;

public class ExtendedRetentionMatchingManager extends AProfileMatchingConfigManager<TransactionData>
{
 public ExtendedRetentionMatchingManager()
 {
  super(ExtendedRetentionMatchingManager.class);
 }

 // --------------------EXTENDED RETENTION MATCHING CONFIG REQUIRED OVERRIDES-----------------------------------------------

 public String getProfileType()
 {
  return "ExtendedRetention";
 }

 public String getPluginCategory()
 {
  return "EXTENDED RETENTION PROFILE";
 }

}
