package com.quatetix.eyyakanabud.model.api;

/**
 * The envelope every API body shares. statusCode is not on the wire: the repository sets it from
 * the HTTP code, or to "0000" when no request was made.
 */
public class ApiResponse<T> {

    private transient String statusCode;

    private T content;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public T getContent() {
        return content;
    }
}
