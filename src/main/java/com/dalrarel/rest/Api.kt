/*
 * Declares, for Retrofit, every remote request the app makes. Each method maps to one endpoint and
 * returns an unexecuted Call whose reply is converted into the named type. Most methods post a
 * HashMap as form fields to a path resolved against the base URL of whatever Retrofit instance
 * builds this interface. A few send the same map as a converter-serialized body, one uploads
 * multipart parts, and several take a full URL at call time. Nothing is sent until a caller runs
 * execute or enqueue on the returned Call, and a Call runs only once, so a retry needs clone.
 */
package com.dalrarel.rest

import com.dalrarel.commonClass.CommonResponse
import com.dalrarel.responseModel.SettingModel
import com.dalrarel.responseModel.UserLoginModel
import com.dalrarel.ui.businessCategory.BusinessCategoryModel
import com.dalrarel.ui.cartSummary.model.GeocodeModel
import com.dalrarel.ui.cartSummary.model.MenuItemPriceModel
import com.dalrarel.ui.dashboard.CuisinesResponse
import com.dalrarel.ui.deliveryAddress.addAddress.model.AddAddressResponse
import com.dalrarel.ui.deliveryAddress.model.DeliveryAddressMainModel
import com.dalrarel.ui.faq.model.FaqResponse
import com.dalrarel.ui.history.GetReOrderResponse
import com.dalrarel.ui.history.HistoryNewModel
import com.dalrarel.ui.home.model.BannerModel
import com.dalrarel.ui.home.model.RestaurantMainModel
import com.dalrarel.ui.home.model.RestaurantTimingMainModel
import com.dalrarel.ui.locationpicker.model.LocationDataMainModel
import com.dalrarel.ui.locationpicker.model.LocationPickerMainModel
import com.dalrarel.ui.offer.OfferModel
import com.dalrarel.ui.orderStatus.model.CheckRateUsResponse
import com.dalrarel.ui.orderStatus.model.OrderDetailsMainModel
import com.dalrarel.ui.payment.GeneratePaymentResponse
import com.dalrarel.ui.payment.OrderStatusResponse
import com.dalrarel.ui.payment.PlaceOrderResponse
import com.dalrarel.ui.payment.ayoohPayment.AyoohPaytabPaymentResponse
import com.dalrarel.ui.payment.stripePayment.selectCard.SelectCardResponse
import com.dalrarel.ui.restaurantInfo.model.StoreInfoModel
import com.dalrarel.ui.restaurantInfo.model.StoreRatingModel
import com.dalrarel.ui.restaurantItems.model.ItemDetailModel
import com.dalrarel.ui.restaurantItems.model.RestaurantItemModel
import com.dalrarel.ui.restaurantItems.model.StoreStatusModel
import com.dalrarel.ui.restaurantItemsMore.model.StoreItemsResponse
import com.dalrarel.ui.restaurantItemsMore.model.StoreMenuResponse
import com.dalrarel.ui.searchSingleVendor.SearchSingleVendorResponse
import com.dalrarel.ui.singleVendor.BannerSingleVendorModel
import com.dalrarel.ui.storeMainCategory.StoreMainCategoryResponse
import com.dalrarel.ui.summary.model.AddressResponse
import com.dalrarel.ui.summary.model.PromoCodeResponse
import com.dalrarel.ui.trackOrder.DriverLocationResponse
import com.dalrarel.ui.wallet.WalletHistoryResponse
import com.dalrarel.ui.wallet.addWallet.model.RechargeOrderGenerateModel
import com.dalrarel.ui.wallet.addWallet.model.RechargeStatusModel
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit builds the implementation at runtime from these annotations. A misdeclared method
 * therefore fails with an exception when its method is first parsed, not at compile time.
 */
interface Api {

    /**
     * Each map key becomes a form field name and its value is URL-encoded. The map type admits no
     * null values, so every entry the caller puts in is sent.
     */
    @POST("check_mobile")
    @FormUrlEncoded
    fun getCheckMobileNo(
        @FieldMap param: HashMap<String, String>
    ): Call<CommonResponse>

