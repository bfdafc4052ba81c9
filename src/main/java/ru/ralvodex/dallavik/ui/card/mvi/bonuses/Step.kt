package ru.ralvodex.dallavik.ui.card.mvi.bonuses

import java.util.UUID

/**
 * Sealed, so a `when` over Step can list all four subclasses without an else branch. Each also
 * satisfies IBonusTransferDialogStep.
 *
 * The presenter builds steps from its own fields (button, secondButton, isCompleted, ...); the
 * dialog reads them through IBonusTransferDialogStep and the per-step display properties below:
 * button is the main button text, secondButton (the number step's faqDescription) the additional
 * button text, isCompleted makes the main button active, isEmptyError shows the keyboard and
 * dialogIsError shows the back button.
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
        val button: String?,
        val faqDescription: String?,
        val isCompleted: Boolean,
        val isEmptyError: Boolean,
        val dialogIsError: Boolean,
        override val isLoading: Boolean,
        val selectedTab: Int = 0,
        val mask: String,
        val number: String?
    ) : Step() {
        override val mainButtonText: String? get() = button
        // On the phone tab the help text doubles as the "pick from contacts" button.
        override val additionalButtonText: String? get() = faqDescription
        override val isButtonActive: Boolean get() = isCompleted
        override val isKeyboardVisible: Boolean get() = isEmptyError
        override val isBackButtonVisible: Boolean get() = dialogIsError
    }

    data class StepBonus(
        override val id: String = UUID.randomUUID().toString(),
        override val title: String,
        override val description: String?,
        val button: String?,
        val secondButton: String?,
        val isCompleted: Boolean,
        val isEmptyError: Boolean,
        val dialogIsError: Boolean,
        override val isLoading: Boolean,
        val amount: String,
        val faqDescription: String?,
        val faqDescriptionHighlight: Float,
        val textColor: TextColor
    ) : Step() {
        override val mainButtonText: String? get() = button
        override val additionalButtonText: String? get() = secondButton
        override val isButtonActive: Boolean get() = isCompleted
        override val isKeyboardVisible: Boolean get() = isEmptyError
        override val isBackButtonVisible: Boolean get() = dialogIsError

        /** The balance line under the amount input, e.g. "Balance: 1 200". */
        val balanceText: String get() = faqDescription.orEmpty()
        val balance: Float get() = faqDescriptionHighlight
        val balanceTextColor: TextColor get() = textColor
    }

    data class StepSms(
        override val id: String = UUID.randomUUID().toString(),
        val phoneNumber: String,
        val faqDescription: String?,
        val button: String?,
        val secondButton: String?,
        val isCompleted: Boolean,
        val isEmptyError: Boolean,
        val dialogIsError: Boolean,
        override val isLoading: Boolean,
        val isResendLoading: Boolean,
        val resendTimer: Long,
        val code: String,
        val transferId: String?,
        val isCodeCorrect: Boolean
    ) : Step() {
        // The code step is titled by its explanation, with the number the SMS went to below it.
        override val title: String get() = faqDescription.orEmpty()
        override val description: String? get() = phoneNumber
        override val mainButtonText: String? get() = button
        override val additionalButtonText: String? get() = secondButton
        override val isButtonActive: Boolean get() = isCompleted
        override val isKeyboardVisible: Boolean get() = isEmptyError
        override val isBackButtonVisible: Boolean get() = dialogIsError

        val isSmsLoading: Boolean get() = isResendLoading
        /** Seconds left until the code may be sent again; 0 or less shows the resend button. */
        val timeout: Long get() = resendTimer
        /** A wrong code disables the digit boxes until a digit is removed. */
        val numericBoxEnabled: Boolean get() = isCodeCorrect
    }

    data class StepInfo(
        override val id: String = UUID.randomUUID().toString(),
        override val title: String,
        val subtitle: String?,
        val button: String?,
        val secondButton: String?,
        val isCompleted: Boolean,
        val isEmptyError: Boolean,
        val dialogIsError: Boolean,
        override val isLoading: Boolean,
        val infoType: InfoType,
        val result: String,
        override val description: String?
    ) : Step() {
        override val mainButtonText: String? get() = button
        override val additionalButtonText: String? get() = secondButton
        override val isButtonActive: Boolean get() = isCompleted
        override val isKeyboardVisible: Boolean get() = isEmptyError
        override val isBackButtonVisible: Boolean get() = dialogIsError

        /** The large text beside the picture, e.g. the amount being transferred. */
        val typeTitle: String get() = result
        val typeDescription: String? get() = subtitle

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
