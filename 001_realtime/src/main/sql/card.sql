-- Cards (belvidor.realtime.sdk.card): the card products and BIN list suppliers that the BIN loaders
-- (sdk.card.binloader.BinLoader) load BIN ranges for (cp_bins and cp_get_bins are in 004_irp's irp.sql), the hot cards that
-- sdk.card.HotcardLoader loads (full files into the shadow table, incremental files into tm_hotcards),
-- its jobs, and the countries the BIN loaders check a domestic country against.

create table cp_cards (
	card varchar(30) primary key,
	card_type varchar(30),
	card_prof varchar(30),
	foreign_card int not null default 0
);

create table cp_bin_list_suppliers (
	bin_list_supplier varchar(30) primary key
);

create function cp_get_bin_list_suppliers()
returns table(bin_list_supplier varchar)
language sql as $$
	select s.bin_list_supplier from cp_bin_list_suppliers s order by s.bin_list_supplier
$$;

create table tm_countries (
	name varchar(60) not null,
	code_alpha_2 char(2) primary key,
	code_alpha_3 char(3),
	code_numeric char(3)
);

-- Hot cards: tm_hotcards is the table in use; a full load fills the shadow table tm_hotcards_<n> that
-- tm_hotcards_get_new_table names (tm_hotcards_lock holds the number of the last one switched in), and
-- tm_hotcards_switch makes its rows the ones in use.
create table tm_hotcards (
	pan varchar(255) not null,
	rsp_code varchar(2),
	auth_id_rsp varchar(6),
	seq_nr varchar(3) not null,
	tel_nr varchar(25),
	last_used timestamp,
	participant_id int not null,
	profile varchar(60),
	primary key (pan, seq_nr, participant_id)
);
create table tm_hotcards_1 (like tm_hotcards including all);
create table tm_hotcards_2 (like tm_hotcards including all);
create table tm_hotcards_lock (
	x_lock int not null
);

-- the number of the shadow table, the one not switched in last
create function tm_hotcards_get_new_table()
returns table(table_suffix varchar)
language sql as $$
	select case when coalesce((select max(x_lock) from tm_hotcards_lock), 2) = 1 then '2' else '1' end::varchar
$$;

create function tm_hotcards_switch()
returns void language plpgsql as $$
declare
	v_new varchar := (select table_suffix from tm_hotcards_get_new_table());
begin
	delete from tm_hotcards;
	execute 'insert into tm_hotcards select * from tm_hotcards_' || v_new;
	delete from tm_hotcards_lock;
	insert into tm_hotcards_lock (x_lock) values (v_new::int);
end $$;

create function tm_hotcards_clean_shadow_table()
returns void language plpgsql as $$
begin
	execute 'delete from tm_hotcards_' || (select table_suffix from tm_hotcards_get_new_table());
end $$;

-- The loader jobs: where a job works. The institutions' downloaded files are the rows of tm_loaders_downloads
-- (download.sql; job_type HOTCARDS_FULL or HOTCARDS_PARTIAL, participant_id -1 on a system that is not multi-tenant).
create table tm_loaders_loads (
	job_name varchar(60) primary key,
	working_dir varchar(255),
	native_dir varchar(255)
);
