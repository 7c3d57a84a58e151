/*
 * Sends REST requests to a prioritised list of base URLs through one Unirest instance, either on
 * the caller's thread or on a private thread pool, and records an event for each attempt.
 * getResponse walks the hosts in priority order and wraps each sendRequest call in a per-URL
 * resilience4j circuit breaker. It stops at the first 2xx or 4xx reply, while failures and other
 * statuses move on to the next host. Hosts, SSL material and breaker settings come from
 * RestClientConfig: initConfig applies them at construction and resyncConfig replaces them piece
 * by piece. Tracing context is captured from the calling thread, so events raised on pool threads
 * still carry the caller's context.
 */
package belvidor.realtime.sdk.rest;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.github.resilience4j.circuitbreaker.CircuitBreaker;
import io.github.resilience4j.circuitbreaker.CircuitBreakerConfig;
import io.github.resilience4j.circuitbreaker.CircuitBreakerRegistry;
import io.github.resilience4j.circuitbreaker.event.CircuitBreakerEvent;
import io.github.resilience4j.circuitbreaker.event.CircuitBreakerOnStateTransitionEvent;
import io.github.resilience4j.core.EventProcessor;
import io.github.resilience4j.decorators.Decorators;
import io.vavr.control.Try;

import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.KeyStore;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.net.ssl.SSLContext;

import kong.unirest.HttpRequest;
import kong.unirest.HttpRequestWithBody;
import kong.unirest.HttpResponse;
import kong.unirest.JsonNode;
import kong.unirest.Unirest;
import kong.unirest.UnirestException;
import kong.unirest.UnirestInstance;
import kong.unirest.jackson.JacksonObjectMapper;

import org.apache.commons.lang3.concurrent.BasicThreadFactory;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.conn.ssl.DefaultHostnameVerifier;
import org.apache.http.conn.ssl.NoopHostnameVerifier;
import org.apache.http.ssl.SSLContextBuilder;
import org.apache.http.ssl.SSLContexts;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.eventrecorder.contexts.PosEntityIdContext;
import belvidor.realtime.sdk.eventrecorder.events.IpcRestClientClosed;
import belvidor.realtime.sdk.eventrecorder.events.IpcRestClientMsgSent;
import belvidor.realtime.sdk.eventrecorder.events.IpcRestClientRspReceived;
import belvidor.realtime.sdk.ipc.CertificateContainer;
import belvidor.realtime.sdk.ipc.KeyAndCert;
import belvidor.realtime.sdk.node.InterchangeProcessor;
import belvidor.realtime.sdk.node.PosEntityProcessor;
import belvidor.realtime.sdk.security.KeyStoreManager;
import belvidor.realtime.sdk.util.SnapshotIterator;

/**
 * Encapsulates unirest functionality.
 */
class UnirestClient {
    /**
     * Work queue of the thread pool; unbounded, so submissions never block. resyncConfig drains it
     * while settings change and then puts the tasks back.
     */
    private BlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();
    /**
     * Ordered by ascending priority, and the comparator alone decides equality in this set, so add
     * and contains compare priority only. setHostConfig numbers hosts 1, 2, 3 and so on, which
     * keeps each priority unique.
     */
    private ConcurrentSkipListSet<HostWrapper> baseUrls = new ConcurrentSkipListSet<>((o1, o2) -> o1.priority - o2.priority);
    /**
     * Created by the first setCircuitBreakerConfig call; holds one configuration named after the
     * instance and one breaker per full request URL.
     */
    private CircuitBreakerRegistry circuitBreakerRegistry;
    private RestClientConfig config;
    private ThreadPoolExecutor pool;
    private UnirestInstance unirestInstance;

    /** This an object strictly used for logging, it has no part in request processing. */
    private IEventRecorderDelegate _eventRecorder = new EventRecorderDelegate();

    private UnirestClient() {
    }

    /**
     * Constructs a RestClient from the given configuration.
     *
     * @param config the configuration for the Rest Client
     * @throws XRestClientInitializationError If an exception occurs during the creation of the
    *    the Rest Client. The cause of this exception will be an
    *    explanatory message.
     */
    public UnirestClient(RestClientConfig config) throws XRestClientInitializationError{
        config.validateConfiguration();
        // The instance must exist before initConfig runs, because the SSL setup it calls writes
        // into this instance's config.
        this.unirestInstance = Unirest.spawnInstance();
        initConfig(config);
        // Timeouts are taken from the config here; resyncConfig does not change them later.
        this.unirestInstance.config()
                .setObjectMapper(new JacksonObjectMapper())
                .connectTimeout(config.connectTimeout)
                .socketTimeout(config.requestTimeout);
    }

