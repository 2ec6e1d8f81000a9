/*
 * Parses the store list reply; Gson fills fields by name, so the public field names must match the
 * JSON keys. Each store carries delivery and pickup timings, cuisine names and menu items. Its
 * Parcelable form writes the whole object as one JSON string and reads it back with Gson.
 */
package com.dalrarel.ui.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalrarel.ui.restaurantItems.model.RestaurantItemModel.ItemModel.MenuItemDetail;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class RestaurantMainModel {
    public int code;
    public String msg = "";
    public ArrayList<RestaurantModel> result = new ArrayList<>();

    /**
     * A store; saved with Gson under "cart_restaurant" and parcelled as its JSON.
     */
    public static class RestaurantModel implements Parcelable {
        public String restaurant_id = "", name = "", payment_option = "", minimum_order_value = "",
                restaurant_service_tax = "", is_same_day_delivery = "", time_slots = "", restaurant_on_off = "",
                latitude = "", longitude = "", menu_category_count = "", item_counts = "", icon_image = "",
                full_address = "", rating = "", two_person_price = "", discount_text = "", delivery_time = "";
        public ArrayList<DeliveredTimming> delivered_timming = new ArrayList<>();
        public ArrayList<PickupTimming> pickup_timming = new ArrayList<>();
        public ArrayList<String> cuisine_name = new ArrayList<>();
        /**
         * Stays null unless the JSON or a caller sets it, unlike the list fields, which start
         * empty.
         */
        public List<MenuItemDetail> item;

        public String getRestaurant_id() { return restaurant_id; }
        public String getPayment_option() { return payment_option; }
        public String is_same_day_delivery() { return is_same_day_delivery; }

        @Override public int describeContents() { return 0; }
        /**
         * Because Gson serialises the object, every field, nested lists included, crosses the
         * parcel; flags are ignored.
         */
        @Override public void writeToParcel(Parcel out, int flags) { out.writeString(new Gson().toJson(this)); }

        public static final Creator<RestaurantModel> CREATOR = new Creator<RestaurantModel>() {
            // The reader takes the single string written above and builds a new Gson on each call.
            @Override public RestaurantModel createFromParcel(Parcel in) { return new Gson().fromJson(in.readString(), RestaurantModel.class); }
            @Override public RestaurantModel[] newArray(int size) { return new RestaurantModel[size]; }
        };

        public static class DeliveredTimming {
            public String day = "", status = "", open_time = "", close_time = "";
        }

        public static class PickupTimming {
            public String day = "", status = "", open_time = "", close_time = "";
        }
    }
}