    /**
     * Same form encoding as getCheckMobileNo, but posted to a different path. The reply is read
     * into the same CommonResponse type.
     */
    @POST("check_user_details")
    @FormUrlEncoded
    fun getCheckUserExistOrNot(
        @FieldMap param: HashMap<String, String>
    ): Call<CommonResponse>

    /**
     * Unlike the form calls around it, this map goes out as a request body written by the Retrofit
     * instance's converter. The server receives it in that converter's format, not as form fields.
     */
    @POST("check_user")
    fun getCheckUserData(
        @Body param: HashMap<String, String>
    ): Call<CommonResponse>

    /**
     * login, facebook_login, update_profile and get_user_details all decode into UserLoginModel. A
     * change to that class affects all four calls.
     */
    @POST("login")
    @FormUrlEncoded
    fun getCheckPassword(
        @FieldMap param: HashMap<String, String>
    ): Call<UserLoginModel>

    /**
     * Multipart: each map entry becomes one part named by its key, carrying its RequestBody's own
     * content type. This lets text fields and files travel in one request.
     */
    @POST("registration")
    @Multipart
    fun callUserRegister(
        @PartMap param: HashMap<String, RequestBody>
    ): Call<UserLoginModel>

    @POST("facebook_login")
    @FormUrlEncoded
    fun callSocialLogin(
        @FieldMap param: HashMap<String, String>
    ): Call<UserLoginModel>

    /**
     * Posts to customer_change_password, a different path from changePassword below. The two are
     * not interchangeable.
     */
    @POST("customer_change_password")
    @FormUrlEncoded
    fun forgotPassword(
        @FieldMap param: HashMap<String, String>
    ): Call<CommonResponse>

    /**
     * A GET with both values appended as query parameters. An empty string still adds the
     * parameter, with no value after the equals sign.
     */
    @GET("settings")
    fun callCommonSetting(
        @Query("vendor_id") vendor_id: String,
        @Query("is_langauge") is_langauge: String
    ): Call<SettingModel>

    @POST("restaurant_categorylisting")
    @FormUrlEncoded
    fun callBusinessCategory(
        @FieldMap param: HashMap<String, String>
    ): Call<BusinessCategoryModel>

    @POST("update_profile")
    @FormUrlEncoded
    fun updateProfile(
        @FieldMap param: HashMap<String, String>
    ): Call<UserLoginModel>

    @POST("change_password")
    @FormUrlEncoded
    fun changePassword(
        @FieldMap param: HashMap<String, String>
    ): Call<CommonResponse>

    @POST("get_user_details")
    @FormUrlEncoded
    fun getUserDetails(
        @FieldMap param: HashMap<String, String>
    ): Call<UserLoginModel>

    @POST("add_devicetoken")
    @FormUrlEncoded
    fun addDeviceToken(
        @FieldMap param: HashMap<String, String>
    ): Call<CommonResponse>

    @POST("add_rating")
    @FormUrlEncoded
    fun addRating(
        @FieldMap param: HashMap<String, String>
    ): Call<CommonResponse>

    @POST("check_rating")
    @FormUrlEncoded
    fun checkRateUsStatus(
        @FieldMap param: HashMap<String, String>
    ): Call<CheckRateUsResponse>

    /**
     * get_banner_retaurant, search_restaurants, search_restaurants_item and get_nearby_restaurant
     * all decode into RestaurantMainModel. That class must fit all four replies.
     */
    @POST("get_banner_retaurant")
    @FormUrlEncoded
    fun getCategoryStore(
        @FieldMap param: HashMap<String, String>
    ): Call<RestaurantMainModel>

    @POST("search_restaurants")
    @FormUrlEncoded
    fun searchStore(
        @FieldMap param: HashMap<String, String>
    ): Call<RestaurantMainModel>

    @POST("search_restaurants_item")
    @FormUrlEncoded
    fun searchItems(
        @FieldMap param: HashMap<String, String>
    ): Call<RestaurantMainModel>

    @POST("logout")
    @FormUrlEncoded
    fun logout(
        @FieldMap params: HashMap<String, String>
    ): Call<CommonResponse>

