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

-- marks one extracted message of the queue externally processed, if it is still pending (or aborted)
create function aa_set_msg_pending_processed(p_queue_id int, p_message_nr bigint)
	returns void language plpgsql as $$
begin
	update aa_msg_q set state = 102, last_updated = now()
	where queue_id = p_queue_id and message_nr = p_message_nr and state < 100;
end $$;

create function aa_set_msg_aborted_processed(p_queue_id int, p_message_nr bigint)
	returns void language plpgsql as $$
begin
	update aa_msg_q set state = 102, last_updated = now()
	where queue_id = p_queue_id and message_nr = p_message_nr and state = 100;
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

-- The audit trail that the purges and migrations write (dm_at_log: the audited item, the message),
-- into at_log (systeminfo.sql).
create function dm_at_log(p_item varchar, p_message varchar)
	returns void language plpgsql as $$
begin
	insert into at_log (item, message) values (p_item, p_message);
end $$;

-- TranExtract: a transaction as the extract reads it (TranProxyImpl, by column position), from the
-- transaction manager's tm_trans: its stored tracks are the desensitized ones, the next transaction
-- of a chain is the one whose tran_nr_prev names it, and user_reserved_1 is not kept.
create type tm_tran_extract as (
	tran_nr bigint,
	state int,
	msg_class int,
	msg_type int,
	draft_capture int,
	stand_in int,
	source_node varchar,
	source_node_key varchar,
	source_node_sys_trace varchar,
	source_node_settlement_entity int,
	source_node_batch int,
	source_node_date_settlement varchar,
	source_node_amount_requested float8,
	source_node_amount_approved float8,
	source_node_amount_final float8,
	source_node_cash_requested float8,
	source_node_cash_approved float8,
	source_node_cash_final float8,
	source_node_fee_net float8,
	source_node_fee_proc float8,
	source_node_currency_code varchar,
	source_node_conversion_rate varchar,
	source_node_date_conversion varchar,
	source_node_original_data varchar,
	source_node_echo_data varchar,
	source_node_additional_data varchar,
	sink_node varchar,
	sink_node_req_sys_trace varchar,
	sink_node_rev_sys_trace varchar,
	sink_node_adv_sys_trace varchar,
	sink_node_settlement_entity int,
	sink_node_batch int,
	sink_node_date_settlement varchar,
	sink_node_amount_requested float8,
	sink_node_amount_approved float8,
	sink_node_amount_final float8,
	sink_node_cash_requested float8,
	sink_node_cash_approved float8,
	sink_node_cash_final float8,
	sink_node_fee_net float8,
	sink_node_fee_proc float8,
	sink_node_currency_code varchar,
	sink_node_conversion_rate varchar,
	sink_node_date_conversion varchar,
	sink_node_original_data varchar,
	sink_node_echo_data varchar,
	control_node varchar,
	totals_group varchar,
	pan varchar,
	tran_type varchar,
	from_account varchar,
	to_account varchar,
	amount_tran_requested float8,
	amount_tran_approved float8,
	amount_tran_final float8,
	amount_cash_requested float8,
	amount_cash_approved float8,
	amount_cash_final float8,
	gmt_date_time varchar,
	time_local varchar,
	date_local varchar,
	expiry_date varchar,
	merchant_type varchar,
	pos_entry_mode varchar,
	pos_condition_code varchar,
	pos_pin_capture_code varchar,
	auth_id_rsp_length varchar,
	fee_tran_net float8,
	fee_tran_proc float8,
	acquiring_inst varchar,
	forwarding_inst varchar,
	track2 varchar,
	ret_ref_no varchar,
	auth_id_rsp varchar,
	rsp_code_req_rsp varchar,
	rsp_code_cmp varchar,
	rsp_code_rev varchar,
	service_restriction_code varchar,
	card_acceptor_term_id varchar,
	card_acceptor_id_code varchar,
	card_acceptor_name_loc varchar,
	additional_rsp_data varchar,
	currency_code_tran varchar,
	auth_life_cycle varchar,
	authorizing_inst varchar,
	extended_payment_code varchar,
	payee varchar,
	receiving_inst varchar,
	account_id_1 varchar,
	account_id_2 varchar,
	pos_data_code varchar,
	pos_data varchar,
	auth_reason varchar,
	auth_type varchar,
	service_station_data varchar,
	check_data varchar,
	msg_reason_code_req_in varchar,
	msg_reason_code_req_out varchar,
	msg_reason_code_rev varchar,
	msg_reason_code_adv varchar,
	terminal_owner varchar,
	pos_geographic_data varchar,
	sponsor_bank varchar,
	address_verification_data varchar,
	address_verification_result varchar,
	abort_time timestamp,
	abort_reason int,
	abort_state int,
	abort_rsp_code varchar,
	in_req timestamp,
	in_req_rsp timestamp,
	in_cmp timestamp,
	in_cmp_rsp timestamp,
	in_adv timestamp,
	in_adv_rsp timestamp,
	in_rev timestamp,
	in_rev_rsp timestamp,
	in_recon_adv timestamp,
	in_recon_adv_rsp timestamp,
	in_activ_adv timestamp,
	in_activ_adv_rsp timestamp,
	in_notify_adv_rsp timestamp,
	out_req timestamp,
	out_req_rsp timestamp,
	out_cmp timestamp,
	out_cmp_rsp timestamp,
	out_adv timestamp,
	out_adv_rsp timestamp,
	out_rev timestamp,
	out_rev_rsp timestamp,
	out_recon_adv timestamp,
	out_recon_adv_rsp timestamp,
	out_activ_adv timestamp,
	out_activ_adv_rsp timestamp,
	out_notify_adv timestamp,
	user_reserved_1 varchar,
	card_seq_nr varchar,
	tran_nr_prev bigint,
	tran_nr_next bigint,
	sink_node_acquiring_inst varchar,
	sink_node_forwarding_inst varchar,
	fee_tran_original float8,
	source_node_fee_original float8,
	sink_node_fee_original float8,
	file_update_code varchar,
	file_update_name varchar,
	record_id varchar,
	bank_details varchar,
	payee_name_and_address varchar,
	payer_account varchar,
	icc_data_req text,
	icc_data_rsp text,
	structured_data_req text,
	structured_data_rsp text,
	card_product varchar,
	source_node_original_node varchar,
	source_node_original_key varchar,
	card_verification_result varchar,
	secure_3d_result varchar,
	track1 varchar,
	sink_node_card_acceptor_id varchar,
	extended_tran_type varchar,
	source_node_amount_impact float8,
	sink_node_amount_impact float8,
	amount_tran_impact float8,
	orig_auth_date_settle_req varchar,
	orig_auth_date_settle_rsp varchar,
	issuer_network_id varchar,
	ucaf_data_req varchar,
	from_account_type_qualifier varchar,
	to_account_type_qualifier varchar,
	acquirer_network_id varchar,
	source_node_batch_settlement_date timestamp,
	sink_node_batch_settlement_date timestamp,
	pan_encrypted varchar,
	pan_reference varchar,
	customer_id varchar,
	extended_data varchar,
	amount_tran_pre_auth float8,
	sink_node_amount_tran_pre_auth float8,
	fee_tran_pre_auth float8,
	sink_node_fee_tran_pre_auth float8,
	network_id_actual varchar,
	network_program_id_actual varchar,
	network_fee_actual float8,
	credit_debit_conversion smallint,
	sink_node_card_acceptor_term_id varchar,
	extended_card_acceptor_term_id varchar,
	extended_card_acceptor_id varchar,
	suspended int,
	customer_tran_nr bigint,
	external_tran_nr_next bigint,
	card_acceptor_phone_nr varchar,
	amount_available float8,
	ledger_balance float8,
	dcc_status_code varchar,
	extended_auth_id_rsp varchar,
	sink_node_recon_id varchar,
	sink_node_additional_totals_category_id int,
	cancellation_state int,
	correlation_id varchar,
	completion_state int,
	original_secure_3d_result varchar,
	secure_3d_data varchar,
	payment_token_identifier varchar,
	extended_retention_flag boolean,
	card_acceptor_retailer_phone_nr varchar,
	card_acceptor_street_address varchar,
	linking_server_id varchar,
	linking_tran_nr bigint,
	linking_tran_nr_prev bigint,
	trace_id varchar,
	feature_flags int,
	card_acceptor_additional_data varchar
);


