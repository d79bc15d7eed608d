/*
 * Formats the current time and does day arithmetic on yyyy-MM-dd texts with SimpleDateFormat. Each
 * call makes its own formatter, so no parser state is shared between callers. In the day methods a
 * parse failure becomes IllegalArgumentException; isValidDate returns false instead.
 */
package com.elnenia.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date texts for the screens: the clock, log times and the day arithmetic of the date checks.
 */
public class DateUtils {

	public static String FORMAT_SHORT = "yyyy-MM-dd";
	public static String FORMAT_LONG = "yyyy-MM-dd HH:mm:ss";

	public static String getNow() {
		return getNow(FORMAT_LONG);
	}

	public static String getNow(String pattern) {
		// Uses the default time zone and locale of the machine.
		return new SimpleDateFormat(pattern).format(new Date());
	}

	/** Strict parse: text that is not a real date in the pattern gives false. */
	public static boolean isValidDate(String text, String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		sdf.setLenient(false);
		try {
			// Non-lenient parsing still accepts a one-digit month for MM and ignores trailing
			// text, so requiring the pattern's length rejects both; a day past the month's end
			// fails the parse itself.
			return text != null && text.length() == pattern.length() && sdf.parse(text) != null;
		} catch (ParseException e) {
			return false;
		}
	}

	/** Days from one yyyy-MM-dd date to another, negative when the second is earlier. */
	public static int nDaysBetweenTwoDate(String from, String to) {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_SHORT);
			long diff = sdf.parse(to).getTime() - sdf.parse(from).getTime();
			// Rounding instead of truncating absorbs a day of 23 or 25 hours at a daylight-saving
			// change: 23 hours is 0.958 days and rounds to 1.
			return (int) Math.round(diff / (24 * 3600 * 1000.0));
		} catch (ParseException e) {
			throw new IllegalArgumentException(e.getMessage());
		}
	}

	/** The yyyy-MM-dd date n days after the given one. */
	public static String nDaysAfterOneDateString(String date, int n) {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_SHORT);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(sdf.parse(date));
			// Calendar carries over month and year ends, and a negative n moves back.
			calendar.add(Calendar.DAY_OF_MONTH, n);
			return sdf.format(calendar.getTime());
		} catch (ParseException e) {
			throw new IllegalArgumentException(e.getMessage());
		}
	}
}
