package belvidor.realtime.sdk.rest;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Objects;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.ipc.CertificateContainer;
import belvidor.realtime.sdk.ipc.KeyAndCert;
import belvidor.realtime.sdk.util.Parameters;
import belvidor.realtime.sdk.util.XInvalidInput;

/**
 * Rest client configuration.
 */
public class RestClientConfig
{
    // ------------------------------------------ FIELDS ----------------------------------

    LinkedHashSet<HostConfig> hostsConfig = new LinkedHashSet<>();

    /**
     * Replaced as a whole by withThreadPoolConfig. It is never merged with the defaults.
     */
    ThreadPoolConfig threadPoolConfig = new ThreadPoolConfig();

    CircuitBreakerConfig circuitBreakingConfig = new CircuitBreakerConfig();

    /**
     * Stays null unless withTrustedSslCertConfig is called. validateConfiguration then checks it
     * only when it is set.
     */
    SslConfig sslConfig = null;

    /**
     * Both timeouts are in milliseconds. The setters reject negative values, and zero is accepted.
     */
    int connectTimeout = SystemProperties.getRestClientConnectTimeout();
    int requestTimeout = SystemProperties.getRestClientRequestTimeout();

    String instanceName;

    // ------------------------------------------ CONSTRUCTORS ----------------------------------

    private RestClientConfig(String name)
    {
        this.instanceName = name;
    }

    // ------------------------------------------ GETTERS AND SETTERS ----------------------------------

    public String getInstanceName()
    {
        return this.instanceName;
    }

    // ------------------------------------------ PUBLIC METHODS ----------------------------------

    /**
     * New configuration.
     * 
     * @param name Name of the instance
     * @return Configuration.
     */
    public static RestClientConfig newConfig(String name)
    {
        Parameters.requireNonNull(name, "name");
        return new RestClientConfig(name);
    }

    /**
     * Sets thread pool configuration.
     * 
     * @param threadPoolConfig Thread pool configuration.
     * @return Configuration.
     */
    public RestClientConfig withThreadPoolConfig(ThreadPoolConfig threadPoolConfig)
    {
        Parameters.requireNonNull(threadPoolConfig, "threadPoolConfig");
        this.threadPoolConfig = threadPoolConfig;
        return this;
    }

    /**
     * Sets circuit breaker configuration.
     * 
     * @param circuitBreakerConfig Circuit breaker configuration.
     * @return Configuration.
     */
    public RestClientConfig withCircuitBreakerConfig(CircuitBreakerConfig circuitBreakerConfig)
    {
        Parameters.requireNonNull(circuitBreakerConfig, "circuitBreakerConfig");
        this.circuitBreakingConfig = circuitBreakerConfig;
        return this;
    }

    /**
     * Adds a host configuration.
     * 
     * @param hostConfig Host configuration.
     * @return Configuration.
     */
    public RestClientConfig addHost(HostConfig hostConfig)
    {
        Parameters.requireNonNull(hostConfig, "hostConfig");
        this.hostsConfig.add(hostConfig);
        return this;
    }

    /**
     * Sets trusted ssl certificate configuration.
     * 
     * @param sslConfig Ssl configuration.
     * @return Configuration.
     */
    public RestClientConfig withTrustedSslCertConfig(SslConfig sslConfig)
    {
        Parameters.requireNonNull(sslConfig, "sslConfig");
        this.sslConfig = sslConfig;
        return this;
    }

    /**
     * Sets connect timeout in milliseconds.
     * 
     * @param timeoutInMs Time-out in milliseconds.
     * @return Configuration.
     */
    public RestClientConfig withConnectTimeout(int timeoutInMs)
    {
        if (timeoutInMs < 0)
        {
            throw new XInvalidInput("Connect time-out cannot be negative.");
        }
        this.connectTimeout = timeoutInMs;
        return this;
    }

    /**
     * Sets request timeout in milliseconds.
     * 
     * @param timeoutInMs Time-out in milliseconds.
     * @return Configuration.
     */
    public RestClientConfig withRequestTimeout(int timeoutInMs)
    {
        if (timeoutInMs < 0)
        {
            throw new XInvalidInput("Request time-out cannot be negative.");
        }
        this.requestTimeout = timeoutInMs;
        return this;
    }

