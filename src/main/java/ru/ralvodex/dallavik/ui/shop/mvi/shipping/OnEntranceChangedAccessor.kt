/*
 * Property reference for ShippingScreen.View.onEntranceChanged, whose getter returns
 * io.reactivex.Observable.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import kotlin.jvm.internal.PropertyReference1Impl

public class OnEntranceChangedAccessor : PropertyReference1Impl(ShippingScreen.View::class.java, "onEntranceChanged", "getOnEntranceChanged()Lio/reactivex/Observable;", 0) {
    /**
     * Casts the receiver to ShippingScreen.View, so any other receiver throws ClassCastException.
     */
    public override fun get(receiver: Any?): Any? {
        return (receiver as ShippingScreen.View).onEntranceChanged
    }

    public companion object {
        @JvmField
        public val INSTANCE: OnEntranceChangedAccessor = OnEntranceChangedAccessor()
    }
}
