package app.authentication.actions

/**
 * The number is kept as a raw string, and no format check happens here.
 */
data class UpdatePhoneNumber(val phoneNumber: String) : ScreenAction()
