/*
 * Formats phone numbers through a fixed input mask: a +998 prefix, a two-digit code in brackets,
 * then 3-2-2 digit groups.
 */
package ru.ralvodex.dallavik.ui.core.phone

import com.redmadrobot.inputmask.helper.Mask
import ru.ralvodex.dallavik.ui.core.utils.getFormattedString

class PhoneFormatterImpl : PhoneFormatter {

  val mask = Mask("{+998} ([00]) [000]-[00]-[00]")

  override fun format(phone: String): String {
    return mask.getFormattedString(phone)
  }

}
