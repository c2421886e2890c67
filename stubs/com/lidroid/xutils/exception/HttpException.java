/*
 * Stand-in for xUtils' HttpException (com.lidroid.xutils), which is not served here: a failed
 * request, with the HTTP status when the server answered.
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    private int exceptionCode;

    public HttpException(Throwable cause) {
        super(cause);
    }

    public HttpException(int exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
