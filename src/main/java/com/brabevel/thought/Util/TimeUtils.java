package com.brabevel.thought.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class TimeUtils {

    /**
     * 唯一ID
     */
    public static String createID() {
        // A random UUID string, 36 characters with hyphens.
        return UUID.randomUUID().toString();
    }

    /**
     * yyyy年MM月dd日 HH:mm:ss: the first 11 characters are the day, characters 5 to 11 "MM月dd日".
     */
    public static String getTimeThree() {
        // SimpleDateFormat keeps mutable state, so each call builds its own; Locale.CHINA fixes
        // the output format.
        return new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String getTimeFour() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
