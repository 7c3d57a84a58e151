-- The database tools (PostgreSQL stand-in for SQL Server): the tables and stored procedures that
-- PurgeMessageTrace, TerminalStatePurger, TerminalCounter, ActiveActiveSAFQExtractTool,
-- DatabaseLockingInfo, TBPUtils and TransactionSensitiveDataMigrationUtil read and write.
-- Only the columns the code reads and writes; values always as parameters.

-- PurgeMessageTrace: rows older than the retention period are deleted by their insert_date.
create table rtfw_message_trace (
	insert_date timestamp not null,
	message_trace text
);

-- TerminalStatePurger: terminal state rows whose last_updated is older than 397 days are deleted.
create table term_state_info (
	terminal_id varchar(8) not null,
	participant_id int,
	last_updated timestamp not null
);

-- TerminalCounter: the configured terminals, and the counts it persists per participant, month
-- (yyyyMM) and terminal type, each with its hash (secure_value).
create table cbp_terminals (
	terminal_id varchar(8) not null,
	participant_id int not null,
	term_type int not null,
	active smallint not null default 1,
	primary key (terminal_id, participant_id)
);

create table cbp_term_counts (
	count_date varchar(6) not null,
	participant_id int not null,
	term_count int not null,
	term_type int not null,
	secure_value varchar(100) not null,
	active_term_count int,
	secure_active_value varchar(100),
	last_updated timestamp not null default now(),
	primary key (count_date, participant_id, term_type)
);

-- participant_id, term_type, count, active count of the configured terminals
create function cbp_get_configured_term_counts()
	returns table(participant_id int, term_type int, term_count int, active_term_count int)
	language plpgsql as $$
begin
	return query
		select t.participant_id, t.term_type, count(*)::int, count(*) filter (where t.active = 1)::int
		from cbp_terminals t
		group by t.participant_id, t.term_type
		order by t.participant_id, t.term_type;
end $$;

-- stores (or replaces) the count of one participant, month and terminal type
create function cbp_update_term_counts(p_participant_id int, p_count_date varchar, p_term_count int, p_term_type int,
	p_secure_value varchar, p_active_term_count int, p_secure_active_value varchar)
	returns void language plpgsql as $$
begin
	insert into cbp_term_counts (count_date, participant_id, term_count, term_type, secure_value, active_term_count,
		secure_active_value, last_updated)
	values (p_count_date, p_participant_id, p_term_count, p_term_type, p_secure_value, p_active_term_count,
		p_secure_active_value, now())
	on conflict (count_date, participant_id, term_type) do update set term_count = excluded.term_count,
		secure_value = excluded.secure_value, active_term_count = excluded.active_term_count,
		secure_active_value = excluded.secure_active_value, last_updated = excluded.last_updated;
end $$;

-- the counts of the latest month that has counts
create function cbp_get_last_term_counts()
	returns table(count_date varchar, participant_id int, term_count int, term_type int, secure_value varchar,
		active_term_count int, secure_active_value varchar)
	language plpgsql as $$
begin
	return query
		select c.count_date, c.participant_id, c.term_count, c.term_type, c.secure_value, c.active_term_count,
			c.secure_active_value
		from cbp_term_counts c
		where c.count_date = (select max(m.count_date) from cbp_term_counts m)
		order by c.participant_id, c.term_type;
end $$;

-- ActiveActiveSAFQExtractTool: the active/active queues of an entity (application), and their
-- messages. A message is pending (undelivered) while its state is below 100; 100 is aborted,
-- 102 externally processed. The data is in short_data, or in long_data when longer than 4096 bytes.
create table aa_msg_q_cfg (
	queue_id serial primary key,
	application varchar(100) not null,
	queue_name varchar(100) not null,
	priority int not null default 1
);

create table aa_msg_q (
	message_nr bigserial primary key,
	queue_id int not null,
	state int not null default 1,
	entity_id varchar(100),
	msg_type int,
	ext_msg_type int,
	last_updated timestamp not null default now(),
	retry_count int not null default 0,
	short_data bytea,
	long_data bytea
);

create function aa_get_q_id(p_application varchar, p_queue_name varchar, p_priority int)
	returns table(queue_id int) language plpgsql as $$
begin
	return query
		select c.queue_id from aa_msg_q_cfg c
		where c.application = p_application and c.queue_name = p_queue_name and c.priority = p_priority;
end $$;

-- the message numbers of a queue in a state; state -1 asks for the pending messages
create function aa_get_msg_nrs(p_queue_id int, p_state int)
	returns table(message_nr bigint) language plpgsql as $$
begin
	return query
		select m.message_nr from aa_msg_q m
		where m.queue_id = p_queue_id and ((p_state = -1 and m.state < 100) or m.state = p_state)
		order by m.message_nr;
end $$;

create function aa_get_msg(p_message_nr bigint, p_queue_id int)
	returns table(message_nr bigint, queue_id int, state int, entity_id varchar, msg_type int, ext_msg_type int,
		last_updated timestamp, retry_count int, short_data bytea, long_data bytea)
	language plpgsql as $$
