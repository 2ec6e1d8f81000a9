/*
 * Holds app-wide mutable state in a companion object, such as language, currency, country code,
 * profile fields and order flags, along with the helpers that read it. The formatting helpers turn
 * amounts and ratings into decimal text with US symbols. getAmountWithCurrency prefixes
 * stCurrency, makeCall and openWhatsapp prefix stCountryCode, and getLocale builds the locale the
 * geocoder uses from stLanguage. The navigation helpers write SCHEDULE_ORDER from the shared
 * settings and pick a screen from restaurant counts before launching it. Delivery pricing runs a
 * route request through DirectionManager and stores the charge of the matching distance range in
 * OrderCalculation before notifying the listener.
 */
package com.dalrarel.commonClass

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat

import com.dalrarel.BuildConfig
import com.dalrarel.R
import com.dalrarel.manager.DirectionManager
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.responseModel.SettingModel
import com.dalrarel.ui.cartSummary.CartSummaryActivity
import com.dalrarel.ui.dashboard.CuisinesResponse
import com.dalrarel.ui.dashboard.DashboardActivity
import com.dalrarel.ui.home.model.RestaurantMainModel
import com.dalrarel.ui.itemImages.ItemImagesActivity
import com.dalrarel.ui.restaurantItems.RestaurantItemsActivity
import com.dalrarel.ui.restaurantItems.model.RestaurantItemModel
import com.dalrarel.ui.restaurantItemsMore.RestaurantItemsMoreActivity
import com.dalrarel.ui.storeMainCategory.StoreMainCategoryActivity
import com.dalrarel.utility.PermissionManager
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.showDialog
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolylineOptions

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import kotlin.math.roundToInt

/**
 * Only the companion object has members, so callers reach everything as AppUtils.name without an
 * instance, and all of the state below is shared process-wide.
 */
class AppUtils {
    companion object {
        var mFusedLocationProviderClient: FusedLocationProviderClient? = null
        const val TYPE_CUSTOMER = "customer"
        const val CUSTOMER = "1"
        const val API_URL =
            "https://api.foodvendor.example/api/v1/"
        const val VENDOR_ID = "YOUR_VENDOR_ID"
        const val VENDOR_NAME = "vendor_id"

        const val IMAGE_CORNER = 20
        const val TEL_PREFIX = "tel:"
        var listCuisines: List<CuisinesResponse.CuisinesModel> = emptyList()
        var stSortData = "0"
        var stCuisinesData = ""
        var stOfferMore = ""
        var DEFAULT_LANGUAGE = "en"
        /**
         * These profile fields are reset to empty by openDashboard before it launches the
         * dashboard.
         */
        var FIRST_NAME = ""
        var LAST_NAME = ""
        var EMAIL = ""
        var FACEBOOK_ID = ""
        var GOOGLE_ID = ""
        var USER_SKIP_STATUS = ""
        var FORGOT_PASS_NUMBER_COUNTRY_CODE = ""
        var FORGOT_PASS_NUMBER_MOBILE_NO = ""
        var FORGOT_PASS_FROM_EMAIL_LOGIN_NUMBER_MOBILE_NO = ""
        var CHANGE_NUMBER_COUNTRY_CODE = ""
        var CHANGE_NUMBER_MOBILE_NO = ""
        /**
         * Also exposed to Java callers through readOrderType.
         */
        var ORDER_TYPE = "-1"

        const val PAYMENT_FAILURE = "PaymentFailure"
        const val PAY_ONLINE = "PAY ONLINE"
        const val COD = "COD"
        const val DEVICE_TYPE = "A"
        const val ANDROID = "ANDROID"
        const val LANGUAGE_NAME: String = "is_langauge"
        const val BOTH = "Both"
        /**
         * getLocale lowercases this value to build the locale used for geocoding, so it must hold
         * a language code before getAddressModelFromLocation runs.
         */
        var stLanguage = "en"

        var stRestaurantName = ""
        var stDriverName = ""
        /**
         * Prefixed as-is to every string built by getAmountWithCurrency; while it is empty,
         * amounts come out with no symbol.
         */
        var stCurrency = ""
        /**
         * Prepended to the number by makeCall and openWhatsapp, but not by openWhatsUp, which uses
         * the number unchanged.
         */
        var stCountryCode = ""
        var stCountryName = ""

        /**
         * Holds "1" or "". openItemDetails and openItemDetailsFromCategory overwrite it from the
         * settings flag on every call, and checkOperationalTime sets it to "1" when the store is
         * outside its hours.
         */
        var SCHEDULE_ORDER = ""

        /**
         * Failures from the package lookup or the digest are only logged and never rethrown, so a
         * call can silently print nothing.
         */
        fun printHashKey(context: Context) {
            // Logs the key hash of each signing certificate
            try {
                val info = context.packageManager.getPackageInfo(
                    context.packageName, PackageManager.GET_SIGNATURES
                )
                var md: MessageDigest
                for (signature in info.signatures) {
                    // "SHA" selects SHA-1. Base64.DEFAULT appends a line break to each logged
                    // hash.
                    md = MessageDigest.getInstance("SHA")
                    md.update(signature.toByteArray())
                    val hashKey = String(Base64.encode(md.digest(), Base64.DEFAULT))
                    Log.e("AppUtil", "Hash Key : $hashKey")
                }
            } catch (e: NoSuchAlgorithmException) {
                Log.e("AppUtil", "printHashKey" + ", Exception occurs ", e)
            } catch (e: Exception) {
                Log.e("AppUtil", "printHashKey" + ", Exception occurs ", e)
            }
        }

        /**
         * Returns the zone offset in RFC 822 form. The formatter uses its own default zone, which
         * is the device zone, not the GMT zone given to the calendar, so a device at UTC+5:30 gets
         * "+0530".
         */
        fun getTimeZone(): String {
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.ENGLISH)
            val currentLocalTime = calendar.time
            val date = SimpleDateFormat("ZZZZZ", Locale.ENGLISH)
            val localTime = date.format(currentLocalTime)
            println("${localTime}TimeZone   ")
            return localTime
        }


