/*
 * Parcelable screen key carrying the payment data and flag; createController returns a fresh
 * WebPayController, which reads them back via key<WebPayKey>().
 */
package ru.ralvodex.dallavik.ui.payment.mvi.webpay

import com.bluelinelabs.conductor.Controller

import kotlinx.parcelize.Parcelize

import ru.ralvodex.base.ui.mvi.core.model.ScreenKey
import ru.ralvodex.dallavik.domain.entities.orders.WebPayData

@Parcelize
class WebPayKey(val webPayData: WebPayData, val isSparOnline: Boolean) : ScreenKey() {
  override fun createController(): Controller = WebPayController()
}
