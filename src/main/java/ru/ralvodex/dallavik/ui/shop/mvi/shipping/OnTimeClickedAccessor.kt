/*
 * Property reference to the onTimeClicked Observable of ShippingScreen.View.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import kotlin.jvm.internal.PropertyReference1Impl

public class OnTimeClickedAccessor : PropertyReference1Impl(ShippingScreen.View::class.java, "onTimeClicked", "getOnTimeClicked()Lio/reactivex/Observable;", 0) {
    /**
     * The cast to ShippingScreen.View throws ClassCastException for any other receiver.
     */
    public override fun get(receiver: Any?): Any? {
        return (receiver as ShippingScreen.View).onTimeClicked
    }

    public companion object {
        @JvmField
        public val INSTANCE: OnTimeClickedAccessor = OnTimeClickedAccessor()
    }
}
