/*
 * Picks, for one sink node, the field mapping that best fits a transaction's card acceptor,
 * network, terminal, merchant type and PAN entry mode, and fills in the sink node's acquiring
 * institution where the mapping gives none. The mappings come from SinkNodeFieldMapperManager's
 * active data on every call, so a reload takes effect on the next lookup.
 */
package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Maps the acquirer fields of the transactions of one sink node (see SinkNodeFieldMapperManager); the
 * sink node's own acquiring institution applies where no mapping gives one.
 */
class SinkNodeFieldMapper
{
   /**
    * Fallback with no keys and nothing mapped; the static block wraps the constructor's checked
    * exception, and with null tags nothing is parsed.
    */
   private static final SinkNodeFieldMapperManager.ConfigData.MappedFields NONE;

   static
   {
      try
      {
         NONE = new SinkNodeFieldMapperManager.ConfigData.MappedFields( new String[0], null, null, null, null );
      }
      catch( Exception e )
      {
         throw new ExceptionInInitializerError( e );
      }
   }

   private String sink_node;
   private String default_acquiring_inst_id_code;

   SinkNodeFieldMapper( String sink_node, String default_acquiring_inst_id_code )
   {
      this.sink_node = sink_node;
      this.default_acquiring_inst_id_code = default_acquiring_inst_id_code;
   }

   /**
    * @return the most specific mapping that matches the transaction's fields (one that maps nothing if
    *         none does), with the sink node's acquiring institution where it maps none
    */
   SinkNodeFieldMapperManager.ConfigData.MappedFields getMappedFields( String card_acceptor_id, String network_id,
      String terminal_id, String merchant_type, String pan_entry_mode )
   {
      // Order must match the key columns the manager loads: card acceptor, network, terminal,
      // merchant type, PAN entry mode.
      String[] values = { card_acceptor_id, network_id, terminal_id, merchant_type, pan_entry_mode };
      SinkNodeFieldMapperManager.ConfigData.MappedFields best = NONE;
      // Starting at -1 lets a matching mapping with no keys (score 0) beat NONE, while
      // non-matching mappings score -1 and never win; ties keep the earlier mapping. Example: keys
      // {"CA1","","","5411",""} score 2 for CA1 with 5411 and beat {"CA1","","","",""} at 1.
      int best_specificity = -1;
      for( SinkNodeFieldMapperManager.ConfigData.MappedFields fields : SinkNodeFieldMapperManager.getMappings( sink_node ) )
      {
         int specificity = fields.match( values );
         if( specificity > best_specificity )
         {
            best = fields;
            best_specificity = specificity;
         }
      }
      try
      {
         return best.withDefaultAcquiringInst( default_acquiring_inst_id_code );
      }
      catch( Exception e )
      {
         throw new XSoftwareFailure( e );
      }
   }

   /**
    * Each getter runs the whole match again; to read several fields, call getMappedFields once.
    */
   String getAcquiringInstitutionIdCode( String card_acceptor_id, String network_id, String terminal_id,
      String merchant_type, String pan_entry_mode )
   {
      return getMappedFields( card_acceptor_id, network_id, terminal_id, merchant_type, pan_entry_mode )
         .getAcquiringInstitutionIdCode();
   }

   String getMappedCardAcceptorIdCode( String card_acceptor_id, String network_id, String terminal_id,
      String merchant_type, String pan_entry_mode )
   {
      return getMappedFields( card_acceptor_id, network_id, terminal_id, merchant_type, pan_entry_mode )
         .getMappedCardAcceptorIdCode();
   }

   String getMappedTerminalId( String card_acceptor_id, String network_id, String terminal_id,
      String merchant_type, String pan_entry_mode )
   {
      return getMappedFields( card_acceptor_id, network_id, terminal_id, merchant_type, pan_entry_mode )
         .getMappedTerminalId();
   }
}
