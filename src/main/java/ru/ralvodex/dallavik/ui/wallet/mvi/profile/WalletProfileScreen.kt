/*
 * Defines the contract of an MVI wallet profile screen: the View exposes each user action as an
 * Observable of Unit and renders one immutable ViewState. The Renderer splits that state into its
 * four fields so each can be drawn on its own. Sealed states describe the profile and user-data
 * sections as loading, error or content cases.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.profile

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.wallet.WalletBanners
import ru.ralvodex.dallavik.ui.core.utils.SingleEvent

interface WalletProfileScreen {
  interface View : MviView<ViewState> {
    fun onLogoutClicked(): Observable<Unit>
    fun onFaqClicked(): Observable<Unit>
    fun onBackPressed(): Observable<Unit>
    fun onLogoutDialogConfirmed(): Observable<Unit>
    fun onLogoutDialogDismissed(): Observable<Unit>
    fun onExpandCollapseUserInfoClicked(): Observable<Unit>
    fun onRefresh(): Observable<Unit>
  }

  data class ViewState(
    val walletProfileState: WalletProfileState,
    val logoutConfirmDialog: LogoutConfirmDialog,
    val toolbar: CharSequence,
    val scrollToTop: SingleEvent<Unit>?
  )

  interface Renderer {
    fun renderWalletProfileState(walletProfileState: WalletProfileState)
    fun renderLogoutConfirmDialog(logoutConfirmDialog: LogoutConfirmDialog)
    fun renderToolbar(toolbar: CharSequence)
    fun renderScrollToTop(scrollToTop: SingleEvent<Unit>?)
  }

  data class WalletProfileState(
    val phoneHint: CharSequence,
    val userProfile: UserProfileState,
    val banners: WalletBanners?,
    val userData: UserDataState,
    val exitTitle: CharSequence,
    val faqTitle: CharSequence
  )

  sealed interface UserProfileState {
    data class Content(val phoneNumber: String?) : UserProfileState
    object Loading : UserProfileState
    object Error : UserProfileState
  }

  sealed interface UserDataState {
    /**
     * Carries the user info as pairs of strings, along with the same kind of title that Collapsed
     * holds.
     */
    data class Expanded(
      val title: CharSequence,
      val userInfo: List<Pair<String, String>>
    ) : UserDataState

    data class Collapsed(val title: CharSequence) : UserDataState

    object Loading : UserDataState
    object Error : UserDataState
    /**
     * A case separate from Loading and Error.
     */
    object Empty : UserDataState
  }

  /**
   * The dialog keeps all its texts even while isVisible is false.
   */
  data class LogoutConfirmDialog(
    val isVisible: Boolean,
    val title: CharSequence,
    val description: CharSequence,
    val positiveButton: CharSequence,
    val negativeButton: CharSequence
  )
}
