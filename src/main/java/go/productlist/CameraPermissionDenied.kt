/*
 * ScreenAction carrying a single flag, isCameraPermissionAsked; as a data class it compares by
 * that value.
 */
package go.productlist

data class CameraPermissionDenied(val isCameraPermissionAsked: Boolean) : ScreenAction()
