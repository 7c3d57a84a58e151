#!/usr/bin/env bash
# The database stand-in: PostgreSQL 15 in place of SQL Server (see README, "The database here").
# Starts a cluster (in a folder under /tmp) on 127.0.0.1 and a free port, creates database "realtime", loads
# every module's src/main/sql/*.sql in build order, binds data source "realtime" to it in the
# bindings file of the env dir, runs the command, and stops the cluster (also on failure).
#   stubs/db/with-db.sh <command...>        e.g. stubs/db/with-db.sh mvn -B verify
# In the command: BELVIDOR_ENV_DIR (the env dir, for -Dbelvidor.env.dir), BELVIDOR_DB_BINDINGS
# (the bindings file; Maven's tests get it as -Dbelvidor.jdbc.datasource.bindings) and PGHOST,
# PGPORT, PGUSER, PGDATABASE (for psql) are set, and stubs/db is on the PATH (its bcp stands in for SQL Server's).
set -euo pipefail
root=$(cd "$(dirname "$0")/../.." && pwd)
[ $# -gt 0 ] || { echo "usage: $0 <command...>" >&2; exit 2; }

pgbin=/usr/lib/postgresql/15/bin
if [ ! -x "$pgbin/postgres" ]; then
	apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql >/dev/null
fi
id postgres >/dev/null 2>&1 || useradd -r -m postgres

dbdir="$root/target/db"
mkdir -p "$dbdir"
# the cluster lies where user postgres can reach it, whatever the checkout's folder allows
run=$(mktemp -d /tmp/realtime-db.XXXXXX); data="$run/cluster"
chown postgres "$run"
as_pg() { if [ "$(id -un)" = postgres ]; then "$@"; else su postgres -s /bin/sh -c "$(printf '%q ' "$@")"; fi; }
as_pg "$pgbin/initdb" -D "$data" -U postgres -A trust -E UTF8 --locale=C.UTF-8 >/dev/null
port=$(python3 -c 'import socket; s=socket.socket(); s.bind(("127.0.0.1",0)); print(s.getsockname()[1])')
as_pg "$pgbin/pg_ctl" -D "$data" -l "$run/postgres.log" -w -o "-h 127.0.0.1 -p $port -k $run" start >/dev/null
stop() { as_pg "$pgbin/pg_ctl" -D "$data" -m fast -w stop >/dev/null 2>&1 || true; rm -rf "$run"; }
trap stop EXIT

export PGHOST=127.0.0.1 PGPORT=$port PGUSER=postgres PGDATABASE=realtime PATH="$root/stubs/db:$PATH"
psql -q -d postgres -c "create database realtime"
for module in stubs 001_realtime 004_irp 002_realtime 005_visabase12 006_realtime; do
	for f in "$root/$module"/src/main/sql/*.sql; do
		[ -e "$f" ] && psql -q -v ON_ERROR_STOP=1 -f "$f" >/dev/null
	done
done

# bind "realtime" through the project's own JNDI context (its classes are compiled first if need be)
export BELVIDOR_ENV_DIR=${BELVIDOR_ENV_DIR:-$dbdir/belvidor}
export BELVIDOR_DB_BINDINGS=$BELVIDOR_ENV_DIR/realtime/datasources
classes="$root/001_realtime/target/classes"
[ -f "$classes/belvidor/realtime/sdk/jdbc/JdbcManager.class" ] || (cd "$root" && mvn -B -q -pl 001_realtime -am compile)
java -cp "$classes" "$root/stubs/db/BindRealtime.java" "$BELVIDOR_DB_BINDINGS" "$PGHOST" "$PGPORT" "$PGDATABASE"

"$@"
