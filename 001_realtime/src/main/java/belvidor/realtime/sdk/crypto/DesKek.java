package belvidor.realtime.sdk.crypto;

/**
 * Key encryption key (KEK).
 *
 * On initialisation a key that is neither a terminal nor a zone key is
 * placed in the zone domain.
 *
 * Not to be explicitly instantiated by users of the package.
 */
public class DesKek extends DesKey implements IKek {
    private IDesKekImpl impl;

    /**
     * Empty constructor for inherited classes only.
     */
    protected DesKek() {
    }

    protected DesKek(final IDesKekImpl impl) throws XCrypto {
        super(impl);

        this.impl = impl;
    }

    protected DesKek(final IDesKekImpl impl, final DesKeyContents key_contents) throws XCrypto {
        super(impl, key_contents);

        this.impl = impl;
    }

    /**
     * After the contents are set, a domain other than terminal or zone is replaced by zone.
     */
    @Override
    protected void init(final DesKeyContents key_contents) throws XCrypto {
        super.init(key_contents);

        verifyIsTerminalOrZoneKey();
    }
}
