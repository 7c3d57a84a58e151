/*
 * Decrypts and maps digital wallet payment tokens carried in the structured data of requests that
 * reach a source node from the remote side, then maps the matching responses on their way back.
 * init, which also runs on each resync, parses the driver parameters into a ResyncContainer
 * holding the config and the initialized crypto operations, and swaps that container in only once
 * it is fully built. processMsgFromRemote picks a payment brand strategy from the digital wallet
 * value and runs it through validation, decryption and mapping; when the strategy asks, it stores
 * a CachedRequest keyed by field 127.2 in the CachedContainer. processMessageFromTranmgrSourceNode
 * takes that entry back out to map the response leg. Any request-leg failure becomes a response
 * sent straight back to the remote side.
 */
package belvidor.realtime.irp.nid.apmnid;

import belvidor.realtime.irp.Version;
import belvidor.realtime.irp.eventrecorder.events.APMIntegrationDriverConfigurationWarning;
import belvidor.realtime.irp.eventrecorder.events.APMIntegrationDriverInitialized;
import belvidor.realtime.irp.nid.apmnid.crypto.ADecrypter;
import belvidor.realtime.irp.nid.apmnid.crypto.CryptoOperations;
import belvidor.realtime.irp.nid.apmnid.crypto.JDKDecrypter;
import belvidor.realtime.irp.nid.apmnid.crypto.ParticipantCryptoMaterials;
import belvidor.realtime.irp.nid.apmnid.process.APaymentBrandStrategy;
import belvidor.realtime.irp.nid.apmnid.process.ApplePaymentBrandStrategyCreator;
import belvidor.realtime.irp.nid.apmnid.process.GooglePaymentBrandStrategyCreator;
import belvidor.realtime.irp.nid.apmnid.process.UnsupportedPaymentBrandStrategyCreator;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.node.AIntegrationDriver;
import belvidor.realtime.sdk.node.AIntegrationDriverEnvironment;
import belvidor.realtime.sdk.node.Action;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * This integration driver validates, decrypts and maps digital wallet tokens
 * (such as ones from Apple Pay or Google Pay) in request messages so that they
 * can then be further processed by the Switch.
 */
public class APMIntegrationDriver extends AIntegrationDriver {
        
    /**
     * Environment from the last init; request contexts take it from this field rather than from
     * the per-call environment parameter.
     */
    private AIntegrationDriverEnvironment driverEnv = null;
    private APMDriverEventLogger eventLogger = null;
    /**
     * Replaced as a whole on each successful init or resync and read by every request; stays null
     * until the first init succeeds.
     */
    private ResyncContainer resyncContainer = null;
    /**
     * Created once and kept across resyncs, so responses to requests cached before a resync can
     * still be matched.
     */
    private CachedContainer cachedContainer = null;
    
    public static final String INTEGRATION_DRIVER_NAME = "Alternative Payment Method Integration Driver";
    
    static {
        // Registers the driver name with Version; any Throwable is only recorded, so this step
        // does not make class loading fail.
        try {
            Version version = new Version();
            version.register(INTEGRATION_DRIVER_NAME);
        } catch (Throwable t) {
            EventRecorder.recordEvent (t);
        }
    }
        
    @Override
    public void init(AIntegrationDriverEnvironment driverEnv, String driverParameters, String customClassParameters) throws Exception {
        this.driverEnv = driverEnv;
        
        eventLogger = createNewEventLogger(this.driverEnv);
        
        // Both node checks sit outside the try below, so a wrong node setup always fails init,
        // even on a resync when a working configuration is already loaded.
        if (driverEnv.getSourceNodeName() == null) {
            throw eventLogger.getInitializationException("The Alternative Payment Method Integration Driver must be configured on a source node", null);
        }
        
        if (this.driverEnv.getSinkNodeName() != null) {
            throw eventLogger.getInitializationException("The Alternative Payment Method Integration Driver must not be configured on a sink node", null);
        }
        
        // The new container is built completely before the old one is touched, so a parsing or
        // crypto failure leaves the previous configuration in place.
        try {
            ResyncContainer ResyncContainerNew = initResyncContainer(
                driverParameters, 
                eventLogger
            );
            
            try {
                // Closes the crypto operations of the container still held in resyncContainer,
                // which is the previous one; on the first init it is null and nothing happens. A
                // failure here is only logged, so it cannot block the swap.
                close(driverEnv);
            } catch (Exception e) {
                eventLogger.recordEvent(e);
            }
            
            resyncContainer = ResyncContainerNew;

            if (cachedContainer == null) {
                cachedContainer = createNewCachedContainer();
            }
            
            eventLogger.recordEvent(
                new APMIntegrationDriverInitialized(
                    new Object[] {driverParameters}
                )
            );
        } catch (Exception e) {
            // On the first init there is nothing to fall back on, so the error propagates; on a
            // later resync the old container stays active, and a warning plus the error are
            // recorded instead.
            if (resyncContainer == null) {
                throw e;
            }
            
            eventLogger.recordEvent(new APMIntegrationDriverConfigurationWarning());
            eventLogger.recordEvent(e);
        }
    }
    