    /**
     * Submit a request to the rest server
     */
    RestResponse send(String restEndpoint, RestRequest request) throws XRestClientSyncReqFailed {
        // Runs the whole host walk on the caller's thread, and any Throwable, including the
        // failure thrown when every host fails, is rethrown wrapped with the request.
        try {
            TracingContext tracingContext = new TracingContext(Thread.currentThread());
            return getResponse(restEndpoint, request, false, tracingContext);
        } catch (Throwable e) {
            throw new XRestClientSyncReqFailed(request, e);
        }
    }

    /**
     * Submits an asyncronous request to the rest server
     */
    void sendAsync(String restEndpoint, RestRequest request, RestCallback callback) {
        // Context is taken here on the caller's thread, because getResponse later runs on a pool
        // thread whose own type yields no context.
        TracingContext tracingContext = new TracingContext(Thread.currentThread());
        // getResponse runs on the private pool, and the callback stage runs on CompletableFuture's
        // default async executor. A response counted as a success by RestResponse.isSuccess goes
        // to onSuccessfulResponse, and any other returned response goes to onFailedResponse.
        CompletableFuture.supplyAsync(() -> getResponse(restEndpoint, request, true, tracingContext), pool).thenAcceptAsync(response -> {
            if (response != null){
                if (response.isSuccess()){
                    callback.onSuccessfulResponse(request, response);
                }else {
                    callback.onFailedResponse(request, response);
                }
            }
        }).exceptionally(e -> {
            // Reached when getResponse throws or a callback itself throws. The error arrives
            // wrapped in CompletionException, and handleException unwraps it to pick the callback
            // method.
            handleException(e, request, callback);
            return null;
        });
    }

    RestClientConfig getConfig() {
        return config;
    }

    void shutdown() {
        // The pool stops taking new work first, then Unirest is closed and every breaker is
        // removed, and finally a closed event is recorded with the caller's context.
        pool.shutdown();
        unirestInstance.close();
        circuitBreakerRegistry.getAllCircuitBreakers().forEach(cb -> circuitBreakerRegistry.remove(cb.getName()));
        AEventRecord evt = new IpcRestClientClosed(new Object[]{config.getInstanceName()});
        TracingContext tracingContext = new TracingContext(Thread.currentThread());
        addContextToEvent(evt, tracingContext);
        _eventRecorder.recordEvent(evt);
    }

    void resyncConfig(RestClientConfig newConfig) throws XRestClientInitializationError{
        // The new config is validated before any state is touched. The name must match because it
        // keys the circuit-breaker configuration.
        newConfig.validateConfiguration();

        if (!newConfig.instanceName.equals(config.instanceName)){
            throw new XRestClientInitializationError(config.instanceName,
                    String.format("Unable to RESYNC the RestClient instance '%s' as the instance name of the new config set (%s) does not match.", config.instanceName, newConfig.instanceName));
        }

        BlockingQueue<Runnable> drainedQueue = new LinkedBlockingQueue<Runnable>();
        // Tasks still waiting in the pool queue are held aside while settings change. The finally
        // block appends them again, in their original order, even if a step throws.
        queue.drainTo(drainedQueue);
        try{
            // SSL is rebuilt only on a change: null to set uses the supplied material, set to null
            // returns to the default context, and two unequal sets use the new one. Each change is
            // followed by shutDown(false) on the Unirest instance.
            if (config.sslConfig != null || newConfig.sslConfig != null){//At least one is not null
                if (config.sslConfig == null && newConfig.sslConfig != null){
                    setAuthSSL(newConfig.sslConfig);
                    unirestInstance.shutDown(false);
                }else if (config.sslConfig != null && newConfig.sslConfig == null){
                    setTrustAllSSL();
                    unirestInstance.shutDown(false);
                }else if (!config.sslConfig.equals(newConfig.sslConfig)){
                    setAuthSSL(newConfig.sslConfig);
                    unirestInstance.shutDown(false);
                }
            }

            // Hosts and breakers are rebuilt only when their config differs. Rebuilding breakers
            // discards every existing breaker together with its recorded state.
            if (!config.hostsConfig.equals(newConfig.hostsConfig))setHostConfig(newConfig.hostsConfig);
            if (!config.circuitBreakingConfig.equals(newConfig.circuitBreakingConfig))setCircuitBreakerConfig(newConfig.circuitBreakingConfig);

            // Assigned last so the comparisons above are made against the old settings.
            config = newConfig;
        }finally {
            queue.addAll(drainedQueue);
        }
    }

