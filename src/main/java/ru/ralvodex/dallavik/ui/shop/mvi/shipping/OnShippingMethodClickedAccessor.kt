/*
 * Reflective property reference for ShippingScreen.View.onShippingMethodClicked, whose getter
 * returns an io.reactivex.Observable.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import kotlin.jvm.internal.PropertyReference1Impl

public class OnShippingMethodClickedAccessor : PropertyReference1Impl(ShippingScreen.View::class.java, "onShippingMethodClicked", "getOnShippingMethodClicked()Lio/reactivex/Observable;", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as ShippingScreen.View).onShippingMethodClicked
    }

    /**
     * Single shared instance; JvmField exposes it to Java as a static field.
     */
    public companion object {
        @JvmField
        public val INSTANCE: OnShippingMethodClickedAccessor = OnShippingMethodClickedAccessor()
    }
}
