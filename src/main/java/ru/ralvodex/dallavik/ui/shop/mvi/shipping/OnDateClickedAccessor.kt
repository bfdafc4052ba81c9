/*
 * Property reference to the onDateClicked Observable of ShippingScreen.View.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import kotlin.jvm.internal.PropertyReference1Impl

public class OnDateClickedAccessor : PropertyReference1Impl(ShippingScreen.View::class.java, "onDateClicked", "getOnDateClicked()Lio/reactivex/Observable;", 0) {
    /**
     * The receiver must be a ShippingScreen.View, otherwise the cast throws ClassCastException.
     */
    public override fun get(receiver: Any?): Any? {
        return (receiver as ShippingScreen.View).onDateClicked
    }

    public companion object {
        @JvmField
        public val INSTANCE: OnDateClickedAccessor = OnDateClickedAccessor()
    }
}
