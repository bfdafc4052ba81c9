/*
 * Turns a profile, a stored majority answer and an age verification flag into one
 * UserAgeValidationState.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers

import ru.ralvodex.dallavik.data.storage.persistence.UserMajority
import ru.ralvodex.dallavik.domain.entities.profile.Profile

interface UserProfileAndMajorityToUiTransformer {
    fun transform(
        profile: Profile?,
        isUserMajorityDialogConfirmed: UserMajority,
        isUserAgeVerificationPassed: Boolean,
    ): UserAgeValidationState
}
