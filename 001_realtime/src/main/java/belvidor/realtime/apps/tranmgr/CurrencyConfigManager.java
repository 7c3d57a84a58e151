package belvidor.realtime.apps.tranmgr;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.util.CollectionRegistry;
import belvidor.realtime.sdk.util.ConfigManager;
import belvidor.realtime.sdk.util.convert.Transform;
import belvidor.realtime.sdk.xml.currencyconvinfo.CurrencyConvInfo;

public class CurrencyConfigManager extends ConfigManager.AConfig
{
   /** The active config data. */
   private ConfigData configData = null;

   /**
    * Creates an instance.
    */
   protected CurrencyConfigManager()
   {
      super(ConfigData.class);
   }

   /**
    * @see ConfigManager.AConfig#activate(ConfigManager.AConfigData)
    */
   @Override
   protected void activate(ConfigManager.AConfigData newConfigData)
   {
      // The previous config stays active until this point, so lookups never see a half-loaded set
      // of maps.
      this.configData = (ConfigData)newConfigData;

      // Re-registering under the same names on every activation makes the registry point at the
      // maps of the newly active config.
      CollectionRegistry.getInstance().registerMap("CurrencyConfigManager.currencyNumericCfg", configData.currencyNumericCfg);
      CollectionRegistry.getInstance().registerMap("CurrencyConfigManager.currencyAlphaCfg", configData.currencyAlphaCfg);
   }

   /**
    * @see ConfigManager.AConfig#createNewConfigData()
    */
   @Override
   protected ConfigManager.AConfigData createNewConfigData() throws Exception
   {
      return new ConfigData();
   }

   /**
    * Sets the source and target currency names in the currency conversion
    * info if they have not yet been set.
    * 
    * @param currencyConvInfo the currency conversion info
    */
   public void setCurrConvInfoCurrencyNames(CurrencyConvInfo currencyConvInfo)
   {
      configData.setCurrConvInfoCurrencyNames(currencyConvInfo);
   }

   /**
    * Converts the alpha code to its numeric equivalent.
    * 
    * @param currencyCode the alpha code to be converted
    * 
    * @return the converted numeric code, or null if conversion
    *         was unsuccessful or the source data was null
    */
   public String convertToNumericCode(String currencyCode)
   {
      return convertToNumericCode(currencyCode, false);
   }

   /**
    * Converts the alpha code to its numeric equivalent.
    * 
    * @param currencyCode the alpha code to be converted, it will only be converted if
    *                     it is in the config file or it is not numeric and the 'extended lookup'
    *                     flag is true
    * @param extendedLookup should an extended lookup on the
    *                       Java util currency codes  be performed if the currency code isn't in the config file
    * @return the converted numeric code, the specified code itself if it is numeric and
    *         the extended lookup was performed, or null if conversion was unsuccessful
    *         or the source data was null
    */
   public String convertToNumericCode(String currencyCode, boolean extendedLookup)
   {
      // Null is rejected here because the JDK currency lookup below would throw on it.
      if (currencyCode == null)
      {
         return null;
      }
      String numericCode = configData.convertToNumericCode(currencyCode);
      if(extendedLookup && numericCode == null)
      {
         byte[] currencyCodeBytes = Transform.getData(currencyCode);
         // An all-digit code not found in the config is returned unchanged, so an unconfigured
         // numeric code such as "999" passes through instead of becoming null.
         if(Validator.isValidN(currencyCodeBytes,0,currencyCodeBytes.length))
         {
            return currencyCode;
         }
         try
         {
            // Only reached for non-numeric codes missing from the config; the JDK currency table
            // is used as a fallback, so a code can resolve here even though it has no configured
            // name.
            Currency currency = Currency.getInstance(currencyCode);
            int numericCodeInt = currency.getNumericCode();
            // ISO numeric codes are three digits, so values below 100 are zero-padded, e.g. 36
            // becomes "036"; without the padding the result would not match numeric keys loaded
            // from the config.
            numericCode = String.format("%03d", numericCodeInt);
         } catch(IllegalArgumentException e)
         {
            // Not a known ISO 4217 code, the result stays null
         }
      }
      return numericCode;
   }

