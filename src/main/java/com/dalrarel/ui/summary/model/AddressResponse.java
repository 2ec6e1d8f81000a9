/*
 * Models the address reply. AddressModel crosses screens by writing itself to the Parcel as one
 * Gson JSON string and rebuilding from that string, so every public field survives without a
 * field-by-field layout.
 */
package com.dalrarel.ui.summary.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class AddressResponse {
    public int code;
    public String msg = "";
    public AddressModel result = new AddressModel();

    /**
     * Travels in Intents; parcelled as its JSON.
     */
    public static class AddressModel implements Parcelable {
        public String shiping_id = "", adress_clarification = "", flat_no = "", house_name = "", shiping_address = "",
                latitude = "", longitude = "", city = "", state = "";

        public String getShiping_id() { return shiping_id; }

        @Override public int describeContents() { return 0; }
        /**
         * The model becomes a single string, so createFromParcel must read exactly one string
         * back.
         */
        @Override public void writeToParcel(Parcel out, int flags) { out.writeString(new Gson().toJson(this)); }

        public static final Creator<AddressModel> CREATOR = new Creator<AddressModel>() {
            @Override public AddressModel createFromParcel(Parcel in) { return new Gson().fromJson(in.readString(), AddressModel.class); }
            @Override public AddressModel[] newArray(int size) { return new AddressModel[size]; }
        };
    }
}
