-- Integration driver library (belvidor.realtime.irp): the tables and procedures that the drivers
-- of the node pipelines read.

-- BIN ranges of the bin list suppliers (belvidor.realtime.irp.card.BinTree): exclude and
-- issuer_connected are 1 for true.
create table cp_bins (
	bin varchar(19) not null,
	card varchar(30),
	description varchar(255),
	pan_length integer not null default 16,
	exclude integer not null default 0,
	issuer_connected integer not null default 0,
	bin_list_supplier varchar(30) not null,
	support_pinless_tran integer not null default 0,
	network_program_ids varchar(255),
	primary key (bin, bin_list_supplier)
);

-- (sdk.card.BinTree reads the BIN's pinless support and network programs too)
create function cp_get_bins()
returns table(bin varchar, card varchar, description varchar, pan_length integer, exclude integer, issuer_connected integer,
	bin_list_supplier varchar, support_pinless_tran integer, network_program_ids varchar)
language sql as $$
	select b.bin, b.card, b.description, b.pan_length, b.exclude, b.issuer_connected, b.bin_list_supplier,
		b.support_pinless_tran, b.network_program_ids
	from cp_bins b order by b.bin_list_supplier, b.bin
$$;

-- The AMLD5 limits of the NRL BIN decline driver: the largest amount allowed for a transaction
-- type, by country (alpha-3) and currency (numeric).
create table irp_amld_mapping (
	country_code_alpha3 char(3),
	country_code_numeric char(3),
	max_allowed_amount varchar(12) not null,
	transaction_type varchar(30) not null
);
