/*
 * Converts dates and times between text formats, checks a clock time against a window, and turns
 * second or minute counts into readable spans, either as Chinese labels or as zero-padded fields.
 * Methods that use SimpleDateFormat create a fresh formatter on each call, except
 * getTimeRangeToSec, which uses the shared simpleDateFormat field. Most parse failures are
 * reported as an empty string, false or zero, but transationDateFormat returns null. Formatting
 * uses the device's default time zone.
 */
package com.taldatec.newhkhshop.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
	
	/**
	 * 時间尺寸 用於判别時间范围 小于一天
	 */
	public static final int MIN = 60;//秒
	/**
	 * HOUR and DAY are the multipliers getDateRange uses when it removes whole hours and days from
	 * its input.
	 */
	public static final int HOUR = 3600;//秒
	public static final int DAY = 86400;//秒

	/**
	 * These second counts set the bucket edges in getTimeRange, where a month is taken as 30 days
	 * and a year as 12 such months, which is 360 days.
	 */
	private static final int seconds_of_30minutes = 30 * 60;
	private static final int seconds_of_1minute = 60;
	private static final int seconds_of_1hour = 60 * 60;
	private static final int seconds_of_1day = 24 * 60 * 60;
	private static final int seconds_of_15days = seconds_of_1day * 15;
	private static final int seconds_of_30days = seconds_of_1day * 30;
	private static final int seconds_of_6months = seconds_of_30days * 6;
	private static final int seconds_of_1year = seconds_of_30days * 12;

	/**
	 * 获取 YYYY-mm-dd 改  yyyy/mm/dd > yyyy-mm-dd
	 * @param datetime
	 * @return
	 */
	public static  String getDate(String datetime) {
		// Any exception returns an empty string. In the /Date(...)/ form the offset is cut off,
		// not applied: "/Date(1234+0800)/" loses 6 leading and 2 trailing characters to give
		// "1234+0800", then 5 more to give "1234" milliseconds.
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			String dateDate = "";
			if (datetime.equals("") || datetime.equals("null")
					|| datetime == null) {
				return "";
			} else {
				if (datetime.contains("/Date(")) {// 匹配的是C#的日期格式
					datetime = datetime.substring(6,
							datetime.length());// 去掉/Date(
					datetime = datetime.substring(0,
							datetime.length() - 2);// 去掉)/
					if (datetime.contains("+")) {
						datetime = datetime.substring(0,
								datetime.length() - 5);// 去掉最后的+0800
					}
					Date resultDate = new Date(Long.parseLong(datetime));
					dateDate = format.format(resultDate);
				} else {
					// Parsing and then formatting again normalizes the text. The default parser is
					// lenient, so a day past the month's end rolls into the next month, and any
					// text after the date part is ignored.
					Date date = format.parse(datetime);
					dateDate = format.format(date);
				}
			}
			return dateDate;
		} catch (Exception e) {
			return "";
		}
	}

	public static boolean isInDate(String strDate,String ST,String ET) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
		String tempTime1 = "00:00";
		String tempTime2 = "00:00";
		String tempTime3 = "00:00";
		int hid = 0,mid = 0;
		int shid = 0,smid = 0;
		int ehid = 0,emid = 0;
		// All three arguments must parse as HH:mm. The round trip through format pads them to two
		// digits before they are split into hour and minute.
		try {
			tempTime1 = simpleDateFormat.format(simpleDateFormat.parse(strDate));
			String []tt1 = tempTime1.split(":");
			hid = Integer.parseInt(tt1[0].trim());
			mid = Integer.parseInt(tt1[1].trim());

			tempTime2 = simpleDateFormat.format(simpleDateFormat.parse(ST));
			String []tt2 = tempTime2.split(":");
			shid = Integer.parseInt(tt2[0].trim());
			smid = Integer.parseInt(tt2[1].trim());

			tempTime3 = simpleDateFormat.format(simpleDateFormat.parse(ET));
			String []tt3 = tempTime3.split(":");
			ehid = Integer.parseInt(tt3[0].trim());
			emid = Integer.parseInt(tt3[1].trim());
		}catch (ParseException e){
			return false;
		}
		// Both ends are inclusive. With the window 09:30 to 18:00, the time 09:15 has hour 9 in
		// range, but it is not strictly inside, its minute 15 is below 30, and 9 is not 18, so the
		// result is false. The time 18:00 gives true.
		if((hid >= shid && hid <= ehid)){
			if((hid > shid && hid < ehid)){
				return true;
			}else if((hid == shid && mid >= smid && (hid < ehid || mid <= emid))){
				return true;
			}else if((hid == ehid && mid <= emid)){
				return true;
			}else {
				return false;
			}
		}else{
			return false;
		}
	}

	/**
	 * Each time gets the same fixed day in front, so only the clock part differs. The epoch
	 * milliseconds are then compared, inclusive at both ends, and any parse failure gives false.
	 */
	public static boolean isInDate2(String strDate,String ST,String ET) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyy-MM-dd HH:mm");
		long hid = 0;
		long shid = 0;
		long ehid = 0;
		try {
			hid = simpleDateFormat.parse("2015-10-10 "+strDate).getTime();
			shid = simpleDateFormat.parse("2015-10-10 "+ST).getTime();
			ehid = simpleDateFormat.parse("2015-10-10 "+ET).getTime();
		}catch (Exception e){

			return false;
		}
		if(hid>=shid&&hid<=ehid){
			return true;
		}else {
			return false;
		}
	}

	//得到特定日期的N天后的日期
	public static String getSpecifiedDayAfter(String specifiedDay,int addDate){
		Calendar c = Calendar.getInstance();
		Date date=null;
		try {
			date = new SimpleDateFormat("yy-MM-dd").parse(specifiedDay);
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
		c.setTime(date);
		int day=c.get(Calendar.DATE);
		// A parse failure prints the trace and returns "". Calendar carries an overflowing day
		// field into later months, so day 30 plus 3 in a 31-day month becomes day 2 of the next
		// month. A negative addDate moves backwards.
		c.set(Calendar.DATE,day+addDate);

		String dayBefore=new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
		return dayBefore;
	}

	/**
	 * time is epoch milliseconds. The output ends with the space that is part of the pattern.
	 */
	public static   String getDate(long time){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
		String date = sdf.format(time);
		return date;
	}
	
	public static  String getTime(long time){
		// "HH" is the 24-hour clock, so 13:05 prints "13:05".
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		String hours = sdf.format(time);
		return hours;
	}
	
	public static  String getDateTime(long time){
		// kk counts hours from 1 to 24, so five minutes past midnight prints as 24:05:00, not
		// 00:05:00.
		SimpleDateFormat sdf = new SimpleDateFormat("kk:mm:ss");
		String date = sdf.format(time);
		return date;
	}
	/**
	 * 返回的是2015/1/2-07:36
	 */
	public static  String rfcNormalDate (String dateStr){
		// Splitting on whitespace or colons turns "weekday, day month year hh:mm:ss zone" into
		// tokens: index 1 is the day, 2 the month name, 3 the year, and 4 and 5 the hour and
		// minute. The day keeps its padding, and the month becomes an unpadded number. Fewer than
		// six tokens throws ArrayIndexOutOfBoundsException.
		String retString ="";
		String [] dstr =dateStr.split("\\s+|:");
		retString = dstr[3]+"/"+enNumberMonth(dstr[2])+"/"+dstr[1]+"-"+dstr[4]+":"+dstr[5];
		
		return retString;
	}


	/**
	 * Matches three-letter English abbreviations without regard to case and returns 1 to 12. It
	 * returns 0 for anything else, and that 0 then appears in the output.
	 */
	private static int enNumberMonth(String en_month){
		String[] ens={"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};
		for(int i=0;i<ens.length;i++){
	         if(ens[i].equalsIgnoreCase(en_month))
	              return  (i+1);
	    }
	   return  0;
	}

	/**
	 * 将时间转换成固定格式，去除秒
	 * @param date
	 * @return
	 */
	public static String SimpleDateFormat(String date){
		// Both patterns use the 24-hour "HH". Seconds are dropped, and a parse failure returns "".
		SimpleDateFormat sdf1=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat sdf2=new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date a = null;
		try {
			a = sdf1.parse(date);
			date=sdf2.format(a);
		} catch (ParseException e1) {
			date="";
			e1.printStackTrace();
		}
		return date;
	}

	public static String getTimeRange(String startdate,String endDate){
		SimpleDateFormat format = new SimpleDateFormat(
				"yyyy/MM/dd HH:mm:ss");
		Date endtime = null;
		Date startime = null;
		try {
			startime = format.parse(startdate);
			endtime = format.parse(endDate);
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
		// The gap is truncated to whole seconds, and an end before the start is negative, so it
		// falls into the first bucket. A 5400 s gap is under a day, so 5400 / 3600 = 1 gives 1小时后.
		// A 40-day gap gives 40 / 30 = 1, which is 1月后.
		int result = (int) ((endtime.getTime() - startime.getTime()) / 1000);
		if (result < seconds_of_1minute) {
			return "1分钟内";
		}
		else if (result < seconds_of_30minutes) {
			return result / seconds_of_1minute + "分钟后";
		}
		else if (result < seconds_of_1hour) {
			return "半小时后";
		}
		else if (result < seconds_of_1day) {
			return result / seconds_of_1hour + "小时后";
		}
		else if (result < seconds_of_15days) {
			return result / seconds_of_1day + "天后";
		}
		else if (result < seconds_of_30days) {
			return "半个月后";
		}
		else if (result < seconds_of_6months) {
			return result / seconds_of_30days + "月后";
		}
		else if (result < seconds_of_1year) {
			return "半年后";
		}
		else if (result >= seconds_of_1year) {
			return result / seconds_of_1year + "年后";
		}
		return "";
	}
	
	/**
	 * Input is in minutes. For 1500, the value is not under 1440, so days = 1, hours = (1500 −
	 * 1440) / 60 = 1, and minutes = 0, which is left out, giving 1天1小时. Any input under 60, even
	 * 0, prints its minutes.
	 */
	public static String getTimeRangeByM(int time){
		StringBuffer  timeStr=new StringBuffer();
		if(time<60){
			timeStr.append(time+"分钟");
		}else if(time>=60 && time<1440){
			int hour=time/60;
			timeStr.append(hour+"小时");
			int minute=time-hour*60;
			if(minute>0){
				timeStr.append(minute+"分钟");
			}
		}else{
			int day=time/1440;
			timeStr.append(day+"天");
			int hour=(time-day*1440)/60;
			if(hour>0){
				timeStr.append(hour+"小时");
			}
			int minute=(time-day*1440-hour*60);
			if(minute>0){
				timeStr.append(minute+"分钟");
			}
		}
		return timeStr.toString();
	}
	
	
	/**
	 * 将时间格式强制转换为yyyy-MM-dd HH:mm:ss
	 * @param orginDate 时间
	 * @return
	 */
	public static String transationDateFormat(String orginDate){
		// Input must use slashes, and the output uses dashes.
		return transationDateFormat(orginDate,"yyyy/MM/dd HH:mm:ss","yyyy-MM-dd HH:mm:ss");
	}
	/**
	 * 将时间从输入格式转换为输出格式
	 * @param orginDate 时间
	 * @param format1 输入的时间格式
	 * @param format2 输出的时间格式
	 * @return
	 */
	public static String transationDateFormat(String orginDate,String format1,String format2){
		// On a parse failure this returns null, not "", so callers must check the result before
		// using it.
		SimpleDateFormat sdf = new SimpleDateFormat(format1);
		try {
			Date date = sdf.parse(orginDate);
			return new SimpleDateFormat(format2).format(date);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
		
	}
	
	/**
	 * Within this class, only getTimeRangeToSec uses this formatter.
	 */
	static SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	/**
	 * 获取两个时间的相差是秒数
	 * @param startTime
	 * 
	 * @param endTime
	 * @return
	 */
	public static long  getTimeRangeToSec(String startTime,long endTime) {
		
		// The text argument is the one parsed, and endTime is epoch milliseconds. The result is
		// the parsed time minus endTime in seconds, so a text time 10 s after endTime gives 10. A
		// parse failure also gives 0, the same result as equal times.
		Date endDate = null;
		try {
			endDate = simpleDateFormat.parse(startTime);
		} catch (ParseException e1) {
			return 0;
		}
		return (endDate.getTime() - endTime) / 1000;
	}
	
	
	/**
	 * Splits seconds into {days, hours, minutes, seconds}, padding the last three to two digits
	 * and leaving days unpadded. For example, 90061 = 86400 + 3600 + 60 + 1 gives
	 * {"1","01","01","01"}. Zero or negative input skips every step and gives
	 * {"0","00","00","00"}.
	 */
	public static String[] getDateRange(long nowTime) {
		long day = 0;
		long hour = 0;
		long min = 0;
		long sec = 0;
		if (nowTime >= 86400) {
			// 天
			day = nowTime / 86400;
			nowTime -= DAY * day;
		}
		if (nowTime >= 3600) {
			// 时
			hour = nowTime / 3600;
			nowTime -= HOUR * hour;
		}
		if (nowTime >= 60) {
			// 分
			min = nowTime / 60;
			nowTime -= 60 * min;
		}
		if (nowTime > 0) {
			// 秒
			sec = nowTime;
		}  
		String[] hms = new String[4];
		hms[0] = day + "";
		if (hour > 0) {
			if (hour >= 10) {
				hms[1] = hour + "";
			} else {
				hms[1] = "0" + hour;
			}
		} else {
			hms[1] = "00";
		}
		if (min > 0) {
			if (min >= 10) {
				hms[2] = min + "";
			} else {
				hms[2] = "0" + min;
			}
		} else {
			hms[2] = "00";
		}

		if (sec > 0) {
			if (sec >= 10) {
				hms[3] = sec + "";
			} else {
				hms[3] = "0" + sec;
			}
		} else {
			hms[3] = "00";
		}

		return hms;
	}


	/**
	 * Current epoch seconds: milliseconds are divided by 1000 and then parsed back from decimal
	 * text into an int.
	 */
	public static int getSecondTimestampTwo(){
		Date date = new Date();
		String timestamp = String.valueOf(date.getTime()/1000);
		return Integer.valueOf(timestamp);
	}

}