        fun getAmountWithCurrency(stAmount: Double): String {
            return getAmountWithCurrency(stAmount.toString())
        }

        fun getAmountWithCurrency(stAmount: Float): String {
            return getAmountWithCurrency(stAmount.toString())
        }

        /**
         * The amount goes through getRatingsTwoDigit before the currency is prefixed. For example,
         * with stCurrency "$", the input "7" becomes "$7.0" and "3.456" becomes "$3.46".
         */
        fun getAmountWithCurrency(stAmount: String): String {
            return stCurrency + stAmount.getRatingsTwoDigit().checkStringValue("0")
        }

        /**
         * The pattern "##.##" keeps at most two decimals and drops trailing zeros, and US symbols
         * force a dot separator in every locale. So 3.456 gives "3.46" under the default half-even
         * rounding, while 5.0 gives "5".
         */
        fun getAmountInTwoDigitFormat(amount: Double?): String? {
            val symbols = DecimalFormatSymbols(Locale.US)
            val formatter = DecimalFormat("##.##", symbols)
            return formatter.format(amount)
        }

        /**
         * The text is reformatted to two decimals and then passed through Float, so a whole value
         * gains ".0": "5" becomes "5" and then "5.0".
         */
        private fun String.getRatingsTwoDigit(): String {
            return "" + getAmountInTwoDigitFormat(this.checkStringValue("0").toDouble())!!
                .toFloat()
        }

        /**
         * Works like getRatings but has no try, so text that cannot be parsed as a Double throws
         * to the caller.
         */
        fun getRatingsRegular(amount: String): String {
            return "" + amount.checkStringValue("0").toDouble().getAmountInOneDigitFormat()!!
                .toFloat()
        }

