package belvidor.realtime.irp.nid;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;

import belvidor.realtime.irp.card.BinCandidate;
import belvidor.realtime.irp.card.BinListSupplier;
import belvidor.realtime.irp.card.BinTree;
import belvidor.realtime.irp.eventrecorder.events.DeclineNrlBinNidInitializationError;
import belvidor.realtime.irp.eventrecorder.events.InvalidAmountExceedsLimitForAMLD5;
import belvidor.realtime.irp.util.CountryHelper;
import belvidor.realtime.irp.util.CountryInfo;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.ProcessingCode;
import belvidor.realtime.sdk.message.bitmap.XFieldUnableToConstruct;
import belvidor.realtime.sdk.node.AIntegrationDriver;
import belvidor.realtime.sdk.node.AIntegrationDriverEnvironment;
import belvidor.realtime.sdk.node.Action;
import belvidor.realtime.sdk.util.CaselessHashtable;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.AmountFormat;
import belvidor.realtime.sdk.util.convert.Pack;

public class DeclineNRLBinIntegrationDriver extends AIntegrationDriver
{
    /**
     * BINs
     */
    private String visa_bls = "";
    private String nrl_bls = "";
    
    /**
     * Include Fee
     */
    private boolean include_fee = false;   
    
    /**
     * Consider the Region
     */
    private boolean consider_region = false;
    
    private final String _BLS = "-bls";
    
    private final String _NRLBLS = "-nrlbls";    
    
    private final String INCLUDE_AMT_FEE = "-fee";
    
    private final String CONSIDER_REGION = "-cr";
    
    /**
     * POS sign
     */
    private static String POS_SIGN= "D";

    /**
     *  name of the cached BIN tree, built from the BIN list supplier names
     */
    private String tree_name="";
     
    /**
     * One minute in milliseconds
     */
    private static int _ONE_MINUTE = 60 * 1000;
        
    // Interchange name used to build an event with EventRecorder
    private String interchange_name;

    //Mappings loaded from the irp_amld_mapping table
    private Hashtable<String, NRLCountryMapping> mappings = new Hashtable<String, NRLCountryMapping>();

    /**
     * Caching for the bin tree. BIN trees are saved with the tree name as a key
     */
    private static Hashtable<String, BinTree> cached_trees = new Hashtable<String,BinTree>();
    
    /**
     * Allows locking of cached bin trees for loading
     */
    private static final Object mutex = new Object();

    public void init(AIntegrationDriverEnvironment env, 
                     String ext_parameters, 
                     String int_parameters) throws Exception
    {
        initialize(env, ext_parameters, int_parameters, false);
    }
    
    @Override
    public void processResyncCommand(AIntegrationDriverEnvironment env, String ext_parameters, String int_parameters) throws Exception
    {
        super.processResyncCommand(env, ext_parameters, int_parameters);
        // This re-reads the parameters and mappings, and reloads a cached tree only if it is older
        // than a minute.
        initialize(env, ext_parameters, int_parameters, true);
    }

    public void initialize(AIntegrationDriverEnvironment env, 
                     String ext_parameters, 
                     String int_parameters,
                     boolean is_resyncing) throws Exception
    {
        super.init(env, ext_parameters, int_parameters);
        
        this.interchange_name = env.getName();
        
        loadIntegrationDriverParameters(ext_parameters);

        this.loadAMLDMapping();
                
        // Initialize BinListSuppliers...
        CaselessHashtable bin_list_suppliers = new CaselessHashtable();        

        // The cache key is the two supplier names joined in order, visa first. Instances with the
        // same parameters share one tree; for example, "-blsA -nrlblsB" gives the key "AB". Two
        // different pairs that join to the same text would also share a tree.
        tree_name = "";
        //... add BLS objects for each parameter passed in
        if (!visa_bls.trim().equals(""))
        {
            bin_list_suppliers.put(visa_bls , new BinListSupplier(visa_bls));
            tree_name = tree_name + visa_bls;
        }

        if (!nrl_bls.trim().equals(""))
        {
            bin_list_suppliers.put(nrl_bls , new BinListSupplier(nrl_bls));
            tree_name = tree_name + nrl_bls;
        }
                
        // populate trees with BIN Lists (if needed)       
        populateTree(bin_list_suppliers, is_resyncing);        
    }

