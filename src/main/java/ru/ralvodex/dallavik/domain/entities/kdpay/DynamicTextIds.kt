/*
 * Lists dynamic string keys, each constant carrying its string id, while the companion holds a
 * language tag and placeholder patterns for substituting values into those strings.
 */
package ru.ralvodex.dallavik.domain.entities.kdpay

/**
 * Список динамических строк
 */
enum class DynamicTextIds(
    val id: String
) {
    /**
     * Each id starts with the MA. prefix, followed by dot-separated screen and element parts.
     */
    AUTH_BASE_PHONE("MA.auth.base.phone"),
    AUTH_ONBOARDING_BUTTON_CREATE("MA.auth.onboarding.button_create"),
    AUTH_ONBOARDING_BUTTON_ENTER("MA.auth.onboarding.button_enter"),
    AUTH_ONBOARDING_INFO_1("MA.auth.onboarding.info1"),
    AUTH_ONBOARDING_INFO_2("MA.auth.onboarding.info2"),
    AUTH_ONBOARDING_INFO_3("MA.auth.onboarding.info3"),
    AUTH_ONBOARDING_TITLE("MA.auth.onboarding.title"),
    MAIN_SCREEN_BASE_STATUS("MA.main_screen.base.status"),
    SNACKS_BONUSCHANGE_ERROR_CODE("MA.snacks.bonuschange.error_code"),
    STATUS_BASE_FAMILY_ACCOUNT_CREATED("MA.status.base.family_account_created");

    companion object {
        const val LANG = "ru-RU"

        // при написании ключей подстановки надо экранировать спецсимволы
        const val USER_PHONE_KEY = "%\\(user\\.phone\\)"
        /**
         * After Kotlin unescapes the literal, this value is %\(user\.balance\), which as a regular
         * expression matches the text %(user.balance) exactly; the later keys follow the same
         * pattern.
         */
        const val USER_BALANCE_KEY = "%\\(user\\.balance\\)"
        const val USER_REFERRAL_KEY = "%\\(referral_url\\)"
        const val USER_BANK_COUNT_KEY = "%\\(user\\.banks\\.count\\)"
        const val CARD_BONUS_EXPIRE_SUM = "%\\(nearest_write_off_sum\\)"
        const val CARD_BONUS_EXPIRE_DATE = "%\\(nearest_write_off_date\\)"
        const val FUNDING_MIN = "%\\(funding_min_sum\\)"
        const val FUNDING_MAX = "%\\(funding_max_sum\\)"
    }
}
