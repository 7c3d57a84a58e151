package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.util.ConfigManager;

/**
 * Applies the surcharge rules of the source nodes: a source node that must not pass surcharges on has the
 * surcharge (the transaction fee, field 28) of its transactions cleared before they go to the sink node.
 */
class SurchargeStateManager extends ConfigManager.AConfig
{
   public SurchargeStateManager()
   {
      super( ConfigData.class );
   }

   /**
    * Clears the transaction fee of the transaction when its source node must clear surcharges.
    */
   public void setSurcharges( Tran tran )
   {
      // A transaction with no source node keeps its fees.
      if( tran.mem.source_node != null && tran.mem.source_node.shouldClearSurcharge() )
      {
         // Both the original and the net fees are cleared, in the transaction's amounts and in the
         // source node's.
         tran.db.fee_tran_original = 0.0;
         tran.db.fee_tran_net = 0.0;
         tran.db.source_node_fee_original = 0.0;
         tran.db.source_node_fee_net = 0.0;
      }
   }

   @Override
   protected void activate( ConfigManager.AConfigData config_data )
   {
   }

   @Override
   protected ConfigManager.AConfigData createNewConfigData() throws Exception
   {
      return new ConfigData();
   }

   public static class ConfigData extends ConfigManager.AConfigData
   {
      @Override
      public void loadConfiguration( ConfigManager.ConfigSet current_config, ConfigManager.ConfigSet new_config )
      {
      }
   }
}
