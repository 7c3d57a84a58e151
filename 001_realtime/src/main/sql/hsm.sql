-- HSM services and the HSM load balancer (apps.hsm.LoadManager), and the HSM settings that the
-- crypto SDK reads (sdk.crypto.HsmServiceConfig, impl.rg7000.RG7000Msg). An HSM service is a row of
-- crypto_hsms: the crypto code connects to hsm_ip_addr/hsm_ip_port; a load balancer is the row whose
-- hsm_description is its application name (hsm_group names the HSMs it spreads requests over,
-- profile the unique name of its HSM FACTORY custom class).

-- the functions read crypto_hsms of sdk.sql, which loads after this file
set check_function_bodies = off;

-- the load balancer's own settings
create or replace function crypto_services_get(p_app_name varchar)
returns table(hsm_type varchar, local_ip varchar, ip_port varchar, params varchar, hsm_group varchar,
	service_timeout int, max_suspend_queue_size int, short_timeout int, long_timeout int, manual_timeout int,
	poll_period int, crypto_factory varchar, is_default int, secure_port varchar, enabled int)
language sql as $$
	select h.hsm_type, h.hsm_ip_addr, cast(h.hsm_ip_port as varchar), h.hsm_parameters, h.hsm_group,
		h.service_queue_timeout, h.service_queue_size, h.device_timeout_short, h.device_timeout_long,
		h.device_timeout_manual, h.poll_period, h.profile, h.hsm_default, cast(h.hsm_secure_ip_port as varchar), h.enabled
	from crypto_hsms h where h.hsm_description = p_app_name;
$$;

-- the HSMs of a load balancer's group
create table if not exists crypto_services_hsms (
	hsm_name varchar(64) not null,
	hsm_type varchar(16) not null,
	hsm_group varchar(64) not null,
	priority int not null default 0,
	protocol int not null default 0,
	local_address varchar(64),
	local_setup varchar(256),
	remote_address varchar(64) not null,
	remote_setup varchar(256),
	max_nr_conn int not null default 1,
	max_in_flight int not null default 10,
	setup_cmd varchar(256),
	primary key (hsm_type, hsm_group, hsm_name)
);

create or replace function crypto_services_hsms_get(p_hsm_type varchar, p_hsm_group varchar)
returns table(hsm_name varchar, priority int, protocol int, local_address varchar, local_setup varchar,
	remote_address varchar, remote_setup varchar, max_nr_conn int, max_in_flight int, setup_cmd varchar)
language sql as $$
	select s.hsm_name, s.priority, s.protocol, s.local_address, s.local_setup, s.remote_address, s.remote_setup,
		s.max_nr_conn, s.max_in_flight, s.setup_cmd
	from crypto_services_hsms s where s.hsm_type = p_hsm_type and s.hsm_group = p_hsm_group
	order by s.priority desc, s.hsm_name;
$$;

-- the default HSM service of a type
create or replace function crypto_hsms_get_default_type(p_hsm_type varchar)
returns table(hsm_type varchar, hsm_description varchar, hsm_ip_addr varchar, hsm_ip_port int, hsm_parameters varchar,
	hsm_default int, device_timeout_short int, device_timeout_long int, device_timeout_manual int,
	hsm_secure_ip_port int, profile varchar)
language sql as $$
	select h.hsm_type, h.hsm_description, h.hsm_ip_addr, h.hsm_ip_port, h.hsm_parameters, h.hsm_default,
		h.device_timeout_short, h.device_timeout_long, h.device_timeout_manual, h.hsm_secure_ip_port, h.profile
	from crypto_hsms h where h.hsm_type = p_hsm_type and h.default_for_type = 1;
$$;

-- the enabled HSM services of a type
create or replace function crypto_hsms_get_active(p_hsm_type varchar)
returns table(hsm_type varchar, hsm_description varchar, hsm_ip_addr varchar, hsm_ip_port int, hsm_parameters varchar,
	hsm_default int, service_queue_timeout int, device_timeout_short int, device_timeout_long int,
	device_timeout_manual int, hsm_secure_ip_port int, profile varchar)
language sql as $$
	select h.hsm_type, h.hsm_description, h.hsm_ip_addr, h.hsm_ip_port, h.hsm_parameters, h.hsm_default,
		h.service_queue_timeout, h.device_timeout_short, h.device_timeout_long, h.device_timeout_manual,
		h.hsm_secure_ip_port, h.profile
	from crypto_hsms h where h.hsm_type = p_hsm_type and h.enabled = 1;
$$;

-- settings of an HSM service (message_header_length, zmk_length, thales_key_block_lmk_id ...)
create table if not exists crypto_hsm_properties (
	hsm_type varchar(16) not null,
	hsm_description varchar(64) not null,
	property varchar(64) not null,
	value varchar(256),
	enabled int not null default 1,
	primary key (hsm_type, hsm_description, property)
);

create or replace function crypto_hsm_property_get(p_hsm_type varchar, p_hsm_description varchar, p_property varchar)
returns table(value varchar)
language sql as $$
	select p.value from crypto_hsm_properties p
	where p.hsm_type = p_hsm_type and p.hsm_description = p_hsm_description and p.property = p_property and p.enabled = 1;
$$;