    @POST("get_banner")
    @FormUrlEncoded
    fun getBanners(
        @FieldMap param: HashMap<String, String>
    ): Call<BannerModel>

    @POST("banner_with_category")
    @FormUrlEncoded
    fun getBannersSingleVendor(
        @FieldMap param: HashMap<String, String>
    ): Call<BannerSingleVendorModel>

    @POST("search_restaurant_category_item")
    @FormUrlEncoded
    fun searchItemsSingleVendor(
        @FieldMap param: HashMap<String, String>
    ): Call<SearchSingleVendorResponse>

    @POST("get_nearby_restaurant")
    @FormUrlEncoded
    fun getNearByStore(
        @FieldMap param: HashMap<String, String>
    ): Call<RestaurantMainModel>

    @POST("get_cuisinelist")
    @FormUrlEncoded
    fun getCuisines(
        @FieldMap param: HashMap<String, String>
    ): Call<CuisinesResponse>

    @POST("get_restaurant_detail")
    @FormUrlEncoded
    fun getStoreDetail(
        @FieldMap param: HashMap<String, String>
    ): Call<StoreInfoModel>

    @POST("get_restaurant_rating")
    @FormUrlEncoded
    fun getReviewList(
        @FieldMap param: HashMap<String, String>
    ): Call<StoreRatingModel>

    /**
     * Same endpoint as searchRestaurantItem below, but sent as form fields.
     */
    @POST("restaurantcategorymenus")
    @FormUrlEncoded
    fun getRestaurantItems(
        @FieldMap param: HashMap<String, String>
    ): Call<RestaurantItemModel>

    /**
     * Same path as getRestaurantItems, but the map is sent as a converter-serialized body. The
     * server sees a different content type, so the two calls are not interchangeable unless it
     * accepts both.
     */
    @POST("restaurantcategorymenus")
    fun searchRestaurantItem(
        @Body param: HashMap<String, String>
    ): Call<RestaurantItemModel>

    @POST("get_restaurant_on_off")
    @FormUrlEncoded
    fun getStoreStatus(
        @FieldMap param: HashMap<String, String>
    ): Call<StoreStatusModel>

    @POST("restaurant_menus_details")
    @FormUrlEncoded
    fun getItemDetail(
        @FieldMap param: HashMap<String, String>
    ): Call<ItemDetailModel>

    @POST("check_restaurant_menu")
    @FormUrlEncoded
    fun checkStoreMenu(
        @FieldMap param: HashMap<String, String>
    ): Call<CommonResponse>

    @POST("check_restaurant_menu_with_price")
    @FormUrlEncoded
    fun checkStoreMenuWithPrice(
        @FieldMap param: HashMap<String, String>
    ): Call<MenuItemPriceModel>

    @POST("check_restaurant_radius")
    @FormUrlEncoded
    fun getStoreRadius(
        @FieldMap param: HashMap<String, String>
    ): Call<CommonResponse>

    @POST("restaurantTiming")
    @FormUrlEncoded
    fun getRestaurantTiming(
        @FieldMap param: HashMap<String, String>
    ): Call<RestaurantTimingMainModel>

    /**
     * Adding and updating an address share AddAddressResponse. They differ only in path and in the
     * fields the caller puts in the map.
     */
    @POST("add_shiping_address")
    @FormUrlEncoded
    fun addShippingAddress(
        @FieldMap param: HashMap<String, String>
    ): Call<AddAddressResponse>

    @POST("update_shiping_address")
    @FormUrlEncoded
    fun updateShippingAddress(
        @FieldMap param: HashMap<String, String>
    ): Call<AddAddressResponse>

    @POST("list_shiping_address")
    @FormUrlEncoded
    fun getDeliveryAddress(
        @FieldMap param: HashMap<String, String>
    ): Call<DeliveryAddressMainModel>

    @POST("get_user_primary_address")
    @FormUrlEncoded
    fun getPrimaryAddress(
        @FieldMap param: HashMap<String, String>
    ): Call<AddressResponse>

