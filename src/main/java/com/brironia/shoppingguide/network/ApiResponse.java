/*
 * Generic envelope that Gson fills for each route. data stays null when the answer has no data
 * key, so callers check getData.
 */
package com.brironia.shoppingguide.network;

/**
 * The shop API's answer: status 0 on success, a message, and the route's data.
 */
public class ApiResponse<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
