/*
 * Property reference to the onNextClicked Observable of ShippingScreen.View.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import kotlin.jvm.internal.PropertyReference1Impl

public class OnNextClickedAccessor : PropertyReference1Impl(ShippingScreen.View::class.java, "onNextClicked", "getOnNextClicked()Lio/reactivex/Observable;", 0) {
    /**
     * Any receiver that is not a ShippingScreen.View throws ClassCastException here.
     */
    public override fun get(receiver: Any?): Any? {
        return (receiver as ShippingScreen.View).onNextClicked
    }

    public companion object {
        @JvmField
        public val INSTANCE: OnNextClickedAccessor = OnNextClickedAccessor()
    }
}
