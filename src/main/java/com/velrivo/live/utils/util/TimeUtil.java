/*
 * Date and time helpers built on Calendar and SimpleDateFormat with Locale.CHINA. They format
 * epoch milliseconds, count days between date strings, and produce relative-time and weekday
 * labels. They also build picker lists of hours, minutes and upcoming dates, and render durations
 * as hh:mm:ss. formatB4 delegates to format and getDateString uses getWeekName; the other methods
 * stand alone.
 */
package com.velrivo.live.utils.util;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class TimeUtil {

	/**
	 * milliseconds to formatted date string
	 */
	public static String format(Long micro, String formatDate) {
		String formatted = "";
		try {
			// Callers format one at a time because of the class lock, though a new
			// SimpleDateFormat is built per call anyway. A null micro or an invalid pattern throws
			// inside the try and yields an empty string.
			synchronized (TimeUtil.class) {
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(micro);
				if (formatDate == null || "".equals(formatDate)) {
					formatDate = "yyyy-MM-dd HH:mm";
				}
				SimpleDateFormat format = new SimpleDateFormat(formatDate, Locale.CHINA);
				formatted = format.format(cal.getTime());
			}
		} catch (Exception e) {
			Log.e("TimeUtil", e.getMessage());
		}
		return formatted;
		
	}
	/**
	 * get days between startDate and endData;
	 * the argument legal is false;
	 * the return value is -1;
	 *
	 * if the isCheck is true；and endData precede startDate, 
	 * return -1; else return Math.abs(days between between
	 * startDate and endData);
	 *
	 */
	public static long getDurationDays(String startDate, String endDate, boolean isCheck) {
		long days = -1L;
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA);
		Date sd = null;
		Date ed = null;
		try {
			sd = df.parse(startDate);
			ed = df.parse(endDate);
			long durationMilli = ed.getTime() - sd.getTime();
			if (durationMilli < 0) {
				if (isCheck) {
					return days;
				}else{
					durationMilli = Math.abs(durationMilli);
				}
			}
			// Integer division truncates, so a gap of 36 hours counts as 1 day and anything under
			// 24 hours counts as 0.
			days = durationMilli / 86400000L;
		} catch (ParseException e) {
			e.printStackTrace();
			return days;
		}
		return days;
	}
	
	/**
	 * Gives a relative label for a time in milliseconds. Thresholds are in seconds: under 120
	 * gives the just-now label, under 3600 whole minutes and under 86400 whole hours. A future
	 * time gives a negative gap and so also the just-now label.
	 */
	public static String formatB1(Long micro) {
		String formatted = "";
        Calendar cal = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(micro);
        long nowSeconds = cal.getTimeInMillis() / 1000;
        long microSeconds = micro / 1000;
        long betweenSeconds = nowSeconds - microSeconds;
        if (betweenSeconds < 120) { // by seconds
            formatted = "刚刚";
        } else if (betweenSeconds < 3600) { // by minuter
        	int minuteInteger = (int) (betweenSeconds / 60);
            formatted = minuteInteger + "分钟前";
        } else if (betweenSeconds < 86400) { // by hours
        	int hoursInteger = (int) (betweenSeconds / 3600);
            formatted = hoursInteger + "小时前";
        } else if (cal.get(Calendar.YEAR) == target.get(Calendar.YEAR)
                && cal.get(Calendar.MONTH) == target.get(Calendar.MONTH)
                && cal.get(Calendar.DATE) == target.get(Calendar.DATE) + 1) { // by
            // days
            formatted = "昨天";
        } else {
        	// Yesterday is matched only when year and month agree and today's day of month is one
        	// more. Other gaps count whole days plus one, e.g. 90000 seconds gives 1 + 1 = 2 days.
        	int dayInteger = (int) (betweenSeconds / 86400) + 1;
            formatted = dayInteger + "天前";
        }
        return formatted;
	}
	
	/**
	 * get the next n day from startdate
	 * 
	 * @param dateString
	 *            start date such as "2015-10-23"
	 * @param limit
	 *            limit of the day
	 * @return the date list, or null if dateString cannot be parsed
	 */
	public static List<String> getDateString(String dateString, long limit, boolean isNeedWeek) {
		List<String> datePeriodList = new ArrayList<String>();
		DateFormat inputDateFomat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		DateFormat returnDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		Date date = null;
		try {
			date = inputDateFomat.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		int inputDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
		int inputYear = calendar.get(Calendar.YEAR);
		int lastInputDayOfYear = 0;
		// Advances by day of year, and Calendar is lenient, so day 366 of a 365-day year rolls
		// into day 1 of the next. E.g. starting on day 364 with limit 4: i=0 gives 364 and i=1
		// gives 365. At i=2 it rolls over and resets inputDayOfYear to 1 with lastInputDayOfYear
		// 2, so i=3 sets day 1+3-2 = 2.
		for (int i = 0; i < limit; i++) {
			calendar.set(Calendar.DAY_OF_YEAR, inputDayOfYear + i
					- lastInputDayOfYear);
			if (calendar.get(Calendar.YEAR) != inputYear) {
				inputYear = calendar.get(Calendar.YEAR);
				inputDayOfYear = 1;
				lastInputDayOfYear = i;
			}
			StringBuilder returnDateString = new StringBuilder(returnDateFormat.format(calendar.getTime()));
			if (isNeedWeek) {
				returnDateString.append(' ').append(getWeekName(calendar.get(Calendar.DAY_OF_WEEK)));
			}
			// The first entry is always the today label, replacing both the date and any weekday.
			if (i == 0) {
				returnDateString = new StringBuilder();
				returnDateString.append("今天");
			}
			datePeriodList.add(returnDateString.toString());
		}
		return datePeriodList;
	}
	
	/**
	 * Maps Calendar.DAY_OF_WEEK values (SUNDAY is 1, SATURDAY is 7) to short weekday labels. The
	 * literals 3 to 7 are TUESDAY to SATURDAY, and any other value gives null.
	 */
	public static String getWeekName(int week) {
		String returnWeek;
		if (week == Calendar.MONDAY) {
			returnWeek = "周一";
		} else if (week == 3) {
			returnWeek = "周二";
		} else if (week == 4) {
			returnWeek = "周三";
		} else if (week == 5) {
			returnWeek = "周四";
		} else if (week == 6) {
			returnWeek = "周五";
		} else if (week == 7) {
			returnWeek = "周六";
		} else if (week == Calendar.SUNDAY) {
			returnWeek = "周日";
		} else {
			returnWeek = null;
		}
		return returnWeek;
	}
	
	public static List<String> get24HourList() {
		List<String> hourDatas = new ArrayList<>();
		for (int i = 0; i < 24; i++) {
			String hour;
			if (i < 10) {
				hour = "0" + i;
			} else {
				hour = String.valueOf(i);
			}
			hourDatas.add(hour);
		}
		return hourDatas;
	}
	
	/**
	 * Gives ten-minute steps only: "00", "10", up to "50".
	 */
	public static List<String> getMinuteX0List() {
		List<String> minuteDatas = new ArrayList<>();
		for (int i = 0; i < 6; i++) {
			minuteDatas.add(String.valueOf(i) + "0");
		}
		return minuteDatas;
	}
	
	public static List<String> getMinuteXXList() {
		List<String> minuteDatas = new ArrayList<>();
		for (int i = 0; i < 60; i++) {
			String minute;
			if (i < 10) {
				minute = "0" + i;
			} else {
				minute = String.valueOf(i);
			}
			minuteDatas.add(minute);
		}
		return minuteDatas;
	}
	
	/**
	 * Parses reference with the given pattern and returns null when parsing fails.
	 */
	public static Date getDateFormatString(String format, String reference) {
		DateFormat returnDateFormat = new SimpleDateFormat(format, Locale.CHINA);
		Date date = null;
		try {
			date = returnDateFormat.parse(reference);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
	
	public static String stringForTime(long timeMs) {
		StringBuilder sb = new StringBuilder();
		Formatter mFormatter = new Formatter(sb, Locale.US);
        // Adding 0.5 rounds to the nearest second: 1499 ms becomes 1 s and 1500 ms becomes 2 s.
        int totalSeconds = (int) (timeMs / 1000.0 + 0.5);

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        // Hours are not wrapped at 24, so 90000000 ms prints as 25:00:00, while 3725000 ms prints
        // as 01:02:05.
        int hours = totalSeconds / 3600;

        sb.setLength(0);
        return mFormatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();

    }
	
	public static String formatB4(Long micro) {
		Calendar calNow = Calendar.getInstance();
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(micro);
		// Same-year times drop the year from the pattern.
		if (calNow.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) { // the same year
			return format(micro, "MM-dd HH:mm:ss");
		} else { // other year
			return format(micro, "yyyy-MM-dd HH:mm:ss");
		}
	}
}
