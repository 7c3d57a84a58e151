/*
 * Picks the ITrack1 implementation for an interchange. It reads class_name and parameters from
 * cfg_custom_classes, using UNIQUE_NAME plus the interchange name as the key, and builds that
 * class by reflection. A failed query or failed instantiation is recorded as an event rather than
 * thrown. In either case, or when no row matches, Track1 is used. initParams is then called on
 * whichever converter was chosen.
 */
package belvidor.realtime.visabase12;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.eventrecorder.events.CustomClassesRetrievalError;
import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.visabase12.eventrecorder.events.UsingCustomTrack1converter;

public class Track1Converter {

    private final static String UNIQUE_NAME = "VB12 TRACK1TRACK2 CONVERTER:";

    public static ITrack1 getInstance(String interchange_name) throws XBelvidor {

        ITrack1 track1converter = null;

        InterchangeContext interchange_context = new InterchangeContext(interchange_name);
        Connection cn = null;
        CallableStatement stmt = null;
        ResultSet rs = null;
        String class_name = null;
        String parameters = null;
        try {
            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareCall("select class_name, parameters from " + "cfg_custom_classes where " + "unique_name = ?");
            // For example, interchange "X" is looked up under "VB12 TRACK1TRACK2 CONVERTER:X".
            stmt.setString(1, UNIQUE_NAME + interchange_name);
            rs = stmt.executeQuery();
            // Only the first matching row is read. With no row, class_name and parameters stay
            // null.
            if (rs.next()) { 
                class_name = rs.getString(1);
                parameters = rs.getString(2);
            }
            JdbcManager.commit(cn, stmt, rs);
        } catch (SQLException e) {
            EventRecorder.recordEvent (
              new CustomClassesRetrievalError(
                new AContext[] {interchange_context},
                new String[] { UNIQUE_NAME + interchange_name, e.toString()}
              ) 
            );
        } finally {
        	try {
				// This runs on both success and SQL failure. Only an error during cleanup escapes,
				// wrapped in XSoftwareFailure.
				JdbcManager.cleanup(cn, stmt, rs);
			} catch (SQLException e) {
				throw new XSoftwareFailure(e);
			}
        }


        if (class_name != null) {
            try {
                Class track1converter_class = Class.forName(class_name);
                // The class needs a no-argument constructor and must implement ITrack1, or the
                // exception lands in the catch below.
                track1converter  = (ITrack1)track1converter_class.newInstance();
                EventRecorder.recordEvent (
                  new UsingCustomTrack1converter(new AContext[] {interchange_context},
                                                 new String[]{class_name})
                ); 
            } catch (Exception e) {
                EventRecorder.recordEvent (
                  new CustomClassesRetrievalError(
                    new AContext[] {interchange_context},
                    new String[] { UNIQUE_NAME + interchange_name, e.toString()}
                  ) 
                );
            }
        }

        if (track1converter == null) {
            track1converter = new belvidor.realtime.visabase12.Track1();
        }

        // parameters may still be null here, and the default Track1 gets the same value.
        track1converter.initParams(interchange_context, parameters);

        return track1converter;
    }

}
