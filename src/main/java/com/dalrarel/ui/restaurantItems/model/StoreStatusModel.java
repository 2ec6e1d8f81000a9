/*
 * Holds a store-status reply: a code, a message and a result with one status text, empty until it
 * is filled.
 */
package com.dalrarel.ui.restaurantItems.model;

public class StoreStatusModel {
    public int code;
    public String msg = "";
    public StoreStatus result = new StoreStatus();

    public int getCode() { return code; }
    public StoreStatus getResult() { return result; }

    public static class StoreStatus {
        public String status = "";

        public String getStatus() { return status; }
    }
}
