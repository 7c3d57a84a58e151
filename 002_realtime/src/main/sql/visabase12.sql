-- Visa Base I/II interchange (belvidor.realtime.visabase12): the Base II incoming files that
-- VisaBase2Incoming reads, and the records it could not hand on.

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

create table visabase12_in_exceptions (
	file_id integer not null,
	transaction_code varchar(2),
	transaction_records text,
	system_trace_audit_nr varchar(11),
	date_recorded timestamp not null default now()
);

-- Records the header of an incoming file; the result row holds the new file id.
create function visabase12_in_file(p_processing_bin varchar, p_process_date varchar, p_settle_date varchar, p_subfile_id varchar)
returns table(file_id integer)
language sql as $$
	insert into visabase12_in_files (processing_bin, process_date, settle_date, subfile_id)
	values (p_processing_bin, p_process_date, p_settle_date, p_subfile_id) returning file_id
$$;

-- The counts of a file's trailer.
create function visabase12_in_update(p_file_id integer, p_no_of_fin_trans varchar, p_no_of_trans varchar)
returns void language sql as $$
	update visabase12_in_files set no_of_fin_trans = p_no_of_fin_trans, no_of_trans = p_no_of_trans where file_id = p_file_id
$$;

create function visabase12_in_exception(p_file_id integer, p_transaction_code varchar, p_transaction_records text,
	p_system_trace_audit_nr varchar)
returns void language sql as $$
	insert into visabase12_in_exceptions (file_id, transaction_code, transaction_records, system_trace_audit_nr)
	values (p_file_id, p_transaction_code, p_transaction_records, p_system_trace_audit_nr)
$$;
