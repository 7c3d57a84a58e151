package belvidor.realtime.sdk.util;

import java.sql.Time;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import belvidor.realtime.sdk.util.convert.Pack;

/**
 *  This class is intended as a convenient way to manipulate dates 
 *  and times; it is especially useful for formatting strings based on 
 *  dates.
 *  <br>
 *  Patterns are those of java.text.SimpleDateFormat.  Text in single 
 *  quotes is taken as literal text.
 *  <br>
 *  <b>Symbol               Text   Number Meaning                                 Example</b><hr>
 *  <br>G                   Y             Era designator                          AD
 *  <br>y                          Y      Year                                    1996
 *  <br>M                   Y      Y      Month in year                           July
 *  <br>w                          Y      Week in year                            27
 *  <br>W                          Y      Week in month                           2
 *  <br>D                          Y      Day in year                             189
 *  <br>d                          Y      Day in month                            10
 *  <br>F                          Y      Day of week in month                    2 (2nd Wed in July)
 *  <br>E                   Y             Day in week                             Tuesday
 *  <br>a                   Y             Am/pm marker                            PM
 *  <br>H                          Y      Hour in day (0-23)                      0
 *  <br>k                          Y      Hour in day (1-24)                      24
 *  <br>K                          Y      Hour in am/pm (0-11)                    0
 *  <br>h                          Y      Hour in am/pm (1-12)                    12
 *  <br>m                          Y      Minute in hour                          30
 *  <br>s                          Y      Second in minute                        55
 *  <br>z                   Y             Time zone                               Pacific Standard Time
 *
 * <br><b>Text</b>
 * <br>Fewer than four letters display the short form; four letters display the long form.  
 *
 * <br><b>Number</b>
 * <br>The number of pattern characters will represent the minimum number of digits.
 *
 * <br><b>Text & Number</b> Three or more pattern letters resolve into text - the four pattern will display the more verbose form.
 **/
public class DateTime
{
	/** Constructs a DateTime object for the current local time. **/
	public DateTime()
	{
		this.time_zone = TimeZone.getDefault();
		this.date = new Date();
	}

	/** Constructs a DateTime object for the provided date and local 
		time zone. */
	public DateTime(Date date)
	{
		this.time_zone = TimeZone.getDefault();
		// Copies the date, so later changes to the caller's Date do not affect this object.
		this.date = new Date(date.getTime());
	}

	/** Constructs a DateTime object for the current date and the provided time zone.
	 * @param raw_offset in milliseconds that must be added to GMT **/
	public DateTime(int raw_offset)
	{
		this.time_zone = new SimpleTimeZone(raw_offset, "");
		this.date = new Date();
	}

	/** Constructs a DateTime object for the provided date and the provided
		time zone.
	 * @param raw_offset in milliseconds that must be added to GMT **/
	public DateTime(int raw_offset, Date date)
	{
		this.time_zone = new SimpleTimeZone(raw_offset, "");
		this.date = new Date(date.getTime());
	}

	/** Constructs a DateTime object for the string representation of 
		a date in the provided pattern. **/
	public DateTime(String pattern, String s_date)
		throws ParseException
	{
		this.time_zone = TimeZone.getDefault();
		DateFormat date_formatter = getDateFormat(pattern);
		// Formatters are cached and shared by every DateTime. Setting the zone and parsing must
		// happen under one lock, or another thread could switch the zone in between.
		synchronized (date_formatter)
		{
			date_formatter.setTimeZone(time_zone);
			this.date = date_formatter.parse(s_date);
		}
	}

	/** Constructs a DateTime object for the string representation of 
		a date in the provided pattern.
	 * @param raw_offset in milliseconds that must be added to GMT **/
	public DateTime(int raw_offset, String pattern, String s_date)
		throws ParseException
	{
		this.time_zone = new SimpleTimeZone(raw_offset, "");
		DateFormat date_formatter = getDateFormat(pattern);
		synchronized (date_formatter)
		{
			date_formatter.setTimeZone(time_zone);
			this.date = date_formatter.parse(s_date);
		}
	}

