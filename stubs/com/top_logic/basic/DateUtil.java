/* Stand-in for the framework's date helpers: only what this project calls. */
package com.top_logic.basic;

import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Date;

public class DateUtil {

	/**
	 * A new date at 00:00:00.000 of aDate's day.
	 */
	public static Date adjustToDayBegin(Date aDate) {
		return adjust(aDate, LocalTime.MIDNIGHT);
	}

	/**
	 * A new date at 23:59:59.999 of aDate's day.
	 */
	public static Date adjustToDayEnd(Date aDate) {
		return adjust(aDate, LocalTime.MAX);
	}

	/**
	 * A new date at 12:00:00.000 of aDate's day.
	 */
	public static Date adjustToNoon(Date aDate) {
		return adjust(aDate, LocalTime.NOON);
	}

	private static Date adjust(Date aDate, LocalTime aTime) {
		ZoneId zone = ZoneId.systemDefault();
		return Date.from(aDate.toInstant().atZone(zone).toLocalDate().atTime(aTime).atZone(zone).toInstant());
	}
}
