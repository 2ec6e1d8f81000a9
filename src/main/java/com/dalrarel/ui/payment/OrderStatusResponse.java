/*
 * Public fields with read-only getters for a code, a status and a message; the strings start
 * empty.
 */
package com.dalrarel.ui.payment;

public class OrderStatusResponse {
    public int code;
    public String status = "", msg = "";

    public int getCode() { return code; }
    public String getStatus() { return status; }
    public String getMsg() { return msg; }
}
