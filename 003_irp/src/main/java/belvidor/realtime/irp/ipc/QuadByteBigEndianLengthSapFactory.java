package belvidor.realtime.irp.ipc;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.ipc.IClientEndpoint;
import belvidor.realtime.sdk.ipc.Sap;
import belvidor.realtime.sdk.node.ASapFactory;
import belvidor.realtime.sdk.node.NodeConnectionConfiguration;
import belvidor.realtime.sdk.node.NodeSapConfiguration;
import belvidor.realtime.sdk.util.Queue;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * Builds client Saps only; createServerSap always throws.
 */
public class QuadByteBigEndianLengthSapFactory extends ASapFactory {

    /**
     * Reads the address as "host,port" and the setup data as name=value pairs after the first
     * comma-separated entry.
     */
    public Sap createClientSap(NodeSapConfiguration nodeSapConfig, Queue eventQueue, Object userObject) throws Exception {
        // This check runs before the try block, so the exception keeps its own message and is not
        // wrapped.
        if (!nodeSapConfig.isClient()) {
            throw new XSoftwareFailure("SAP configuration is not for a client SAP");
        }
        
        try {
            // Parsing errors from Config are caught below and rethrown with the address and setup
            // data in the message.
            Config config = new Config(nodeSapConfig.getAddress(), nodeSapConfig.getSetupData());
            // An empty or null address picks the constructor that has no remote host; any other
            // address supplies host and port.
            Sap sap = 
                config.isAddressEmpty() ? 
                    new QuadByteBigEndianLengthSap(nodeSapConfig.getSapName(), eventQueue, userObject, 
                        config.isAsyncEnabled(), config.isTcpKeepAlivesEnabled())
                    : 
                    new QuadByteBigEndianLengthSap(nodeSapConfig.getSapName(), eventQueue, userObject,
                            config.getHostname(), config.getPort(), 
                            config.isAsyncEnabled(), config.isTcpKeepAlivesEnabled());
            return sap;
        }
        catch (Exception e) {
            XSoftwareFailure newEx = new XSoftwareFailure("Error creating client sap with SAP Config Address of: "
                    + nodeSapConfig.getAddress() + " and setup data of " + nodeSapConfig.getSetupData());
            // The original exception is kept as the cause so the parse failure is still visible.
            newEx.initCause(e);
            
            throw newEx;
        }
    }

    public Sap createServerSap(NodeSapConfiguration nodeSapConfig, Queue eventQueue, Object irp_rx_sap_user_object) throws Exception {
        // Always throws, whatever the configuration.
        throw new XSoftwareFailure("Quad Byte Big Endian Length Sap Factory may only be configured as a client SAP.");
    }

    /**
     * Returns the endpoint for the host and port in the connection address, or
     * null (after recording an event) if the address cannot be processed.
     */
    public IClientEndpoint getEndpoint(Sap sap, NodeConnectionConfiguration nodeConnConfig) {
        try {
            // Setup data is not parsed here, so keep-alive and async values stay at their false
            // defaults.
            Config config = new Config(nodeConnConfig.getAddress());
            
            // The cast assumes the Sap was created by this factory; any other Sap type throws
            // ClassCastException, which ends in the catch below and gives null.
            return ((QuadByteBigEndianLengthSap)sap).getEndpoint(config.getHostname(), config.getPort());
        }
        catch (Exception e) {
            XSoftwareFailure newEx = new XSoftwareFailure("Error while processing Connection Config Address: "
                    + nodeConnConfig.getAddress());
            newEx.initCause(e);
           
            // The failure is recorded and null is returned instead of throwing, so the caller has
            // to handle a null endpoint.
            EventRecorder.recordEvent(newEx);
            
            return null;
        }
    }
    
    
    /**
     * Allow an Endpoint to connect.  This will be called if a client Endpoint is requesting
     * a connection to a server Sap.  The IClientEndpoint reference must be retained and notified
     * when it is allowed to connect.
     */
    public void allowEndpoint(Sap sap, NodeConnectionConfiguration nodeConnConfig) {
        // Do nothing, Endpoints do not connect to Sap(s)
    }
    
    /**
     * Configuration class, contains configuration data, parsing, and error
     * checking.
     *
     */
    public static class Config {

        /**
         * Flag that indicates whether the TCP socket is enabled to detect dead TCP peers.
         */
        private boolean isTcpKeepAlivesEnabled = false;
        
        /**
         * Flag that indicates whether asynchronous sending/closing/aborting is enabled.
         */
        private boolean isAsyncEnabled = false;

        /**
         * Indicates that there is no Address in the nodeSapConfig.
         */
        private boolean isAddressEmpty = false;

        /**
         * Hostname Address of the socket.
         */
        private String hostname = null;

        /**
         * Port number of the socket.
         */
        private int port = -1;

