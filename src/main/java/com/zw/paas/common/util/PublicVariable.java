/*
 * Holds shared constants: date patterns, small integers, Redis database indexes, HBase table
 * names, placeholder location texts, coordinate bounds and cache key names. The primitive and
 * String constants are compile-time constants that Java inlines into the classes that use them, so
 * a changed value reaches those classes only after they are recompiled. SIGN_COLOR comes from
 * Arrays.asList, so it has a fixed size: add or remove throws UnsupportedOperationException.
 */
package com.zw.paas.common.util;

import java.util.Arrays;
import java.util.List;

/**
 *
 * 公共变量
 *
 */

public class PublicVariable {

	/** **********************日期相关******************* **/
	/** 日期格式 **/
	public static final String DATE_FORMAT_FULL = "yyyy-MM-dd HH:mm:ss";
	/** 月份格式 **/
	public static final String DATE_MONTH_FORMAT = "yyyyMM";
	/** 日期格式 **/
	public static final String DATE_FORMAT = "yyyy-MM-dd";
	/**
	 * Digits only, from year to second, giving 14 characters with no separators; the pattern holds
	 * no zone, so the result follows the formatter's time zone.
	 */
	public static final String DATE_UTC_FORMAT = "yyyyMMddHHmmss";
	/**
	 * Eight-digit day form of the same layout.
	 */
	public static final String DATE_UTC_FORMAT1 = "yyyyMMdd";
	/**
	 * Adds three millisecond digits (SSS), giving 17 characters.
	 */
	public static final String DATE_UTC_FORMAT_MILL = "yyyyMMddHHmmssSSS";
	/** **********************缩写长度相关******************* **/
	/** 缩写长度 **/
	public static final int LENGTH_NUMBER_ZERO = 0;
	/**
	 * The values 0, 2, 3 and 10 also appear in the NUMBER_ group, so one number can be reached
	 * under two names.
	 */
	public static final int LENGTH_NUMBER_ONE = 1;
	public static final int LENGTH_NUMBER_TWO = 2;
	public static final int LENGTH_NUMBER_THREE = 3;
	public static final int LENGTH_NUMBER_FOUR = 4;
	public static final int LENGTH_NUMBER_SIX = 6;
	public static final int LENGTH_NUMBER_SEVEN = 7;
	public static final int LENGTH_NUMBER_TEN = 10;
	public static final int LENGTH_NUMBER_THIRTEEN = 13;
	/** **********************数字相关******************* **/
	/** 整型数字 **/
	public static final int NUMBER_ZERO = 0;
	public static final int NUMBER_TWO = 2;
	public static final int NUMBER_THREE = 3;
	public static final int NUMBER_TEN = 10;
	/** **********************Redis数据库相关******************* **/
	/** Redis数据库 **/
	public static final int REDIS_DATABASE_ZERO = 0;
	/**
	 * Indexes 0 to 15 match the sixteen databases a default Redis server offers; a higher index
	 * fails unless the server is set up with more.
	 */
	public static final int REDIS_DATABASE_ONE = 1;
	public static final int REDIS_DATABASE_TWO = 2;
	public static final int REDIS_DATABASE_THREE = 3;
	public static final int REDIS_DATABASE_FOUR = 4;
	public static final int REDIS_DATABASE_FIVE = 5;
	public static final int REDIS_DATABASE_SIX = 6;
	public static final int REDIS_DATABASE_SEVEN = 7;
	public static final int REDIS_DATABASE_EIGHT = 8;
	public static final int REDIS_DATABASE_NINE = 9;
	public static final int REDIS_DATABASE_TEN = 10;
	public static final int REDIS_DATABASE_ELEVEN = 11;
	public static final int REDIS_DATABASE_TWELVE = 12;
	public static final int REDIS_DATABASE_THIRTEEN = 13;
	public static final int REDIS_DATABASE_FOURTEEN = 14;
	public static final int REDIS_DATABASE_FIFTEEN = 15;
	/** **********************符号******************* **/
	/** 符号 **/
	public static final String SYMBOL_COMMA = ",";
	/** **********************HBase表名******************* **/
	/** HBase表名 **/
	public static final String HTABLE_RISK_EVENT = "RISK_EVENT";
	/**
	 * HBase table names are case-sensitive, so this text must match the table exactly as it was
	 * created.
	 */
	public static final String HBASE_POSITION_INFO = "POSITION_INFO";
	/** 无数据 **/
	public static final String EMPTY_DATA = "[]";
	/** 未定位 **/
	public static final String NO_LOCATION = "未定位";
	/**
	 * A two-character placeholder, separate from the NO_LOCATION text, so a comparison with one of
	 * them never matches the other.
	 */
	public static final String NULL_LOCATION = "--";
	/** 未获取到位置信息 **/
	public static final String UNKNOWN_LOCATION = "未获取到位置信息";
	/** 中国最大经度 **/
	public static final Float CHAIN_MAX_LONGITUDE = 135.05F;
	/** 中国最小经度 **/
	public static final Float CHAIN_MIN_LONGITUDE = 73.33F;
	/** 中国最大纬度 **/
	public static final Float CHAIN_MAX_LATITUDE = 53.33F;
	/** 中国最小纬度 **/
	public static final Float CHAIN_MIN_LATITUDE = 03.51F;
	/** null字符串 **/
	public static final String NULL_STR = "null";
	/** 是否取GPS位置数据 **/
	public static final boolean IS_GPS = false;

	public static final boolean IS_MILE_SENSOR = true;
	/** 车牌颜色 **/
	public static final List<Integer> SIGN_COLOR = Arrays.asList(1, 2, 3, 4, 5, 9, 93, 94);

	/** API请求车辆ID参数单次最大请求数 **/
	public static final Integer API_IDS_PARAM_MAX_LENGTH = 500;

	/**
	 * Equals java.util.HashMap's default capacity; with the default 0.75 load factor, a map of
	 * this size resizes once it holds more than 12 entries.
	 */
	public static final Integer DEFAULT_HASH_MAP_INIT_SIZE = 16;

	/**
	 * Each value matches its field name without the _KEY suffix; ALARM_TYPE_INFO has no suffix and
	 * matches its name as it stands.
	 */
	public static final String ORGANIZATION_INFO_KEY = "ORGANIZATION_INFO";
	public static final String GROUP_INFO_KEY = "GROUP_INFO";
	public static final String MONITOR_INFO_KEY = "MONITOR_INFO";
	public static final String FENCE_INFO_KEY = "FENCE_INFO";
	public static final String FENCE_CONFIG_KEY = "FENCE_CONFIG";
	public static final String ALARM_PARAM_KEY = "ALARM_PARAM";
	public static final String PROFESSIONAL_INFO_KEY = "PROFESSIONAL_INFO";
	public static final String ALARM_TYPE_INFO = "ALARM_TYPE_INFO";
	public static final String MONITOR_STATUS_KEY = "MONITOR_STATUS";
	public static final String ACCESS_PLATFORM_INFO_KEY = "ACCESS_PLATFORM_INFO";
}
