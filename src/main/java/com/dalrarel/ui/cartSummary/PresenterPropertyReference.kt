package com.dalrarel.ui.cartSummary

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * A mutable property reference bound to one CartSummaryActivity. get and set read and write its
 * presenter field directly.
 */
internal class PresenterPropertyReference(activity: CartSummaryActivity) : MutablePropertyReference0(activity) {
    override fun get() = (receiver as CartSummaryActivity).presenter

    override fun set(value: Any?) {
        (receiver as CartSummaryActivity).presenter = value as CartSummaryContract.CartSummaryPresenter
    }

    override val name: String get() = "presenter"

    /**
     * JVM getter signature of presenter. It must match the declared presenter type.
     */
    override fun getSignature(): String = "getPresenter()Lcom/dalrarel/ui/cartSummary/CartSummaryContract\$CartSummaryPresenter;"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(CartSummaryActivity::class.java)
}
