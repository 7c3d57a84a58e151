/*
 * Holds a sink node's kvc name and its decline-invalid-CVV2 setting, which is true only for
 * exactly the text "1".
 */
package belvidor.realtime.visabase12;

public class SinkNodeInfo
{
	protected String kvc_name = "";
	protected boolean decline_invalid_cvv2 = false;
	
	public SinkNodeInfo(String p_kvc_name, String p_decline_invalid_cvv2)
	{
		kvc_name = p_kvc_name;
		decline_invalid_cvv2 = "1".equals(p_decline_invalid_cvv2);
	}
	
	public String getKvcName()		{ return kvc_name; }
	public boolean declineInvalidCvv2()	{ return decline_invalid_cvv2; }
}
