/*
 * Command-line entry point that needs at least three arguments. It turns on file logging from a
 * bundled log4j properties file when the writeFileLogs argument equals "on", hands all arguments
 * to InyectorService, and logs how many replies came back.
 */
package belvidor.realtime.visabase12;

import java.net.URL;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.config.Configurator;

import belvidor.realtime.visabase12.service.InyectorService;
import belvidor.realtime.visabase12.utils.Util;

/**
 * Clase principal
 */
public class VisaBase12Injector {

    public static final Logger logger = LogManager.getLogger(VisaBase12Injector.class);
    public static final String ACTIVE_LOGS = "on";
    public static void main(String[] args) {
        // This check sits outside the try, so missing arguments end the run with an exception
        // instead of a log entry.
        if (args.length < 3) {
            throw new IllegalArgumentException("The arguments is uncompleted");
        }
        try {
            // activate log4j
            String activeLogs = Util.findToArguments(args, "writeFileLogs");
            // Calling equalsIgnoreCase on the constant means a missing argument simply gives
            // false.
            if (ACTIVE_LOGS.equalsIgnoreCase(activeLogs)) {
                var classLoader = VisaBase12Injector.class.getClassLoader();
                URL resourceURL = classLoader.getResource("log4j2_v2.properties");
                System.setProperty("log4j.configurationFile", resourceURL.toString());
                // Reconfigure is needed because log4j has already started; without it, the
                // property set just above would not be read.
                Configurator.reconfigure();
            }

            InyectorService injector = new InyectorService();
            List<Iso8583Base1Novo> base1Novo = injector.executeInyector(args);
            logger.info("process Correct: {}", base1Novo.size());
        } catch (Exception e) {
            logger.error("Error",e);
        }
    }
}
