/*
 * Runs the invitation screen, where the user enters a phone number or card number through an input
 * mask and submits it. Tab selections and mask-formatted input go into eventsRelay as keyed
 * events; the presenter reads them through the intent properties, and submit clicks come straight
 * from the button. New view states reach renderViewState, which hands them and the previous state
 * to the dispatcher. renderMask swaps the input's mask listener whenever the mode changes. A
 * contact picker can fill the input with a phone number, which is checked first.
 */
package ru.ralvodex.dallavik.ui.shared.accounts.invitation

import android.app.Activity
import android.content.Intent
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import com.google.android.material.tabs.TabLayout
import com.redmadrobot.inputmask.MaskedTextChangedListener

import io.reactivex.Observable

import kotlin.math.min

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.debounceEvents
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.invitations.InviteMode
import ru.ralvodex.dallavik.domain.shared.accounts.di.DomainSharedAccountModule
import ru.ralvodex.dallavik.ui.core.utils.hideKeyboard
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.databinding.ControllerInvitationBinding

import timber.log.Timber

import toothpick.config.Module

class InvitationController :
  ScopedMviController<InvitationScreen.ViewState, InvitationScreen.View, InvitationPresenter>(),
  InvitationScreen.View,
  InvitationScreen.Renderer {

  /**
   * Emits (shown masked text, mask filled) pairs sent by the mask listener under the INPUT_CHANGED
   * key.
   */
  override val onInputChangedIntent: Observable<Pair<String, Boolean>>
    get() = eventsRelay.filterEvents(INPUT_CHANGED)

  /**
   * Submit clicks are debounced, and the keyboard is hidden before the presenter sees each click.
   */
  override val onNextIntent: Observable<Unit>
    get() = binding.controllerInvitationSubmit.viewClicks().debounceEvents()
      .doOnNext { activity?.hideKeyboard() }

  override val onPageSelectedIntent: Observable<Int>
    get() = eventsRelay.filterEvents(PAGE_SELECTED)

  private var maskListener: MaskedTextChangedListener? = null

  /**
   * Built with this controller as its target. renderViewState feeds it each new state together
   * with the previous one.
   */
  private val dispatcher = ViewStateDiffDispatcher.Builder()
    .target(this)
    .build()

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
    return ControllerInvitationBinding.inflate(inflater, container, /* attachToParent */ false)
  }

  override fun initializeView(rootView: View) {
    binding.controllerInvitationToolbar.setNavigationOnClickListener {
      activity?.onBackPressed()
    }

    // Only fresh selections are reported, and a null tab counts as position 0. Tab 0 is the phone
    // tab and tab 1 is the card tab, as renderTexts sets them.
    binding.controllerInvitationTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab?) {
        eventsRelay.accept(PAGE_SELECTED to (tab?.position ?: 0))
      }

      override fun onTabReselected(tab: TabLayout.Tab?) = Unit
      override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
    })

    binding.controllerInvitationFromContacts.setOnClickListener {
      val pickContactIntent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
      pickContactIntent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE // Show user only contacts w/ phone numbers
      // The request code must match the check in onActivityResult, or the picked contact is
      // ignored.
      startActivityForResult(pickContactIntent, 1001)
    }

    // Starts every new view with an empty, unfocused input.
    binding.controllerInvitationInput.clearFocus()
    binding.controllerInvitationInput.setText(null)

  }

  /**
   * Detaches the mask listener, which is both a text watcher and a focus listener, while the
   * binding is still in use before super.
   */
  override fun onDestroyView(view: View) {
    if (maskListener != null) {
      binding.controllerInvitationInput.removeTextChangedListener(maskListener)
    }
    binding.controllerInvitationInput.onFocusChangeListener = null
    maskListener = null

    super.onDestroyView(view)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (resultCode == Activity.RESULT_OK
      && data != null
      && requestCode == 1001
    ) {
      val result = data.data
      if (result != null) {
        try {
          // Queries the picked row with every column, and use closes the cursor. Any failure,
          // including an empty number at phoneNo[0], is caught below and only logged.
          activity!!.contentResolver.query(
            result, null, null, null, null
          )
            .use { c ->
              if (c != null && c.moveToFirst()) {
                // Keeps digits only, so "+998 (00) 000-00-00" becomes "998000000000", which is 12
                // digits long.
                val phoneNo = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1))
                  .replace("[^0-9]".toRegex(), "")
                val firstDigit = phoneNo[0]
                // A number is only accepted if it has exactly 12 digits and starts with 998. Any
                // other number shows an error and clears the input.
                if (phoneNo.length == 12
                  && firstDigit == '9' && phoneNo.startsWith("998")
                ) {
                  val correctedNo: String = when {
                    phoneNo.startsWith("8") -> "7${phoneNo.removeRange(0..0)}"
                    phoneNo.startsWith("0") -> "7${phoneNo.removeRange(0..0)}"
                    else -> phoneNo
                  }
                  binding.controllerInvitationInput.setText(correctedNo)
                } else {
                  showErrorSnackbar(
                    message = activity!!.getString(R.string.invitation_phone_cannot_be_invited),
                    view = binding.controllerInvitationRoot
                  ) {}
                  binding.controllerInvitationInput.clearFocus()
                  binding.controllerInvitationInput.setText(null)
                }
              }
            }
        } catch (e: Exception) {
          Timber.e(e)
        }
      }
    }
  }


  override fun renderMask(mask: InviteMode) {
    val maskString = when (mask) {
      InviteMode.ID -> "{+998} ([00]) [000]-[00]-[00]"
      InviteMode.PHONE -> "{+998} ([00]) [000]-[00]-[00]"
      InviteMode.CARD -> "[0000] [0000]"
    }

    // Removes the previous listener first, or two masks would format the same field.
    maskListener?.let(binding.controllerInvitationInput::removeTextChangedListener)
    binding.controllerInvitationInput.onFocusChangeListener = null
    maskListener = null

    // With no previous state the mode is taken as PHONE, so a first render in PHONE mode keeps the
    // current text.
    val oldMask = previousViewState?.mask ?: InviteMode.PHONE
    if (oldMask != mask) {
      binding.controllerInvitationInput.clearFocus()
      binding.controllerInvitationInput.setText(null)
    }

    // Raw mask keeps only the literal characters of the mask, without brackets and braces
    val rawMask = maskString.replace("[^+0-9() -]".toRegex(), "")

    maskListener = MaskedTextChangedListener(
      maskString,
      binding.controllerInvitationInput,
      object : MaskedTextChangedListener.ValueListener {
        override fun onTextChanged(
          maskFilled: Boolean,
          extractedValue: String,
          formattedValue: String
        ) {
          val currentText = binding.controllerInvitationInput.text?.toString().orEmpty()

          // Caps the reported text at the mask's literal length. For example, 12 characters typed
          // in card mode are cut to the first 9.
          val showingMaskedPartLength = min(currentText.length, rawMask.length)

          val onlyMaskedText = currentText.substring(0, showingMaskedPartLength)
          eventsRelay.accept(INPUT_CHANGED to (onlyMaskedText to maskFilled))
        }
      })
    binding.controllerInvitationInput.addTextChangedListener(maskListener)
    binding.controllerInvitationInput.onFocusChangeListener = maskListener
    // Uses the mask placeholder as the hint, so the empty field shows the expected format.
    maskListener?.placeholder()?.let(binding.controllerInvitationInput::setHint)


    // Contact picking is offered only in PHONE mode.
    binding.controllerInvitationFromContacts
      .isVisible = mask == InviteMode.PHONE
  }

  override fun renderSubmitState(submitState: LceStateGeneric<Unit, String>?) {
    // A null or non-loading state turns the progress off.
    binding.controllerInvitationSubmit.showProgress = submitState?.isLoading == true
    if (submitState?.isError == true) {
      showErrorSnackbar(message = submitState.asError()) {}
    }
  }

  override fun renderIsMaskFilled(maskFilled: Boolean) {
    // Submit is enabled only while the mask reports that it is completely filled.
    binding.controllerInvitationSubmit.isEnabled = maskFilled
  }

  override fun renderTexts(
    title: CharSequence,
    description: CharSequence,
    phoneText: CharSequence,
    cardText: CharSequence,
    buttonNext: CharSequence
  ) {
    val binding = binding
    binding.controllerInvitationHeader.text = title
    binding.controllerInvitationDescription.text = description
    binding.controllerInvitationTabs.getTabAt(0)?.text = phoneText
    binding.controllerInvitationTabs.getTabAt(1)?.text = cardText
    binding.controllerInvitationSubmit.text = buttonNext
  }

  override fun createPresenter(): InvitationPresenter {
    // Resolved from screenScope, which is configured with the modules returned by
    // createScopedConfig.
    return screenScope.getInstance(InvitationPresenter::class.java)
  }

  override fun renderViewState(viewState: InvitationScreen.ViewState) {
    val old = previousViewState
    dispatcher.dispatch(viewState, old)
  }

  override fun createScopedConfig(): ScopedMviController.ScopedConfig = object : ScopedMviController.ScopedConfig {
    override val presenterClass: Class<*> = InvitationPresenter::class.java

    override fun screenModules(): kotlin.collections.List<Module> = listOf(
      DomainSharedAccountModule()
    )
  }

  /**
   * Casts the base viewBinding to the type inflated in createViewBinding.
   */
  private val binding get() = viewBinding as ControllerInvitationBinding
}

/**
 * Keys that separate relay events, so filterEvents can route each one to its intent stream.
 */
private const val INPUT_CHANGED = 2
private const val PAGE_SELECTED = 3
