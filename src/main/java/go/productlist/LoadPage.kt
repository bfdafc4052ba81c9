/*
 * Screen action carrying a pageNumber Int, with no range check here.
 */
package go.productlist

data class LoadPage(val pageNumber: Int) : ScreenAction()
