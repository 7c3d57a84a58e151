package belvidor.realtime.apps.tranmgr;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import belvidor.realtime.sdk.card.CardsConfiguration;
import belvidor.realtime.sdk.card.PricingGroup;
import belvidor.realtime.sdk.config.ParticipantCfgManager;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.CollectionRegistry;
import belvidor.realtime.sdk.util.ConfigManager;
import belvidor.realtime.sdk.util.convert.Pack;

class CardAcceptorManager
    extends ConfigManager.AConfig
{
    private ConfigData config_data = null;

    /**
     * Default constructor.
     */
    public CardAcceptorManager()
    {
        super(ConfigData.class);
    }

    public CardAcceptor get(String card_acceptor_id_code, Integer participant_id)
    {
        // Delegates to the data set installed by the most recent activate call. Before the first
        // activation config_data is still null, so a call here throws a NullPointerException.
        return config_data.get(card_acceptor_id_code, participant_id);
    } // get

    /**
     * Sets the merchant_type and additional data fields in the <code>tran</code> from the card acceptor
     * associated with it.<br>
     * <br>
     * <strong>Note:</strong> If no card acceptor is associated with <code>tran</code>, then
     * the <em>merchant type</em> and <em>additional card acceptor data</em> will remain unchanged
     * <br>
     * 
     * @param tran
     *            the <code>Tran</code> whose <em>merchant type</em> and <em>additional card acceptor data</em> fields
     *            are to be set
     * @throws Exception
     *             if an unhandled exception occurs
     */
    public void setCardAcceptorData(Tran tran) throws Exception
    {
        // Set the correct merchant_type & additional data for the transaction
        // (if we have a matching card acceptor)
        config_data.setMerchantType(tran);
        // Both setters fill only fields that are still null on the transaction, so values already
        // present on the transaction are kept. A transaction with no card acceptor in memory is
        // left unchanged.
        config_data.setAdditionalData(tran);
    } // setCardAcceptorData

    // /////////////////////////////////////////////////////////////////////////////////////////
    // 
    // Overrides for AConfig
    // 
    // /////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Upon activation, a reference to <code>new_config_data</code> is saved in <code>config_data</code>. Access to the
     * pertinent configuration data can thus be obtained from within this class.
     * 
     * @param new_config_data
     *            the new configuration data to which this <code>IConfig</code> will switch to
     */
    public void activate(ConfigManager.AConfigData new_config_data)
    {
        // The cast holds because createNewConfigData is the only source of the data set and always
        // returns a ConfigData. Lookups switch to the new map only at this assignment, so a load
        // that fails never replaces the map already in use.
        config_data = (ConfigData) new_config_data;

        // Register the card acceptor collection
        CollectionRegistry.getInstance().registerMap("CardAcceptorManager.card_acceptors",
            config_data.card_acceptors);
    }

    /**
     * Overridden to create a <code>ConfigData</code> object. A complete set of new configuration data will be loaded
     * into this object.
     * 
     * @return a new instance of {@link #ConfigData}
     */
    public ConfigManager.AConfigData createNewConfigData() throws Exception
    {
        return new ConfigData();
    }

    /**
     * The card acceptor load reads participant names from the participant configuration in the
     * same config set. That manager has to be registered as a dependency so its data is present
     * when loadConfiguration runs.
     */
    protected void registerDependencies(ConfigManager manager)
    {
        manager.register(new ParticipantCfgManager());
    } // registerDependencies

    // /////////////////////////////////////////////////////////////////////////////////////////
    // 
    // class ConfigData definition
    // 
    // /////////////////////////////////////////////////////////////////////////////////////////
    public static class ConfigData
        extends ConfigManager.AConfigData
    {
        // /////////////////////////////////////////////////////////////////////////////////////////
        // Instance attributes
        // /////////////////////////////////////////////////////////////////////////////////////////

        /** The card acceptors, keyed by card acceptor key. */
        private Map<String, CardAcceptor> card_acceptors = Collections.synchronizedMap(new TreeMap<String, CardAcceptor>());

        /**
         * Card acceptors must be loaded first. loadAdditionalIds resolves each additional ID
         * against the card_acceptors map and throws when no entry is found for it.
         */
        public void loadConfiguration(ConfigManager.ConfigSet current_config, ConfigManager.ConfigSet new_config) throws Exception
        {
            loadCardAcceptors(new_config);
            loadAdditionalIds();
        }

        /**
         * Builds the card acceptor map for one config set. The card acceptor key comes from
         * constructCardAcceptorKey, so it holds the participant ID only in a multi-tenant
         * environment. If two rows produce the same key, the row read later replaces the earlier
         * one.
         */
        private void loadCardAcceptors(ConfigManager.ConfigSet new_config)
            throws SQLException, XTmCardAcceptorInvalidConfig
        {
            // The cards and participant configurations are taken from new_config rather than from
            // the active configuration. This way the pricing groups and participant names match
            // the data set that is being loaded.
            Object cards_cfg_mgr_key = Config.cards_config_mgr.getKey();
            CardsConfigurationManager.ConfigData cards_config_data = (CardsConfigurationManager.ConfigData) new_config.getConfig(cards_cfg_mgr_key);
            CardsConfiguration cards_configuration = cards_config_data.getCardsConfiguration();

            // get a handle to the participant config manager
            Object participant_cfg_mgr_key = Config.participant_config_manager.getKey();
            ParticipantCfgManager.ConfigData participants_config_data = (ParticipantCfgManager.ConfigData) new_config.getConfig(participant_cfg_mgr_key);

            Connection cn = null;
            PreparedStatement stmt = null;
            ResultSet rs = null;

            // clear the card acceptor map
            card_acceptors.clear();

            try
            {
                cn = JdbcManager.getDefaultConnection();

                // The columns are read by position. The order of this select list has to match the
                // order of the i++ reads below.
                stmt = cn.prepareStatement("SELECT card_acceptor, currency_code, card_set, limits_class, routing_group"
                    + ", merchant_type, pricing_group_name, phone_nr, street_address, retailer_phone_nr"
                    + ", participant_id, country_subdivision_code, url, customer_service_phone_number"
                    + ", additional_contact_information, tax_id" + " FROM tm_card_acceptor");
                rs = stmt.executeQuery();
                while (rs.next())
                {
                    int i = 1;
                    String id = rs.getString(i++);
                    String currency_code = rs.getString(i++);
                    String card_set = rs.getString(i++);
                    String limits_class = rs.getString(i++);
                    String routing_group = rs.getString(i++);
                    String merchant_type = rs.getString(i++);

                    // Pack the entries for faster searches
                    if (card_set != null)
                    {
                        // Only card_set is stripped, and that only when it is non-null. A null
                        // card set is passed to the CardAcceptor unchanged.
                        card_set = Pack.strip(card_set, ' ', true, 0);
                    }
                    // The return value of this call is discarded. The id stored in the
                    // CardAcceptor and used in the key is the value exactly as read from the
                    // database.
                    Pack.resize(id, 15, ' ', true);

                    // Find the pricing group for the card acceptor
                    PricingGroup pricing_group = null;
                    // A null pricing group name leaves pricing_group null. A name that is present
                    // is resolved against the new cards configuration.
                    String pricing_group_name = rs.getString(i++);
                    if (pricing_group_name != null)
                    {
                        pricing_group = cards_configuration.getPricingGroup(pricing_group_name);
                    }

                    // Get the remaining columns from the DB
                    String phone_nr = rs.getString(i++);
                    String street_address = rs.getString(i++);
                    String retailer_phone_nr = rs.getString(i++);
                    // getInt returns 0 for a SQL NULL, so a NULL participant_id column becomes 0
                    // here and does not count as missing. Only negative values are treated as "no
                    // participant".
                    Integer participant_id = rs.getInt(i++);
                    if (participant_id < 0)
                    {
                        participant_id = null;
                    }

                    // Locate the participant for this card acceptor
                    String participant_name = null;
                    if (participant_id != null)
                    {
                        // Participant ID 0 also reaches this lookup, including the case where it
                        // came from a NULL column.
                        participant_name = participants_config_data.getParticipantName(participant_id);
                    }
                    else
                    {
                        // If we're in a multi-tenant environment, participant IDs need to be specified
                        if (SystemProperties.isMultiTenantEnvironment())
                            throw new XTmCardAcceptorInvalidConfig(
                                "The card acceptor '"
                                + id
                                + "' does not have an associated participant ID."
                                + " In a multi-tenant environment, all configured card acceptors must be"
                                + " associated with a participant.");
                    }

                    // These reads have to stay after the participant check. Moving any of them
                    // would shift the column positions.
                    String country_subdivision_code = rs.getString(i++);
                    String url = rs.getString(i++);
                    String customer_service_phone_number = rs.getString(i++);
                    String additional_contact_information = rs.getString(i++);
                    String tax_id = rs.getString(i++);

                    // Build the card acceptor
                    CardAcceptor card_acceptor = new CardAcceptor(id, currency_code, card_set,
                        limits_class, routing_group, merchant_type, pricing_group, phone_nr,
                        street_address, retailer_phone_nr, participant_id, participant_name,
                        country_subdivision_code, url, customer_service_phone_number,
                        additional_contact_information, tax_id);
                    // The key is built from the raw id and the participant ID. In a multi-tenant
                    // environment it takes the form "participant:id", for example "7:SHOP01".
                    String ca_key = constructCardAcceptorKey(id, participant_id);
                    card_acceptors.put(ca_key, card_acceptor);
                }
                // The commit follows the read loop. If an invalid-config exception stops the loop,
                // the commit is skipped and the finally block still cleans up.
                JdbcManager.commit(cn, stmt, rs);
            }
            finally
            {
                JdbcManager.cleanup(cn, stmt, rs);
            }
        } // loadCardAcceptors

        /**
         * Maps each additional ID to an existing card acceptor under the same participant. Any row
         * that does not fit causes the whole load to fail.
         */
        private void loadAdditionalIds()
            throws SQLException, XTmCardAcceptorInvalidConfig
        {
            Connection cn = null;
            PreparedStatement stmt = null;
            ResultSet rs = null;

            try
            {

                // All card acceptor additional ids must also be mapped to a card acceptor

                cn = JdbcManager.getDefaultConnection();
                stmt = cn.prepareStatement("SELECT card_acceptor, additional_id, participant_id" + " FROM tm_ca_additional_ids");
                rs = stmt.executeQuery();
                while (rs.next())
                {
                    String card_acceptor_id = rs.getString(1);
                    String additional_id = rs.getString(2);
                    // The raw database value is kept for the error messages. participant_id is set
                    // to null when the value is negative.
                    int participant_id_in_db = rs.getInt(3);
                    Integer participant_id = participant_id_in_db;
                    if (participant_id < 0)
                    {
                        participant_id = null;
                    }

                    // check if we require a participant ID
                    if (participant_id == null)
                    {
                        if (SystemProperties.isMultiTenantEnvironment())
                            throw new XTmCardAcceptorInvalidConfig(
                                "The card acceptor additional ID '"
                                + additional_id
                                + "' does not have an associated participant ID."
                                + " In a multi-tenant environment, all configured card acceptors must be"
                                + " associated with a participant.");
                    }

                    // Check if the card acceptor exists
                    String ca_key = constructCardAcceptorKey(card_acceptor_id, participant_id);
                    // This lookup uses the same key rules as loadCardAcceptors. In a single-tenant
                    // environment the participant ID plays no part in the match.
                    CardAcceptor card_acceptor = card_acceptors.get(ca_key);
                    if (card_acceptor == null)
                    {
                        throw new XTmCardAcceptorInvalidConfig("Card acceptor with ID "
                            + card_acceptor_id + ", Participant ID " + participant_id_in_db
                            + " does not exist for additional ID " + additional_id);
                    }

                    // Map the additional id to the card acceptor in tm_card_acceptor
                    String associated_id_key = constructCardAcceptorKey(additional_id,
                        participant_id);
                    // put replaces any earlier entry before the conflict check runs. When it
                    // throws, the load is abandoned, so the altered map is never activated.
                    CardAcceptor exisiting_card_acceptor = card_acceptors.put(associated_id_key,
                        card_acceptor);
                    // A duplicate entry that points to the same card acceptor is accepted. An
                    // entry that points to a different one fails the load, and this includes an
                    // additional ID that equals another acceptor's own ID.
                    if (exisiting_card_acceptor != null
                        && !card_acceptor.equals(exisiting_card_acceptor))
                    {
                        throw new XTmCardAcceptorInvalidConfig("Additional ID " + additional_id
                            + " for Card Acceptor with ID " + card_acceptor_id
                            + ", Participant ID " + participant_id_in_db
                            + " conflicts with Card Acceptor with ID " + additional_id);
                    }
                }
                JdbcManager.commit(cn, stmt, rs);
            }
            finally
            {
                JdbcManager.cleanup(cn, stmt, rs);
            }

        } // loadAdditionalIds

        /**
         * Retrieves the <code>CardAcceptor</code> object identified by the specified <em>card acceptor id code</em>.<br>
         * <br>
         * <strong>Note:</strong> <code>null</code> will be returned <em>if and only if</em> no matching
         * <code>CardAcceptor</code> instance is found.
         * 
         * @param card_acceptor_id_code
         *            the ACCEPTOR_ID-CODE associated with the requested <code>CardAcceptor</code>
         * @param participant_id
         *            the Participant ID associated with the requested <code>CardAcceptor</code>
         * @return the requested <code>CardAcceptor</code> instance, or <code>null</code> if the requested
         *         <code>CardAcceptor</code> could not be found
         */
        public CardAcceptor get(String card_acceptor_id_code, Integer participant_id)
        {
            // A null ID code gives a null key. The method then returns null without querying the
            // map.
            String ca_key = constructCardAcceptorKey(card_acceptor_id_code, participant_id);
            if (ca_key == null)
            {
                return null;
            }
            else
            {
                return card_acceptors.get(ca_key);
            }
        } // get

        /**
         * Sets the <em>merchant type</em> on the passed in <code>Tran</code> object if possible.
         * 
         * @param tran
         *            the <code>Tran</code> object to update with the correct <em>merchant type</em>
         * @throws Exception
         *             if an unhandled exception occurs
         */
        public void setMerchantType(Tran tran) throws Exception
        {
            // The merchant type is copied only when the transaction does not already carry one.
            if (tran.mem.card_acceptor != null && tran.db.merchant_type == null)
            {
                tran.db.merchant_type = tran.mem.card_acceptor.getMerchantType();
            }
        } // setMerchantType

        /**
         * Sets the <em>additional card acceptor</em> data on the passed in <code>Tran</code> object if possible.
         * 
         * @param tran
         *            the <code>Tran</code> object to update with the correct <em>additional card acceptor</em> data
         * @throws Exception
         *             if an unhandled exception occurs
         */
        public void setAdditionalData(Tran tran) throws Exception
        {
            if (tran.mem.card_acceptor != null)
            {
                if (tran.db.card_acceptor_phone_nr == null)
                {
                    tran.db.card_acceptor_phone_nr = tran.mem.card_acceptor.getPhoneNumber();
                }
                if (tran.db.card_acceptor_street_address == null)
                {
                    tran.db.card_acceptor_street_address = tran.mem.card_acceptor.getStreetAddress();
                }
                if (tran.db.card_acceptor_retailer_phone_nr == null)
                {
                    tran.db.card_acceptor_retailer_phone_nr = tran.mem.card_acceptor.getRetailerPhoneNumber();
                }

                if (tran.db.card_acceptor_country_subdiv_code == null)
                {
                    tran.db.card_acceptor_country_subdiv_code = tran.mem.card_acceptor.getCountrySubDivisionCode();
                }

                if (tran.db.card_acceptor_url == null)
                {
                    tran.db.card_acceptor_url = tran.mem.card_acceptor.getURL();
                }

                if (tran.db.card_acceptor_customer_service_phone_nr == null)
                {
                    tran.db.card_acceptor_customer_service_phone_nr = tran.mem.card_acceptor.getCustomerServicePhoneNumber();
                }

                if (tran.db.card_acceptor_additional_contact_info == null)
                {
                    tran.db.card_acceptor_additional_contact_info = tran.mem.card_acceptor.getAdditionalContactInformation();
                }

                if (tran.db.card_acceptor_tax_id == null)
                {
                    tran.db.card_acceptor_tax_id = tran.mem.card_acceptor.getTaxID();
                }
            }
        } // setAdditionalData

        /**
         * In a single-tenant environment, or when participant_id is null, the key is the bare ID,
         * for example "SHOP01". Otherwise the participant ID is used as a prefix, for example
         * "7:SHOP01".
         */
        private String constructCardAcceptorKey(String ca_id, Integer participant_id)
        {
            if (ca_id == null)
            {
                return null;
            }
            else
            {
                // If we are in a single entity environment, then the Participant ID should be ignored
                String card_acceptor_key = ca_id;
                if (SystemProperties.isMultiTenantEnvironment() && participant_id != null)
                {
                    card_acceptor_key = participant_id + ":" + ca_id;
                }
                return card_acceptor_key;
            }
        }

    } // class ConfigData definition

}