	/** Get a string representation of the date time in the provided pattern
		format. **/
	public String get(String pattern)
	{
		String s_time;
		DateFormat date_formatter = getDateFormat(pattern);
		synchronized (date_formatter)
		{
			date_formatter.setTimeZone(time_zone);
			s_time = date_formatter.format(date);
		}
		return s_time;
	}

	/** Get a java.util.Date object for the Date Time. **/
	public final Date toDate()
	{
		// Returns the internal Date itself, not a copy, so changes to it alter this object.
		return this.date;
	}

	/** Get a java.sql.Date object for the Date Time. **/
	public final java.sql.Date toSqlDate()
	{
		// Keeps only year, month and day, read in the JVM default zone rather than this object's
		// time_zone; the time of day becomes midnight.
		return new java.sql.Date(
			this.date.getYear(),
			this.date.getMonth(),
			this.date.getDate()
		);
	}

	/** Get a java.sql.Time object for the Date Time. **/
	public final Time toSqlTime()
	{
		return new Time(this.date.getTime());
	}

	/** Get a java.sql.Timestamp object for the Date Time. **/
	public final Timestamp toSqlTimestamp()
	{
		return new Timestamp(this.date.getTime());
	}

	///////////////////////////////////////////////////////////////////////////
	//
	//	Static methods
	//
	///////////////////////////////////////////////////////////////////////////

	// Cache of date formatters, keyed by pattern.
	private static Hashtable date_formatters = new Hashtable();

	/** Get the local time of the machine this object is running on. **/
	public final static SystemTime getLocalTime()
	{
		return new SystemTime(TimeZone.getDefault());
	}

	/** Get the current UTC time. **/
	public final static SystemTime getSystemTime()
	{
		return new SystemTime(TimeZone.getTimeZone("UTC"));
	}

	/** Determine the YYYY from a YY: the century is chosen so that the 
	 * year is no more than 50 years before the current year. */
	public final static String getYYYY(String yy)
	{
		Date date = new Date();

		int year_now = date.getYear() + 1900;
		
		int yy_int = Integer.parseInt(yy);
		
		// Adds centuries until the year is no more than 50 years before now. With year_now 2024,
		// "00" gives 2000, while "70" gives 2070 because 1970+50 is still before 2024.
		while (year_now > yy_int + 50)
		{
			yy_int += 100;
		}
		return String.valueOf(yy_int);
		
	}

