/*
 * Runs the four-digit SMS confirmation screen as an MVI presenter. View intents and delegate state
 * streams become ScreenAction values; viewStateReducer folds each one into a new
 * OtpScreen.ViewState, and commandReducer turns the same action into an optional deferred side
 * effect. Those side effects ask the delegate to confirm or resend the code, or navigate through
 * the router. The delegate's request states come back as UpdateConfirmationState and
 * UpdateResendState. ResendCodeAction sets the retryClicked flag, and a finished, error-free
 * resend clears it.
 */
package ru.ralvodex.dallavik.ui.authentication.mvi.otp

import app.authentication.actions.AddDigitAction
import app.authentication.actions.BackAction
import app.authentication.actions.DeleteDigitAction
import app.authentication.actions.ResendCodeAction
import app.authentication.actions.SmsCodeReceived
import app.authentication.actions.UpdateConfirmationState
import app.authentication.actions.UpdatePhoneNumber
import app.authentication.actions.UpdateProfile2 as UpdateProfile
import app.authentication.actions.UpdateResendState
import app.authentication.actions.UpdateSmsTimeOutAction
import com.redmadrobot.inputmask.helper.Mask
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.ralvodex.base.core.AppConfigField
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.ui.mvi.core.BaseMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.authentication.registrationstatus.UserRegistrationStatusModel
import ru.ralvodex.dallavik.domain.entities.kdpay.DefaultDynamicTextIds
import ru.ralvodex.dallavik.domain.onboardings.ModelOnboardings
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.lib.analytics.Event
import ru.ralvodex.dallavik.lib.analytics.FlowParamValues
import ru.ralvodex.dallavik.lib.analytics.services.AnalyticsService
import ru.ralvodex.dallavik.ui.authentication.mvi.otp.delegate.OtpPresenterDelegate
import ru.ralvodex.dallavik.ui.authentication.mvi.otp.delegate.OtpRegistrationDelegate
import ru.ralvodex.dallavik.ui.core.utils.getFormattedString
import ru.ralvodex.dallavik.ui.routing.SparRoute

/**
 * The key is taken for injection only and is never read. Which OtpPresenterDelegate is injected
 * also decides the analytics flow reported in onFirstAttach.
 */
