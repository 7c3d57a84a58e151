-- Nodes (belvidor.realtime.sdk.node, sdk.ipc): the interchanges and POS entity processors, their
-- connection points (saps), remote connections, integration driver pipelines and status.

-- A node: its application (node_interface), its transaction manager source and sink nodes and the
-- ports on which it listens for the transaction manager.
create table node (
	node varchar(30) primary key,
	node_interface varchar(30) not null,
	command_port integer,
	source_node varchar(30),
	source_port integer,
	source_kwp varchar(30),
	sink_node varchar(30),
	sink_port integer,
	sink_kwp varchar(30),
	user_parameters varchar(255),
	support_team integer not null default 0,
	active_active integer not null default 0,
	extended_data text,
	request_timeout integer not null default 0,
	advice_timeout integer not null default 0,
	status_cond integer,
	status varchar(255)
);

-- The nodes of an application.
create function nodes_get(p_app_name varchar) returns table(node varchar)
	language sql as $$ select node from node where node_interface = p_app_name order by node $$;

-- The participant of a node's source node, and of a sink node.
create table participants_source_nodes (
	participant_id integer not null,
	source_node varchar(30) not null,
	node varchar(30) not null
);

create table participants_sink_nodes (
	participant_id integer not null,
	sink_node varchar(30) not null
);

-- The transaction manager source nodes a POS entity processor serves, each on its own port.
create table node_posentity_srcnodes (
	node varchar(30) not null,
	source_node varchar(30) not null,
	port integer not null,
	kwp_name varchar(30),
	user_parameters varchar(255)
);

-- A node's connection points to its remote end: sap_type 0 is a client, 1 a server; address
-- "[host],port".
create table node_saps (
	node varchar(30) not null,
	sap varchar(30) not null,
	sap_type integer not null,
	protocol integer not null default 0,
	address varchar(255),
	setup_data varchar(255),
	secure integer not null default 0,
	max_nr_conn integer not null default 1,
	msg_mode integer,
	filter_properties varchar(255),
	participant_id integer,
	destination_id varchar(30),
	enabled boolean not null default true,
	startup_delay integer not null default 0,
	nr_active_conns integer not null default 0,
	primary key (node, sap)
);

-- Endpoint filters of a sap, by unique name of an ENDPOINT FILTER custom class (0 protocol level,
-- 1 application level).
create table node_sap_filters (
	sap_name varchar(30) not null,
	filter_name varchar(255) not null,
	filter_type integer not null,
	position integer not null
);

-- A node's remote connections through its saps: direction 0 incoming, 1 outgoing, 2 both;
-- timeouts in seconds.
create table node_conns (
	node varchar(30) not null,
	sap varchar(30) not null,
	address varchar(255) not null,
	setup_data varchar(255),
	direction integer not null default 2,
	priority integer not null default 0,
	on_demand integer not null default 0,
	connect_timeout integer not null default 30,
	inactivity_timeout integer not null default 0,
	conn_status integer not null default 0
);

-- Integration drivers of a node's pipelines: integration_driver names a custom class as
-- "NODE INTEGRATION:<unique name>"; source_pipeline 1 for the source, 0 for the sink pipeline;
-- a participant's pipeline carries its participant_id.
create table tm_integration_pipeline (
	node varchar(30) not null,
	source_pipeline integer not null,
	position_in_pipeline integer not null,
	name varchar(50) not null,
	integration_driver varchar(255) not null,
	integration_driver_parameters varchar(1000),
	participant_id integer
);

-- The terminal state each terminal last reported.
create table term_state (
	term_id varchar(30) not null,
	participant_id integer not null,
	p2pe_type varchar(30),
	primary key (term_id, participant_id)
);

-- node_get(node, OUT ?): the node's row; its callers register the second parameter as an OUT value
-- and do not read it (the stand-in passes such a parameter as null).
create function node_get(p_node varchar, p_result integer default null)
returns table(command_port varchar, source_port varchar, source_kwp varchar, sink_port varchar, sink_kwp varchar,
	user_parameters varchar, support_team integer, source_node varchar, sink_node varchar, active_active integer,
	extended_data text, source_participant_id integer, sink_participant_id integer, request_timeout integer,
	advice_timeout integer)
language sql as $$
	select n.command_port::varchar, n.source_port::varchar, n.source_kwp, n.sink_port::varchar, n.sink_kwp,
		n.user_parameters, n.support_team, n.source_node, n.sink_node, n.active_active, n.extended_data,
		(select ps.participant_id from participants_source_nodes ps where ps.node = n.node and ps.source_node = n.source_node limit 1),
		(select pk.participant_id from participants_sink_nodes pk where pk.sink_node = n.sink_node limit 1),
		n.request_timeout, n.advice_timeout
	from node n where n.node = p_node
$$;

create function node_saps_get(p_node varchar)
returns table(sap varchar, sap_type integer, protocol integer, address varchar, setup_data varchar, secure integer,
	max_nr_conn integer, msg_mode integer, filter_properties varchar, participant_id integer, destination_id varchar,
	enabled boolean, startup_delay integer)
language sql as $$
	select s.sap, s.sap_type, s.protocol, s.address, s.setup_data, s.secure, s.max_nr_conn, s.msg_mode,
		s.filter_properties, s.participant_id, s.destination_id, s.enabled, s.startup_delay
	from node_saps s where s.node = p_node order by s.sap
$$;

