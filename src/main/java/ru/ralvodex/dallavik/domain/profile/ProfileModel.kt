/*
 * Declares the profile contract: Observable streams for profile, card, forms, account deletion,
 * age verification and loyalty data, plus commands that return nothing. Callers must observe these
 * streams to see outcomes. updateProfileState and attachCardState are functions returning streams
 * rather than properties.
 */
package ru.ralvodex.dallavik.domain.profile

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.data.storage.persistence.UserMajority
import ru.ralvodex.dallavik.domain.entities.loyaltyprogress.LoyaltyProgressItems
import ru.ralvodex.dallavik.domain.entities.profile.Card
import ru.ralvodex.dallavik.domain.entities.profile.NotificationSettings
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.wallet.forms.DeleteAccountStatus
import ru.ralvodex.dallavik.domain.entities.wallet.forms.Form
import ru.ralvodex.dallavik.domain.entities.wallet.forms.FormDraft

interface ProfileModel {

    val fcmToken: Observable<String>

    val profileState: Observable<LceStateGeneric<Profile, Throwable>>

    val userMajorityState: Observable<UserMajority>

    val userPassedAgeVerificationState: Observable<Boolean>

    fun updateProfileState(): Observable<LceStateGeneric<Unit, Throwable>>

    val cardState: Observable<LceStateGeneric<Card, Throwable>>

    val deleteAccountStatus: Observable<LceStateGeneric<DeleteAccountStatus, Throwable>>

    val loyaltyStatusInfo: Observable<String>

    val formDraft: Observable<LceStateGeneric<FormDraft, Throwable>>

    val form: Observable<LceStateGeneric<Form, Throwable>>

    val loyaltyProgress: Observable<LceStateGeneric<LoyaltyProgressItems, Throwable>>

    fun attachCardState(): Observable<LceStateGeneric<Unit, Throwable>>

    // Beside the loyaltyProgress stream, so this command has another JVM name.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getLoyaltyProgress_2")
    fun getLoyaltyProgress()

    fun fetchUserPassedAgeVerificationState()

    /**
     * Defaults to fromCache = true, so callers wanting anything else must pass false explicitly.
     */
    fun refreshProfile(fromCache: Boolean = true)

    fun updateUserPassAgeVerification(userPassedAgeVerification: Boolean)

    fun updateProfile(profile: Profile)

    /**
     * A bare call means getCard(fromCache = true, withUpdate = false). Kotlin interface defaults
     * are not visible to Java callers, who must pass both.
     */
    fun getCard(
            fromCache: Boolean = true,
            withUpdate: Boolean = false
    )

    /**
     * Takes a UserMajority value rather than a Boolean, unlike updateUserPassAgeVerification.
     */
    fun updateMajority(isAdult: UserMajority)

    fun sendNotificationsSettings(notificationSettings: NotificationSettings)

    fun attachCard(cardNumber: String)

    /**
     * Form values are keyed by Int, version may be null, and type is a plain string. sendDraftForm
     * takes exactly the same arguments.
     */
    fun sendCommitForm(values: Map<Int, String>, version: Int?, type: String)

    fun sendDraftForm(values: Map<Int, String>, version: Int?, type: String)

    fun getForm(scenarios: String)

    /**
     * Identifies the card by a String id, not by the card number that attachCard takes.
     */
    fun blockCard(cardId: String)

    fun deleteAccount()

    fun refreshToken()

}
