package ru.ralvodex.dallavik.ui.shop.catalog.mvi.alcohol.transformers

/**
 * Result of UserProfileAndMajorityToUiTransformer; with no known age, verification status picks
 * between the last two.
 */
enum class UserAgeValidationState {
    Adult,                          // Возраст пользователя >= 18
    Minor,                          // Возраст пользователя < 18
    AgeVerificationRequired,        // Верификация возраста не пройдена
    ProfileBirthdayUpdateRequired   // Верификация возраста пройдена, но не записана в профиль
}
