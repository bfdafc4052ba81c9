package app.authentication.actions

/**
 * This is a data class, so instances with equal codes compare equal.
 */
data class SmsCodeReceived(val code: String) : ScreenAction()
