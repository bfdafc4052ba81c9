package ru.ralvodex.dallavik.data.storage.persistence

interface OnboardingPersistence {

    companion object {
        const val PARAM_KD_AGREEMENT = "PARAM_KD_AGREEMENT_ONBOARDING"
        const val PARAM_MAIN_ONBOARDING = "PARAM_MAIN_ONBOARDING"
        const val PARAM_WALLET_ONBOARDING = "PARAM_WALLET_ONBOARDING"

        /**
         * Saved version markers. A stored value below the matching LATEST_* means that onboarding
         * is due.
         */
        const val ONBOARDING_NONE = 0x0000000
        const val LATEST_KD_AGREEMENT = 0x00000AE
        const val LATEST_MAIN = 0x00000AC
        const val LATEST_WALLET = 0x00000AD
    }

    /**
     * Возвращает набор флагов, определяющих, какие онбоардинги нужно показывать.
     * 1 - показать
     * 0 - не показывать
     *
     * После этого отметки флагами устанавливаются, возращаемое значение можно использовать для первоночальной инициализации.
     * */
    val mustShowKdAgreement: Int

    /**
     * Unlike the others, this returns a multi-bit mask rather than just 1 or 0.
     */
    val mustShowMainOnboardings: Int

    /**
     * Возвращает набор флагов, определяющих, какие онбоардинги нужно показывать.
     * 1 - показать
     * 0 - не показывать
     *
     * После этого отметки флагами устанавливаются, возращаемое значение можно использовать для первоночальной инициализации.
     * */
    val mustShowWalletOnboardings: Int
}
