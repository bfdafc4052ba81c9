/*
 * Action reporting that the page at the given URL started loading.
 */
package go.web

data class PageStarted(val url: String) : Action()
