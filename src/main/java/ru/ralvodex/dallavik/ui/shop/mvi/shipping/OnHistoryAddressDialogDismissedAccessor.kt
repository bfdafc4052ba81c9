/*
 * Property reference for ShippingScreen.View.onHistoryAddressDialogDismissed; the signature string
 * names its JVM getter, which returns io.reactivex.Observable.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import kotlin.jvm.internal.PropertyReference1Impl

public class OnHistoryAddressDialogDismissedAccessor : PropertyReference1Impl(ShippingScreen.View::class.java, "onHistoryAddressDialogDismissed", "getOnHistoryAddressDialogDismissed()Lio/reactivex/Observable;", 0) {
    /**
     * Casts the receiver to ShippingScreen.View before reading; other receivers throw
     * ClassCastException.
     */
    public override fun get(receiver: Any?): Any? {
        return (receiver as ShippingScreen.View).onHistoryAddressDialogDismissed
    }

    public companion object {
        @JvmField
        public val INSTANCE: OnHistoryAddressDialogDismissedAccessor = OnHistoryAddressDialogDismissedAccessor()
    }
}
