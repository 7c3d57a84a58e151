/*
 * Converts amounts between currencies identified by numeric code strings. Each Currency holds a
 * code and loads its name, alpha code and rate through stored procedures via JdbcManager only when
 * needed. Codes in the static euro_currencies table are instead filled from that table at
 * construction and flagged as euro members. getRate(Currency) returns 1 for equal codes, builds
 * the rate from the fixed table rates when either side is a member (querying the database only for
 * the non-member leg), and otherwise asks the database for a direct rate. Static helpers encode
 * and decode a rate string prefixed by a scale digit and apply a rate with half-up rounding.
 */
package belvidor.realtime.sdk.currency;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Hashtable;

import belvidor.realtime.sdk.jdbc.JdbcManager;
import belvidor.realtime.sdk.util.convert.AmountFormat;

public final class Currency {
   public final static String EURO_CURRENCY_CODE = "978";
   /**
    * Keyed by code string and filled once by the static block; the shown code only reads it
    * afterwards.
    */
   private static Hashtable euro_currencies = new Hashtable();
   private boolean is_part_of_euro = false;
   private String currency_code;
   private String name = null;
   private String alpha_code = null;
   /**
    * For table members this is the fixed table rate; for other codes it stays 0 until
    * getFromDataBase loads it.
    */
   private double rate;

   /**
    * Only table members are filled here; other codes leave name, alpha_code and rate unset, so the
    * getters fall back to the database.
    */
   public Currency(String currency_code) {
      this.currency_code = currency_code;
      if (euro_currencies.containsKey(currency_code)) {
         is_part_of_euro = true;
         EuroCurrency euro_currency = (EuroCurrency) euro_currencies.get(currency_code);
         name = euro_currency.getName();
         alpha_code = euro_currency.getAlphaCode();
         rate = euro_currency.getRate();
      }
   }

   public final boolean isPartofEuro() {
      return is_part_of_euro;
   } // isPartofEuro

   /**
    * A table member returns its stored alpha code without a query; otherwise each call queries
    * again for as long as the loaded value is null.
    */
   public final String getAlphaCode() throws Exception {
      if (alpha_code == null) {
         getFromDataBase();
      }
      return alpha_code;
   } // getAlphaCode

   /**
    * Two Currency objects are equal when their codes are equal; if this code is null the thrown
    * exception is caught and false is returned.
    */
   public boolean equals(Object o) {
      try {
         if (o instanceof Currency) {
            return currency_code.equals(((Currency) o).currency_code);
         }
         return super.equals(o);
      }
      catch (Throwable e) {
         return false;
      }
   }

   /**
    * Consistent with equals: equal codes give equal hashes, and a null code hashes to 0.
    */
   public int hashCode() {
      int result = 0;
      if (currency_code != null) {
         result = currency_code.hashCode();
      }
      return result;
   }

   public final String getName() throws Exception {
      if (name == null) {
         getFromDataBase();
      }
      return name;
   } // getName


   /**
    * Called by getRate when the rate procedure returns no result set. It reloads both currencies,
    * overwriting name, alpha_code and rate, then throws XCurrencyNotFound listing every missing
    * code (e.g. "A, B" when both are missing). Otherwise it throws XCurrencyZeroRate listing the
    * zero-rate codes; if neither applies it returns normally and getRate yields 0.
    */
   private final void errorRetrievingCurrency(Currency to_currency)
      throws Exception {
      String from_currency_code = null;
      String to_currency_code = null;
      String currency_not_found = null;
      String currency_zero_rate = null;

      try {
         // Only XCurrencyNotFound is collected here; any other exception propagates at once.
         getFromDataBase();
      }
      catch (XCurrencyNotFound e1) {
         from_currency_code = currency_code;
      }

      try {
         to_currency.getFromDataBase();
      }
      catch (XCurrencyNotFound e2) {
         to_currency_code = to_currency.currency_code;
      }

      // currency not found
      //
      if (from_currency_code != null) {
         currency_not_found = from_currency_code;
      }
      if (to_currency_code != null) {
         if (currency_not_found != null) {
            currency_not_found += ", " + to_currency_code;
         }
         else {
            currency_not_found = to_currency_code;
         }
      }
      if (currency_not_found != null) {
         throw new XCurrencyNotFound(currency_not_found);
      }

      // currency rate has zero value
      //
      if (rate == 0) {
         currency_zero_rate = currency_code;
      }
      if (to_currency.rate == 0) {
         if (currency_zero_rate != null) {
            currency_zero_rate += ", " + to_currency.currency_code;
         }
         else {
            currency_zero_rate = to_currency.currency_code;
         }
      }
      if (currency_zero_rate != null) {
         throw new XCurrencyZeroRate(currency_zero_rate);
      }
   } // errorRetrievingCurrency


