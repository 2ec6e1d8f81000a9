/*
 * Shows the checkout screen for one store's cart. It restores the saved cart into
 * OrderCalculation, lists the items, and shows tax, delivery or pickup details, promo codes and
 * the bill, then leads the user to a payment screen. All cart, price, discount and chosen-slot
 * state lives in the shared OrderCalculation and AppUtils globals, so every amount shown is
 * recomputed from them through calculateOrderData. The activity drives a presenter and gets
 * answers back through the CartSummaryView callbacks. Timing leads to the primary address, the
 * address leads to distance-based delivery charges and promo recalculation, and checkout runs
 * store status, then store radius, then the payment screen. initData must run
 * instantiateDependencies first, because the later setup steps use the presenter and the
 * dependency provider.
 */
package com.dalrarel.ui.cartSummary

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dalrarel.BuildConfig
import com.dalrarel.R
import com.dalrarel.base.BaseActivity
import com.dalrarel.commonClass.AppUtils
import com.dalrarel.commonClass.CalculationResult
import com.dalrarel.commonClass.OnDistanceCalculate
import com.dalrarel.commonClass.OrderCalculation
import com.dalrarel.commonClass.UserLocationInfo
import com.dalrarel.databinding.ActivityCartSummaryBinding
import com.dalrarel.pref.SharedPref
import com.dalrarel.provider.DependenciesProvider
import com.dalrarel.ui.cart.CartItemsAdapter
import com.dalrarel.ui.deliveryAddress.DeliveryAddressActivity
import com.dalrarel.ui.deliveryAddress.addAddress.AddAddressActivity
import com.dalrarel.ui.home.model.RestaurantMainModel.RestaurantModel
import com.dalrarel.ui.offer.OfferActivity
import com.dalrarel.ui.offer.OfferModel.ResultMain
import com.dalrarel.ui.payment.PaymentActivity
import com.dalrarel.ui.payment.ayoohPayment.AyoohPaymentActivity
import com.dalrarel.ui.payment.cookantsfreshPayment.CookantsFreshPaymentActivity
import com.dalrarel.ui.payment.drinkontapPayment.DrinkOnTapPaymentActivity
import com.dalrarel.ui.payment.grocyderPayment.GrocyderPaymentActivity
import com.dalrarel.ui.payment.guantapPayment.GuantapPaymentActivity
import com.dalrarel.ui.payment.trolleymatePayment.TrolleyMatePaymentActivity
import com.dalrarel.ui.payment.webviewCommonPayment.WebviewCommonPaymentActivity
import com.dalrarel.ui.payment.zippbikePayment.ZippBikePaymentActivity
import com.dalrarel.ui.restaurantItems.model.RestaurantItemModel
import com.dalrarel.ui.restaurantItems.model.RestaurantItemModel.ItemModel.MenuItemDetail
import com.dalrarel.ui.splash.SplashActivity
import com.dalrarel.ui.summary.model.AddressResponse.AddressModel
import com.dalrarel.ui.summary.model.PromoCodeResponse.PromoCodeModel
import com.dalrarel.utility.checkStringValue
import com.dalrarel.utility.convertObjectToString
import com.dalrarel.utility.convertStringToObject
import com.dalrarel.utility.gone
import com.dalrarel.utility.setSafeOnClickListener
import com.dalrarel.utility.showDialog
import com.dalrarel.utility.showToast
import com.dalrarel.utility.visible
import com.google.android.gms.maps.model.LatLng
import java.util.Calendar
import java.util.Locale

class CartSummaryActivity : BaseActivity(), CartSummaryContract.CartSummaryView {
    lateinit var mBinding: ActivityCartSummaryBinding
    private lateinit var dependenciesProvider: DependenciesProvider
    /**
     * Starts as the same list object as OrderCalculation.listCartItems and is re-pointed at it
     * when the cart is restored or updateCartItems runs, so a set() through this list changes the
     * shared cart while the two are the same object.
     */
    var listItems: ArrayList<RestaurantItemModel.ItemModel.MenuItemDetail> =
        OrderCalculation.listCartItems
    /**
     * Created only in initData, so it stays uninitialized when the screen opens on an empty cart;
     * onResume checks this before using it.
     */
    lateinit var presenter: CartSummaryContract.CartSummaryPresenter
    /**
     * The delivery address in use, or null when none is chosen. Checkout refuses a non-pickup
     * order while it is null, storeOpen then skips the radius check, and getDeliveryCharge falls
     * back to the user's stored location.
     */
    private var addressModelCheck: AddressModel? = null
    /**
     * The promo code accepted last; cleared when the coupon is removed or replaced by an offer,
     * re-validated after an item edit, and passed to the payment screen when set.
     */
    var promoCodeModel: PromoCodeModel? = null
    /**
     * Whether the item subtotal plus the discount reaches the store minimum; recomputed at
     * checkout and on each non-empty bill refresh.
     */
    private var minOrderCheck: Boolean = false

    /**
     * Used only for the 100 ms buzz when the contactless switch is toggled.
     */
    private lateinit var vibrate: Vibrator

