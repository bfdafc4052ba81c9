/*
 * Declares the closed set of messages that describe changes to wallet state. Three objects carry
 * no data, and most data classes wrap an LceStateGeneric parameterised by a result type and
 * Throwable, so a receiver gets each value together with its load status.
 */
package ru.ralvodex.dallavik.domain.wallet

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.Banner
import ru.ralvodex.dallavik.domain.entities.wallet.Faq
import ru.ralvodex.dallavik.domain.entities.wallet.FormAccount
import ru.ralvodex.dallavik.domain.entities.wallet.Snack
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult

/**
 * Because the class is sealed, a when over Action that names every subclass needs no else branch.
 */
sealed class Action {
    object DoNothing : Action()
    object Reset : Action()
    object UpdateResetErrors : Action()

    data class PhoneNumberUpdated(val phone: String) : Action()
    data class QrCodeUpdated(val state: LceStateGeneric<String, Throwable>) : Action()
    data class WalletUpdated(val state: LceStateGeneric<WalletAccountResult, Throwable>) : Action()
    data class UpdateHaveOtpCode(val haveOtpCode: LceStateGeneric<Boolean, Throwable>) : Action()
    data class UpdateReferrerId(val referrerId: String) : Action()
    /**
     * Form accounts and snacks arrive as one Pair inside a single state, so they load or fail
     * together.
     */
    data class UpdateConfirmState(val state: LceStateGeneric<Pair<List<FormAccount>, List<Snack>>, Throwable>) : Action()
    data class UpdateConfirmTimer(val value: Long) : Action()
    data class UpdateFaq(val faqState: LceStateGeneric<List<Faq>, Throwable>) : Action()
    data class UpdateBanner(val banner: LceStateGeneric<Banner, Throwable>) : Action()
    /**
     * Carries Unit, so only the load status matters, unlike AuthorizedState below, which also
     * carries a Boolean.
     */
    data class UpdateAuthState(val state: LceStateGeneric<Unit, Throwable>) : Action()
    data class AuthorizedState(val state: LceStateGeneric<Boolean, Throwable>) : Action()
}