    /**
     * Populates the BIN Tree as necessary
     * If the tree is not already cached, we populate it
     * If we're resyncing, the tree will be considered for a reload if it's last loaded time is older than a minute
     * @param bin_list_suppliers
     * @param is_resyncing
     * @throws SQLException
     * @throws XBelvidor
     */
    private void populateTree(CaselessHashtable bin_list_suppliers, boolean is_resyncing) throws SQLException, XBelvidor
    {    
        // The first check runs without the lock, so instances whose tree is already cached never
        // block on the shared mutex.
        if (shouldLoadBins(is_resyncing))
        {
            // acquire mutex and try again!
            synchronized (mutex)
            {
                // This is checked again under the lock because another driver instance may have
                // loaded the same tree while this one waited; without it the tree would be built
                // twice.
                if (shouldLoadBins(is_resyncing))
                {
                    // Pass the BLS objects into the bin tree so that it knows where to populate itself from...
                    BinTree tree = BinTree.populateTree(bin_list_suppliers);
                    
                    // add a timestamp so we know when this tree was last loaded...
                    tree.setLoadTime(System.currentTimeMillis());
                
                    // addloaded tree to tree hashtable so that it won't be reloaded again later...
                    cached_trees.put(tree_name, tree);
                }                            
            }          
        }
    }
    
    /**
     * Checks whether this BIN Tree is considered for a reload
     * @param is_resyncing
     * @return 
     */
    private boolean shouldLoadBins(boolean is_resyncing)
    {
        // if this tree has not been cached, it should be loaded
        if (!cached_trees.containsKey(tree_name))
        {
            return true;
        }

        // if we're resyncing, check if we should be reloading...
        if (is_resyncing)
        {       
            BinTree tree = cached_trees.get(tree_name);
            long last_load_time = tree.getLoadTime(); // the time last loaded at
            
            // On a resync the tree is rebuilt only if it was loaded more than a minute ago. This
            // keeps many instances sharing one tree from each reloading it during the same resync.
            if (last_load_time < (System.currentTimeMillis() - _ONE_MINUTE))
            {
                return true;                
            }
        }
        
        return false;        
    }

    private void loadIntegrationDriverParameters(String param_string)
    {
        if (param_string != null)
        {
            String[] param_array = Pack.split(param_string,' ');

            for (int i = 0; i < param_array.length; i++)
            {
                // Each token is matched by prefix; a token such as "-blsX" sets the visa list to
                // "X". A repeated option keeps the last value.
                if (param_array[i].startsWith(_BLS))
                {
                    visa_bls = param_array[i].substring(_BLS.length());
                }

                // "-nrlbls" does not start with "-bls", so the two options cannot be confused.
                if (param_array[i].startsWith(_NRLBLS))
                {
                    nrl_bls = param_array[i].substring(_NRLBLS.length());
                }

                if (param_array[i].startsWith(INCLUDE_AMT_FEE))
                {
                    include_fee = true;
                }
                
                if (param_array[i].startsWith(CONSIDER_REGION))
                {
                    consider_region = true;
                }
            }
        }
    }

    @Override
    public Action processMessageFromTranmgrSinkNode(AIntegrationDriverEnvironment env, Iso8583Post msg) throws Exception
    {
        // check if msg fits profile, if it does then we do the fraud check
        if (isAuthReq(msg) && isSuspectedFraudTransaction(msg) && !isAmountBelowLimitForAMLD5(msg))
        {
            msg = constructDeclinedMessageToTranMgr(msg);
            // The declined message goes straight back toward the transaction manager instead of
            // being passed on.
            Action action_to_take = new Action(msg, null, null, null);
            return action_to_take;
        }   
        
        return super.processMessageFromTranmgrSinkNode(env, msg);
    }
    
    private Iso8583Post constructDeclinedMessageToTranMgr(Iso8583Post msg_to_tm) throws XBelvidor
    {
        // response code 59: suspected fraud
        msg_to_tm.putField(39, "59");
        msg_to_tm.putPrivField(37, ExtendedResponseCode._4000_FRAUD_ALERT);
        msg_to_tm.putPrivField(6, AuthorizationProfile._A0_DECLINED);
        // 0x110: authorization response
        msg_to_tm.putMsgType(272);
        return msg_to_tm;
    }
    
