/*
 * Defines the about-app screen's contract: immutable state models, a view that emits info-item
 * clicks, and a renderer that draws the toolbar and the info block separately.
 */
package ru.ralvodex.dallavik.ui.help.mvi.aboutapp

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView

class AboutAppScreen {
  data class ViewState(
      val toolbarTitle: CharSequence,
      val aboutAppInfo: AboutAppInfo
  )

  data class AboutAppInfo(
      val version: CharSequence,
      val madeBy: CharSequence,
      val items: List<InfoItem>
  )

  data class InfoItem(
      val title: CharSequence,
      val type: String,
      val value: String
  )

  interface View : MviView<ViewState> {
    /**
     * Emits each clicked item, which becomes the payload of an InfoItemClicked action.
     */
    fun onInfoItemClicked(): Observable<InfoItem>
  }

  interface Renderer {
    fun renderToolbar(toolbarTitle: CharSequence)
    fun renderAboutApp(aboutAppInfo: AboutAppInfo)
  }
}
