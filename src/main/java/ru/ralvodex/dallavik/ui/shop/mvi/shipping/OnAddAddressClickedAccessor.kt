/*
 * Reflective property reference to ShippingScreen.View.onAddAddressClicked, an
 * io.reactivex.Observable, read through get.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import kotlin.jvm.internal.PropertyReference1Impl

public class OnAddAddressClickedAccessor : PropertyReference1Impl(ShippingScreen.View::class.java, "onAddAddressClicked", "getOnAddAddressClicked()Lio/reactivex/Observable;", 0) {
    /**
     * Casts the receiver to ShippingScreen.View; any other receiver throws ClassCastException.
     */
    public override fun get(receiver: Any?): Any? {
        return (receiver as ShippingScreen.View).onAddAddressClicked
    }

    public companion object {
        @JvmField
        public val INSTANCE: OnAddAddressClickedAccessor = OnAddAddressClickedAccessor()
    }
}
