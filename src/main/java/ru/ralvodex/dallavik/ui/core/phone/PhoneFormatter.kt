/*
 * Contract for turning a raw phone string into its display form.
 */
package ru.ralvodex.dallavik.ui.core.phone

interface PhoneFormatter {
  fun format(phone: String): String
}
