/*
 * Sets Feign logging to FULL, recording headers, bodies and metadata of requests and responses.
 */
package com.zw.paas.common.feign;

import feign.Logger;

import org.springframework.context.annotation.Bean;

/**
 * @description: Feign全局配置
 **/
public class GolbalFeignConfig {

    @Bean
    public Logger.Level levl() {
        return Logger.Level.FULL;
    }
}
