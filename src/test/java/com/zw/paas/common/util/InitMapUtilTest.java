/*
 * Checks map capacity sizing: a null size gives 16, and for example 3 entries at load factor 0.5
 * give 3/0.5+1=7.
 */
package com.zw.paas.common.util;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

class InitMapUtilTest {

    @Test
    void capacityAvoidsResize() {
        assertThat(InitMapUtil.getInitMapCapacity(null, 0.5f)).isEqualTo(16);
        assertThat(InitMapUtil.getInitMapCapacity(12, null)).isEqualTo(17);
        assertThat(InitMapUtil.getInitMapCapacity(3, 0.5f)).isEqualTo(7);
    }
}