-- the transactions that TranExtract reads, in its columns: one by number, those of a source node's
-- switch key, or those of a batch of a reconciliation entity (on its source or its sink side; p_all 0
-- leaves out those that the batch holds as exceptions, which do not count towards its totals)
create function tm_tran_extract_get(p_tran_nr bigint, p_source_node varchar, p_source_node_key varchar,
	p_recon_entity int, p_batch_nr int, p_all int)
	returns setof tm_tran_extract language plpgsql as $$
begin
	return query
		select t.tran_nr::bigint, t.state::int, t.msg_class::int, t.msg_type::int, t.draft_capture::int, t.stand_in::int,
			t.source_node::varchar, t.source_node_key::varchar, t.source_node_sys_trace::varchar,
			t.source_node_settlement_entity::int, t.source_node_batch::int, t.source_node_date_settlement::varchar,
			t.source_node_amount_requested::float8, t.source_node_amount_approved::float8,
			t.source_node_amount_final::float8, t.source_node_cash_requested::float8, t.source_node_cash_approved::float8,
			t.source_node_cash_final::float8, t.source_node_fee_net::float8, t.source_node_fee_proc::float8,
			t.source_node_currency_code::varchar, t.source_node_conversion_rate::varchar,
			t.source_node_date_conversion::varchar, t.source_node_original_data::varchar, t.source_node_echo_data::varchar,
			t.source_node_additional_data::varchar, t.sink_node::varchar, t.sink_node_req_sys_trace::varchar,
			t.sink_node_rev_sys_trace::varchar, t.sink_node_adv_sys_trace::varchar, t.sink_node_settlement_entity::int,
			t.sink_node_batch::int, t.sink_node_date_settlement::varchar, t.sink_node_amount_requested::float8,
			t.sink_node_amount_approved::float8, t.sink_node_amount_final::float8, t.sink_node_cash_requested::float8,
			t.sink_node_cash_approved::float8, t.sink_node_cash_final::float8, t.sink_node_fee_net::float8,
			t.sink_node_fee_proc::float8, t.sink_node_currency_code::varchar, t.sink_node_conversion_rate::varchar,
			t.sink_node_date_conversion::varchar, t.sink_node_original_data::varchar, t.sink_node_echo_data::varchar,
			t.control_node::varchar, t.totals_group::varchar, t.pan::varchar, t.tran_type::varchar,
			t.from_account::varchar, t.to_account::varchar, t.amount_tran_requested::float8,
			t.amount_tran_approved::float8, t.amount_tran_final::float8, t.amount_cash_requested::float8,
			t.amount_cash_approved::float8, t.amount_cash_final::float8, t.gmt_date_time::varchar, t.time_local::varchar,
			t.date_local::varchar, t.expiry_date::varchar, t.merchant_type::varchar, t.pos_entry_mode::varchar,
			t.pos_condition_code::varchar, t.pos_pin_capture_code::varchar, t.auth_id_rsp_length::varchar,
			t.fee_tran_net::float8, t.fee_tran_proc::float8, t.acquiring_inst::varchar, t.forwarding_inst::varchar,
			t.desensitized_track2::varchar, t.ret_ref_no::varchar, t.auth_id_rsp::varchar, t.rsp_code_req_rsp::varchar,
			t.rsp_code_cmp::varchar, t.rsp_code_rev::varchar, t.service_restriction_code::varchar,
			t.card_acceptor_term_id::varchar, t.card_acceptor_id_code::varchar, t.card_acceptor_name_loc::varchar,
			t.additional_rsp_data::varchar, t.currency_code_tran::varchar, t.auth_life_cycle::varchar,
			t.authorizing_inst::varchar, t.extended_payment_code::varchar, t.payee::varchar, t.receiving_inst::varchar,
			t.account_id_1::varchar, t.account_id_2::varchar, t.pos_data_code::varchar, t.pos_data::varchar,
			t.auth_reason::varchar, t.auth_type::varchar, t.service_station_data::varchar, t.check_data::varchar,
			t.msg_reason_code_req_in::varchar, t.msg_reason_code_req_out::varchar, t.msg_reason_code_rev::varchar,
			t.msg_reason_code_adv::varchar, t.terminal_owner::varchar, t.pos_geographic_data::varchar,
			t.sponsor_bank::varchar, t.address_verification_data::varchar, t.address_verification_result::varchar,
			t.abort_time::timestamp, t.abort_reason::int, t.abort_state::int, t.abort_rsp_code::varchar,
			t.in_req::timestamp, t.in_req_rsp::timestamp, t.in_cmp::timestamp, t.in_cmp_rsp::timestamp,
			t.in_adv::timestamp, t.in_adv_rsp::timestamp, t.in_rev::timestamp, t.in_rev_rsp::timestamp,
			t.in_recon_adv::timestamp, t.in_recon_adv_rsp::timestamp, t.in_activ_adv::timestamp,
			t.in_activ_adv_rsp::timestamp, t.in_notify_adv_rsp::timestamp, t.out_req::timestamp, t.out_req_rsp::timestamp,
			t.out_cmp::timestamp, t.out_cmp_rsp::timestamp, t.out_adv::timestamp, t.out_adv_rsp::timestamp,
			t.out_rev::timestamp, t.out_rev_rsp::timestamp, t.out_recon_adv::timestamp, t.out_recon_adv_rsp::timestamp,
			t.out_activ_adv::timestamp, t.out_activ_adv_rsp::timestamp, t.out_notify_adv::timestamp, null::varchar,
			t.card_seq_nr::varchar, t.tran_nr_prev::bigint,
			(select min(n.tran_nr) from tm_trans n where n.tran_nr_prev = t.tran_nr)::bigint,
			t.sink_node_acquiring_inst::varchar, t.sink_node_forwarding_inst::varchar, t.fee_tran_original::float8,
			t.source_node_fee_original::float8, t.sink_node_fee_original::float8, t.file_update_code::varchar,
			t.file_update_name::varchar, t.record_id::varchar, t.bank_details::varchar, t.payee_name_and_address::varchar,
			t.payer_account::varchar, t.icc_data_req::text, t.icc_data_rsp::text, t.structured_data_req::text,
			t.structured_data_rsp::text, t.card_product::varchar, t.source_node_original_node::varchar,
			t.source_node_original_key::varchar, t.card_verification_result::varchar, t.secure_3d_result::varchar,
			t.desensitized_track1::varchar, t.sink_node_card_acceptor_id::varchar, t.extended_tran_type::varchar,
			t.source_node_amount_impact::float8, t.sink_node_amount_impact::float8, t.amount_tran_impact::float8,
			t.orig_auth_date_settle_req::varchar, t.orig_auth_date_settle_rsp::varchar, t.issuer_network_id::varchar,
			t.ucaf_data_req::varchar, t.from_account_type_qualifier::varchar, t.to_account_type_qualifier::varchar,
			t.acquirer_network_id::varchar, t.source_node_batch_settlement_date::timestamp,
			t.sink_node_batch_settlement_date::timestamp, t.pan_encrypted::varchar, t.pan_reference::varchar,
			t.customer_id::varchar, t.extended_data::varchar, t.amount_tran_pre_auth::float8,
			t.sink_node_amount_tran_pre_auth::float8, t.fee_tran_pre_auth::float8, t.sink_node_fee_tran_pre_auth::float8,
			t.network_id_actual::varchar, t.network_program_id_actual::varchar, t.network_fee_actual::float8,
			t.credit_debit_conversion::smallint, t.sink_node_card_acceptor_term_id::varchar,
			t.extended_card_acceptor_term_id::varchar, t.extended_card_acceptor_id::varchar, t.suspended::int,
			t.customer_tran_nr::bigint, t.external_tran_nr_next::bigint, t.card_acceptor_phone_nr::varchar,
			t.amount_available::float8, t.ledger_balance::float8, t.dcc_status_code::varchar,
			t.extended_auth_id_rsp::varchar, t.sink_node_recon_id::varchar, t.sink_node_additional_totals_category_id::int,
			t.cancellation_state::int, t.correlation_id::varchar, t.completion_state::int,
			t.original_secure_3d_result::varchar, t.secure_3d_data::varchar, t.payment_token_identifier::varchar,
			t.extended_retention_flag::boolean, t.card_acceptor_retailer_phone_nr::varchar,
			t.card_acceptor_street_address::varchar, t.linking_server_id::varchar, t.linking_tran_nr::bigint,
			t.linking_tran_nr_prev::bigint, t.trace_id::varchar, t.feature_flags::int,
			t.card_acceptor_additional_data::varchar
		from tm_trans t
		where t.tran_nr = p_tran_nr
			or (t.source_node = p_source_node and t.source_node_key = p_source_node_key)
			or (t.source_node_settlement_entity = p_recon_entity and t.source_node_batch = p_batch_nr
				and (p_all = 1 or coalesce(t.source_node_batch_exception, 0) = 0))
			or (t.sink_node_settlement_entity = p_recon_entity and t.sink_node_batch = p_batch_nr
				and (p_all = 1 or coalesce(t.sink_node_batch_exception, 0) = 0))
		order by t.tran_nr;
