-- The transaction manager's schema (apps.tranmgr; PostgreSQL, loaded by stubs/db/with-db.sh): the tables
-- and stored procedures that it calls to load and activate its configuration and to store, look up and
-- update transactions, batches and cutovers. A user adds the configuration rows (README).
--

------------------------------------------------------------------------------------------------------
-- Objects that the transaction manager shares with the database tools (TBPUtils, tools.sql): the
-- participants, the TBP categories and the transaction profiles.
------------------------------------------------------------------------------------------------------
create table participant (
	participant_id int primary key,
	participant_name varchar(64) not null unique
);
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

------------------------------------------------------------------------------------------------------
-- Nodes: tm_nodes holds what every node has; a source node has a row in tm_source_nodes, a sink node
-- one in tm_sink_nodes. The columns are in the order the code reads them (the node's name last).
------------------------------------------------------------------------------------------------------
create table tm_nodes (
	ip_address varchar(255),             -- the interchange's address (the node connects to it)
	port_nr varchar(10),
	recon_granularity int not null default 3, -- 0 terminal, 1 card acceptor, 2 acquirer, 3 node (switch)
	cmp_ind int not null default 0,
	request_timeout int not null default 30,
	pin_key_name varchar(60),
	auto_settle int not null default 0,
	notify_auto_settle int not null default 0,  -- notified of its cutovers
	cutover_time timestamp,
	convert_currency int not null default 0,
	currency_code char(3) not null,
	last_settled timestamp,
	signed_on int,
	batch_management int,
	business_date_name varchar(60),
	blackout_period int not null default 0,
	batch_processing_deadline timestamp,
	external_cutover_prev_day int not null default 0,
	inflight_advices int not null default 0,
	advice_timeout int not null default 0,
	respond_to_duplicates int not null default 0,
	is_active_active int not null default 0,
	send_consolidated_notifications int not null default 0,
	respond_to_invalid_duplicates int not null default 0,
	timeout_period_unit_indicator int not null default 0,
	batch_total_type int not null default 0,
	batch_total_flags int not null default 0,
	on_demand_blackout_period int not null default 0,
	totals_processing boolean not null default false,
	safq_size int,
	is_connected int,
	node varchar(30) primary key
);

create table tm_source_nodes (
	pin_verification int not null default 0,
	card_acceptor_card_processing int not null default 0,
	card_acceptor_routing int not null default 0,
	routing_group varchar(30),
	limits_class varchar(30),
	card_set varchar(30),
	clear_surcharge int not null default 0,
	secure_pins int not null default 0,
	allow_file_updates int not null default 0,
	receive_hotcard_notifications int not null default 0,
	sfwd_transmit_limit int not null default 0,
	no_sensitive_data_in_rsps int not null default 0,
	pricing_group_name varchar(30),
	route_admin_as_financially_related int not null default 0,
	relax_declined_advice_icc_data_validation int not null default 0,
	participant_id int,
	always_copy_fields_from_orig varchar(500),   -- ISO field numbers, comma separated
	aa_sync_completed_transactions int not null default 0,
	respond_to_format_error int not null default 0,
	node varchar(30) primary key references tm_nodes (node)
);

create table tm_sink_nodes (
	transmit_limit int not null default 1,
	default_acquiring_inst_id_code varchar(11),
	forwarding_inst_id_code varchar(11),
	authorizing_inst_id_code varchar(11),
	pin_processing int not null default 0,
	pin_verify_method int not null default 0,
	notify_pin_failure int not null default 0,
	advise_zero_values int not null default 0,
	allocate_sys_trace_audit_no int not null default 0,
	flush_store_forward int not null default 0,
	authorization_capability int not null default 0,
	decline_hotcards int not null default 0,
	pin_code_on_file int not null default 0,
	cvv_key_name varchar(60),
	card_info_processing int not null default 0,
	authorizer_type int,
	sfwd_transmit_limit int,
	default_iss int not null default 0,
	should_route_to_source int not null default 0,
	max_pin_tries int not null default 0,
	pickup_if_pin_exceeded int,
	pin_clear_timestamp timestamp,
	map_icc_to_magstripe int not null default 0,
	emv_scheme_name varchar(60),
	emv_cak varchar(60),
	issuer_name varchar(60),
	decline_invalid_cvv2 int not null default 0,
	decline_invalid_avs int not null default 0,
	ip_address varchar(255),
	dont_rev_inflight_trans int not null default 0,
	desensitize_data int not null default 0,
	advice_track1_required int not null default 0,
	advice_orig_track2_required int not null default 0,
	notify_acq_file_update int not null default 0,
	notify_early_for_advices int not null default 0,
	allow_orphaned_reversals int not null default 0,
	advise_declined_or_zero_value_emv_trans int not null default 0,
	allow_standin_for_budget_transactions int not null default 0,
	auto_rev_auth_overage int not null default 0,
	reuse_mapping_on_linked_trans int not null default 0,
	sink_node_type int not null default 0,
	external_processing_type varchar(60),
	decline_referred_trans boolean not null default false,
	decline_error_timeout_trans boolean not null default false,
	participant_id int,
	dcc_bin_list_group varchar(60),
	send_server_id_in_switch_key boolean not null default false,
	timeout_period_recon_advice int not null default 0,
	recon_advice_transmit_limit int,
	recon_advice_timeout_unit_indicator int not null default 0,
	populate_validate_acquirer_id boolean not null default false,
	decline_rev_cancelled_trans int,
	decline_rev_clsd_batch_trans int,
	allow_recon_on_demand boolean not null default false,
	always_send_fail_decl_rev_msg boolean not null default false,
	update_ca_name_loc_from_rsps int not null default 0,
	disable_track2_cross_validation boolean not null default false,
	extended_retention_period int not null default 0,
	notify_for_aborted_advices int not null default 0,
	do_not_repeat_completed_notifications int not null default 0,
	allow_out_of_order_delivery int not null default 0,
	partial_approval_in_settlement_curr int not null default 0,
	node varchar(30) primary key references tm_nodes (node)
);

create function tm_node_get(p_node varchar) returns setof tm_nodes language sql
as $$ select * from tm_nodes where node = p_node $$;

create function tm_source_node_get(p_node varchar) returns setof tm_source_nodes language sql
as $$ select * from tm_source_nodes where node = p_node $$;

create function tm_sink_node_get(p_node varchar) returns setof tm_sink_nodes language sql
as $$ select * from tm_sink_nodes where node = p_node $$;

create function tm_node_update_last_settled(p_node varchar, p_last_settled timestamp) returns void language sql
as $$ update tm_nodes set last_settled = p_last_settled where node = p_node $$;

-- the node's connection state; answers whether it is signed on
create function tm_nodes_update_and_refresh(p_node varchar, p_connected int) returns table (signed_on int) language sql
as $$ update tm_nodes set is_connected = p_connected where node = p_node returning signed_on $$;

-- the states of a list of nodes: names and queue sizes each as <digits of the length><length><value>,
-- one connected flag (0/1) a node; answers one signed-on flag a node, in the same order
create function tm_nodes_update_refresh_list(p_nodes varchar, p_connected varchar, p_safq_sizes varchar, out p_signed_on varchar)
language plpgsql as $$
declare
	pos int := 1; spos int := 1; i int := 1; len_len int; len int; name varchar; safq varchar; signed int;
begin
	p_signed_on := '';
	while pos <= length(p_nodes) loop
		len_len := substr(p_nodes, pos, 1)::int; len := substr(p_nodes, pos + 1, len_len)::int;
		name := substr(p_nodes, pos + 1 + len_len, len); pos := pos + 1 + len_len + len;
		len_len := substr(p_safq_sizes, spos, 1)::int; len := substr(p_safq_sizes, spos + 1, len_len)::int;
		safq := substr(p_safq_sizes, spos + 1 + len_len, len); spos := spos + 1 + len_len + len;
		update tm_nodes set is_connected = substr(p_connected, i, 1)::int, safq_size = safq::int where node = name
			returning coalesce(tm_nodes.signed_on, 1) into signed;
		p_signed_on := p_signed_on || coalesce(signed, 1)::varchar;
		i := i + 1;
	end loop;
end $$;

------------------------------------------------------------------------------------------------------
-- Routing
------------------------------------------------------------------------------------------------------
-- a sink node's routes: the transactions of a routing group (and transaction group) go to the sink
-- node (node) or a sink node group
create table tm_routes (
	totals_group varchar(30),
	routing_group varchar(30) not null,
	tran_group varchar(30),
	draft_capture int not null default 0,
	node varchar(30),
	sink_node_group varchar(30)
);
-- a receiving institution's route (field 100)
create table tm_routes_by_inst (
	institution varchar(11) not null,
	routing_group varchar(30) not null,
	draft_capture int not null default 0,
	node varchar(30),
	sink_node_group varchar(30)
);
create table tm_routes_by_dcc_provider (
	dcc_routing_id varchar(30) not null,
	routing_group varchar(30) not null,
	draft_capture int not null default 0,
	sink_node varchar(30),
	sink_node_group varchar(30)
);
create table tm_routes_by_tran_profile (
	profile varchar(60) not null,
	routing_group varchar(30) not null,
	draft_capture int not null default 0,
	sink_node varchar(30),
	sink_node_group varchar(30),
	priority int not null default 0
);
create table tm_routes_by_sink_inst (
	sink_node varchar(30) not null,
	institution varchar(11) not null,
	source_node varchar(30)
);
create table tm_routing_priorities (
	routing_group varchar(30) not null,
	bin_list_supplier varchar(30) not null,
	priority int not null
);
create table tm_sink_node_groups (sink_node_group varchar(30) primary key);
create table tm_sink_node_groups_map (sink_node_group varchar(30) not null, sink_node varchar(30) not null);
create table tm_tran_groups (tran_group varchar(30) primary key);
create table tm_tran_group_defn (tran_group varchar(30) not null, tran_type char(2), extended_tran_type varchar(4));
create table tm_server_id (name varchar(60) primary key, value varchar(60));
create table tm_control_nodes (control_node varchar(30) not null, source_node varchar(30), sink_node varchar(30), tran_profile varchar(60));
create table tm_ext_proc_nodes (ext_proc_node varchar(30) not null, source_node varchar(30), sink_node varchar(30),
	processing_type varchar(60), transaction_profile varchar(60));
create table tm_sink_node_field_map (
	sink_node varchar(30) not null,
	card_acceptor_id varchar(15),
	network_id varchar(30),
	terminal_id varchar(8),
	merchant_type varchar(4),
	pan_entry_mode varchar(3),
	acquiring_inst_id varchar(11),
	mapped_card_acceptor_id varchar(15),
	mapped_terminal_id varchar(8),
	mapped_sd_tags varchar(1000)
);
-- integration pipelines of the participants (sdk.node.ParticipantIntegrationDriverManager reads them)
create table tm_acquirers (acquirer varchar(11) primary key, currency_code char(3));
create table tm_card_acceptor (
	card_acceptor varchar(15) primary key,
	currency_code char(3),
	card_set varchar(30),
	limits_class varchar(30),
	routing_group varchar(30),
	merchant_type varchar(4),
	pricing_group_name varchar(30),
	phone_nr varchar(30),
	street_address varchar(100),
	retailer_phone_nr varchar(30),
	participant_id int,
	country_subdivision_code varchar(10),
	url varchar(255),
	customer_service_phone_number varchar(30),
	additional_contact_information varchar(255),
	tax_id varchar(30)
);
create table tm_ca_additional_ids (card_acceptor varchar(15) not null, additional_id varchar(30) not null, participant_id int);
create table tm_settlement_dependencies (trustee varchar(30) not null, dependent varchar(30) not null);

------------------------------------------------------------------------------------------------------
-- Cutovers: business calendars, reconciliation schedules
------------------------------------------------------------------------------------------------------
create table tm_business_calendars (name varchar(60) primary key, current_business_date timestamp not null);
create table tm_business_calendar_holidays (name varchar(60) not null references tm_business_calendars (name), holiday timestamp not null);
create table tm_recon_schedules (node varchar(30) not null, start_time timestamp, end_time timestamp, period int);

------------------------------------------------------------------------------------------------------
-- Currencies, DCC, additional totals categories
------------------------------------------------------------------------------------------------------
-- (the irp currency helper reads the decimals of a currency too)
create table tm_currencies (
	currency_code char(3) primary key,
	alpha_code char(3),
	name varchar(60),
	nr_decimals int not null default 2
);
create function tm_currency_get_all() returns table (currency_code char(3), name varchar, alpha_code char(3)) language sql
as $$ select currency_code, name, alpha_code from tm_currencies $$;

create table tm_dcc_providers (provider_routing_id varchar(30) primary key, receipt_text_1 varchar(255), receipt_text_2 varchar(255));
create table tm_dcc_bins (bin_list varchar(60) not null, bin varchar(19) not null, pan_length int not null default 0, currency char(3));
create function tm_dcc_bins_get() returns setof tm_dcc_bins language sql as $$ select * from tm_dcc_bins $$;
create table tm_dcc_bin_lists (bin_list_name varchar(60) primary key, participant_id int);
create table tm_dcc_bin_list_groups (bin_list_group_name varchar(60) primary key, participant_id int);
create table tm_dcc_bin_list_group_map (bin_list_group_name varchar(60) not null, bin_list_name varchar(60) not null);

create table tm_additional_totals_categories (
	additional_totals_category_id serial primary key,
	terminal_group varchar(30),
	card_app_profile varchar(30),
	currency varchar(3)
);
create function tm_add_ttls_cats_get() returns setof tm_additional_totals_categories language sql
as $$ select * from tm_additional_totals_categories $$;
create function tm_add_ttls_cats_get_id(p_terminal_group varchar, p_card_app_profile varchar, p_currency varchar)
returns table (additional_totals_category_id int) language sql
as $$ select additional_totals_category_id from tm_additional_totals_categories where terminal_group is not distinct from p_terminal_group
	and card_app_profile is not distinct from p_card_app_profile and currency is not distinct from p_currency $$;
create function tm_add_ttls_cats_get_values(p_id int) returns table (terminal_group varchar, card_app_profile varchar, currency varchar) language sql
as $$ select terminal_group, card_app_profile, currency from tm_additional_totals_categories where additional_totals_category_id = p_id $$;
create function tm_add_ttls_cats_insert(p_terminal_group varchar, p_card_app_profile varchar, p_currency varchar)
returns table (additional_totals_category_id int) language sql
as $$ insert into tm_additional_totals_categories (terminal_group, card_app_profile, currency)
	values (p_terminal_group, p_card_app_profile, p_currency) returning additional_totals_category_id $$;

------------------------------------------------------------------------------------------------------
-- Transaction-based pricing (apps.tranmgr.tbp): categories and transaction counts
------------------------------------------------------------------------------------------------------
create table tbp_tran_counts (
	participant_id int,
	category varchar(60),
	category_date varchar(10) not null,
	message_type int,
	tran_type varchar(2),
	grouping_category varchar(60),
	sub_category_name varchar(60),
	sub_category_value varchar(60),
	tran_count int not null default 0,
	secure_value varchar(255)
);
create function tbp_get_exception_categories() returns table (priority int, participant_id int, category varchar, profile varchar,
	description varchar, secure_value varchar) language sql
as $$ select priority, participant_id, category, profile, description, secure_value from tbp_exception_categories order by priority $$;
create function tbp_get_grouping_categories() returns table (priority int, participant_id int, category varchar, profile varchar,
	description varchar, secure_value varchar) language sql
as $$ select priority, participant_id, category, profile, description, secure_value from tbp_group_categories order by priority $$;
create function tbp_get_tran_counts() returns setof tbp_tran_counts language sql as $$ select * from tbp_tran_counts $$;
create function tbp_get_tran_counts_for_period(p_from varchar, p_to varchar) returns setof tbp_tran_counts language sql
as $$ select * from tbp_tran_counts where category_date between p_from and p_to $$;
-- the counts of the period, of one participant (null: all) or summed over the participants (p_summed 1)
create function tbp_get_csv_counts_for_period(p_from varchar, p_to varchar, p_participant_id int, p_summed int)
returns table (category_date varchar, message_type int, tran_type varchar, category varchar, grouping_category varchar,
	sub_category_name varchar, sub_category_value varchar, participant_id int, tran_count bigint) language sql
as $$ select category_date, message_type, tran_type, category, grouping_category, sub_category_name, sub_category_value,
		case when p_summed = 1 then null else participant_id end, sum(tran_count)
	from tbp_tran_counts where category_date between p_from and p_to
		and (p_participant_id is null or participant_id = p_participant_id)
	group by 1, 2, 3, 4, 5, 6, 7, 8 order by 1 $$;
create function tbp_update_tran_count(p_participant_id int, p_category varchar, p_date varchar, p_message_type int,
	p_tran_type varchar, p_grouping_category varchar, p_sub_category_name varchar, p_sub_category_value varchar,
	p_count int, p_secure_value varchar) returns void language plpgsql as $$
begin
	update tbp_tran_counts set tran_count = p_count, secure_value = p_secure_value
	where participant_id is not distinct from p_participant_id and category is not distinct from p_category
		and category_date = p_date and message_type is not distinct from p_message_type
		and tran_type is not distinct from p_tran_type and grouping_category is not distinct from p_grouping_category
		and sub_category_name is not distinct from p_sub_category_name and sub_category_value is not distinct from p_sub_category_value;
	if not found then
		insert into tbp_tran_counts values (p_participant_id, p_category, p_date, p_message_type, p_tran_type,
			p_grouping_category, p_sub_category_name, p_sub_category_value, p_count, p_secure_value);
	end if;
end $$;
create function tbp_participants_get() returns table (participant_id int, participant_name varchar) language sql
as $$ select participant_id, participant_name from participant order by participant_id $$;
-- changes of the pricing tables: each insert, update or delete of them is logged in tm_audited_table_changes
create table tm_audited_table_changes (table_name varchar(60) not null, change_time timestamp not null default now());
create function tm_audit_table_change() returns trigger language plpgsql
as $$ begin insert into tm_audited_table_changes (table_name) values (tg_table_name); return null; end $$;
create trigger tbp_exception_categories_audit after insert or update or delete on tbp_exception_categories
	for each statement execute function tm_audit_table_change();
create trigger tbp_group_categories_audit after insert or update or delete on tbp_group_categories
	for each statement execute function tm_audit_table_change();
create trigger tm_tran_profiles_audit after insert or update or delete on tm_tran_profiles
	for each statement execute function tm_audit_table_change();
create trigger tm_tran_profile_filters_audit after insert or update or delete on tm_tran_profile_filters
	for each statement execute function tm_audit_table_change();
create trigger tm_tran_prfl_filter_rules_audit after insert or update or delete on tm_tran_prfl_filter_rules
	for each statement execute function tm_audit_table_change();
create function tm_get_audited_table_changes(p_table varchar, p_start timestamp, p_end timestamp) returns table (nr_changes int) language sql
as $$ select count(*)::int from tm_audited_table_changes where table_name = p_table and change_time between p_start and p_end $$;

------------------------------------------------------------------------------------------------------
-- Card parameters (sdk.card): card types, profiles, products, accounts, BINs, networks, pricing groups
------------------------------------------------------------------------------------------------------
create table cp_card_types (card_type varchar(30) primary key);
create table cp_card_profiles (
	card_profile varchar(30) primary key,
	default_language int not null default 0,
	language_code_offset int not null default 0,
	nb_language_code int not null default 0,
	active int not null default 1,
	card_issuer_auth_id_rsp varchar(6),
	card_acceptor_auth_id_rsp varchar(6),
	iso7813_standard_card int not null default 0,
	check_service_codes int not null default 0,
	service_code_offset int not null default 0,
	check_valid_period int not null default 0,
	nr_months_valid int not null default 0,
	check_exp_date int not null default 0,
	expiry_date_offset int not null default 0,
	pin_length_min int not null default 4,
	pin_length_max int not null default 12,
	pan_verification_required int not null default 0,
	seq_nr_offset int not null default 0,
	seq_nr_length int not null default 0,
	intervention_action varchar(30),
	null_expiry_date varchar(4),
	pin_code_offset int not null default 0,
	pin_length int not null default 0,
	cvv_offset int not null default 0,
	seq_nr_required int not null default 0,
	track1_seq_nr_offset int not null default 0,
	track1_pin_code_offset int not null default 0,
	track1_cvv_offset int not null default 0,
	track1_format varchar(30),
	track2_seq_nr_offset_contactless int not null default 0,
	track1_seq_nr_offset_contactless int not null default 0
);
create table cp_account_profiles (account_profile varchar(30) primary key);
create table cp_totals_groups (totals_group varchar(30) primary key);
create table cp_card_accounts (card varchar(30) not null, account_type varchar(2) not null, totals_group varchar(30), account_profile varchar(30));
create table cp_bls_netwrks (bin_list_supplier varchar(30) not null, network_id varchar(30) not null, priority int not null default 0);
create table cp_networks (network_id varchar(30) primary key, is_credit int not null default 0, is_debit int not null default 0, max_pinless_tran_amount float8);
create table cp_network_programs (network_program_id varchar(30) primary key, network_id varchar(30), max_cash_back_amount float8);
create table cp_pricing_groups (pricing_group varchar(30) primary key, max_credit_conversion_amount float8, max_pinless_conversion_amount float8);
create table cp_pricing_group_rules (pricing_group varchar(30) not null, network_id varchar(30) not null, network_program_id varchar(30),
	merchant_type varchar(4), pan_entry_mode varchar(3), fixed_fee float8 not null default 0, percentage_fee float8 not null default 0,
	max_pinless_tran_amount float8);
create function cp_get_cards() returns table (card varchar, card_type varchar, card_profile varchar, foreign_card int) language sql
as $$ select card, card_type, card_prof, foreign_card from cp_cards $$;
create function cp_get_card_types() returns setof cp_card_types language sql as $$ select * from cp_card_types $$;
create function cp_get_card_profiles() returns setof cp_card_profiles language sql as $$ select * from cp_card_profiles $$;
create function cp_get_account_profiles() returns setof cp_account_profiles language sql as $$ select * from cp_account_profiles $$;
create function cp_get_totals_groups() returns setof cp_totals_groups language sql as $$ select * from cp_totals_groups $$;
create function cp_get_card_accounts() returns setof cp_card_accounts language sql as $$ select * from cp_card_accounts $$;
create function cp_get_bls_netwrks() returns setof cp_bls_netwrks language sql as $$ select * from cp_bls_netwrks $$;
create function cp_get_networks() returns setof cp_networks language sql as $$ select * from cp_networks $$;
create function cp_get_network_programs() returns setof cp_network_programs language sql as $$ select * from cp_network_programs $$;
create function cp_get_pricing_groups() returns setof cp_pricing_groups language sql as $$ select * from cp_pricing_groups $$;
create function cp_get_pricing_group_rules() returns setof cp_pricing_group_rules language sql as $$ select * from cp_pricing_group_rules $$;

------------------------------------------------------------------------------------------------------
-- Reconciliation entities (a node's switch entity, its acquirers, card acceptors or terminals) and
-- their batches with the local totals and the totals the remote party gave
------------------------------------------------------------------------------------------------------
create table tm_settle_entities (
	settlement_entity serial primary key,
	node varchar(30) not null,
	acquirer varchar(11),
	card_acceptor varchar(15),
	term_id varchar(8),
	current_batch int not null default 1,
	current_date_settlement timestamp not null,
	state int not null default 0,
	sys_trace int not null default 0
);

create table tm_batches (
	reconciliation_entity int not null references tm_settle_entities (settlement_entity),
	nr int not null,
	settlement_date timestamp not null,
	begin_time timestamp not null default now(),
	end_time timestamp,
	source_node_key varchar(32),
	rsp_code varchar(2),
	settlement_code varchar(2),
	nr_credits float8 not null default 0,
	nr_credits_due_to_reversals float8 not null default 0,
	nr_debits float8 not null default 0,
	nr_debits_due_to_reversals float8 not null default 0,
	nr_transfers float8 not null default 0,
	nr_transfer_reversals float8 not null default 0,
	nr_payments float8 not null default 0,
	nr_payments_due_to_reversals float8 not null default 0,
	nr_inquiries float8 not null default 0,
	nr_authorizations float8 not null default 0,
	amount_of_credit_processing_fees float8 not null default 0,
	amount_of_credit_transaction_fees float8 not null default 0,
	amount_of_debit_processing_fees float8 not null default 0,
	amount_of_debit_transaction_fees float8 not null default 0,
	amount_of_credits float8 not null default 0,
	amount_of_credits_due_to_reversals float8 not null default 0,
	amount_of_debits float8 not null default 0,
	amount_of_debits_due_to_reversals float8 not null default 0,
	net_reconciliation_amount float8 not null default 0,
	send_nr_credits float8,
	send_nr_credits_due_to_reversals float8,
	send_nr_debits float8,
	send_nr_debits_due_to_reversals float8,
	send_nr_transfers float8,
	send_nr_transfer_reversals float8,
	send_nr_payments float8,
	send_nr_payments_due_to_reversals float8,
	send_nr_inquiries float8,
	send_nr_authorizations float8,
	send_amount_of_credit_processing_fees float8,
	send_amount_of_credit_transaction_fees float8,
	send_amount_of_debit_processing_fees float8,
	send_amount_of_debit_transaction_fees float8,
	send_amount_of_credits float8,
	send_amount_of_credits_due_to_reversals float8,
	send_amount_of_debits float8,
	send_amount_of_debits_due_to_reversals float8,
	send_net_reconciliation_amount float8,
	reconciliation_id varchar(20),
	primary key (reconciliation_entity, nr)
);

-- the additional totals of a batch, one row per acceptor-to-acquirer totals category
create table tm_additional_totals (
	reconciliation_entity int not null,
	nr int not null,
	additional_totals_category_id int not null,
	nr_credits bigint not null default 0,
	nr_credits_due_to_reversals bigint not null default 0,
	nr_debits bigint not null default 0,
	nr_debits_due_to_reversals bigint not null default 0,
	amount_of_credits_due_to_reversals bigint not null default 0,
	amount_of_credits bigint not null default 0,
	amount_of_debits float8 not null default 0,
	amount_of_debits_due_to_reversals float8 not null default 0,
	nr_decline_notifications bigint not null default 0,
	nr_failure_notifications bigint not null default 0,
	amount_of_declines bigint not null default 0,
	amount_of_failures bigint not null default 0,
	send_nr_credits bigint,
	send_nr_credits_due_to_reversals bigint,
	send_nr_debits bigint,
	send_nr_debits_due_to_reversals bigint,
	send_amount_of_credits_due_to_reversals bigint,
	send_amount_of_credits bigint,
	send_amount_of_debits bigint,
	send_amount_of_debits_due_to_reversals bigint,
	send_nr_decline_notifications bigint,
	send_nr_failure_notifications bigint,
	send_amount_of_declines bigint,
	send_amount_of_failures bigint,
	primary key (reconciliation_entity, nr, additional_totals_category_id)
);

-- a new entity opens its first batch
create function tm_settle_entity_new(p_node varchar, p_acquirer varchar, p_card_acceptor varchar, p_term_id varchar,
	p_settlement_date timestamp, p_reconciliation_id varchar, p_state int) returns int language plpgsql as $$
declare
	id int;
begin
	insert into tm_settle_entities (node, acquirer, card_acceptor, term_id, current_date_settlement, state)
		values (p_node, p_acquirer, p_card_acceptor, p_term_id, p_settlement_date, p_state) returning settlement_entity into id;
	insert into tm_batches (reconciliation_entity, nr, settlement_date, reconciliation_id) values (id, 1, p_settlement_date, p_reconciliation_id);
	return id;
end $$;
create function tm_settle_entity_ins_switch(p_node varchar, out p_id int, p_settlement_date timestamp) language sql
as $$ select tm_settle_entity_new(p_node, null, null, null, p_settlement_date, null, 0) $$;
create function tm_settle_entity_ins_acquirer(p_node varchar, p_acquirer varchar, out p_id int, p_settlement_date timestamp) language sql
as $$ select tm_settle_entity_new(p_node, p_acquirer, null, null, p_settlement_date, null, 0) $$;
create function tm_settle_entity_ins_acceptor(p_node varchar, p_card_acceptor varchar, out p_id int, p_settlement_date timestamp) language sql
as $$ select tm_settle_entity_new(p_node, null, p_card_acceptor, null, p_settlement_date, null, 0) $$;
create function tm_settle_entity_ins_term(p_node varchar, p_card_acceptor varchar, p_term_id varchar, out p_id int,
	p_settlement_date timestamp, p_reconciliation_id varchar, p_state int) language sql
as $$ select tm_settle_entity_new(p_node, null, p_card_acceptor, p_term_id, p_settlement_date, p_reconciliation_id, p_state) $$;

create function tm_settle_entity_load_switch(p_node varchar) returns table (settlement_entity int, batch int, date_settlement timestamp) language sql
as $$ select settlement_entity, current_batch, current_date_settlement from tm_settle_entities
	where node = p_node and acquirer is null and card_acceptor is null and term_id is null $$;
create function tm_settle_entity_load_acq(p_node varchar) returns table (settlement_entity int, acquirer varchar, batch int, date_settlement timestamp)
language sql as $$ select settlement_entity, acquirer, current_batch, current_date_settlement from tm_settle_entities
	where node = p_node and acquirer is not null $$;
create function tm_settle_entity_load_ca(p_node varchar) returns table (settlement_entity int, card_acceptor varchar, batch int, date_settlement timestamp)
language sql as $$ select settlement_entity, card_acceptor, current_batch, current_date_settlement from tm_settle_entities
	where node = p_node and card_acceptor is not null and term_id is null $$;
create function tm_settle_entity_load_term(p_node varchar) returns table (settlement_entity int, card_acceptor varchar, term_id varchar, batch int,
	date_settlement timestamp, state int) language sql
as $$ select settlement_entity, card_acceptor, term_id, current_batch, current_date_settlement, state from tm_settle_entities
	where node = p_node and term_id is not null $$;
create function tm_settle_entity_get(p_id int) returns table (batch int, date_settlement timestamp, node varchar, state int) language sql
as $$ select current_batch, current_date_settlement, node, state from tm_settle_entities where settlement_entity = p_id $$;
create function tm_settle_entity_get_w_term_id(p_node varchar, p_card_acceptor varchar, p_term_id varchar)
returns table (settlement_entity int, batch int, date_settlement timestamp, node varchar, state int) language sql
as $$ select settlement_entity, current_batch, current_date_settlement, node, state from tm_settle_entities
	where node = p_node and card_acceptor = p_card_acceptor and term_id = p_term_id $$;
create function tm_settle_entity_upd_state(p_id int, p_state int) returns void language sql
as $$ update tm_settle_entities set state = p_state where settlement_entity = p_id $$;
create function tm_recon_entity_term_upd_state(p_node varchar, p_card_acceptor varchar, p_term_id varchar, p_state int) returns void language sql
as $$ update tm_settle_entities set state = p_state where node = p_node and card_acceptor = p_card_acceptor and term_id = p_term_id $$;
-- the entity's next system trace audit number (000001 to 999999, then again)
create function tm_alloc_sys_trace(p_id int, out p_sys_trace varchar) language sql
as $$ update tm_settle_entities set sys_trace = sys_trace % 999999 + 1 where settlement_entity = p_id
	returning lpad(sys_trace::varchar, 6, '0') $$;

create function tm_batch_get(p_entity int, p_nr int) returns setof tm_batches language sql
as $$ select * from tm_batches where reconciliation_entity = p_entity and nr = p_nr $$;
create function tm_batch_get_by_date(p_entity int, p_date timestamp) returns setof tm_batches language sql
as $$ select * from tm_batches where reconciliation_entity = p_entity and settlement_date = p_date order by nr desc limit 1 $$;
create function tm_batch_get_by_recon_id(p_entity int, p_reconciliation_id varchar) returns setof tm_batches language sql
as $$ select * from tm_batches where reconciliation_entity = p_entity and reconciliation_id = p_reconciliation_id $$;
create function tm_recon_entity_get_batches(p_entity int, p_settlement_code varchar) returns setof tm_batches language sql
as $$ select * from tm_batches where reconciliation_entity = p_entity and (p_settlement_code is null or settlement_code = p_settlement_code)
	order by nr $$;
create function tm_batch_close(p_entity int, p_nr int, p_end_time timestamp) returns void language sql
as $$ update tm_batches set end_time = p_end_time where reconciliation_entity = p_entity and nr = p_nr $$;
create function tm_upd_batch_src_node_key(p_entity int, p_nr int, p_source_node_key varchar) returns void language sql
as $$ update tm_batches set source_node_key = p_source_node_key where reconciliation_entity = p_entity and nr = p_nr $$;

-- opens the entity's next batch (the current one closed at the cutover time) and gives it; the caller's OUT
-- parameter p_batch_nr (the new batch's number, which it reads from the row) comes in as null
create function tm_batch_create(p_node varchar, p_entity int, p_settlement_date timestamp, p_cutover_time timestamp,
	p_reconciliation_id varchar, p_batch_nr int)
returns table (
	r_reconciliation_entity int, r_nr int, r_settlement_date timestamp, r_begin_time timestamp, r_end_time timestamp,
	r_source_node_key varchar, r_rsp_code varchar, r_settlement_code varchar, r_nr_credits float8, r_nr_credits_due_to_reversals float8,
	r_nr_debits float8, r_nr_debits_due_to_reversals float8, r_nr_transfers float8, r_nr_transfer_reversals float8, r_nr_payments float8,
	r_nr_payments_due_to_reversals float8, r_nr_inquiries float8, r_nr_authorizations float8, r_amount_of_credit_processing_fees float8, r_amount_of_credit_transaction_fees float8,
	r_amount_of_debit_processing_fees float8, r_amount_of_debit_transaction_fees float8, r_amount_of_credits float8, r_amount_of_credits_due_to_reversals float8, r_amount_of_debits float8,
	r_amount_of_debits_due_to_reversals float8, r_net_reconciliation_amount float8, r_send_nr_credits float8, r_send_nr_credits_due_to_reversals float8, r_send_nr_debits float8,
	r_send_nr_debits_due_to_reversals float8, r_send_nr_transfers float8, r_send_nr_transfer_reversals float8, r_send_nr_payments float8, r_send_nr_payments_due_to_reversals float8,
	r_send_nr_inquiries float8, r_send_nr_authorizations float8, r_send_amount_of_credit_processing_fees float8, r_send_amount_of_credit_transaction_fees float8, r_send_amount_of_debit_processing_fees float8,
	r_send_amount_of_debit_transaction_fees float8, r_send_amount_of_credits float8, r_send_amount_of_credits_due_to_reversals float8, r_send_amount_of_debits float8, r_send_amount_of_debits_due_to_reversals float8,
	r_send_net_reconciliation_amount float8, r_reconciliation_id varchar) language plpgsql as $$
declare
	next_nr int;
begin
	update tm_batches set end_time = p_cutover_time where reconciliation_entity = p_entity and end_time is null;
	update tm_settle_entities set current_batch = current_batch + 1, current_date_settlement = p_settlement_date
		where settlement_entity = p_entity returning current_batch into next_nr;
	insert into tm_batches (reconciliation_entity, nr, settlement_date, begin_time, reconciliation_id)
		values (p_entity, next_nr, p_settlement_date, p_cutover_time, p_reconciliation_id);
	return query select * from tm_batches where reconciliation_entity = p_entity and nr = next_nr;
end $$;

-- the totals the remote party gave for the batch (-1: not given), with its settlement code
create function tm_batch_update_remote_totals(p_entity int, p_nr int, p_settlement_code varchar,
	p_nr_credits float8, p_nr_credits_due_to_reversals float8, p_nr_debits float8, p_nr_debits_due_to_reversals float8, p_nr_transfers float8, p_nr_transfer_reversals float8, p_nr_payments float8, p_nr_payments_due_to_reversals float8, p_nr_inquiries float8, p_nr_authorizations float8, p_amount_of_credit_processing_fees float8, p_amount_of_credit_transaction_fees float8, p_amount_of_debit_processing_fees float8, p_amount_of_debit_transaction_fees float8, p_amount_of_credits float8, p_amount_of_credits_due_to_reversals float8, p_amount_of_debits float8, p_amount_of_debits_due_to_reversals float8, p_net_reconciliation_amount float8) returns void language sql
as $$ update tm_batches set settlement_code = p_settlement_code,
		send_nr_credits = nullif(p_nr_credits, -1),
		send_nr_credits_due_to_reversals = nullif(p_nr_credits_due_to_reversals, -1),
		send_nr_debits = nullif(p_nr_debits, -1),
		send_nr_debits_due_to_reversals = nullif(p_nr_debits_due_to_reversals, -1),
		send_nr_transfers = nullif(p_nr_transfers, -1),
		send_nr_transfer_reversals = nullif(p_nr_transfer_reversals, -1),
		send_nr_payments = nullif(p_nr_payments, -1),
		send_nr_payments_due_to_reversals = nullif(p_nr_payments_due_to_reversals, -1),
		send_nr_inquiries = nullif(p_nr_inquiries, -1),
		send_nr_authorizations = nullif(p_nr_authorizations, -1),
		send_amount_of_credit_processing_fees = nullif(p_amount_of_credit_processing_fees, -1),
		send_amount_of_credit_transaction_fees = nullif(p_amount_of_credit_transaction_fees, -1),
		send_amount_of_debit_processing_fees = nullif(p_amount_of_debit_processing_fees, -1),
		send_amount_of_debit_transaction_fees = nullif(p_amount_of_debit_transaction_fees, -1),
		send_amount_of_credits = nullif(p_amount_of_credits, -1),
		send_amount_of_credits_due_to_reversals = nullif(p_amount_of_credits_due_to_reversals, -1),
		send_amount_of_debits = nullif(p_amount_of_debits, -1),
		send_amount_of_debits_due_to_reversals = nullif(p_amount_of_debits_due_to_reversals, -1),
		send_net_reconciliation_amount = nullif(p_net_reconciliation_amount, -1)
	where reconciliation_entity = p_entity and nr = p_nr $$;
-- the batch's upload is complete: its remote totals and settlement code as given
create function tm_batch_complete_upload(p_entity int, p_nr int, p_settlement_code varchar,
	p_nr_credits float8, p_nr_credits_due_to_reversals float8, p_nr_debits float8, p_nr_debits_due_to_reversals float8, p_nr_transfers float8, p_nr_transfer_reversals float8, p_nr_payments float8, p_nr_payments_due_to_reversals float8, p_nr_inquiries float8, p_nr_authorizations float8, p_amount_of_credit_processing_fees float8, p_amount_of_credit_transaction_fees float8, p_amount_of_debit_processing_fees float8, p_amount_of_debit_transaction_fees float8, p_amount_of_credits float8, p_amount_of_credits_due_to_reversals float8, p_amount_of_debits float8, p_amount_of_debits_due_to_reversals float8, p_net_reconciliation_amount float8) returns void language sql
as $$ select tm_batch_update_remote_totals(p_entity, p_nr, p_settlement_code, p_nr_credits, p_nr_credits_due_to_reversals,
	p_nr_debits, p_nr_debits_due_to_reversals, p_nr_transfers, p_nr_transfer_reversals, p_nr_payments, p_nr_payments_due_to_reversals,
	p_nr_inquiries, p_nr_authorizations, p_amount_of_credit_processing_fees, p_amount_of_credit_transaction_fees,
	p_amount_of_debit_processing_fees, p_amount_of_debit_transaction_fees, p_amount_of_credits, p_amount_of_credits_due_to_reversals,
	p_amount_of_debits, p_amount_of_debits_due_to_reversals, p_net_reconciliation_amount) $$;
-- a cutover of the entity: the current batch takes the remote party's key, response, settlement code and
-- totals, is closed at the cutover time (p_close 1), a new batch is opened (p_create 1); gives the entity's
-- batch after it (the caller's OUT parameter p_batch_nr comes in as null)
create function tm_batch_advance(p_node varchar, p_entity int, p_source_node_key varchar, p_rsp_code varchar, p_settlement_code varchar,
	p_nr_credits float8, p_nr_credits_due_to_reversals float8, p_nr_debits float8, p_nr_debits_due_to_reversals float8, p_nr_transfers float8, p_nr_transfer_reversals float8, p_nr_payments float8, p_nr_payments_due_to_reversals float8, p_nr_inquiries float8, p_nr_authorizations float8, p_amount_of_credit_processing_fees float8, p_amount_of_credit_transaction_fees float8, p_amount_of_debit_processing_fees float8, p_amount_of_debit_transaction_fees float8, p_amount_of_credits float8, p_amount_of_credits_due_to_reversals float8, p_amount_of_debits float8, p_amount_of_debits_due_to_reversals float8, p_net_reconciliation_amount float8,
	p_settlement_date timestamp, p_cutover_time timestamp, p_close int, p_batch_nr int, p_reconciliation_id varchar, p_create int)
returns table (
	r_reconciliation_entity int, r_nr int, r_settlement_date timestamp, r_begin_time timestamp, r_end_time timestamp,
	r_source_node_key varchar, r_rsp_code varchar, r_settlement_code varchar, r_nr_credits float8, r_nr_credits_due_to_reversals float8,
	r_nr_debits float8, r_nr_debits_due_to_reversals float8, r_nr_transfers float8, r_nr_transfer_reversals float8, r_nr_payments float8,
	r_nr_payments_due_to_reversals float8, r_nr_inquiries float8, r_nr_authorizations float8, r_amount_of_credit_processing_fees float8, r_amount_of_credit_transaction_fees float8,
	r_amount_of_debit_processing_fees float8, r_amount_of_debit_transaction_fees float8, r_amount_of_credits float8, r_amount_of_credits_due_to_reversals float8, r_amount_of_debits float8,
	r_amount_of_debits_due_to_reversals float8, r_net_reconciliation_amount float8, r_send_nr_credits float8, r_send_nr_credits_due_to_reversals float8, r_send_nr_debits float8,
	r_send_nr_debits_due_to_reversals float8, r_send_nr_transfers float8, r_send_nr_transfer_reversals float8, r_send_nr_payments float8, r_send_nr_payments_due_to_reversals float8,
	r_send_nr_inquiries float8, r_send_nr_authorizations float8, r_send_amount_of_credit_processing_fees float8, r_send_amount_of_credit_transaction_fees float8, r_send_amount_of_debit_processing_fees float8,
	r_send_amount_of_debit_transaction_fees float8, r_send_amount_of_credits float8, r_send_amount_of_credits_due_to_reversals float8, r_send_amount_of_debits float8, r_send_amount_of_debits_due_to_reversals float8,
	r_send_net_reconciliation_amount float8, r_reconciliation_id varchar) language plpgsql as $$
declare
	current_nr int;
begin
	select current_batch into current_nr from tm_settle_entities where settlement_entity = p_entity;
	perform tm_batch_update_remote_totals(p_entity, current_nr, p_settlement_code, p_nr_credits, p_nr_credits_due_to_reversals,
		p_nr_debits, p_nr_debits_due_to_reversals, p_nr_transfers, p_nr_transfer_reversals, p_nr_payments, p_nr_payments_due_to_reversals,
		p_nr_inquiries, p_nr_authorizations, p_amount_of_credit_processing_fees, p_amount_of_credit_transaction_fees,
		p_amount_of_debit_processing_fees, p_amount_of_debit_transaction_fees, p_amount_of_credits, p_amount_of_credits_due_to_reversals,
		p_amount_of_debits, p_amount_of_debits_due_to_reversals, p_net_reconciliation_amount);
	update tm_batches set source_node_key = coalesce(p_source_node_key, source_node_key), rsp_code = p_rsp_code,
		end_time = case when p_close = 1 then p_cutover_time else end_time end
		where reconciliation_entity = p_entity and nr = current_nr;
	if p_create = 1 then
		return query select * from tm_batch_create(p_node, p_entity, p_settlement_date, p_cutover_time, p_reconciliation_id, null);
	else
		return query select * from tm_batches where reconciliation_entity = p_entity and nr = current_nr;
	end if;
end $$;

create function tm_additional_total_get_all(p_entity int, p_nr int) returns setof tm_additional_totals language sql
as $$ select * from tm_additional_totals where reconciliation_entity = p_entity and nr = p_nr order by additional_totals_category_id $$;
-- the remote party's additional totals of a category (-1: not given)
create function tm_batch_upd_remote_add_ttls(p_entity int, p_nr int, p_nr_credits bigint, p_nr_credits_due_to_reversals bigint,
	p_nr_debits bigint, p_nr_debits_due_to_reversals bigint, p_amount_of_credits bigint, p_amount_of_credits_due_to_reversals bigint,
	p_amount_of_debits bigint, p_amount_of_debits_due_to_reversals bigint, p_nr_decline_notifications bigint,
	p_nr_failure_notifications bigint, p_amount_of_declines bigint, p_amount_of_failures bigint, p_category_id int)
returns void language sql as $$
	insert into tm_additional_totals (reconciliation_entity, nr, additional_totals_category_id) values (p_entity, p_nr, p_category_id)
		on conflict do nothing;
	update tm_additional_totals set send_nr_credits = nullif(p_nr_credits, -1),
		send_nr_credits_due_to_reversals = nullif(p_nr_credits_due_to_reversals, -1), send_nr_debits = nullif(p_nr_debits, -1),
		send_nr_debits_due_to_reversals = nullif(p_nr_debits_due_to_reversals, -1), send_amount_of_credits = nullif(p_amount_of_credits, -1),
		send_amount_of_credits_due_to_reversals = nullif(p_amount_of_credits_due_to_reversals, -1),
		send_amount_of_debits = nullif(p_amount_of_debits, -1), send_amount_of_debits_due_to_reversals = nullif(p_amount_of_debits_due_to_reversals, -1),
		send_nr_decline_notifications = nullif(p_nr_decline_notifications, -1), send_nr_failure_notifications = nullif(p_nr_failure_notifications, -1),
		send_amount_of_declines = nullif(p_amount_of_declines, -1), send_amount_of_failures = nullif(p_amount_of_failures, -1)
	where reconciliation_entity = p_entity and nr = p_nr and additional_totals_category_id = p_category_id
$$;

------------------------------------------------------------------------------------------------------
-- Transactions: one row a transaction, its columns in the order TranDb reads them; the notifications
-- of control nodes
------------------------------------------------------------------------------------------------------
create sequence tm_tran_nr_seq;
create table tm_trans (
	tran_nr bigint primary key,
	totals_processing int,
	state int not null,
	msg_class int,
	msg_type int,
	draft_capture int,
	stand_in int,
	source_node varchar,
	source_node_key varchar,
	source_node_sys_trace varchar,
	source_node_settlement_entity int,
	source_node_batch int,
	source_node_batch_exception int,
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
	sink_node_batch_exception int,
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
	desensitized_track2 varchar,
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
	amount_available float8,
	ledger_balance float8,
	auth_life_cycle varchar,
	authorizing_inst varchar,
	extended_payment_code varchar,
	payee varchar,
	receiving_inst varchar,
	account_id_1 varchar,
	account_id_2 varchar,
	pos_data_code varchar,
	pos_data varchar,
	service_station_data varchar,
	auth_reason varchar,
	auth_type varchar,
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
	date_time_sent_in varchar,
	card_seq_nr varchar,
	tran_nr_prev bigint,
	sink_node_acquiring_inst varchar,
	sink_node_forwarding_inst varchar,
	fee_tran_original float8,
	source_node_fee_original float8,
	sink_node_fee_original float8,
	total_requests_processed int,
	total_recoveries_processed int,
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
	desensitized_track1 varchar,
	source_node_amount_impact float8,
	sink_node_amount_impact float8,
	amount_tran_impact float8,
	orig_auth_date_settle_req varchar,
	orig_auth_date_settle_rsp varchar,
	issuer_network_id varchar,
	ucaf_data_req varchar,
	extended_tran_type varchar,
	from_account_type_qualifier varchar,
	to_account_type_qualifier varchar,
	acquirer_network_id varchar,
	sink_node_card_acceptor_id varchar,
	source_node_batch_settlement_date timestamp,
	sink_node_batch_settlement_date timestamp,
	pan_encrypted varchar,
	pan_reference varchar,
	customer_id varchar,
	extended_data text,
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
	card_acceptor_additional_data text,
	source_node_retention_data varchar(255),
	sink_node_retention_data varchar(255)
);
create index tm_trans_source_key on tm_trans (source_node, source_node_key);
create index tm_trans_sink_node on tm_trans (sink_node, state);

create table tm_tran_notifications (
	tran_nr bigint not null references tm_trans (tran_nr),
	control_node varchar(30) not null,
	state int not null,
	primary key (tran_nr, control_node)
);

-- TranDb stores a transaction with tm_tran_insert and tm_tran_update: 249 parameters, which the stand-in
-- data source passes as one array (dbstandin.WideCall in stubs/), p[1] to p[249] in TranDb's order: 1 to 218
-- the transaction's columns as tm_trans holds them, 219 the source node's (insert) or sink node's
-- (update) retention data, 220 to 228 the transaction legs, 229 the state it was read in, 230 and 231 the
-- control nodes in state 97 and those done (comma-separated, "\," and "\\" escaped), 232 its matching
-- references, 233 to 246 the additional totals, 247 to 249 the original transaction's states and number
-- (its cancellation and completion states, stored on the original where given).
-- The insert returns the previous transaction's number (parameter 143, an OUT value too).
create function tm_tran_notifications_set(p_tran_nr bigint, p_control_nodes varchar, p_state int) returns void language sql
as $$ insert into tm_tran_notifications (tran_nr, control_node, state)
		select p_tran_nr, replace(replace(name, '\,', ','), '\\', '\'), p_state
		from regexp_split_to_table(p_control_nodes, '(?<!\\),') name where p_control_nodes is not null
	on conflict (tran_nr, control_node) do update set state = excluded.state $$;

create function tm_tran_original_states_set(p_tran_nr bigint, p_cancellation_state int, p_completion_state int)
	returns void language sql
as $$ update tm_trans set cancellation_state = coalesce(p_cancellation_state, cancellation_state),
		completion_state = coalesce(p_completion_state, completion_state)
	where tran_nr = p_tran_nr $$;

create function tm_tran_insert(p varchar[]) returns table (tran_nr_prev bigint) language plpgsql as $$
begin
	insert into tm_trans (
		tran_nr, totals_processing, state, msg_class, msg_type, draft_capture,
		stand_in, source_node, source_node_key, source_node_sys_trace, source_node_settlement_entity, source_node_batch,
		source_node_batch_exception, source_node_date_settlement, source_node_amount_requested, source_node_amount_approved, source_node_amount_final, source_node_cash_requested,
		source_node_cash_approved, source_node_cash_final, source_node_fee_net, source_node_fee_proc, source_node_currency_code, source_node_conversion_rate,
		source_node_date_conversion, source_node_original_data, source_node_echo_data, source_node_additional_data, sink_node, sink_node_req_sys_trace,
		sink_node_rev_sys_trace, sink_node_adv_sys_trace, sink_node_settlement_entity, sink_node_batch, sink_node_batch_exception, sink_node_date_settlement,
		sink_node_amount_requested, sink_node_amount_approved, sink_node_amount_final, sink_node_cash_requested, sink_node_cash_approved, sink_node_cash_final,
		sink_node_fee_net, sink_node_fee_proc, sink_node_currency_code, sink_node_conversion_rate, sink_node_date_conversion, sink_node_original_data,
		sink_node_echo_data, control_node, totals_group, pan, tran_type, from_account,
		to_account, amount_tran_requested, amount_tran_approved, amount_tran_final, amount_cash_requested, amount_cash_approved,
		amount_cash_final, gmt_date_time, time_local, date_local, expiry_date, merchant_type,
		pos_entry_mode, pos_condition_code, pos_pin_capture_code, auth_id_rsp_length, fee_tran_net, fee_tran_proc,
		acquiring_inst, forwarding_inst, desensitized_track2, ret_ref_no, auth_id_rsp, rsp_code_req_rsp,
		rsp_code_cmp, rsp_code_rev, service_restriction_code, card_acceptor_term_id, card_acceptor_id_code, card_acceptor_name_loc,
		additional_rsp_data, currency_code_tran, amount_available, ledger_balance, auth_life_cycle, authorizing_inst,
		extended_payment_code, payee, receiving_inst, account_id_1, account_id_2, pos_data_code,
		pos_data, service_station_data, auth_reason, auth_type, check_data, msg_reason_code_req_in,
		msg_reason_code_req_out, msg_reason_code_rev, msg_reason_code_adv, terminal_owner, pos_geographic_data, sponsor_bank,
		address_verification_data, address_verification_result, abort_time, abort_reason, abort_state, abort_rsp_code,
		in_req, in_req_rsp, in_cmp, in_cmp_rsp, in_adv, in_adv_rsp,
		in_rev, in_rev_rsp, in_recon_adv, in_recon_adv_rsp, in_activ_adv, in_activ_adv_rsp,
		in_notify_adv_rsp, out_req, out_req_rsp, out_cmp, out_cmp_rsp, out_adv,
		out_adv_rsp, out_rev, out_rev_rsp, out_recon_adv, out_recon_adv_rsp, out_activ_adv,
		out_activ_adv_rsp, out_notify_adv, date_time_sent_in, card_seq_nr, tran_nr_prev, sink_node_acquiring_inst,
		sink_node_forwarding_inst, fee_tran_original, source_node_fee_original, sink_node_fee_original, total_requests_processed, total_recoveries_processed,
		file_update_code, file_update_name, record_id, bank_details, payee_name_and_address, payer_account,
		icc_data_req, icc_data_rsp, structured_data_req, structured_data_rsp, card_product, source_node_original_node,
		source_node_original_key, card_verification_result, secure_3d_result, desensitized_track1, source_node_amount_impact, sink_node_amount_impact,
		amount_tran_impact, orig_auth_date_settle_req, orig_auth_date_settle_rsp, issuer_network_id, ucaf_data_req, extended_tran_type,
		from_account_type_qualifier, to_account_type_qualifier, acquirer_network_id, sink_node_card_acceptor_id, source_node_batch_settlement_date, sink_node_batch_settlement_date,
		pan_encrypted, pan_reference, customer_id, extended_data, amount_tran_pre_auth, sink_node_amount_tran_pre_auth,
		fee_tran_pre_auth, sink_node_fee_tran_pre_auth, network_id_actual, network_program_id_actual, network_fee_actual, credit_debit_conversion,
		sink_node_card_acceptor_term_id, extended_card_acceptor_term_id, extended_card_acceptor_id, suspended, customer_tran_nr, external_tran_nr_next,
		card_acceptor_phone_nr, dcc_status_code, extended_auth_id_rsp, sink_node_recon_id, sink_node_additional_totals_category_id, cancellation_state,
		correlation_id, completion_state, original_secure_3d_result, secure_3d_data, payment_token_identifier, extended_retention_flag,
		card_acceptor_retailer_phone_nr, card_acceptor_street_address, linking_server_id, linking_tran_nr, linking_tran_nr_prev, trace_id,
		feature_flags, card_acceptor_additional_data,
		source_node_retention_data)
	values (
		p[1]::bigint, p[2]::int, p[3]::int, p[4]::int, p[5]::int, p[6]::int,
		p[7]::int, p[8], p[9], p[10], p[11]::int, p[12]::int,
		p[13]::int, p[14], p[15]::float8, p[16]::float8, p[17]::float8, p[18]::float8,
		p[19]::float8, p[20]::float8, p[21]::float8, p[22]::float8, p[23], p[24],
		p[25], p[26], p[27], p[28], p[29], p[30],
		p[31], p[32], p[33]::int, p[34]::int, p[35]::int, p[36],
		p[37]::float8, p[38]::float8, p[39]::float8, p[40]::float8, p[41]::float8, p[42]::float8,
		p[43]::float8, p[44]::float8, p[45], p[46], p[47], p[48],
		p[49], p[50], p[51], p[52], p[53], p[54],
		p[55], p[56]::float8, p[57]::float8, p[58]::float8, p[59]::float8, p[60]::float8,
		p[61]::float8, p[62], p[63], p[64], p[65], p[66],
		p[67], p[68], p[69], p[70], p[71]::float8, p[72]::float8,
		p[73], p[74], p[75], p[76], p[77], p[78],
		p[79], p[80], p[81], p[82], p[83], p[84],
		p[85], p[86], p[87]::float8, p[88]::float8, p[89], p[90],
		p[91], p[92], p[93], p[94], p[95], p[96],
		p[97], p[98], p[99], p[100], p[101], p[102],
		p[103], p[104], p[105], p[106], p[107], p[108],
		p[109], p[110], p[111]::timestamp, p[112]::int, p[113]::int, p[114],
		p[115]::timestamp, p[116]::timestamp, p[117]::timestamp, p[118]::timestamp, p[119]::timestamp, p[120]::timestamp,
		p[121]::timestamp, p[122]::timestamp, p[123]::timestamp, p[124]::timestamp, p[125]::timestamp, p[126]::timestamp,
		p[127]::timestamp, p[128]::timestamp, p[129]::timestamp, p[130]::timestamp, p[131]::timestamp, p[132]::timestamp,
		p[133]::timestamp, p[134]::timestamp, p[135]::timestamp, p[136]::timestamp, p[137]::timestamp, p[138]::timestamp,
		p[139]::timestamp, p[140]::timestamp, p[141], p[142], p[143]::bigint, p[144],
		p[145], p[146]::float8, p[147]::float8, p[148]::float8, p[149]::int, p[150]::int,
		p[151], p[152], p[153], p[154], p[155], p[156],
		p[157], p[158], p[159], p[160], p[161], p[162],
		p[163], p[164], p[165], p[166], p[167]::float8, p[168]::float8,
		p[169]::float8, p[170], p[171], p[172], p[173], p[174],
		p[175], p[176], p[177], p[178], p[179]::timestamp, p[180]::timestamp,
		p[181], p[182], p[183], p[184], p[185]::float8, p[186]::float8,
		p[187]::float8, p[188]::float8, p[189], p[190], p[191]::float8, p[192]::smallint,
		p[193], p[194], p[195], p[196]::int, p[197]::bigint, p[198]::bigint,
		p[199], p[200], p[201], p[202], p[203]::int, p[204]::int,
		p[205], p[206]::int, p[207], p[208], p[209], p[210]::boolean,
		p[211], p[212], p[213], p[214]::bigint, p[215]::bigint, p[216],
		p[217]::int, p[218],
		p[219]);
	perform tm_tran_notifications_set(p[1]::bigint, p[230], 97);
	perform tm_tran_notifications_set(p[1]::bigint, p[231], 99);
	perform tm_tran_original_states_set(p[249]::bigint, p[247]::int, p[248]::int);
	return query select p[143]::bigint;
end $$;

create function tm_tran_update(p varchar[]) returns void language plpgsql as $$
begin
	update tm_trans set
		totals_processing = p[2]::int, state = p[3]::int, msg_class = p[4]::int, msg_type = p[5]::int,
		draft_capture = p[6]::int, stand_in = p[7]::int, source_node = p[8], source_node_key = p[9],
		source_node_sys_trace = p[10], source_node_settlement_entity = p[11]::int, source_node_batch = p[12]::int, source_node_batch_exception = p[13]::int,
		source_node_date_settlement = p[14], source_node_amount_requested = p[15]::float8, source_node_amount_approved = p[16]::float8, source_node_amount_final = p[17]::float8,
		source_node_cash_requested = p[18]::float8, source_node_cash_approved = p[19]::float8, source_node_cash_final = p[20]::float8, source_node_fee_net = p[21]::float8,
		source_node_fee_proc = p[22]::float8, source_node_currency_code = p[23], source_node_conversion_rate = p[24], source_node_date_conversion = p[25],
		source_node_original_data = p[26], source_node_echo_data = p[27], source_node_additional_data = p[28], sink_node = p[29],
		sink_node_req_sys_trace = p[30], sink_node_rev_sys_trace = p[31], sink_node_adv_sys_trace = p[32], sink_node_settlement_entity = p[33]::int,
		sink_node_batch = p[34]::int, sink_node_batch_exception = p[35]::int, sink_node_date_settlement = p[36], sink_node_amount_requested = p[37]::float8,
		sink_node_amount_approved = p[38]::float8, sink_node_amount_final = p[39]::float8, sink_node_cash_requested = p[40]::float8, sink_node_cash_approved = p[41]::float8,
		sink_node_cash_final = p[42]::float8, sink_node_fee_net = p[43]::float8, sink_node_fee_proc = p[44]::float8, sink_node_currency_code = p[45],
		sink_node_conversion_rate = p[46], sink_node_date_conversion = p[47], sink_node_original_data = p[48], sink_node_echo_data = p[49],
		control_node = p[50], totals_group = p[51], pan = p[52], tran_type = p[53],
		from_account = p[54], to_account = p[55], amount_tran_requested = p[56]::float8, amount_tran_approved = p[57]::float8,
		amount_tran_final = p[58]::float8, amount_cash_requested = p[59]::float8, amount_cash_approved = p[60]::float8, amount_cash_final = p[61]::float8,
		gmt_date_time = p[62], time_local = p[63], date_local = p[64], expiry_date = p[65],
		merchant_type = p[66], pos_entry_mode = p[67], pos_condition_code = p[68], pos_pin_capture_code = p[69],
		auth_id_rsp_length = p[70], fee_tran_net = p[71]::float8, fee_tran_proc = p[72]::float8, acquiring_inst = p[73],
		forwarding_inst = p[74], desensitized_track2 = p[75], ret_ref_no = p[76], auth_id_rsp = p[77],
		rsp_code_req_rsp = p[78], rsp_code_cmp = p[79], rsp_code_rev = p[80], service_restriction_code = p[81],
		card_acceptor_term_id = p[82], card_acceptor_id_code = p[83], card_acceptor_name_loc = p[84], additional_rsp_data = p[85],
		currency_code_tran = p[86], amount_available = p[87]::float8, ledger_balance = p[88]::float8, auth_life_cycle = p[89],
		authorizing_inst = p[90], extended_payment_code = p[91], payee = p[92], receiving_inst = p[93],
		account_id_1 = p[94], account_id_2 = p[95], pos_data_code = p[96], pos_data = p[97],
		service_station_data = p[98], auth_reason = p[99], auth_type = p[100], check_data = p[101],
		msg_reason_code_req_in = p[102], msg_reason_code_req_out = p[103], msg_reason_code_rev = p[104], msg_reason_code_adv = p[105],
		terminal_owner = p[106], pos_geographic_data = p[107], sponsor_bank = p[108], address_verification_data = p[109],
		address_verification_result = p[110], abort_time = p[111]::timestamp, abort_reason = p[112]::int, abort_state = p[113]::int,
		abort_rsp_code = p[114], in_req = p[115]::timestamp, in_req_rsp = p[116]::timestamp, in_cmp = p[117]::timestamp,
		in_cmp_rsp = p[118]::timestamp, in_adv = p[119]::timestamp, in_adv_rsp = p[120]::timestamp, in_rev = p[121]::timestamp,
		in_rev_rsp = p[122]::timestamp, in_recon_adv = p[123]::timestamp, in_recon_adv_rsp = p[124]::timestamp, in_activ_adv = p[125]::timestamp,
		in_activ_adv_rsp = p[126]::timestamp, in_notify_adv_rsp = p[127]::timestamp, out_req = p[128]::timestamp, out_req_rsp = p[129]::timestamp,
		out_cmp = p[130]::timestamp, out_cmp_rsp = p[131]::timestamp, out_adv = p[132]::timestamp, out_adv_rsp = p[133]::timestamp,
		out_rev = p[134]::timestamp, out_rev_rsp = p[135]::timestamp, out_recon_adv = p[136]::timestamp, out_recon_adv_rsp = p[137]::timestamp,
		out_activ_adv = p[138]::timestamp, out_activ_adv_rsp = p[139]::timestamp, out_notify_adv = p[140]::timestamp, date_time_sent_in = p[141],
		card_seq_nr = p[142], tran_nr_prev = p[143]::bigint, sink_node_acquiring_inst = p[144], sink_node_forwarding_inst = p[145],
		fee_tran_original = p[146]::float8, source_node_fee_original = p[147]::float8, sink_node_fee_original = p[148]::float8, total_requests_processed = p[149]::int,
		total_recoveries_processed = p[150]::int, file_update_code = p[151], file_update_name = p[152], record_id = p[153],
		bank_details = p[154], payee_name_and_address = p[155], payer_account = p[156], icc_data_req = p[157],
		icc_data_rsp = p[158], structured_data_req = p[159], structured_data_rsp = p[160], card_product = p[161],
		source_node_original_node = p[162], source_node_original_key = p[163], card_verification_result = p[164], secure_3d_result = p[165],
		desensitized_track1 = p[166], source_node_amount_impact = p[167]::float8, sink_node_amount_impact = p[168]::float8, amount_tran_impact = p[169]::float8,
		orig_auth_date_settle_req = p[170], orig_auth_date_settle_rsp = p[171], issuer_network_id = p[172], ucaf_data_req = p[173],
		extended_tran_type = p[174], from_account_type_qualifier = p[175], to_account_type_qualifier = p[176], acquirer_network_id = p[177],
		sink_node_card_acceptor_id = p[178], source_node_batch_settlement_date = p[179]::timestamp, sink_node_batch_settlement_date = p[180]::timestamp, pan_encrypted = p[181],
		pan_reference = p[182], customer_id = p[183], extended_data = p[184], amount_tran_pre_auth = p[185]::float8,
		sink_node_amount_tran_pre_auth = p[186]::float8, fee_tran_pre_auth = p[187]::float8, sink_node_fee_tran_pre_auth = p[188]::float8, network_id_actual = p[189],
		network_program_id_actual = p[190], network_fee_actual = p[191]::float8, credit_debit_conversion = p[192]::smallint, sink_node_card_acceptor_term_id = p[193],
		extended_card_acceptor_term_id = p[194], extended_card_acceptor_id = p[195], suspended = p[196]::int, customer_tran_nr = p[197]::bigint,
		external_tran_nr_next = p[198]::bigint, card_acceptor_phone_nr = p[199], dcc_status_code = p[200], extended_auth_id_rsp = p[201],
		sink_node_recon_id = p[202], sink_node_additional_totals_category_id = p[203]::int, cancellation_state = p[204]::int, correlation_id = p[205],
		completion_state = p[206]::int, original_secure_3d_result = p[207], secure_3d_data = p[208], payment_token_identifier = p[209],
		extended_retention_flag = p[210]::boolean, card_acceptor_retailer_phone_nr = p[211], card_acceptor_street_address = p[212], linking_server_id = p[213],
		linking_tran_nr = p[214]::bigint, linking_tran_nr_prev = p[215]::bigint, trace_id = p[216], feature_flags = p[217]::int,
		card_acceptor_additional_data = p[218],
		sink_node_retention_data = p[219]
	where tran_nr = p[1]::bigint;
	perform tm_tran_notifications_set(p[1]::bigint, p[230], 97);
	perform tm_tran_notifications_set(p[1]::bigint, p[231], 99);
	perform tm_tran_original_states_set(p[249]::bigint, p[247]::int, p[248]::int);
end $$;

create function tm_tran_get_next_tran_nr(out p_tran_nr bigint) language sql as $$ select nextval('tm_tran_nr_seq') $$;
create function tm_tran_get_with_tran_nr(p_tran_nr bigint) returns setof tm_trans language sql
as $$ select * from tm_trans where tran_nr = p_tran_nr $$;
-- the transaction of the source node's key (its first; with a transaction reference, the one that carries
-- it among them, first if p_prioritize is 1)
create function tm_tran_get_with_source_key(p_source_node varchar, p_source_node_key varchar, p_tran_reference varchar, p_prioritize int)
returns setof tm_trans language sql
as $$ select * from tm_trans where source_node = p_source_node and source_node_key = p_source_node_key
	order by case when p_tran_reference is not null and p_prioritize = 1 and structured_data_req like '%' || p_tran_reference || '%'
		then 0 else 1 end, tran_nr limit 1 $$;
-- the last transaction of the chain that starts at the transaction (each next one points back with tran_nr_prev)
create function tm_tran_get_furthest_next_tran(p_tran_nr bigint) returns setof tm_trans language sql
as $$ with recursive chain(tran_nr, depth) as (
		select p_tran_nr, 0
		union all
		select t.tran_nr, c.depth + 1 from tm_trans t join chain c on t.tran_nr_prev = c.tran_nr and t.tran_nr <> c.tran_nr)
	select t.* from tm_trans t join chain c on t.tran_nr = c.tran_nr order by c.depth desc limit 1 $$;
create function tm_tran_present(p_source_node varchar, p_source_node_key varchar) returns table (tran_nr bigint) language sql
as $$ select tran_nr from tm_trans where source_node = p_source_node and source_node_key = p_source_node_key $$;
-- a transaction the store-and-forward queue gives up: state 100 (error) with the reason, code and the state it had
create function tm_tran_abort(p_tran_nr bigint, p_reason int, p_rsp_code varchar, p_sink_node_echo_data varchar, p_in_msg_type int)
returns void language sql
as $$ update tm_trans set abort_state = state, state = 100, abort_time = now(), abort_reason = p_reason, abort_rsp_code = p_rsp_code,
		sink_node_echo_data = coalesce(p_sink_node_echo_data, sink_node_echo_data),
		in_rev_rsp = case when p_in_msg_type in (1056, 1057) then now() else in_rev_rsp end
	where tran_nr = p_tran_nr $$;

-- the store-and-forward queue of a sink node: its transactions waiting for an advice response (states
-- 4, 5 and 6), oldest first; its control node notifications
create function tm_tran_nr_store_and_forward(p_node varchar, out p_nr int) language sql
as $$ select count(*)::int from tm_trans where sink_node = p_node and state in (4, 5, 6) $$;
create function tm_tran_get_sf_trans(p_node varchar, p_fetch_size int, p_min_tran_nr bigint)
returns table (tran_nr bigint, terminal_id varchar, card_acceptor_id varchar, acquirer_id varchar, msg_type int, state int) language sql
as $$ select tran_nr, card_acceptor_term_id, card_acceptor_id_code, acquiring_inst, msg_type, state from tm_trans
	where sink_node = p_node and state in (4, 5, 6) and tran_nr > p_min_tran_nr order by tran_nr limit p_fetch_size $$;
create function tm_tran_get_top_recon_advice(p_node varchar) returns setof tm_trans language sql
as $$ select * from tm_trans where sink_node = p_node and state = 6 order by tran_nr limit 1 $$;
create function tm_tran_nr_notifications(p_control_node varchar, out p_nr int) language sql
as $$ select count(*)::int from tm_tran_notifications where control_node = p_control_node and state < 99 $$;
-- the control node's pending notifications after p_min_tran_nr up to p_max_tran_nr (-1: any), or (p_broken)
-- those whose transaction is gone or ended
create function tm_tran_get_pending_notifs(p_control_node varchar, p_fetch_size bigint, p_min_tran_nr bigint, p_max_tran_nr bigint, p_broken boolean)
returns table (tran_nr bigint, terminal_id varchar, card_acceptor_id varchar, acquirer_id varchar, msg_type int, state int) language sql
as $$ select n.tran_nr, t.card_acceptor_term_id, t.card_acceptor_id_code, t.acquiring_inst, t.msg_type, n.state
	from tm_tran_notifications n left join tm_trans t on t.tran_nr = n.tran_nr
	where n.control_node = p_control_node and n.state < 99
		and (not p_broken and n.tran_nr > p_min_tran_nr and (p_max_tran_nr < 0 or n.tran_nr <= p_max_tran_nr)
			or p_broken and (t.tran_nr is null or t.state >= 99))
	order by n.tran_nr limit p_fetch_size $$;

-- the partitions of the transaction tables (belvidor.tranmgr.tran_partitions)
create table tm_tv_partition_info (partition_nr int primary key);

------------------------------------------------------------------------------------------------------
-- Functions the user interface queues for the transaction manager (card management updates)
------------------------------------------------------------------------------------------------------
create table tm_ui_functions (
	function_nr serial primary key,
	function_type int not null,
	issuer_name varchar(60),
	pan varchar(19),
	seq_nr varchar(3),
	expiry_date varchar(4),
	data varchar(4000),
	date_logged timestamp not null default now(),
	user_domain varchar(60),
	user_id varchar(60),
	outcome int
);
create function tm_ui_functions_to_tm_poll(p_fetch_size int) returns table (function_nr int, function_type int, issuer_name varchar,
	pan varchar, seq_nr varchar, expiry_date varchar, data varchar, date_logged timestamp, user_domain varchar, user_id varchar) language sql
as $$ select function_nr, function_type, issuer_name, pan, seq_nr, expiry_date, data, date_logged, user_domain, user_id
	from tm_ui_functions where outcome is null order by function_nr limit p_fetch_size $$;
create function tm_ui_functions_set_outcome(p_function_nr int, p_outcome int) returns void language sql
as $$ update tm_ui_functions set outcome = p_outcome where function_nr = p_function_nr $$;
