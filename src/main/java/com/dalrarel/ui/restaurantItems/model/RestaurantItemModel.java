/*
 * Carries a reply for a store's menu: a code, a message and groups of menu items. Each item has a
 * price, images, a discount and customisation choices. An item passes between screens as one JSON
 * string written and read by Gson, which maps fields by their names, so renaming a field changes
 * that JSON. The other types are plain holders with defaults, so their lists start empty rather
 * than null.
 */
package com.dalrarel.ui.restaurantItems.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

public class RestaurantItemModel {
    public int code;
    public String msg = "";
    public ArrayList<ItemModel> result = new ArrayList<>();

    public static class ItemModel {
        public ArrayList<MenuItemDetail> menu_items = new ArrayList<>();

        /**
         * An item of a store's menu and a cart line: menuItemCount and idsMain are the app's own,
         * listParent and listChild hold the chosen customisation ids. Parcelled as its JSON.
         */
        public static class MenuItemDetail implements Parcelable {
            /**
             * Server values stay strings, so screens turn the price text into an amount
             * themselves.
             */
            public String item_id = "", restaurant_id = "", item_name = "", item_type = "", price = "", quantity = "",
                    is_sold_out = "", time_slot = "";
            public int is_customization, menuItemCount;
            public long idsMain;
            public ArrayList<CustomizeType> customize_type = new ArrayList<>();
            /**
             * Null when the reply holds no discount, since this field has no initial value.
             */
            public Discount discount;
            public ArrayList<String> item_images = new ArrayList<>();

            public String getItem_id() { return item_id; }
            public String getPrice() { return price; }
            public int getMenuItemCount() { return menuItemCount; }

            @Override public int describeContents() { return 0; }
            /**
             * The whole object, nested lists included, is written as one string; flags are not
             * read.
             */
            @Override public void writeToParcel(Parcel out, int flags) { out.writeString(new Gson().toJson(this)); }

            public static final Creator<MenuItemDetail> CREATOR = new Creator<MenuItemDetail>() {
                // Reads that one string back, so a field added to the class travels without
                // changing the parcel code; a null string gives a null item from Gson.
                @Override public MenuItemDetail createFromParcel(Parcel in) { return new Gson().fromJson(in.readString(), MenuItemDetail.class); }
                @Override public MenuItemDetail[] newArray(int size) { return new MenuItemDetail[size]; }
            };

            public static class Discount {
                public String minimum_order_amount = "", discount = "", maximum_discount_amount = "";
            }

            public static class CustomizeType {
                public ArrayList<Option> option = new ArrayList<>();
                public ArrayList<String> listParent = new ArrayList<>();

                public static class Option {
                    public String selection_id = "", selection_price = "";
                    public ArrayList<SubOption> options = new ArrayList<>();
                    public ArrayList<String> listChild = new ArrayList<>();
                }

                public static class SubOption {
                    public String selection_id = "", selection_price = "";
                }
            }
        }
    }
}
