/*
 * Shifts match times by a fixed offset string such as "+03:30", with the sign at index 0, the
 * hours at 1–2 and the minutes at 4–5. shiftMatchDate shifts millisecond timestamps. The other two
 * methods parse "HH:mm" or "MMMM dd yyyy hh:mma" strings, shift them and format them back. The
 * offset accessors reparse the string on every call.
 */
package com.renvodex.reyada.ui.utilities;

import android.net.ParseException;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeZoneMatchesManager {

    String mTimeZone;
    public TimeZoneMatchesManager(String mTimeZone){
        this.mTimeZone = mTimeZone;
    }

    public long getHours(){
        // "+03:30" gives 3. A string shorter than six characters throws
        // StringIndexOutOfBoundsException here.
        return Integer.parseInt(mTimeZone.substring(1,3));
    }
    public long getMinutes(){
        return Integer.parseInt(mTimeZone.substring(4,6));
    }
    /**
     * shiftMatchDate treats any sign other than "+" as negative, while the string methods treat
     * only "-" as negative.
     */
    public String getSign(){
        return String.valueOf(mTimeZone.substring(0,1));
    }
    public String shiftMatchDate(String matchDate){
        // Parsing happens outside the try, so a non-numeric matchDate throws NumberFormatException
        // to the caller.
        long l = Long.valueOf(matchDate);
        try {
            if(getSign().equals("+")){
                // "+03:30" adds 3×3,600,000 + 30×60,000 = 12,600,000 ms.
                l=l+(((getHours()*60*60*1000))+((getMinutes()*60*1000)));
            }else{
                l=l-(((getHours()*60*60*1000))+((getMinutes()*60*1000)));
            }
        }catch (Exception e){
            e.getStackTrace();
        }
        return String.valueOf(l);
    }
    /**
     * Wraps past midnight: "22:00" with "+03:30" gives "01:30", with "-05:00" "17:00". Unparsable input reaches the outer
     * catch and is returned as given.
     */
    public String shiftMatchTime(String matchTime){
        try {
            // Only the time of day is used; Calendar.add carries the overflow into the date part,
            // which is then dropped when the result is formatted back as "HH:mm".
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
            Calendar cal = Calendar.getInstance();
            try {
                cal.setTime(dateFormat.parse(matchTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            int sign = getSign().equals("-") ? -1 : 1;
            cal.add(Calendar.HOUR_OF_DAY, sign * (int) getHours());
            cal.add(Calendar.MINUTE, sign * (int) getMinutes());
            dateFormat = new SimpleDateFormat("HH:mm");
            matchTime = dateFormat.format(cal.getTime());
        }catch (Exception e){
            e.getStackTrace();
        }
        return matchTime;
    }
    public String shiftMatchStartTime(String matchStartTime){
        try {
            // Parsing and formatting use the default locale, so month names and AM/PM markers
            // follow the device. With "+01:00", 11:30PM becomes 12:30AM on the next day.
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd yyyy hh:mma");
            Calendar cal = Calendar.getInstance();
            try {
                cal.setTime(dateFormat.parse(matchStartTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            int sign = getSign().equals("-") ? -1 : 1;
            cal.add(Calendar.HOUR_OF_DAY, sign * (int) getHours());
            cal.add(Calendar.MINUTE, sign * (int) getMinutes());
            dateFormat = new SimpleDateFormat("MMMM dd yyyy hh:mma");
            matchStartTime = dateFormat.format(cal.getTime());
        }catch (Exception e){
            e.getStackTrace();
        }
        // On any failure the input is returned unchanged.
        return matchStartTime;
    }
}
