/*
 * Nullable flat, entrance and floor strings, made Parcelable by the Parcelize plugin.
 */
package ru.ralvodex.dallavik.domain.entities.shoppingcart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HouseZone(val flat: String?, val entrance: String?, val floor: String?) : Parcelable {
  companion object {
    /**
     * Shared instance with every field null.
     */
    val EMPTY = HouseZone(null, null, null)
  }
}
