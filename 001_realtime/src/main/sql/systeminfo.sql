-- The schema of SystemInfo's database collection (apps.systeminfo; PostgreSQL, loaded by stubs/db/with-db.sh):
-- the tables and procedures that it calls which sdk.sql does not hold. Its plug-ins are rows of
-- cfg_custom_classes (sdk.sql).

-- the classes that each installed application registers as SystemInfo plug-ins
create table cfg_class_registry (
	application varchar(64) not null,
	class_name varchar(255) not null
);

-- the audit trail's records (written through dm_at_log with the audited item and the message)
create table at_log (
	at_log_id bigserial primary key,
	item varchar(255),
	message varchar(4000),
	date_time timestamp not null default now()
);

-- the number of the last audit trail record, the number of records written (null when there are none)
create function at_log_count_get() returns table(max_id bigint)
	language sql as $$ select max(at_log_id) from at_log $$;

-- the support framework: its interfaces with the days their events are kept, and the events still open
create table support_event_interfaces (
	support_interface varchar(255) primary key,
	retention_period int not null
);

create table support_event_log_open (
	event_nr bigint primary key
);

-- closes the open events of an entity with the event id (its low word), for the application that closes them
create function sf_supp_close_specific_appevts(p_app_name varchar, p_entity varchar, p_event_id int) returns void
	language sql as $$
	delete from support_event_log_open o using support_event_log l
	where l.event_nr = o.event_nr and l.entity = p_entity and l.event_id = p_event_id $$;

-- the number of closed support events older than the retention period of their interface
create function sf_supp_get_cleanable_evt() returns table(cleanable_events bigint)
	language sql as $$
	select count(*) from support_event_log l
	join support_event_interfaces i on i.support_interface = l.support_interface
	where l.event_nr not in (select event_nr from support_event_log_open)
	and l.date_time < now() - make_interval(days => i.retention_period) $$;
