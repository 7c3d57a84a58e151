/*
 * Tests the slot accounting of HsmConfiguration without real HSM links: connections are marked
 * connected with a do-nothing endpoint, then slots are reserved and responses ticked off directly
 * while the status, the utilization and the chosen connection are checked.
 */
package belvidor.realtime.apps.hsm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Proxy;
import java.util.Hashtable;

import org.junit.jupiter.api.Test;

import belvidor.realtime.sdk.ipc.IEndpoint;

class HsmConfigurationTest
{
    /**
     * A proxy of IEndpoint whose every call returns null, used only as the object that
     * setConnected takes.
     */
    private static IEndpoint endpoint()
    {
        return (IEndpoint) Proxy.newProxyInstance(IEndpoint.class.getClassLoader(),
            new Class<?>[] { IEndpoint.class }, (proxy, method, args) -> null);
    }

    @Test
    void requestGoesToTheLeastLoadedConnection()
    {
        // As the reservations below show, this gives two connections of two slots each: after two
        // reservations the utilization is 2 of 4 slots, 50, and after four it is 100, so a fifth
        // gets null.
        HsmConfiguration hsm = new HsmConfiguration("HSM1", 1, 0, "local", "", "remote", "", 2, 2, null);
        hsm.connections[0].setConnected(endpoint());
        hsm.connections[1].setConnected(endpoint());
        assertEquals(0, hsm.getStatus());

        Hashtable saps = new Hashtable();
        Hashtable conns = new Hashtable();
        assertSame(hsm.connections[0], hsm.reserveConnectionSlot(saps, conns));
        // connection 0 now carries one message: the next request is balanced to connection 1
        assertSame(hsm.connections[1], hsm.reserveConnectionSlot(saps, conns));
        assertEquals(50, hsm.getUtilization());

        hsm.reserveConnectionSlot(saps, conns);
        hsm.reserveConnectionSlot(saps, conns);
        // both connections are at their in-flight limit
        assertEquals(100, hsm.getUtilization());
        assertNull(hsm.reserveConnectionSlot(saps, conns));

        // Freeing one slot on connection 1 leaves it the only connection with room, so the next
        // reservation has to pick it.
        hsm.connections[1].tickOffResponse(true);
        assertSame(hsm.connections[1], hsm.reserveConnectionSlot(saps, conns));
    }

    @Test
    void setUpCommandHoldsTheHsmUntilItsAnswer()
    {
        // With the set-up command given, the status stays 1 after connecting until one reserved
        // message has its response ticked off.
        HsmConfiguration hsm = new HsmConfiguration("HSM1", 1, 0, "local", "", "remote", "", 1, 4, "NC");
        hsm.connections[0].setConnected(endpoint());
        assertEquals(1, hsm.getStatus());
        hsm.connections[0].reserveMsgSlot();
        hsm.connections[0].tickOffResponse(true);
        assertEquals(0, hsm.getStatus());
        hsm.connections[0].setDisconnected("HSM1", null);
        assertEquals(2, hsm.getStatus());
    }
}