    @Override
    public void processResyncCommand(AIntegrationDriverEnvironment driverEnv, String driverParamaters, String customClassParameters) throws Exception {
        init(driverEnv, driverParamaters, customClassParameters);
    }
        
    /**
     * Does nothing when no container or no crypto operations are held yet.
     */
    public void close(AIntegrationDriverEnvironment env) {
        if (resyncContainer != null && resyncContainer.getCryptoOperations() != null) {
            resyncContainer.getCryptoOperations().close();
        }
    }
    
    @Override
    public Action processMsgFromRemote(AIntegrationDriverEnvironment node_application, Iso8583Post msgFromRemote) throws Exception {
        // Messages with no structured data or no APMToken entry are forwarded unchanged, and no
        // strategy runs.
        if (isPassthroughTransaction(msgFromRemote)) {
            return new Action(msgFromRemote, null, null, null);
        }
        
        boolean configuredForApplePay = resyncContainer.getDriverConfig().isAppleAPMConfigured();
        boolean configuredForGooglePay = resyncContainer.getDriverConfig().isGoogleAPMConfigured();
        boolean configuredUnknownPassthrough = resyncContainer.getDriverConfig().isIgnoreUnconfiguredAPM();
        
        // The context captures the crypto operations and config of the current container, so a
        // cached request keeps using them even if a resync swaps the container before its response
        // arrives.
        RequestContext context = new RequestContext(
            resyncContainer.getCryptoOperations(),
            resyncContainer.getDriverConfig(),
            driverEnv,
            eventLogger
        );
        
        APaymentBrandStrategy strat = null;
        
        try {
            StructuredData structuredData = msgFromRemote.getStructuredData();
            
            // Apple is tested before Google. When neither matches, the unsupported-brand strategy
            // is used unless IgnoreUnconfiguredAPM is set; in that case strat stays null and the
            // message is forwarded unchanged. For example, a Google wallet value with only Apple
            // configured and the ignore flag off gets the unsupported strategy.
            if (configuredForApplePay && Iso8583Constants.APPLE_PAY_WALLET.equals(structuredData.get(Iso8583Constants.StructuredData.DIGITAL_WALLET))) {
                strat = new ApplePaymentBrandStrategyCreator().getStrategy(msgFromRemote, context);
            } else if (configuredForGooglePay && Iso8583Constants.GOOGLE_PAY_WALLET.equals(structuredData.get(Iso8583Constants.StructuredData.DIGITAL_WALLET))) {
                strat = new GooglePaymentBrandStrategyCreator().getStrategy(msgFromRemote, context);
            } else if (!configuredUnknownPassthrough) {
                strat = new UnsupportedPaymentBrandStrategyCreator().getStrategy(msgFromRemote, context);
            }
            
            if (strat != null) {
                // The steps run in a fixed order: structure checks and token validation before
                // decryption, and checks on the decrypted data before any field mapping. The first
                // exception stops the chain.
                strat.prevalidateEncryptedPayload(msgFromRemote, context);
                strat.validateEncryptedPayload(msgFromRemote, context);

                strat.decryptEncryptedPayload(msgFromRemote, context);
                strat.validateDecryptedPayload(msgFromRemote, context);

                strat.mapRequestLeg(msgFromRemote, context);

                // Caching happens after mapRequestLeg and before mapRequestLegOperation, so the
                // stored clone reflects the request-leg mapping but not the operation mapping.
                if (strat.isShouldCacheForResponseLegMapping(msgFromRemote, context)) {
                    CachedRequest cachedRequest = new CachedRequest(strat, context, msgFromRemote);

                    cachedContainer.cache(cachedRequest, msgFromRemote);
                }
                
                strat.mapRequestLegOperation(msgFromRemote, context);
            }
        } catch (Exception e) {
            eventLogger.recordEvent(e);

            // The request is not forwarded; an error response built from it goes back to the
            // remote side instead.
            Iso8583Post rspToRemote = handleRequestLegException(msgFromRemote, e);
            return new Action(null, rspToRemote, null, null);
        }
            
        return new Action(msgFromRemote, null, null, null);
    }

