-- The database registry of the installer framework (sdk.installfw.helpers.DatabaseRegistryHelper): the revisions
-- of the applications installed in the database, the objects each revision made, and the SQL that undoes them.
create table dbr_application_versions (
	application    varchar(100) not null,
	instance_name  varchar(100) not null,
	revision       int          not null,
	version        varchar(50)  not null,
	state          varchar(20)  not null,
	primary key (application, instance_name, revision)
);

create table dbr_application_objects (
	application    varchar(100) not null,
	instance_name  varchar(100) not null,
	revision       int          not null,
	object_type    varchar(50)  not null,
	object_name    varchar(255) not null,
	rollback_step  int          not null,
	uninstall_step int          not null
);

create table dbr_sql_fragments (
	application    varchar(100) not null,
	instance_name  varchar(100) not null,
	revision       int          not null,
	step_nr        int          not null,
	stmt_nr        int          not null,
	fragment_nr    int          not null,
	fragment       text         not null,
	primary key (application, instance_name, revision, step_nr, stmt_nr, fragment_nr)
);
