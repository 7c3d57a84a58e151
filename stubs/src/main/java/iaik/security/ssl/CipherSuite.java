/*
 * Stand-in for iaik.security.ssl.CipherSuite of the IAIK-iSaSiLk library (not served by any
 * registry). Only the members the project calls: a cipher suite by its standard name, which is the
 * name JSSE knows it by (the SSL_ names are the JSSE names of the old suites).
 */
package iaik.security.ssl;

/**
 * Each constant wraps only its name string, which getName and toString both return. equals and
 * hashCode compare just that name, so a subclass instance made through the protected constructor
 * with the same name is equal to the constant and hashes alike.
 */
public class CipherSuite {

	public static final CipherSuite SSL_DHE_DSS_EXPORT1024_WITH_DES_CBC_SHA = new CipherSuite("SSL_DHE_DSS_EXPORT1024_WITH_DES_CBC_SHA");
	public static final CipherSuite SSL_DHE_DSS_EXPORT1024_WITH_RC4_56_SHA = new CipherSuite("SSL_DHE_DSS_EXPORT1024_WITH_RC4_56_SHA");
	public static final CipherSuite SSL_DHE_DSS_EXPORT_WITH_DES40_CBC_SHA = new CipherSuite("SSL_DHE_DSS_EXPORT_WITH_DES40_CBC_SHA");
	public static final CipherSuite SSL_DHE_DSS_WITH_3DES_EDE_CBC_SHA = new CipherSuite("SSL_DHE_DSS_WITH_3DES_EDE_CBC_SHA");
	public static final CipherSuite SSL_DHE_DSS_WITH_DES_CBC_SHA = new CipherSuite("SSL_DHE_DSS_WITH_DES_CBC_SHA");
	public static final CipherSuite SSL_DHE_DSS_WITH_RC4_128_SHA = new CipherSuite("SSL_DHE_DSS_WITH_RC4_128_SHA");
	public static final CipherSuite SSL_DHE_RSA_EXPORT_WITH_DES40_CBC_SHA = new CipherSuite("SSL_DHE_RSA_EXPORT_WITH_DES40_CBC_SHA");
	public static final CipherSuite SSL_DHE_RSA_WITH_3DES_EDE_CBC_SHA = new CipherSuite("SSL_DHE_RSA_WITH_3DES_EDE_CBC_SHA");
	public static final CipherSuite SSL_DHE_RSA_WITH_DES_CBC_SHA = new CipherSuite("SSL_DHE_RSA_WITH_DES_CBC_SHA");
	public static final CipherSuite SSL_DH_DSS_EXPORT_WITH_DES40_CBC_SHA = new CipherSuite("SSL_DH_DSS_EXPORT_WITH_DES40_CBC_SHA");
	public static final CipherSuite SSL_DH_DSS_WITH_3DES_EDE_CBC_SHA = new CipherSuite("SSL_DH_DSS_WITH_3DES_EDE_CBC_SHA");
	public static final CipherSuite SSL_DH_DSS_WITH_DES_CBC_SHA = new CipherSuite("SSL_DH_DSS_WITH_DES_CBC_SHA");
	public static final CipherSuite SSL_DH_RSA_EXPORT_WITH_DES40_CBC_SHA = new CipherSuite("SSL_DH_RSA_EXPORT_WITH_DES40_CBC_SHA");
	public static final CipherSuite SSL_DH_RSA_WITH_3DES_EDE_CBC_SHA = new CipherSuite("SSL_DH_RSA_WITH_3DES_EDE_CBC_SHA");
	public static final CipherSuite SSL_DH_RSA_WITH_DES_CBC_SHA = new CipherSuite("SSL_DH_RSA_WITH_DES_CBC_SHA");
	public static final CipherSuite SSL_DH_anon_EXPORT_WITH_DES40_CBC_SHA = new CipherSuite("SSL_DH_anon_EXPORT_WITH_DES40_CBC_SHA");
	public static final CipherSuite SSL_DH_anon_EXPORT_WITH_RC4_40_MD5 = new CipherSuite("SSL_DH_anon_EXPORT_WITH_RC4_40_MD5");
	public static final CipherSuite SSL_DH_anon_WITH_3DES_EDE_CBC_SHA = new CipherSuite("SSL_DH_anon_WITH_3DES_EDE_CBC_SHA");
	public static final CipherSuite SSL_DH_anon_WITH_AES_128_CBC_SHA = new CipherSuite("SSL_DH_anon_WITH_AES_128_CBC_SHA");
	public static final CipherSuite SSL_DH_anon_WITH_AES_256_CBC_SHA = new CipherSuite("SSL_DH_anon_WITH_AES_256_CBC_SHA");
	public static final CipherSuite SSL_DH_anon_WITH_DES_CBC_SHA = new CipherSuite("SSL_DH_anon_WITH_DES_CBC_SHA");
	public static final CipherSuite SSL_DH_anon_WITH_RC4_128_MD5 = new CipherSuite("SSL_DH_anon_WITH_RC4_128_MD5");
	public static final CipherSuite SSL_RSA_EXPORT1024_WITH_DES_CBC_SHA = new CipherSuite("SSL_RSA_EXPORT1024_WITH_DES_CBC_SHA");
	public static final CipherSuite SSL_RSA_EXPORT1024_WITH_RC4_56_SHA = new CipherSuite("SSL_RSA_EXPORT1024_WITH_RC4_56_SHA");
	public static final CipherSuite SSL_RSA_EXPORT_WITH_DES40_CBC_SHA = new CipherSuite("SSL_RSA_EXPORT_WITH_DES40_CBC_SHA");
	public static final CipherSuite SSL_RSA_EXPORT_WITH_RC2_CBC_40_MD5 = new CipherSuite("SSL_RSA_EXPORT_WITH_RC2_CBC_40_MD5");
	public static final CipherSuite SSL_RSA_EXPORT_WITH_RC4_40_MD5 = new CipherSuite("SSL_RSA_EXPORT_WITH_RC4_40_MD5");
	public static final CipherSuite SSL_RSA_WITH_3DES_EDE_CBC_SHA = new CipherSuite("SSL_RSA_WITH_3DES_EDE_CBC_SHA");
	public static final CipherSuite SSL_RSA_WITH_DES_CBC_SHA = new CipherSuite("SSL_RSA_WITH_DES_CBC_SHA");
	public static final CipherSuite SSL_RSA_WITH_NULL_MD5 = new CipherSuite("SSL_RSA_WITH_NULL_MD5");
	public static final CipherSuite SSL_RSA_WITH_NULL_SHA = new CipherSuite("SSL_RSA_WITH_NULL_SHA");
	public static final CipherSuite SSL_RSA_WITH_RC4_128_MD5 = new CipherSuite("SSL_RSA_WITH_RC4_128_MD5");
	public static final CipherSuite SSL_RSA_WITH_RC4_128_SHA = new CipherSuite("SSL_RSA_WITH_RC4_128_SHA");
	public static final CipherSuite TLS_DHE_DSS_WITH_AES_128_CBC_SHA = new CipherSuite("TLS_DHE_DSS_WITH_AES_128_CBC_SHA");
	public static final CipherSuite TLS_DHE_DSS_WITH_AES_128_CBC_SHA256 = new CipherSuite("TLS_DHE_DSS_WITH_AES_128_CBC_SHA256");
	public static final CipherSuite TLS_DHE_DSS_WITH_AES_128_GCM_SHA256 = new CipherSuite("TLS_DHE_DSS_WITH_AES_128_GCM_SHA256");
	public static final CipherSuite TLS_DHE_DSS_WITH_AES_256_CBC_SHA = new CipherSuite("TLS_DHE_DSS_WITH_AES_256_CBC_SHA");
	public static final CipherSuite TLS_DHE_DSS_WITH_AES_256_CBC_SHA256 = new CipherSuite("TLS_DHE_DSS_WITH_AES_256_CBC_SHA256");
	public static final CipherSuite TLS_DHE_DSS_WITH_AES_256_GCM_SHA384 = new CipherSuite("TLS_DHE_DSS_WITH_AES_256_GCM_SHA384");
	public static final CipherSuite TLS_DHE_DSS_WITH_CAMELLIA_128_CBC_SHA = new CipherSuite("TLS_DHE_DSS_WITH_CAMELLIA_128_CBC_SHA");
	public static final CipherSuite TLS_DHE_DSS_WITH_CAMELLIA_128_CBC_SHA256 = new CipherSuite("TLS_DHE_DSS_WITH_CAMELLIA_128_CBC_SHA256");
	public static final CipherSuite TLS_DHE_DSS_WITH_CAMELLIA_128_GCM_SHA256 = new CipherSuite("TLS_DHE_DSS_WITH_CAMELLIA_128_GCM_SHA256");
	public static final CipherSuite TLS_DHE_DSS_WITH_CAMELLIA_256_CBC_SHA = new CipherSuite("TLS_DHE_DSS_WITH_CAMELLIA_256_CBC_SHA");
	public static final CipherSuite TLS_DHE_DSS_WITH_CAMELLIA_256_CBC_SHA256 = new CipherSuite("TLS_DHE_DSS_WITH_CAMELLIA_256_CBC_SHA256");
	public static final CipherSuite TLS_DHE_DSS_WITH_CAMELLIA_256_GCM_SHA384 = new CipherSuite("TLS_DHE_DSS_WITH_CAMELLIA_256_GCM_SHA384");
	public static final CipherSuite TLS_DHE_RSA_WITH_AES_128_CBC_SHA = new CipherSuite("TLS_DHE_RSA_WITH_AES_128_CBC_SHA");
	public static final CipherSuite TLS_DHE_RSA_WITH_AES_128_CBC_SHA256 = new CipherSuite("TLS_DHE_RSA_WITH_AES_128_CBC_SHA256");
	public static final CipherSuite TLS_DHE_RSA_WITH_AES_128_GCM_SHA256 = new CipherSuite("TLS_DHE_RSA_WITH_AES_128_GCM_SHA256");
	public static final CipherSuite TLS_DHE_RSA_WITH_AES_256_CBC_SHA = new CipherSuite("TLS_DHE_RSA_WITH_AES_256_CBC_SHA");
	public static final CipherSuite TLS_DHE_RSA_WITH_AES_256_CBC_SHA256 = new CipherSuite("TLS_DHE_RSA_WITH_AES_256_CBC_SHA256");
	public static final CipherSuite TLS_DHE_RSA_WITH_AES_256_GCM_SHA384 = new CipherSuite("TLS_DHE_RSA_WITH_AES_256_GCM_SHA384");
	public static final CipherSuite TLS_DHE_RSA_WITH_CAMELLIA_128_CBC_SHA = new CipherSuite("TLS_DHE_RSA_WITH_CAMELLIA_128_CBC_SHA");
	public static final CipherSuite TLS_DHE_RSA_WITH_CAMELLIA_128_CBC_SHA256 = new CipherSuite("TLS_DHE_RSA_WITH_CAMELLIA_128_CBC_SHA256");
	public static final CipherSuite TLS_DHE_RSA_WITH_CAMELLIA_128_GCM_SHA256 = new CipherSuite("TLS_DHE_RSA_WITH_CAMELLIA_128_GCM_SHA256");
	public static final CipherSuite TLS_DHE_RSA_WITH_CAMELLIA_256_CBC_SHA = new CipherSuite("TLS_DHE_RSA_WITH_CAMELLIA_256_CBC_SHA");
	public static final CipherSuite TLS_DHE_RSA_WITH_CAMELLIA_256_CBC_SHA256 = new CipherSuite("TLS_DHE_RSA_WITH_CAMELLIA_256_CBC_SHA256");
	public static final CipherSuite TLS_DHE_RSA_WITH_CAMELLIA_256_GCM_SHA384 = new CipherSuite("TLS_DHE_RSA_WITH_CAMELLIA_256_GCM_SHA384");
	public static final CipherSuite TLS_DH_DSS_WITH_AES_128_CBC_SHA = new CipherSuite("TLS_DH_DSS_WITH_AES_128_CBC_SHA");
	public static final CipherSuite TLS_DH_DSS_WITH_AES_128_CBC_SHA256 = new CipherSuite("TLS_DH_DSS_WITH_AES_128_CBC_SHA256");
	public static final CipherSuite TLS_DH_DSS_WITH_AES_128_GCM_SHA256 = new CipherSuite("TLS_DH_DSS_WITH_AES_128_GCM_SHA256");
	public static final CipherSuite TLS_DH_DSS_WITH_AES_256_CBC_SHA = new CipherSuite("TLS_DH_DSS_WITH_AES_256_CBC_SHA");
	public static final CipherSuite TLS_DH_DSS_WITH_AES_256_CBC_SHA256 = new CipherSuite("TLS_DH_DSS_WITH_AES_256_CBC_SHA256");
	public static final CipherSuite TLS_DH_DSS_WITH_AES_256_GCM_SHA384 = new CipherSuite("TLS_DH_DSS_WITH_AES_256_GCM_SHA384");
	public static final CipherSuite TLS_DH_DSS_WITH_CAMELLIA_128_CBC_SHA = new CipherSuite("TLS_DH_DSS_WITH_CAMELLIA_128_CBC_SHA");
	public static final CipherSuite TLS_DH_DSS_WITH_CAMELLIA_128_CBC_SHA256 = new CipherSuite("TLS_DH_DSS_WITH_CAMELLIA_128_CBC_SHA256");
	public static final CipherSuite TLS_DH_DSS_WITH_CAMELLIA_128_GCM_SHA256 = new CipherSuite("TLS_DH_DSS_WITH_CAMELLIA_128_GCM_SHA256");
	public static final CipherSuite TLS_DH_DSS_WITH_CAMELLIA_256_CBC_SHA = new CipherSuite("TLS_DH_DSS_WITH_CAMELLIA_256_CBC_SHA");
	public static final CipherSuite TLS_DH_DSS_WITH_CAMELLIA_256_CBC_SHA256 = new CipherSuite("TLS_DH_DSS_WITH_CAMELLIA_256_CBC_SHA256");
	public static final CipherSuite TLS_DH_DSS_WITH_CAMELLIA_256_GCM_SHA384 = new CipherSuite("TLS_DH_DSS_WITH_CAMELLIA_256_GCM_SHA384");
	public static final CipherSuite TLS_DH_RSA_WITH_AES_128_CBC_SHA = new CipherSuite("TLS_DH_RSA_WITH_AES_128_CBC_SHA");
	public static final CipherSuite TLS_DH_RSA_WITH_AES_128_CBC_SHA256 = new CipherSuite("TLS_DH_RSA_WITH_AES_128_CBC_SHA256");
	public static final CipherSuite TLS_DH_RSA_WITH_AES_128_GCM_SHA256 = new CipherSuite("TLS_DH_RSA_WITH_AES_128_GCM_SHA256");
	public static final CipherSuite TLS_DH_RSA_WITH_AES_256_CBC_SHA = new CipherSuite("TLS_DH_RSA_WITH_AES_256_CBC_SHA");
	public static final CipherSuite TLS_DH_RSA_WITH_AES_256_CBC_SHA256 = new CipherSuite("TLS_DH_RSA_WITH_AES_256_CBC_SHA256");
	public static final CipherSuite TLS_DH_RSA_WITH_AES_256_GCM_SHA384 = new CipherSuite("TLS_DH_RSA_WITH_AES_256_GCM_SHA384");
	public static final CipherSuite TLS_DH_RSA_WITH_CAMELLIA_128_CBC_SHA = new CipherSuite("TLS_DH_RSA_WITH_CAMELLIA_128_CBC_SHA");
	public static final CipherSuite TLS_DH_RSA_WITH_CAMELLIA_128_CBC_SHA256 = new CipherSuite("TLS_DH_RSA_WITH_CAMELLIA_128_CBC_SHA256");
	public static final CipherSuite TLS_DH_RSA_WITH_CAMELLIA_128_GCM_SHA256 = new CipherSuite("TLS_DH_RSA_WITH_CAMELLIA_128_GCM_SHA256");
	public static final CipherSuite TLS_DH_RSA_WITH_CAMELLIA_256_CBC_SHA = new CipherSuite("TLS_DH_RSA_WITH_CAMELLIA_256_CBC_SHA");
	public static final CipherSuite TLS_DH_RSA_WITH_CAMELLIA_256_CBC_SHA256 = new CipherSuite("TLS_DH_RSA_WITH_CAMELLIA_256_CBC_SHA256");
	public static final CipherSuite TLS_DH_RSA_WITH_CAMELLIA_256_GCM_SHA384 = new CipherSuite("TLS_DH_RSA_WITH_CAMELLIA_256_GCM_SHA384");
	public static final CipherSuite TLS_DH_anon_WITH_AES_128_CBC_SHA256 = new CipherSuite("TLS_DH_anon_WITH_AES_128_CBC_SHA256");
	public static final CipherSuite TLS_DH_anon_WITH_AES_128_GCM_SHA256 = new CipherSuite("TLS_DH_anon_WITH_AES_128_GCM_SHA256");
	public static final CipherSuite TLS_DH_anon_WITH_AES_256_CBC_SHA256 = new CipherSuite("TLS_DH_anon_WITH_AES_256_CBC_SHA256");
	public static final CipherSuite TLS_DH_anon_WITH_AES_256_GCM_SHA384 = new CipherSuite("TLS_DH_anon_WITH_AES_256_GCM_SHA384");
	public static final CipherSuite TLS_DH_anon_WITH_CAMELLIA_128_CBC_SHA = new CipherSuite("TLS_DH_anon_WITH_CAMELLIA_128_CBC_SHA");
	public static final CipherSuite TLS_DH_anon_WITH_CAMELLIA_128_CBC_SHA256 = new CipherSuite("TLS_DH_anon_WITH_CAMELLIA_128_CBC_SHA256");
	public static final CipherSuite TLS_DH_anon_WITH_CAMELLIA_128_GCM_SHA256 = new CipherSuite("TLS_DH_anon_WITH_CAMELLIA_128_GCM_SHA256");
	public static final CipherSuite TLS_DH_anon_WITH_CAMELLIA_256_CBC_SHA = new CipherSuite("TLS_DH_anon_WITH_CAMELLIA_256_CBC_SHA");
	public static final CipherSuite TLS_DH_anon_WITH_CAMELLIA_256_CBC_SHA256 = new CipherSuite("TLS_DH_anon_WITH_CAMELLIA_256_CBC_SHA256");
	public static final CipherSuite TLS_DH_anon_WITH_CAMELLIA_256_GCM_SHA384 = new CipherSuite("TLS_DH_anon_WITH_CAMELLIA_256_GCM_SHA384");
	public static final CipherSuite TLS_ECDHE_ECDSA_WITH_3DES_EDE_CBC_SHA = new CipherSuite("TLS_ECDHE_ECDSA_WITH_3DES_EDE_CBC_SHA");
	public static final CipherSuite TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA = new CipherSuite("TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA");
	public static final CipherSuite TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA256 = new CipherSuite("TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA256");
	public static final CipherSuite TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256 = new CipherSuite("TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256");
	public static final CipherSuite TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384 = new CipherSuite("TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384");
	public static final CipherSuite TLS_ECDHE_RSA_WITH_3DES_EDE_CBC_SHA = new CipherSuite("TLS_ECDHE_RSA_WITH_3DES_EDE_CBC_SHA");
	public static final CipherSuite TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA = new CipherSuite("TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA");
	public static final CipherSuite TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256 = new CipherSuite("TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256");
	public static final CipherSuite TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256 = new CipherSuite("TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256");
	public static final CipherSuite TLS_RSA_WITH_AES_128_CBC_SHA = new CipherSuite("TLS_RSA_WITH_AES_128_CBC_SHA");
	public static final CipherSuite TLS_RSA_WITH_AES_128_CBC_SHA256 = new CipherSuite("TLS_RSA_WITH_AES_128_CBC_SHA256");
	public static final CipherSuite TLS_RSA_WITH_AES_128_GCM_SHA256 = new CipherSuite("TLS_RSA_WITH_AES_128_GCM_SHA256");
	public static final CipherSuite TLS_RSA_WITH_AES_256_CBC_SHA = new CipherSuite("TLS_RSA_WITH_AES_256_CBC_SHA");
	public static final CipherSuite TLS_RSA_WITH_AES_256_CBC_SHA256 = new CipherSuite("TLS_RSA_WITH_AES_256_CBC_SHA256");
	public static final CipherSuite TLS_RSA_WITH_AES_256_GCM_SHA384 = new CipherSuite("TLS_RSA_WITH_AES_256_GCM_SHA384");
	public static final CipherSuite TLS_RSA_WITH_CAMELLIA_128_CBC_SHA = new CipherSuite("TLS_RSA_WITH_CAMELLIA_128_CBC_SHA");
	public static final CipherSuite TLS_RSA_WITH_CAMELLIA_128_CBC_SHA256 = new CipherSuite("TLS_RSA_WITH_CAMELLIA_128_CBC_SHA256");
	public static final CipherSuite TLS_RSA_WITH_CAMELLIA_128_GCM_SHA256 = new CipherSuite("TLS_RSA_WITH_CAMELLIA_128_GCM_SHA256");
	public static final CipherSuite TLS_RSA_WITH_CAMELLIA_256_CBC_SHA = new CipherSuite("TLS_RSA_WITH_CAMELLIA_256_CBC_SHA");
	public static final CipherSuite TLS_RSA_WITH_CAMELLIA_256_CBC_SHA256 = new CipherSuite("TLS_RSA_WITH_CAMELLIA_256_CBC_SHA256");
	public static final CipherSuite TLS_RSA_WITH_CAMELLIA_256_GCM_SHA384 = new CipherSuite("TLS_RSA_WITH_CAMELLIA_256_GCM_SHA384");

	private final String name;

	protected CipherSuite(String name) {
		this.name = name;
	}

	/** The standard (JSSE) name of the suite. */
	public String getName() {
		return name;
	}

	public boolean equals(Object o) {
		return o instanceof CipherSuite && ((CipherSuite) o).name.equals(name);
	}

	public int hashCode() {
		return name.hashCode();
	}

	public String toString() {
		return name;
	}
}