    /**
     * Taken from OrderCalculation.restaurantModel in setStoreData and replaced by the copy from
     * onRestaurantTimingResponse; being lateinit, it must not be read before setStoreData.
     */
    lateinit var restaurantModel: RestaurantModel
    lateinit var adapterCart: CartItemsAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_cart_summary)
        changeStatusBarColor()

        vibrate = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // The saved "cart_items" list is read first. Only when it is non-empty are the saved store
        // and items copied into OrderCalculation, so an empty saved list keeps whatever cart
        // OrderCalculation already holds.
        if (!(convertStringToObject(
                "cart_items"
            ) as ArrayList<RestaurantItemModel.ItemModel.MenuItemDetail>).isEmpty()
        ) {
            // The store is restored together with the items, since the check below needs both a
            // store and at least one item.
            OrderCalculation.restaurantModel = convertStringToObject(
                "cart_restaurant",
                RestaurantModel::class.java
            )
            OrderCalculation.listCartItems = convertStringToObject("cart_items")
            listItems = OrderCalculation.listCartItems
        }
        // With no store or no items, only the header and the empty-cart layout are set up.
        // initData is never called, so no presenter, bill or click handlers exist in this state.
        if (OrderCalculation.restaurantModel == null || OrderCalculation.listCartItems.isEmpty()) {
            initHeader()
            mBinding.layoutNoData.imageNoDataDP.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_no_cart
                )
            )
            mBinding.layoutNoData.tvNoDataTitle.text =
                resources.getString(R.string.no_cart_title)
            mBinding.layoutNoData.tvNoDataMsg.gone()
            mBinding.layoutNoData.lvNoDataMain.visible()
        } else {
            mBinding.layoutNoData.lvNoDataMain.gone()
            initData()
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume also follows onCreate, so the store menu and prices are checked each time the
        // screen becomes visible, but only once a non-empty cart has created the presenter.
        if (this::presenter.isInitialized) {
            presenter.checkStoreMenuWithPrice()
        }
    }

    /**
     * Order matters: the presenter and provider must exist before setStoreData uses them.
     * initStoreData runs after initHeader, so the store name replaces the generic cart title.
     */
    private fun initData() {
        instantiateDependencies()
        setStoreData()
        initHeader()
        initStoreData()
        setClickEvent()
        showBottomPrice()
    }

    private fun instantiateDependencies() {
        dependenciesProvider = DependenciesProvider.instance
        // The presenter gets this activity as its view and the shared provider singleton.
        presenter = CartSummaryPresenter(this, dependenciesProvider)
    }

    /**
     * Fills the tax label and the info and contactless rows, starts the timing request, binds the
     * item list and switches between the pickup and delivery layouts. updateCartItems runs it
     * again, which builds a new adapter and resets the chosen time through setScheduleTimeUI.
     */
    private fun setStoreData() {
        // The whole tax section is skipped while no settings are loaded, leaving the layout's own
        // tax row.
        if (dependenciesProvider.getSettingModel() != null) {
            //Tax
            var restaurant_service_tax = checkStringValue(
                OrderCalculation.restaurantModel!!.restaurant_service_tax,
                "0"
            ).toFloat()
            // A store tax above zero wins over the app setting. For example,
            // restaurant_service_tax "5" gives the tax name followed by "(5.0%)", because the
            // Float prints with one decimal. A missing store tax counts as "0".
            if (restaurant_service_tax > 0) {
                mBinding.tvCartTaxTitle.text = checkStringValue(
                    dependenciesProvider.getSettingModel()!!.terminology?.get(0)?.tax_name,
                    resources.getString(R.string.tax)
                ).plus(
                    "(".plus(restaurant_service_tax).plus("%)")
                )
            } else {
                // Without a store tax, the settings tax rate is shown the same way when present;
                // otherwise only the tax name appears. The name falls back to R.string.tax when
                // the first terminology entry has none.
                if (checkStringValue(dependenciesProvider.getSettingModel()!!.restaurant_service_tax)) {
                    mBinding.tvCartTaxTitle.text = checkStringValue(
                        dependenciesProvider.getSettingModel()!!.terminology?.get(0)?.tax_name,
                        resources.getString(R.string.tax)
                    ).plus(
                        "(".plus(
                            checkStringValue(
                                dependenciesProvider.getSettingModel()!!.restaurant_service_tax,
                                "0"
                            ).toFloat()
                        ).plus("%)")
                    )
                } else {
                    mBinding.tvCartTaxTitle.text = checkStringValue(
                        dependenciesProvider.getSettingModel()!!.terminology?.get(0)?.tax_name,
                        resources.getString(R.string.tax)
                    )
                }
            }

            // A missing included_tax counts as "0" (tax added, as OrderCalculation does) and shows
            // the tax row. Only "1" hides it.
            if (checkStringValue(dependenciesProvider.getSettingModel()!!.included_tax, "0") == "1") {
                mBinding.linearCartTax.gone()
                mBinding.viewCartSummaryTax.gone()
            } else {
                mBinding.linearCartTax.visible()
                mBinding.viewCartSummaryTax.visible()
            }
        }

        // The info text is set as a hint, and only for a non-pickup order ("0" is the type that
        // shows the pickup layout below) when the first terminology entry has the text.
        if (AppUtils.ORDER_TYPE != "0" && checkStringValue(
                dependenciesProvider.getSettingModel()?.terminology?.get(0)
                    ?.cart_info_text
            )
        ) {
            mBinding.tvSummaryDelivryIssueMeesage.visible()
            mBinding.viewCartDeliveryIssue.visible()
            mBinding.tvSummaryDelivryIssueMeesage.hint =
                checkStringValue(
                    dependenciesProvider.getSettingModel()?.terminology?.get(0)
                        ?.cart_info_text, ""
                )
        } else {
            mBinding.tvSummaryDelivryIssueMeesage.gone()
            mBinding.viewCartDeliveryIssue.gone()
        }

        // The contactless row needs a non-pickup order and the setting exactly "1". Its
        // description line is hidden on its own when the description text is missing.
        if (AppUtils.ORDER_TYPE != "0" && checkStringValue(
                dependenciesProvider.getSettingModel()?.contact_less_delivery
            ) && dependenciesProvider.getSettingModel()?.contact_less_delivery == "1"
        ) {
            mBinding.llSummaryContactLessDelivery.visible()
            mBinding.layoutDividerContactLessDelivery.visible()
            if (checkStringValue(
                    dependenciesProvider.getSettingModel()?.terminology?.get(0)
                        ?.contact_less_delivery_text
                )
            ) {
                mBinding.tvSummaryDecriptionContactLessDelivery.visible()
                mBinding.tvSummaryDecriptionContactLessDelivery.hint =
                    checkStringValue(
                        dependenciesProvider.getSettingModel()?.terminology?.get(0)
                            ?.contact_less_delivery_text, ""
                    )
            } else {
                mBinding.tvSummaryDecriptionContactLessDelivery.gone()
            }
        } else {
            mBinding.layoutDividerContactLessDelivery.gone()
            mBinding.llSummaryContactLessDelivery.gone()
        }

        //get Restaurant timing
        restaurantModel = OrderCalculation.restaurantModel!!
        // The answer arrives in onRestaurantTimingResponse, which may go on to fetch the primary
        // address.
        presenter.getRestaurantTiming(restaurantModel)


        adapterCart = CartItemsAdapter(this, listItems, StoreItemClickListener(this))
        mBinding.recyclerViewCartItems.layoutManager = LinearLayoutManager(this)
        // Change animations are turned off next, so rows updated through notifyItemChanged redraw
        // in place without a cross-fade.
        mBinding.recyclerViewCartItems.adapter = adapterCart
        (mBinding.recyclerViewCartItems.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        // In pickup mode the store address and pickup time are shown, and
        // completeCalculatePromoCode(false) is called here. onRestaurantTimingResponse fetches no
        // address for pickup, so no address callback would refresh the prices.
        if (AppUtils.ORDER_TYPE == "0") {
            mBinding.lvSummaryDelivery.gone()
            mBinding.lvSummaryPickup.visible()
            mBinding.tvPickupAddress.text =
                checkStringValue(restaurantModel.full_address, "")
            // The slot text needs both a date and a time, otherwise it says now. The label is set
            // before setScheduleTimeUI clears both values at the end of this method.
            if (OrderCalculation.SELECTED_DATE.isNotEmpty() && OrderCalculation.SELECTED_TIME.isNotEmpty()) {
                mBinding.tvPickupTime.text =
                    resources.getString(
                        R.string.pickupTime,
                        "".plus(OrderCalculation.SELECTED_DATE).plus(" - ")
                            .plus(OrderCalculation.SELECTED_TIME)
                    )
            } else {
                mBinding.tvPickupTime.text =
                    resources.getString(
                        R.string.pickupTime,
                        resources.getString(R.string.now)
                    )
            }
            mBinding.linearSummeryNoAddress.visible()
            mBinding.tvSummeryAddNewAddress.text = resources.getString(R.string.changeAddress)
            completeCalculatePromoCode(false)
            mBinding.tvSummaryTimeTitle.text = resources.getString(R.string.pickup_time)
        } else {
            // For delivery, the bill is first drawn by showBottomPrice in initData and redrawn
            // when the address and distance callbacks arrive.
            mBinding.lvSummaryDelivery.visible()
            mBinding.lvSummaryPickup.gone()
            mBinding.tvSummeryAddNewAddress.visible()
            mBinding.tvSummaryAddressTypeTitle.text =
                resources.getString(R.string.delivery_address)
            mBinding.tvSummaryTimeTitle.text = resources.getString(R.string.delivery_time)
        }
        // Runs last so that it sees the restaurantModel assigned above.
        setScheduleTimeUI()
    }

    /**
     * Keeps the newer store copy for the later minimum-order, radius and schedule checks. The
     * primary address is fetched only for delivery and a logged-in user; for a guest it stays null
     * until login returns with request 108.
     */
    override fun onRestaurantTimingResponse(restaurantModel: RestaurantModel) {
        this.restaurantModel = restaurantModel
        if (AppUtils.ORDER_TYPE != "0" && dependenciesProvider.getUserDetails() != null) {
            presenter.getPrimaryAddress()
        }
    }

    /**
     * Calls OrderCalculation.removeZeroQtyItems and switches to the empty layout when no store or
     * no item is left; it touches neither the adapter nor the bill.
     */
    fun checkCartHaveDataOrNot() {
        OrderCalculation.removeZeroQtyItems()
        if (OrderCalculation.restaurantModel == null || OrderCalculation.listCartItems.isEmpty()) {
            mBinding.layoutNoData.imageNoDataDP.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_no_cart
                )
            )
            mBinding.layoutNoData.tvNoDataTitle.text =
                resources.getString(R.string.no_cart_title)
            mBinding.layoutNoData.tvNoDataMsg.gone()
            mBinding.layoutNoData.lvNoDataMain.visible()
            initHeader()
        } else {
            mBinding.layoutNoData.lvNoDataMain.gone()
        }
    }

    /**
     * same-day delivery defaults to "1" when missing. A store with restaurant_on_off not "1", plus
     * the after-hours schedule setting "1", gives scheduled mode with an empty time. An open store
     * gives ASAP. Without same-day delivery the time is left empty so the user must pick one. A
     * slot picked earlier is dropped with its label.
     */
    internal fun setScheduleTimeUI() {
        OrderCalculation.SELECTED_DATE = ""
        OrderCalculation.SELECTED_TIME = ""
        if (checkStringValue(restaurantModel.is_same_day_delivery(), "1") == "1") {
            if (checkStringValue(restaurantModel.restaurant_on_off, "1") != "1" &&
                checkStringValue(
                    dependenciesProvider.getSettingModel()
                        ?.is_enable_schedule_order_after_business_hours, ""
                ) == "1"
            ) {
                AppUtils.SCHEDULE_ORDER = "1"
                mBinding.tvSummaryTimeShow.text = ""
            } else {
                AppUtils.SCHEDULE_ORDER = ""
                mBinding.tvSummaryTimeShow.text = resources.getString(R.string.asap)
            }
        } else {
            AppUtils.SCHEDULE_ORDER = ""
            mBinding.tvSummaryTimeShow.text = ""
        }
    }

    override fun onBackPressed() {
        // Leaving with a discount or cashback asks first. Confirming clears discount, cashback and
        // the chosen slot before finishing. Declining keeps the screen.
        if (OrderCalculation.discountPrice > 0 || OrderCalculation.cashbackPrice > 0) {
            showDialog(
                resources.getString(R.string.promoCodeMsg),
                null,
                resources.getString(R.string.yes),
                { dialog, which ->
                    OrderCalculation.discountPrice = 0.0
                    OrderCalculation.cashbackPrice = 0.0
                    OrderCalculation.SELECTED_DATE = ""
                    OrderCalculation.SELECTED_TIME = ""
                    OrderCalculation.removeZeroQtyItems()
                    this@CartSummaryActivity.finish()
                },
                resources.getString(R.string.no),
                { dialog, _ -> dialog.dismiss() }
            )
        } else {
            // Without a discount or cashback, the cart is pruned and the screen closes at once;
            // the chosen date and time are kept on this path.
            OrderCalculation.removeZeroQtyItems()
            super.onBackPressed()
        }
    }

    /**
     * Sets the generic cart title and routes the back arrow through onBackPressed, so the
     * promo-code confirmation applies to it too.
     */
    private fun initHeader() {
        mBinding.layoutCartCommonHeader.textViewTitle.text =
            resources.getString(R.string.cart)
        mBinding.layoutCartCommonHeader.imageViewBack.setSafeOnClickListener {
            onBackPressed()
        }
    }

    private fun initStoreData() {
        mBinding.layoutCartCommonHeader.textViewTitle.text =
            checkStringValue(restaurantModel.name, "")
        mBinding.tvCartRestaurantName.text = checkStringValue(restaurantModel.name, "")

        // A null or empty cuisine value shows blank text instead of calling
        // AppUtils.getCuisinesName.
        if (restaurantModel.cuisine_name == null || restaurantModel.cuisine_name!!.isEmpty()) {
            mBinding.tvCartRestaurantCuisines.text = ""
        } else {
            mBinding.tvCartRestaurantCuisines.text =
                AppUtils.getCuisinesName(restaurantModel.cuisine_name)
        }
        // The image is center-cropped and then given 20 px rounded corners. The placeholder shows
        // while loading and on failure, and the request gets high priority.
        val options = RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.ic_place_holder)
            .transform(
                CenterCrop(),
                RoundedCorners(20)
            )
            .error(R.drawable.ic_place_holder)
            .priority(Priority.HIGH)
        Glide.with(this)
            .load(restaurantModel.icon_image)
            .apply(options)
            .into(mBinding.imageCartRestaurantDP)

    }

    private fun setClickEvent() {
        // Checkout runs a fixed chain of checks and stops at the first that fails: minimum order,
        // login, a delivery address for non-pickup orders, and a chosen time. It then calls
        // presenter.getStoreStatus, whose result continues in storeClosed or storeOpen.
        mBinding.tvCartCheckout.setSafeOnClickListener {
            val result = OrderCalculation.calculateOrderData()

            //check minimum order amount
            minOrderCheck =
                (result.itemSubTotal + OrderCalculation.discountPrice) >= checkStringValue(
                    restaurantModel.minimum_order_value,
                    "0"
                ).toDouble()
            // The discount is added back to the item subtotal before comparing; a subtotal of 40
            // plus a discount of 10 against a minimum of 50 gives 50 >= 50 and passes. A missing
            // minimum counts as 0.
            if (minOrderCheck) {
                if (dependenciesProvider.getUserDetails() == null) {
                    // Login is started with request code 108; on success onActivityResult
                    // refreshes the layout and fetches the primary address.
                    openLogin()
                } else {
                    if (AppUtils.ORDER_TYPE != "0" && addressModelCheck == null) {
                        showToast(
                            this@CartSummaryActivity,
                            R.string.plz_select_address
                        )
                    } else {
                        // An empty time label means neither a slot nor ASAP is set, so the date
                        // picker opens instead of going on to checkout.
                        if (mBinding.tvSummaryTimeShow.text.toString().isEmpty()) {
                            mBinding.linearSummaryScheduleOrder.performClick()
                        } else {
                            presenter.getStoreStatus(
                                checkStringValue(
                                    restaurantModel.restaurant_id,
                                    ""
                                )
                            )
                        }
                    }
                }
            } else {
                // Shows the store minimum as a currency amount and leaves the cart as it is.
                showMessage(
                    resources.getString(
                        R.string.Minimum_order_error,
                        AppUtils.getAmountWithCurrency(
                            checkStringValue(
                                restaurantModel.minimum_order_value,
                                "0"
                            )
                        )
                    )
                )
            }


        }

        mBinding.linearViewBillDetails.setSafeOnClickListener {
            // bring the bill breakdown into view
            mBinding.tvCartItemSubTotal.parent.requestChildFocus(
                mBinding.tvCartItemSubTotal,
                mBinding.tvCartItemSubTotal
            )
        }

        //plus address
        mBinding.tvSummeryAddNewAddress.setSafeOnClickListener {
            // With an address already chosen, the user picks from the address list; otherwise the
            // add-address form opens. Both use request 105, which re-fetches the primary address
            // whatever the result code.
            if (addressModelCheck != null) {
                startActivityForResult(
                    Intent(
                        this,
                        DeliveryAddressActivity::class.java
                    ),
                    105
                )
            } else {
                startActivityForResult(
                    Intent(
                        this,
                        AddAddressActivity::class.java
                    ), 105
                )
            }
        }

        //offer
        mBinding.tvSummaryViewOffer.setSafeOnClickListener {
            // The offer list returns the chosen offer under request 106, where its coupon code is
            // applied like a typed one.
            startActivityForResult(
                Intent(
                    this,
                    OfferActivity::class.java
                ), 106
            )
        }

        mBinding.lvSummaryPickup.setSafeOnClickListener {
            try {
                val StartP = LatLng(
                    dependenciesProvider.getUserLocationInfo()!!.latitude.toDouble(),
                    dependenciesProvider.getUserLocationInfo()!!.longitude.toDouble()
                )
                val EndP = LatLng(
                    checkStringValue(
                        restaurantModel.latitude,
                        "0"
                    ).toDouble(),
                    checkStringValue(
                        restaurantModel.longitude,
                        "0"
                    ).toDouble()
                )
                // The query carries saddr and daddr as "latitude,longitude" pairs, and the chooser
                // lets the user pick which app handles the view intent.
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?f=d&hl=en&saddr=".plus(StartP.latitude.toString().plus(",").plus(StartP.longitude)).plus("&daddr=").plus(EndP.latitude.toString().plus(",").plus(EndP.longitude)))
                )
                startActivity(Intent.createChooser(intent, "Select an application"))

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // schedule change
        mBinding.tvSummaryChangeDeliveryTime.setSafeOnClickListener {
            // Reuses the schedule row's handler so both controls open the same pickers.
            mBinding.linearSummaryScheduleOrder.performClick()
        }

        mBinding.linearSummaryScheduleOrder.setSafeOnClickListener {
            // pick a date and then a time for a scheduled order
            val calendar = Calendar.getInstance()
            // Both pickers start at the current date and time. The time dialog opens only after a
            // date is set, and nothing is stored unless both dialogs are confirmed. Calendar
            // months start at 0, so month + 1 is written; month 0 becomes "01".
            DatePickerDialog(
                this,
                { _, year, month, dayOfMonth ->
                    TimePickerDialog(
                        this,
                        { _, hourOfDay, minute ->
                            OrderCalculation.SELECTED_DATE = String.format(
                                Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth
                            )
                            // Stored in 24-hour form even though the picker shows a 12-hour clock,
                            // so 9:05 in the evening becomes "21:05".
                            OrderCalculation.SELECTED_TIME =
                                String.format(Locale.US, "%02d:%02d", hourOfDay, minute)
                            // Picking a slot always switches to scheduled mode, replacing an ASAP
                            // default from setScheduleTimeUI.
                            AppUtils.SCHEDULE_ORDER = "1"
                            mBinding.tvSummaryTimeShow.text =
                                "".plus(OrderCalculation.SELECTED_DATE).plus(" - ")
                                    .plus(OrderCalculation.SELECTED_TIME)
                        },
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE),
                        false
                    ).show()
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        //promo code
        mBinding.tvSummaryApply.setSafeOnClickListener {
            // An empty field only shows a validation message. Otherwise the code is sent with the
            // store id and the current item subtotal as text, and acceptance comes back through
            // onPromoCodeSuccess.
            if (mBinding.edSummaryPromoCode.text.toString().isEmpty()) {
                showMessage(
                    R.string.validation_promo_code
                )
            } else {
                val result = OrderCalculation.calculateOrderData()
                presenter.applyPromoCode(
                    "".plus(mBinding.edSummaryPromoCode.text.toString()),
                    checkStringValue(restaurantModel.restaurant_id, ""),
                    "".plus(result.itemSubTotal)
                )
            }
        }

        // The text button forwards to the remove icon's handler, so removal has one code path.
        mBinding.tvSummaryRemove.setSafeOnClickListener {
            mBinding.imageSummaryRemoveCoupon.performClick()
        }

        mBinding.imageSummaryRemoveCoupon.setSafeOnClickListener {
            // Removal acts only while a discount or cashback is applied.
            // completeCalculatePromoCode(false) runs before promoCodeModel is cleared; with false
            // it shows no dialog, so it does not read the model's type.
            if (OrderCalculation.discountPrice > 0 || OrderCalculation.cashbackPrice > 0) {
                OrderCalculation.discountPrice = 0.0
                OrderCalculation.cashbackPrice = 0.0
                completeCalculatePromoCode(false)
                promoCodeModel = null
            }
        }

        // Only vibrates; the switch state is read when the payment screen is opened.
        mBinding.switchContactlessDelivery.setOnCheckedChangeListener { _, isChecked ->
            vibrate.vibrate(100)
        }
    }

    /**
     * Login runs through the splash screen under request code 108.
     */
    private fun openLogin() {
        startActivityForResult(
            Intent(
                this,
                SplashActivity::class.java
            ), 108
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 103 returns an edited cart item, with its list position in "parentPos". The item
        // replaces that entry in listItems and is passed to OrderCalculation.updateItemCart before
        // its row is redrawn.
        if (resultCode == Activity.RESULT_OK && requestCode == 103) {
            if (data != null) {
                val item: MenuItemDetail? = data.getParcelableExtra("item")
                val pos = data.getIntExtra("parentPos", -1)
                listItems.set(pos, item!!)
                OrderCalculation.updateItemCart(item)
                adapterCart.notifyItemChanged(pos)

                // An applied promo is kept only while subtotal plus discount still meets both the
                // store minimum and the promo's minimum_order_amount. When both hold, discount and
                // cashback are zeroed and the presenter recalculates without a dialog. Otherwise
                // the coupon is removed through the icon's handler and the bill is redrawn.
                if (promoCodeModel != null) {
                    if (OrderCalculation.calculateOrderData().itemSubTotal + OrderCalculation.discountPrice >= checkStringValue(
                            restaurantModel.minimum_order_value,
                            "0"
                        ).toDouble()
                    ) {
                        // For example, a subtotal of 30 plus a discount of 5 against a promo
                        // minimum of 40 fails this test, so the coupon is dropped.
                        if (OrderCalculation.calculateOrderData().itemSubTotal + OrderCalculation.discountPrice >= promoCodeModel?.minimum_order_amount!!) {
                            OrderCalculation.discountPrice = 0.0
                            OrderCalculation.cashbackPrice = 0.0
                            presenter.calculatePromoCode(promoCodeModel!!, false)
                        } else {
                            mBinding.imageSummaryRemoveCoupon.performClick()
                            showBottomPrice()
                        }
                    } else {
                        mBinding.imageSummaryRemoveCoupon.performClick()
                        showBottomPrice()
                    }
                } else {
                    showBottomPrice()
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 108) {
            // After login the layout is refreshed and the primary address is fetched; its callback
            // then recomputes delivery charges and prices.
            dependenciesProvider.refreshLayout()
            presenter.getPrimaryAddress()
        } else if (requestCode == 114) {
            initData()
        } else if (requestCode == 105) {
            // Re-fetching picks up an address that was added or chosen on the address screens.
            presenter.getPrimaryAddress()
        } else if (resultCode == Activity.RESULT_OK && requestCode == 106) {
            // An offer first replaces any applied promo: discount and cashback are zeroed and the
            // labels reset. Then its coupon code goes into the field and is sent like a typed
            // code.
            if (data != null) {
                if (data.hasExtra("offerModel")) {
                    val item: ResultMain? = data.getParcelableExtra("offerModel")
                    if (item != null) {
                        if (promoCodeModel != null) {
                            OrderCalculation.discountPrice = 0.0
                            OrderCalculation.cashbackPrice = 0.0
                            completeCalculatePromoCode(false)
                            promoCodeModel = null
                        }
                        mBinding.edSummaryPromoCode.setText(item.coupon_code)
                        val result = OrderCalculation.calculateOrderData()
                        presenter.applyPromoCode(
                            "".plus(mBinding.edSummaryPromoCode.text.toString()),
                            checkStringValue(restaurantModel.restaurant_id, ""),
                            "".plus(result.itemSubTotal)
                        )
                    }
                }
            }
        }
    }

    /**
     * For a non-pickup order with distance-based charges, a computed deliveryChargeKM above zero
     * is reused. A value of 0 or less starts the asynchronous distance lookup, which draws the
     * bill when it completes. In all other cases the bill is drawn at once.
     */
    internal fun showBottomPrice() {
        if (AppUtils.ORDER_TYPE != "0" && AppUtils.checkDeliveryChargeFromKM(
                dependenciesProvider.getSettingModel()
            )
        ) {
            if (OrderCalculation.deliveryChargeKM > 0) {
                showDataBottomPrice(OrderCalculation.calculateOrderData())
            } else {
                getDeliveryCharge()
            }
        } else {
            showDataBottomPrice(OrderCalculation.calculateOrderData())
        }
    }

    /**
     * The subtotal label shows itemSubTotal plus the discount, the same sum the minimum-order
     * check uses, while both total labels show result.totalPrice.
     */
    private fun showDataBottomPrice(result: CalculationResult) {
        // A quantity of 0 or less shows every amount as zero and leaves minOrderCheck unchanged.
        if (result.qty > 0) {
            mBinding.tvCartItemSubTotal.text =
                AppUtils.getAmountWithCurrency(result.itemSubTotal + OrderCalculation.discountPrice)
            mBinding.tvCartDeliveryCharge.text =
                AppUtils.getAmountWithCurrency(result.deliveryCharge)
            mBinding.tvCartTax.text = AppUtils.getAmountWithCurrency(result.tax)
            mBinding.tvSummaryDiscountPrice.text =
                AppUtils.getAmountWithCurrency(OrderCalculation.discountPrice)
            showHideDiscount(OrderCalculation.discountPrice)
            mBinding.tvCartTotalAmount.text = AppUtils.getAmountWithCurrency(result.totalPrice)
            mBinding.tvCartSummaryAmount.text = AppUtils.getAmountWithCurrency(result.totalPrice)
            mBinding.tvCartPackagingCharge.text =
                AppUtils.getAmountWithCurrency(result.packagingCharge)

            minOrderCheck =
                (result.itemSubTotal + OrderCalculation.discountPrice) >= checkStringValue(
                    restaurantModel.minimum_order_value,
                    "0"
                ).toDouble()
        } else {
            mBinding.tvCartItemSubTotal.text = AppUtils.getAmountWithCurrency("0.00")
            mBinding.tvCartDeliveryCharge.text = AppUtils.getAmountWithCurrency("0.00")
            mBinding.tvSummaryDiscountPrice.text = AppUtils.getAmountWithCurrency("0.00")
            showHideDiscount(0.0)
            mBinding.tvCartTax.text = AppUtils.getAmountWithCurrency("0.00")
            mBinding.tvCartTotalAmount.text = AppUtils.getAmountWithCurrency("0.00")
            mBinding.tvCartSummaryAmount.text = AppUtils.getAmountWithCurrency("0.00")
            mBinding.tvCartPackagingCharge.text = AppUtils.getAmountWithCurrency("0.00")
        }
    }

    /**
     * Discount rows follow the value passed in, while cashback rows always follow
     * OrderCalculation.cashbackPrice, so a caller passing 0.0 still shows an applied cashback.
     */
    private fun showHideDiscount(discountPrice: Double) {
        if (discountPrice > 0) {
            mBinding.lvCartSummaryDiscount.visible()
            mBinding.viewCartSummaryDiscount.visible()
        } else {
            mBinding.lvCartSummaryDiscount.gone()
            mBinding.viewCartSummaryDiscount.gone()
        }

        if (OrderCalculation.cashbackPrice > 0) {
            mBinding.lvCartSummaryCashback.visible()
            mBinding.viewCartSummaryCashback.visible()
        } else {
            mBinding.lvCartSummaryCashback.gone()
            mBinding.viewCartSummaryCashback.gone()
        }
    }

    /**
     * The progress indicator stays until the distance callback. The route runs from the store to
     * the chosen address (else the user's stored location), and missing store coordinates count
     * as 0.
     */
    private fun getDeliveryCharge() {
        showProgress()
        AppUtils.findDeliveryChargesForDistance(
            this,
            LatLng(
                checkStringValue(restaurantModel.latitude, "0").toDouble(),
                checkStringValue(
                    restaurantModel.longitude,
                    "0"
                ).toDouble()
            ),
            LatLng(
                (addressModelCheck?.latitude ?: dependenciesProvider.getUserLocationInfo()!!.latitude).toDouble(),
                (addressModelCheck?.longitude ?: dependenciesProvider.getUserLocationInfo()!!.longitude).toDouble()
            ),
            dependenciesProvider.getSettingModel(),
            object : OnDistanceCalculate {
                // Hides the progress indicator and recomputes the bill once the lookup reports
                // completion.
                override fun onDistanceCalculateCompleted() {
                    hideProgress()
                    showDataBottomPrice(OrderCalculation.calculateOrderData())
                }
            }
        )
    }

    /**
     * The closed message uses AppUtils.stRestaurantName, not restaurantModel.name.
     */
    override fun storeClosed() {
        showDialog(
            resources.getString(
                R.string.Restaurant_Closed_Come_back,
                AppUtils.stRestaurantName
            )
        )
    }

    override fun storeOpen() {
        // With a chosen address, the presenter runs the radius check, which continues in
        // storeRadiusOpen or storeRadiusClosed. Without an address, as in pickup, the payment
        // screen opens directly.
        if (addressModelCheck != null) {
            presenter.getStoreRadius(
                checkStringValue(
                    restaurantModel.restaurant_id,
                    ""
                ), addressModelCheck!!
            )
        } else {
            storeRadiusOpen()
        }

    }

    /**
     * The build flavor, compared ignoring case, picks the payment screen: "pgo" and "deliverya"
     * share the web view screen, and any other unlisted flavor uses PaymentActivity. Every branch
     * passes "notes" and "contactlessDelivery", and adds "addressModel" and "promoCodeModel" only
     * when they are set. A request code of -1 means no result comes back to onActivityResult.
     */
    override fun storeRadiusOpen() {
        if (BuildConfig.FLAVOR.equals("zippbike", true)) {
            val intent = Intent(
                this,
                ZippBikePaymentActivity::class.java
            )
            intent.putExtra("notes", mBinding.edSummaryNotes.text.toString())
            if (addressModelCheck != null) {
                intent.putExtra("addressModel", addressModelCheck!!)
            }
            if (promoCodeModel != null) {
                intent.putExtra("promoCodeModel", promoCodeModel!!)
            }
            intent.putExtra("contactlessDelivery", mBinding.switchContactlessDelivery.isChecked)
            startActivityForResult(
                intent,
                -1
            )
        } else if (BuildConfig.FLAVOR.equals("trolleymate", true)) {
            val intent = Intent(
                this,
                TrolleyMatePaymentActivity::class.java
            )
            intent.putExtra("notes", mBinding.edSummaryNotes.text.toString())
            if (addressModelCheck != null) {
                intent.putExtra("addressModel", addressModelCheck!!)
            }
            if (promoCodeModel != null) {
                intent.putExtra("promoCodeModel", promoCodeModel!!)
            }
            intent.putExtra("contactlessDelivery", mBinding.switchContactlessDelivery.isChecked)
            startActivityForResult(
                intent,
                -1
            )
        } else if (BuildConfig.FLAVOR.equals("guantap", true)) {
            val intent = Intent(
                this,
                GuantapPaymentActivity::class.java
            )
            intent.putExtra("notes", mBinding.edSummaryNotes.text.toString())
            if (addressModelCheck != null) {
                intent.putExtra("addressModel", addressModelCheck!!)
            }
            if (promoCodeModel != null) {
                intent.putExtra("promoCodeModel", promoCodeModel!!)
            }
            intent.putExtra("contactlessDelivery", mBinding.switchContactlessDelivery.isChecked)
            startActivityForResult(
                intent,
                -1
            )
        }else if (BuildConfig.FLAVOR.equals("ayooh", true)) {
            val intent = Intent(
                this,
                AyoohPaymentActivity::class.java
            )
            intent.putExtra("notes", mBinding.edSummaryNotes.text.toString())
            if (addressModelCheck != null) {
                intent.putExtra("addressModel", addressModelCheck!!)
            }
            if (promoCodeModel != null) {
                intent.putExtra("promoCodeModel", promoCodeModel!!)
            }
            intent.putExtra("contactlessDelivery", mBinding.switchContactlessDelivery.isChecked)
            startActivityForResult(
                intent,
                -1
            )
        } else if (BuildConfig.FLAVOR.equals("grocyder", true)) {
            val intent = Intent(
                this,
                GrocyderPaymentActivity::class.java
            )
            intent.putExtra("notes", mBinding.edSummaryNotes.text.toString())
            if (addressModelCheck != null) {
                intent.putExtra("addressModel", addressModelCheck!!)
            }
            if (promoCodeModel != null) {
                intent.putExtra("promoCodeModel", promoCodeModel!!)
            }
            intent.putExtra("contactlessDelivery", mBinding.switchContactlessDelivery.isChecked)
            startActivityForResult(
                intent,
                -1
            )
        } else if (BuildConfig.FLAVOR.equals("cookantsfresh", true)) {
            val intent = Intent(
                this,
                CookantsFreshPaymentActivity::class.java
            )
            intent.putExtra("notes", mBinding.edSummaryNotes.text.toString())
            if (addressModelCheck != null) {
                intent.putExtra("addressModel", addressModelCheck!!)
            }
            if (promoCodeModel != null) {
                intent.putExtra("promoCodeModel", promoCodeModel!!)
            }
            intent.putExtra("contactlessDelivery", mBinding.switchContactlessDelivery.isChecked)
            startActivityForResult(
                intent,
                -1
            )
        } else if (BuildConfig.FLAVOR.equals("drinkontap", true)) {
            val intent = Intent(
                this,
                DrinkOnTapPaymentActivity::class.java
            )
            intent.putExtra("notes", mBinding.edSummaryNotes.text.toString())
            if (addressModelCheck != null) {
                intent.putExtra("addressModel", addressModelCheck!!)
            }
            if (promoCodeModel != null) {
                intent.putExtra("promoCodeModel", promoCodeModel!!)
            }
            intent.putExtra("contactlessDelivery", mBinding.switchContactlessDelivery.isChecked)
            startActivityForResult(
                intent,
                -1
            )
        } else if (BuildConfig.FLAVOR.equals(
                    "pgo",
                    true
                ) || BuildConfig.FLAVOR.equals(
                    "deliverya",
                    true
                )
        ) {
            val intent = Intent(
                    this,
            WebviewCommonPaymentActivity::class.java
            )
            intent.putExtra("notes", mBinding.edSummaryNotes.text.toString())
            if (addressModelCheck != null) {
                intent.putExtra("addressModel", addressModelCheck!!)
            }
            if (promoCodeModel != null) {
                intent.putExtra("promoCodeModel", promoCodeModel!!)
            }
            intent.putExtra("contactlessDelivery", mBinding.switchContactlessDelivery.isChecked)
            startActivityForResult(
                intent,
                -1
            )
        } else {
            val intent = Intent(
                this,
                PaymentActivity::class.java
            )
            intent.putExtra("notes", mBinding.edSummaryNotes.text.toString())
            if (addressModelCheck != null) {
                intent.putExtra("addressModel", addressModelCheck!!)
            }
            if (promoCodeModel != null) {
                intent.putExtra("promoCodeModel", promoCodeModel!!)
            }
            intent.putExtra("contactlessDelivery", mBinding.switchContactlessDelivery.isChecked)
            startActivityForResult(
                intent,
                -1
            )
        }

    }

    override fun storeRadiusClosed(msg: String) {
        // Shows the message from the radius check unchanged.
        showDialog(msg)
    }

    override fun onPromoCodeSuccess(promoCodeModel: PromoCodeModel) {
        // The accepted promo is saved before the presenter recalculates, so
        // completeCalculatePromoCode can read its type; true asks for the applied-amount dialog.
        this.promoCodeModel = promoCodeModel
        presenter.calculatePromoCode(promoCodeModel, true)
    }


    override fun completeCalculatePromoCode(isFromPresenter: Boolean) {
        val result = OrderCalculation.calculateOrderData()
        // Only a call with true shows a dialog. Types "3" and "4" report
        // OrderCalculation.cashbackPrice, while an empty, missing or other type reports
        // result.discount.
        if (isFromPresenter) {
            if (promoCodeModel?.promo_code_type.isNullOrEmpty()) {
                showDialog(
                    resources.getString(
                        R.string.discountApplied,
                        AppUtils.getAmountWithCurrency(result.discount)
                    )
                )
            } else if (promoCodeModel?.promo_code_type == "4") {
                showDialog(
                    resources.getString(
                        R.string.cashbackApplied,
                        AppUtils.getAmountWithCurrency(OrderCalculation.cashbackPrice)
                    )
                )
            } else if (promoCodeModel?.promo_code_type == "3") {
                showDialog(
                    resources.getString(
                        R.string.cashbackApplied,
                        AppUtils.getAmountWithCurrency(OrderCalculation.cashbackPrice)
                    )
                )
            } else {
                showDialog(
                    resources.getString(
                        R.string.discountApplied,
                        AppUtils.getAmountWithCurrency(result.discount)
                    )
                )
            }
        }

        mBinding.tvSummaryDiscountPrice.text =
            AppUtils.getAmountWithCurrency(result.discount)
        mBinding.tvSummaryCashbackPricePrice.text =
            AppUtils.getAmountWithCurrency(OrderCalculation.cashbackPrice)
        showHideDiscount(result.discount)
        // Any discount or cashback shows the remove text and hides apply. None clears the code
        // field and shows apply. The remove icon stays hidden either way and is used only through
        // performClick.
        if (result.discount > 0 || OrderCalculation.cashbackPrice > 0) {
            mBinding.imageSummaryRemoveCoupon.gone()
            mBinding.tvSummaryRemove.visible()
            mBinding.tvSummaryApply.gone()
        } else {
            mBinding.edSummaryPromoCode.setText("")
            mBinding.tvSummaryRemove.gone()
            mBinding.imageSummaryRemoveCoupon.gone()
            mBinding.tvSummaryApply.visible()
        }
        // Ends with showBottomPrice, which may start a distance lookup when delivery is charged by
        // distance.
        showBottomPrice()
    }

    override fun onSuccessResponse(addressModel: AddressModel?) {
        this.addressModelCheck = addressModel
        // A found address fills the address row. Delivery is then priced by distance when the
        // settings ask for it; otherwise the promo and bill are recalculated at once. A null
        // address empties the row and offers to add one.
        if (addressModel != null) {
            mBinding.linearSummeryNoAddress.visible()
            mBinding.linearSummeryAddressInfo.visible()
            mBinding.tvSummeryAddNewAddress.text = resources.getString(R.string.changeAddress)
            showAddressData(addressModel)
            if (AppUtils.ORDER_TYPE != "0") {
                if (AppUtils.checkDeliveryChargeFromKM(dependenciesProvider.getSettingModel())) {
                    //get Distance from Locations.
                    getDeliveryCharge()
                } else {
                    completeCalculatePromoCode(false)
                }
            } else {
                completeCalculatePromoCode(false)
            }

        } else {
            mBinding.linearSummeryNoAddress.gone()
            mBinding.linearSummeryAddressInfo.visible()
            mBinding.tvSummeryAddress.text = ""
            mBinding.tvSummeryAddressType.text = ""
            mBinding.tvSummeryAddNewAddress.text = resources.getString(R.string.addAddress)
        }
        // Runs in every branch after the recalculations above, so the bill is redrawn even when no
        // address came back.
        showBottomPrice()
    }

    override fun noAddressFound() {
        // Unlike onSuccessResponse with null, this leaves the address text and type untouched and
        // does not redraw the bill.
        addressModelCheck = null
        mBinding.linearSummeryNoAddress.gone()
        mBinding.tvSummeryAddNewAddress.text = resources.getString(R.string.addAddress)
    }

    private fun showAddressData(addressModelCheck: AddressModel) {
        // "Home" and "Office" get their own label and icon; any other value, null included, is
        // shown as other.
        val tags =
            when (addressModelCheck.adress_clarification) {
                "Home" -> {
                    resources.getString(R.string.home)
                }
                "Office" -> {
                    resources.getString(R.string.office)
                }
                else -> {
                    resources.getString(R.string.other)
                }
            }

        mBinding.tvSummeryAddressType.text = resources.getString(R.string.deliver_to, tags)
        // Joins flat number, house name and shipping address, adding ", " after each of the first
        // two only when it passes checkStringValue. When only flat_no "12" and shiping_address
        // "Main St" pass, the text is "12, Main St".
        var address = ""
        address = address.plus(
            if (checkStringValue(addressModelCheck.flat_no)) checkStringValue(
                addressModelCheck.flat_no,
                ""
            ).plus(
                ", "
            ) else ""
        )
        address = address.plus(
            if (checkStringValue(addressModelCheck.house_name)) checkStringValue(
                addressModelCheck.house_name,
                ""
            ).plus(", ") else ""
        )
        address = address.plus(
            if (checkStringValue(addressModelCheck.shiping_address)) checkStringValue(
                addressModelCheck.shiping_address,
                ""
            ) else ""
        )

        mBinding.tvSummeryAddress.text = address
        // A local lookup from the stored coordinates is tried first. When it returns null, the
        // presenter asks the Google geocoding service and is passed the built address text. Both
        // coordinates are required here because of the !!.
        val addressMain =
            AppUtils.getAddressModelFromLocation(
                this,
                addressModelCheck.latitude!!.toDouble(),
                addressModelCheck.longitude!!.toDouble()
            )
        if (addressMain != null) {
            addressFoundFromGeocode(addressMain, address)
        } else {
            presenter.getLocationFromGoogleGeocode(
                this,
                LatLng(
                    addressModelCheck.latitude!!.toDouble(),
                    addressModelCheck.longitude!!.toDouble()
                ),
                address
            )


        }


        mBinding.imageSummeryAddressType.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                when (addressModelCheck.adress_clarification) {
                    "Home" -> {
                        R.drawable.ic_home_unselected
                    }
                    "Office" -> {
                        R.drawable.ic_office_unselected
                    }
                    else -> {
                        R.drawable.ic_other_unselected
                    }
                }
            )
        )
    }


    override fun addressNotFoundFromGeoCode() {
        // Keeps the change-address label, unlike a missing address, but leaves the address text
        // and type blank.
        mBinding.linearSummeryNoAddress.gone()
        mBinding.linearSummeryAddressInfo.visible()
        mBinding.tvSummeryAddress.text = ""
        mBinding.tvSummeryAddressType.text = ""
        mBinding.tvSummeryAddNewAddress.text = resources.getString(R.string.changeAddress)
    }

    override fun addressFoundFromGeocode(
        userLocationInfo: UserLocationInfo,
        addressShow: String
    ) {
        // Overwrites the saved "user_location" entry with the located place, using the built
        // address text in place of the geocoded one, then refreshes the layout.
        userLocationInfo.address = addressShow
        SharedPref.save("user_location", convertObjectToString(userLocationInfo))
        dependenciesProvider.refreshLayout()
    }

    override fun updateCartItems() {
        // Re-points listItems at the shared cart and reruns setStoreData, which builds a new
        // adapter, fetches timing again and resets the chosen slot through setScheduleTimeUI.
        listItems = OrderCalculation.listCartItems
        setStoreData()
    }


}
