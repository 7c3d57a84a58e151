package belvidor.realtime.sdk.crypto;

/**
 * Key domain DES keys.
 */
public class DesKeyDomain extends KeyDomain {

  // ------------------------------- Constants --------------------------------

  public static final DesKeyDomain INVALID =  new DesKeyDomain(
      "INVALID", String.valueOf(-1), /* desc */"Invalid");
  /**
   * The database codes are TERMINAL=1 and ZONE=0, matching mapDomainToDb. NONE and INVALID use -99
   * and -1, so no stored code maps to them.
   */
  public static final DesKeyDomain TERMINAL = new DesKeyDomain(
      "TERMINAL", String.valueOf(1), /* desc */"Terminal");
  public static final DesKeyDomain ZONE = new DesKeyDomain(
      "ZONE", String.valueOf(0), /* desc */"Network");
  public static final DesKeyDomain NONE = new DesKeyDomain(
      "NONE", String.valueOf(-99), /* desc */"None");



  // -------------------------------------------------------------------------

  /**
   * Constructor.
   * 
   * @param value first identifying value of the instance.
   * @param name  second identifying value of the instance.
   * @param desc  Key Domain Description.
   */
  protected DesKeyDomain(String value, String name, String desc) {
    super(value, name, desc);
  }


  /**
   * Given a value, find the matching {@link DesKeyDomain}.
   * <p>
   * Does not throw! If no match is found then {@link DesKeyDomain#INVALID} is returned.
   * 
   * @param value the integer value as a string, as found in the database.
   * @return the {@link DesKeyDomain} for the given value or {@link DesKeyDomain#INVALID}.
   */
  public static DesKeyDomain getFromValue(String value) {
    // Lookup misses come back as null and are turned into INVALID, so callers never receive null.
    DesKeyDomain element = (DesKeyDomain)getFromIntegerValueWithFallback(DesKeyDomain.class, value);
    if (element == null) {
      return INVALID;
    }

    return element;
  }


  /**
   * Indicates whether this is a Terminal key.
   * @return true if a Terminal key.
   */
  @Override
  public boolean isTerminal() {
      // Only the shared TERMINAL constant matches. NONE and INVALID are neither terminal nor zone.
      return this.equals(TERMINAL);
  }


  /**
   * Indicates whether this is a Zone key.
   * @return true if a Zone key.
   */
  @Override
  public boolean isZone() {
      return this.equals(ZONE);
  }


}
