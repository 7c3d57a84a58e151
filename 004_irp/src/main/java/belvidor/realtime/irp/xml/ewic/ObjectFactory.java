package belvidor.realtime.irp.xml.ewic;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Each factory method hands back a new, empty instance with no fields set; callers fill it in
 * themselves.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create an instance of {@link EwicRequest }
     *
     */
    public EwicRequest createEwicRequest() {
        return new EwicRequest();
    }

    /**
     * Create an instance of {@link Ewic }
     *
     */
    public Ewic createEwic() {
        return new Ewic();
    }

    /**
     * Create an instance of {@link EwicResponse }
     *
     */
    public EwicResponse createEwicResponse() {
        return new EwicResponse();
    }

    /**
     * Create an instance of
     * {@link belvidor.realtime.irp.xml.ewic.EwicBalanceInfo}
     *
     */
    public EwicBalanceInfo createEwicBalanceInfo() {
        return new EwicBalanceInfo();
    }

    /**
     * Create an instance of {@link EwicDetail }
     *
     */
    public EwicDetail createEwicDetail() {
        return new EwicDetail();
    }

}
