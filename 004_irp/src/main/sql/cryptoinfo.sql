-- The local certificates and key pairs of the certificate manager (an alias a row). CryptoInfo lists the key pairs
-- of an alternative payment method by alias: <APM alias>_<participant crypto group>[_<suffix>], e.g. GPAY_1.
create table pki_local_certs (
	local_certificate  varchar(255) not null primary key,
	ca_signed          int,
	certificate_type   int,
	hardware_based     int,
	expiry_date        timestamp
);
