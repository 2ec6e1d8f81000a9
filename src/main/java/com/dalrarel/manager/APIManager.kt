package com.dalrarel.manager

import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.CommonResponse
import com.dalrarel.responseModel.SettingModel
import com.dalrarel.responseModel.UserLoginModel
import com.dalrarel.rest.ApiClient
import com.dalrarel.rest.ApiCommonCallback
import com.dalrarel.rest.OmiseApiClient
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

/**
 * Stateless wrapper: every method builds a client with ApiClient.create(), enqueues the call and
 * returns at once. Results arrive only through the listener wrapped by ApiClient.commonListener.
 * The Call is never returned, so a caller cannot cancel a request once it is sent.
 */
class APIManager {

    /**
     * @param listener Common settings api callback
     */
    fun callCommonSetting(listener: ApiCommonCallback<SettingModel>) {
        // The first argument is a fixed literal sent on every settings call, not something the
        // caller controls. The language is read from AppUtils.stLanguage at call time, so a
        // language change only takes effect on the next call.
        ApiClient.create().callCommonSetting("40922", AppUtils.stLanguage)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param Parameters to call check user api
     * @param listener Check user response
     */
    fun callCheckUser(param: HashMap<String, String>, listener: ApiCommonCallback<CommonResponse>) {
        // This is a different client method from getCheckUserExistOrNot, even though both return
        // CommonResponse.
        ApiClient.create().getCheckUserData(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param Parameters to call check mobile number api
     * @param listener check mobile number response
     */
    fun callCheckMobileNumber(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<CommonResponse>
    ) {
        ApiClient.create().getCheckMobileNo(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param Parameters to call check password api
     * @param listener check password response
     */
    fun callCheckPassword(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<UserLoginModel>
    ) {
        // The reply is a UserLoginModel, the same model returned by register, social login,
        // profile update and user details.
        ApiClient.create().getCheckPassword(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param Parameters to call social login api
     * @param listener login response
     */
    fun callSocialLogin(param: HashMap<String, String>, listener: ApiCommonCallback<UserLoginModel>) {
        ApiClient.create().callSocialLogin(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param Parameters for register api call
     * @param listener Register response
     */
    fun callUserRegister(
        param: HashMap<String, RequestBody>,
        listener: ApiCommonCallback<UserLoginModel>
    ) {
        // The map values are RequestBody, not String, so each field must be wrapped by the caller
        // before this call.
        ApiClient.create().callUserRegister(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param Parameters for get banners api call
     * @param listener Get banners for multiple vendor response
     */
    fun callBanner(param: HashMap<String, String>, listener: ApiCommonCallback<BannerModel>) {
        ApiClient.create().getBanners(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param Parameters for get banners for single vendor api call
     * @param listener banners for single vendor response
     */
    fun getBannersSingleVendor(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<BannerSingleVendorModel>
    ) {
        // Single-vendor banners parse into BannerSingleVendorModel, separate from the BannerModel
        // used by callBanner.
        ApiClient.create().getBannersSingleVendor(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param Params for store main category
     * @param listener Store main category response
     */
    fun getStoreMainCategory(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<StoreMainCategoryResponse>
    ) {
        ApiClient.create().getStoreMainCategory(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param Params for dashboard categories
     * @param listener Categories data response
     */
    fun callBusinessCategory(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<BusinessCategoryModel>
    ) {
        ApiClient.create().callBusinessCategory(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param params for nearby vendors
     * @param listener response of nearby vendors
     */
    fun getNearByStore(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<RestaurantMainModel>
    ) {
        // This uses the same RestaurantMainModel as getCategoryStore, searchStore and searchItems.
        // A change to that model affects all four lists.
        ApiClient.create().getNearByStore(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param params for vendor information
     * @param listener response of vendor information
     */
    fun getStoreDetail(param: HashMap<String, String>, listener: ApiCommonCallback<StoreInfoModel>) {
        ApiClient.create().getStoreDetail(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param params for vendors using category id
     * @param listener response of vendors using category id
     */
    fun getCategoryStore(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<RestaurantMainModel>
    ) {
        // The category id travels inside param, and the reply parses into the same model as the
        // nearby list.
        ApiClient.create().getCategoryStore(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param params for get menu of restaurant
     * @param listener response of get restaurant menu
     */
    fun getRestaurantMenu(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<StoreMenuResponse>
    ) {
        ApiClient.create().getRestaurantMenu(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param params for get menu items of restaurant
     * @param listener response of get restaurant menu items
     */
    fun getRestaurantMenuItems(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<StoreItemsResponse>
    ) {
        ApiClient.create().getRestaurantMenuItems(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param params for get items of restaurant
     * @param listener response of get restaurant items
     */
    fun getRestaurantItems(param: HashMap<String, String>, listener: ApiCommonCallback<RestaurantItemModel>) {
        ApiClient.create().getRestaurantItems(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param params for get item detail
     * @param listener item detail response
     */
    fun getItemDetail(param: HashMap<String, String>, listener: ApiCommonCallback<ItemDetailModel>) {
        ApiClient.create().getItemDetail(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param params for change password
     * @param listener change password response
     */
    fun changePassword(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<CommonResponse>
    ) {
        ApiClient.create().changePassword(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param params for offers
     * @param listener offer response
     */
    fun getOffers(param: HashMap<String, String>, listener: ApiCommonCallback<OfferModel>) {
        ApiClient.create().getOffers(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param params for order history
     * @param listener order history response
     */
    fun getOrderHistory(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<HistoryNewModel>,
        positionOfTab: Int
    ) {
        // Only 0 selects the ongoing list. Every other value, including negatives or tab indexes
        // added later, falls through to past orders. Both branches deliver into the same
        // HistoryNewModel listener, so the caller cannot tell which endpoint answered.
        if (positionOfTab == 0) // For ongoing
            ApiClient.create().getOrderHistoryOngoing(param)
                .enqueue(ApiClient.commonListener(listener))
        else // For past orders
            ApiClient.create().getOrderHistoryPast(param)
                .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param params for search for multiple vendors
     * @param listener search for vendors response
     */
    fun searchStore(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<RestaurantMainModel>
    ) {
        ApiClient.create().searchStore(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param params for search items for multiple vendors
     * @param listener search for items response
     */
    fun searchItems(param: HashMap<String, String>, listener: ApiCommonCallback<RestaurantMainModel>) {
        // The item search for multiple vendors still returns RestaurantMainModel, the same as the
        // store search.
        ApiClient.create().searchItems(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param params for search items for single vendor
     * @param listener search for items response
     */
    fun searchItemsSingleVendor(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<SearchSingleVendorResponse>
    ) {
        // Single-vendor search has its own response type, unlike the multiple-vendor searches
        // above.
        ApiClient.create().searchItemsSingleVendor(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param params for order detail
     * @param listener order detail response
     */
    fun getOrderDetails(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<OrderDetailsMainModel>
    ) {
        // The wrapper is named getOrderDetails, but the client method is viewOrderDetails. Search
        // for the client name when tracing the endpoint.
        ApiClient.create().viewOrderDetails(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param params for driver location
     * @param listener driver location response
     */
    fun getDriverLocation(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<DriverLocationResponse>
    ) {
        ApiClient.create().getDriverLocation(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param params for delivery addresses list
     * @param listener delivery addresses list response
     */
    fun getDeliveryAddress(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<DeliveryAddressMainModel>
    ) {
        ApiClient.create().getDeliveryAddress(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param params for add shipping address
     * @param listener add shipping address response
     */
    fun addShippingAddress(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<AddAddressResponse>
    ) {
        // Add and update share AddAddressResponse, so one handler can serve both.
        ApiClient.create().addShippingAddress(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param params for update shipping address
     * @param listener update shipping address response
     */
    fun updateShippingAddress(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<AddAddressResponse>
    ) {
        // Uses the same response type as addShippingAddress.
        ApiClient.create().updateShippingAddress(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param params for get store status
     * @param listener store status response
     */
    fun getStoreStatus(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<StoreStatusModel>
    ) {
        ApiClient.create().getStoreStatus(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param params for get store radius
     * @param listener store radius response
     */
    fun getStoreRadius(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<CommonResponse>
    ) {
        ApiClient.create().getStoreRadius(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param params for get user details
     * @param listener user details response
     */
    fun getUserDetail(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<UserLoginModel>
    ) {
        // The wrapper is singular, but the client method is getUserDetails.
        ApiClient.create().getUserDetails(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param params for check store menu
     * @param listener check store menu response
     */
    fun checkStoreMenu(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<CommonResponse>
    ) {
        ApiClient.create().checkStoreMenu(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param params for apply promo code
     * @param listener apply promo code response
     */
    fun applyPromoCode(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<PromoCodeResponse>
    ) {
        ApiClient.create().applyPromoCode(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param params for get primary address
     * @param listener get primary address response
     */
    fun getPrimaryAddress(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<AddressResponse>
    ) {
        ApiClient.create().getPrimaryAddress(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param params for set primary address
     * @param listener set primary address response
     */
    fun setPrimaryAddress(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<CommonResponse>
    ) {
        ApiClient.create().setPrimaryAddress(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param params for update profile
     * @param listener update profile response
     */
    fun updateProfile(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<UserLoginModel>
    ) {
        ApiClient.create().updateProfile(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param params for delete saved address
     * @param listener delete saved address response
     */
    fun deleteAddress(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<CommonResponse>
    ) {
        ApiClient.create().deleteAddress(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param parameters to place order
     */
    fun placeOrder(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<PlaceOrderResponse>
    ) {
        // Placing an order and generating a payment id are separate requests with separate
        // responses. Nothing here ties one to the other.
        ApiClient.create().placeOrder(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param parameters to generate payment id
     */
    fun generatePaymentId(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<GeneratePaymentResponse>
    ) {
        // Only the request is sent here. Any use of the returned id is up to the listener.
        ApiClient.create().generatePaymentId(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param parameters for order status
     * @param listener order status response
     */
    fun checkOrderStatus(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<OrderStatusResponse>
    ) {
        ApiClient.create().checkOrderStatus(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param parameters for rate us status
     * @param listener rate us status response
     */
    fun checkRateUsStatus(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<CheckRateUsResponse>
    ) {
        ApiClient.create().checkRateUsStatus(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param parameters for reorder details
     * @param listener reorder details response
     */
    fun getReorderDetails(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<GetReOrderResponse>
    ) {
        ApiClient.create().getReorderDetails(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param parameters for add user rating
     * @param listener add user rating response
     */
    fun addRating(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<CommonResponse>
    ) {
        ApiClient.create().addRating(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param parameters for get faq
     * @param listener faq response
     */
    fun getFAQ(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<FaqResponse>
    ) {
        ApiClient.create().getFAQ(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param parameters for get reviews of restaurant
     * @param listener reviews response
     */
    fun getReviewList(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<StoreRatingModel>
    ) {
        ApiClient.create().getReviewList(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param parameters for add device token
     * @param listener add device token response
     */
    fun addDeviceToken(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<CommonResponse>
    ) {
        ApiClient.create().addDeviceToken(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param parameters for get cuisines
     * @param listener cuisine response
     */
    fun getCuisines(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<CuisinesResponse>
    ) {
        ApiClient.create().getCuisines(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param parameters for get select card using stripe
     * @param listener select card using stripe response
     */
    fun getAllCard(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<SelectCardResponse>
    ) {
        // The card calls below each build their own client and share no state, so running them at
        // the same time has no ordering guarantee.
        ApiClient.create().getAllCard(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param parameters for add card using stripe
     * @param listener add card using stripe response
     */
    fun addCard(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<CommonResponse>
    ) {
        ApiClient.create().addCard(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param parameters for add payment method
     * @param listener add payment method response
     */
    fun addPaymentMethod(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<CommonResponse>
    ) {
        ApiClient.create().addPaymentMethod(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param parameters for set default card using stripe
     * @param listener set default card using stripe response
     */
    fun setDefaultCard(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<CommonResponse>
    ) {
        ApiClient.create().setDefaultCard(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param parameters for delete card using stripe
     * @param listener delete card using stripe response
     */
    fun deleteCard(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<CommonResponse>
    ) {
        ApiClient.create().deleteCard(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param parameters for Forgot password
     * @param listener forgot password response
     */
    fun forgotPassword(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<CommonResponse>
    ) {
        ApiClient.create().forgotPassword(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param params parameters for Logout
     * @param listener logout response
     */
    fun logout(
        params: HashMap<String, String>,
        listener: ApiCommonCallback<CommonResponse>
    ) {
        // The parameter is named params here, while most methods use param.
        ApiClient.create().logout(params)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param params parameters to place order for omise
     * @param listener payment response
     */
    fun charges(
        userName: String,
        password: String,
        params: HashMap<String, String>,
        listener: ApiCommonCallback<JsonElement>
    ) {
        // Omise calls build their own client from the credentials passed in, not the shared
        // ApiClient. The reply is still routed through ApiClient.commonListener, so success and
        // failure reach the listener the same way as every other call. The result is a raw
        // JsonElement, and the caller does all the parsing.
        OmiseApiClient.create(userName, password).charges(params)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param id Id to get final payment status of omise
     * @param listener payment response
     */
    fun chargesFinalPayment(
        userName: String,
        password: String,
        id: String,
        listener: ApiCommonCallback<JsonElement>
    ) {
        // Builds a fresh Omise client with the same kind of credentials as charges(). The id is
        // forwarded unchanged, so an empty or wrong id is only caught by the server reply.
        OmiseApiClient.create(userName, password).chargesFinalPayment(id)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * Parameters for search items in restaurant
     */
    fun searchRestaurantMenu(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<RestaurantItemModel>
    ) {
        // The wrapper is searchRestaurantMenu, but the client method is searchRestaurantItem. It
        // shares RestaurantItemModel with getRestaurantItems, so both replies parse the same way.
        ApiClient.create().searchRestaurantItem(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * Call nearest place places api
     */
    fun getNearestPlace(
        placeUrl: String,
        input: String,
        types: String,
        radius: String,
        language: String,
        key: String,
        location: String,
        listener: ApiCommonCallback<LocationPickerMainModel>
    ) {
        // All seven values are plain Strings passed by position. Swapping any two still compiles,
        // so this order must match the getNearestLocation declaration exactly.
        ApiClient.create()
            .getNearestLocation(placeUrl, input, types, radius, language, key, location)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * Call place details of places api
     */
    fun getPlaceDetails(
        placeUrl: String,
        key: String,
        location: String,
        language: String,
        listener: ApiCommonCallback<LocationDataMainModel>
    ) {
        // Same rule as getNearestPlace: four Strings passed by position, so their order must match
        // getPlaceDetails on the client.
        ApiClient.create().getPlaceDetails(placeUrl, key, location, language)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * Call check user exist or not api
     */
    fun callCheckUserExistOrNot(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<CommonResponse>
    ) {
        // This is a different client method from getCheckUserData used by callCheckUser, even
        // though both return CommonResponse.
        ApiClient.create().getCheckUserExistOrNot(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * Call Get Restaurant Timing Api
     */
    fun getRestaurantTiming(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<RestaurantTimingMainModel>
    ) {
        ApiClient.create().getRestaurantTiming(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param parameters to place order for Ayooh Paytab
     * @param listener payment response
     */
    fun generatePaymentIdForPaytab(
        param: JsonObject,
        listener: ApiCommonCallback<AyoohPaytabPaymentResponse>
    ) {
        // Unlike every other call here, the endpoint is a fixed literal, the client comes from
        // create(false), and the body is a JsonObject rather than a string map. Callers cannot
        // change the destination; changing it means editing this line.
        ApiClient.create(false).generatePaymentIdForPaytab(
            "https://secure-egypt.paytabs.com/payment/request",
            param,
            ""
        )
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param parameters for check store menu with price
     * @param listener menu item price response
     */
    fun checkStoreMenuWithPrice(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<MenuItemPriceModel>
    ) {
        // Same check as checkStoreMenu, but the reply is MenuItemPriceModel instead of
        // CommonResponse.
        ApiClient.create().checkStoreMenuWithPrice(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param parameters for wallet recharge details
     * @param listener wallet recharge details response
     */
    fun rechargeWallet(
        param: HashMap<String, String>,
        url: String,
        listener: ApiCommonCallback<RechargeOrderGenerateModel>
    ) {
        // The endpoint url comes from the caller, so the same wrapper can target different
        // recharge addresses. The argument order is params first, url second.
        ApiClient.create().rechargeWallet(param, url)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param parameters for wallet recharge status
     * @param listener wallet recharge status response
     */
    fun rechargeWalletStatus(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<RechargeStatusModel>
    ) {
        // The status check is a separate request from rechargeWallet and does not take its url.
        ApiClient.create().rechargeWalletStatus(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * @param param parameters for wallet history
     * @param listener wallet history response
     */
    fun getWalletHistory(
        param: HashMap<String, String>,
        listener: ApiCommonCallback<WalletHistoryResponse>
    ) {
        ApiClient.create().getWalletHistory(param)
            .enqueue(ApiClient.commonListener(listener))
    }

    /**
     * Call Get Address From Google Api With LatLng
     */
    fun getLocationFromGoogleGeocode(
        URL: String,
        listener: ApiCommonCallback<GeocodeModel>
    ) {
        // The caller supplies the whole request URL, so any coordinates or key must already be
        // inside it.
        ApiClient.create()
            .getLocationFromGoogleGeocode(
                URL
            )
            .enqueue(ApiClient.commonListener(listener))
    }
}
