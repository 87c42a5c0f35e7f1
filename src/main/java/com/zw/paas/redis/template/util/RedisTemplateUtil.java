package com.zw.paas.redis.template.util;

import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;

/**
 * RedisTemplate工具类
 *
 */
@Component
public class RedisTemplateUtil {

    @Resource
    private RedisTemplate<String, Object> redisTemplate;

    /**
     * 递增
     *
     * @param key   键
     * @param delta 增量
     * @return 递增后的值
     */
    public Long incr(String key, long delta) {
        // Redis INCR starts a missing key at 0, so the first call returns delta.
        return redisTemplate.opsForValue().increment(key, delta);
    }

    /**
     * 指定缓存失效时间
     *
     * @param key  键
     * @param time 时间(秒)
     * @return 是否成功
     */
    public Boolean expire(String key, long time) {
        // The time is in seconds. Returns false when the key does not exist.
        return redisTemplate.expire(key, time, TimeUnit.SECONDS);
    }
}
