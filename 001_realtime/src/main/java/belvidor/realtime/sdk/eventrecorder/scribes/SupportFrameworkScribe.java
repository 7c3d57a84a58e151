package belvidor.realtime.sdk.eventrecorder.scribes;

import java.sql.SQLException;

import belvidor.realtime.sdk.env.customclasses.CustomClassParameters;
import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.AScribe;
import belvidor.realtime.sdk.eventrecorder.ASupportStrategy;
import belvidor.realtime.sdk.eventrecorder.AppSupportEventAggregConfig;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.categories.SupportFrameworkError;
import belvidor.realtime.sdk.support.XSupportConfigError;
import belvidor.realtime.sdk.util.XMethodInapplicable;
import belvidor.realtime.sdk.util.XSoftwareFailure;

// ------------------------------------------------------------
/**
 * Scribe that passes events to an associated support strategy.
 */
public class SupportFrameworkScribe extends AScribe {
	// ------------------------------------------------------------
	private static final String STRATEGY_PARAMETER = "support_strategy";
	/**
	 * ACategory is the default, so by default this scribe receives events of every category.
	 */
	private static final Class[] DEFAULT_CATEGORIES = { ACategory.class,
	};

	// ------------------------------------------------------------
	private ASupportStrategy log;

	// ------------------------------------------------------------
	public SupportFrameworkScribe() {

	}
	public SupportFrameworkScribe(ASupportStrategy s) {
		log = s;
	}

	// ------------------------------------------------------------
	/**
	 * Sends an entry to the <i>log</i> that was configured when the scribe was
	 * initialized. If no <i>log</i> was configured, then an
	 * {@code belvidor.realtime.sdk.util.XSoftwareFailure} is thrown. SQL
	 * exceptions that occur during the entry to the log are recorded in the
	 * {@code SupportFrameworkError} category; support configuration errors are
	 * recorded as events.
	 * 
	 * @param event
	 *            The record that is to be logged by the associated log.
	 * @throws belvidor.realtime.sdk.util.XSoftwareFailure
	 *             when there is no log.
	 */
	@Override
	public void recordEvent(AEventRecord event) throws Exception {
		if (log == null) {
			throw new XSoftwareFailure(
					"SupportFrameworkScribe has no associated ASupportLog");
		} // end if
		// Events already tagged SupportFrameworkError are skipped, since failures below are
		// re-recorded with that category and would otherwise loop back here.
		if (event.belongsTo(SupportFrameworkError.class)) {
			// Prevent events raised by the support framework from being
			// recursively recorded.
			return;
		} // end if
		try {
			log.processEvent(event);
		} catch (SQLException e) {
			AEventRecord er = EventRecorder.constructEventRecord(e);
			er.addCategory(SupportFrameworkError.getInstance());
			EventRecorder.recordEvent(er);
		} catch (XSupportConfigError e) {
			// Configuration errors are recorded through the event recorder instead of being thrown
			// to the caller.
			EventRecorder.recordEvent(e);
		} // end try-catch
		return;
	}

	// ------------------------------------------------------------
	/**
	 * Returns the type name of this scribe.
	 * 
	 * @return The string "support framework"
	 */
	@Override
	public String getType() {
		return "support framework";
	}

	// ------------------------------------------------------------
	/**
	 * Instantiates the support strategy named by the 'support_strategy'
	 * parameter if this scribe doesn't have one yet.
	 * 
	 * @param ccp
	 *            The parameters for the custom class.
	 */
	@Override
	public void init(CustomClassParameters ccp) throws Exception {
		// init may run only once. A scribe built with a strategy through the constructor also
		// rejects init.
		if (log != null) {
			throw new XMethodInapplicable("SupportFrameworkScribe", "init");
		} // end if
		String log_class = ccp.getParameterValue(STRATEGY_PARAMETER);
		if (log_class == null) {
			throw new XSoftwareFailure(
					"No 'support_strategy' parameter specified.");
		} // end if
		try {
			// The context class loader of the calling thread resolves the class, and it needs a
			// public no-argument constructor.
			log = (ASupportStrategy) Thread.currentThread().getContextClassLoader()
					.loadClass(log_class).newInstance();
		} catch (InstantiationException x) {
			throw new XSoftwareFailure("Could not instantiate " + log_class, x);
		} catch (ClassCastException x) {
			throw new XSoftwareFailure("Class " + log_class
					+ " is not a subclass of ASupportStrategy", x);
		} // end try-catch
		return;
	}

	// ------------------------------------------------------------
	/**
	 * Initializes the event aggregation configuration of the associated
	 * strategy.
	 * 
	 * @param app_aggreg_config
	 *            The event aggregation configuration for the relevant
	 *            application.
	 */
	public void initEventAggregation(AppSupportEventAggregConfig app_aggreg_config) {
		if (log == null) {
			throw new XSoftwareFailure(
					"The SupportFrameworkScribe has no associated ASupportStrategy.");
		} // end if
		log.initEventAggregation(app_aggreg_config);
		return;
	}

	// ------------------------------------------------------------
	/**
	 * Describes the scribe class instance.
	 * 
	 * @return This Scribe's type and that of the associated ASupportLog.
	 */
	@Override
	public String describe() {
		return (this.toString() + " for [" + log + "]");
	}

	// ------------------------------------------------------------
	/**
	 * This method is used to clone the contents of an important field from the
	 * old scribe to the new one so the new scribe can work with the state of
	 * the old information.
	 * 
	 * @param old_scribe
	 *            The currently active scribe.
	 */
	@Override
	public void copyStateInformationFrom(AScribe old_scribe) {
		if (old_scribe.getClass() != this.getClass()) {
			return;
		} // end if
		SupportFrameworkScribe old_sfs = (SupportFrameworkScribe) old_scribe;
		// This dereferences both strategies, so both scribes must already have one; state is
		// copied only between strategies of the same class.
		if (old_sfs.log.getClass() != this.log.getClass()) {
			return;
		} // end if
		this.log.copyStateInformationFrom(old_sfs.log);
	}

	// ------------------------------------------------------------
	/**
	 * Registers a new listener for events that are relevant to this scribe.
	 * 
	 * @param supp_frmwrk_scribe_listener
	 *            The new listener.
	 */
	public void registerListener(
			ISupportFrameworkScribeListener supp_frmwrk_scribe_listener) {
		// There is no null check, so listeners may be registered only after a strategy exists.
		log.registerListener(supp_frmwrk_scribe_listener);
	}

	// ------------------------------------------------------------
	/**
	 * Returns the default category list.
	 * 
	 * @return This scribe's default category list ({@code ACategory.class}).
	 */
	@Override
	protected Class[] getDefaultCategories() {
		return DEFAULT_CATEGORIES;
	} // end getDefaultCategories()

	// ------------------------------------------------------------
	// Getters
	// ------------------------------------------------------------
	/**
	 * Gets the associated strategy
	 * 
	 * @return SupportStrategy
	 */
	protected ASupportStrategy getStrategy() {
		return log;
	}

	// ------------------------------------------------------------
} // end class SupportFrameworkScribe
