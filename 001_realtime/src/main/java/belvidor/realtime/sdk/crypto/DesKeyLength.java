package belvidor.realtime.sdk.crypto;

/**
 * Length DES keys.
 */
public class DesKeyLength extends KeyLength {

  // ------------------------------- Constants --------------------------------

  /** An invalid length ...used to represent invalid values found in the database. */
  public static final DesKeyLength INVALID = new DesKeyLength("INVALID", String.valueOf(-1), "Invalid");

  /**
   * The codes match the database length mapping: SINGLE=1, DOUBLE=0, TRIPLE=2.
   */
  public static final DesKeyLength SINGLE = new DesKeyLength("SINGLE",
      String.valueOf(1), "Single");
  public static final DesKeyLength DOUBLE = new DesKeyLength("DOUBLE",
      String.valueOf(0), "Double");
  public static final DesKeyLength TRIPLE = new DesKeyLength("TRIPLE",
      String.valueOf(2), "Triple");

  // -------------------------------------------------------------------------

  /**
   * Hidden.
   */
  private DesKeyLength() {
    // Private and passes nulls, so only the named constants above can be created here.
    super(null, null, null);
  }

  /**
   * Constructor.
   * 
   * @param number
   *          first identifying value of the instance.
   * @param name
   *          second identifying value of the instance.
   * @param desc
   *          Key Length Description.
   */
  protected DesKeyLength(String number, String name, String desc) {
    super(number, name, desc);
  }

  /**
   * Given a value, find the matching {@link DesKeyLength}.
   * <p>
   * Does not throw! If no match is found, then {@link DesKeyLength#INVALID} is returned.
   * 
   * @param value
   *          the integer value as a string, as found in the database.
   * @return the {@link DesKeyLength} for the given value or {@link DesKeyLength#INVALID}.
   */
  public static DesKeyLength getFromValue(String value) {
        // A failed lookup gives INVALID rather than null.
        DesKeyLength element = (DesKeyLength)getFromIntegerValueWithFallback(DesKeyLength.class, value);
        if (element == null) {
          return INVALID;
        }

        return element;
  }

  /**
   * Get the key length indicated by the given cryptogram.
   * <p>
   * I.e. if a single length DES key this method will return {@link DesKeyLength#SINGLE}.
   * 
   * If the key length could not be determined from the cryptogram then
   *  {@link DesKeyLength#INVALID} is returned.
   *
   * @param cryptogram Hex encoded string of the cryptogram.
   * @return The key length.
   */
  public static DesKeyLength getFromCryptogram(String cryptogram) {
    if (cryptogram == null) {
      return INVALID;
    }

    int length = cryptogram.length();
    // The length counts hex characters, 16 per 8-byte DES key component: 16 is SINGLE, 32 DOUBLE
    // and 48 TRIPLE. Any other length, including a 32-character value with a prefix, is INVALID.
    switch(length) {
    case 16:
      return SINGLE;
    case 32:
      return DOUBLE;
    case 48:
      return TRIPLE;
    }

    return INVALID;
  }




}