        // Configuration string parsing constants
        private static final char PARAM_NAME_VALUE_SEP = '=';

        /**
         * Separates host from port in the address and separates entries in the setup data.
         */
        private static final char PARAM_SEP = ',';

        /**
         * Parameter names are compared exactly, including case.
         */
        private static final String TCP_KEEP_ALIVES_ENABLED_PARAM_NAME = "TCPKeepAlivesEnabled";
        
        private static final String ASYNC_ENABLED_PARAM_NAME = "AsyncEnabled";
        
        /**
         * Constructor with the address ("host,port") and the setup data string.
         * 
         * @param endpointString
         *            the address in the form host,port; may be null or empty.
         * @param setupDataString
         *            comma separated setup data with name=value parameters
         *            after the first entry; may be null or empty.
         * @throws Exception
         */
        public Config(String endpointString, String setupDataString) 
        throws Exception {
            // A null or empty address only sets isAddressEmpty; hostname stays null and port stays
            // -1.
            if (endpointString == null || isStringEmpty(endpointString)) {
                isAddressEmpty = true;
            }
            else {
                // With no comma, splitIndex is -1 and substring throws, so "host" without a port
                // is rejected.
                int splitIndex = endpointString.indexOf(PARAM_SEP);
                hostname = endpointString.substring(0, splitIndex);
                String portString = endpointString.substring(splitIndex+1, endpointString.length());
                port = Integer.valueOf(portString,10);
            }
            
            // With no setup data, both flags keep their false defaults.
            if(setupDataString == null || isStringEmpty(setupDataString)) {
                return;
            }
            
            // Parse the setup data for any additional parameters.
            String[] splitSetupData = Pack.split(setupDataString, PARAM_SEP);
            
            // Don't start at 0 because that index contains the endpoint config string
            splitSetupData = copyStringArrayRange(splitSetupData, 1, splitSetupData.length);
            
            // Each entry must contain '='; an entry without one fails when element 1 is read. Any
            // name other than the two known ones throws.
            for(int i=0; i<splitSetupData.length; i++) {
                String nameValueString = splitSetupData[i];
                String[] nameValueTuple = Pack.split(nameValueString, PARAM_NAME_VALUE_SEP);
                String name = nameValueTuple[0];
                String value = nameValueTuple[1];
                
                if(TCP_KEEP_ALIVES_ENABLED_PARAM_NAME.equals(name)) {
                    // Boolean.parseBoolean gives true only for "true", ignoring case; any other
                    // value gives false.
                    isTcpKeepAlivesEnabled = Boolean.parseBoolean(value);
                }
                else if(ASYNC_ENABLED_PARAM_NAME.equals(name)) {
                    isAsyncEnabled = Boolean.parseBoolean(value);
                }
                else {
                    throw new Exception("'" + name + "' is not a valid parameter name.");
                }
            }            
        }

        /**
         * Constructor with the address only.
         * 
         * @param inputString
         *            the address in the form host,port.
         * @throws Exception
         */
        public Config(String inputString) 
        throws Exception {
            // Setup data is null, so only the address is parsed.
            this(inputString, null);
        }

        public boolean isAddressEmpty() {
            return isAddressEmpty;
        }

        /**
         * @return IP Hostname
         */
        public String getHostname() {
            return hostname;
        }

        /**
         * @return Port
         */
        public int getPort() {
            return port;
        }

        /**
         * False is default of class Config, unless parameters are passed
         * otherwise
         * 
         * @return True to enable detection of dead TCP peers.
         */
        public boolean isTcpKeepAlivesEnabled() {
            return isTcpKeepAlivesEnabled;
        }

        /**
         * False is default of class Config, unless parameters are passed
         * otherwise
         * 
         * @return True to enable asynchronous sending/closing/aborting.
         */
        public boolean isAsyncEnabled() {
            return isAsyncEnabled;
        }
        
        // Private convenience methods
        
        private boolean isStringEmpty(String string) {
            // A string of only spaces does not count as empty.
            return "".equals(string);
        }
        
        /**
         * Copies and returns a range of elements from a {@link java.lang.String} array.
         * @param startIndex included
         * @param endIndex not included
         * @throws {@link ArrayIndexOutOfBoundsException} if the end index is larger than
         *  the size of the array.
         * @return a new array that has a length of endIndex-startIndex
         */
        private String[] copyStringArrayRange(String[] sourceArray, int startIndex, int endIndex) {
            // The result has length endIndex - startIndex; with a start of 1 and a single-entry
            // array, it is empty and the loop runs zero times.
            String[] returnValue = new String[endIndex - startIndex];
            int j = 0;
            for(int i=startIndex; i<endIndex; i++) {
                returnValue[j] = sourceArray[i];
                j++;
            }
            
            return returnValue;
        }
    }
}
