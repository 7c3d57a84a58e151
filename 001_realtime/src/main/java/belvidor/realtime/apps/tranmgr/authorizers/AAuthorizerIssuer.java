package belvidor.realtime.apps.tranmgr.authorizers;

import belvidor.realtime.apps.tranmgr.AAuthorizer;

/**
 * Base of the authorizers of issuer sink nodes that IssuerAuthorizersFactory makes: custom classes of
 * category "ISSUER AUTHORIZER" with a public constructor without arguments, which give their own
 * authorization capability.
 */
public abstract class AAuthorizerIssuer extends AAuthorizer
{
	/**
	 * Each subclass needs a public no-argument constructor of its own, which passes its capability
	 * here.
	 */
	protected AAuthorizerIssuer (int auth_capability)
	{
		super (auth_capability);
	}
}
