package com.dalrarel.responseModel;

import java.util.ArrayList;
import java.util.List;

public class SettingModel {
    public int code;
    public String msg = "";
    public Settings settings = new Settings();

    /**
     * Saved with Gson under "settingData". Java so that callers may use getters too.
     */
    public static class Settings {
        public String included_tax = "", restaurant_service_tax = "", delivery_charges_type = "",
                is_enable_schedule_order_after_business_hours = "", system_start_time = "", system_end_time = "",
                schedule_order_after_business_hours_text = "", contact_less_delivery = "", wallet_status = "",
                client_wallet_status = "", payment_gateway = "", business_category = "", item_counts = "",
                master_menu_category = "", secondary_language = "", is_system_available = "",
                not_available_reason = "", currency = "", country_code = "", android_customer_version = "";
        public boolean is_pickup_enable;
        public List<Charge> charges = new ArrayList<>();
        public List<Terminology> terminology = new ArrayList<>();
        public List<AppLayout> app_layout = new ArrayList<>();
        public List<SupportField> support_field = new ArrayList<>();

        public String getIncluded_tax() { return included_tax; }
        public String getRestaurant_service_tax() { return restaurant_service_tax; }
        public boolean is_pickup_enable() { return is_pickup_enable; }
    }

    public static class Charge {
        public String min_value = "", max_value = "", delivery_charges = "";
    }

    public static class Terminology {
        public String tax_name = "", cart_info_text = "", contact_less_delivery_text = "", restaurant_name = "";
    }

    public static class AppLayout {
        public String vendor_listing_layout = "", auto_scroll_banner = "", home_page_category_title = "",
                home_page_sub_title = "", category_layout = "";
    }

    public static class SupportField {
        public String whatsapp = "";
    }
}