   public final double getRate(Currency to_currency)
      throws Exception {
      Connection cn = null;
      CallableStatement stmt = null;
      ResultSet rs = null;
      double rc = 0;

      // Equal codes return before any table or database work, so converting a currency to itself
      // cannot fail.
      if (currency_code.equals(to_currency.currency_code)) {
         return 1;
      }

      // The euro code is not a table key, so it takes this branch only when the other side is a
      // member.
      if (is_part_of_euro || to_currency.is_part_of_euro) {


         rc = getRateInvolvedWithEuro(to_currency);

      }
      else {
         try {

            cn = JdbcManager.getDefaultConnection();
            stmt = cn.prepareCall("{call tm_currency_get_rate(?,?)}");
            stmt.setString(1, currency_code);
            stmt.setString(2, to_currency.currency_code);
            if (stmt.execute()) {
               rs = stmt.getResultSet();
               // If the result set has no row, rc stays 0 and no exception is raised.
               if (rs.next() == true) {
                  rc = rs.getDouble(1);
               }
            }
            else {
               errorRetrievingCurrency(to_currency);
            }
            // Commit runs before the finally block releases the connection, statement and result
            // set.
            JdbcManager.commit(cn, stmt, rs);
         }
         finally {
            JdbcManager.cleanup(cn, stmt, rs);
         }
      }
      return rc;
   } // getRate


   /**
    * Returns 0 without a lookup when amounts is non-null and every element is 0. An empty array
    * also counts as all zero, so getRate(to, new double[0]) is 0, while a null array falls through
    * to the lookup. A call with no amounts resolves to getRate(Currency) instead.
    */
   public final double getRate(Currency to_currency, double... amounts)
      throws Exception {
      boolean amounts_all_zero = true;
      if (amounts != null) {
         for (double amount : amounts) {
            if (amount != 0) {
               amounts_all_zero = false;
               break;
            }
         }
      }
      else {
         amounts_all_zero = false;
      }
      if (amounts_all_zero) {
         return 0;
      }
      return getRate(to_currency);
   }


   /**
    * Example for two members: DEM to FRF gives 6.55957 / 1.95583, about 3.354.
    */
   private final double getRateInvolvedWithEuro(Currency to_currency)
      throws Exception {

      if (is_part_of_euro) {
         if (to_currency.currency_code.equals(EURO_CURRENCY_CODE)) {
            return 1 / rate;
         }
         else if (to_currency.is_part_of_euro) {
            return to_currency.rate / rate;
         }
         else {
            // The static call builds fresh Currency objects whose codes are not members, so it
            // reaches the database branch rather than coming back here.
            return getRate(EURO_CURRENCY_CODE, to_currency.currency_code) / rate;
         }
      }

      // From here on only the target is a member: a euro source returns the table rate directly,
      // and any other source goes through the euro code.
      if (currency_code.equals(EURO_CURRENCY_CODE)) {
         return to_currency.rate;
      }
      else {
         return getRate(currency_code, EURO_CURRENCY_CODE) * to_currency.rate;
      }
   } // getRateInvolvedWithEuro


   /**
    * Expects the result columns name, alpha code and rate. A missing result set or an empty one
    * throws XCurrencyNotFound, and the finally block releases resources on every path.
    */
   private void getFromDataBase()
      throws Exception {
      Connection cn = null;
      CallableStatement stmt = null;
      ResultSet rs = null;
      try {
         cn = JdbcManager.getDefaultConnection();
         stmt = cn.prepareCall("{call tm_currency_get_name(?)}");
         stmt.setString(1, currency_code);
         if (stmt.execute()) {
            rs = stmt.getResultSet();
            if (rs.next() == true) {
               name = rs.getString(1);
               alpha_code = rs.getString(2);
               rate = rs.getFloat(3);
            }
            else {
               throw new XCurrencyNotFound(currency_code);
            }
         }
         else {
            throw new XCurrencyNotFound(currency_code);
         }
         JdbcManager.commit(cn, stmt, rs);
      }
      finally {
         JdbcManager.cleanup(cn, stmt, rs);
      }
   }


