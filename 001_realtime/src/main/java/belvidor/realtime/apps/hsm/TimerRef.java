package belvidor.realtime.apps.hsm;

import belvidor.realtime.sdk.ipc.ICallbackTimerUser;

/**
 * The user reference of a load balancer timer: whom to call when it expires, and with what.
 */
class TimerRef {

    private final ICallbackTimerUser user;
    private final String name;
    private final Object echo_data;

    TimerRef(ICallbackTimerUser user, String name, Object echo_data) {
        this.user = user;
        this.name = name;
        this.echo_data = echo_data;
    }

    ICallbackTimerUser getUser() {
        return user;
    }

    Object getEchoData() {
        return echo_data;
    }

    @Override
    public String toString() {
        // Prints only the name; the user and the echo data are not shown.
        return name;
    }
}