    private boolean isSuspectedFraudTransaction(Iso8583Post msg_from_tm) throws Exception
    {
        String pan = msg_from_tm.getField(2);
        String expiry_date = msg_from_tm.getField(14);
        BinTree tree = cached_trees.get(tree_name);        
        
        // if we weren't able to retrieve the tree with this name, then the dynamic populator was never run
        if (tree == null)
        {            
            // if we've never run this, we need to raise an operator event
            EventRecorder.recordEvent(
                new DeclineNrlBinNidInitializationError(new AContext[]{new InterchangeContext(interchange_name)}
                , new String[]{visa_bls,nrl_bls}));
                
            return false;
        }
        
        // returns all hits from bin tree (if any) for the PAN in the message.
        CaselessHashtable matches = tree.getBinMatches(pan, expiry_date);
        String[] matched_bins = new String[2];
        int count = 0;
        
        Enumeration e = matches.elements();
        while (e.hasMoreElements())
        {
            BinCandidate b = (BinCandidate)e.nextElement();
            
            if (b.getBinListSupplier().equals(visa_bls) || b.getBinListSupplier().equals(nrl_bls))
            {
                // Only two slots exist, so a third candidate from either list would throw
                // ArrayIndexOutOfBoundsException. The order of the hits follows the hashtable
                // enumeration, not the list order.
                matched_bins[count++] = b.getBin();
            }            
        }        
        
        // check the BINs here against each other.   
        if (matched_bins[0] == null || matched_bins[1] == null)
        {
            // Both lists must have produced a hit; a PAN matched by only one list, or by neither,
            // is never treated as suspected fraud.
            return false;
        }
        else if (matched_bins[0].length() <= matched_bins[1].length())
        {
            return matched_bins[1].startsWith(matched_bins[0]);
        }
        else
        {
            return matched_bins[0].startsWith(matched_bins[1]);
        }
    }
    
    /**
     * Is this an auth request (0x100 or repeat 0x101)
     * @param msg
     * @return 
     */
    private boolean isAuthReq(Iso8583Post msg)
    {
        int msg_type = msg.getMsgType();
        // 256 and 257 are 0x100 and 0x101.
        return (256 == msg_type || 257 == msg_type);        
    }

    private boolean isAmountBelowLimitForAMLD5(Iso8583Post msg) throws Exception
    {
        String field_4 = msg.getField(4);
        String max_amount = getMaxAmountLimit(msg, 49);
        
        if (max_amount != null)
        {
	        // Amounts are compared as whole minor units, with no conversion between currencies.
	        double amount_to_be_compared = AmountFormat.toLong(field_4);
	        if (include_fee && msg.isFieldSet(28))
	        {
	            //Check the sign before extracting the value
	            if (POS_SIGN.equals(msg.getAmountTranFee().getSign()))
	                amount_to_be_compared = (amount_to_be_compared + AmountFormat.toLong(msg.getField(28).substring(1)));
	            else
	                amount_to_be_compared = (amount_to_be_compared - AmountFormat.toLong(msg.getField(28).substring(1)));
	        }
	        
	        if (amount_to_be_compared > AmountFormat.toLong(max_amount))
	        {
	            EventRecorder.recordEvent(
	            new InvalidAmountExceedsLimitForAMLD5(new AContext[]{new InterchangeContext(interchange_name)}
	            ,	new Object[]	{	getTransactionType(msg)	}
	            ));
	            return false;
	        }
        }      
        
		// The settlement amount is checked only when no limit was found for the transaction
		// currency. A limit that was found and not exceeded means the settlement check is skipped.
		if (max_amount == null && msg.isFieldSet(5) && msg.isFieldSet(50))       
		{
			String field_5 = msg.getField(5);
			max_amount = getMaxAmountLimit(msg, 50);
			
	        double amount_to_be_compared	=	AmountFormat.toLong(field_5);
            
	        if (include_fee && msg.isFieldSet(29))
	        {
	            //Check the sign before extracting the value
	            if (POS_SIGN.equals(msg.getAmountSettleFee().getSign()))
	                amount_to_be_compared = (amount_to_be_compared + AmountFormat.toLong(msg.getField(29).substring(1)));
	            else
	                amount_to_be_compared = (amount_to_be_compared - AmountFormat.toLong(msg.getField(29).substring(1)));
	        }
	        
	        // There is no limit for the settlement currency either, so this transaction is not
	        // below any limit and still counts as suspect.
	        if (max_amount  != null && amount_to_be_compared > AmountFormat.toLong(max_amount))
	        {
	            EventRecorder.recordEvent(
	            new InvalidAmountExceedsLimitForAMLD5(new AContext[]{new InterchangeContext(interchange_name)}
	            ,	new Object[]	{	getTransactionType(msg)	}
	            ));
	            return false;
	        }			
		}
	    
        // This is also reached when no limit applies at all, so a suspect BIN pair is declined
        // only when a configured limit is exceeded.
        return true;
    }