    // ------------------------------------------ STATIC NESTED CLASSES ----------------------------------

    /**
     * Host configuration.
     */
    public static class HostConfig
    {
        public enum Protocol
        {
            /**
             * The lowercase strings are the URL scheme values returned by getValue.
             */
            HTTP("http"), HTTPS("https");

            private String protocol;

            private Protocol(String protocol)
            {
                this.protocol = protocol;
            }

            String getValue()
            {
                return this.protocol;
            }
        }

        // ------------------------------------------ FIELDS ----------------------------------

        Protocol protocol = HostConfig.Protocol.HTTP;
        String hostAddress;
        int hostPort;
        String file;

        // ------------------------------------------ STATIC METHODS ----------------------------------

        /**
         * New host configuration.
         * 
         * @return host configuration.
         */
        public static HostConfig newHost()
        {
            return new HostConfig();
        }

        // ------------------------------------------ PUBLIC METHODS ----------------------------------

        /**
         * Sets the host address.
         * 
         * @param hostAddress Host address.
         * @return Host configuration.
         */
        public HostConfig withHostAddress(String hostAddress)
        {
            this.hostAddress = hostAddress;
            return this;
        }

        /**
         * Sets the host port.
         * 
         * @param hostPort Host port.
         * @return Host configuration.
         */
        public HostConfig withHostPort(int hostPort)
        {
            this.hostPort = hostPort;
            return this;
        }

        /**
         * Sets the protocol. Defaults to {@link Protocol#HTTP}.
         * 
         * @param protocol Protocol.
         * @return Host configuration.
         */
        public HostConfig withProtocol(Protocol protocol)
        {
            this.protocol = protocol;
            return this;
        }

        /**
         * Sets the file.
         * 
         * @param file File.
         * @return Host configuration.
         */
        public HostConfig withFile(String file)
        {
            this.file = file;
            return this;
        }

        // ------------------------------------------ Object override Methods ----------------------------------

        @Override
        public boolean equals(Object other)
        {
            // When other is not a HostConfig, this falls back to identity equality, so the result
            // is false unless other is this object.
            if (!(other instanceof HostConfig))
            {
                return super.equals(other);
            }
            HostConfig otherCfg = (HostConfig) other;

            return Objects.equals(this.protocol, otherCfg.protocol) &&
                Objects.equals(this.hostAddress, otherCfg.hostAddress) &&
                Objects.equals(this.hostPort, otherCfg.hostPort) &&
                Objects.equals(this.file, otherCfg.file);
        }

        @Override
        public int hashCode()
        {
            return Objects.hash(this.protocol, this.hostAddress, this.hostPort, this.file);
        }
    }

    /**
     * Thread pool configuration.
     */
    public static class ThreadPoolConfig
    {
        // ------------------------------------------ FIELDS ----------------------------------

        int minPoolSize = SystemProperties.getRestClientThreadPoolMinSize();
        int maxPoolSize = SystemProperties.getRestClientThreadPoolMaxSize();
        int keepAliveTimeInMillis = SystemProperties.getRestClientThreadPoolIdleTime();

        // ------------------------------------------ STATIC METHODS ----------------------------------

        /**
         * New thread pool configuration.
         * 
         * @return thread pool configuration.
         */
        public static ThreadPoolConfig custom()
        {
            return new ThreadPoolConfig();
        }

        // ------------------------------------------ PUBLIC METHODS ----------------------------------

        /**
         * Sets minimum pool size.
         * 
         * @param minPoolSize Minimum pool size.
         * @return Thread pool configuration.
         */
        public ThreadPoolConfig withMinPoolSize(int minPoolSize)
        {
            this.minPoolSize = minPoolSize;
            return this;
        }

        /**
         * Sets maximum pool size.
         * 
         * @param maxPoolSize Maximum pool size.
         * @return Thread pool configuration.
         */
        public ThreadPoolConfig withMaxPoolSize(int maxPoolSize)
        {
            this.maxPoolSize = maxPoolSize;
            return this;
        }

