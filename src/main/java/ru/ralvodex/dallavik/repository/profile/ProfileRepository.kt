/*
 * Declares the profile data contract: profile and card reads and updates, status info and level
 * syncing, feedback and support topics, dynamic forms, account deletion and notification settings.
 * Reads return an Rx Single and writes a Completable, except saveLoyaltyCard, which is a plain
 * call with no stream.
 */
package ru.ralvodex.dallavik.repository.profile

import io.reactivex.Completable
import io.reactivex.Single
import ru.ralvodex.dallavik.domain.entities.loyaltyprogress.LoyaltyProgressItems
import ru.ralvodex.dallavik.domain.entities.profile.Card
import ru.ralvodex.dallavik.domain.entities.profile.Feedback
import ru.ralvodex.dallavik.domain.entities.profile.NotificationSettings
import ru.ralvodex.dallavik.domain.entities.profile.Profile
import ru.ralvodex.dallavik.domain.entities.profile.ProfileBenefits
import ru.ralvodex.dallavik.domain.entities.profile.ProfileInfo
import ru.ralvodex.dallavik.domain.entities.profile.ProfileLevel
import ru.ralvodex.dallavik.domain.entities.wallet.forms.DeleteAccountStatus
import ru.ralvodex.dallavik.domain.entities.wallet.forms.Form
import ru.ralvodex.dallavik.domain.entities.wallet.forms.FormDraft
import java.io.File
import java.io.IOException

interface ProfileRepository {
    /**
     * Callers that omit fromCache pass true. The IOException declaration matters to Java callers,
     * since Kotlin itself has no checked exceptions.
     */
    @Throws(IOException::class)
    fun fetchProfile(fromCache: Boolean = true): Single<Profile>
    fun updateProfile(profile: Profile): Completable
    fun fetchStatusInfo(): Single<ProfileInfo>
    fun fetchBenefits(): Single<ProfileBenefits>
    fun fetchProfileLevels(): Single<List<ProfileLevel>>
    fun synchProfileInfoStatus(): Single<ProfileInfo>
    fun synchProfileLevels(): Single<List<ProfileLevel>>
    fun blockCard(cardId: String): Single<Profile.CardStatusCode>
    fun attachCard(cardNumber: String): Completable
    fun addLoyaltyCard(number: String): Completable
    @Throws(IOException::class)
    fun getNetworkCard(): Single<Card>
    /**
     * getCachedCard returns the same Card type as getNetworkCard, but only the network variant
     * declares IOException.
     */
    fun getCachedCard(): Single<Card>
    fun getProfileCards(): Single<List<Profile.ProfileCard>>
    fun getToken(): Single<String>
    fun saveLoyaltyCard(number: String)
    fun getLoyaltyCard(): Single<String>
    fun sendFeedbackFile(file: File): Single<String>
    fun sendFeedback(feedback: Feedback): Completable
    fun getSupportTopics(): Single<List<String>>
    fun getLoyaltyStatusInfo(): Single<String>
    fun getLoyaltyProgress(): Single<LoyaltyProgressItems>
    /**
     * sendDraftForm and sendCommitForm take the same arguments, field values keyed by Int, an
     * optional form version and a form type string, and both return a FormDraft.
     */
    fun sendDraftForm(values: Map<Int, String>, version: Int?, type: String): Single<FormDraft>
    fun sendCommitForm(values: Map<Int, String>, version: Int?, type: String): Single<FormDraft>
    fun getProfileForm(scenarios: String): Single<Form>
    fun deleteAccount(): Single<DeleteAccountStatus>
    fun sendNotificationSettings(notificationSettings: NotificationSettings): Completable
}
