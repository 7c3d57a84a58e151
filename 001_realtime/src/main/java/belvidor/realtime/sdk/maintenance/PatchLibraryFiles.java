/*
 * Declares a maintenance patch whose validation checks a fixed set of jar files in the real-time
 * Java library folder against expected timestamps. The abstract base's hooks are overridden to
 * supply an identifying version string and a short description. doValidation makes one
 * checkFileDate call per jar, in source order, and every call receives the same PatchStatus. That
 * status is returned once the last check has run, so whatever the checks record in it is reported
 * together.
 */
package belvidor.realtime.sdk.maintenance;

import java.sql.Date;

/**
 * Extends APatch, whose checkFileDate helper handles each individual file; this class only
 * supplies the list of files, the expected timestamps and the two metadata strings.
 */
public class PatchLibraryFiles
extends APatch {
    @Override
    protected String getVersionString() {
        return "v5.6.00.200.822367";
    }

    @Override
    protected String getDescription() {
        return "Patch Libray File Validation";
    }

    @Override
    protected PatchStatus doValidation() {
        // A new status object is made on every call, so results from an earlier validation run
        // never carry over into a later one.
        PatchStatus patch_status = new PatchStatus();
        // Each expected timestamp is a literal count of epoch milliseconds wrapped in
        // java.sql.Date. Paths use doubled backslashes because backslash is the Java string
        // escape, which yields Windows-style separators at run time. Each path starts with a
        // %-delimited placeholder root rather than an absolute directory.
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\xnio-api-3.8.8.Final.jar", new Date(1681382557091L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\xnio-nio-3.8.8.Final.jar", new Date(1681382555963L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\commons-net-3.9.0.jar", new Date(1681382544440L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\jboss-logging-3.4.3.Final.jar", new Date(1681382557973L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\jboss-threads-3.4.2.Final.jar", new Date(1681382557976L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\undertow-core-2.2.20.Final.jar", new Date(1681382557018L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\wildfly-common-1.5.4.Final.jar", new Date(1681382557847L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\gson-2.8.9.jar", new Date(1681382557098L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\mina-core-2.1.6.jar", new Date(1681382547006L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\jmx_prometheus_javaagent.jar", new Date(1681382549806L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\iaik_ssl.jar", new Date(1681382550302L), patch_status);
        // This sqljdbc.jar sits in the jre11 subfolder and is a separate file from the one checked
        // next in the lib root. Both are listed, each with its own expected timestamp.
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\jre11\\sqljdbc.jar", new Date(1681382549626L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\sqljdbc.jar", new Date(1681382555286L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\vsi.jar", new Date(1681382557280L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\jaxen-1.2.0.jar", new Date(1681382542723L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\httpclient-4.5.13.jar", new Date(1681382555973L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\httpcore-4.4.13.jar", new Date(1681382554219L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\httpcore-nio-4.4.13.jar", new Date(1681382558052L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\httpmime-4.5.13.jar", new Date(1681382557236L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\unirest-java-3.11.02.jar", new Date(1681382557260L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\jackson-annotations-2.13.4.jar", new Date(1681382551281L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\jackson-core-2.13.4.jar", new Date(1681382551306L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\jackson-databind-2.13.4.2.jar", new Date(1681382547555L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\slf4j-api-1.7.25.jar", new Date(1681382557169L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\resilience4j-all-1.3.1.jar", new Date(1681382548429L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\resilience4j-bulkhead-1.3.1.jar", new Date(1681382548432L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\resilience4j-circuitbreaker-1.3.1.jar", new Date(1681382548436L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\resilience4j-core-1.3.1.jar", new Date(1681382548438L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\resilience4j-retry-1.3.1.jar", new Date(1681382555847L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\vavr-0.10.2.jar", new Date(1681382555852L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\commons-logging-1.2.jar", new Date(1681382558021L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\httpasyncclient-4.1.4.jar", new Date(1681382557125L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\quartz.jar", new Date(1681382557841L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\dom4j-2.1.3.jar", new Date(1681382542714L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\FastInfoset-1.2.16.jar", new Date(1681382549113L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\istack-commons-runtime-3.0.8.jar", new Date(1681382549121L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\jakarta.activation-api-1.2.1.jar", new Date(1681382549131L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\jakarta.xml.bind-api-2.3.2.jar", new Date(1681382550090L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\jaxb-runtime-2.3.2.jar", new Date(1681382543832L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\stax-ex-1.8.1.jar", new Date(1681382547733L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\txw2-2.3.2.jar", new Date(1681382547740L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\iaik_jce.jar", new Date(1681382545145L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\log4j-api-2.17.1.jar", new Date(1681382544257L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\log4j-core-2.17.1.jar", new Date(1681382542170L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\log4j-slf4j-impl-2.17.1.jar", new Date(1681382548683L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\ecs-logging-core-1.1.0.jar", new Date(1681382544238L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\log4j2-ecs-layout-1.1.0.jar", new Date(1681382548684L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\commons-lang3-3.5.jar", new Date(1681382546998L), patch_status);
        this.checkFileDate("%POSTILIONDIR%\\realtime\\java\\lib\\avro-1.11.1.jar", new Date(1681382548566L), patch_status);
        // Returned after every check has been called, whatever they recorded; doValidation adds
        // nothing else to the status itself.
        return patch_status;
    }
}
