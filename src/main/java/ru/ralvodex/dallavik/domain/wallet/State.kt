/*
 * Groups the wallet screen's data into one value. Every field is nullable and defaults to null, so
 * State() means nothing has been loaded or requested yet. Asynchronous results use LceStateGeneric
 * with Throwable as the error type, while phone, referrerId, timerState, resetErrorsState and
 * previousVersion hold plain values.
 */
package ru.ralvodex.dallavik.domain.wallet

import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.wallet.Banner
import ru.ralvodex.dallavik.domain.entities.wallet.Faq
import ru.ralvodex.dallavik.domain.entities.wallet.FormAccount
import ru.ralvodex.dallavik.domain.entities.wallet.Snack
import ru.ralvodex.dallavik.domain.entities.wallet.WalletAccountResult

/**
 * Only wallet and haveOtpCode are var, so only they can be reassigned on an existing instance;
 * every other field changes through copy().
 */
data class State(
        // loading ActionState

        val authState: LceStateGeneric<Unit, Throwable>? = null,
        val confirmState: LceStateGeneric<Pair<List<FormAccount>, List<Snack>>, Throwable>? = null,
        val timerState: Long? = null,
        val resetErrorsState: Int? = null,
        val authorizedState: LceStateGeneric<Boolean, Throwable>? = null,

        // data state

        var wallet: LceStateGeneric<WalletAccountResult, Throwable>? = null,
        var haveOtpCode: LceStateGeneric<Boolean, Throwable>? = null,
        val qr: LceStateGeneric<String, Throwable>? = null,
        val phone: String? = null,
        val referrerId: String? = null,
        val previousVersion: Int? = null,
        val faqState: LceStateGeneric<List<Faq>, Throwable>? = null,
        val bannerState: LceStateGeneric<Banner, Throwable>? = null
)
