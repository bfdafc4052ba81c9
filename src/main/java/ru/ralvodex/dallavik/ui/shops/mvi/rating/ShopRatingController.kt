/*
 * Runs the shop rating screen by turning widget actions into id-tagged pairs on eventsRelay, which
 * the presenter reads through the View streams, and by drawing state that comes back through the
 * Renderer methods. renderViewState gives each new state and the previous one to the dispatcher,
 * which targets this controller. To pick an image, a list dialog starts a camera or gallery
 * activity, and onActivityResult sends the resulting file back as an event. binding and dialog
 * exist only between initializeView and onDestroyView, so render calls need an attached view. The
 * image-choice dialog and the exit dialog share one dialog field.
 */
package ru.ralvodex.dallavik.ui.shops.mvi.rating

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import io.reactivex.Observable
import permissions.Permissions
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.base.ui.mvi.core.ScopedMviController
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.base.ui.mvi.core.util.filterDebounced
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.base.ui.mvi.core.util.key
import ru.ralvodex.dallavik.domain.onboardings.di.DomainOnboardingsModule
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.profile.SendMessageModel
import ru.ralvodex.dallavik.domain.profile.di.DomainProfileModule
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.core.picture.PhotoHandler
import ru.ralvodex.dallavik.ui.core.utils.Oneshot
import ru.ralvodex.dallavik.ui.core.utils.ThemedAlertDialogBuilder
import ru.ralvodex.dallavik.ui.core.utils.hideKeyboard
import ru.ralvodex.dallavik.ui.core.utils.showErrorSnackbar
import ru.ralvodex.dallavik.ui.shops.mvi.R
import ru.ralvodex.dallavik.ui.shops.mvi.databinding.ShopRatingControllerBinding
import ru.ralvodex.dallavik.ui.shops.mvi.rating.ShopRatingScreen.EmailState
import ru.ralvodex.dallavik.ui.shops.mvi.rating.ShopRatingScreen.ViewState
import ru.ralvodex.dallavik.ui.shops.mvi.rating.ShopRatingScreen.Params
import ru.ralvodex.dallavik.ui.shops.mvi.rating.ShopRatingScreen.Renderer
import ru.ralvodex.dallavik.ui.shops.mvi.rating.ShopRatingScreen.View
import toothpick.config.Module
import java.io.File
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Route

class ShopRatingController : ScopedMviController<ViewState, View, ShopRatingPresenter>(), View, Renderer {

  /**
   * Built with this controller as its target; renderViewState passes it the new state together
   * with previousViewState.
   */
  private val viewStateDispatcher: ViewStateDiffDispatcher = ViewStateDiffDispatcher.Builder()
    .target(this)
    .build()

  /**
   * One instance both builds the intents and reads their results, and the camera result call takes
   * no arguments.
   */
  private val photoHandler: PhotoHandler = PhotoHandler()

