/*
 * Screen key for a shop's rating screen, carrying the shop's id, name and an optional rating;
 * @Parcelize lets it be written to a Parcel.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.rating

import com.bluelinelabs.conductor.Controller
import kotlinx.parcelize.Parcelize
import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class ShopRatingKey(
    val shopId: String,
    val shopName: String,
    val rating: Int? = null
) : ScreenKey() {
    /**
     * Returns a new controller on every call.
     */
    override fun createController(): Controller = ShopRatingController()
}
