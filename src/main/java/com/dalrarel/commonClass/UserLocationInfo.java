package com.dalrarel.commonClass;

/**
 * The user's chosen location, saved with Gson under "user_location"; a null part is kept as "".
 */
public class UserLocationInfo {
    public String address = "", city = "", state = "", latitude = "", longitude = "";

    public UserLocationInfo() { }

    public UserLocationInfo(String address, String city, String state, String latitude, String longitude) {
        this.address = address == null ? "" : address;
        this.city = city == null ? "" : city;
        this.state = state == null ? "" : state;
        this.latitude = latitude == null ? "" : latitude;
        this.longitude = longitude == null ? "" : longitude;
    }

    public String getAddress() { return address; }
    public String getCity() { return city; }
    public String getState() { return state; }
}
