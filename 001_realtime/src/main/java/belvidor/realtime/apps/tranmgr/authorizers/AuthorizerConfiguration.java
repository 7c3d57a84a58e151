package belvidor.realtime.apps.tranmgr.authorizers;

/**
 * How the sink node that an authorizer serves is set up: the kind of authorizer, its
 * authorization capability, the node and issuer names, and how card data and PINs are processed.
 */
public class AuthorizerConfiguration
{
	/**
	 * All settings are final, so a changed node setup needs a new object.
	 */
	private final int		authorizer_type;
	private final int		authorization_capability;
	private final String	node_name;
	private final String	issuer_name;
	private final int		card_info_processing;
	private final int		pin_processing;
	private final int		pin_verify_method;
	private final String	pin_key_name;

	/**
	 * Nothing is checked here: names may be null and the ints are stored as given.
	 */
	public AuthorizerConfiguration (int authorizer_type, int authorization_capability, String node_name,
		String issuer_name, int card_info_processing, int pin_processing, int pin_verify_method, String pin_key_name)
	{
		this.authorizer_type = authorizer_type;
		this.authorization_capability = authorization_capability;
		this.node_name = node_name;
		this.issuer_name = issuer_name;
		this.card_info_processing = card_info_processing;
		this.pin_processing = pin_processing;
		this.pin_verify_method = pin_verify_method;
		this.pin_key_name = pin_key_name;
	}

	/**
	 * There are only getters and no setters, so a configuration can be shared read-only.
	 */
	public int getAuthorizerType ()				{ return authorizer_type; }
	public int getAuthorizationCapability ()	{ return authorization_capability; }
	public String getNodeName ()				{ return node_name; }
	public String getIssuerName ()				{ return issuer_name; }
	public int getCardInfoProcessing ()			{ return card_info_processing; }
	public int getPinProcessing ()				{ return pin_processing; }
	public int getPinVerifyMethod ()			{ return pin_verify_method; }
	public String getPinKeyName ()				{ return pin_key_name; }
}