        /**
         * Sets keep-alive time in milliseconds.
         * 
         * @param keepAliveTimeInMilliSeconds The keep-alive time in milliseconds.
         * @return Thread pool configuration.
         */
        public ThreadPoolConfig withKeepAliveTime(int keepAliveTimeInMilliSeconds)
        {
            this.keepAliveTimeInMillis = keepAliveTimeInMilliSeconds;
            return this;
        }

        // ------------------------------------------ Object override Methods ----------------------------------

        @Override
        public boolean equals(Object other)
        {
            if (!(other instanceof ThreadPoolConfig))
            {
                return super.equals(other);
            }
            ThreadPoolConfig otherCfg = (ThreadPoolConfig) other;

            return Objects.equals(this.minPoolSize, otherCfg.minPoolSize) &&
                Objects.equals(this.maxPoolSize, otherCfg.maxPoolSize) &&
                Objects.equals(this.keepAliveTimeInMillis, otherCfg.keepAliveTimeInMillis);
        }

        @Override
        public int hashCode()
        {
            return Objects.hash(this.minPoolSize, this.maxPoolSize, this.keepAliveTimeInMillis);
        }
    }

    /**
     * Circuit breaker configuration.
     */
    public static class CircuitBreakerConfig
    {
        // ------------------------------------------ FIELDS ----------------------------------

        int failureThreshold = SystemProperties.getRestClientCBFailureThreshold();
        int slidingWindowSize = SystemProperties.getRestClientCBWindowSize();
        int waitDurationInOpenState = SystemProperties.getRestClientCBWaitDurationInOpenState();
        int numCallsInHalfOpenState = SystemProperties.getRestClientCBNumCallsInHalfOpenState();
        int minNumberOfCalls = SystemProperties.getRestClientCBMinCalls();
        int slowCallDurationThreshold = SystemProperties.getRestClientCBSlowCallDurationThreshold();
        int slowCallRateThreshold = SystemProperties.getRestClientCBSlowCallRateThreshold();
        /**
         * A window type property of 2 selects TIME_BASED. Any other value, including 0, falls back
         * to COUNT_BASED.
         */
        io.github.resilience4j.circuitbreaker.CircuitBreakerConfig.SlidingWindowType slidingWindowType = SystemProperties
            .getRestClientCBWindowType() == 2
                ? io.github.resilience4j.circuitbreaker.CircuitBreakerConfig.SlidingWindowType.TIME_BASED
                : io.github.resilience4j.circuitbreaker.CircuitBreakerConfig.SlidingWindowType.COUNT_BASED;

        // ------------------------------------------ STATIC METHODS ----------------------------------

        /**
         * New circuit breaker configuration.
         * 
         * @return Circuit breaker configuration.
         */
        public static CircuitBreakerConfig custom()
        {
            return new CircuitBreakerConfig();
        }

        // ------------------------------------------ PUBLIC METHODS ----------------------------------

        /**
         * Sets minimum number of calls.
         * 
         * @param minNumberOfCalls Minimum number of calls.
         * @return CircuitBreakerConfig.
         */
        public CircuitBreakerConfig withMinimumNumberOfCalls(int minNumberOfCalls)
        {
            this.minNumberOfCalls = minNumberOfCalls;
            return this;
        }

        /**
         * Sets slow call rate threshold.
         * 
         * @param slowCallRateThreshold Slow call rate threshold.
         * @return CircuitBreakerConfig.
         */
        public CircuitBreakerConfig withSlowCallRateThreshold(int slowCallRateThreshold)
        {
            this.slowCallRateThreshold = slowCallRateThreshold;
            return this;
        }

        /**
         * Sets Slow call duration threshold.
         * 
         * @param slowCallDurationThreshold Slow call duration threshold.
         * @return CircuitBreakerConfig.
         */
        public CircuitBreakerConfig withSlowCallDurationThreshold(int slowCallDurationThreshold)
        {
            this.slowCallDurationThreshold = slowCallDurationThreshold;
            return this;
        }