    @POST("set_primary_address")
    @FormUrlEncoded
    fun setPrimaryAddress(
        @FieldMap param: HashMap<String, String>
    ): Call<CommonResponse>


    @POST("delete_shiping_address")
    @FormUrlEncoded
    fun deleteAddress(
        @FieldMap param: HashMap<String, String>
    ): Call<CommonResponse>

    @POST("couponlisting")
    @FormUrlEncoded
    fun getOffers(
        @FieldMap param: HashMap<String, String>
    ): Call<OfferModel>

    @POST("get_user_wallet_history")
    @FormUrlEncoded
    fun getWalletHistory(
        @FieldMap param: HashMap<String, String>
    ): Call<WalletHistoryResponse>


    @GET
    fun getNearestLocation(
        @Url placeUrl: String,
        @Query("input") input: String,
        @Query("types") types: String,
        @Query("radius") radius: String,
        @Query("language") language: String,
        @Query("key") key: String,
        @Query("location") location: String
    ): Call<LocationPickerMainModel>

    /**
     * Same pattern as getNearestLocation: key, placeid and language are appended after any query
     * string placeUrl already carries.
     */
    @GET
    fun getPlaceDetails(
        @Url placeUrl: String,
        @Query("key") key: String,
        @Query("placeid") placeid: String,
        @Query("language") language: String
    ): Call<LocationDataMainModel>

    /**
     * Only the URL is passed and no parameters are added. Any query the request needs must already
     * be built and encoded into placeUrl by the caller.
     */
    @GET
    fun getLocationFromGoogleGeocode(
        @Url placeUrl: String
    ): Call<GeocodeModel>

    @POST("coupon_redeem")
    @FormUrlEncoded
    fun applyPromoCode(
        @FieldMap param: HashMap<String, String>
    ): Call<PromoCodeResponse>

    /**
     * Form-encoded twin of placeOrderBody below. Both post to place_order and decode into
     * PlaceOrderResponse.
     */
    @POST("place_order")
    @FormUrlEncoded
    fun placeOrder(
        @FieldMap param: HashMap<String, String>
    ): Call<PlaceOrderResponse>

    /**
     * Same endpoint as placeOrder, but the map is serialized by the converter as the body instead
     * of being sent as form fields.
     */
    @POST("place_order")
    fun placeOrderBody(
        @Body param: HashMap<String, String>
    ): Call<PlaceOrderResponse>

    /**
     * Form-encoded twin of checkOrderStatusBody below. Both read OrderStatusResponse from
     * get_order_status.
     */
    @POST("get_order_status")
    @FormUrlEncoded
    fun checkOrderStatus(
        @FieldMap param: HashMap<String, String>
    ): Call<OrderStatusResponse>

    /**
     * Body variant of checkOrderStatus: the same map, sent in the converter's format rather than
     * as form fields.
     */
    @POST("get_order_status")
    fun checkOrderStatusBody(
        @Body param: HashMap<String, String>
    ): Call<OrderStatusResponse>

    @POST("post_payment_method")
    @FormUrlEncoded
    fun generatePaymentId(
        @FieldMap param: HashMap<String, String>
    ): Call<GeneratePaymentResponse>

    @POST("addPayment")
    @FormUrlEncoded
    fun addPaymentMethod(
        @FieldMap param: HashMap<String, String>
    ): Call<CommonResponse>


    @POST
    @FormUrlEncoded
    fun rechargeWallet(
        @FieldMap param: HashMap<String, String>,
        @Url url: String
    ): Call<RechargeOrderGenerateModel>


    /**
     * Reads the recharge result into RechargeStatusModel. The request itself is built by the
     * caller, like rechargeWallet above.
     */
    @POST("get_recharge_status")
    @FormUrlEncoded
    fun rechargeWalletStatus(
        @FieldMap param: HashMap<String, String>
    ): Call<RechargeStatusModel>


    @POST("reorder_details")
    @FormUrlEncoded
    fun getReorderDetails(
        @FieldMap param: HashMap<String, String>
    ): Call<GetReOrderResponse>

