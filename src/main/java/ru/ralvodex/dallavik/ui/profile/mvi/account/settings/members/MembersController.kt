/*
 * Members list screen: shows the member count, a list driven by an Epoxy controller, a loading
 * indicator and a toolbar title, and a back button that pops this controller. The presenter comes
 * from screenScope. Each new ViewState is passed to diffDispatcher together with the previous one.
 * diffDispatcher targets this class, which implements the Renderer methods.
 */
package ru.ralvodex.dallavik.ui.profile.mvi.account.settings.members

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.dallavik.domain.shared.accounts.model.MemberModel
import ru.ralvodex.dallavik.ui.profile.mvi.account.members.MembersEpoxyController
import ru.ralvodex.dallavik.ui.profile.mvi.databinding.ControllerMembersBinding

class MembersController : ScopedMviController<MembersScreen.ViewState, MembersScreen.View, MembersPresenter>(),
    MembersScreen.View, MembersScreen.Renderer {
  private val binding: ControllerMembersBinding
    get() = viewBinding as ControllerMembersBinding
  /**
   * Built with this controller as its target, so the renderToolbar and renderMembers overrides
   * below are what it reaches.
   */
  private val diffDispatcher = ViewStateDiffDispatcher.Builder().target(this).build()
  private val epoxyController = MembersEpoxyController(eventsRelay)
  override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding? =
      ControllerMembersBinding.inflate(inflater, parent, false)

  override fun initializeView(view: View) {
    binding.accountMembersControllerBack.setOnClickListener {
      router.popCurrentController()
    }
    binding.accountMembersControllerList.setController(epoxyController)
  }

  override fun onDestroyView(view: View) {
    // epoxyController is a field and outlives the view, so the list's adapter is cleared before
    // the base class tears the view down.
    binding.accountMembersControllerList.adapter = null
    super.onDestroyView(view)
  }

  /**
   * A null members value, meaning nothing has arrived yet, changes nothing. Otherwise the progress
   * view tracks isLoading.
   */
  override fun renderMembers(members: LceStateGeneric<List<MemberModel>, String>?) {
    if (members == null) return
    binding.accountMembersControllerProgress.isVisible = members.isLoading
    // Outside the content state, the previous list and count stay on screen. For content holding 3
    // members, the list gets those 3 items and the count text becomes "3".
    if (!(members.isContent)) return
    epoxyController.setData(members.asContent())
    binding.accountMembersControllerCount.text = members.asContent().size.toString()
  }

  override fun renderToolbar(toolbarTitle: CharSequence) {
    binding.accountMembersControllerTitle.text = toolbarTitle
  }

  override fun createPresenter(): MembersPresenter =
      screenScope.getInstance(MembersPresenter::class.java)

  override fun createScopedConfig(): ScopedMviController.ScopedConfig = object: ScopedMviController.ScopedConfig {

    override val presenterClass: Class<*>
      get() = MembersPresenter::class.java
  }

  /**
   * The new state is sent along with previousViewState, so the dispatcher can compare the two.
   */
  override fun renderViewState(viewState: MembersScreen.ViewState) {
    diffDispatcher.dispatch(viewState, previousViewState)
  }
}