        /**
         * Sets failure threshold.
         * 
         * @param failureThreshold Failure threshold.
         * @return CircuitBreakerConfig.
         */
        public CircuitBreakerConfig withFailureThreshold(int failureThreshold)
        {
            this.failureThreshold = failureThreshold;
            return this;
        }

        /**
         * Sets sliding window size.
         * 
         * @param slidingWindowSize Sliding window size.
         * @return CircuitBreakerConfig.
         */
        public CircuitBreakerConfig withSlidingWindowSize(int slidingWindowSize)
        {
            this.slidingWindowSize = slidingWindowSize;
            return this;
        }

        /**
         * Sets wait duration in milliseconds in open state.
         * 
         * @param waitDurationInOpenStateInMs Wait duration in open state.
         * @return CircuitBreakerConfig.
         */
        public CircuitBreakerConfig withWaitDurationInOpenState(int waitDurationInOpenStateInMs)
        {
            this.waitDurationInOpenState = waitDurationInOpenStateInMs;
            return this;
        }

        /**
         * Sets number of calls in half open state.
         * 
         * @param numCallsInOpenState Number of calls in half open state.
         * @return CircuitBreakerConfig.
         */
        public CircuitBreakerConfig withNumCallsInHalfOpenState(int numCallsInOpenState)
        {
            this.numCallsInHalfOpenState = numCallsInOpenState;
            return this;
        }

        /**
         * Sets sliding window type.
         * 
         * @param circuitBreakerType Sliding window type.
         * @return CircuitBreakerConfig.
         */
        public CircuitBreakerConfig withSlidingWindowType(CircuitBreakerType circuitBreakerType)
        {
            this.slidingWindowType = circuitBreakerType.getValue();
            return this;
        }

        // ------------------------------------------ Object override Methods ----------------------------------

        @Override
        public boolean equals(Object other)
        {
            if (!(other instanceof CircuitBreakerConfig))
            {
                return super.equals(other);
            }
            CircuitBreakerConfig otherCfg = (CircuitBreakerConfig) other;

            return Objects.equals(this.failureThreshold, otherCfg.failureThreshold) &&
                Objects.equals(this.slidingWindowSize, otherCfg.slidingWindowSize) &&
                Objects.equals(this.waitDurationInOpenState, otherCfg.waitDurationInOpenState) &&
                Objects.equals(this.numCallsInHalfOpenState, otherCfg.numCallsInHalfOpenState) &&
                Objects.equals(this.minNumberOfCalls, otherCfg.minNumberOfCalls) &&
                Objects.equals(this.slowCallDurationThreshold, otherCfg.slowCallDurationThreshold) &&
                Objects.equals(this.slowCallRateThreshold, otherCfg.slowCallRateThreshold) &&
                Objects.equals(this.slidingWindowType, otherCfg.slidingWindowType);
        }

        @Override
        public int hashCode()
        {
            return Objects.hash(this.failureThreshold, this.slidingWindowSize, this.waitDurationInOpenState, this.numCallsInHalfOpenState,
                    this.minNumberOfCalls, this.slowCallDurationThreshold, this.slowCallRateThreshold, this.slidingWindowType);
        }

        // ------------------------------------------ STATIC NESTED CLASSES ----------------------------------

        public enum CircuitBreakerType
        {
            COUNT_BASED(io.github.resilience4j.circuitbreaker.CircuitBreakerConfig.SlidingWindowType.COUNT_BASED),
            TIME_BASED(io.github.resilience4j.circuitbreaker.CircuitBreakerConfig.SlidingWindowType.TIME_BASED);

            /**
             * This initializer is always overwritten by the constructor argument.
             */
            private io.github.resilience4j.circuitbreaker.CircuitBreakerConfig.SlidingWindowType type = io.github.resilience4j.circuitbreaker.CircuitBreakerConfig.SlidingWindowType.TIME_BASED;

            CircuitBreakerType(io.github.resilience4j.circuitbreaker.CircuitBreakerConfig.SlidingWindowType type)
            {
                this.type = type;
            }

