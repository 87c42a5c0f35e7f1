/*
 * Registers one RequestAttributeHystrixConcurrencyStrategy bean, made with its no-argument
 * constructor, when Spring loads this configuration.
 */
package com.zw.paas.common.hystrix;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class HystrixConcurrencyStrategyConfig {
    
    @Bean
    public RequestAttributeHystrixConcurrencyStrategy requestAttributeHystrixConcurrencyStrategy() {
        return new RequestAttributeHystrixConcurrencyStrategy();
    }
}