   /**
    * The first character gives the number of decimal places and the rest gives the digits:
    * "61234567" divides the value of "1234567" by 10^6.
    */
   public static final double getRate(String iso8583_conversion_rate) {
      double rate = AmountFormat.toLong(iso8583_conversion_rate.substring(1));
      int displacement = Integer.parseInt(iso8583_conversion_rate.substring(0, 1));
      rate /= Math.pow(10, displacement);
      return rate;
   }


   public static final String getRate(final double conversion_rate) {

      double myRate = conversion_rate;
      String rate;
      int displacement = 0;

      // Scales up by 10 until the value reaches 1e6 or nine steps are taken, so the prefix is
      // always one digit. For example, 1.234567 stops after six steps at 1234567, and a rate of 0
      // stops at nine.
      for (; myRate < 1e6 && displacement < 9; displacement++, myRate *= 10.0)
         ;

      // The 0.5 is added before AmountFormat formats the value to seven places, and the step count
      // becomes the leading scale digit.
      rate = AmountFormat.toString(myRate + 0.5, 7);
      return String.valueOf(displacement) + rate;
   } // getRate


   public static final double getRate(String from_currency_code, String to_currency_code)
      throws Exception {

      // Null codes raise XCurrencyNotFound with the text "null" instead of failing later on
      // equals.
      if (from_currency_code == null) {
         throw new XCurrencyNotFound("null");
      }
      if (to_currency_code == null) {
         throw new XCurrencyNotFound("null");
      }
      if (from_currency_code.equals(to_currency_code)) {
         return 1;
      }
      Currency from_currency = new Currency(from_currency_code);
      Currency to_currency = new Currency(to_currency_code);
      return from_currency.getRate(to_currency);
   }


   public static double convert(double amount, double rate) {
      return convert(amount, rate, false);
   }


   /**
    * Example: 100 at rate 1.95583 multiplies to 195.583 and rounds up to 196, while inverting
    * divides to 51.129 and rounds down to 51.
    */
   public static double convert(double amount, double rate, boolean invert_rate) {
      if (invert_rate == false) {
         amount *= rate;
      }
      else {
         amount /= rate;
      }
      // Rounds half up on the fractional part; for negatives, -2.3 has fraction 0.7 and goes to
      // -2.
      if ((amount - Math.floor(amount)) < 0.5) {
         amount = Math.floor(amount);
      }
      else {
         amount = Math.ceil(amount);
      }
      return amount;
   } // convert


   static {
      // Keys are the codes passed to the constructor, and each entry fixes the name, alpha code
      // and rate used without database access.
      EuroCurrency euro_currency = null;
      euro_currency = new EuroCurrency("Deutsche Mark", "DEM", 1.95583);
      euro_currencies.put("280", euro_currency);
      euro_currency = new EuroCurrency("French Franc", "FRF", 6.55957);
      euro_currencies.put("250", euro_currency);
      euro_currency = new EuroCurrency("Italian Lira", "ITL", 19.3627);
      euro_currencies.put("380", euro_currency);
      euro_currency = new EuroCurrency("Spanish Peseta", "ESP", 1.66386);
      euro_currencies.put("724", euro_currency);
      euro_currency = new EuroCurrency("Portuguese Escudo", "PTE", 2.00482);
      euro_currencies.put("620", euro_currency);
      euro_currency = new EuroCurrency("Finnish Markka", "FIM", 5.94573);
      euro_currencies.put("246", euro_currency);
      euro_currency = new EuroCurrency("Irish Pound", "IEP", 0.787564);
      euro_currencies.put("372", euro_currency);
      euro_currency = new EuroCurrency("Belgian Franc", "BEF", 0.403399);
      euro_currencies.put("056", euro_currency);
      euro_currency = new EuroCurrency("Luxembourg Franc", "LUF", 0.403399);
      euro_currencies.put("442", euro_currency);
      euro_currency = new EuroCurrency("Netherlands Guilders", "NLG", 2.20371);
      euro_currencies.put("528", euro_currency);
      euro_currency = new EuroCurrency("Austrian Schilling", "ATS", 13.7603);
      euro_currencies.put("040", euro_currency);
   }


   /**
    * An entry of the euro table; its fields are set only by the constructor.
    */
   static class EuroCurrency {
      private String name = null;
      private String alpha_code = null;
      private double rate = 0;


      public EuroCurrency(String name, String alpha_code, double rate) {
         this.name = name;
         this.alpha_code = alpha_code;
         this.rate = rate;
      }


      public double getRate() {
         return rate;
      }


      public String getName() {
         return name;
      }


      public String getAlphaCode() {
         return alpha_code;
      }

   }
}
