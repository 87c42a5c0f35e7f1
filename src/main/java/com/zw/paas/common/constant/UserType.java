package com.zw.paas.common.constant;

/**
 * <p>
 * 用户类型
 * </p>
 */
public enum UserType {
    // 开放平台用户
    OPEN_API,
    // 后台用户
    BACKEND
}
