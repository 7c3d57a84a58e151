package belvidor.realtime.sdk.security;

public abstract class ADigestProvider {
}

