-- Visa BIN loaders (belvidor.realtime.irp.bin.VisaBinLoader, and belvidor.realtime.visabase12.VisaBase12BinLoader):
-- the unique id that a BIN file's header gives the Visa ATM routing of an interchange (-c<interchange>).
-- The BIN tables themselves are in 001_realtime's card.sql.

create table visabase12_atm_routing (
	interchange_name varchar(60) primary key,
	unique_id varchar(7) not null
);
