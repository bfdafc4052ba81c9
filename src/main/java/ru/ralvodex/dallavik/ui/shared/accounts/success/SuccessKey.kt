/*
 * Parcelable screen key holding id and sender strings; each createController call returns a new
 * SuccessController.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.success

import com.bluelinelabs.conductor.Controller

import kotlinx.parcelize.Parcelize

import ru.ralvodex.base.ui.mvi.core.model.ScreenKey

@Parcelize
class SuccessKey(val id: String, val sender: String) : ScreenKey() {
  override fun createController(): Controller = SuccessController()
}
