package belvidor.realtime.sdk.security;

public class SecureFileDeletionFactory {
}