   /**
    * Converts the numeric code to its alpha equivalent.
    * 
    * @param currencyCode the numeric code to be converted
    * 
    * @return the converted alpha code, or null if conversion
    *         was unsuccessful or the source data was null
    */
   public String convertToAlphaCode(String currencyCode)
   {
      // Unlike convertToNumericCode there is no null check or JDK fallback; only configured codes
      // convert.
      return configData.convertToAlphaCode(currencyCode);
   }

   /**
    * Contains the config data.
    */
   static class ConfigData extends ConfigManager.AConfigData
   {
      /** The currency configuration indexed by currency code. */
      private Map<String, CurrencyConfig> currencyNumericCfg = new HashMap<String, CurrencyConfig>();

      /** The currency configuration indexed by alpha code. */
      private Map<String, CurrencyConfig> currencyAlphaCfg = new HashMap<String, CurrencyConfig>();

      /**
       * @see ConfigManager.AConfigData#loadConfiguration(ConfigManager.ConfigSet, ConfigManager.ConfigSet)
       */
      @Override
      public void loadConfiguration(ConfigManager.ConfigSet current_config, ConfigManager.ConfigSet new_config) throws Exception
      {
         loadCurrencyConfig();
      }

      /**
       * Converts the alpha code to its numeric equivalent.
       * 
       * @param currencyCode the alpha code to be converted
       * @return the converted numeric code, or null if conversion
       *         was unsuccessful or the source data was null
       */
      public String convertToNumericCode(String currencyCode)
      {
         String numericCode = null;
         // A code that is already a configured numeric key is returned as is, so both numeric and
         // alpha input are accepted and numeric keys take precedence over alpha keys.
         if (currencyNumericCfg.containsKey(currencyCode))
         {
            numericCode = currencyCode;
         }
         else if (currencyAlphaCfg.containsKey(currencyCode))
         {
            numericCode = currencyAlphaCfg.get(currencyCode).getCurrencyCode();
         }

         return numericCode;
      }

      /**
       * Converts the numeric code to its alpha equivalent.
       * 
       * @param currencyCode the numeric code to be converted
       * @return the converted alpha code, or null if conversion
       *         was unsuccessful or the source data was null
       */
      public String convertToAlphaCode(String currencyCode)
      {
         String alphaCode = null;
         // Mirrors convertToNumericCode: numeric keys are checked first, and an alpha code that is
         // configured is returned unchanged.
         if (currencyNumericCfg.containsKey(currencyCode))
         {
            alphaCode = currencyNumericCfg.get(currencyCode).getAlphaCode();
         }
         else if (currencyAlphaCfg.containsKey(currencyCode))
         {
            alphaCode = currencyCode;
         }

         return alphaCode;
      }

      /**
       * Returns the currency name for the given currency code.
       * 
       * @param currencyCode the currency code
       * 
       * @return the name of the currency or null if the currency code was
       *         not found
       */
      public String getCurrencyName(String currencyCode)
      {
         // Names are looked up by numeric code only, so a currency block carrying an alpha code
         // gets a null name.
         CurrencyConfig cfg = currencyNumericCfg.get(currencyCode);
         if (cfg != null)
         {
            return cfg.getCurrencyName();
         }

         return  null;
      }

