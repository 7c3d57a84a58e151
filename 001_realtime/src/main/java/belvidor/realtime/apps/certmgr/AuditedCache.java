package belvidor.realtime.apps.certmgr;

public class AuditedCache {
}

