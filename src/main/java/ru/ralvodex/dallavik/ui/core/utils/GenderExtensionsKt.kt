/*
 * Maps each Gender to its string resource, and turns an array of genders into localized labels in
 * the same order.
 */
package ru.ralvodex.dallavik.ui.core.utils

import android.content.res.Resources
import ru.ralvodex.dallavik.domain.entities.profile.Gender
import ru.ralvodex.dallavik.ui.core.R

fun Array<Gender>.getStringArray(resources: Resources): Array<String> =
    map { resources.getString(it.getStringRes()) }.toTypedArray()

fun Gender.getStringRes(): Int {
    // The when expression has no else, so adding a Gender value will not compile until it is
    // mapped here.
    return when (this) {
        Gender.Male -> R.string.male
        Gender.Female -> R.string.female
    }
}
