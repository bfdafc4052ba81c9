package ru.ralvodex.dallavik.ui.authentication.mvi.passwordinput

/** The save (or log in) button was tapped: the typed password is submitted. */
object SavePasswordAction : ScreenAction()

/** "Forgot password" was tapped: password recovery starts. */
object ForgotPasswordAction : ScreenAction()

/** "No password" (restore) was tapped: password recovery starts. */
object NoPasswordAction : ScreenAction()

/** The password setting succeeded: the profile is fetched again. */
object GetProfileAction : ScreenAction()

/** Back was pressed: the leave confirmation dialog shows. */
object ShowLoadingAction : ScreenAction()

/** The leave confirmation dialog was closed. */
object HideLoadingAction : ScreenAction()

/** The user confirmed leaving: back to the phone input. */
object NavigateBackAction : ScreenAction()

/** The error snackbar was dismissed: the error is cleared. */
object ResetLceAction : ScreenAction()