    private static boolean isFaceToFaceTransaction(Iso8583Post msg) throws Exception
    {
        String cardholder_present = msg.getPosDataCode().getCardPresent();
        String pos_operating_environment = msg.getPosDataCode().getOperatingEnvironment();
                
        // Only card-present transactions in operating environment 1 or 3 count as face to face.
        if("0".equals(cardholder_present) && ("1".equals(pos_operating_environment) || "3".equals(pos_operating_environment)))
        {
            return true;
        }
        
        return false;
    }
    
    private static boolean isGiftcardTransaction(Iso8583Post msg) throws Exception
    {
        ProcessingCode processing_code = msg.getProcessingCode();
        return "70".equals(processing_code.getFromAccount()) || "71".equals(processing_code.getFromAccount()) 
                || "72".equals(processing_code.getFromAccount()) || "73".equals(processing_code.getFromAccount());
    }
    
    private static boolean isEcommerceTransaction(Iso8583Post msg) throws Exception
    {
        String terminal_type = msg.getPosDataCode().getTerminalType();        
        return "90".equals(terminal_type) || "91".equals(terminal_type)
                || "92".equals(terminal_type) || "93".equals(terminal_type)
                || "94".equals(terminal_type) || "95".equals(terminal_type)
                || "96".equals(terminal_type);
    }
    
    //checks both terminal type and processing code
    private static boolean isCashWithdrawals(Iso8583Post msg) throws Exception
    {
        String terminal_type = msg.getPosDataCode().getTerminalType();
        ProcessingCode processing_code = msg.getProcessingCode();
        return "02".equals(terminal_type) &&  "01".equals(processing_code.getTranType());
    }
    
    /**
     * Load the AMLD5 mapping from the DB
     * @throws java.sql.SQLException
     * @throws Exception
     */
    public void loadAMLDMapping() throws SQLException, Exception
    {
    	Connection cn = null;
    	PreparedStatement statement = null;
    	ResultSet rs = null;

    	try
    	{
	        // The map is cleared first so that rows removed from the table do not survive a
	        // resync. During the reload, lookups may briefly miss.
	        mappings.clear(); 
	        cn = JdbcManager.getDefaultConnection();
	    	statement  = cn.prepareStatement("SELECT country_code_alpha3, country_code_numeric, max_allowed_amount, transaction_type FROM irp_amld_mapping");
			rs = statement.executeQuery();

			while(rs.next())
			{ 
			    String country_alpha = rs.getString(1);
			    String currency_code = rs.getString(2);
			    String max_amount = rs.getString(3);
			    String type_of_tran = rs.getString(4);

			    // Each row is stored under three keys so that a lookup with only the currency,
			    // only the country, or both can find it. A later row with the same key replaces an
			    // earlier one.
			    String key1 = getNrlCountryMappingKey(currency_code, type_of_tran);
			    String key2 = getNrlCountryMappingKey(country_alpha, type_of_tran);
			    String key3 = getNrlCountryMappingKey(country_alpha, currency_code, type_of_tran);

			    NRLCountryMapping country_mapping = new NRLCountryMapping(country_alpha, currency_code, max_amount, type_of_tran); 

			    mappings.put(key1, country_mapping);
			    mappings.put(key2, country_mapping);
			    mappings.put(key3, country_mapping);
			}

	        JdbcManager.commit(cn, statement);
    	}
    	finally
    	{
    		 // Cleanup runs even when the query fails, so the connection is always released.
    		 JdbcManager.cleanup(cn, statement, rs);
    	}
    }
    
