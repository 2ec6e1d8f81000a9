package com.dalrarel.responseModel;

public class UserLoginModel {
    public int code;
    public String msg = "";
    public UserDetails user_details = new UserDetails();

    public int getCode() { return code; }
    public UserDetails getUser_details() { return user_details; }

    /**
     * Saved with Gson under "userData".
     */
    public static class UserDetails {
        public String user_id = "", is_cod_enable = "", wallet_status = "", wallet_amount = "", user_name = "",
                user_email = "", mobile_number = "";

        public String getUser_id() { return user_id; }
        public String is_cod_enable() { return is_cod_enable; }
        public String getUser_name() { return user_name; }
        public String getUser_email() { return user_email; }
        public String getMobile_number() { return mobile_number; }
    }
}
