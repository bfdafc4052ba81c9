package ru.ralvodex.dallavik.ui.card.mvi.bonuses

import java.util.UUID

/**
 * Sealed, so a `when` over Step can list all four subclasses without an else branch. Each also
 * satisfies IBonusTransferDialogStep.
 */
sealed class Step : IBonusTransferDialogStep {

    /**
     * The default id is a fresh random UUID, and data-class equality includes it. Two separately
     * built steps with identical fields therefore never compare equal, while copy() keeps the id
     * unless one is passed. The same holds for every step type below.
     */
    data class StepNumber(
        override val id: String = UUID.randomUUID().toString(),
        override val title: String,
        override val description: String?,
        override val mainButtonText: String?,
        override val additionalButtonText: String?,
        override val isButtonActive: Boolean,
        override val isKeyboardVisible: Boolean,
        override val isBackButtonVisible: Boolean,
        override val isLoading: Boolean,
        val selectedTab: Int = 0,
        val mask: String,
        val number: String?
    ) : Step()

    data class StepBonus(
        override val id: String = UUID.randomUUID().toString(),
        override val title: String,
        override val description: String?,
        override val mainButtonText: String?,
        override val additionalButtonText: String?,
        override val isButtonActive: Boolean,
        override val isKeyboardVisible: Boolean,
        override val isBackButtonVisible: Boolean,
        override val isLoading: Boolean,
        val amount: String,
        val balanceText: String,
        val balance: Float,
        val balanceTextColor: TextColor
    ) : Step()

    data class StepSms(
        override val id: String = UUID.randomUUID().toString(),
        override val title: String,
        override val description: String?,
        override val mainButtonText: String?,
        override val additionalButtonText: String?,
        override val isButtonActive: Boolean,
        override val isKeyboardVisible: Boolean,
        override val isBackButtonVisible: Boolean,
        override val isLoading: Boolean,
        val isSmsLoading: Boolean,
        val timeout: Long,
        val code: String,
        val transferId: String?,
        val numericBoxEnabled: Boolean
    ) : Step()

    data class StepInfo(
        override val id: String = UUID.randomUUID().toString(),
        override val title: String,
        override val description: String?,
        override val mainButtonText: String?,
        override val additionalButtonText: String?,
        override val isButtonActive: Boolean,
        override val isKeyboardVisible: Boolean,
        override val isBackButtonVisible: Boolean,
        override val isLoading: Boolean,
        val infoType: InfoType,
        val typeTitle: String,
        val typeDescription: String
    ) : Step() {
        // Nested in StepInfo, so outside code refers to it as Step.StepInfo.InfoType.
        enum class InfoType {
            Error,
            Confirmation,
            Success
        }
    }

    /**
     * Colour choice for StepBonus.balanceText, carried in the step rather than derived by the
     * view.
     */
    enum class TextColor {
        ERROR,
        SECONDARY,
        PRIMARY
    }
}
