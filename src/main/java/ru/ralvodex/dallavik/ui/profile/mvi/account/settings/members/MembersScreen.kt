/*
 * Contract for the members screen: the ViewState the presenter produces and the View and Renderer
 * interfaces the controller implements.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.settings.members

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.shared.accounts.model.MemberModel

interface MembersScreen {
  /**
   * members stays null until the first UpdateMembers is reduced. toolbarTitle has no default.
   */
  data class ViewState(
    val members: LceStateGeneric<List<MemberModel>, String>? = null,
    val toolbarTitle: CharSequence
  )
  companion object {
    const val EVENT_MEMBER_CLICK: Int = 1
  }
  interface View: MviView<ViewState>
  interface Renderer {
    fun renderMembers(members: LceStateGeneric<List<MemberModel>, String>?)

    fun renderToolbar(toolbarTitle: CharSequence)
  }

}
