package belvidor.realtime.apps.tranmgr;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Hashtable;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.message.bitmap.DCCStatusCode;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.util.ConfigManager;
import belvidor.realtime.sdk.xml.currencyconvinfo.CurrencyConvInfo;

/**
 * The dynamic currency conversion settings of the DCC providers: the receipt texts that the response
 * to a transaction with an accepted DCC offer carries (table tm_dcc_providers: provider_routing_id,
 * receipt_text_1, receipt_text_2; not named elsewhere in the tree).
 */
class DCCConfigManager
	extends ConfigManager.AConfig
{
	/**
	 * Stays null until the first activate(); setResponseData() must not run before that.
	 */
	private ConfigData config_data = null;

	public DCCConfigManager()
	{
		super(ConfigData.class);
	}

	/**
	 * The response to a transaction with an accepted DCC offer carries the currency conversion
	 * information of the request (currency names and the provider's receipt texts filled in where
	 * missing) and the DCC status "allowed and available".
	 */
	void setResponseData(Tran tran) throws Exception
	{
		StructuredData structured_data_req = tran.db.getStructuredDataReqInstance();
		CurrencyConvInfo cci = (structured_data_req == null) ? null : structured_data_req.getCurrencyConvInfo();
		if (cci == null)
		{
			return;
		}
		// Keys are the provider routing id as text, the same form loadConfiguration() stores. A
		// provider with no row leaves the request's receipt texts as they are.
		String[] receipt_texts = config_data.receipt_texts.get(String.valueOf(cci.getProviderRoutingId()));
		if (receipt_texts != null)
		{
			// Texts already in the request win; the provider's texts only fill gaps. A NULL column
			// gives null, so that text stays missing.
			if (cci.getRcptTxt1() == null)
			{
				cci.setRcptTxt1(receipt_texts[0]);
			}
			if (cci.getRcptTxt2() == null)
			{
				cci.setRcptTxt2(receipt_texts[1]);
			}
		}
		// Runs after the receipt texts are filled and before the info goes into the response.
		Config.currency_config_mgr.setCurrConvInfoCurrencyNames(cci);

		// Other fields already in the response's structured data are kept; a new one is made only
		// when there is none.
		StructuredData structured_data_rsp = tran.db.getStructuredDataRspInstance();
		if (structured_data_rsp == null)
		{
			structured_data_rsp = new StructuredData();
		}
		structured_data_rsp.putCurrencyConvInfo(cci);
		// The stored copy and the outgoing message carry the same structured data.
		tran.db.structured_data_rsp = structured_data_rsp.toMsgString();
		tran.msg.putStructuredData(structured_data_rsp);

		DCCStatusCode dcc_status_code = new DCCStatusCode();
		dcc_status_code.setDCCAllowed("Y");
		dcc_status_code.setDCCAvailable("Y");
		tran.db.dcc_status_code = dcc_status_code.toString();
		tran.msg.putDCCStatusCode(dcc_status_code);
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
		private final Hashtable<String, String[]> receipt_texts = new Hashtable<String, String[]>();

		@Override
		public void loadConfiguration(ConfigManager.ConfigSet current_config, ConfigManager.ConfigSet new_config) throws Exception
		{
			Connection cn = null;
			PreparedStatement stmt = null;
			ResultSet rs = null;
			try
			{
				cn = JdbcManager.getDefaultConnection();
				stmt = cn.prepareStatement("SELECT provider_routing_id, receipt_text_1, receipt_text_2 FROM tm_dcc_providers");
				rs = stmt.executeQuery();
				while (rs.next())
				{
					// A duplicate provider_routing_id keeps the last row read. A NULL id makes
					// Hashtable throw, which fails the load.
					receipt_texts.put(rs.getString(1), new String[] { rs.getString(2), rs.getString(3) });
				}
				JdbcManager.commit(cn, stmt, rs);
			}
			finally
			{
				JdbcManager.cleanup(cn, stmt, rs);
			}
		}
	}
}
