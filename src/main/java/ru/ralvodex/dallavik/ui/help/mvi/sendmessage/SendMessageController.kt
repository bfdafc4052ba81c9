/*
 * Hosts the feedback form screen. It binds the form views and turns clicks, text edits and
 * activity results into numbered events on eventsRelay, exposing them as the intent streams the
 * presenter subscribes to. The presenter reduces those intents into a ViewState, which comes back
 * through renderViewState and goes to viewStateDispatcher, whose target is this controller as
 * Renderer. Dialogs are rebuilt from visibility flags in that state, and their dismiss listeners
 * push events back so the flags can be reset. The dialog fields and the phone mask listener are
 * owned here and released in onDestroy.
 */
package ru.ralvodex.dallavik.ui.help.mvi.sendmessage

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.jakewharton.rxbinding2.widget.RxTextView
import com.redmadrobot.inputmask.MaskedTextChangedListener
import io.reactivex.Observable
import java.io.File
import permissions.Permissions
import ru.ralvodex.base.core.util.ToothpickModuleBindings
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.entities.help.SendMessageTheme
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.dallavik.domain.wallet.di.DomainWalletModule
import ru.ralvodex.dallavik.domain.wallet.di.DomainWalletSettingsModule
import ru.ralvodex.dallavik.domain.wallet.interceptor.di.WalletInterceptorModule
import ru.ralvodex.dallavik.domain.wallet.interceptor.di.WalletSettingsInterceptorModule
import ru.ralvodex.dallavik.ui.core.picture.PhotoHandler
import ru.ralvodex.dallavik.ui.core.utils.ThemedAlertDialogBuilder
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.help.mvi.R
import ru.ralvodex.dallavik.ui.help.mvi.databinding.SendMessageControllerBinding
import toothpick.config.Module

/**
 * Event numbers shared with eventsRelay here and with the relay of SendMessageEpoxyController;
 * each number must map to exactly one intent stream.
 */
const val EVENT_REMOVE_PICTURE = 11
const val EVENT_EDIT_PICTURE = 12
const val EVENT_PICTURE_ITEM_CLICKED = 15
const val EVENT_PICTURE_SELECT_CLICKED = 16

