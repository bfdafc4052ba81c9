/*
 * Runs the string through the mask once, with the caret at the last character and forward gravity,
 * and returns only the formatted text.
 */
package ru.ralvodex.dallavik.ui.core.utils

import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString

fun Mask.getFormattedString(str: String): String {
    return apply(CaretString(str, str.lastIndex, CaretString.CaretGravity.FORWARD(false))).formattedText.string
}