  /**
   * Kept in a field so renderEmailState can detach it while it fills in the email from code.
   */
  private val emailTextListener = object : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    // Every change sends the whole current text, not just the edited part.
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      eventsRelay.accept(EVENT_EMAIL_INPUT to s.toString())
    }
  }

  /**
   * Set in initializeView and cleared in onDestroyView; the render methods use !!, so calling them
   * with no view throws.
   */
  private var binding: ShopRatingControllerBinding?  = null
  /**
   * Holds whichever dialog was shown last, either the image-choice dialog or the exit dialog.
   */
  private var dialog: AlertDialog? = null

  /**
   * Supplies the layout, the presenter class and the profile and onboarding domain modules for the
   * screen scope; createPresenter reads its dependencies from that scope.
   */
  override fun createScopedConfig(): ScopedConfig {
    return object : ScopedConfig {
      override val viewLayoutResource: Int = R.layout.shop_rating_controller
      override val presenterClass = ShopRatingPresenter::class.java
      override fun screenModules(): List<Module> {
        return listOf(
          DomainProfileModule(),
          DomainOnboardingsModule()
        )
      }
    }
  }

  override fun initializeView(rootView: android.view.View) {
    binding = ShopRatingControllerBinding.bind(rootView)

    binding!!.apply {
      emailInput.addTextChangedListener(emailTextListener)

      with(toolbar) {
        setNavigationOnClickListener { eventsRelay.accept(EVENT_BACK_PRESSED to Unit) }
      }

      shopRating.apply {
        // The float rating is cut down by toInt, so 3.5 becomes 3. The fromUser flag is ignored,
        // so a rating set by renderRating also sends this event.
        setOnRatingBarChangeListener { _, rating, _ -> eventsRelay.accept(EVENT_RATING_SELECTED to rating.toInt()) }
      }

      commentaryInput.apply {
        // This watcher is anonymous and is never detached; renderTexts sets only the hint, not the
        // text.
        addTextChangedListener(object : TextWatcher {
          override fun afterTextChanged(s: Editable?) {}

          override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

          override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            eventsRelay.accept(EVENT_COMMENT_INPUT to text.toString())
          }
        })
      }

      clearImageButton.setOnClickListener { eventsRelay.accept(EVENT_CLEAR_IMAGE_BUTTON to Unit) }

      imageDescription.setOnClickListener { eventsRelay.accept(EVENT_PICK_IMAGE_BUTTON_CLICKED to Unit) }
      buttonConfirm.setOnClickListener { eventsRelay.accept(EVENT_CONFIRM_BUTTON_CLICKED to Unit) }
      successButton.setOnClickListener { eventsRelay.accept(EVENT_SUCCESS_DIALOG_BUTTON_CLICKED to Unit) }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Cancelled results send nothing.
    if (resultCode == Activity.RESULT_OK) {
      // 2001 - photo picked from gallery, 2002 - photo taken with camera
      val tookPhoto = when (requestCode) {
        // A gallery result without a data intent gives null, so no event is sent.
        2001 -> data?.let { photoHandler.getPhotoFromGalleryResult(activity!!, it) }
        2002 -> photoHandler.getPhotoFromCameraResult()
        else -> null
      }
      // When the handler returns no file, the presenter hears nothing.
      if (tookPhoto != null) {
        eventsRelay.accept(EVENT_IMAGE_SELECTED to tookPhoto)
      }
    }
  }

  override fun onDestroyView(view: android.view.View) {
    // The listener is removed before dismissing, so tearing the view down does not send cancel or
    // dismissed events to the presenter.
    dialog?.setOnDismissListener(null)
    dialog?.dismiss()
    dialog = null
    binding = null
    super.onDestroyView(view)
  }

  override fun onBackPressed(): Observable<Unit> {
    // The toolbar's navigation button and the system back (through handleBack) feed the same
    // debounced stream.
    return eventsRelay.filterDebounced(EVENT_BACK_PRESSED)
  }

  override fun handleBack(): Boolean {
    // Returning true consumes the back press, and the presenter decides what follows.
    eventsRelay.accept(EVENT_BACK_PRESSED to Unit)
    return true
  }

  override fun onEmailInput(): Observable<String> {
    // Text and rating streams use filterEvents with no debounce, so every change gets through; the
    // button streams use filterDebounced.
    return eventsRelay.filterEvents(EVENT_EMAIL_INPUT)
  }

  override fun onRatingChanged(): Observable<Int> {
    return eventsRelay.filterEvents(EVENT_RATING_SELECTED)
  }

  override fun onCommentaryInput(): Observable<String> {
    return eventsRelay.filterEvents(EVENT_COMMENT_INPUT)
  }

  override fun onClearImageButtonClicked(): Observable<Unit> {
    return eventsRelay.filterDebounced(EVENT_CLEAR_IMAGE_BUTTON)
  }

  override fun onPickImageButton(): Observable<Unit> {
    return eventsRelay.filterDebounced(EVENT_PICK_IMAGE_BUTTON_CLICKED)
  }

  override fun onConfirmButtonClicked(): Observable<Unit> {
    return eventsRelay.filterDebounced(EVENT_CONFIRM_BUTTON_CLICKED)
  }

  override fun onSuccessWindowButtonClicked(): Observable<Unit> {
    return eventsRelay.filterDebounced(EVENT_SUCCESS_DIALOG_BUTTON_CLICKED)
  }

  override fun onCloseDialogPositiveButton(): Observable<Unit> {
    return eventsRelay.filterDebounced(EVENT_CLOSE_BUTTON_DIALOG_POSITIVE)
  }

  override fun onCloseDialogNegativeButton(): Observable<Unit> {
    return eventsRelay.filterDebounced(EVENT_CLOSE_BUTTON_DIALOG_NEGATIVE)
  }

  override fun onCloseDialogDismissed(): Observable<Unit> {
    return eventsRelay.filterDebounced(EVENT_CLOSE_BUTTON_DIALOG_DISMISSED)
  }

  override fun onImageSelectionDialogCancell(): Observable<Unit> {
    return eventsRelay.filterEvents(EVENT_IMAGE_SELECTION_DIALOG_CANCEL)
  }

  override fun onImageDelivered(): Observable<File> {
    return eventsRelay.filterEvents(EVENT_IMAGE_SELECTED)
  }

  override fun createPresenter(): ShopRatingPresenter {
    // Shop id, name and starting rating come from the screen key; the router is cast to the Route
    // and RouteContext types the presenter expects.
    val model = key<ShopRatingKey>()
    return ShopRatingPresenter(
      schedulers = screenScope.getInstance(AppSchedulers::class.java),
      params = Params(model.shopId, model.shopName, model.rating),
      profileModel = screenScope.getInstance(ProfileModel::class.java),
      sendMessageModel = screenScope.getInstance(SendMessageModel::class.java),
      resourceReader = screenScope.getInstance(ResourceReader::class.java),
      dynamicResourceReader = screenScope.getInstance(DynamicResourceReader::class.java),
      router = screenScope.getInstance(Router::class.java) as Router<Route, RouteContext>,
      analyticsService = screenScope.getInstance(AnalyticsService::class.java))
  }

  override fun renderViewState(viewState: ViewState) {
    // previousViewState comes from the base controller.
    viewStateDispatcher.dispatch(viewState, previousViewState)
  }

  private fun checkPermissionsAndTakePictureFromCamera() {
    // Asks for camera and storage permission, and only in the run block starts the camera intent
    // with request code 2002, which onActivityResult matches.
    Permissions.from(activity!!)
      .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
      .onUIThread()
      .doNotPromptIf(false)
      .run {
        val intentPhotoFromCamera = photoHandler.getIntentPhotoFromCamera(activity!!)
        // A null intent starts nothing.
        intentPhotoFromCamera?.let { intent -> startActivityForResult(intent, 2002) }
      }
  }

  private fun checkPermissionsAndTakePictureFromGallery() {
    // No permission is asked here; the gallery intent gets the localized cancel label and request
    // code 2001.
    val cancel = resources!!.getString(R.string.action_cancel)
    val intentPhotoFromGallery = photoHandler.getIntentPhotoFromGallery(activity!!, cancel)
    intentPhotoFromGallery?.let { intent -> startActivityForResult(intent, 2001) }
  }

  override fun renderTakePictureDialog(
    isImageSelectionDialogVisible: Boolean,
    photoDialogNew: CharSequence,
    photoDialogGallery: CharSequence,
    photoDialogCancel: CharSequence
  ) {
    // Each visible render builds a new dialog and overwrites the field.
    if (isImageSelectionDialogVisible) {
      val actions = arrayOf<Pair<String, () -> Unit>>(
        photoDialogNew.toString() to {
          checkPermissionsAndTakePictureFromCamera()
        },

        photoDialogGallery.toString() to {
          checkPermissionsAndTakePictureFromGallery()
        },
        photoDialogCancel.toString() to {
          eventsRelay.accept(EVENT_IMAGE_SELECTION_DIALOG_CANCEL to Unit)
        }
      )

      // Items are matched to actions by index. Picking any item dismisses an AlertDialog, so the
      // dismiss listener also sends the cancel event after a camera or gallery choice, and after
      // the cancel item as well.
      dialog = ThemedAlertDialogBuilder(activity = activity!!)
        .setItems(actions.map { it.first }.toTypedArray()) { _, which -> actions[which].second() }
        .setCancelable(false)
        .setOnDismissListener { eventsRelay.accept(EVENT_IMAGE_SELECTION_DIALOG_CANCEL to Unit) }
        .create()
      dialog!!.show()
    } else {
      // Because the field is shared, this dismisses whichever dialog is current.
      dialog?.dismiss()
      dialog = null
    }
  }

  override fun renderError(error: Oneshot<String>?) {
    // A snackbar appears only when the Oneshot gives a non-null message.
    error?.getValue()?.let { errorMessage -> showErrorSnackbar(message = errorMessage) }
  }

  override fun renderRating(rating: Int?) {
    // A null rating shows zero stars.
    binding!!.shopRating.rating = rating?.toFloat() ?: 0f
  }

  override fun renderConfirmButtonActive(isConfirmButtonActive: Boolean) {
    binding!!.buttonConfirm.isEnabled = isConfirmButtonActive
  }

  override fun renderImage(image: File?, ratingPhoto: CharSequence) {
    // Shows the file name, or the placeholder text when there is no image.
    binding!!.imageDescription.text = image?.name ?: ratingPhoto.toString()
  }

  override fun renderClearImageButtonVisible(isClearImageButtonVisible: Boolean) {
    binding!!.clearImageButton.isVisible = isClearImageButtonVisible
  }

  override fun renderTexts(
    toolbarTitle: CharSequence,
    ratingEmail: CharSequence,
    ratingText: CharSequence,
    buttonSend: CharSequence,
    sentTitle: CharSequence,
    sentDescription: CharSequence,
    buttonClose: CharSequence
  ) {
    binding!!.apply {
      toolbar.title = toolbarTitle
      emailInput.hint = ratingEmail
      commentaryInput.hint = ratingText
      buttonConfirm.text = buttonSend
      successTitle.text = sentTitle
      successDescription.text = sentDescription
      successButton.text = buttonClose
    }
  }

  override fun renderCloseButtonDialog(
    isCloseButtonDialogVisible: Boolean,
    exitDialogMessage: CharSequence,
    exitDialogCancel: CharSequence,
    exitDialogExit: CharSequence
  ) {
    if (isCloseButtonDialogVisible) {
      // Clicking either button also dismisses the dialog, so the dismissed event follows each
      // positive or negative event.
      dialog = ThemedAlertDialogBuilder(activity!!)
        .setMessage(exitDialogMessage)
        .setCancelable(false)
        .setPositiveButton(exitDialogExit) { _, _ -> eventsRelay.accept(EVENT_CLOSE_BUTTON_DIALOG_POSITIVE to Unit) }
        .setNegativeButton(exitDialogCancel) { _, _ -> eventsRelay.accept(EVENT_CLOSE_BUTTON_DIALOG_NEGATIVE to Unit) }
        .setOnDismissListener { eventsRelay.accept(EVENT_CLOSE_BUTTON_DIALOG_DISMISSED to Unit) }
        .create()
      dialog!!.show()
    } else {
      dialog?.dismiss()
      dialog = null
    }

  }

  override fun renderSuccessWindowVisible(isSuccessWindowVisible: Boolean) {
    binding!!.apply {
      successDialog.isVisible = isSuccessWindowVisible
      // Clearing the title and elevation is one-way: a false value does not restore them.
      if (isSuccessWindowVisible) {
        toolbar.title = ""
        toolbar.elevation = 0f
      }
    }
  }

  override fun renderEmailState(emailState: EmailState) {
    binding!!.apply {
      // The email is filled in only while the field is empty, so typed text is never overwritten;
      // detaching the watcher keeps setText from sending EVENT_EMAIL_INPUT back.
      if (emailInput.text?.isEmpty() == true) {
        emailInput.removeTextChangedListener(emailTextListener)
        emailInput.setText(emailState.email)
        emailInput.addTextChangedListener(emailTextListener)
      }
      // An error state draws the divider under the email field in colorPrimary.
      val colorRes = if (emailState.isError) R.color.colorPrimary else R.color.primary_gray_bg
      divider2.setBackgroundColor(ContextCompat.getColor(emailInput.context, colorRes))
    }
  }

  override fun renderProgress(isProgress: Boolean) {
    binding!!.buttonConfirm.showProgress = isProgress
    // The keyboard is hidden on every call, whether progress starts or stops.
    activity!!.hideKeyboard()
  }
}