      /**
       * Sets the source and target currency names in the currency conversion
       * info if they have not yet been set.
       * 
       * @param currencyConvInfo the currency conversion info
       */
      public void setCurrConvInfoCurrencyNames(CurrencyConvInfo currencyConvInfo)
      {
         if (currencyConvInfo != null)
         {
            belvidor.realtime.sdk.xml.currencyconvinfo.Currency sourceCurr = currencyConvInfo.getSrcCurr();
            belvidor.realtime.sdk.xml.currencyconvinfo.Currency targetCurr = currencyConvInfo.getTgtCurr();

            // An existing name is never overwritten; a name is only filled in when it is missing,
            // and it stays null if the code is unknown.
            if (sourceCurr != null &&
                sourceCurr.getName() == null)
            {
               sourceCurr.setName(getCurrencyName(sourceCurr.getCode()));
            }

            if (targetCurr != null &&
                targetCurr.getName() == null)
            {
               targetCurr.setName(getCurrencyName(targetCurr.getCode()));
            }
         }
      }

      /**
       * Loads the currency configuration.
       * @throws java.sql.SQLException
       */
      private void loadCurrencyConfig() throws SQLException
      {
         // Both maps are emptied before the reload so entries dropped from the database do not
         // survive; this object is then handed to activate as a whole.
         currencyNumericCfg.clear();
         currencyAlphaCfg.clear();
         Connection cn = null;
         CallableStatement stmt = null;
         ResultSet rs = null;

         try
         {
            cn =  JdbcManager.getDefaultConnection();
            stmt = cn.prepareCall("{call tm_currency_get_all}");
            rs = stmt.executeQuery();
            while (rs.next())
            {
               String currencyCode = rs.getString(1);
               String currencyName = rs.getString(2);
               String alphaCode = rs.getString(3);
             
               CurrencyConfig cfg = new CurrencyConfig(currencyCode, currencyName, alphaCode);               
               // Both maps share the same CurrencyConfig instance per row; a repeated numeric or
               // alpha code in the result set replaces the earlier entry, so the last row wins and
               // the two maps can then disagree on count.
               currencyNumericCfg.put(currencyCode, cfg);
               currencyAlphaCfg.put(alphaCode, cfg);
            }
            // The commit comes only after every row has been read; on any SQLException the
            // exception propagates and the cleanup below still releases the connection, statement
            // and result set.
            JdbcManager.commit(cn, stmt, rs);
         }
         finally
         {
            JdbcManager.cleanup(cn, stmt, rs);
         }
      }

      /**
       * Currency configuration.
       */
      public static class CurrencyConfig
      {
         /** The currency code. */
         private String currencyCode;
         /** The alpha code. */
         private String alphaCode;
         /** The currency name. */
         private String currencyName;

         /**
          * Creates and intializes the instance.
          * 
          * @param currencyCode the currency code
          * @param currencyName the currency name
          * @param alphaCode the alpha code
          */
         public CurrencyConfig(String currencyCode, String currencyName, String alphaCode)
         {
            this.currencyCode = currencyCode;
            this.currencyName = currencyName;
            this.alphaCode = alphaCode;
         }

         /**
          * Returns the currency code.
          * 
          * @return the currency code
          */
         public String getCurrencyCode()
         {
            return currencyCode;
         }

         /**
          * Returns the currency name.
          * 
          * @return the currency name
          */
         public String getCurrencyName()
         {
            return currencyName;
         }

         /**
          * Returns the alpha code.
          * 
          * @return the alpha code
          */
         public String getAlphaCode()
         {
            return alphaCode;
         }

         /**
          * @see java.lang.Object#hashCode()
          */
         @Override
         public int hashCode()
         {
            // Identity is the numeric currency code alone; the name and alpha code are ignored, so
            // the code must be non-null or hashCode and equals throw.
            return currencyCode.hashCode();
         }

         /**
          * @see java.lang.Object#equals(java.lang.Object)
          */
         @Override
         public boolean equals(Object obj)
         {
            if (this == obj)
            {
               return true;
            }
            if (obj == null)
            {
               return false;
            }
            // Exact class comparison keeps equals symmetric should a subclass appear.
            if (getClass() != obj.getClass())
            {
               return false;
            }
            return currencyCode.equals(((CurrencyConfig)obj).currencyCode);
         }
      }
   }
}
