/*
 * Pairs a product id with a BigDecimal overload; a plain class, so equality is by identity.
 */
package ru.ralvodex.dallavik.domain.entities.shoppingcart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
class OverloadItem(val productId: Int, val overload: BigDecimal) : Parcelable