    void setEventRecorderDelegate(IEventRecorderDelegate eventRecorder)    {
        // A null delegate is refused, so _eventRecorder is never null.
        if(eventRecorder == null)        {
            throw new IllegalArgumentException("Null IEventRecorderDelegate");
        }

        _eventRecorder = eventRecorder;
    }

    private void initConfig(RestClientConfig initialConfig) throws XRestClientInitializationError{
        // Assigned first because setCircuitBreakerConfig and every error message below read
        // config.instanceName.
        this.config = initialConfig;

        // Daemon threads, so idle pool threads do not keep the JVM running; each thread name
        // carries a number from the pattern.
        ThreadFactory threadFactory = new BasicThreadFactory.Builder()
                .namingPattern("rest-client-thread-%d")
                .daemon(true)
                .build();

        // The pool is built on the shared queue field, which is what lets resyncConfig drain
        // pending requests.
        pool = new ThreadPoolExecutor(
            initialConfig.threadPoolConfig.minPoolSize, initialConfig.threadPoolConfig.maxPoolSize,
            initialConfig.threadPoolConfig.keepAliveTimeInMillis, TimeUnit.MILLISECONDS,
            queue, threadFactory
        );

        // Creates the registry, since circuitBreakerRegistry is still null at this point.
        setCircuitBreakerConfig(initialConfig.circuitBreakingConfig);
        setHostConfig(initialConfig.hostsConfig);
        // With no SSL config the JVM default context is used; otherwise trust and key stores are
        // built from the supplied material.
        if (initialConfig.sslConfig == null){
            setTrustAllSSL();
        }else{
            setAuthSSL(initialConfig.sslConfig);
        }
    }

    private void setAuthSSL(RestClientConfig.SslConfig sslConfig) throws XRestClientInitializationError {
        try {
            // Two separate empty stores: one for trusted certificates and one for client keys.
            KeyStore truststore = initializeEmptyKeystore();
            KeyStore keystore = initializeEmptyKeystore();

            //Put certs into truststore
            if (sslConfig.certChain != null){
                // Each trusted certificate is stored under its own alias, and a repeated alias
                // replaces the earlier entry.
                for(CertificateContainer c : sslConfig.certChain){
                    truststore.setCertificateEntry(c.getAlias(), c.getCertificate());
                }
            }

            //Put key and certs into keystore with a password
            if (sslConfig.keysAndCerts != null){
                for(KeyAndCert c : sslConfig.keysAndCerts){
                // The key is stored under the alias of the first certificate in its chain. An
                // empty chain makes this index throw, which ends in
                // XRestClientInitializationError.
                String alias = c.getCertificateContainerChain()[0].getAlias();
                keystore.setKeyEntry(alias, c.getPrivateKey(), "PASSWORD".toCharArray(), c.getCertificateChain());
                }
            }

            SSLContextBuilder sslContextBuilder = SSLContexts.custom();
            // If no certs are passed in, the default trusted certificates are used
            KeyStore trustMaterial = sslConfig.certChain == null ? null : truststore;

            // The null second argument means no custom trust strategy, so certificate chains are
            // checked against the trust material alone.
            sslContextBuilder.loadTrustMaterial(trustMaterial, null);
            if (sslConfig.keysAndCerts != null) sslContextBuilder.loadKeyMaterial(keystore, "PASSWORD".toCharArray()); //Key material is only loaded when keys are supplied

            unirestInstance.config().sslContext(sslContextBuilder.build())
                    .verifySsl(true)
                    .hostnameVerifier(sslConfig.certChain == null ? new DefaultHostnameVerifier() : NoopHostnameVerifier.INSTANCE);

        } catch (Exception e) {
            // Any failure, from building a store, an empty chain or building the context, is
            // reported under the instance name.
            throw new XRestClientInitializationError(this.config.instanceName, "Failed to set up SSLContext", e);
        }
    }

