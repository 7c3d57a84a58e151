-- The 006 add-on library (com.allelia.belvidor.realtime): the values that DataManager saves and reads by key.
create table sdk_np_data (
	data_id  varchar(255) not null primary key,
	data     varchar(4000)
);

-- DataManager.saveData: saves the value under the key (replacing an earlier one). The procedure answers with an
-- update count only, no row: a set-returning function that returns none.
create function sp_sdk_np_add_data(p_data_id varchar, p_data varchar) returns setof integer
language plpgsql as $$
begin
	insert into sdk_np_data (data_id, data) values (p_data_id, p_data)
		on conflict (data_id) do update set data = excluded.data;
	return;
end $$;

-- DataManager.getData: the value saved under the key, in OUT parameter data (null if none was saved).
create function sp_sdk_np_get_data(p_data_id varchar, out p_data varchar)
language sql as $$
	select (select data from sdk_np_data where data_id = p_data_id);
$$;

-- The host's issuers (read by the belvidor.postcard stand-in, InfrastructureToolbox.getIssuerInfo):
-- protect_sensitive_data 0 = none, 1 = protected.
create table pc_issuers (
	issuer_nr               int not null primary key,
	protect_sensitive_data  int not null
);
