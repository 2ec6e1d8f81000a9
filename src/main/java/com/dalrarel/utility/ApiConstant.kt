/*
 * Holds the names of server endpoints as compile-time string constants in a single object. They
 * cover catalog, search, login, ordering, addresses, wallet and saved cards. Every value except
 * PAYTAB_PAYMENT_URL is a relative path. Because they are const val, the strings are inlined into
 * calling code, so a changed value only takes effect where that code is recompiled.
 */
package com.dalrarel.utility

object ApiConstant {

    const val GET_BANNER_SINGLE_VENDOR = "banner_with_category"
    const val GET_BUSINESS_CATEGORY = "restaurant_categorylisting"
    /**
     * RESTAURANT_CATEGORY_MENU and STORE_MENUS hold the same string and so name one endpoint.
     * Editing one of them leaves the other unchanged.
     */
    const val RESTAURANT_CATEGORY_MENU = "restaurantcategorymenus"
    const val NEAR_BY_STORE = "get_nearby_restaurant"
    const val SEARCH_RESTAURANT = "search_restaurants"
    const val GET_OFFERS = "couponlisting"
    const val CHECK_MOBILE_NO = "check_mobile"
    /**
     * CHECK_PASSWORD points at the login endpoint rather than at a separate password check.
     */
    const val CHECK_PASSWORD = "login"
    const val FACEBOOK_LOGIN = "facebook_login"
    const val CHECK_USER = "check_user"
    const val USER_REGISTER = "registration"
    const val FAQ_LIST = "get_faq_all"
    const val GET_USER = "get_user_details"
    const val SETTING = "settings"
    const val GET_BANNER = "get_banner"
    const val GET_STORE_MAIN_CATEGORY = "restaurant_menu_category"
    /**
     * Values are used exactly as written, including spellings such as retaurant here and shiping
     * below. Changing the spelling changes the path that is requested.
     */
    const val BANNER_STORE = "get_banner_retaurant"
    const val SEARCH_RESTAURANT_ITEMS = "search_restaurants_item"
    const val SEARCH_RESTAURANT_ITEMS_SINGLE_VENDOR = "search_restaurant_category_item"
    const val STORE_MENUS_MORE = "restaurant_menu_wise_category"
    const val STORE_MENUS_ITEMS_MORE = "menuwiseitem"
    const val ITEM_DETAIL = "restaurant_menus_details"
    const val CHECK_STORE_MENU = "check_restaurant_menu"
    const val CHECK_STORE_MENU_WITH_PRICE = "check_restaurant_menu_with_price"
    const val STORE_RADIUS = "check_restaurant_radius"
    const val STORE_MENUS = "restaurantcategorymenus"
    const val CHECK_USER_DETAILS = "check_user_details"
    const val STORE_DETAIL = "get_restaurant_detail"
    const val REVIEW_LIST = "get_restaurant_rating"
    const val ADD_RATING = "add_rating"
    const val ADD_DEVICE_TOKEN = "add_devicetoken"
    const val STORE_STATUS = "get_restaurant_on_off"
    const val PLACE_ORDER = "place_order"
    const val CHECK_ORDER_STATUS = "get_order_status"
    const val GENERATE_PAYMENT_ID = "post_payment_method"
    const val ORDER_HISTORY_ONGOING = "ongoing_orders"
    const val ORDER_HISTORY_PAST = "order_history"
    const val GET_RE_ORDER_DETAILS = "reorder_details"
    const val ORDER_HISTORY = "new_order_list"
    const val VIEW_DRIVER_LOCATION = "track_of_driver_customer"
    const val CHECK_RATE_US_STATUS = "check_rating"
    const val VIEW_ORDER_DETAILS = "view_order_details"
    const val COUPON_REDEEM = "coupon_redeem"
    const val GET_PRIMARY_ADDRESS = "get_user_primary_address"
    const val OMISE_CHARGES = "charges"
    /**
     * The {id} segment is a placeholder that must be replaced with an identifier before this path
     * can name a real resource.
     */
    const val OMISE_CHARGES_FINAL = "charges/{id}"
    const val RESTAURANT_TIMING = "restaurantTiming"
    /**
     * Unlike every other entry, this is a complete https address, so it cannot be joined to a base
     * path the way the relative names are.
     */
    const val PAYTAB_PAYMENT_URL = "https://secure-egypt.paytabs.com/payment/request"
    const val ADD_SHIPPING_ADDRESS = "add_shiping_address"
    const val LIST_SHIPPING_ADDRESS = "list_shiping_address"
    const val DELETE_SHIPPING_ADDRESS = "delete_shiping_address"
    const val UPDATE_SHIPPING_ADDRESS = "update_shiping_address"
    const val WALLET_HISTORY = "get_user_wallet_history"
    const val CHANGE_PASSWORD = "change_password"
    const val RECHARGE_WALLET = "recharge_wallet"
    /**
     * The recharge endpoints mix underscores and hyphens. The separators are part of the path, so
     * they must stay exactly as written.
     */
    const val RECHARGE_WALLET_PAYPAL = "paypal-recharge-wallet"
    const val RECHARGE_WALLET_STRIPE = "stripe-recharge-wallet"
    const val RECHARGE_WALLET_STATUS = "get_recharge_status"
    const val UPDATE_PROFILE = "update_profile"
    const val CUSTOMER_CHANGE_PASSWORD = "customer_change_password"
    const val SET_PRIMARY_ADDRESS = "set_primary_address"
    const val LOG_OUT = "logout"
    /**
     * The card endpoints use camelCase, unlike most other entries. The casing is part of the
     * string, so it must not be changed to match the rest.
     */
    const val ADD_CARD = "addCard"
    const val ADD_PAYMENT = "addPayment"
    const val GET_ALL_CARD = "getAllCard"
    const val DELETE_CARD = "deleteCard"
    const val SET_DEFAULT_CARD = "setADefaultCard"
    const val GET_CUISINES = "get_cuisinelist"
}
