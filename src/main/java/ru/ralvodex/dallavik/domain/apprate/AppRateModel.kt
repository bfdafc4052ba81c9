/*
 * Reports that the register for a given message id was opened.
 */
package ru.ralvodex.dallavik.domain.apprate

interface AppRateModel {
  fun openedRegister(messageId: String)
}