begin
	return query
		select m.message_nr, m.queue_id, m.state, m.entity_id, m.msg_type, m.ext_msg_type, m.last_updated,
			m.retry_count, m.short_data, m.long_data
		from aa_msg_q m
		where m.message_nr = p_message_nr and m.queue_id = p_queue_id;
end $$;

create function aa_set_msg_pending_processed(p_queue_id int)
	returns void language plpgsql as $$
begin
	update aa_msg_q set state = 102, last_updated = now() where queue_id = p_queue_id and state < 100;
end $$;

create function aa_set_msg_aborted_processed(p_queue_id int)
	returns void language plpgsql as $$
begin
	update aa_msg_q set state = 102, last_updated = now() where queue_id = p_queue_id and state = 100;
end $$;

-- DatabaseLockingInfo: the sessions of this database in the columns of the SQL Server sp_who2 report
-- (SPID, Status, Login, HostName, BlkBy, DBName, Command, CPUTime, DiskIO, LastBatch, ProgramName,
-- SPID, RequestID); BlkBy is the first session that blocks it, or '.'. PostgreSQL hands one result
-- set to the caller, so the lock and SQL text sections of the report stay empty.
create function util_get_locking_info()
	returns table(spid text, status text, login text, hostname text, blk_by text, dbname text, command text,
		cpu_time text, disk_io text, last_batch text, program_name text, spid2 text, request_id text)
	language plpgsql as $$
begin
	return query
		select a.pid::text, coalesce(a.state, a.backend_type)::text, a.usename::text,
			coalesce(host(a.client_addr), 'local')::text,
			coalesce((pg_blocking_pids(a.pid))[1]::text, '.'), a.datname::text, left(a.query, 40),
			'0', '0', to_char(a.query_start, 'MM/DD HH24:MI:SS'), a.application_name::text, a.pid::text, '0'
		from pg_stat_activity a
		where a.datname = current_database()
		order by a.pid;
end $$;

-- The data management audit trail that the purges and migrations write (dm_at_log: what, message).
create table dm_audit_trail (
	log_time timestamp not null default now(),
	user_name varchar(128) not null default current_user,
	name varchar(255),
	message text
);

create function dm_at_log(p_name varchar, p_message varchar)
	returns void language plpgsql as $$
begin
	insert into dm_audit_trail (name, message) values (p_name, p_message);
end $$;

-- TBPUtils: the exception and grouping categories of the transaction volume report, each with the
-- transaction profile that selects its transactions and the hash of its state (secure_value);
-- participant_id null for the categories of every participant.
create table tbp_exception_categories (
	priority int,
	category varchar(100) not null,
	profile varchar(100) not null,
	description varchar(255),
	secure_value varchar(100),
	participant_id int
);

create table tbp_group_categories (
	priority int,
	category varchar(100) not null,
	profile varchar(100) not null,
	description varchar(255),
	secure_value varchar(100),
	participant_id int
);

-- HotcardMigration: tm_hotcards shows the current one of the two hotcard tables (tm_hotcards_lock
-- holds its number, 1 or 2); the other is the shadow table that a migration fills before the switch.
create table tm_hotcards_lock (
	x_lock int not null
);

create table tm_hotcards_1 (
	pan varchar(64) not null,
	rsp_code varchar(2),
	auth_id_rsp varchar(10),
	seq_nr varchar(3) not null default '',
	tel_nr varchar(20),
	last_used timestamp,
	participant_id int not null default 0,
	profile varchar(100),
	primary key (pan, seq_nr, participant_id)
);

create table tm_hotcards_2 (like tm_hotcards_1 including all);

create view tm_hotcards as
	select * from tm_hotcards_1 where coalesce((select max(x_lock) from tm_hotcards_lock), 1) <> 2
	union all
	select * from tm_hotcards_2 where coalesce((select max(x_lock) from tm_hotcards_lock), 1) = 2;

-- makes the shadow table the current one
create function tm_hotcards_switch()
	returns void language plpgsql as $$
declare
	v_current int := coalesce((select max(x_lock) from tm_hotcards_lock), 1);
begin
	delete from tm_hotcards_lock;
	insert into tm_hotcards_lock (x_lock) values (case when v_current = 2 then 1 else 2 end);
end $$;

-- empties the shadow table
create function tm_hotcards_clean_shadow_table()
	returns void language plpgsql as $$
begin
	if coalesce((select max(x_lock) from tm_hotcards_lock), 1) = 2 then
		delete from tm_hotcards_1;
	else
		delete from tm_hotcards_2;
	end if;
end $$;

-- Here until they are on main (participants and the transaction manager's transaction profiles),
-- as TBPUtils reads and writes them.
create table participant (
	participant_id int primary key,
	participant_name varchar(64) not null unique
);

create table tm_tran_profiles (
	profile varchar(100) primary key
);

create table tm_tran_profile_filters (
	profile varchar(100) not null,
	profile_filter varchar(100) not null
);

create table tm_tran_prfl_filter_rules (
	rule_name varchar(100) primary key,
	profile_filter varchar(100) not null,
	plugin varchar(255),
	plugin_params text,
	exclude varchar(1)
);
