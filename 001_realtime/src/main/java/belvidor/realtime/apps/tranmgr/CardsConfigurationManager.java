/*
 * Keeps the card configuration used for lookups by PAN, expiry date and account type. The config
 * framework builds a fresh ConfigData through createNewConfigData, fills it in loadConfiguration
 * by refreshing its CardsConfiguration, then passes it to activate, which swaps it in as the
 * current data. createCardResult reads whichever data was last activated.
 */
package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.card.CardResult;
import belvidor.realtime.sdk.card.CardsConfiguration;
import belvidor.realtime.sdk.util.ConfigManager;

/**
 * The card configuration (card products, BINs, totals and pricing groups) of the Transaction Manager.
 */
class CardsConfigurationManager
    extends ConfigManager.AConfig
{
    /**
     * Null until the first activate, so createCardResult may only be called after activate has
     * run.
     */
    private ConfigData config_data = null;

    public CardsConfigurationManager()
    {
        super(ConfigData.class);
    }

    /**
     * @return the card schemes of the BINs that the PAN matches
     */
    public CardResult createCardResult(String pan, String expiry_date, String account_type)
    {
        return config_data.getCardsConfiguration().createCardResult(pan, expiry_date, account_type);
    }

    @Override
    protected void activate(ConfigManager.AConfigData new_config_data)
    {
        config_data = (ConfigData) new_config_data;
    }

    @Override
    protected ConfigManager.AConfigData createNewConfigData() throws Exception
    {
        return new ConfigData();
    }

    public static class ConfigData
        extends ConfigManager.AConfigData
    {
        private CardsConfiguration cards_configuration = new CardsConfiguration();

        @Override
        public void loadConfiguration(ConfigManager.ConfigSet current_config, ConfigManager.ConfigSet new_config) throws Exception
        {
            // Both config sets are ignored; the data comes only from this refresh.
            cards_configuration.refresh();
        }

        public CardsConfiguration getCardsConfiguration()
        {
            return cards_configuration;
        }
    }
}
