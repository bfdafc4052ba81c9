/*
 * Formats a raw phone string through a fixed input mask with a +998 prefix and returns the masked
 * text.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact

import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString
import javax.inject.Inject

class PhoneFormatterImpl @Inject constructor() : PhoneFormatter {
  private val mask = Mask("{+998} ([00]) [000]-[00]-[00]")

  override fun invoke(str: String): String {
    // The caret sits at str.lastIndex, which is -1 for empty input.
    val slot = mask.apply(CaretString(str, str.lastIndex, CaretString.CaretGravity.FORWARD(false)))
    return slot.formattedText.string
  }
}
