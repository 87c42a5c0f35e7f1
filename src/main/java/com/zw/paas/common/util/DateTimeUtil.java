/*
 * Converts between epoch milliseconds and three fixed layouts (yyMMddHHmmss, yyyyMMdd, MM-dd
 * HH:mm:ss) in the JVM default time zone, plus checks against today's date and a time window.
 * Formatting goes Instant to LocalDateTime to text; parsing goes the reverse way and turns any
 * failure into 0. The formatters are shared static fields used by every conversion.
 */
package com.zw.paas.common.util;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Objects;

import org.springframework.util.Assert;

/**
 * @Description: 时间日期格式处理
 **/
public class DateTimeUtil {

    /** 时间格式化:yyMMddHHmmss */
    static String TIME_FORMT_YY_MM_DD_HH_MM_SS = "yyMMddHHmmss";

    /** 时间格式化:yyyyMMdd */
    static String TIME_FORMT_YYYY_MM_DD = "yyyyMMdd";

    /** 时间格式化:MM-dd HH:mm:ss */
    static String TIME_FORMT_MM_DD_HH_MM_SS = "MM-dd HH:mm:ss";

    /** 时间转换器 TIME_FORMT_YY_MM_DD_HH_MM_SS */
    static DateTimeFormatter YY_MM_DD_HH_MM_SS_DTF = DateTimeFormatter.ofPattern(TIME_FORMT_YY_MM_DD_HH_MM_SS);

    /** 时间转换器 TIME_FORMT_YYYY_MM_DD */
    static DateTimeFormatter YYYY_MM_DD_DTF = DateTimeFormatter.ofPattern(TIME_FORMT_YYYY_MM_DD);

    /** 时间转换器 TIME_FORMT_MM_DD_HH_MM_SS */
    static DateTimeFormatter MM_DD_HH_MM_SS_DTF = DateTimeFormatter.ofPattern(TIME_FORMT_MM_DD_HH_MM_SS);

    /**
     * @Description: long转换为 yyMMddHHmmss
     */
    public static String getTimsStampToyymmddhhmmss(long timeStamp) {
        // Example with the default zone at UTC: 0 formats as 700101000000 and 1700000000000 as
        // 231114221320.
        Assert.notNull(timeStamp, "time is null");
        Instant instant = Instant.ofEpochMilli(timeStamp);
        // Output depends on the JVM default zone, so one instant can format differently on hosts
        // in different zones.
        ZoneId zone = ZoneId.systemDefault();
        return LocalDateTime.ofInstant(instant, zone).format(YY_MM_DD_HH_MM_SS_DTF);
    }

    /**
     * @Description: 获取当前时间格式：yyMMddHHmmss
     */
    public static String getNowTimeToyymmddhhmmss() {
        Instant instant = Instant.ofEpochMilli(System.currentTimeMillis());
        ZoneId zone = ZoneId.systemDefault();
        return LocalDateTime.ofInstant(instant, zone).format(YY_MM_DD_HH_MM_SS_DTF);
    }

    /**
     * @Description: 获取当前时间格式：MM-dd HH:mm:ss
     */
    public static String getNowTimeTommddhhmmss() {
        Instant instant = Instant.ofEpochMilli(System.currentTimeMillis());
        ZoneId zone = ZoneId.systemDefault();
        // The layout has no year, so times from different years can produce equal strings.
        return LocalDateTime.ofInstant(instant, zone).format(MM_DD_HH_MM_SS_DTF);
    }

    /**
     * @Description: long转换为yyyyMMdd
     */
    public static String getTimsStampToyyyymmdd(Long timeStamp) {
        // This overload takes a boxed Long, so a null argument fails here with
        // IllegalArgumentException.
        Assert.notNull(timeStamp, "time is null");
        Instant instant = Instant.ofEpochMilli(timeStamp);
        ZoneId zone = ZoneId.systemDefault();
        return LocalDateTime.ofInstant(instant, zone).format(YYYY_MM_DD_DTF);
    }

    /**
     * @Description: long转换为 MM-dd HH:mm:ss
     */
    public static String getTimsStamp(long timeStamp) {
        Assert.notNull(timeStamp, "time is null");
        Instant instant = Instant.ofEpochMilli(timeStamp);
        ZoneId zone = ZoneId.systemDefault();
        return LocalDateTime.ofInstant(instant, zone).format(MM_DD_HH_MM_SS_DTF);
    }

    /**
     * @Description: yyyyMMdd 转变为 毫秒值
     */
    public static Long convertTimeyyyymmddToLong(String time) {
        // Any exception in the block, the null assertion or a DateTimeParseException, is caught
        // and 0 returned, so 0 also stands for invalid input.
        try {
            Assert.notNull(time, "time is null");
            // 仅含日期，按当天零点计算
            LocalDateTime parse = LocalDate.parse(time, YYYY_MM_DD_DTF).atStartOfDay();
            // Example in UTC: 20240101 gives 1704067200000.
            return parse.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (Exception ex) {
            return 0L;
        }
    }

    /**
     * @Description: yymmddhhmmss 转变为 毫秒值
     */
    public static Long convertTimeyymmddhhmmssToLong(String time) {
        try {
            Assert.notNull(time, "time is null");
            // Two-digit yy parses into 2000–2099, so 700101000000 becomes 2070-01-01, not 1970;
            // formatted pre-2000 times do not round-trip.
            LocalDateTime parse = LocalDateTime.parse(time, YY_MM_DD_HH_MM_SS_DTF);
            return parse.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (Exception ex) {
            return 0L;
        }
    }

    /**
     * @Description: yyMMddHHmmss 转变为 毫秒值
     */
    public static Long convertTimeyyMMddHHmmssToLong(String time) {
        try {
            Assert.notNull(time, "time is null");
            LocalDateTime parse = LocalDateTime.parse(time, YY_MM_DD_HH_MM_SS_DTF);
            return parse.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (Exception ex) {
            return 0L;
        }
    }

    /**
     * 判断是否是同一天
     *
     * @param time 秒级时间戳
     * @return
     */
    public static boolean isToday(Long time) {
        // Input is seconds, scaled to milliseconds, and both sides are compared as yyyyMMdd
        // strings in the default zone; in UTC, 1700000000 maps to 20231114. A null time throws
        // NullPointerException on unboxing.
        return Objects.equals(getTimsStampToyyyymmdd(System.currentTimeMillis()), getTimsStampToyyyymmdd(time*1000));
    }


    /**
     * Uses today's date with the given clock time; LocalTime.of throws DateTimeException for
     * out-of-range values such as hour 24, and the result is also printed to standard output.
     */
    public static LocalDateTime getDateTime(int hour, int minute, int second) {
        LocalTime localTime = LocalTime.of(hour, minute, second);
        LocalDateTime localDateTime = LocalDateTime.of(LocalDate.now(), localTime);
        System.out.println(localDateTime.toString());
        return localDateTime;
    }

    /**
     * 判断当前时间是否在时间段内
     *
     * @param beginTime
     * @param endTime
     * @return
     */
    public static boolean getDateTime(LocalDateTime beginTime, LocalDateTime endTime){
        //当前时间
        LocalDateTime nowDateTime = LocalDateTime.now();
        //是否在开始时间之后
        boolean beginFlage = nowDateTime.isAfter(beginTime);
        //是否在结束时间之前
        boolean endFlage = nowDateTime.isBefore(endTime);
        // Both ends are exclusive: a current time equal to beginTime or endTime gives false, and a
        // beginTime not earlier than endTime can never give true.
        return beginFlage && endFlage;
    }

}
