-- Visa Base II post-incoming injector (belvidor.realtime.visabase12.VisaBase2PostIncoming): the incoming files
-- already taken in. visabase12_in_files and visabase12_in_file are the Base II incoming's own
-- (VisaBase2Incoming records its files with them as well); they are defined here too until that schema is on main.

create table visabase12_in_files (
	file_id serial primary key,
	processing_bin varchar(6),
	process_date varchar(8),
	settle_date varchar(8),
	subfile_id varchar(30),
	no_of_fin_trans varchar(20),
	no_of_trans varchar(20),
	date_received timestamp not null default now()
);

-- Records the header of an incoming file; the result row holds the new file id.
create function visabase12_in_file(p_processing_bin varchar, p_process_date varchar, p_settle_date varchar, p_subfile_id varchar)
returns table(file_id integer)
language sql as $$
	insert into visabase12_in_files (processing_bin, process_date, settle_date, subfile_id)
	values (p_processing_bin, p_process_date, p_settle_date, p_subfile_id) returning file_id
$$;

-- A row when a file with this subfile id, processing date and processing BIN was taken in before.
create function visabase12_is_file_processed(p_subfile_id varchar, p_process_date varchar, p_processing_bin varchar)
returns table(file_id integer)
language sql as $$
	select f.file_id from visabase12_in_files f
	where f.subfile_id = p_subfile_id and f.process_date = p_process_date and f.processing_bin = p_processing_bin
$$;

-- The currencies as the irp currency helper reads them (belvidor.realtime.irp.util.CurrencyHelper, which the
-- Base II fields mapping asks for the decimals of an amount's currency); the transaction manager's table.
create table tm_currencies (
	currency_code char(3) primary key,
	alpha_code char(3),
	name varchar(60),
	nr_decimals int not null default 2
);
