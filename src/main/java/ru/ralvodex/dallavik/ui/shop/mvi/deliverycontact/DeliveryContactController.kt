/*
 * Shows the delivery-contact form and turns user input into events for the presenter. Every
 * listener pushes a (code, value) pair into eventsRelay, and each on* observable picks one code
 * from it, so the presenter receives typed intents. State comes back through renderViewState,
 * where a ViewStateDiffDispatcher aimed at this controller calls the render* methods. The phone
 * render detaches the mask's value listener while it sets text, so shown state is not sent back as
 * an edit. View-bound listeners are made in initializeView, the contact dialog is made on demand,
 * and onDestroyView releases both.
 */
package ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.redmadrobot.inputmask.MaskedTextChangedListener
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.shoppingcart.Customer
import ru.ralvodex.dallavik.domain.shop.deliverycontact.di.DeliveryContactModule
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.hideKeyboard
import ru.ralvodex.dallavik.ui.core.utils.markRequired
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.shop.mvi.R
import ru.ralvodex.dallavik.ui.shop.mvi.databinding.ControllerDeliveryContactBinding
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.di.DeliveryContactPresentationModule
import ru.ralvodex.dallavik.ui.shop.mvi.deliverycontact.dialog.createHistoryContactChooserDialog
import toothpick.config.Module

