/*
 * Drives the phone-confirmation auth screen by merging view events, profile and card data, and
 * wallet state into actions. Each action is reduced to a new view state plus an optional side
 * effect. The presenter is its own ActionReceiver, and reduceViewState hands every action to an
 * ActionsReducer built around it. Side effects call WalletModel or the Router, and all of them
 * return null.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.kd.auth

import io.reactivex.Observable
import io.reactivex.functions.Function3
import javax.inject.Inject
import javax.inject.Named
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.core.util.withBootstrap
import ru.ralvodex.base.ui.mvi.core.BaseDispatchingMviPresenter
import ru.ralvodex.base.ui.mvi.core.routing.Route
import ru.ralvodex.base.ui.mvi.core.routing.RouteContext
import ru.ralvodex.base.ui.mvi.core.routing.Router
import ru.ralvodex.dallavik.domain.profile.ProfileModel
import ru.ralvodex.dallavik.domain.wallet.WalletModel
import ru.ralvodex.dallavik.ui.core.utils.contentOnly
import ru.ralvodex.dallavik.ui.core.utils.stripForPhone
import ru.ralvodex.dallavik.ui.routing.SparRoute

class AuthPresenter @Inject constructor(
  appSchedulers: AppSchedulers,
  private val router: Router<Route, RouteContext>,
  private val profileModel: ProfileModel,
  @Named("interceptor")
  private val walletModel: WalletModel
) : BaseDispatchingMviPresenter<AuthScreen.View, AuthScreen.ViewState, AuthScreenAction>(appSchedulers),
  ActionReceiver {

  private val reducer = ActionsReducer.Builder()
    .receiver(this)
    .build()

  override fun createInitialState(): AuthScreen.ViewState {
    return AuthScreen.ViewState()
  }

  /**
   * ProfileFetched is emitted only once the profile stream, card stream and wallet phone have each
   * emitted, then again whenever any of them emits.
   */
  override fun createIntents(): List<Observable<out AuthScreenAction>> {
    return listOf(
      intent(AuthScreen.View::phoneUpdated).map { AuthScreenAction.PhoneUpdatedAction(it) },
      intent(AuthScreen.View::phoneFinished).map { AuthScreenAction.PhoneCompletedAction(it) },
      intent(AuthScreen.View::onBackPressed).map { AuthScreenAction.BackPressedAction },
      Observable.combineLatest(
        profileModel.profileState.contentOnly(),
        profileModel.cardState.contentOnly(),
        walletModel.phoneNumber,
        Function3 { profile, card, walletPhone ->
          AuthScreenAction.ProfileFetched(
            profile = profile,
            loyaltyId = card.fullNumber,
            walletPhone = walletPhone
          )
        }
      ).withBootstrap {
        // The bootstrap block requests a profile refresh, resets the wallet model and then asks it
        // for the phone, in that order.
        profileModel.refreshProfile()
        walletModel.reset()
        walletModel.fetchPhone()
      },
      intent(AuthScreen.View::onConfirmPhone).map { AuthScreenAction.PhoneConfirmedAction },
      walletModel.authState.map { AuthScreenAction.AuthStateUpdateAction(it) },
      walletModel.clearErrorState.map { AuthScreenAction.ClearError }
    )
  }

  override fun processNoAction(
    previousState: AuthScreen.ViewState,
    action: AuthScreenAction.NoAction
  ) = (previousState to null)

  override fun processPhoneUpdatedAction(
    previousState: AuthScreen.ViewState,
    action: AuthScreenAction.PhoneUpdatedAction
  ) = previousState.copy(phone = action.newPhone) to null

  override fun processPhoneCompletedAction(
    previousState: AuthScreen.ViewState,
    action: AuthScreenAction.PhoneCompletedAction
  ) = previousState.copy(phoneIsValid = action.isValid) to null

  override fun processProfileFetched(
    previousState: AuthScreen.ViewState,
    action: AuthScreenAction.ProfileFetched
  ): Pair<AuthScreen.ViewState, (() -> AuthScreenAction?)?> {
    // Initial phone prefers a non-blank wallet phone, else the profile phone, else empty; the
    // elvis binds only to the profile phone. Example: walletPhone "  " and a null profile phone
    // give "".
    return previousState.copy(
      initialPhone = if (!action.walletPhone.isBlank()) action.walletPhone else action.profile.phone ?: "",
      basePhone = action.profile.phone,
      loyaltyId = action.loyaltyId,
      userName = action.profile.name
    ) to null
  }

  /**
   * State is left as is; the lambda reads phone, basePhone, userName and loyaltyId from the state
   * captured when this action was reduced, not when the effect runs.
   */
  override fun processPhoneConfirmedAction(
    previousState: AuthScreen.ViewState,
    action: AuthScreenAction.PhoneConfirmedAction
  ) = previousState to {
    walletModel.login(
      previousState.phone.stripForPhone(), previousState.basePhone,
      previousState.userName, loyaltyId = previousState.loyaltyId
    )
    null
  }

  override fun processBackPressedAction(
    previousState: AuthScreen.ViewState,
    action: AuthScreenAction.BackPressedAction
  ): Pair<AuthScreen.ViewState, () -> AuthScreenAction?> {
    // popTo is called while reducing and returns the navigation as a function; the pop itself
    // happens only when the side effect runs.
    val pop = router.popTo(SparRoute.AuthorizedTabs)
    return previousState to {
      pop()
      null
    }
  }

  override fun reduceViewState(
    previousState: AuthScreen.ViewState,
    action: AuthScreenAction
  ) = reducer.reduce(previousState, action)

  override fun processAuthStateUpdateAction(
    previousState: AuthScreen.ViewState,
    action: AuthScreenAction.AuthStateUpdateAction
  ): Pair<AuthScreen.ViewState, (() -> AuthScreenAction?)?> {
    // Error is checked before content, so a state flagged as both only resets errors; any other
    // state adds no side effect.
    val sideEffect: (() -> AuthScreenAction?)? = when {
      action.state.isError -> {
        {
          walletModel.resetErrors()
          null
        }
      }
      action.state.isContent -> {
        // The route carries the phone as typed, unstripped unlike in login, and pushOrPopTo
        // prepares navigation in the auth_scope context that navigate() performs later.
        val confirmationRoute = SparRoute.KDConfirmAuth(previousState.phone, previousState.userName)
        val navigate = router.pushOrPopTo(confirmationRoute, RouteContext("auth_scope"))
        val command: () -> AuthScreenAction? = {
          navigate()
          null
        }
        command
      }
      else -> null
    }
    return previousState.copy(sendState = action.state) to sideEffect
  }

  override fun processClearError(
    previousState: AuthScreen.ViewState,
    action: AuthScreenAction.ClearError
  ): Pair<AuthScreen.ViewState, (() -> AuthScreenAction?)?> {
    // Setting sendState to null removes the auth state the view last held; this action comes from
    // walletModel.clearErrorState emissions.
    return previousState.copy(sendState = null) to null
  }
}
