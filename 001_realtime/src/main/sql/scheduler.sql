-- The scheduler (belvidor.realtime.apps.scheduler): Quartz 2.3.2's own PostgreSQL tables
-- (org/quartz/impl/jdbcjobstore/tables_postgres.sql in the quartz jar) with the table prefix
-- "qrtz_2_" that QuartzEngineStrategy configures and SchedulerManager checks, and the scheduled
-- jobs that ScheduledJobCache keeps (each job's definition as the XML of ScheduledJobDefn.toXml).

create table qrtz_2_job_details
(
  sched_name        varchar(120) not null,
  job_name          varchar(200) not null,
  job_group         varchar(200) not null,
  description       varchar(250) null,
  job_class_name    varchar(250) not null,
  is_durable        bool         not null,
  is_nonconcurrent  bool         not null,
  is_update_data    bool         not null,
  requests_recovery bool         not null,
  job_data          bytea        null,
  primary key (sched_name, job_name, job_group)
);

create table qrtz_2_triggers
(
  sched_name     varchar(120) not null,
  trigger_name   varchar(200) not null,
  trigger_group  varchar(200) not null,
  job_name       varchar(200) not null,
  job_group      varchar(200) not null,
  description    varchar(250) null,
  next_fire_time bigint       null,
  prev_fire_time bigint       null,
  priority       integer      null,
  trigger_state  varchar(16)  not null,
  trigger_type   varchar(8)   not null,
  start_time     bigint       not null,
  end_time       bigint       null,
  calendar_name  varchar(200) null,
  misfire_instr  smallint     null,
  job_data       bytea        null,
  primary key (sched_name, trigger_name, trigger_group),
  foreign key (sched_name, job_name, job_group)
  references qrtz_2_job_details (sched_name, job_name, job_group)
);

create table qrtz_2_simple_triggers
(
  sched_name      varchar(120) not null,
  trigger_name    varchar(200) not null,
  trigger_group   varchar(200) not null,
  repeat_count    bigint       not null,
  repeat_interval bigint       not null,
  times_triggered bigint       not null,
  primary key (sched_name, trigger_name, trigger_group),
  foreign key (sched_name, trigger_name, trigger_group)
  references qrtz_2_triggers (sched_name, trigger_name, trigger_group)
);

create table qrtz_2_cron_triggers
(
  sched_name      varchar(120) not null,
  trigger_name    varchar(200) not null,
  trigger_group   varchar(200) not null,
  cron_expression varchar(120) not null,
  time_zone_id    varchar(80),
  primary key (sched_name, trigger_name, trigger_group),
  foreign key (sched_name, trigger_name, trigger_group)
  references qrtz_2_triggers (sched_name, trigger_name, trigger_group)
);

create table qrtz_2_simprop_triggers
(
  sched_name    varchar(120)   not null,
  trigger_name  varchar(200)   not null,
  trigger_group varchar(200)   not null,
  str_prop_1    varchar(512)   null,
  str_prop_2    varchar(512)   null,
  str_prop_3    varchar(512)   null,
  int_prop_1    int            null,
  int_prop_2    int            null,
  long_prop_1   bigint         null,
  long_prop_2   bigint         null,
  dec_prop_1    numeric(13, 4) null,
  dec_prop_2    numeric(13, 4) null,
  bool_prop_1   bool           null,
  bool_prop_2   bool           null,
  primary key (sched_name, trigger_name, trigger_group),
  foreign key (sched_name, trigger_name, trigger_group)
  references qrtz_2_triggers (sched_name, trigger_name, trigger_group)
);

create table qrtz_2_blob_triggers
(
  sched_name    varchar(120) not null,
  trigger_name  varchar(200) not null,
  trigger_group varchar(200) not null,
  blob_data     bytea        null,
  primary key (sched_name, trigger_name, trigger_group),
  foreign key (sched_name, trigger_name, trigger_group)
  references qrtz_2_triggers (sched_name, trigger_name, trigger_group)
);

create table qrtz_2_calendars
(
  sched_name    varchar(120) not null,
  calendar_name varchar(200) not null,
  calendar      bytea        not null,
  primary key (sched_name, calendar_name)
);

create table qrtz_2_paused_trigger_grps
(
  sched_name    varchar(120) not null,
  trigger_group varchar(200) not null,
  primary key (sched_name, trigger_group)
);

create table qrtz_2_fired_triggers
(
  sched_name        varchar(120) not null,
  entry_id          varchar(95)  not null,
  trigger_name      varchar(200) not null,
  trigger_group     varchar(200) not null,
  instance_name     varchar(200) not null,
  fired_time        bigint       not null,
  sched_time        bigint       not null,
  priority          integer      not null,
  state             varchar(16)  not null,
  job_name          varchar(200) null,
  job_group         varchar(200) null,
  is_nonconcurrent  bool         null,
  requests_recovery bool         null,
  primary key (sched_name, entry_id)
);

create table qrtz_2_scheduler_state
(
  sched_name        varchar(120) not null,
  instance_name     varchar(200) not null,
  last_checkin_time bigint       not null,
  checkin_interval  bigint       not null,
  primary key (sched_name, instance_name)
);

create table qrtz_2_locks
(
  sched_name varchar(120) not null,
  lock_name  varchar(40)  not null,
  primary key (sched_name, lock_name)
);

create index idx_qrtz_2_j_req_recovery
  on qrtz_2_job_details (sched_name, requests_recovery);
create index idx_qrtz_2_j_grp
  on qrtz_2_job_details (sched_name, job_group);

create index idx_qrtz_2_t_j
  on qrtz_2_triggers (sched_name, job_name, job_group);
create index idx_qrtz_2_t_jg
  on qrtz_2_triggers (sched_name, job_group);
create index idx_qrtz_2_t_c
  on qrtz_2_triggers (sched_name, calendar_name);
create index idx_qrtz_2_t_g
  on qrtz_2_triggers (sched_name, trigger_group);
create index idx_qrtz_2_t_state
  on qrtz_2_triggers (sched_name, trigger_state);
create index idx_qrtz_2_t_n_state
  on qrtz_2_triggers (sched_name, trigger_name, trigger_group, trigger_state);
create index idx_qrtz_2_t_n_g_state
  on qrtz_2_triggers (sched_name, trigger_group, trigger_state);
create index idx_qrtz_2_t_next_fire_time
  on qrtz_2_triggers (sched_name, next_fire_time);
create index idx_qrtz_2_t_nft_st
  on qrtz_2_triggers (sched_name, trigger_state, next_fire_time);
create index idx_qrtz_2_t_nft_misfire
  on qrtz_2_triggers (sched_name, misfire_instr, next_fire_time);
create index idx_qrtz_2_t_nft_st_misfire
  on qrtz_2_triggers (sched_name, misfire_instr, next_fire_time, trigger_state);
create index idx_qrtz_2_t_nft_st_misfire_grp
  on qrtz_2_triggers (sched_name, misfire_instr, next_fire_time, trigger_group, trigger_state);

create index idx_qrtz_2_ft_trig_inst_name
  on qrtz_2_fired_triggers (sched_name, instance_name);
create index idx_qrtz_2_ft_inst_job_req_rcvry
  on qrtz_2_fired_triggers (sched_name, instance_name, requests_recovery);
create index idx_qrtz_2_ft_j_g
  on qrtz_2_fired_triggers (sched_name, job_name, job_group);
create index idx_qrtz_2_ft_jg
  on qrtz_2_fired_triggers (sched_name, job_group);
create index idx_qrtz_2_ft_t_g
  on qrtz_2_fired_triggers (sched_name, trigger_name, trigger_group);
create index idx_qrtz_2_ft_tg
  on qrtz_2_fired_triggers (sched_name, trigger_group);

-- the scheduled jobs: name, display name, enabled and monitored flags (1/0), custom job runner,
-- UI plug-in, the whole definition as XML (the cache rebuilds a job from job_data alone), and the
-- user (name, type) who last added or changed it
create table scheduled_jobs (
	name varchar(200) primary key,
	display_name varchar(255),
	enabled int not null default 1,
	monitored int not null default 0,
	custom_job_runner varchar(255),
	ui_plugin varchar(255),
	job_data text not null,
	username varchar(128),
	user_type int
);

-- adds a job or replaces the one of that name; ScheduledJobCache passes the user (name, type) where the
-- procedure's metadata shows the audit parameter "@username" (SQL Server's parameter naming)
create function scheduled_jobs_upd(p_name varchar, p_display_name varchar, p_enabled int, p_monitored int,
	p_custom_job_runner varchar, p_ui_plugin varchar, p_job_data text, "@username" varchar, "@user_type" int) returns void
	language sql as $$
	insert into scheduled_jobs(name, display_name, enabled, monitored, custom_job_runner, ui_plugin, job_data, username, user_type)
	values (p_name, p_display_name, p_enabled, p_monitored, p_custom_job_runner, p_ui_plugin, p_job_data, $8, $9)
	on conflict (name) do update set display_name = excluded.display_name, enabled = excluded.enabled,
		monitored = excluded.monitored, custom_job_runner = excluded.custom_job_runner,
		ui_plugin = excluded.ui_plugin, job_data = excluded.job_data, username = excluded.username,
		user_type = excluded.user_type
$$;

-- removes a job (the user who removes it is passed as for scheduled_jobs_upd)
create function scheduled_jobs_remove(p_name varchar, "@username" varchar, "@user_type" int) returns void
	language sql as $$ delete from scheduled_jobs where name = p_name $$;

create function scheduled_jobs_get_job_data(p_name varchar) returns table(job_data text)
	language sql as $$ select job_data from scheduled_jobs where name = p_name $$;

create function scheduled_jobs_get_jobs_data() returns table(job_data text)
	language sql as $$ select job_data from scheduled_jobs order by name $$;