class SendMessageController :
  ScopedMviController<SendMessageScreen.ViewState, SendMessageScreen.View, SendMessagePresenter>(),
  SendMessageScreen.View,
  SendMessageScreen.Renderer {

  // when true, back navigation closes the screen instead of showing the close confirmation dialog
  private var contentShown = false

  /**
   * These are kept so that a visible dialog can be dismissed when its state flag turns false or
   * when the controller is destroyed.
   */
  private var closeScreenDialog: AlertDialog? = null
  private var takePictureDialog: AlertDialog? = null
  private var actionPictureDialog: AlertDialog? = null
  private var phoneMaskListener: MaskedTextChangedListener? = null

  /**
   * renderViewState gives it both the new and the previous ViewState; its target is this
   * controller as Renderer.
   */
  private val viewStateDispatcher: ViewStateDiffDispatcher =
    ViewStateDiffDispatcher.Builder()
      .target(this)
      .build()

  /**
   * Shared by the picture launchers and onActivityResult; the camera result is read back from it
   * rather than from the intent data.
   */
  private val photoHandler = PhotoHandler()

  /**
   * Draws the picked pictures plus the choose item; its click streams feed
   * onSelectedPictureClicked and onTakePictureClicked.
   */
  private val epoxyController = SendMessageEpoxyController()

  /**
   * Casts the binding inflated in createViewBinding to this screen's binding type.
   */
  internal val binding get() = viewBinding as SendMessageControllerBinding

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding =
    SendMessageControllerBinding.inflate(inflater, container, false)

  override fun createScopedConfig(): ScopedMviController.ScopedConfig = object : ScopedMviController.ScopedConfig {
    override val presenterClass: Class<SendMessagePresenter>
      get() = SendMessagePresenter::class.java

    // Domain modules installed in this screen's scope, from which the presenter is resolved.
    override fun screenModules(): List<Module> = listOf(
      DomainProfileModule(),
      DomainWalletModule(),
      DomainWalletSettingsModule(),
      WalletInterceptorModule(),
      WalletSettingsInterceptorModule()
    )

    override fun screenBindings(): ToothpickModuleBindings = object : ToothpickModuleBindings {
      override fun bindInto(module: Module) {
        // Reads the SendMessageKey this controller was opened with and copies four of its fields
        // into Params; additionalCommentNumber is not copied and is read from the key directly in
        // renderSignatureType.
        val key = key<SendMessageKey>()
        val params = SendMessageScreen.Params(
          key.isGuestMode,
          key.ratingTheme,
          key.additionalCommentOrderId,
          key.additionalCommentServiceId
        )
        module.bind(SendMessageScreen.Params::class.java).toInstance(params)
      }
    }
  }

  /**
   * Trace: on the first back press contentShown is false, so event 2 is emitted. The presenter
   * then sets isCloseScreenDialogVisible, and renderCloseScreenDialog shows the dialog and sets
   * contentShown to true, so a second back press reaches super.handleBack.
   */
  override fun handleBack(): Boolean {
    return if (contentShown) {
      super.handleBack()
    } else {
      eventsRelay.accept(2 to Unit)
      true
    }
  }

  /**
   * Event numbers must match the ones passed to eventsRelay.accept elsewhere in this class; event
   * 4 carries the chosen topic and the message text as a pair.
   */
  override fun sendMessageIntent(): Observable<Pair<String, String>> =
    eventsRelay.filterEvents(4)

  /**
   * RxTextView.textChanges emits the current text on subscription and again on every edit; the
   * presenter rechecks the send button with each value.
   */
  override fun changeFirstNameIntent(): Observable<String> =
    RxTextView.textChanges(binding.sendMessageName).map { it.toString() }

  override fun changePhoneIntent(): Observable<String> =
    RxTextView.textChanges(binding.sendMessagePhone).map { it.toString() }

  override fun changeTextIntent(): Observable<String> =
    RxTextView.textChanges(binding.sendMessageText).map { it.toString() }

  override fun renderTexts(
    title: CharSequence,
    phoneText: CharSequence,
    nameText: CharSequence,
    messageText: CharSequence
  ) {
    with(binding) {
      sendMessageToolbar.title = title
      sendMessagePhone.hint = phoneText
      sendMessageName.hint = nameText
      sendMessageText.hint = messageText
    }
  }

  /**
   * Emits the debounced index of a tapped picture from the epoxy list.
   */
  override fun onSelectedPictureClicked(): Observable<Int> = epoxyController.pictureItemClicked()

  /**
   * Event 11 comes from the clear item of the picture action dialog and carries the picture index.
   */
  override fun clearPictureIntent(): Observable<Int> =
    eventsRelay.filterEvents(EVENT_REMOVE_PICTURE)

  /**
   * Event 7 is sent when the take picture dialog is dismissed and also just before the camera is
   * launched.
   */
  override fun takePhotoDialogDismissed(): Observable<Unit> =
    eventsRelay.filterEvents(7)

  override fun onTakePictureClicked(): Observable<Unit> = epoxyController.pictureSelectClicked()

  /**
   * Event 13 is sent by the dismiss listener of the action picture dialog.
   */
  override fun dismissActionPictureDialog(): Observable<Unit> =
    eventsRelay.filterEvents(13)

  override fun changePictureIntent(): Observable<Int> =
    eventsRelay.filterEvents(EVENT_EDIT_PICTURE)

  /**
   * Event 2 comes only from handleBack while contentShown is false.
   */
  override fun showCloseScreenDialogIntent(): Observable<Unit> =
    eventsRelay.filterEvents(2)

  /**
   * Event 3 is sent by the close dialog's positive button and again by its dismiss listener, so
   * one close can deliver it twice.
   */
  override fun dismissCloseScreenDialog(): Observable<Unit> =
    eventsRelay.filterEvents(3)

  /**
   * Event 8 is sent by renderIsContent after a successful send.
   */
  override fun onSuccess(): Observable<Unit> = eventsRelay.filterEvents(8)

  /**
   * Event 10 carries the picture file from onActivityResult.
   */
  override fun pictureGetIntent(): Observable<File> = eventsRelay.filterEvents(10)

  /**
   * Event 14 carries the spinner position, where 0 is the hint row.
   */
  override fun changeMessageThemeIntent(): Observable<Int> =
    eventsRelay.filterEvents(14)

  /**
   * Event 9 follows the picture error snackbar so that the presenter clears the message.
   */
  override fun pictureErrorMessageIntent(): Observable<Unit> =
    eventsRelay.filterEvents(9)

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Cancelled or failed pickers produce no event.
    if (resultCode != Activity.RESULT_OK) {
      return
    }

    // 1011: picture from gallery, 1012: picture from camera
    when (requestCode) {
      1011 -> {
        // The gallery branch needs the returned data; a null intent or an unresolved picture sends
        // nothing.
        val image = data?.let { photoHandler.getPhotoFromGalleryResult(activity!!, it) }
        if (image != null) eventsRelay.accept(10 to image)
      }
      1012 -> {
        // The camera branch ignores data and asks photoHandler for the captured file.
        val image = photoHandler.getPhotoFromCameraResult()
        image?.let { eventsRelay.accept(10 to it) }
      }
    }
  }

  override fun onDestroy() {
    closeScreenDialog?.dismiss()
    closeScreenDialog = null
    // Dismiss listeners are cleared first, so dismissing during teardown does not push events 7 or
    // 13.
    takePictureDialog?.setOnDismissListener(null)
    takePictureDialog?.dismiss()
    takePictureDialog = null
    actionPictureDialog?.setOnDismissListener(null)
    actionPictureDialog?.dismiss()
    actionPictureDialog = null
    // Detaches the mask listener that initializeView added as a text watcher.
    binding.sendMessagePhone.removeTextChangedListener(phoneMaskListener)
    phoneMaskListener = null
    super.onDestroy()
  }

  override fun createPresenter(): SendMessagePresenter {
    // The presenter comes from the screen scope built from createScopedConfig, where Params and
    // the listed modules are bound.
    return screenScope.getInstance(SendMessagePresenter::class.java)
  }

  override fun renderViewState(viewState: SendMessageScreen.ViewState) {
    val prev = previousViewState
    viewStateDispatcher.dispatch(viewState, prev)
  }

  override fun renderIsLoading(isLoading: Boolean) {
    // Progress shows on the send button while the send state is neither content nor error.
    binding.sendMessageSendButton.showProgress = isLoading
  }

  override fun renderIsContent(isContent: Boolean) {
    // Content means the message was sent. contentShown lets back close the screen, and event 8
    // makes the presenter navigate to the success screen.
    if (isContent) {
      contentShown = true
      eventsRelay.accept(8 to Unit)
    }
  }

  override fun renderError(error: String?) {
    // A null error means there is nothing to show; the snackbar action emits event 5.
    if (error == null) return
    showErrorSnackbar(error) {
      eventsRelay.accept(5 to Unit)
    }
  }

  override fun renderErrorPictureMessage(errorPictureMessage: String?) {
    // Event 9 is sent right after showing, so the presenter sets errorPictureMessage to null and
    // the snackbar is not shown again on the next render.
    if (errorPictureMessage.isNullOrBlank()) return
    showErrorSnackbar(errorPictureMessage) {}
    eventsRelay.accept(9 to Unit)
  }

  override fun renderSignatureType(signatureType: SendMessageTheme?) {
    // Worked example: BUILD with additionalCommentNumber "123" gives the build header line, then
    // "123", then the device info line. NONE with a blank number gives only the device info line.
    // Null leaves the text unchanged.
    if (signatureType != null) {
      val signatureTypeText = when (signatureType) {
        SendMessageTheme.NONE -> ""
        SendMessageTheme.BUILD ->
          "${resources!!.getString(R.string.send_message_phone_rating_header_build)}\n"
        SendMessageTheme.BUILD_DELIVERY ->
          "${resources!!.getString(R.string.send_message_phone_rating_header_build_delivery)}\n"
      }
      val androidModel = Build.MANUFACTURER + " " + Build.MODEL
      val androidVersion = Build.VERSION.RELEASE
      // Version name of this app's own package, inserted into the info text.
      val apkVersion = activity!!.packageManager
        .getPackageInfo(activity!!.packageName, 0).versionName
      val androidInfoText =
        resources!!.getString(R.string.send_message_phone_info_text, androidModel, androidVersion, apkVersion)
      val orderNumberText = key<SendMessageKey>().additionalCommentNumber?.takeIf { it.isNotBlank() }?.let { "$it\n" } ?: ""
      val text = "$signatureTypeText$orderNumberText$androidInfoText"
      binding.sendMessagePhoneInfo.text = text
    }
  }

  override fun initializeView(rootView: View) {
    with(binding) {
      // Toolbar navigation triggers the activity's back handling, the same as the system back
      // button.
      sendMessageToolbar.setNavigationOnClickListener { activity!!.onBackPressed() }
      selectImageRecyclerView.setController(epoxyController)
      sendMessageSendButton.setOnClickListener {
        // The title is the spinner's selected text, which is the hint text when no topic is
        // picked; the presenter enables the button only once a topic is chosen.
        eventsRelay.accept(4 to (sendMessageTheme.selectedItem.toString() to sendMessageText.text.toString()))
      }
      sendMessageTheme.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) {}

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
          // The presenter ignores position 0, the hint row.
          eventsRelay.accept(14 to position)
        }
      }
      // The mask yields a formatted value of 19 characters, such as "+998 (00) 000-00-00", which
      // is the exact length isSubmitEnabled requires.
      phoneMaskListener = MaskedTextChangedListener(
        "{+998} ([00]) [000]-[00]-[00]",
        sendMessagePhone,
        object : MaskedTextChangedListener.ValueListener {
          override fun onTextChanged(
            maskFilled: Boolean,
            extractedValue: String,
            formattedValue: String
          ) {
          }
        }
      )
      // Registered both as text watcher and as focus listener; the value callback above does
      // nothing because the phone is read through changePhoneIntent.
      sendMessagePhone.addTextChangedListener(phoneMaskListener)
      sendMessagePhone.onFocusChangeListener = phoneMaskListener
      // The hint shows the mask's placeholder; renderTexts later overwrites it with phoneText.
      sendMessagePhone.hint = phoneMaskListener!!.placeholder()
    }
  }

  override fun renderHintedList(hintedList: List<String>?, messageThemeIndex: Int, themeText: CharSequence) {
    // Null means the topics are not loaded yet, so the spinner is left as it is.
    if (hintedList == null) return

    binding.sendMessageTheme.apply {
      // The hint themeText is prepended, so topic i from the model sits at spinner position i + 1,
      // and the position sent as event 14 is that shifted index.
      adapter = HintedSpinnerAdapter(
        activity!!,
        android.R.layout.simple_spinner_item,
        listOf(themeText.toString()) + hintedList
      ).also { adapter ->
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
      }
    }
    // messageThemeIndex uses the same shifted positions, so 0 selects the hint.
    binding.sendMessageTheme.setSelection(messageThemeIndex)
  }

  override fun renderCloseScreenDialog(
    isCloseScreenDialogVisible: Boolean,
    dialogTitle: CharSequence,
    dialogMessage: CharSequence,
    dialogPositiveButton: CharSequence,
    dialogNegativeButton: CharSequence
  ) {
    if (isCloseScreenDialogVisible) {
      // A new dialog is built each time the state reports it visible.
      closeScreenDialog = ThemedAlertDialogBuilder(activity!!)
        .setTitle(dialogTitle)
        .setMessage(dialogMessage)
        .setPositiveButton(dialogPositiveButton) { _, _ ->
          eventsRelay.accept(3 to Unit)
          // Set before popping so that handleBack passes straight to super while the controller
          // leaves.
          contentShown = true
          router.popController(this@SendMessageController)
        }
        .setNegativeButton(dialogNegativeButton, null)
        .setOnDismissListener {
          eventsRelay.accept(3 to Unit)
        }
        .create()
      closeScreenDialog!!.show()
      // While the dialog is open, back goes to super.handleBack instead of emitting event 2 again.
      contentShown = true
    } else {
      closeScreenDialog?.dismiss()
      closeScreenDialog = null
      // Hiding the dialog restores the confirm-before-leaving path in handleBack.
      contentShown = false
    }
  }

  /**
   * Requests camera and storage permission, then in the run block emits event 7 and starts the
   * camera.
   */
  private fun checkPermissionsAndTakePictureFromCamera() {
    val activity = activity!!
    Permissions.from(activity)
      .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
      .onUIThread()
      .doNotPromptIf(false)
      .run {
        // Event 7 is the same event that the take picture dialog's dismissal sends.
        eventsRelay.accept(7 to Unit)
        val intent = photoHandler.getIntentPhotoFromCamera(this.activity!!)
        // Request code 1012 must match the camera branch in onActivityResult. Without a camera
        // app there is no intent and nothing starts.
        intent?.let { startActivityForResult(it, 1012) }
      }
  }

  private fun checkPermissionsAndTakePictureFromGallery() {
    val activity = activity!!
    // No permission is requested for the gallery; request code 1011 must match the gallery branch
    // in onActivityResult.
    val intent = photoHandler.getIntentPhotoFromGallery(
      activity,
      resources!!.getString(R.string.send_message_choose_photo)
    )
    if (intent != null) startActivityForResult(intent, 1011)
  }

  override fun renderActionPictureDialog(
    isActionPictureDialogVisible: Boolean,
    imageSelectedId: Int?,
    photoCameraText: CharSequence,
    photoGalleryText: CharSequence,
    photoCancelText: CharSequence
  ) {
    if (isActionPictureDialogVisible) {
      // With no selected picture, the clear item targets index 0.
      val idx = imageSelectedId ?: 0
      // Each item pairs its label with its handler, so the clicked index picks both.
      val items = arrayOf<Pair<CharSequence, () -> Unit>>(
        photoCameraText to { checkPermissionsAndTakePictureFromCamera() },
        photoGalleryText to { checkPermissionsAndTakePictureFromGallery() },
        resources!!.getString(R.string.send_message_action_photo_dialog_button_clear) to {
          // Clear emits event 11 with the index; the presenter removes that picture, and its
          // uploaded URL if present.
          eventsRelay.accept(EVENT_REMOVE_PICTURE to idx)
        }
      )
      // Cancel has an empty handler; dismissal by any route emits event 13.
      actionPictureDialog = ThemedAlertDialogBuilder(activity!!)
        .setItems(items.map { it.first }.toTypedArray()) { _, which -> items[which].second() }
        .setCancelable(true)
        .setNegativeButton(photoCancelText) { _, _ -> }
        .setOnDismissListener { eventsRelay.accept(13 to Unit) }
        .create()
      actionPictureDialog!!.show()
    } else {
      actionPictureDialog?.dismiss()
      actionPictureDialog = null
    }
  }

  override fun renderTakePictureDialog(
    isTakePictureDialogVisible: Boolean,
    photoCameraText: CharSequence,
    photoGalleryText: CharSequence,
    photoCancelText: CharSequence
  ) {
    if (isTakePictureDialogVisible) {
      val items = arrayOf<Pair<CharSequence, () -> Unit>>(
        photoCameraText to { checkPermissionsAndTakePictureFromCamera() },
        photoGalleryText to { checkPermissionsAndTakePictureFromGallery() }
      )

      // Same items as the action dialog but without clear; dismissal emits event 7.
      takePictureDialog = ThemedAlertDialogBuilder(activity!!)
        .setItems(items.map { it.first }.toTypedArray()) { _, which -> items[which].second() }
        .setCancelable(true)
        .setNegativeButton(photoCancelText) { _, _ -> }
        .setOnDismissListener { eventsRelay.accept(7 to Unit) }
        .create()
      takePictureDialog!!.show()
    } else {
      takePictureDialog?.dismiss()
      takePictureDialog = null
    }
  }

  /**
   * A pair of the picture list and the choose item, handed to the epoxy controller, which rebuilds
   * its models.
   */
  override fun renderSelectedImagesList(
    selectedImageList: Pair<List<SendMessageScreen.ImageFile>, SendMessageScreen.ChoseImage>
  ) {
    val (images, selectedIdx) = selectedImageList
    epoxyController.setData(images, selectedIdx)
  }

  override fun renderSendButton(enableSendButton: Boolean) {
    // Disabling also stops clicks, so event 4 cannot fire until the presenter allows sending.
    binding.sendMessageSendButton.isEnabled = enableSendButton
    binding.sendMessageSendButton.isClickable = enableSendButton
  }

  override fun renderCorrectEmail(isCorrectEmail: Boolean) {
    binding.sendMessagePhone.setTextColor(
      ContextCompat.getColor(
        activity!!, if (isCorrectEmail) R.color.textColorPrimary else R.color.primary
      )
    )
  }
}
