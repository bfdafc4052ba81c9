/*
 * Property reference to the onFlatChanged Observable of ShippingScreen.View.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.shipping

import kotlin.jvm.internal.PropertyReference1Impl

public class OnFlatChangedAccessor : PropertyReference1Impl(ShippingScreen.View::class.java, "onFlatChanged", "getOnFlatChanged()Lio/reactivex/Observable;", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as ShippingScreen.View).onFlatChanged
    }

    /**
     * One shared instance, exposed to Java as a static field.
     */
    public companion object {
        @JvmField
        public val INSTANCE: OnFlatChangedAccessor = OnFlatChangedAccessor()
    }
}
