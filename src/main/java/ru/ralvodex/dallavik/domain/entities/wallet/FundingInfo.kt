/*
 * Groups an amount range, optional preset buttons and an optional banner; @Parcelize generates the
 * Parcelable code for each class.
 */
package ru.ralvodex.dallavik.domain.entities.wallet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FundingInfo(
    val banner: Banner?,
    val buttons: List<Button>?,
    val sum: Sum
) : Parcelable {
    @Parcelize
    data class Button(
        val sum: String,
        val currency: String
    ) : Parcelable

    /**
     * Default and bounds are strings, so callers must parse them.
     */
    @Parcelize
    data class Sum(
        val default: String,
        val min: String,
        val max: String,
        val currency: String
    ) : Parcelable
}
