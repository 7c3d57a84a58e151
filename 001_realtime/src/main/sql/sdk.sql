-- The schema of the SDK and the application start (PostgreSQL; loaded by stubs/db/with-db.sh).
-- Tables and columns as the code reads and writes them; one function per stored procedure that it
-- calls, with the parameters its callers pass and the columns they read.

create schema if not exists dbo;

-- applications: one row a realtime application (its type and command port)
create table tasks (
	name varchar(64) primary key,
	type int not null default 0,
	command_host varchar(255),
	command_port varchar(10),
	state int,
	start_date timestamp,
	last_update timestamp
);

create function task_commandport_get(p_name varchar) returns table(command_host varchar, command_port varchar)
	language sql as $$ select command_host, command_port from tasks where name = p_name $$;

create function task_get_type(p_name varchar) returns table(type int)
	language sql as $$ select type from tasks where name = p_name $$;

create function task_update(p_name varchar, p_state int, p_start_date timestamp) returns void
	language sql as $$
	update tasks set state = p_state, start_date = coalesce(p_start_date, start_date), last_update = now()
	where name = p_name $$;

-- the commands sent to an application's command port (CommandUtilBulk): the application gets PROCESS_<command_id>
create table tm_command_requests (
	command_id bigserial primary key,
	app_name varchar(64) not null,
	host_ip varchar(4000),
	command varchar(4000),
	date_time timestamp not null default now()
);

create function tm_command_requests_add(p_app_name varchar, p_host_ip varchar, p_command varchar) returns table(command_id bigint)
	language sql as $$
	insert into tm_command_requests (app_name, host_ip, command) values (p_app_name, p_host_ip, p_command)
	returning command_id $$;

-- settings: system properties (app_name null: every application) and participant properties
create table cfg_system_properties (
	app_name varchar(64),
	property varchar(255) not null,
	value varchar(4000)
);

create function cfg_system_properties_get(p_app_name varchar) returns table(app_name varchar, property varchar, value varchar)
	language sql as $$
	select app_name, property, value from cfg_system_properties where app_name is null or app_name = p_app_name $$;

create table cfg_participant_properties (
	application varchar(64),
	participant_id int not null,
	property varchar(255) not null,
	value varchar(4000),
	enabled int not null default 1
);

create function cfg_participant_properties_get(p_app_name varchar)
	returns table(app_name varchar, participant_id int, property varchar, value varchar)
	language sql as $$
	select application, participant_id, property, value from cfg_participant_properties
	where application is null or application = p_app_name $$;

create table cfg_private_properties (
	property varchar(255) primary key,
	value varchar(4000)
);

create function cfg_set_private_property(p_property varchar, p_value varchar) returns void
	language sql as $$
	insert into cfg_private_properties (property, value) values (p_property, p_value)
	on conflict (property) do update set value = excluded.value $$;

create table cfg_participants (
	participant_id int primary key,
	name varchar(64) not null unique
);

create function cfg_participants_get() returns table(participant_id int, name varchar)
	language sql as $$ select participant_id, name from cfg_participants order by participant_id $$;

create table cfg_custom_classes (
	unique_name varchar(255) primary key,
	category varchar(255),
	display_name varchar(255),
	class_name varchar(255),
	parameters varchar(4000),
	description varchar(4000)
);

-- audit trail: monitoring per application (app_name null: the default), and the database users
-- that the audit trail leaves out (the application users)
create table at_monitoring (
	app_name varchar(64),
	enabled int not null
);

create function at_is_monitoring_enabled(p_app_name varchar) returns int
	language sql as $$
	select coalesce((select enabled from at_monitoring where app_name = p_app_name limit 1),
		(select enabled from at_monitoring where app_name is null limit 1), 0) $$;

create table at_app_users (
	user_name varchar(128) primary key
);

create function dbo.pdf_is_app_user() returns int
	language sql as $$ select case when exists (select 1 from at_app_users where user_name = session_user) then 1 else 0 end $$;

create function dbo.pdf_is_admin() returns int
	language sql as $$ select case when (select rolsuper from pg_roles where rolname = session_user) then 1 else 0 end $$;

