-- Visa Base II post-incoming injector (belvidor.realtime.visabase12.VisaBase2PostIncoming): the incoming files
-- already taken in, as the Base II incoming records them (visabase12_in_files, visabase12_in_file: visabase12.sql).

-- A row when a file with this subfile id, processing date and processing BIN was taken in before.
create function visabase12_is_file_processed(p_subfile_id varchar, p_process_date varchar, p_processing_bin varchar)
returns table(file_id integer)
language plpgsql as $$
begin
	return query select f.file_id from visabase12_in_files f
	where f.subfile_id = p_subfile_id and f.process_date = p_process_date and f.processing_bin = p_processing_bin;
end $$;

-- The currencies as the irp currency helper reads them (belvidor.realtime.irp.util.CurrencyHelper, which the
-- Base II fields mapping asks for the decimals of an amount's currency): tm_currencies, the transaction
-- manager's table (001_realtime's tranmgr.sql).
