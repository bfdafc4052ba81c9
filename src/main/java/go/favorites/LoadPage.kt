/*
 * One of the screen's actions, carrying a page number as its only payload.
 */
package go.favorites

data class LoadPage(val pageNumber: Int) : ScreenAction()