create function node_sap_filters_get(p_sap varchar)
returns table(sap_name varchar, filter_type integer, filter_position integer, filter_name varchar)
language sql as $$
	select f.sap_name, f.filter_type, f.position, f.filter_name from node_sap_filters f where f.sap_name = p_sap
	order by f.filter_type, f.position
$$;

create function node_conns_get(p_node varchar)
returns table(sap varchar, address varchar, setup_data varchar, direction integer, priority integer, on_demand integer,
	connect_timeout integer, inactivity_timeout integer)
language sql as $$
	select c.sap, c.address, c.setup_data, c.direction, c.priority, c.on_demand, c.connect_timeout, c.inactivity_timeout
	from node_conns c where c.node = p_node order by c.priority, c.sap
$$;

create function node_posentity_srcnodes_get(p_node varchar)
returns table(source_node varchar, port varchar, kwp_name varchar, user_parameters varchar, participant_id integer)
language sql as $$
	select s.source_node, s.port::varchar, s.kwp_name, s.user_parameters,
		(select ps.participant_id from participants_source_nodes ps where ps.node = s.node and ps.source_node = s.source_node limit 1)
	from node_posentity_srcnodes s where s.node = p_node
$$;

create function node_participants_srcnodes_get(p_node varchar)
returns table(participant_id integer, source_node varchar)
language sql as $$
	select ps.participant_id, ps.source_node from participants_source_nodes ps where ps.node = p_node
$$;

create function tm_integration_pipeline_get(p_node varchar, p_source_pipeline integer)
returns table(name varchar, position_in_pipeline integer, integration_driver varchar, integration_driver_parameters varchar,
	class_name varchar, parameters varchar)
language plpgsql as $$
begin
	return query
	select p.name, p.position_in_pipeline, p.integration_driver, p.integration_driver_parameters,
		c.class_name::varchar, c.parameters::varchar
	from tm_integration_pipeline p
	left join cfg_custom_classes c on c.category || ':' || c.unique_name = p.integration_driver
	where p.node = p_node and p.source_pipeline = p_source_pipeline and p.participant_id is null
	order by p.position_in_pipeline;
end
$$;

create function tm_integration_participant_pipeline_get(p_node varchar)
returns table(name varchar, position_in_pipeline integer, integration_driver varchar, integration_driver_parameters varchar,
	class_name varchar, parameters varchar, participant_id integer)
language plpgsql as $$
begin
	return query
	select p.name, p.position_in_pipeline, p.integration_driver, p.integration_driver_parameters,
		c.class_name::varchar, c.parameters::varchar, p.participant_id
	from tm_integration_pipeline p
	left join cfg_custom_classes c on c.category || ':' || c.unique_name = p.integration_driver
	where p.node = p_node and p.source_pipeline = 1 and p.participant_id is not null
	order by p.participant_id, p.position_in_pipeline;
end
$$;

create function node_update_status(p_node varchar, p_status_cond integer, p_status varchar)
returns void language sql as $$
	update node set status_cond = p_status_cond, status = p_status where node = p_node
$$;

create function node_update_sap_conn_status(p_node varchar, p_sap varchar, p_nr_active_conns integer)
returns void language sql as $$
	update node_saps set nr_active_conns = p_nr_active_conns where node = p_node and sap = p_sap
$$;

create function node_update_remote_conn_status(p_sap varchar, p_address varchar, p_conn_status integer)
returns void language sql as $$
	update node_conns set conn_status = p_conn_status where sap = p_sap and address = p_address
$$;

-- The signed-on state of a transaction manager node (tm_nodes: tranmgr.sql).
create function node_update_signed_on_status(p_node varchar, p_signed_on integer)
returns void language plpgsql as $$
begin
	update tm_nodes set signed_on = p_signed_on where node = p_node;
end
$$;

create function term_state_update(p_term_id varchar, p_participant_id integer, p_p2pe_type varchar)
returns void language sql as $$
	insert into term_state (term_id, participant_id, p2pe_type) values (p_term_id, p_participant_id, p_p2pe_type)
	on conflict (term_id, participant_id) do update set p2pe_type = excluded.p2pe_type
$$;

-- The active/active links of an application (belvidor.realtime.sdk.activelink; read when an
-- interchange or POS entity processor starts): its partner servers in priority order.
create table aa_links (
	application varchar(30) not null,
	server_name varchar(255) not null,
	server_nr integer not null,
	client_data varchar(255),
	server_data varchar(255),
	leadership_election integer not null default 0,
	leadership_notification_freq integer not null default 0,
	leadership_vote_timeout integer not null default 0,
	leadership_vote_repeat_limit integer not null default 0,
	lost_leadership_timeout integer not null default 0,
	leadership_startup_delay integer not null default 0,
	local_redirect_timeout bigint not null default 0,
	priority integer not null default 1
);

create function aa_get_lnk_cfg(p_application varchar)
returns table(server_name varchar, server_nr integer, client_data varchar, server_data varchar, leadership_election integer,
	leadership_notification_freq integer, leadership_vote_timeout integer, leadership_vote_repeat_limit integer,
	lost_leadership_timeout integer, leadership_startup_delay integer, local_redirect_timeout bigint, priority integer)
language sql as $$
	select l.server_name, l.server_nr, l.client_data, l.server_data, l.leadership_election, l.leadership_notification_freq,
		l.leadership_vote_timeout, l.leadership_vote_repeat_limit, l.lost_leadership_timeout, l.leadership_startup_delay,
		l.local_redirect_timeout, l.priority
	from aa_links l where l.application = p_application order by l.priority
$$;