	/**
	 * Determine the YY of a transaction month, relative to the current date.
	 * CONSTRAINT: The difference between post date and transaction month, in 
	 * months,must be less than 12 months. i.e., we can never be a year or 
	 * more behind in posting.
	 * @param transaction_month a two character string representing the 
	 * month, in the range 01-12.
	 */
	public final static String getYY(String transaction_month)
	{
		DateTime date_time = new DateTime();

		if (transaction_month.length() != 2)
		{
			throw new XSoftwareFailure
				("The transaction_month parameter must be of length 2");
		}

		int post_mm = Integer.parseInt(date_time.get("MM"));
		int post_yy = Integer.parseInt(date_time.get("yy"));
		int tran_mm = Integer.parseInt(transaction_month);
		int tran_yy = 0;

		/*
		 * Determine YY:
		 * (1 <= post_mm <= 12) and (1 <= tran_mm <= 12)
		 *
		 * a) post_mm < 11
		 *    When the transaction month is more than one month after the 
		 *    post month then the transaction year must be one year 
		 *    behind; otherwise, it must be in the same year as the post date.
		 *               :
		 *    post_mm = 1  ---------->  tran_yy[1..2]  is post_yy
		 *                              tran_yy[3..12] is post_yy-1
		 *               :
		 *
		 * b) post_mm = 11
		 *    The transaction year is in the same year as the post date.
		 *              :
		 *    post_mm = 11  -----------> tran_yy[1..12] is post_yy
		 *              :
		 *
		 * c) post_mm = 12
		 *    When the post month is December and the transaction month 
		 *    is January, the transaction is in the following year; 
		 *    otherwise it is in the same year as the post.
		 *              :
		 *    post_mm = 12  -----------> tran_yy[1] is post_yy+1
		 *                  -----------> tran_yy[2..12] is post_yy
		 *              :
		 */
		if (post_mm < 11)
		{
			// A transaction month up to one past the post month belongs to the post year. For
			// example, post month 3 takes months 1..4 as this year and 5..12 as last year.
			if (tran_mm <= post_mm + 1)
			{
				tran_yy = post_yy;
			}
			else
			{
				tran_yy = post_yy - 1;
			}
		}
		else if (post_mm == 11)
		{
			tran_yy = post_yy;
		}
		else
		{
			if (tran_mm == 1)
			{
				tran_yy = post_yy + 1;
			}
			else 
			{
				tran_yy = post_yy;
			}
		}
		
		// Scale tran_yy to one of 0..99
		tran_yy=(tran_yy+100)%100;

		// Left-pads to two digits, e.g. 5 becomes "05".
		return Pack.resize(Long.toString(tran_yy), 2, '0', false);
	}

	/**
	 * Determine the YYYYMMDD from the month-day.
	 * CONSTRAINT: The difference between post date and transaction month, in 
	 * months,must be less than 12 months. i.e., we can never be a year or 
	 * more behind in posting.
	 * @param transaction_mmdd a four character string representing the 
	 * month (01-12) followed by the day (01-31).
	 */
	public final static String getYYYYMMDD(String transaction_mmdd)
	{
		if (transaction_mmdd.length() != 4)
		{
			throw new XSoftwareFailure
				("The transaction_mmdd parameter must be of length 4");
		}
		// Prefixes the four-digit year to MMDD, e.g. "0315" in a 2024 posting March gives
		// "20240315".
		return getYYYY(getYY(transaction_mmdd.substring(0, 2)))+transaction_mmdd;
	}

	/**
	 * Gets the number of milliseconds until the next occurance for the specified time of day.
	 */
	public static long getNumMillisUntilNextOccurance(int hour_of_occurance, int minute_of_occurance, int second_of_occurance)
		throws XInputParameterError
	{
		if (hour_of_occurance < 0 || hour_of_occurance > 23 ||
			minute_of_occurance < 0 || minute_of_occurance > 59 ||
			second_of_occurance < 0 || second_of_occurance > 59 )
		{
			throw new XInputParameterError
				("getNumMillisUntilNextOccurance",
				 "(hour_of_occurance, minute_of_occurance, second_of_occurance)",
				 "("+hour_of_occurance+", "+minute_of_occurance+", "+second_of_occurance+")");
		}

		Date now = new Date();

		/* Create the first occurance time using the current date. */
		Date occurance_time_today = new Date(
			now.getYear(),
			now.getMonth(),
			now.getDate(),
			hour_of_occurance,
			minute_of_occurance,
			second_of_occurance
		);

		int now_offset = now.getTimezoneOffset();
		int occurance_offset = occurance_time_today.getTimezoneOffset();

		// Seconds since local midnight. The occurrence time below uses the same local clock.
		long current_time_in_seconds = now.getHours()*3600 + now.getMinutes()*60 + now.getSeconds();
		long occurance_time_in_seconds = hour_of_occurance*3600 + minute_of_occurance*60 + second_of_occurance;

		// Determine the number of seconds between now and the occurance.
		long seconds_before_occurance = (occurance_time_in_seconds - current_time_in_seconds) + ((occurance_offset - now_offset) * 60);

		// Zero also moves to tomorrow, so a call at exactly the requested second waits a full day
		// instead of returning 0.
		if (seconds_before_occurance <= 0)
		{
			/* Create the first occurance time using tomorrow's date. */
			Date occurance_time_tomorrow = new Date(
				now.getYear(),
				now.getMonth(),
				now.getDate()+1,
				hour_of_occurance,
				minute_of_occurance,
				second_of_occurance
			);

			// Tomorrow's offset is used because a daylight-saving switch may fall overnight.
			occurance_offset = occurance_time_tomorrow.getTimezoneOffset();

			// Re-determine the number of seconds between now and the occurance.
			seconds_before_occurance = (occurance_time_in_seconds - current_time_in_seconds) + ((occurance_offset - now_offset) * 60);

			// Add a 24 hour offset (86400 seconds per day).
			int secs_in_one_day = 24 * 60 * 60;
			seconds_before_occurance += secs_in_one_day;
		}

		// Return milliseconds.
		return seconds_before_occurance * 1000;
	}