end $$;

create function tm_batch_get_tran_with_tran_nr(p_tran_nr bigint)
	returns setof tm_tran_extract language sql as $$ select * from tm_tran_extract_get(p_tran_nr, null, null, null, null, null) $$;

-- the transactions of a source node's switch key, the first one first (no archive here)
create function tm_batch_get_tran_w_src_node(p_source_node varchar, p_source_node_key varchar, p_search_in_archive int)
	returns setof tm_tran_extract language sql as $$
	select * from tm_tran_extract_get(null, p_source_node, p_source_node_key, null, null, null) $$;

-- the transactions of a batch of a reconciliation entity (on its source or its sink side), in order;
-- p_all 0 leaves out those that the batch holds as exceptions (they do not count towards its totals)
create function tm_batch_get_trans(p_recon_entity int, p_batch_nr int, p_all int)
	returns setof tm_tran_extract language sql as $$ select * from tm_tran_extract_get(null, null, null, p_recon_entity, p_batch_nr, p_all) $$;

-- TranExtract.getReconEntities: a node's reconciliation granularity (tm_nodes: 0 terminal, 1 card acceptor,
-- 2 acquirer, 3 node), then the node's reconciliation entities of a granularity, each its id followed by
-- the values that name it (card acceptor and terminal, card acceptor, acquirer, none). plpgsql: the
-- tables are tranmgr.sql's, which loads after this file.
create function tm_get_settle_granularity(p_node varchar) returns table (recon_granularity int) language plpgsql
as $$ begin return query select n.recon_granularity from tm_nodes n where n.node = p_node; end $$;
create function tm_get_term_settle_entities(p_node varchar) returns table (settlement_entity int, card_acceptor varchar,
	term_id varchar) language plpgsql