    //Use the default trusted ssl certificates
    private void setTrustAllSSL() throws XRestClientInitializationError {
        try {
            // createDefault builds a TLS context from the JVM's default trust store with no client
            // keys.
            SSLContext sslContext = SSLContexts.createDefault();
            unirestInstance.config().sslContext(sslContext)
                    .verifySsl(true)
                    .hostnameVerifier(new DefaultHostnameVerifier());
        } catch (Exception e) {
            throw new XRestClientInitializationError(this.config.instanceName, "Failed to set up SSLContext", e);
        }
    }

    private void setHostConfig(LinkedHashSet<RestClientConfig.HostConfig> hostsConfig) throws XRestClientInitializationError {
        // Cleared before refilling, so a getResponse already in progress skips snapshot hosts
        // whose priority disappears.
        baseUrls.clear();
        // Priority follows the LinkedHashSet's iteration order, so the first configured host gets
        // 1 and is tried first.
        int priority = 1;
        for(RestClientConfig.HostConfig hostConfig : hostsConfig){
            try {
                String file = Optional.ofNullable(hostConfig.file).orElseGet(() -> "");
                URL url = new URL(hostConfig.protocol.getValue(), hostConfig.hostAddress, hostConfig.hostPort, file);
                baseUrls.add(new HostWrapper(url.toString(), priority++));
            } catch (MalformedURLException e) {
                // An unknown protocol makes the URL constructor throw.
                throw new XRestClientInitializationError(this.config.instanceName, "Failed to set up Host Config", e);
            }
        }
    }

    private void setCircuitBreakerConfig(RestClientConfig.CircuitBreakerConfig newConfig){
        // Maps each config field onto resilience4j. Slow calls and failures across the sliding
        // window open the breaker, which moves to half-open by itself after the wait time. A set
        // number of trial calls then decides whether it closes again.
        CircuitBreakerConfig circuitBreakerConfig = CircuitBreakerConfig.custom()
                .slowCallDurationThreshold(Duration.ofMillis(newConfig.slowCallDurationThreshold))
                .slowCallRateThreshold(newConfig.slowCallRateThreshold)
                .slidingWindowType(newConfig.slidingWindowType)
                .failureRateThreshold(newConfig.failureThreshold)
                .minimumNumberOfCalls(newConfig.minNumberOfCalls)
                .enableAutomaticTransitionFromOpenToHalfOpen()
                .waitDurationInOpenState(Duration.ofMillis(newConfig.waitDurationInOpenState))
                .permittedNumberOfCallsInHalfOpenState(newConfig.numCallsInHalfOpenState)
                .slidingWindowSize(newConfig.slidingWindowSize)
                .build();
        // First call, from initConfig: the registry is built holding only the named configuration.
        if (circuitBreakerRegistry == null){
            this.circuitBreakerRegistry = CircuitBreakerRegistry.of(Collections.singletonMap(config.instanceName, circuitBreakerConfig));
        }else {
            // Later calls register the new configuration under the same name and remove every
            // breaker. getDecoratedSupplier then creates fresh breakers with the new settings, and
            // earlier failure counts are lost.
            circuitBreakerRegistry.addConfiguration(config.instanceName, circuitBreakerConfig);
            circuitBreakerRegistry.getAllCircuitBreakers().forEach(cb -> circuitBreakerRegistry.remove(cb.getName()));
        }
    }

    private KeyStore initializeEmptyKeystore() throws XRestClientInitializationError {
        try {
            // Runs before getInstance, which needs the named provider to be registered.
            KeyStoreManager.initialiseDefaultProvider();
            KeyStore trustKeyStore = KeyStore.getInstance("IAIKKeyStore", "IAIK");
            // Loading with a null stream and a null password gives an empty, usable store.
            trustKeyStore.load(null, null);
            return trustKeyStore;
        } catch (Exception e) {
            throw new XRestClientInitializationError(this.config.instanceName, "Default keystore provider intitilaization failed", e);
        }
    }