    /**
     * {id} in the path is replaced by the id argument. The reply stays a raw JsonElement, so
     * callers read fields from the tree themselves, and a missing field shows up there rather than
     * as a model error.
     */
    @GET("charges/{id}")
    fun chargesFinalPayment(@Path("id") id:String): Call<JsonElement>


    /**
     * ongoing_orders, order_history and new_order_list all decode into HistoryNewModel. That class
     * must fit each list.
     */
    @POST("ongoing_orders")
    @FormUrlEncoded
    fun getOrderHistoryOngoing(
        @FieldMap param: HashMap<String, String>
    ): Call<HistoryNewModel>

    /**
     * Returns the detail model for one order, selected by whatever keys the caller puts in the
     * map.
     */
    @POST("view_order_details")
    @FormUrlEncoded
    fun viewOrderDetails(
        @FieldMap param: HashMap<String, String>
    ): Call<OrderDetailsMainModel>


    @POST("order_history")
    @FormUrlEncoded
    fun getOrderHistoryPast(
        @FieldMap param: HashMap<String, String>
    ): Call<HistoryNewModel>

    @POST("new_order_list")
    @FormUrlEncoded
    fun getOrderHistory(
        @FieldMap param: HashMap<String, String>
    ): Call<HistoryNewModel>



    //STRIPE
    @POST("charges")
    fun charges(
        @Body params: HashMap<String, String>
    ): Call<JsonElement>

    /**
     * getAllCard returns the card list. The set-default, delete and add calls below only return
     * CommonResponse, so the caller must fetch the list again to see their effect.
     */
    @POST("getAllCard")
    @FormUrlEncoded
    fun getAllCard(
        @FieldMap param: HashMap<String, String>
    ): Call<SelectCardResponse>

    @POST("setADefaultCard")
    @FormUrlEncoded
    fun setDefaultCard(
        @FieldMap param: HashMap<String, String>
    ): Call<CommonResponse>

    @POST("deleteCard")
    @FormUrlEncoded
    fun deleteCard(
        @FieldMap param: HashMap<String, String>
    ): Call<CommonResponse>

    @POST("addCard")
    @FormUrlEncoded
    fun addCard(
        @FieldMap param: HashMap<String, String>
    ): Call<CommonResponse>


    /**
     * Both the URL and the authorization header value are supplied per call. The header is sent
     * exactly as given, so the caller must include any scheme prefix the server expects. The
     * JsonObject is written by the converter as the body.
     */
    @POST
    fun generatePaymentIdForPaytab(
        @Url url: String,
        @Body param: JsonObject,
        @Header("authorization") authorization: String
    ): Call<AyoohPaytabPaymentResponse>


    /**
     * Posts the caller's map to get_faq_all and decodes the reply into FaqResponse.
     */
    @POST("get_faq_all")
    @FormUrlEncoded
    fun getFAQ(
        @FieldMap param: HashMap<String, String>
    ): Call<FaqResponse>

    /**
     * menuwiseitem, restaurant_menu_category and restaurant_menu_wise_category each use their own
     * response type, even though all three serve store menu data.
     */
    @POST("menuwiseitem")
    @FormUrlEncoded
    fun getRestaurantMenuItems(
        @FieldMap param: HashMap<String, String>
    ): Call<StoreItemsResponse>

    @POST("restaurant_menu_category")
    @FormUrlEncoded
    fun getStoreMainCategory(
        @FieldMap param: HashMap<String, String>
    ): Call<StoreMainCategoryResponse>

    @POST("restaurant_menu_wise_category")
    @FormUrlEncoded
    fun getRestaurantMenu(
        @FieldMap param: HashMap<String, String>
    ): Call<StoreMenuResponse>

    /**
     * Each Call yields one location snapshot. Following a driver over time means issuing a new
     * Call, or a clone, for every update, because an executed Call cannot run again.
     */
    @POST("track_of_driver_customer")
    @FormUrlEncoded
    fun getDriverLocation(
        @FieldMap param: HashMap<String, String>
    ): Call<DriverLocationResponse>



}
