package ru.ralvodex.dallavik.ui.authentication.mvi.phoneinput

import ru.ralvodex.base.domain.entities.LceStateGeneric

/** The phone error was dismissed: the check state forgets its error. */
object FieldChangedAction : ScreenAction()

/** The phone is complete (true) or not: the send button follows it. */
data class ButtonAvailabilityAction(val enabled: Boolean) : ScreenAction()

/** The phone uniqueness check: content true means the phone is new. */
data class PhoneUniqueCheckStateAction(val state: LceStateGeneric<Boolean, String>) : ScreenAction()

/** The send button was tapped. */
class GoNextAction : ScreenAction()

/** The user rules link was tapped. */
class ClickRulesTextAction : ScreenAction()

/** The privacy policy link was tapped. */
class ClickPrivacyPolicyAction : ScreenAction()

/** The typed phone changed. */
data class PhoneChangedAction(val phone: String) : ScreenAction()

/** The password recovery request for this phone. */
data class PasswordRestoringStateAction(val state: LceStateGeneric<Unit, Throwable>) : ScreenAction()

/** The SMS login request for this phone. */
data class PhoneLoginBySmsState(val state: LceStateGeneric<Unit, String>) : ScreenAction()
