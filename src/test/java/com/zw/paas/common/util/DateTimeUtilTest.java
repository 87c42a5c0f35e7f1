/*
 * Checks that DateTimeUtil's parsers and formatters agree on one instant, that unparsable or null
 * input yields zero, and that isToday takes seconds.
 */
package com.zw.paas.common.util;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

class DateTimeUtilTest {

    @Test
    void convertsBetweenMillisAndFormats() {
        // The two differently cased parsers must give the same millis for the same yyMMddHHmmss
        // text.
        long millis = DateTimeUtil.convertTimeyymmddhhmmssToLong("250102030405");
        assertThat(DateTimeUtil.convertTimeyyMMddHHmmssToLong("250102030405")).isEqualTo(millis);
        assertThat(DateTimeUtil.getTimsStampToyymmddhhmmss(millis)).isEqualTo("250102030405");
        assertThat(DateTimeUtil.getTimsStamp(millis)).isEqualTo("01-02 03:04:05");
        assertThat(DateTimeUtil.getTimsStampToyyyymmdd(millis)).isEqualTo("20250102");
        assertThat(DateTimeUtil.getTimsStampToyyyymmdd(DateTimeUtil.convertTimeyyyymmddToLong("20250102"))).isEqualTo("20250102");
    }

    @Test
    void unparsableTimeGivesZero() {
        // Dashed text does not fit yyyyMMdd, so the result is 0 rather than an exception.
        assertThat(DateTimeUtil.convertTimeyyyymmddToLong("2025-01-02")).isZero();
        assertThat(DateTimeUtil.convertTimeyymmddhhmmssToLong(null)).isZero();
    }

    @Test
    void isTodayTakesSeconds() {
        long nowSeconds = System.currentTimeMillis() / 1000;
        assertThat(DateTimeUtil.isToday(nowSeconds)).isTrue();
        // Forty-eight hours back can never fall on today, whatever the time of day.
        assertThat(DateTimeUtil.isToday(nowSeconds - 2 * 24 * 3600)).isFalse();
    }
}
