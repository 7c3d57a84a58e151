-- The certificate manager (belvidor.realtime.apps.certmgr): its local certificates, the insecure
-- requests that a client lodges before it sends them, their audit trail, the log of the exchanges
-- with its clients (sdk.ipc.ExchangeLog) and the certificate look-ups of CertificateTools. Its
-- configuration (pki_certmgr_config, pki_trusted_addresses), the keys (pki_keys) and the
-- external and CA certificates are in sdk.sql.

-- the certificates of this system's own key pairs (certificate_type: 1 signing, 2 encryption), an alias a row;
-- CryptoInfo (irp) lists the key pairs of an alternative payment method by alias:
-- <APM alias>_<participant crypto group>[_<suffix>], e.g. GPAY_1
create table pki_local_certs (
	local_certificate varchar(255) primary key,
	ca_signed int,
	certificate_type int,
	hardware_based int,
	expiry_date timestamp
);

-- the certificate aliases of the key pairs kept in an HSM
create table crypto_pki_key_pairs (
	certificate_alias varchar(255) primary key
);

-- a request lodged for the insecure port: "<command> <random> [<argument>]" (e.g. "ENCRYPT 83hd7"),
-- from the address that will send "PROCESS <id> <random> [<data>]"
create table pki_requests (
	id serial primary key,
	address varchar(255) not null,
	user_name varchar(128),
	request_date timestamp not null default now(),
	request varchar(4000) not null
);

create function pki_requests_get(p_id int) returns table(id int, address varchar, user_name varchar, request_date timestamp, request varchar)
	language sql as $$ select id, address, user_name, request_date, request from pki_requests where id = p_id $$;

create function pki_requests_delete(p_id int) returns void
	language sql as $$ delete from pki_requests where id = p_id $$;

create table pki_audit_trail (
	request_id int not null,
	address varchar(255),
	user_name varchar(128),
	request varchar(4000),
	processed timestamp not null default now()
);

create function pki_update_audit_trail(p_id int, p_address varchar, p_user_name varchar, p_request varchar) returns void
	language sql as $$
	insert into pki_audit_trail(request_id, address, user_name, request) values (p_id, p_address, p_user_name, p_request) $$;

-- one row per exchange: the reporting party, the session's master secret (hex), the addresses, the
-- times of first contact, start and completion (null: not completed)
create table pki_exchange_log (
	source varchar(255),
	master_secret varchar(255),
	local_address varchar(255),
	remote_address varchar(255),
	first_contact timestamp,
	start_exchange timestamp,
	exchange_complete timestamp
);

create function pki_exchange_log_insert(p_source varchar, p_master_secret varchar, p_local_address varchar,
	p_remote_address varchar, p_first_contact timestamp, p_start_exchange timestamp, p_exchange_complete timestamp) returns void
	language sql as $$
	insert into pki_exchange_log values (p_source, p_master_secret, p_local_address, p_remote_address, p_first_contact,
		p_start_exchange, p_exchange_complete) $$;

-- deletes a certificate of a type (0 local, 1 external, 2 CA root) and answers whether there was one
create function pki_cert_delete(p_alias varchar, p_cert_type int, p_hardware_based int, out p_found int)
	language plpgsql as $$
declare
	n int;
begin
	if p_cert_type = 0 then
		delete from pki_local_certs where local_certificate = p_alias and coalesce(hardware_based, 0) = p_hardware_based;
	elsif p_cert_type = 1 then
		delete from pki_sap_external_certs where external_certificate = p_alias;
		delete from pki_external_certs where external_certificate = p_alias and coalesce(hardware_based, 0) = p_hardware_based;
	else
		delete from pki_ca_root_certs where ca_certificate = p_alias and coalesce(hardware_based, 0) = p_hardware_based;
	end if;
	get diagnostics n = row_count;
	p_found := case when n > 0 then 1 else 0 end;
end $$;

-- whether any certificate has this alias (plpgsql: the external and CA tables load later, from sdk.sql)
create function crypto_get_cert_alias_exist(p_alias varchar) returns table(alias_exists boolean)
	language plpgsql as $$
begin
	return query select exists (select 1 from pki_local_certs where local_certificate = p_alias)
		or exists (select 1 from pki_external_certs where external_certificate = p_alias)
		or exists (select 1 from pki_ca_root_certs where ca_certificate = p_alias)
		or exists (select 1 from crypto_pki_key_pairs where certificate_alias = p_alias);
end $$;
