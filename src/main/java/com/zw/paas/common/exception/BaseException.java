/*
 * Unchecked base exception that carries only a message, so callers need not declare it.
 */
package com.zw.paas.common.exception;

/**
 * 异常基类
 *
 */
public class BaseException extends RuntimeException {

    private static final long serialVersionUID = 5782968730281544562L;

    public BaseException(String msg) {
        super(msg);
    }
}