    @Override
    public Action processMessageFromTranmgrSourceNode(AIntegrationDriverEnvironment node_application, Iso8583Post msgFromTM) throws Exception {
        // Removes the entry keyed by field 127.2 whatever happens next; returns null when nothing
        // was cached or the entry has aged out of the timed table.
        CachedRequest cachedRequest = cachedContainer.getAndRemove(msgFromTM);
        
        try {
            if (cachedRequest != null) {
                cachedRequest.getStrat().mapResponseLeg(msgFromTM, cachedRequest.getContext());
                cachedRequest.getStrat().mapResponseLegOperation(msgFromTM, cachedRequest.getCachedMessage(), cachedRequest.getContext());
            }
        } catch (Exception e) {
            // Response mapping errors are only recorded; the response is still passed to the
            // remote side, mapped or not.
            eventLogger.recordEvent(e);
        }

        return new Action(null, msgFromTM, null, null);
    }
    
    protected boolean isPassthroughTransaction(Iso8583Post msg) throws XBelvidor {
        // Structured data is checked for null first, so the second call can safely read the
        // APMToken entry.
        return msg.getStructuredData() == null || msg.getStructuredData().get(Iso8583Constants.StructuredData.APMToken) == null;
    }
    
    protected Iso8583Post handleRequestLegException(Iso8583Post msg, Exception e) throws Exception {
        // Works on a clone, so the request itself is untouched. The response keeps the request's
        // fields, with the message type switched to the response type and field 4, the ISO 8583
        // amount, zeroed.
        Iso8583Post rspToRemote = (Iso8583Post) msg.clone();
        
        rspToRemote.setMessageType(msg.getResponseMessageType());
        rspToRemote.putField(4, "000000000000");
        
        // The first matching instanceof sets field 39. For example, a decryption failure gives 06
        // and sets private field 37 to 9220, and any exception type not listed gives 96.
        if (e instanceof XAPMValidationException) {
            rspToRemote.putField(39, "30");
        } else if (e instanceof XAPMAmountMappingException) {
            rspToRemote.putField(39, "13");
        } else if (e instanceof XAPMMappingException) {
            rspToRemote.putField(39, "30");
        } else if (e instanceof XAPMDecryptionException) {
            rspToRemote.putField(39, "06");
            rspToRemote.putPrivField(37, "9220");
        } else {
            rspToRemote.putField(39, "96");
        }

        return rspToRemote;
    }
    
    /**
     * The create methods are protected factories, so a subclass can supply its own cache, config,
     * crypto materials, decrypter or event logger.
     */
    protected CachedContainer createNewCachedContainer() {
        return new CachedContainer();
    }
    
    protected APMDriverConfig createNewAPMDriverConfig() {
        return new APMDriverConfig();
    }
    
    protected ParticipantCryptoMaterials createNewParticipantCryptoMaterials(APMDriverConfig driverConfig, APMDriverEventLogger eventLogger) throws Exception {
        return new ParticipantCryptoMaterials(driverConfig, eventLogger);
    }
    
    protected CryptoOperations createNewCryptoOperations(APMDriverEventLogger eventLogger, APMDriverConfig driverConfig, ADecrypter decryptionImplementation, ParticipantCryptoMaterials cryptoMaterials) {
        return new CryptoOperations(eventLogger, driverConfig, decryptionImplementation, cryptoMaterials);
    }
    
    protected ADecrypter createNewCryptoImplementation() {
        return new JDKDecrypter();
    }
    
    protected APMDriverEventLogger createNewEventLogger(AIntegrationDriverEnvironment driverEnv) {
        return new APMDriverEventLogger(driverEnv);
    }
    
    /**
     * Builds a container without touching any field, which leaves init to decide whether to
     * install it. Config parsing runs first because the crypto materials and operations are built
     * from the parsed config.
     */
    private ResyncContainer initResyncContainer(String driverParameters, APMDriverEventLogger eventLogger) throws Exception {
        APMDriverConfig config = createNewAPMDriverConfig();
        config.parseUserParams(driverParameters, eventLogger);

        ParticipantCryptoMaterials cryptoMaterials = createNewParticipantCryptoMaterials(config, eventLogger);
        ADecrypter cryptoImplementation = createNewCryptoImplementation();
        CryptoOperations cryptoOps = createNewCryptoOperations(eventLogger, config, cryptoImplementation, cryptoMaterials);

        try {
            cryptoOps.init();
        } catch (Exception e) {
            // Any crypto init failure is rewrapped with the generic cryptographic error message,
            // and the original exception is passed along.
            throw eventLogger.getInitializationException(ExceptionMessages.Initialization.CRYPTOGRAPHIC_ERROR, e);
        }
        
        ResyncContainer resyncContainerNew = new ResyncContainer();

        resyncContainerNew.setCryptoOperations(cryptoOps);
        resyncContainerNew.setDriverConfig(config);
        
        return resyncContainerNew;
    }

}
