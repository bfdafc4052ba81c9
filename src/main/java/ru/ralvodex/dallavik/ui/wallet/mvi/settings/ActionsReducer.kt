/*
 * Turns a ScreenAction into the next WalletSettingsScreen.ViewState by implementing the library's
 * BaseActionsReducer and passing each action to the matching method of an ActionReceiver. A
 * Builder must be given a receiver before build, because the constructor is private and build
 * refuses a missing one. The reducer keeps no state beyond that receiver, so every reduce result
 * is exactly what the chosen receiver method returns.
 */
package ru.ralvodex.dallavik.ui.wallet.mvi.settings

import com.github.brarotia.actionsdispatcher.runtime.BaseActionsReducer
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.BackPressed
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.BiometricOk
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.BiometricOption
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.ChangePin
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.ClearOpenBiometry
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.CloseWallet
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.DialogDismissed
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.DisablePin
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.Document
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.PinAction
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.PinExistsState
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.ReturnFromBiometricEnroll
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.ReturnToScreen
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.TermsOfUse
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.UnlockByBiometry
import ru.ralvodex.dallavik.ui.wallet.mvi.settings.ScreenAction.WalletTransferPush

/**
 * With the constructor private, the nested Builder is the only way to create an instance from
 * outside this class.
 */
class ActionsReducer private constructor(
    val receiver: ActionReceiver
    ) : BaseActionsReducer<WalletSettingsScreen.ViewState, ScreenAction> {
    override fun reduce(
      previousState: WalletSettingsScreen.ViewState,
      action: ScreenAction
      ): Pair<WalletSettingsScreen.ViewState, (() -> ScreenAction?)?> {
        // This when has no subject, so the compiler does not check it for exhaustiveness. The
        // subtypes are disjoint, so branch order does not change which handler runs.
        return when {
            action is BackPressed -> receiver.processBackPressed(previousState, action)
            action is DisablePin -> receiver.processDisablePin(previousState, action)
            action is PinAction -> receiver.processPinAction(previousState, action)
            action is ChangePin -> receiver.processChangePin(previousState, action)
            action is UnlockByBiometry -> receiver.processUnlockByBiometry(previousState, action)
            action is WalletTransferPush -> receiver.processWalletTransferPush(previousState, action)
            action is Document -> receiver.processDocument(previousState, action)
            action is TermsOfUse -> receiver.processTermsOfUse(previousState, action)
            action is CloseWallet -> receiver.processCloseWallet(previousState, action)
            action is ReturnToScreen -> receiver.processReturnToScreen(previousState, action)
            action is ReturnFromBiometricEnroll -> receiver.processReturnFromBiometricEnroll(previousState, action)
            action is DialogDismissed -> receiver.processDialogDismissed(previousState, action)
            action is PinExistsState -> receiver.processPinExistsState(previousState, action)
            action is BiometricOption -> receiver.processBiometricOption(previousState, action)
            action is BiometricOk -> receiver.processBiometricOk(previousState, action)
            // Any ScreenAction subtype without a branch above falls through to the else below and
            // throws NoWhenBranchMatchedException at run time. A seventeenth subtype added to the
            // sealed class would hit this until a branch is added.
            action is ClearOpenBiometry -> receiver.processClearOpenBiometry(previousState, action)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    class Builder {
        /**
         * Public and mutable, so it can also be set directly; the last value written before build
         * is the one used.
         */
        var receiver: ActionReceiver? = null

        /**
         * Returns this Builder through apply so calls can chain, as in
         * Builder().receiver(r).build().
         */
        fun receiver(receiver: ActionReceiver) = apply { this.receiver = receiver }

        fun build(): ActionsReducer {
            // check throws IllegalStateException with the message below when no receiver was set,
            // so a built reducer never holds null.
            check(receiver != null) {
                "no target specified, use receiver Builder`s method to set it"
            }

            // The non-null assertion relies on the check above. Each build call makes a new
            // reducer that shares the same receiver.
            return ActionsReducer(receiver = this.receiver!!)
        }
    }
}
