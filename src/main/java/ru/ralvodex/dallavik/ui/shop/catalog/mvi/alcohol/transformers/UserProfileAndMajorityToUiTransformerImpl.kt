/*
 * Works out the age validation state. Age from the profile birthday decides first, then the stored
 * majority answer, and when both are unknown the verification flag picks one of two pending
 * states.
 */
package ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers

import javax.inject.Inject
import org.threeten.bp.LocalDate
import ru.ralvodex.dallavik.data.storage.persistence.UserMajority
import ru.ralvodex.dallavik.domain.entities.profile.Profile

class UserProfileAndMajorityToUiTransformerImpl @Inject constructor() :
    UserProfileAndMajorityToUiTransformer {
    override fun transform(
        profile: Profile?,
        isUserMajorityDialogConfirmed: UserMajority,
        isUserAgeVerificationPassed: Boolean,
    ): UserAgeValidationState {
        val date = LocalDate.now()
        var age: Int? = null

        profile?.birthday?.let {
            // Example: birthday 2006-09-10 and today 2024-05-01 give 18, but 2006-09-10 plus 18
            // years is after today, so age drops to 17.
            age = date.year - it.year

            if (it.plusYears(age?.toLong() ?: 0).isAfter(date)) { // Если день рождения еще не наступил, то вычитаем год
                age = age?.minus(1)
            }
        }

        // Only ADULT and MINOR count; any other value leaves the answer unknown.
        val majorityDialogValid = when (isUserMajorityDialogConfirmed) {
            UserMajority.ADULT -> true
            UserMajority.MINOR -> false
            else -> null
        }

        val profileDobCheck = age?.let {
            it >= PERSON_ADULT_AGE
        }

        // Возраст из профиля важнее ответа в диалоге
        val isUserAdult = profileDobCheck ?: majorityDialogValid

        // False from either source gives Minor, even with verification passed.
        return when {
            isUserAdult == true -> UserAgeValidationState.Adult
            isUserAdult == null && isUserAgeVerificationPassed -> UserAgeValidationState.ProfileBirthdayUpdateRequired
            isUserAdult == null && !isUserAgeVerificationPassed -> UserAgeValidationState.AgeVerificationRequired
            else -> UserAgeValidationState.Minor
        }
    }
}