    /**
     * Submits a synchronous request to the rest server
     */
    private RestResponse sendRequest(String url, RestRequest restRequest) {
        try {
            HttpRequest<?> httpRequest = null;
            // Picks the Unirest builder for the verb. Any other verb throws, and the catch below
            // wraps that in a second XRestClientFailure.
            switch (restRequest.getVerb()) {
                case GET:
                    httpRequest = unirestInstance.get(url);
                    break;
                case POST:
                    httpRequest = unirestInstance.post(url);
                    break;
                case PUT:
                    httpRequest = unirestInstance.put(url);
                    break;
                case DELETE:
                    httpRequest = unirestInstance.delete(url);
                    break;
                default:
                    throw new XRestClientFailure(url, "The specified verb is not valid");
            }

            // Route parameters fill matching {name} placeholders in the URL, and each query pair
            // is appended as a parameter.
            setRequestHeaders(restRequest.getHeaders(), httpRequest);
            setRequestRouteParams(restRequest.getRouteParameters(), httpRequest);
            setRequestQueryString(restRequest.getQueryString(), httpRequest);

            // Only builders that accept a body get the body fields, so a GET is sent without them.
            if(httpRequest instanceof HttpRequestWithBody){
                httpRequest = ((HttpRequestWithBody) httpRequest).body(restRequest.getBodyFields());
            }
            // Sends the request and reads the reply as JSON; connection and timeout errors surface
            // here and are wrapped by the catch.
            HttpResponse<JsonNode> httpResponse = httpRequest.asJson();

            RestResponse response = new RestResponse();

            // Parse out the json body and set the field if it's not null
            if (httpResponse.getBody() != null) {
                // Re-parses the JSON text into a map. A body that is not a JSON object makes this
                // throw, and the call then counts as a failure.
                Map<String, Object> body = unpackJsonBody(httpResponse.getBody().toString());
                response.setBody(body);
            }

            response.setStatus(httpResponse.getStatus());
            response.setStatusText(httpResponse.getStatusText());
            httpResponse.getHeaders().all().stream().forEach(header -> response.addHeader(header.getName(), header.getValue()));
            response.setQueryString(restRequest.getQueryString());
            response.setRouteParameters(restRequest.getRouteParameters());

            boolean indicateCircuitBroken = false;
            // 500 and 503 become exceptions, so the breaker records them as failures and
            // getResponse moves on to the next host. Every other status, 502 included, is returned
            // as a normal response.
            switch (response.getStatus()){
                case 500:
                case 503:
                    indicateCircuitBroken = true;
                    break;
            }

            if (indicateCircuitBroken){
                throw new XRestClientBreakCircuit(response, "HTTP status code '" + response.getStatus() + "' indicates circuit breaking may be required");
            }

            return response;
        } catch (Throwable e) {
            // Every failure, XRestClientBreakCircuit included, leaves as XRestClientFailure
            // carrying the URL, with the original as its cause.
            throw new XRestClientFailure(url, e);
        }
    }

    private RestResponse getResponse(String restEndpoint, RestRequest restRequest, boolean async, TracingContext tracingContext){
        // Null arguments fail before any host is tried.
        if (restEndpoint == null) throw new XRestClientFailure("<not set>", "A REST endpoint must be specified");
        if (restRequest == null) throw new XRestClientFailure(restEndpoint, "A REST request must be specified");
        RestResponse firstNon200Response = null;
        Throwable firstException = null;
        // Captures the host list before the loop, so the final message shows the hosts as they
        // were at the start.
        ArrayList<String> urlList = new ArrayList<>();
        for (HostWrapper hostWrapper : baseUrls){
            urlList.add(hostWrapper.url);
        }
        String urlListForLogging = String.join(",", urlList);
        // Walks a snapshot, so a concurrent setHostConfig cannot disturb the iteration itself.
        SnapshotIterator iterator = new SnapshotIterator(baseUrls); //Iterate by priority level
        while (iterator.hasNext()) {
            HostWrapper hostWrapper = (HostWrapper) iterator.next();

            // Skips a snapshot entry whose priority is no longer in the live set, for example
            // after a resync with fewer hosts. The check uses the set's comparator and so compares
            // priority only.
            if (!baseUrls.contains(hostWrapper)) continue;

            String url = hostWrapper.url;
            if (restEndpoint.startsWith("/")) {
                url += restEndpoint;
            } else {
                url += "/" + restEndpoint;
            }
            // Breakers are looked up by full URL, so each host and endpoint pair keeps its own
            // failure history.
            Supplier<RestResponse> decoratedRetrySupplier = getDecoratedSupplier(url, restRequest);

            recordMessageSent(url, restRequest, async, tracingContext);

            // Try captures anything the decorated call throws, including the breaker refusing a
            // call while open, so the loop can continue.
            Try<RestResponse> trySupplier = Try.ofSupplier(decoratedRetrySupplier);
            if (trySupplier.isSuccess()) {
                RestResponse response = trySupplier.get();

                recordResponseReceived(url, response, async, tracingContext);
                // A 2xx or 4xx reply is returned at once. Any other status that gets this far,
                // such as 502 (500 and 503 arrive as exceptions), is remembered, first one only,
                // and the walk continues.
                if ((response.getStatus() >= 200 && response.getStatus() < 300) || (response.getStatus() >= 400 && response.getStatus() < 500) ) return response;
                else if (firstNon200Response == null) firstNon200Response = response;
            } else {
                Throwable error = trySupplier.getCause();
                // Each failed host becomes its own event, and only the first error is kept as the
                // cause of the final exception.
                if (firstException == null) firstException = error;
                AEventRecord event = EventRecorder.constructEventRecord(new XRestClientFailure(hostWrapper.url, error));
                addContextToEvent(event, tracingContext);
                _eventRecorder.recordEvent(event);
            }
        }

        // Example: host 1 gets a 503, host 2 answers 502 and host 3 times out, so the 502 response
        // is returned and nothing is thrown.
        if (firstNon200Response != null) return firstNon200Response;
        // Reached only if no host gave a response. With an empty host list firstException is null,
        // and the failure has no cause.
        String errorMsg = String.format("After attempting to invoke '%s' unique REST endpoints (%s), the REST request has failed. See the " +
                "previous events for the causes of each failure. The original exception will be propagated to the calling application.", baseUrls.size(), urlListForLogging);
        throw new XRestClientFailure(urlListForLogging, errorMsg, firstException);
    }

