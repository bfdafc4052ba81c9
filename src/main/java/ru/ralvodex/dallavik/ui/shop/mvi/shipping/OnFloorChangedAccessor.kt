/*
 * Reflective property reference for ShippingScreen.View.onFloorChanged, an
 * io.reactivex.Observable.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import kotlin.jvm.internal.PropertyReference1Impl

public class OnFloorChangedAccessor : PropertyReference1Impl(ShippingScreen.View::class.java, "onFloorChanged", "getOnFloorChanged()Lio/reactivex/Observable;", 0) {
    /**
     * A receiver of any other type than ShippingScreen.View fails the cast with
     * ClassCastException.
     */
    public override fun get(receiver: Any?): Any? {
        return (receiver as ShippingScreen.View).onFloorChanged
    }

    public companion object {
        @JvmField
        public val INSTANCE: OnFloorChangedAccessor = OnFloorChangedAccessor()
    }
}
