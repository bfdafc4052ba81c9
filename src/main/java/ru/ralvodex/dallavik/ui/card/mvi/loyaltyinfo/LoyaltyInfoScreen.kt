/*
 * Groups the screen's contracts: the view emits close clicks and renders ViewState. The state's
 * info holds a raw JSON string, and rendering it may throw JSONException.
 */
package ru.ralvodex.dallavik.ui.card.mvi.loyaltyinfo

import io.reactivex.Observable

import org.json.JSONException

import ru.ralvodex.base.ui.mvi.core.MviView

interface LoyaltyInfoScreen {

  data class LoyaltyInfoData(val json: String)

  interface Renderer {
    @Throws(JSONException::class)
    fun renderLoyaltyInfo(loyaltyInfo: LoyaltyInfoData?)
  }

  interface View : MviView<ViewState> {
    fun onCloseClicked(): Observable<Unit>
  }

  data class ViewState(
    val loyaltyInfo: LoyaltyInfoData?
  )
}