-- event recorder: scribes, event aggregation, the support framework's event log
create table cfg_scribes (
	app_name varchar(64),
	unique_name varchar(255) not null,
	type varchar(64) not null,
	enabled int not null default 1,
	parameters varchar(4000)
);

create function cfg_load_scribe_config(p_app_name varchar)
	returns table(unique_name varchar, type varchar, enabled int, parameters varchar)
	language sql as $$
	select unique_name, type, enabled, parameters from cfg_scribes where app_name is null or app_name = p_app_name $$;

create table app_aggreg_cfg (
	app_name varchar(64) primary key,
	aggregation_criteria int,
	aggreg_high_volume int,
	aggreg_period_lens varchar(255),
	no_aggreg_evt_ids varchar(4000),
	enable_aggregation int,
	aggreg_time_unit int
);

create function app_aggreg_cfg_get(p_app_name varchar) returns table(aggregation_criteria int, aggreg_high_volume int,
	aggreg_period_lens varchar, no_aggreg_evt_ids varchar, enable_aggregation int, aggreg_time_unit int)
	language sql as $$
	select aggregation_criteria, aggreg_high_volume, aggreg_period_lens, no_aggreg_evt_ids, enable_aggregation, aggreg_time_unit
	from app_aggreg_cfg where app_name = p_app_name $$;

create table support_event_log (
	event_nr bigserial primary key,
	event_id int,
	entity varchar(255),
	date_time timestamp,
	support_interface varchar(255),
	description text
);

-- the process log (ProcessLogScribe): a run of a process on an entity, its phases and the details of each phase
create table pl_run (
	process_run_id bigserial primary key,
	process_name varchar(255),
	process_entity varchar(255),
	datetime_begin timestamp,
	datetime_end timestamp,
	result_value int
);

create table pl_run_phase (
	process_run_id bigint not null,
	run_phase_nr int not null,
	phase_name varchar(255),
	phase_description varchar(4000),
	datetime_begin timestamp,
	datetime_end timestamp
);

create table pl_run_phase_detail (
	process_run_id bigint not null,
	run_phase_nr int not null,
	run_phase_detail_nr int not null,
	result_value int,
	event_id int,
	support_interface varchar(255),
	date_time timestamp,
	param_1 varchar(4000),
	param_2 varchar(4000),
	param_3 varchar(4000),
	param_4 varchar(4000),
	param_5 varchar(4000)
);

-- transaction profiles (sdk.rules; apps.tranmgr.tranprofile.TranProfileManager reads the tables by these
-- column names too)
create table tran_profiles (
	profile varchar(255) primary key,
	profile_type varchar(64)
);

create function get_tran_profiles(p_profile_type varchar) returns table(profile varchar)
	language sql as $$ select profile from tran_profiles where profile_type = p_profile_type $$;

create table tran_profile_filters (
	profile varchar(255) not null,
	profile_filter varchar(255) not null
);

create function get_tran_profile_filters() returns table(profile varchar, profile_filter varchar)
	language sql as $$ select profile, profile_filter from tran_profile_filters $$;

create table tran_profile_filter_rules (
	rule_name varchar(255) not null,
	profile_filter varchar(255) not null,
	plugin varchar(255),
	plugin_params varchar(4000),
	exclude int not null default 0
);

create function get_tran_profile_filter_rules() returns table(rule_name varchar, profile_filter varchar, plugin varchar,
	plugin_params varchar, exclude int)
	language sql as $$ select rule_name, profile_filter, plugin, plugin_params, exclude from tran_profile_filter_rules $$;

-- crypto: HSMs, MCM key spaces, custom PKI algorithms
create table crypto_hsms (
	hsm_type varchar(32) not null,
	hsm_description varchar(255) primary key,
	hsm_ip_addr varchar(255),
	hsm_ip_port int,
	hsm_secure_ip_port int,
	enabled int not null default 1,
	profile varchar(255),
	hsm_parameters varchar(4000),
	hsm_default int not null default 0,
	default_for_type int not null default 0,
	hsm_group varchar(255),
	poll_period int,
	service_queue_size int,
	service_queue_timeout int,
	device_timeout_short int,
	device_timeout_long int,
	device_timeout_manual int
);

