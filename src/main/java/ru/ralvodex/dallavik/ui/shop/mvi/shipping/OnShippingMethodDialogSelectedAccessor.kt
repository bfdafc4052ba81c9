/*
 * Reflective property reference to ShippingScreen.View.onShippingMethodDialogSelected, whose JVM
 * getter returns an io.reactivex.Observable.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import kotlin.jvm.internal.PropertyReference1Impl

public class OnShippingMethodDialogSelectedAccessor : PropertyReference1Impl(ShippingScreen.View::class.java, "onShippingMethodDialogSelected", "getOnShippingMethodDialogSelected()Lio/reactivex/Observable;", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as ShippingScreen.View).onShippingMethodDialogSelected
    }

    /**
     * One shared instance, reachable from Java as a static field through JvmField.
     */
    public companion object {
        @JvmField
        public val INSTANCE: OnShippingMethodDialogSelectedAccessor = OnShippingMethodDialogSelectedAccessor()
    }
}
