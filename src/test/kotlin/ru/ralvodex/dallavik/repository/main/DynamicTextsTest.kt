/*
 * Starts the local server, prepares the host and signs a member in, answers the texts request with
 * one text valid for an hour, and opens MainActivity so that it loads the texts. The notification
 * centre's toolbar must then carry that text as its title. After that, the count of texts requests
 * is taken, getDynamicTexts is called again through the activity's scope, and the count must stay
 * the same.
 */
package ru.ralvodex.dallavik.repository.main

import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.domain.main.RProcModel
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.signIn
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R

/** Rule of the server's texts: they replace the app's own on the screens, and are asked for again only once expired. */
@RunWith(RobolectricTestRunner::class)
class DynamicTextsTest {

    @Test
    fun `the server's texts title the screens and are not asked for again before they expire`() {
        LocalServer.start()
        prepareHost()
        signIn()
        // The expiry is in seconds since the epoch, hence the division by 1000. Adding 3600 keeps
        // the texts unexpired for the whole test, so the second ask must be served without a
        // request.
        val expireAt = System.currentTimeMillis() / 1000 + 3600
        LocalServer.answer("/v1/texts", """{"data":{"expire_at":$expireAt,
            "texts":[{"id":"MA.main_screen.base.NC_title","value":"Inbox"}]}}""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(40)
        activity.router!!.push(SparRoute.NotificationCenter)()
        settle(20)
        assertEquals("Inbox", activity.findViewById<Toolbar>(R.id.controller_notification_toolbar).title.toString())

        // Taken only after the screen has shown the text, so that this count includes every
        // request the startup made.
        val asked = LocalServer.requestsTo("/v1/texts").size
        assertTrue(asked > 0)
        activity.scope!!.getInstance(RProcModel::class.java).getDynamicTexts()
        settle(10)
        assertEquals(asked, LocalServer.requestsTo("/v1/texts").size)
    }
}