	// Private helper methods...
	private final static DateFormat getDateFormat(String pattern)
	{
		// One formatter per pattern string, created on first use and kept for the life of the JVM.
		DateFormat date_format = (DateFormat)date_formatters.get(pattern);
		if (date_format == null)
		{
			date_format = new SimpleDateFormat(pattern);
			date_formatters.put(pattern, date_format);
		}
		return date_format;
	}

	///////////////////////////////////////////////////////////////////////////
	//
	// helper classes
	//
	///////////////////////////////////////////////////////////////////////////

	/**
	 * The date and time specified as a local or system time.
	 **/
	public static class SystemTime
	{
		// Private constructor.
		private SystemTime(TimeZone time_zone)
		{
			this.now = Calendar.getInstance(time_zone);
		}

		// Private members.
		private Calendar now;

		// Public methods.
		public int getYear() { return now.get(Calendar.YEAR); }
		/**
		 * Calendar.MONTH is zero-based, so +1 gives 1..12.
		 */
		public int getMonth() { return now.get(Calendar.MONTH)+1; }
		/**
		 * Calendar.DAY_OF_WEEK runs 1 (Sunday) to 7, so this gives 0..6 with Sunday as 0.
		 */
		public int getDayOfWeek() { return now.get(Calendar.DAY_OF_WEEK)-1; }
		public int getDay() { return now.get(Calendar.DAY_OF_MONTH); }
		public int getHour() { return now.get(Calendar.HOUR_OF_DAY); }
		public int getMinute() { return now.get(Calendar.MINUTE); }
		public int getSecond() { return now.get(Calendar.SECOND); }
		public int getMilliseconds() { return now.get(Calendar.MILLISECOND); }
	}

	///////////////////////////////////////////////////////////////////////////
	//
	//	Private methods and members.
	//
	///////////////////////////////////////////////////////////////////////////

	private TimeZone time_zone;
	private Date date;

	///////////////////////////////////////////////////////////////////////////
	//	deprecated methods.
	///////////////////////////////////////////////////////////////////////////
	
	/** Set this object's Date Time to the last millisecond of the day of the 
	 *  provided java.sql.Date object.
	 * @deprecated
	 */
	@Deprecated
	public void fromSqlDate(java.sql.Date sql_date)
	{
		// Adds one day minus one millisecond to the SQL date's instant, giving its last
		// millisecond.
		date.setTime(sql_date.getTime() + (24*60*60*1000)-1); /* move to 23:59:59 pm. */
	}
	@Deprecated
	public void fromSqlTime(Time sql_time)
	{
		date.setTime(sql_time.getTime());
	}
	@Deprecated
	public void fromSqlTimestamp(Timestamp sql_timestamp)
	{
		date.setTime(sql_timestamp.getTime());
	}

	///////////////////////////////////////////////////////////////////////////
	//	test harness
	///////////////////////////////////////////////////////////////////////////