class OtpConfirmationPresenter @Inject constructor(
  schedulers: AppSchedulers,
  private val router: Router<Route, RouteContext>,
  private val analyticsService: AnalyticsService,
  private val delegate: OtpPresenterDelegate,
  private val profileModel: ProfileModel,
  private val userRegistrationStatusModel: UserRegistrationStatusModel,
  private val modelOnboardings: ModelOnboardings,
  private val dynamicResourceReader: DynamicResourceReader,
  @Suppress("UNUSED_PARAMETER") key: OtpConfirmationKey
) : BaseMviPresenter<OtpScreen.View, OtpScreen.ViewState, ScreenAction>(schedulers) {

  /**
   * Only the UpdatePhoneNumber reduction uses this mask, to format the number from
   * delegate.phone(); the braces fix the +998 prefix before the digit groups.
   */
  private val phoneMask = Mask("{+998} ([00]) [000]-[00]-[00]")

  /**
   * All texts are read once, when the initial state is built. smsTimeOut stays 0 until the first
   * resend starts a countdown.
   */
  override fun createInitialState(): OtpScreen.ViewState = OtpScreen.ViewState(
    phoneNumber = null,
    currentCode = null,
    message = null,
    isConfirmed = false,
    isLoading = false,
    retryClicked = false,
    smsTimeOut = 0,
    error = null,
    description = dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_BASE_CODE_DESCRIPTION),
    retryButton = dynamicResourceReader.getTextById(DefaultDynamicTextIds.AUTH_BASE_RETRY),
    wrongCodeMessage = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SNACKS_AUTH_INCORRECT_CODE),
    codeSentSuccessMessage = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SNACKS_AUTH_NEW_CODE),
    errorLimitMessage = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SNACKS_AUTH_ERROR_LIMIT),
    errorMessage = dynamicResourceReader.getTextById(DefaultDynamicTextIds.SNACKS_AUTH_ERROR_INTERNET)
  )

  override fun viewStateReducer(
    previousState: OtpScreen.ViewState,
    action: ScreenAction
  ): OtpScreen.ViewState {
    return when (action) {
      is AddDigitAction -> {
        // A null code counts as empty, and input is capped at four digits. From "12", a digit 3
        // gives "123" and clears the error; a fifth digit is dropped and the existing error is
        // kept.
        val code = previousState.currentCode.orEmpty()
        previousState.copy(
          currentCode = if (code.length < 4) {
            StringBuilder(code).append(action.digit).toString()
          } else code,
          error = if (code.length < 4) null else previousState.error
        )
      }
      is DeleteDigitAction -> {
        // Removing the last digit turns "123" into "12". A null code becomes an empty string
        // rather than staying null, and the error is cleared in every case.
        val code = previousState.currentCode.orEmpty()
        previousState.copy(
          currentCode = if (code.isNotEmpty()) code.substring(0, code.length - 1) else code,
          error = null
        )
      }
      is UpdateSmsTimeOutAction -> {
        // The value is a resendCountdown tick from 1 to 60, so tick 1 shows 59 and tick 60 shows
        // 0.
        previousState.copy(
          smsTimeOut = (60L - action.timeMillis).toInt()
        )
      }
      is UpdatePhoneNumber -> {
        previousState.copy(phoneNumber = phoneMask.getFormattedString(action.phoneNumber))
      }
      is DismissMessageAction -> {
        previousState.copy(message = null)
      }
      is UpdateConfirmationState -> {
        previousState.copy(
          isConfirmed = action.state.isContent,
          isLoading = action.state.isLoading,
          error = action.state.error
        )
      }
      is UpdateResendState -> {
        // The success message appears only when a resend has finished without error after a resend
        // click, and retryClicked is then reset. Loading and failed states keep retryClicked, so a
        // later successful state can still show the message. Both branches clear the entered code.
        if (!action.state.isLoading && action.state.error == null && previousState.retryClicked) {
          previousState.copy(
            currentCode = null,
            isConfirmed = action.state.isContent,
            message = previousState.codeSentSuccessMessage.toString(),
            isLoading = action.state.isLoading,
            retryClicked = false,
            error = action.state.error
          )
        } else {
          previousState.copy(
            currentCode = null,
            isConfirmed = action.state.isContent,
            isLoading = action.state.isLoading,
            error = action.state.error
          )
        }
      }
      is ResendCodeAction -> {
        // The resend request itself is made by commandReducer.
        previousState.copy(retryClicked = true)
      }
      is BackAction -> previousState
      is SmsCodeReceived -> {
        // SMS text keeps only its standalone four-digit code, or all its digits when there is none.
        val digits = extractSmsCode(action.code)
        previousState.copy(
          currentCode = digits
        )
      }
      is UpdateProfile -> previousState
      else -> previousState
    }
  }

  /**
   * Returns a deferred side effect for the action, or null when there is none. Router commands are
   * created here but run only when the callback is invoked, and each callback returns null as its
   * follow-up action.
   */
  override fun commandReducer(
    previousState: OtpScreen.ViewState,
    newState: OtpScreen.ViewState,
    action: ScreenAction
  ): (() -> ScreenAction?)? {
    return when (action) {
        is AddDigitAction -> {
          // Comparing the lengths before and after the reduction sends each completed code once. A
          // fifth press leaves both lengths at 4 and sends nothing, while deleting to 3 and typing
          // again sends the new code.
          val prevCode = previousState.currentCode.orEmpty()
          val newCode = newState.currentCode.orEmpty()
          // the code is submitted as soon as its fourth digit is entered
          if (prevCode.length == 3 && newCode.length == 4) {
            val callback: () -> ScreenAction? = {
              delegate.confirmPhoneLoginBySms(newCode)
              null
            }
            callback
          } else {
            null
          }
        }
        is UpdateConfirmationState -> {
          // Only a successful confirmation navigates; loading and error states give no command. A
          // new user is pushed to profile input at step 0, and anyone else gets the authorized
          // tabs as the new root.
          if (action.state.isContent) {
            if (userRegistrationStatusModel.isNewUser()) {
              val command = router.push(SparRoute.RegistrationProfileInput(0))
              val callback: () -> ScreenAction? = {
                command()
                null
              }
              callback
            } else {
              val command = router.setRoot(SparRoute.AuthorizedTabs)
              val callback: () -> ScreenAction? = {
                command()
                null
              }
              callback
            }
          } else {
            null
          }
        }
        is ResendCodeAction -> {
          val callback: () -> ScreenAction? = {
            delegate.resendPhoneConfirmationSms()
            null
          }
          callback
        }
        is BackAction -> {
          val command = router.popTo(SparRoute.PhoneInput)
          val callback: () -> ScreenAction? = {
            command()
            null
          }
          callback
        }
        is SmsCodeReceived -> {
          // The code is extracted the same way as in the reducer, so the confirmation call gets
          // the same code the state shows.
          val code = extractSmsCode(action.code)
          // Unlike typed digits, a received code is sent without a length check. A message whose
          // only digits are "12-345" sends "12345".
          val callback: () -> ScreenAction? = {
            // builds that are neither release nor internal confirm through the plain SMS check
            if (AppConfigField.RELEASE || AppConfigField.INTERNAL) {
              delegate.confirmPhoneLoginBySms(code)
            } else {
              delegate.confirmPhoneBySms(code)
            }
            null
          }
          callback
        }
        is UpdateProfile -> {
          val command =
            if (action.onboardingState == 0) router.setRoot(SparRoute.AuthorizedTabs)
            else router.setRoot(SparRoute.AuthorizedTabs)
          // A null or blank first name sends the user to profile input. The onboarding step comes
          // from the number of main onboardings still to show.
          if (action.profile.firstName.isNullOrBlank()) {
            val restoreCommand = router.push(
              SparRoute.RegistrationProfileInput(action.onboardingState)
            )
            val callback: () -> ScreenAction? = {
              restoreCommand()
              null
            }
            callback
          } else {
            val callback: () -> ScreenAction? = {
              command()
              null
            }
            callback
          }
        }
        else -> null
    }
  }

  override fun onFirstAttach() {
    super.onFirstAttach()
    // A registration delegate reports the signup flow, and any other delegate reports the forgot
    // flow.
    val flow = if(delegate is OtpRegistrationDelegate) FlowParamValues.SIGNUP else FlowParamValues.FORGOT
    analyticsService.sendEvent(
      Event.EVENT_SMS_SCREEN_VIEW,
      mapOf("flow" to flow.paramName)
    )
  }

  override fun createIntents(): List<Observable<out ScreenAction>> {
    // The resend intent is kept in one value because it feeds two streams: the resend action and
    // the countdown.
    val resendCodeIntent = intent { it.resendSmsIntent() }
    // The profile stream gives at most one UpdateProfile. It pairs the first content state with
    // the result of getMainOnboardingsToShow, and requireNotNull throws if that content is null.
    return listOf(
      intent { it.messageDismissed() }.map { DismissMessageAction },
      intent { it.removeDigitIntent() }.map { DeleteDigitAction.INSTANCE },
      resendCodeIntent.map { ResendCodeAction.INSTANCE },
      // every resend restarts the countdown
      resendCodeIntent.switchMap { resendCountdown() },
      intent { it.addDigitIntent() }.map { AddDigitAction(it) },
      // the code is confirmed by a login or, in test builds, by the plain phone check
      intent {
        // Both confirmation states map to the same action, so the reducers cannot tell which call
        // produced a state.
        Observable.merge(
          delegate.confirmPhoneLoginBySmsState(),
          delegate.confirmPhoneBySmsState()
        )
      }.map { UpdateConfirmationState(it) },
      intent { delegate.resendPhoneConfirmationSmsState() }.map { UpdateResendState(it) },
      intent { delegate.phone() }.map { UpdatePhoneNumber(it) },
      intent { it.smsCodeReceived() }.map { SmsCodeReceived(it) },
      intent { it.backPressed() }.map { BackAction.INSTANCE },
      profileModel.profileState.filter { it.isContent }
        .take(1)
        .map { requireNotNull(it.content) }
        .flatMapSingle { profile ->
          modelOnboardings.getMainOnboardingsToShow().map { onboardingState ->
            profile to onboardingState
          }
        }
        .map { UpdateProfile(it.first, it.second) }
    )
  }

  /**
   * intervalRange emits 1 through 60, the first value at once and then one per second, so the
   * shown timeout runs from 59 to 0 over 59 seconds. switchMap drops the previous countdown.
   */
  private fun resendCountdown(): Observable<UpdateSmsTimeOutAction> =
    Observable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
      .map { UpdateSmsTimeOutAction(it) }

  /**
   * The regex takes the first run of exactly four digits with no digit on either side, so "Code
   * 1234, valid 5 min" gives "1234". Without such a run, all digits are joined, and text with no
   * digits gives an empty code.
   */
  private fun extractSmsCode(text: String): String =
    Regex("(?<!\\d)\\d{4}(?!\\d)").find(text)?.value ?: text.filter { it.isDigit() }

}