class DeliveryContactController : ScopedMviController<DeliveryContactScreen.ViewState, DeliveryContactScreen.View, DeliveryContactPresenter>(),
    DeliveryContactScreen.View,
    DeliveryContactScreen.Renderer {

    /**
     * Built with this controller as its target; because the controller implements Renderer, the
     * dispatcher's calls land in the render* overrides below.
     */
    private val viewStateDispatcher = ViewStateDiffDispatcher.Builder()
        .target(this)
        .build()

    /**
     * Each intent stream picks one event code from the shared relay, so the codes in the companion
     * object must stay distinct or two streams would get the same events.
     */
    override val onNameChanged: Observable<String> = eventsRelay.filterDebounced(NAME_CHANGED)
    override val onPhoneChanged: Observable<String> = eventsRelay.filterDebounced(PHONE_CHANGED)
    override val onRefreshClicked: Observable<Unit> = eventsRelay.filterDebounced(REFRESH_CLICKED)
    override val onEmailChanged: Observable<String> = eventsRelay.filterDebounced(EMAIL_CHANGED)
    override val onContactSelected: Observable<Int> = eventsRelay.filterDebounced(CONTACT_CHOSEN)
    override val onNextClicked: Observable<Unit> = eventsRelay.filterDebounced(NEXT_CLICKED)
    override val onContactChoiceClicked: Observable<Unit> = eventsRelay.filterDebounced(CONTACT_CHOOSE_CLICKED)
    override val onContactDialogClosed: Observable<Unit> = eventsRelay.filterDebounced(CONTACT_DIALOG_CLOSED)
    /**
     * Fed by renderNewsError with NEWS_ERROR_HIDDEN after a snackbar is shown; it uses
     * filterEvents where the other streams use filterDebounced.
     */
    override val onNewsErrorShown: Observable<Unit> = eventsRelay.filterEvents(NEWS_ERROR_HIDDEN)

    /**
     * Kept as a field so renderPhone can detach and reattach this same instance around text it
     * sets itself.
     */
    private val phoneChangedListener = object : MaskedTextChangedListener.ValueListener {
        override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
            eventsRelay.accept(PHONE_CHANGED to extractedValue)
        }
    }

    /**
     * Set in initializeView and cleared in onDestroyView; outside that window it is null and
     * renderPhone's safe calls do nothing.
     */
    private var phoneMaskListener: MaskedTextChangedListener? = null
    /**
     * Non-null only while a chooser dialog is shown; renderContactDialog checks it so it does not
     * build a second dialog.
     */
    private var contactDialog: BottomSheetDialog? = null

    /**
     * Casts the base class's viewBinding; the cast throws if it is null, so read it only while the
     * view exists.
     */
    val binding: ControllerDeliveryContactBinding
        get() = viewBinding as ControllerDeliveryContactBinding

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding? {
        return ControllerDeliveryContactBinding.inflate(inflater, container, false)
    }

    override fun initializeView(rootView: View) = with(binding) {
        // The back arrow pops this controller directly, without going through the presenter.
        deliveryContactControllerToolbar.setNavigationOnClickListener { router.popCurrentController() }
        deliveryContactControllerError.button.setOnClickListener { eventsRelay.accept(REFRESH_CLICKED to Unit) }

        // Throws if the controller is not attached to an activity; the colour lookup below needs
        // that context.
        val activity = activity!!

        val primaryColor = ContextCompat.getColor(activity, R.color.colorPrimary)

        deliveryContactControllerFullNameLayout.markRequired(primaryColor)
        deliveryContactControllerPhoneLayout.markRequired(primaryColor)
        deliveryContactControllerEmailLayout.markRequired(primaryColor)

        // Fixed +998 prefix, then a required 2-digit code and 7 digits grouped 3-2-2; typing
        // 901234567 shows "+998 (90) 123-45-67" and hands on "998901234567", the shop's form.
        val listener = MaskedTextChangedListener(
            "+{998} ([00]) [000]-[00]-[00]",
            deliveryContactControllerPhoneInput,
            phoneChangedListener
        )
        // The mask listener also handles focus changes, so the input's focus callback is passed on
        // to it.
        val focusListener = View.OnFocusChangeListener { view, hasFocus ->
            listener.onFocusChange(view, hasFocus)
        }

        deliveryContactControllerPhoneInput.apply {
            addTextChangedListener(listener)
            onFocusChangeListener = focusListener
        }
        // Kept for removal in onDestroyView and for renderPhone's listener swap.
        phoneMaskListener = listener

        // Name and email send their raw text on every change; the presenter validates the form
        // after each edit.
        deliveryContactControllerFullNameInput.setOnTextChangedListener { eventsRelay.accept(NAME_CHANGED to it) }
        deliveryContactControllerEmailInput.setOnTextChangedListener { eventsRelay.accept(EMAIL_CHANGED to it) }

        deliveryContactControllerChooserBtn.setOnClickListener { eventsRelay.accept(CONTACT_CHOOSE_CLICKED to Unit) }
        // The enabled state of this button comes from renderValidForm.
        deliveryContactControllerNextBtn.setOnClickListener { eventsRelay.accept(NEXT_CLICKED to Unit) }
    }

    /**
     * Removes the phone listeners and dismisses any open dialog so they keep no hold on the
     * destroyed view; the binding is read before super.onDestroyView runs.
     */
    override fun onDestroyView(view: View) {
        with(binding) {
            deliveryContactControllerPhoneInput.removeTextChangedListener(phoneMaskListener)
            deliveryContactControllerPhoneInput.onFocusChangeListener = null
        }
        phoneMaskListener = null
        contactDialog?.dismiss()
        contactDialog = null
        super.onDestroyView(view)
    }

    override fun createPresenter(): DeliveryContactPresenter = screenScope.getInstance(
        DeliveryContactPresenter::class.java)

    override fun renderViewState(viewState: DeliveryContactScreen.ViewState) {
        // Passes the previous state as well, so the dispatcher can compare the two before it calls
        // the render methods.
        viewStateDispatcher.dispatch(viewState, previousViewState)
    }

    override fun renderContactDialog(
        isContactDialogVisible: Boolean,
        name: String,
        phone: String?,
        email: String,
        contacts: List<DeliveryContactScreen.DeliveryContact>
    ) {
        val dialog = contactDialog
        // A dialog is built only when the state asks for one and none exists; any other call
        // dismisses the current dialog, if there is one, and drops the reference. Example: true
        // with no dialog shows one, then false dismisses it and sets contactDialog to null.
        if (isContactDialogVisible && dialog == null) {

            // A null phone becomes an empty string for Customer.
            val customer = Customer(name, phone.orEmpty(), email)
            // The chosen index and the dialog close are sent back as events, and the presenter
            // sets isContactDialogVisible from them.
            val newDialog = activity!!.createHistoryContactChooserDialog(contacts, customer,
                { eventsRelay.accept(CONTACT_CHOSEN to it) },
                { eventsRelay.accept(CONTACT_DIALOG_CLOSED to Unit) })
            newDialog.show()
            contactDialog = newDialog
        } else {
            dialog?.dismiss()
            contactDialog = null
        }
    }

    override fun renderContent(isContent: Boolean) {
        binding.deliveryContactControllerContent.isVisible = isContent
    }

    override fun renderEmail(email: String) {
        // Hint animation is turned off while the text is replaced, so the floating label jumps
        // without animating, and it is turned back on afterwards.
        binding.deliveryContactControllerEmailLayout.isHintAnimationEnabled = false
        binding.deliveryContactControllerEmailInput.setTextWithoutTriggeringListener(email)
        binding.deliveryContactControllerEmailLayout.isHintAnimationEnabled = true
    }

    override fun renderEnabledContactChoice(isEnabledContactChoice: Boolean) {
        binding.deliveryContactControllerChooserBtn.isEnabled = isEnabledContactChoice
    }

    override fun renderError(isError: Boolean, error: String?) {
        // The text is set even when the view is hidden; a null error clears it.
        binding.deliveryContactControllerError.isVisible = isError
        binding.deliveryContactControllerError.textView.text = error
    }

    override fun renderLoading(isLoading: Boolean) {
        binding.deliveryContactControllerProgressBar.isVisible = isLoading
    }

    override fun renderLoadingContactChoice(isLoadingContactChoice: Boolean) {
        binding.deliveryContactControllerChooserProgressBar.isVisible = isLoadingContactChoice
        // isInvisible keeps the button's layout space while the spinner is showing.
        binding.deliveryContactControllerChooserBtn.isInvisible = isLoadingContactChoice
    }

    override fun renderName(name: String) {
        binding.deliveryContactControllerFullNameLayout.isHintAnimationEnabled = false
        binding.deliveryContactControllerFullNameInput.setTextWithoutTriggeringListener(name)
        binding.deliveryContactControllerFullNameLayout.isHintAnimationEnabled = true
    }

    override fun renderNewsError(newsError: Oneshot<String>?)  {
        // Shows the message only when getValue() returns non-null, then sends NEWS_ERROR_HIDDEN,
        // which the presenter turns into NewsErrorClear to drop newsError.
        newsError?.getValue()?.let { newError ->
            activity!!.hideKeyboard()
            showErrorSnackbar(newError) { }
            eventsRelay.accept(NEWS_ERROR_HIDDEN to Unit)
        }
    }

    override fun renderNextProgress(isNextProgress: Boolean) {
        binding.deliveryContactControllerNextBtn.showProgress = isNextProgress
    }

    override fun renderValidForm(isValidForm: Boolean) {
        binding.deliveryContactControllerNextBtn.isEnabled = isValidForm
    }

    override fun renderPhone(phone: String?) {
        binding.deliveryContactControllerPhoneLayout.isHintAnimationEnabled = false

        // Detach the value listener so that setting the text does not emit a phone change event
        phoneMaskListener?.valueListener = null
        // setText(null) leaves the field empty; the mask stays attached as a text watcher and
        // still handles the new text.
        binding.deliveryContactControllerPhoneInput.setText(phone)
        phoneMaskListener?.valueListener = phoneChangedListener

        binding.deliveryContactControllerPhoneLayout.isHintAnimationEnabled = true
    }

    /**
     * Lists the presentation and domain modules for this screen's scope, along with the presenter
     * class.
     */
    override fun createScopedConfig(): ScopedMviController.ScopedConfig = object
        : ScopedMviController.ScopedConfig {
        override val presenterClass = DeliveryContactPresenter::class.java

        override fun screenModules(): List<Module> {
            return listOf(
                DeliveryContactPresentationModule(),
                DeliveryContactModule()
            )
        }
    }

    /**
     * Event codes used as keys in eventsRelay pairs; their only requirement is that each one is
     * unique.
     */
    companion object {
        internal const val NEWS_ERROR_HIDDEN: Int = 9
        internal const val NAME_CHANGED: Int = 1
        internal const val NEXT_CLICKED: Int = 5
        internal const val PHONE_CHANGED: Int = 2
        internal const val REFRESH_CLICKED: Int = 8
        internal const val EMAIL_CHANGED: Int = 3
        internal const val CONTACT_CHOOSE_CLICKED: Int = 6
        internal const val CONTACT_CHOSEN: Int = 4
        internal const val CONTACT_DIALOG_CLOSED: Int = 7
    }
}
