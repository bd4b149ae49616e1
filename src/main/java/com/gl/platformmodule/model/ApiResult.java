/*
 * Outcome of an API call: the value constructor marks success; the error constructor leaves
 * success false and stores a message and HTTP status (0 when the error had no response); the
 * loading constructor marks a pending call with neither.
 */
package com.gl.platformmodule.model;

public class ApiResult<T> {
    private T result;
    private boolean success;
    private boolean loading;
    private String errorMessage;
    private int errorCode;

    public ApiResult(T result) {
        this.result = result;
        this.success = true;
    }

    public ApiResult(boolean loading) {
        this.loading = loading;
    }

    public ApiResult(String errorMessage, int errorCode) {
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public T getResult() {
        return this.result;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public int getErrorCode() {
        return this.errorCode;
    }
}