as $$ begin return query select e.settlement_entity, e.card_acceptor, e.term_id from tm_settle_entities e
	where e.node = p_node and e.term_id is not null order by 1; end $$;
create function tm_get_cardacc_settle_entities(p_node varchar) returns table (settlement_entity int, card_acceptor varchar)
	language plpgsql
as $$ begin return query select e.settlement_entity, e.card_acceptor from tm_settle_entities e
	where e.node = p_node and e.card_acceptor is not null and e.term_id is null order by 1; end $$;
create function tm_get_acqr_settle_entities(p_node varchar) returns table (settlement_entity int, acquirer varchar) language plpgsql
as $$ begin return query select e.settlement_entity, e.acquirer from tm_settle_entities e
	where e.node = p_node and e.acquirer is not null order by 1; end $$;
create function tm_get_switch_settle_entities(p_node varchar) returns table (settlement_entity int) language plpgsql
as $$ begin return query select e.settlement_entity from tm_settle_entities e
	where e.node = p_node and e.acquirer is null and e.card_acceptor is null and e.term_id is null order by 1; end $$;

-- The data migrations (sdk.datamigration): the last key migrated of each table, so that a failed
-- migration resumes after it.
create table dm_progress (
	table_name varchar(128) primary key,
	row_nr bigint
);
