package go.productlist

/**
 * Payload-free singleton screen action; equality is identity, so no data distinguishes emissions.
 */
object SpecifyAddressDialogDismiss : ScreenAction()
