-- The download jobs of DownloadApp (sdk.util.DownloadApp <job_name>), one row a job. download_type COPY copies
-- the files from remote_dir (a path on this machine), FTP fetches them from remote_host (port 21) with username
-- and password; files is a whitespace-separated list of names; they go to local_dir/institution (local_dir may
-- hold ${belvidor.dir}). HotcardLoader reads the same rows (institution, local_dir, participant_id, profile).
create table tm_loaders_downloads (
	job_name        varchar(100)  not null primary key,
	job_type        varchar(30)   not null,
	institution     varchar(100)  not null,
	download_type   varchar(10)   not null,
	remote_dir      varchar(255)  not null,
	local_dir       varchar(255)  not null,
	remote_host     varchar(255),
	username        varchar(100),
	password        varchar(100),
	files           varchar(2000) not null,
	participant_id  int           not null default 0,
	profile         varchar(100)
);
