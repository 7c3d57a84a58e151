-- The store batches tools (PostgreSQL stand-in for SQL Server): StoreBatchesCleanerUtil and
-- ActiveActiveStandaloneUtil. Only the columns the code reads and writes; values as parameters.

-- the stores of a participant and their sync state (0: not synced)
create table irp_stores (
	participant_id int not null,
	store_id varchar(64) not null,
	state int not null default 0,
	last_sync timestamp,
	last_cutover_batch_nr int,
	last_cutover_time timestamp,
	primary key (participant_id, store_id)
);

-- the batches of the stores; StoreBatchesCleanerUtil deletes those that ended before the retention period
create table irp_store_batches (
	participant_id int not null,
	store_id varchar(64) not null,
	batch_nr int not null,
	end_time timestamp
);

-- sets the store batches mode system property (name and value) for every application
create function cfg_system_properties_standalone_mode(p_property varchar, p_value varchar)
	returns void language plpgsql as $$
begin
	update cfg_system_properties set value = p_value where app_name is null and property = p_property;
	if not found then
		insert into cfg_system_properties (app_name, property, value) values (null, p_property, p_value);
	end if;
end $$;
