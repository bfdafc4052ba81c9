/*
 * Property reference for ShippingScreen.View.onShippingMethodDialogDismissed; the signature string
 * names its JVM getter, which returns io.reactivex.Observable.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import kotlin.jvm.internal.PropertyReference1Impl

public class OnShippingMethodDialogDismissedAccessor : PropertyReference1Impl(ShippingScreen.View::class.java, "onShippingMethodDialogDismissed", "getOnShippingMethodDialogDismissed()Lio/reactivex/Observable;", 0) {
    /**
     * Casts the receiver to ShippingScreen.View, so a receiver of another type throws
     * ClassCastException.
     */
    public override fun get(receiver: Any?): Any? {
        return (receiver as ShippingScreen.View).onShippingMethodDialogDismissed
    }

    public companion object {
        @JvmField
        public val INSTANCE: OnShippingMethodDialogDismissedAccessor = OnShippingMethodDialogDismissedAccessor()
    }
}
