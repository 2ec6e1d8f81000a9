package com.dalrarel.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** A presenter whose view is its lifecycle owner; results that arrive after the owner is destroyed are dropped. */
@Suppress("UNCHECKED_CAST", "PropertyName")
abstract class LifecycleAwarePresenter<V>(private val owner: Any) {
    protected val view: V & Any get() = owner as (V & Any)
    protected val View: V & Any @JvmName("getViewUpper") get() = view

    val isNotSafeToCallViewBack: Boolean @JvmName("notSafeToCallViewBack") get() = isNotSafeToCallViewBack()

    fun isNotSafeToCallViewBack(): Boolean =
        (owner as LifecycleOwner).lifecycle.currentState == Lifecycle.State.DESTROYED
}