    private Supplier<RestResponse> getDecoratedSupplier(String url, RestRequest restRequest){
        // Lazy: the request is sent only when getResponse invokes the decorated supplier.
        Supplier<RestResponse> supplier = () -> (sendRequest(url, restRequest));
        // Returns the existing breaker for this URL, or creates one with the configuration
        // registered under the instance name.
        CircuitBreaker circuitBreaker = circuitBreakerRegistry.circuitBreaker(url, circuitBreakerRegistry.getConfiguration(config.instanceName).get());

        // Here we make sure we only add the Consumer once, for each instance of UniRestClient.
        CircuitBreaker.EventPublisher eventPublisher = circuitBreaker.getEventPublisher();
        if (eventPublisher instanceof EventProcessor){
            EventProcessor<CircuitBreakerEvent> eventProcessor = (EventProcessor<CircuitBreakerEvent>) eventPublisher;
            // The check repeats inside the lock, so two threads meeting a new breaker together
            // register only one state-transition consumer.
            if (!eventProcessor.hasConsumers()){
                synchronized (this){
                    if (!eventProcessor.hasConsumers()){
                        eventProcessor.registerConsumer(CircuitBreakerOnStateTransitionEvent.class.getSimpleName(), new CircuitBreakerStateTransitionEventConsumer());
                    }
                }
            }
        }
        // An open breaker makes the decorated supplier throw without calling sendRequest, and
        // exceptions from sendRequest count toward opening it.
        return Decorators.ofSupplier(supplier).withCircuitBreaker(circuitBreaker).decorate();
    }

    private void handleException(Throwable exception, RestRequest request, RestCallback callback) {
        // Unwraps through CompletionException and the client's own wrappers to the root cause. For
        // example, a SocketTimeoutException inside UnirestException inside two XRestClientFailure
        // layers inside CompletionException leads to onRequestTimeout.
        Throwable causalException = ExceptionHelper.getCausalException(exception);
        // A refused connection is reported like a connect timeout. Anything else, including a null
        // root cause, goes to onException with the original exception.
        if (causalException instanceof ConnectTimeoutException || causalException instanceof HttpHostConnectException) callback.onConnectTimeout(request, causalException);
        else if (causalException instanceof SocketTimeoutException) callback.onRequestTimeout(request, causalException);
        else callback.onException(request, exception);
    }

    /**
     * Extracts the underlying exception from any exceptions which wrap it.
     */
    static class ExceptionHelper {
        public static Throwable getCausalException(Throwable e) {
            // Recursion stops at the first cause of another type; a wrapper with no cause yields
            // null.
            if (e instanceof CompletionException || e instanceof XRestClientFailure
                    || e instanceof UnirestException || e instanceof XRestClientSyncReqFailed) {
                return getCausalException(e.getCause());
            }
            return e;
        }
    }

