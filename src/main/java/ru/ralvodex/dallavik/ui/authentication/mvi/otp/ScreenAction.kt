package ru.ralvodex.dallavik.ui.authentication.mvi.otp

/**
 * The OTP screen's actions. Most of them live in app.authentication.actions, a package of their
 * own, so the class is abstract rather than sealed and a `when` over it ends with an else branch.
 */
abstract class ScreenAction() {
    /**
     * For the actions written in Java, which call super(null).
     */
    @Suppress("UNUSED_PARAMETER")
    protected constructor(marker: Any?) : this()
}
