package go.favorites

/**
 * Carries no data, so one shared instance serves every dismissal.
 */
internal object SpecifyAddressDialogDismiss : ScreenAction()