    /**
     * This will retrieve the max allowed amount limit for a given country and currency
     */
    @Deprecated
    public String getMaxAmountLimit(String key)
    {
		if(key != null)
		{
			NRLCountryMapping country_mapping= mappings.get(key);
			if (country_mapping != null)
			{
				if(country_mapping.getAmount() != null)
				{
					return country_mapping.getAmount();
				}
			}
		}
		return null;
    }
    
    /**
     * This will retrieve the max allowed amount limit for a given country and currency
     */
    private String getMaxAmountLimit(Iso8583Post tm_msg, int currency_code_field) throws XBelvidor, Exception
    {
    	// Null parts are left out of the key, so when no country is found the lookup falls back to
    	// the currency and type key. For example, a missing country gives "978_ECOM" rather than
    	// "GBR_978_ECOM".
    	NRLCountryMapping country_mapping = mappings.get(getNrlCountryMappingKey(getCountryCodeAlpha3ForNrlCountryMappingKey(tm_msg), tm_msg.getField(currency_code_field), getTransactionType(tm_msg)));
		if (country_mapping != null)
		{
			if(country_mapping.getAmount() != null)
			{
				return country_mapping.getAmount();
			}			
		}
		return null;
    }    


    private String getCountryCodeAlpha3ForNrlCountryMappingKey(Iso8583Post tm_msg) throws XFieldUnableToConstruct
    {
		String country_code_alpha_3 = null;
		
		// Without -cr the country is always null, so limits are looked up by currency and type
		// only.
		if (consider_region && tm_msg.isPrivFieldSet(13))
		{
			// Leading zeros, and then leading spaces, are removed before the numeric country
			// lookup. For example, "0826" becomes "826".
			CountryInfo ci = CountryHelper.getCountryInfoByCodeNumeric(tm_msg.getPosGeographicData().getCountryCode().replaceAll("^0*", "").replaceAll("^ *", ""));
			
			if (ci != null)
			{
				country_code_alpha_3 = ci.getCodeAlpha3();
			}
		}
		
		// Field 43 is used only when the POS geographic data gave no country.
		if (consider_region && country_code_alpha_3 == null && tm_msg.isFieldSet(43))
		{
			CountryInfo ci = CountryHelper.getCountryInfoByCodeAlpha2(tm_msg.getCardAcceptorNameLocation().getCountry());
			
			if (ci != null)
			{
				country_code_alpha_3 = ci.getCodeAlpha3();
			}
		}
		
		return country_code_alpha_3;
    }


    /**
     * This joins the parts that are not null with "_" and removes the trailing separator. For
     * example, ("GBR", null, "ECOM") gives "GBR_ECOM", and all nulls give "".
     */
    private static String getNrlCountryMappingKey(String... strings)
    {
        String key = "";
        
        for (String string : strings)
        {
            if (string != null)
            {
                key += (string + "_");
            }
        } 
        
        return key.replaceAll("_$", "");     
    }

    /**
     * The checks are ordered, so the first match wins; for example, an ECOM gift card transaction
     * is typed "ECOM". A null result drops the type from the mapping key.
     */
    private static String getTransactionType(Iso8583Post tm_msg) throws Exception
    {
        if (isEcommerceTransaction(tm_msg))
        {
            return "ECOM";
        }
        else if (isGiftcardTransaction(tm_msg))
        {
            return "GIFTCARD";
        }
        else if (isCashWithdrawals(tm_msg))
        {
            return "CASHWITHDRAWAL";
        }
        else if (isFaceToFaceTransaction(tm_msg))
        {
            return "FACETOFACE";
        }
        
        return null;
    }
        
    private static class ExtendedResponseCode
    {
        private static final String _4000_FRAUD_ALERT       = "4000";
    }    

    private static class AuthorizationProfile
    {
        private static final String _A0_DECLINED             = "A0";
    }
}