    private Map<String, Object> unpackJsonBody (String jsonString) throws Exception{
        TypeReference<HashMap<String, Object>> typeRef = new TypeReference<HashMap<String, Object>>() {};
        // A new Jackson mapper is made on each call, and nested JSON objects and arrays come back
        // as maps and lists.
        return new ObjectMapper().readValue(jsonString, typeRef);
    }

    private void setRequestHeaders(Map<String, String> headers, HttpRequest<?> req) {
        req.headers(headers);
    }

    private void setRequestQueryString(Map<String, String> queryStrings, HttpRequest<?> req){
        // Each pair becomes one query parameter, and an empty map adds none.
        queryStrings.forEach((k,v) -> req.queryString(k,v));
    }

    private void setRequestRouteParams(Map<String, String> routeParams, HttpRequest<?> req){
        routeParams.forEach((k, v) -> req.routeParam(k, v));
    }

    private void recordMessageSent(String endpoint, RestRequest req, boolean async, TracingContext tracingContext) {
        // The mode word differs from the one used for received events: asynchronously here,
        // asynchronous there.
        String asyncDetails = async ? "asynchronously" : "synchronously";
        AEventRecord event = new IpcRestClientMsgSent(new Object[]{endpoint, req, asyncDetails});
        addContextToEvent(event, tracingContext);
        _eventRecorder.recordEvent(event);
    }

    private void recordResponseReceived(String endpoint, RestResponse rsp, boolean async, TracingContext tracingContext) {
        String asyncDetails = async ? "asynchronous" : "synchronous";
        AEventRecord event = new IpcRestClientRspReceived(new Object[]{endpoint, rsp, asyncDetails});
        addContextToEvent(event, tracingContext);
        _eventRecorder.recordEvent(event);
    }

    private void addContextToEvent(AEventRecord event, TracingContext tracingContext){
        // A POS entity context wins over an interchange context; with neither, the event gets no
        // tracing context.
        if (tracingContext.posEntityContext != null){
            event.addContext(tracingContext.posEntityContext);
        }else if (tracingContext.interchangeContext != null){
            event.addContext(tracingContext.interchangeContext);
        }
    }

    /**
     * A base URL and its try order. equals and hashCode use both fields, while the skip-list set
     * orders and matches by priority alone.
     */
    private class HostWrapper {
        public String url;
        public int priority;

        public HostWrapper(String url, int priority) {
            this.url = url;
            this.priority = priority;
        }

        @Override
        public boolean equals(Object other){
            if (!(other instanceof HostWrapper)) return false;
            HostWrapper otherHostWrapper = (HostWrapper) other;
            return Objects.equals(this.url, otherHostWrapper.url)
                    && this.priority == otherHostWrapper.priority;
        }

        @Override
        public int hashCode(){
            return Objects.hash(url, priority);
        }
    }

    /**
     * Filled once from the thread that called into the client. At most one field is set, and both
     * stay null for other thread types.
     */
    private class TracingContext{
        private PosEntityIdContext posEntityContext;
        private InterchangeContext interchangeContext;

        public TracingContext(Thread callingThread) {
            if (callingThread instanceof PosEntityProcessor){
                posEntityContext = ((PosEntityProcessor)callingThread).getPosEntityIdContext();
            }else if (callingThread instanceof InterchangeProcessor){
                interchangeContext = ((InterchangeProcessor)callingThread).getInterchangeContext();
            }
        }
    }

    private class EventRecorderDelegate implements IEventRecorderDelegate
    {
        /**
         * Used when the event has no application context: App.getName() supplies the name, with
         * this value as the fallback when that is null. Every event is then passed to
         * EventRecorder.
         */
        String DEFAULT_CLIENT_ID = "RestClient";

        @Override
        public void recordEvent(AEventRecord event)
        {
            //Make sure that the event always has an ApplicationId (if it already doesn't).
            AContext app_context = event.getContext(ApplicationContext.class);
            if(app_context == null){
                String app = App.getName();
                if (app == null) app = DEFAULT_CLIENT_ID;

                app_context = new ApplicationContext(app);
            }
            event.addContext(app_context);

            EventRecorder.recordEvent(event);
        }
    }
}
