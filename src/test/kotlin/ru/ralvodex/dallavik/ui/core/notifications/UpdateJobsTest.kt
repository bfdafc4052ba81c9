package ru.ralvodex.dallavik.ui.core.notifications

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.domain.entities.AuthorizedTab
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.signIn
import ru.ralvodex.dallavik.ui.core.notifications.receivers.UpdateNotificationBroadcastReceiver
import ru.ralvodex.dallavik.ui.routing.SparRoute

/**
 * Job 58: the server says an update is available; the member gets the update notification, and its
 * "update" action opens the store page and removes the notification.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateJobsTest {

    @Test
    fun `an optional update is offered as a notification whose action opens the store`() {
        LocalServer.start()
        prepareHost()
        LocalServer.answer("/v1/user/update/check", """{"status":"OPTIONAL","text":"Version 2 is out"}""")
        SparUpdateProcessor.updateShown = false
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        signIn()
        // The member's tab shell asks for the check when it starts and hands the answer to
        // SparUpdateProcessor (opened on the profile tab: the card tab puts the wallet agreement
        // over the tabs, which then take the answer only when the member is back on them).
        activity.router!!.push(SparRoute.AuthorizedTabsPage(AuthorizedTab.PROFILE))()
        settle(40)

        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val offer = notifications.getNotification(2)
        assertEquals("Version 2 is out", offer.extras.getCharSequence("android.text").toString())
        assertTrue(LocalServer.requestsTo("/v1/user/update/check").single().path!!.contains("user_id=7"))

        val update: Intent = shadowOf(offer.actions[0].actionIntent).savedIntent
        UpdateNotificationBroadcastReceiver().onReceive(app, update)
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.startsWith("https://play.google.com/store/apps/details"))
        assertEquals(0, notifications.allNotifications.size)
    }
}
