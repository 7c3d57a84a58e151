package belvidor.realtime.sdk.eventrecorder;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.scribes.ISupportFrameworkScribeListener;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.support.XSupportConfigError;

/**
 * Logs events to the support framework tables of the database for the entity they are about
 * (see getEntity), and closes the open events an event closes. With an aggregation configuration,
 * repeats of an event within a period are not logged.
 */
public abstract class ASupportStrategy
{
	private final Vector<ISupportFrameworkScribeListener> listeners = new Vector<ISupportFrameworkScribeListener>();
	private AppSupportEventAggregConfig aggregation = null;

	/**
	 * @return The entity the event is logged for (an application, interchange or terminal).
	 */
	protected abstract String getEntity(AEventRecord event);

	/**
	 * @return The application the event comes from: its application context, else this
	 *         application's name.
	 */
	protected String getAppName(AEventRecord event)
	{
		ApplicationContext context = (ApplicationContext)event.getContext(ApplicationContext.class);
		return context == null ? App.getName() : context.getName();
	}

	/**
	 * Logs the event (unless aggregated) and closes the events it closes; then tells the listeners.
	 */
	public void processEvent(AEventRecord event) throws SQLException, XSupportConfigError
	{
		// An event with no entity is an error, and nothing is done for it, not even its closes.
		String entity = getEntity(event);
		if (entity == null)
		{
			throw new XSupportConfigError("No support entity for event " + event);
		}
		// Aggregation periods go by the event's time stamp, not the clock.
		long now = event.getTimeStamp();
		if (aggregation == null || aggregation.shouldLog(entity, event, now))
		{
			logEvent(entity, event, now);
		}
		// Closes are applied even when the event itself was aggregated and not logged; an
		// SQLException from logging skips them and the listeners.
		int[] closes = event.getCloses();
		if (closes != null)
		{
			for (int closed_id : closes)
			{
				closeEvent(entity, closed_id);
			}
		}
		// Iterating over a copy lets a listener register others during notification without
		// disturbing the loop. Listeners are told even of aggregated events.
		for (ISupportFrameworkScribeListener listener : new Vector<ISupportFrameworkScribeListener>(listeners))
		{
			listener.supportEventLogged(event);
		}
	}

	private void logEvent(String entity, AEventRecord event, long now) throws SQLException
	{
		Connection cn = null;
		PreparedStatement stmt = null;
		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareStatement(
				"INSERT INTO support_event_log (event_id, entity, date_time, support_interface, description) VALUES (?,?,?,?,?)");
			// Only the low word of the event id is stored.
			stmt.setInt(1, AEventRecord.getLowWord(event.getEventId()));
			stmt.setString(2, entity);
			stmt.setTimestamp(3, new Timestamp(now));
			stmt.setString(4, event.getSupportInterface());
			stmt.setString(5, event.getFormattedMessage(java.util.Locale.getDefault(), true));
			stmt.execute();
			JdbcManager.commit(cn, stmt);
		}
		finally
		{
			// Runs on success and failure alike.
			JdbcManager.cleanup(cn, stmt);
		}
	}

	private void closeEvent(String entity, int closed_id) throws SQLException
	{
		Connection cn = null;
		java.sql.CallableStatement stmt = null;
		try
		{
			cn = JdbcManager.getDefaultConnection();
			stmt = cn.prepareCall("{call sf_supp_close_specific_appevts (?,?,?)}");
			// The application argument is always this application's name, even when the entity
			// comes from another application context.
			stmt.setString(1, App.getName());
			stmt.setString(2, entity);
			stmt.setInt(3, AEventRecord.getLowWord(closed_id));
			stmt.execute();
			JdbcManager.commit(cn, stmt);
		}
		finally
		{
			JdbcManager.cleanup(cn, stmt);
		}
	}

	public void registerListener(ISupportFrameworkScribeListener listener)
	{
		listeners.add(listener);
	}

	public void initEventAggregation(AppSupportEventAggregConfig aggregation)
	{
		this.aggregation = aggregation;
	}

	/**
	 * Takes over the listeners and the aggregation periods of the strategy this one replaces.
	 */
	public void copyStateInformationFrom(ASupportStrategy old_strategy)
	{
		// Listeners are merged without duplicates. Periods are taken only when both strategies
		// aggregate.
		for (ISupportFrameworkScribeListener listener : old_strategy.listeners)
		{
			if (!listeners.contains(listener))
			{
				listeners.add(listener);
			}
		}
		if (aggregation != null && old_strategy.aggregation != null)
		{
			aggregation.copyPeriodsFrom(old_strategy.aggregation);
		}
	}
}
