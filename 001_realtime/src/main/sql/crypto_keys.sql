-- DES/AES keys of the crypto SDK (sdk.crypto.KeyContents, CryptoCfg, CryptoUtils): one row a key,
-- its values encrypted under the HSM's LMK (val_under_ksk) and under its parent (val_under_parent).

create table if not exists crypto_dea1_keys (
	name varchar(64) primary key,
	parent varchar(64),
	key_type int not null,
	parity int,
	check_value varchar(16),
	single int not null,
	empty int not null default 1,
	pin_block_format int,
	val_under_ksk varchar(1024),
	val_under_parent varchar(1024),
	check_digits varchar(32),
	key_space varchar(32),
	key_usage int not null default 0,
	key_sub_type int,
	variant_type varchar(32),
	hsm_type varchar(16),
	ibm_pin_scheme varchar(64),
	storage_scheme int,
	custom_class varchar(64),
	additional_data varchar(1024),
	key_type_specific_info int,
	extended_data varchar(4000),
	transport_format varchar(32),
	created timestamp not null default current_timestamp,
	updated timestamp not null default current_timestamp
);

create or replace function crypto_dea1_keys_insert(p_name varchar, p_parent varchar, p_key_type int, p_parity int,
	p_check_value varchar, p_single int, p_empty int, p_pin_block_format int, p_val_under_ksk varchar,
	p_val_under_parent varchar, p_check_digits varchar, p_key_space varchar, p_key_sub_type int,
	p_variant_type varchar, p_hsm_type varchar, p_storage_scheme int, p_custom_class varchar,
	p_additional_data varchar, p_key_type_specific_info int, p_extended_data varchar, p_transport_format varchar)
returns void language sql as $$
	insert into crypto_dea1_keys (name, parent, key_type, parity, check_value, single, empty, pin_block_format,
		val_under_ksk, val_under_parent, check_digits, key_space, key_sub_type, variant_type, hsm_type,
		storage_scheme, custom_class, additional_data, key_type_specific_info, extended_data, transport_format)
	values (p_name, p_parent, p_key_type, p_parity, p_check_value, p_single, p_empty, p_pin_block_format,
		p_val_under_ksk, p_val_under_parent, p_check_digits, p_key_space, p_key_sub_type, p_variant_type, p_hsm_type,
		p_storage_scheme, p_custom_class, p_additional_data, p_key_type_specific_info, p_extended_data, p_transport_format);
$$;

create or replace function crypto_dea1_keys_update(p_name varchar, p_parent varchar, p_key_type int, p_parity int,
	p_check_value varchar, p_single int, p_empty int, p_pin_block_format int, p_val_under_ksk varchar,
	p_val_under_parent varchar, p_check_digits varchar, p_key_space varchar, p_key_sub_type int,
	p_variant_type varchar, p_hsm_type varchar, p_storage_scheme int, p_custom_class varchar,
	p_additional_data varchar, p_key_type_specific_info int, p_extended_data varchar, p_transport_format varchar)
returns void language sql as $$
	update crypto_dea1_keys set parent = p_parent, key_type = p_key_type, parity = p_parity,
		check_value = p_check_value, single = p_single, empty = p_empty, pin_block_format = p_pin_block_format,
		val_under_ksk = p_val_under_ksk, val_under_parent = p_val_under_parent, check_digits = p_check_digits,
		key_space = p_key_space, key_sub_type = p_key_sub_type, variant_type = p_variant_type,
		hsm_type = p_hsm_type, storage_scheme = p_storage_scheme, custom_class = p_custom_class,
		additional_data = p_additional_data, key_type_specific_info = p_key_type_specific_info,
		extended_data = p_extended_data, transport_format = p_transport_format, updated = current_timestamp
	where name = p_name;
$$;

create or replace function crypto_dea1_keys_get(p_name varchar)
returns table(name varchar, parent varchar, key_type int, parity int, check_value varchar, single int, empty int,
	pin_block_format int, val_under_ksk varchar, val_under_parent varchar, check_digits varchar, key_space varchar,
	key_usage int, key_sub_type int, variant_type varchar, hsm_type varchar, ibm_pin_scheme varchar,
	storage_scheme int, custom_class varchar, additional_data varchar, key_type_specific_info int,
	extended_data varchar, transport_format varchar)
language sql as $$
	select k.name, k.parent, k.key_type, k.parity, k.check_value, k.single, k.empty, k.pin_block_format,
		k.val_under_ksk, k.val_under_parent, k.check_digits, k.key_space, k.key_usage, k.key_sub_type,
		k.variant_type, k.hsm_type, k.ibm_pin_scheme, k.storage_scheme, k.custom_class, k.additional_data,
		k.key_type_specific_info, k.extended_data, k.transport_format
	from crypto_dea1_keys k where k.name = p_name;
$$;

create or replace function crypto_dea1_keys_delete(p_name varchar)
returns void language sql as $$
	delete from crypto_dea1_keys where name = p_name;
$$;

-- the key's length code (3, 4, 5 for AES) and its type
create or replace function crypto_get_key_type(p_name varchar)
returns table(single int, key_type int)
language sql as $$
	select k.single, k.key_type from crypto_dea1_keys k where k.name = p_name;
$$;
