/*
 * Declares the contract of the delivery-contact screen: one immutable ViewState, a View that sends
 * user input out as RxJava Observables and takes ViewState in through MviView, and a Renderer.
 * Most Renderer methods take a single ViewState field; renderContactDialog and renderError take
 * several fields together.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact

import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.MviView
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.ui.core.utils.Oneshot

interface DeliveryContactScreen {
  /**
   * newsError is the only field with a default (null), so it is the only one a constructor call
   * may leave out. phone is nullable here, but onPhoneChanged emits non-null strings.
   */
  data class ViewState(
    val contacts: List<DeliveryContact>,
    val isContactDialogVisible: Boolean,

    val isEnabledContactChoice: Boolean,
    val isLoadingContactChoice: Boolean,

    val isValidForm: Boolean,
    val name: String,
    val phone: String?,
    val email: String,

    val isLoading: Boolean,
    val isContent: Boolean,
    val isError: Boolean,
    val error: String?,

    val newsError: Oneshot<String>? = null,

    val isNextProgress: Boolean
  )

  data class DeliveryContact(
    val title: String,
    val description: String,
    val customer: Customer
  )

  interface View : MviView<ViewState> {
    val onNameChanged: Observable<String>
    val onPhoneChanged: Observable<String>
    val onEmailChanged: Observable<String>

    val onRefreshClicked: Observable<Unit>
    val onNewsErrorShown: Observable<Unit>

    val onNextClicked: Observable<Unit>

    val onContactChoiceClicked: Observable<Unit>
    val onContactDialogClosed: Observable<Unit>
    val onContactSelected: Observable<Int>
  }

  interface Renderer {
    fun renderName(name: String)
    fun renderPhone(phone: String?)
    fun renderEmail(email: String)

    fun renderValidForm(isValidForm: Boolean)

    /**
     * Receives name, phone and email together with the contact list and the visibility flag. The
     * separate renderName, renderPhone and renderEmail calls take those fields one at a time.
     */
    fun renderContactDialog(
      isContactDialogVisible: Boolean,
      name: String,
      phone: String?,
      email: String,
      contacts: List<DeliveryContact>
    )

    fun renderNewsError(newsError: Oneshot<String>?)

    fun renderLoading(isLoading: Boolean)
    fun renderContent(isContent: Boolean)
    fun renderError(isError: Boolean, error: String?)

    fun renderEnabledContactChoice(isEnabledContactChoice: Boolean)
    fun renderLoadingContactChoice(isLoadingContactChoice: Boolean)

    fun renderNextProgress(isNextProgress: Boolean)
  }
}