	public static void main(String args[])
	{

		String temp0=DateTime.getYYYY("00");
		System.out.println(temp0);

		System.out.println("DateTime.getSystemTime");
		DateTime.SystemTime st = DateTime.getSystemTime();
		System.out.println("  Year = "+st.getYear());
		System.out.println("  Month = "+st.getMonth());
		System.out.println("  DayOfWeek = "+st.getDayOfWeek());
		System.out.println("  Day = "+st.getDay());
		System.out.println("  Hour = "+st.getHour());
		System.out.println("  Minute = "+st.getMinute());
		System.out.println("  Second = "+st.getSecond());
		System.out.println("  Millisecond = "+st.getMilliseconds());
		
		System.out.println("DateTime.getLocalTime");
		st = DateTime.getLocalTime();
		System.out.println("  Year = "+st.getYear());
		System.out.println("  Month = "+st.getMonth());
		System.out.println("  DayOfWeek = "+st.getDayOfWeek());
		System.out.println("  Day = "+st.getDay());
		System.out.println("  Hour = "+st.getHour());
		System.out.println("  Minute = "+st.getMinute());
		System.out.println("  Second = "+st.getSecond());
		System.out.println("  Millisecond = "+st.getMilliseconds());

		System.out.println("DateTime.get:");
		DateTime dt = new DateTime();
		System.out.println("  Text:");
		System.out.println("    G: "+dt.get("G")+"; GGGG: "+dt.get("GGGG"));
		System.out.println("    E: "+dt.get("E")+"; EEEE: "+dt.get("EEEE"));
		System.out.println("    a: "+dt.get("a")+"; aaaa: "+dt.get("aaaa"));
		System.out.println("    z: "+dt.get("z")+"; zzzz: "+dt.get("zzzz"));
		System.out.println("  Number:");
		System.out.println("    y: "+dt.get("y")+"; yy: "+dt.get("yy")+"; yyyy: "+dt.get("yyyy"));
		System.out.println("    d: "+dt.get("d")+"; dd: "+dt.get("dd")+"; dddd: "+dt.get("dddd"));
			System.out.println("    h: "+dt.get("h")+"; hh: "+dt.get("hh")+"; hhhh: "+dt.get("hhhh"));
			System.out.println("    H: "+dt.get("H")+"; HH: "+dt.get("HH")+"; HHHH: "+dt.get("HHHH"));
			System.out.println("    m: "+dt.get("m")+"; mm: "+dt.get("mm")+"; mmmm: "+dt.get("mmmm"));
			System.out.println("    s: "+dt.get("s")+"; ss: "+dt.get("ss")+"; ssss: "+dt.get("ssss"));
			System.out.println("    D: "+dt.get("D")+"; DD: "+dt.get("DD")+"; DDDD: "+dt.get("DDDD"));
			System.out.println("    F: "+dt.get("F")+"; FF: "+dt.get("FF")+"; FFFF: "+dt.get("FFFF"));
			System.out.println("    w: "+dt.get("w")+"; ww: "+dt.get("ww")+"; wwww: "+dt.get("wwww"));
			System.out.println("    W: "+dt.get("W")+"; WW: "+dt.get("WW")+"; WWWW: "+dt.get("WWWW"));
			System.out.println("    k: "+dt.get("k")+"; kk: "+dt.get("kk")+"; kkkk: "+dt.get("kkkk"));
			System.out.println("    K: "+dt.get("K")+"; KK: "+dt.get("KK")+"; KKKK: "+dt.get("KKKK"));
		System.out.println("  Text & Number:");
		System.out.println("    M: "+dt.get("M")+"; MM: "+dt.get("MM")+"; MMM: "+dt.get("MMM")+"; MMMM: "+dt.get("MMMM"));

		DateTime date_time = new DateTime(0, new Date(0));
		System.out.println("Date Time"+date_time.get("EEE MMM dd HH:mm:ss zzz yyyy"));

		java.sql.Date sql_date = new java.sql.Date(90,5,20);
		System.out.println("java.sql.Date "+sql_date);
		date_time.fromSqlDate(sql_date);
		System.out.println("java.sql.Date  -> Date Time"+date_time.get("EEE MMM dd HH:mm:ss zzz yyyy"));
		System.out.println("java.sql.Date constr Date Time "+new DateTime(sql_date).get("EEE MMM dd HH:mm:ss zzz yyyy"));

		Time sql_time = new Time(10,40,10);
		System.out.println("java.sql.Time "+sql_time);
		date_time.fromSqlTime(sql_time);
		System.out.println("java.sql.Time -> Date Time"+date_time.get("EEE MMM dd HH:mm:ss zzz yyyy"));
		System.out.println("java.sql.Time constr Date Time "+new DateTime(0,sql_time).get("EEE MMM dd HH:mm:ss zzz yyyy"));

		Timestamp sql_timestamp = new Timestamp(90,5,20,10,40,10,0);
		System.out.println("java.sql.Timestamp "+sql_timestamp);
		date_time.fromSqlTimestamp(sql_timestamp);
		System.out.println("java.sql.Timestamp -> Date Time"+date_time.get("EEE MMM dd HH:mm:ss zzz yyyy"));
		System.out.println("java.sql.Timestamp constr Date Time "+new DateTime(0,sql_timestamp).get("EEE MMM dd HH:mm:ss zzz yyyy"));
		
		for (int i=1; i<13; i++)
		{
			System.out.println("In what year was month "+i+"? "+DateTime.getYY(Convert.toString(i,2)));
		}

System.exit(0);
		Date date = new Date();
		TimeZone GMT = new SimpleTimeZone(0, "GMT");
		DateFormat DD = new SimpleDateFormat("dd");
		DD.setTimeZone(GMT);
		DateFormat hhmmss = new SimpleDateFormat("HHmmss");
		hhmmss.setTimeZone(GMT);
		DateFormat MMDDhhmmss = new SimpleDateFormat("MMddHHmmss");
		MMDDhhmmss.setTimeZone(GMT);
		DateFormat MMDDYY = new SimpleDateFormat("MMddyy");
		MMDDYY.setTimeZone(GMT);
		DateFormat MMDD = new SimpleDateFormat("MMdd");
		MMDD.setTimeZone(GMT);
		DateFormat YY = new SimpleDateFormat("yy");
		YY.setTimeZone(GMT);
		DateFormat formatter = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy");
		System.out.println(date.toString());
		System.out.println(formatter.format(date));
		formatter.setTimeZone(TimeZone.getDefault());
		System.out.println(formatter.format(date));
		formatter.setTimeZone(GMT);
		System.out.println(formatter.format(date));
		System.out.println("DD: " +DD.format(date));
		System.out.println("hhmmss: "+hhmmss.format(date));
		System.out.println("MMDDhhmmss: "+MMDDhhmmss.format(date));
		System.out.println("MMDDYY: "+MMDDYY.format(date));
		System.out.println("MMDD: "+MMDD.format(date));
		System.out.println("YY: "+YY.format(date));

		TimeZone zone_a = new SimpleTimeZone(1*60*60*1000,"");		// +1 hour
		DateFormat form_a = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy");
		form_a.setTimeZone(zone_a);

  System.out.println(zone_a.getRawOffset());


		DateFormat form_b = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy");
		TimeZone zone_b = new SimpleTimeZone(30*60*1000,"");	// +30 min.
		form_b.setTimeZone(zone_b);

		System.out.println(form_a.format(date));
		System.out.println(form_b.format(date));

		DateTime temp = new DateTime(20*60*1000); // 20 minutes
		System.out.println(temp.get("HHmmss"));

		try { System.in.read(); } catch (Throwable e) { System.out.println(e.toString()); }
		try { System.in.read(); } catch (Throwable e) { System.out.println(e.toString()); }
	}
}
