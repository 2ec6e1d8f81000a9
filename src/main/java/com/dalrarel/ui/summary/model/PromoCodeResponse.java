/*
 * Models the promo-code reply. PromoCodeModel carries the code's discount terms to the payment
 * screen by writing itself to the Parcel as one Gson JSON string and reading that string back.
 */
package com.dalrarel.ui.summary.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class PromoCodeResponse {
    public int code;
    public String msg = "";
    public PromoCodeModel result = new PromoCodeModel();

    /**
     * Travels in Intents; parcelled as its JSON.
     */
    public static class PromoCodeModel implements Parcelable {
        public String id = "", coupon_code = "", promo_code_type = "";
        /**
         * is_flat_discount is an int flag, not a boolean; the doubles stay 0.0 when the reply
         * leaves them out.
         */
        public int is_flat_discount;
        public double flat_discount, discount_percentage, maximum_discount_amount, minimum_order_amount;

        public String getId() { return id; }
        public String getCoupon_code() { return coupon_code; }

        @Override public int describeContents() { return 0; }
        @Override public void writeToParcel(Parcel out, int flags) { out.writeString(new Gson().toJson(this)); }

        public static final Creator<PromoCodeModel> CREATOR = new Creator<PromoCodeModel>() {
            @Override public PromoCodeModel createFromParcel(Parcel in) { return new Gson().fromJson(in.readString(), PromoCodeModel.class); }
            @Override public PromoCodeModel[] newArray(int size) { return new PromoCodeModel[size]; }
        };
    }
}