        /**
         * Rounds to one decimal and returns "0.0" on any parse failure. For example, "4.25" rounds
         * half-even to "4.2", and "abc" gives "0.0".
         */
        fun getRatings(amount: String?): String {
            return try {
                "" + amount.checkStringValue("0").toDouble().getAmountInOneDigitFormat()!!
                    .toFloat()
            } catch (e: Exception) {
                "0.0"
            }
        }

        private fun Double.getAmountInOneDigitFormat(): String? {
            val symbols = DecimalFormatSymbols(Locale.US)
            val formatter = DecimalFormat("##.#", symbols)
            return formatter.format(this)
        }

        @SuppressLint("HardwareIds")
        fun getDeviceId(mContext: Context): String {
            return Settings.Secure.getString(
                mContext.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }

        /**
         * Checks the location permissions and passes the last known location to the listener
         *
         * @param mActivity activity used for the permission check
         * @param listener  OnLastLocationGet
         */

        fun getLastKnowLocation(mActivity: Activity, listener: OnLastLocationGet) {
            // Both the fine and the coarse permission are requested together.
            // LastLocationAskListener receives the outcome along with the caller's listener, so
            // this method itself returns before any location is known.
            PermissionManager
                .checkPermission(
                    mActivity,
                    arrayListOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    PermissionManager.PermissionSessionManager(mActivity),
                    LastLocationAskListener(mActivity, listener)
                )
        }

        /**
         * The string parsing happens outside the try in the Double overload, so non-numeric
         * coordinates throw NumberFormatException to the caller instead of returning null.
         */
        fun getAddressModelFromLocation(
            mContext: Context, stLatitude: String, stLongitude: String
        ): UserLocationInfo? {
            return getAddressModelFromLocation(
                mContext, stLatitude.toDouble(), stLongitude.toDouble()
            )
        }

        /**
         * Builds the address from the first geocoder match. The city falls back from locality to
         * subAdminArea. The second line falls back from the second address line to adminArea and
         * then to the city. Any exception, including an empty geocoder result reaching
         * addresses!![0], is caught and yields null.
         */
        fun getAddressModelFromLocation(
            mContext: Context, stLatitude: Double, stLongitude: Double
        ): UserLocationInfo? {
            try {
                val geocoder = Geocoder(mContext, getLocale())
                // Asks for a single result. Geocoder.getFromLocation blocks on network I/O, so
                // this method should run off the main thread.
                val addresses: List<Address>? = geocoder.getFromLocation(
                    stLatitude, stLongitude, 1
                )
                var address1 = ""
                var address2 = ""
                var city = ""
                if (!addresses.isNullOrEmpty()) {
                    address1 = addresses[0].getAddressLine(0) ?: ""
                    address2 = addresses[0].getAddressLine(1) ?: ""
                    city = addresses[0].locality ?: ""
                }
                if (city.isEmpty()) {
                    city = addresses!![0].subAdminArea ?: ""
                }

                if (address2.isEmpty()) {
                    address2 = if (addresses!![0].adminArea.isNullOrEmpty()) {
                        city
                    } else {
                        addresses[0].adminArea
                    }
                }

                // These build-flavor rules run after the general fallbacks. For example, under
                // brandbeta, with no locality or subAdminArea but adminArea "Region", address2 is
                // "Region", and the city then also becomes "Region".
                if (BuildConfig.FLAVOR == "brandalpha") {
                    if (address2.isEmpty()) {
                        address2 = city
                    }
                }
                if (BuildConfig.FLAVOR == "brandbeta") {
                    if (city.isEmpty()) {
                        city = address2
                    }
                }

                // The latitude and longitude are returned as Double.toString text, for example
                // 12.5 becomes "12.5".
                return UserLocationInfo(
                    address1, city, address2, stLatitude.toString(), stLongitude.toString()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Opens the dialer with the number, prefixed by the country code
         *
         * @param numberMain value get number string
         * @param activity   value get activity
         */

        fun makeCall(numberMain: String, activity: Activity) {
            // Any existing "tel:" is stripped before the country code is inserted, so the prefix
            // ends up ahead of the code. With stCountryCode "+44", "tel:7700" gives "tel:+447700".
            // replace removes every occurrence of "tel:", not only the leading one.
            try {
                var mNumber = numberMain
                if (mNumber.startsWith(TEL_PREFIX)) {
                    mNumber = mNumber.replace(TEL_PREFIX, "")
                }
                mNumber = stCountryCode + mNumber

                if (!mNumber.startsWith(TEL_PREFIX)) {
                    mNumber = TEL_PREFIX + mNumber
                }

                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call, so no CALL_PHONE permission is needed.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse(mNumber)
                activity.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        fun clipToCopy(mContext: Context, text: String) {
            val clipboard =
                mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // "label" is the user-visible description of the clip. Only the text is what gets
            // pasted.
            val clip = ClipData.newPlainText("label", text)
            clipboard.setPrimaryClip(clip)

        }

        /**
         * The pattern "#.00" always gives two decimals but omits a zero integer part, so the
         * leading "0" is added back. For example, 0.5 gives ".50" and then "0.50", while 3.1 gives
         * "3.10".
         */
        fun convert2DecimalPlaces(amount: Float): String {
            val symbols = DecimalFormatSymbols(Locale.US)
            var updatedValue = DecimalFormat("#.00", symbols).format(amount)
            if (updatedValue.startsWith("."))
                updatedValue = "0$updatedValue"
            return updatedValue

        }

        /**
         * Clears the stored social-login profile fields, then starts the dashboard and finishes
         * the calling activity once its exit transition ends. openTab is handed to
         * DashboardIntentConfig inside the intent setup.
         */
        fun openDashboard(mActivity: Activity, openTab: Int = 0) {
            FIRST_NAME = ""
            LAST_NAME = ""
            EMAIL = ""
            FACEBOOK_ID = ""
            GOOGLE_ID = ""
            val intent = Intent(mActivity, DashboardActivity::class.java).apply {
                DashboardIntentConfig(openTab)
            }
            // A negative request code makes startActivityForResult behave like startActivity, so
            // onActivityResult is never called for this launch.
            mActivity.startActivityForResult(intent, -1)
            mActivity.finishAfterTransition()
        }

        fun openItemImages(
            mActivity: Activity,
            data: RestaurantItemModel.ItemModel.MenuItemDetail
        ) {
            // Does nothing when the item has no images, so the gallery screen is never opened
            // empty.
            if (data.item_images.isNotEmpty()) {
                val intent = Intent(mActivity, ItemImagesActivity::class.java).apply {
                    ItemImagesIntentConfig(data)
                }
                mActivity.startActivityForResult(intent, -1)
            }
        }

        fun openItemDetails(
            mActivity: Activity,
            restaurantModel: RestaurantMainModel.RestaurantModel,
            itemCountSetting: Int,
            searchedMenuID: String = ""
        ) {
            val settingModel = DependenciesProvider.instance.settingModel
            // This overwrites SCHEDULE_ORDER on every call. It becomes "1" only when the shared
            // settings flag reads "1", and "" otherwise.
            SCHEDULE_ORDER = if (settingModel?.is_enable_schedule_order_after_business_hours.checkStringValue("").equals("1", ignoreCase = true)) {
                "1"
            } else {
                ""
            }

            // The screen is chosen in a fixed order. A positive menu_category_count wins first.
            // Otherwise, an item count above itemCountSetting opens the "more" screen, and
            // anything else opens the plain items list. For example, with itemCountSetting 10,
            // categories "0" and items "12", the more screen opens.
            if (restaurantModel.menu_category_count.checkStringValue("0").toInt() > 0) {
                val intent = Intent(mActivity, StoreMainCategoryActivity::class.java).apply {
                    MenuCategoryIntentConfig(restaurantModel)
                }
                mActivity.startActivityForResult(intent, -1)
            } else {
                if (restaurantModel.item_counts.checkStringValue("0")
                        .toInt() > itemCountSetting
                ) {
                    val intent =
                        Intent(mActivity, RestaurantItemsMoreActivity::class.java).apply {
                            ItemsMoreIntentConfig(restaurantModel, searchedMenuID)
                        }
                    mActivity.startActivityForResult(intent, -1)
                } else {
                    val intent = Intent(mActivity, RestaurantItemsActivity::class.java).apply {
                        ItemsIntentConfig(restaurantModel, searchedMenuID)
                    }
                    mActivity.startActivityForResult(intent, -1)
                }
            }
        }

        /**
         * Uses the same item-count threshold as openItemDetails but skips the category check,
         * since the category is already chosen. The image reaches only the "more" screen.
         */
        fun openItemDetailsFromCategory(
            mActivity: Activity,
            restaurantModel: RestaurantMainModel.RestaurantModel,
            id: String,
            name: String,
            image: String,
            itemCountSetting: Int,
            searchedMenuID: String = ""
        ) {

            val settingModel = DependenciesProvider.instance.settingModel
            SCHEDULE_ORDER = if (settingModel?.is_enable_schedule_order_after_business_hours.checkStringValue("").equals("1", ignoreCase = true)) {
                "1"
            } else {
                ""
            }
            if (restaurantModel.item_counts.checkStringValue("0").toInt() > itemCountSetting
            ) {
                val intent =
                    Intent(mActivity, RestaurantItemsMoreActivity::class.java).apply {
                        CategoryItemsMoreIntentConfig(restaurantModel, id, name, image, searchedMenuID)
                    }
                mActivity.startActivityForResult(intent, -1)
            } else {
                val intent =
                    Intent(mActivity, RestaurantItemsActivity::class.java).apply {
                        CategoryItemsIntentConfig(restaurantModel, id, name, searchedMenuID)
                    }
                mActivity.startActivityForResult(intent, -1)
            }
        }

        fun openCartPage(mActivity: Activity) {
            val intent = Intent(mActivity, CartSummaryActivity::class.java)
            // Callers must check request code 104 in onActivityResult to react to the cart screen
            // closing.
            mActivity.startActivityForResult(intent, 104)
        }

        fun openKeyboard(mContext: Context, ed: AppCompatEditText) {
            // The field takes focus first so that showSoftInput targets the view that actually
            // holds input focus. SHOW_IMPLICIT lets the system decline to show the keyboard.
            ed.requestFocus()
            val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(ed, InputMethodManager.SHOW_IMPLICIT)
        }

        fun validateImageURL(urlMain: String?): String? {
            // Returns "" for null, and also for a URL ending in "/", which has no file name. Other
            // values come back unchanged, so "" stays "" and "a/b.png" stays as it is.
            return if (urlMain == null || (urlMain.isNotEmpty() && urlMain.endsWith("/"))) {
                ""
            } else {
                urlMain
            }
        }

        /**
         * True only when settings are present and delivery_charges_type is "Distance", ignoring
         * case. With null settings, the result is false.
         */
        fun checkDeliveryChargeFromKM(settingModel: SettingModel.Settings?): Boolean {
            return if (settingModel != null) {
                settingModel.delivery_charges_type.checkStringValue("").equals("Distance", true)
            } else {
                false
            }
        }

        fun findDeliveryChargesForDistance(
            mContext: Context, fromLocation: LatLng,
            toLocation: LatLng, settingModel: SettingModel.Settings?,
            listener: OnDistanceCalculate
        ) {
            // With null settings, no route is requested and the listener is never called.
            if (settingModel != null) {
                DirectionManager(mContext, object :
                    DirectionManager.DirectionPointListener {
                    override fun onPath(
                        polyLine: PolylineOptions?,
                        bounds: LatLngBounds?,
                        ptsList: MutableList<LatLng>,
                        distance: String,
                        duration: String
                    ) {
                        val distanceInKMList = settingModel.charges

                        if (distanceInKMList.isNotEmpty()) {
                            // Use the last charge range containing the distance, else the first range
                            var i = -1
                            for (j in distanceInKMList.indices) {
                                val firstKm = distanceInKMList[j].min_value.checkStringValue("0").toFloat()
                                val endKm = distanceInKMList[j].max_value.checkStringValue("0").toFloat()
                                // The distance text from the route must parse as a Float, or
                                // toFloat throws inside the callback.
                                val selectedKmNumber = distance.toFloat()
                                if ((selectedKmNumber >= firstKm) && (selectedKmNumber <= endKm)) {
                                    i = j
                                }
                            }
                            if (i != -1) {
                                OrderCalculation.setDeliveryChargeKM(
                                    distanceInKMList[i].delivery_charges.checkStringValue("0")
                                        .toDouble()
                                )
                            } else {
                                OrderCalculation.setDeliveryChargeKM(
                                    distanceInKMList[0].delivery_charges.checkStringValue("0")
                                        .toDouble()
                                )
                            }
                            listener.onDistanceCalculateCompleted()
                        }
                    }

                    override fun onFailed() {
                        // A failed route stores a zero charge and still notifies the listener, so
                        // the caller continues with free delivery.
                        OrderCalculation.setDeliveryChargeKM(0.0)
                        listener.onDistanceCalculateCompleted()
                    }
                }).callData(fromLocation, toLocation)
            }
        }

        fun checkMRP(price: String?, mrp: String?): Boolean {
            // True only when the MRP is positive, both strings are non-empty, and they differ
            // ignoring case. For example, price "90" with mrp "100" gives true, while "100" with
            // "100" gives false.
            return (mrp.checkStringValue("0").toDouble() > 0) && (price != null && price.isNotEmpty()) && (mrp != null && mrp.isNotEmpty()) && !(price.equals(
                mrp,
                true
            ))
        }

        /**
         * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap for use as a map
         * marker. The drawable needs a positive intrinsic width and height, because createBitmap
         * rejects sizes of zero or less.
         */
        fun getMarkerIconFromDrawable(mContext: Context, ids: Int): BitmapDescriptor {

            var drawable = ContextCompat.getDrawable(mContext, ids)
            if (drawable != null) {
                drawable = mContext.resources.getDrawable(ids)
            }
            val canvas = Canvas()
            val bitmap =
                Bitmap.createBitmap(
                    drawable!!.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
            canvas.setBitmap(bitmap)
            // Without bounds, a drawable draws nothing, so they are set to cover the whole bitmap.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawable.draw(canvas)
            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }

        /**
         * The store URL is built from this app's own package name. With no activity to handle
         * ACTION_VIEW, startActivity throws ActivityNotFoundException.
         */
        fun openPlayStore(mContext: Context) {
            val appPackageName =
                mContext.packageName
            val newIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            )
            mContext.startActivity(newIntent)
        }

        /**
         * Unlike openEmailChooser, this has no resolveActivity check, so an unhandled URL makes
         * startActivity throw.
         */
        fun openURL(mContext: Context, url: String) {
            val newIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
            mContext.startActivity(newIntent)
        }

        /**
         * Reads the device's default locale, not stLanguage, so it can disagree with the language
         * chosen in the app.
         */
        fun appIsOnRTL(): Boolean =
            TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) ==
                View.LAYOUT_DIRECTION_RTL

        fun getCuisinesName(listCuisines: ArrayList<String>): String {
            // Joins the names with ", ". For example, ["Thai", "Pizza"] gives "Thai, Pizza", and
            // an empty list gives "".
            return TextUtils.join(", ", listCuisines.filterNotNull())
        }

        fun openEmailChooser(
            activity: Activity,
            emailAddress: String,
            subject: String = "",
            body: String = ""
        ) {
            // ACTION_SENDTO with a bare "mailto:" limits the handlers to email apps. The address,
            // subject and body travel as extras.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, body)
            }
            // When no app can handle the intent, the method returns without doing anything instead
            // of throwing.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            }
        }

        fun openWhatsapp(activity: Activity, number: String) {
            val intent = Intent(Intent.ACTION_VIEW)
            // The country code is prepended to the number, as in makeCall. For example, "+44" and
            // "7700" give phone=+447700.
            intent.data = Uri.parse("https://api.whatsapp.com/send?phone=${stCountryCode}$number")
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            }
        }

        /**
         * The result is in pixels. The value is treated as dp and multiplied by the display
         * density, then rounded, so 8 at density 2.0 gives 16.
         */
        fun convertIntToDP(activity: Context, value: Int): Int {
            return (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                value.toFloat(),
                activity.resources.displayMetrics
            )).roundToInt()
        }

        /**
         * Acts only when settings are present, the schedule-after-hours flag is "1", and
         * CalTimeUtil reports the current time outside the start and end times. Those times must
         * be non-null and parseable as "yyyy-MM-dd HH:mm:ss", or the !! and parse throw.
         */
        fun checkOperationalTime(activity: Activity, settingModel: SettingModel.Settings?) {
            settingModel?.apply {
                if (is_enable_schedule_order_after_business_hours.checkStringValue("").equals("1", ignoreCase = true)) {
                    if (
                        CalTimeUtil.checkTimeNotBetweenCurrent(system_start_time!!, system_end_time!!)
                    ) {
                        // When a message is configured, the user is asked before scheduling. The
                        // dialog's action sets SCHEDULE_ORDER, clears the cart and casts the
                        // activity to DashboardActivity, so the caller must be a DashboardActivity
                        // or the click throws ClassCastException.
                        if (schedule_order_after_business_hours_text.checkStringValue()) {
                            val msg = schedule_order_after_business_hours_text.checkStringValue(
                                activity.resources.getString(
                                    R.string.time_is_not_in_daily_schedule_msg,
                                    CalTimeUtil.getRestaurantTime(
                                        CalTimeUtil.getDateTimeInFormat(
                                            SimpleDateFormat(
                                                "yyyy-MM-dd HH:mm:ss",
                                                Locale.ENGLISH
                                            ).parse(system_start_time.checkStringValue(""))!!
                                        )
                                    ),
                                    CalTimeUtil.getRestaurantTime(
                                        CalTimeUtil.getDateTimeInFormat(
                                            SimpleDateFormat(
                                                "yyyy-MM-dd HH:mm:ss",
                                                Locale.ENGLISH
                                            ).parse(system_end_time.checkStringValue(""))!!
                                        )
                                    )
                                )
                            )
                            activity.showDialog(
                                msg,
                                "",
                                activity.resources.getString(R.string.txt_schedule),
                                DialogInterface.OnClickListener { _, _ ->
                                    SCHEDULE_ORDER = "1"
                                    OrderCalculation.clearCartData()
                                    (activity as DashboardActivity).changeTabCount()
                                }
                            )
                        } else {
                            // With no message configured, the order is switched to scheduled at
                            // once, without a dialog.
                            SCHEDULE_ORDER = "1"
                        }
                    }
                }
            }
        }

        /**
         * Unlike openWhatsapp, this adds no country code and runs no resolveActivity check, so a
         * missing handler throws.
         */
        fun openWhatsUp(mContext: Context, number: String) {
            val url = "https://api.whatsapp.com/send?phone=$number"
            val i = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }
            mContext.startActivity(i)
        }

        /**
         * Builds the locale from the language code in stLanguage. For example, "AR" becomes
         * Locale("ar").
         */
        fun getLocale() = Locale(stLanguage.lowercase(Locale.getDefault()))

        // Property and getter forms that callers use by name.
        val locale: Locale @JvmName("readLocale") get() = getLocale()
        /**
         * JvmName is needed because the stLanguage and ORDER_TYPE properties already compile to
         * getStLanguage and getORDER_TYPE on the JVM, and the locale getter would clash with
         * getLocale. Renaming these accessors avoids the duplicate signatures.
         */
        @JvmName("readStLanguage") fun getStLanguage() = stLanguage
        @JvmName("readOrderType") fun getORDER_TYPE() = ORDER_TYPE

        fun hideKeyboardFrom(context: Context, view: View) {
            val imm: InputMethodManager =
                context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // The window token comes from the given view, so the view must be attached to a
            // window. Flag 0 hides the keyboard however it was shown.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
