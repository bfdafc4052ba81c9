/*
 * Action reporting that the given page URL finished loading.
 */
package go.web

data class PageFinished(val url: String) : Action()
