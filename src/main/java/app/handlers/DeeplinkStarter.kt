/*
 * Passes each link it receives on to MainActivity.startDeeplink.
 */
package app.handlers

import ru.ralvodex.dallavik.MainActivity

class DeeplinkStarter(private val activity: MainActivity) : Function1<String, Unit> {
    override fun invoke(link: String) = this.activity.startDeeplink(link)
}
