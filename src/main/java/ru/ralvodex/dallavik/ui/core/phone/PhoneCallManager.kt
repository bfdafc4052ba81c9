/*
 * Contract for starting a support call, implemented with a dialer intent.
 */
package ru.ralvodex.dallavik.ui.core.phone

interface PhoneCallManager {
  fun callHelp()
}