create function crypto_hsms_get_default() returns table(hsm_type varchar, hsm_description varchar, hsm_ip_addr varchar,
	hsm_ip_port int, hsm_parameters varchar, hsm_default int, device_timeout_short int, device_timeout_long int,
	device_timeout_manual int, hsm_secure_ip_port int, profile varchar)
	language sql as $$
	select hsm_type, hsm_description, hsm_ip_addr, hsm_ip_port, hsm_parameters, hsm_default, device_timeout_short,
		device_timeout_long, device_timeout_manual, hsm_secure_ip_port, profile
	from crypto_hsms where hsm_default = 1 and enabled = 1 $$;

create table crypto_keyspaces (
	keyspace_name varchar(64) primary key,
	keyspace_id int not null,
	kek_variant varchar(64),
	kwa_variant varchar(64),
	kwp_variant varchar(64),
	kvp_variant varchar(64),
	type4_variant varchar(64),
	type5_variant varchar(64),
	type6_variant varchar(64),
	type7_variant varchar(64),
	type8_variant varchar(64),
	type9_variant varchar(64)
);

create function crypto_keyspace_scan() returns setof crypto_keyspaces
	language sql as $$ select * from crypto_keyspaces order by keyspace_id $$;

create table crypto_pki_cust_algos (
	hsm_type varchar(32) not null,
	custom_algo_name varchar(255) not null,
	custom_public_key_class varchar(255),
	custom_private_key_class varchar(255)
);

create function crypto_pki_cust_algos_get_all() returns setof crypto_pki_cust_algos
	language sql as $$ select * from crypto_pki_cust_algos $$;

-- PKI: the data encryption keys, SSL service access points, certificates, the certificate manager
create table pki_keys (
	key_nr serial primary key,
	is_aes int not null default 0,
	creation_date timestamp not null,
	check_value varchar(64),
	hw_encryption_key varchar(255),
	hw_encrypted_value varchar(4000),
	hw_iv varchar(255)
);

-- a key number, or null for every key, the newest (the current one) first
create function pki_keys_get(p_key_nr int) returns setof pki_keys
	language sql as $$ select * from pki_keys where p_key_nr is null or key_nr = p_key_nr order by key_nr desc $$;

create table pki_ssl_ciphers (
	cipher_suite_name varchar(255) primary key,
	enabled int not null default 1
);

create function pki_ssl_ciphers_get_enabled() returns table(cipher_suite_name varchar)
	language sql as $$ select cipher_suite_name from pki_ssl_ciphers where enabled = 1 $$;

create table pki_ssl_saps (
	sap varchar(255) primary key,
	entity_alias varchar(255),
	request_client_cert int not null default 0,
	allow_null_cert int not null default 0,
	trust_all_certs int not null default 0,
	sap_type int not null default 0,
	sap_type_override int
);

create function pki_ssl_saps_get() returns setof pki_ssl_saps
	language sql as $$ select * from pki_ssl_saps $$;

create table pki_external_certs (
	external_certificate varchar(255) primary key,
	serial_number varchar(255),
	signature varchar(4000),
	hardware_based int,
	expiry_date timestamp
);

create table pki_sap_external_certs (
	sap varchar(255) not null,
	external_certificate varchar(255) not null
);

create table pki_ca_root_certs (
	ca_certificate varchar(255) primary key,
	hardware_based int,
	expiry_date timestamp
);

create table pki_certmgr_config (
	host varchar(255),
	service_port int,
	command_port int
);

create table pki_trusted_addresses (
	address varchar(255) not null,
	port_range varchar(255)
);

-- SQL Server's SCHEMA_NAME(), the schema that a connection works in, which DatabaseMetaDataAdapter
-- asks of a SQL Server database (DataSourceUtils, the scheduler's job cache and its check of the qrtz_2_ tables)
create function schema_name() returns varchar
	language sql as $$ select current_schema()::varchar $$;