            io.github.resilience4j.circuitbreaker.CircuitBreakerConfig.SlidingWindowType getValue()
            {
                return this.type;
            }
        }
    }

    /**
     * Ssl configuration.
     */
    public static class SslConfig
    {
        // ------------------------------------------ FIELDS ----------------------------------

        CertificateContainer[] certChain;
        KeyAndCert[] keysAndCerts;

        // ------------------------------------------ STATIC METHODS ----------------------------------

        /**
         * New SslConfig instance.
         * 
         * @return Instance of SslConfig.
         */
        public static SslConfig custom()
        {
            return new SslConfig();
        }

        // ------------------------------------------ PUBLIC METHODS ----------------------------------

        /**
         * Sets certificates.
         * 
         * @param certContainers Certificate container.
         * @return Instance of SslConfig.
         */
        public SslConfig withCertificates(CertificateContainer... certContainers)
        {
            this.certChain = certContainers;
            return this;
        }

        /**
         * Sets key and certificates.
         * 
         * @param keysAndCerts Key and certificates.
         * @return Instance of SslConfig.
         */
        public SslConfig withKeyAndCerts(KeyAndCert... keysAndCerts)
        {
            this.keysAndCerts = keysAndCerts;
            return this;
        }

        // ------------------------------------------ Object override Methods ----------------------------------

        @Override
        public boolean equals(Object other)
        {
            if (!(other instanceof SslConfig))
            {
                return super.equals(other);
            }
            SslConfig otherCfg = (SslConfig) other;

            // Arrays are compared by contents, consistent with hashCode below, which hashes
            // contents.
            return Arrays.equals(this.certChain, otherCfg.certChain) && Arrays.equals(this.keysAndCerts, otherCfg.keysAndCerts);
        }

        @Override
        public int hashCode()
        {
            // The two content hashes are summed. Arrays.hashCode of a null array is 0.
            return Arrays.hashCode(this.certChain) + Arrays.hashCode(this.keysAndCerts);
        }
    }

    // ------------------------------------------ PACKAGE METHODS ----------------------------------

    void validateConfiguration() throws XRestClientInitializationError
    {
        // newConfig already rejects a null name, so this check matters only if the field is
        // changed after construction.
        if (this.instanceName == null)
        {
            throw new XRestClientInitializationError("<not set>", "An instance name must be set");
        }

        if (this.hostsConfig.isEmpty())
        {
            throw new XRestClientInitializationError(this.instanceName, "At least one host configuration must be set");
        }
        // When SSL is configured, certChain and keysAndCerts cannot both be null or empty.
        if (this.sslConfig != null && (this.sslConfig.certChain == null || this.sslConfig.certChain.length == 0)
                && (this.sslConfig.keysAndCerts == null || this.sslConfig.keysAndCerts.length == 0))
        {
            throw new XRestClientInitializationError(this.instanceName,
                    "At least one certificate and/or keypair must be specified when SSL configuration is set");
        }
    }

    // ------------------------------------------ Object override Methods ----------------------------------

    @Override
    public boolean equals(Object other)
    {
        if (!(other instanceof RestClientConfig))
        {
            return super.equals(other);
        }
        RestClientConfig otherCfg = (RestClientConfig) other;

        // instanceName is left out, so two configs with different names but identical settings are
        // equal. This comparison presumably lets a resync detect a real change.
        return Objects.equals(this.hostsConfig, otherCfg.hostsConfig) &&
            Objects.equals(this.threadPoolConfig, otherCfg.threadPoolConfig) &&
            Objects.equals(this.circuitBreakingConfig, otherCfg.circuitBreakingConfig) &&
            Objects.equals(this.sslConfig, otherCfg.sslConfig) &&
            Objects.equals(this.connectTimeout, otherCfg.connectTimeout) &&
            Objects.equals(this.requestTimeout, otherCfg.requestTimeout);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(this.hostsConfig, this.threadPoolConfig, this.circuitBreakingConfig, this.sslConfig, this.connectTimeout, this.requestTimeout);
    }
}
