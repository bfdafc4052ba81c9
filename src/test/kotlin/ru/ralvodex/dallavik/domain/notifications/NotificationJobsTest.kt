/*
 * Starts MainActivity against the local server with a member signed in, opens the notification
 * centre through the router, and checks what is shown, tapped and sent. The server's answer is set
 * before the centre opens, since the centre loads it then. shownViews walks the shown view tree
 * and binds every item of each list, so rows off screen are found too. The push tests hand
 * RemoteMessages to SparFirebaseMessagingService, take the posted notification's tap intent and
 * deliver it to the running activity. Most checks read the requests recorded by LocalServer: the
 * notification list and its DELETE, and the push delivered and clicked reports.
 */
package ru.ralvodex.dallavik.domain.notifications

import android.app.NotificationManager
import android.content.Context
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import db.AppDatabase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.R as AppR
import ru.ralvodex.dallavik.domain.deeplinks.DeeplinksModel
import ru.ralvodex.dallavik.domain.entities.Deeplink
import ru.ralvodex.dallavik.domain.notifications.services.SparFirebaseMessagingService
import ru.ralvodex.dallavik.testing.assertApart
import ru.ralvodex.dallavik.testing.pull
import ru.ralvodex.dallavik.testing.readsOn
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.signIn
import ru.ralvodex.dallavik.testing.takesTouch
import ru.ralvodex.dallavik.testing.tap
import ru.ralvodex.dallavik.ui.core.tickets.PositionalTicketView
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.shared.accounts.mvi.R
import ru.ralvodex.dallavik.ui.authorized.mvi.R as TabsR
import ru.ralvodex.dallavik.ui.shared.accounts.views.InformationNotificationView
import toothpick.Toothpick

/** Jobs 52 and 53: the in-app notification centre (a message opens from its row), and a push notification whose tap opens its link in the app. */
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {

    @Before
    fun host() {
        LocalServer.start()
        prepareHost()
        signIn()
    }

    /** The member's notification centre, opened with one information message in it. */
    private fun openCentre(): Pair<MainActivity, InformationNotificationView> {
        answerOneMessage()
        val activity = showCentre()
        // Exactly one information row must be shown, the one for message n1.
        return activity to shownViews(activity).filterIsInstance<InformationNotificationView>().single()
    }

    /** The app started and its notification centre opened, with what the server answers now. */
    private fun showCentre(): MainActivity {
        // setup takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(40)
        // push returns an action, which is invoked at once to open the centre.
        activity.router!!.push(SparRoute.NotificationCenter)()
        settle(30)
        return activity
    }

    /**
     * One unread information message n1 for receiver 7; TITLE is shown on its row, and
     * DETAIL_TITLE on the screen the row opens.
     */
    private fun answerOneMessage() =
        LocalServer.answer("/v1/user/shared/notifications", """{"notifications":[{"id":"n1","receiver":"7",
            "sent":"2024-03-01 10:00:00","read":false,"type":"INFORMATION","custom_fields":{"pairs":{
            "TITLE":"Double points","MESSAGE":"This weekend only","BUTTON_NAME":"Read",
            "DETAIL_TITLE":"Double points all weekend"}}}]}""")

    @Test
    fun `on a server error with nothing cached the centre says there are no messages, and a pull to refresh lists them`() {
        // The first load fails with a 500.
        LocalServer.answer("/v1/user/shared/notifications", """{"error":"Internal"}""", 500)
        val activity = showCentre()
        val placeholder = activity.findViewById<TextView>(R.id.controller_notification_nothing_placeholder)
        assertTrue(placeholder.isShown)
        // The placeholder shows the app's NC description text.
        assertEquals(activity.getString(AppR.string.MA_main_screen_base_NC_description), placeholder.text.toString())
        // the text is not under the toolbar, and the list is the child that the swipe pulls
        assertTrue(placeholder.top >= activity.findViewById<View>(R.id.controller_notification_toolbar).bottom)

        answerOneMessage()
        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.controller_notification_swipe)
        assertEquals(swipe, activity.findViewById<View>(R.id.controller_notification_list).parent)
        pull(swipe)
        settle(30)
        // Once the refresh brings one message, the placeholder is hidden and exactly one row is
        // shown.
        assertTrue(!placeholder.isShown)
        val row = shownViews(activity).filterIsInstance<InformationNotificationView>().single()
        assertEquals("Double points", row.findViewById<TextView>(R.id.item_information_header).text.toString())
    }

    @Test
    fun `a pull to refresh loads the centre again and leaves its unread message unread`() {
        val (activity, _) = openCentre()
        // Counted before the pull, so the check below needs only a larger count.
        val asked = LocalServer.requestsTo("/v1/user/shared/notifications").size
        pull(activity.findViewById(R.id.controller_notification_swipe))
        settle(30)

        assertTrue(LocalServer.requestsTo("/v1/user/shared/notifications").size > asked)
        val notifications = Toothpick.openScope("ROOT_APP_SCOPE").getInstance(AppDatabase::class.java).notificationDao
        // (Room refuses the main thread.)
        assertEquals(0, Single.fromCallable { notifications.isRead("n1") }.subscribeOn(Schedulers.io()).blockingGet())
    }

    @Test
    fun `the notification centre lists the member's messages and a tap on one opens it`() {
        val (activity, row) = openCentre()
        assertEquals("Double points", row.findViewById<TextView>(R.id.item_information_header).text.toString())
        val request = LocalServer.requestsTo("/v1/user/shared/notifications").first()
        // The list request names user 7 in its query and carries session-7 in its cookie.
        assertTrue(request.path, request.path!!.contains("user_id=7"))
        assertTrue(request.getHeader("Cookie").orEmpty().contains("session-7"))

        row.findViewById<View>(R.id.item_information_action).performClick()
        settle(20)
        // The row's action opens the information screen, whose header is the message's
        // DETAIL_TITLE rather than its TITLE.
        assertEquals("/card/notifications/info", activity.router!!.currentRouteName())
        assertEquals("Double points all weekend",
            activity.findViewById<TextView>(R.id.information_message_header).text.toString())
    }

    @Test
    fun `each closed row's front hides its delete, and the centre's back arrow takes a touch and goes back`() {
        // Every type gets the same pairs, so only the type decides which row each message gets.
        val fields = """"custom_fields":{"pairs":{"TITLE":"T","MESSAGE":"M","BUTTON_NAME":"B","NOTIFICATION_TYPE":"PLAIN"}}"""
        LocalServer.answer("/v1/user/shared/notifications", """{"notifications":[""" +
            listOf("MESSAGE", "INFORMATION", "TRANSACTIONAL", "UPDATE_REQUIRED").joinToString(",") {
                """{"id":"$it","receiver":"7","sent":"2024-03-01 10:00:00","read":false,"type":"$it",$fields}"""
            } + "]}")
        val activity = showCentre()
        // Each row is a SwipeRevealLayout, and the test takes its child at index 1 as the front
        // over the delete.
        val fronts = shownViews(activity).filterIsInstance<SwipeRevealLayout>().map { it.getChildAt(1) }
        // One row for each of the four types.
        assertEquals(4, fronts.size)
        // An opaque front hides what lies under it; a front with no background gives null and
        // fails.
        fronts.forEach { assertEquals(PixelFormat.OPAQUE, it.background?.opacity) }

        // The toolbar's back arrow is its only ImageButton child.
        val back = activity.findViewById<Toolbar>(R.id.controller_notification_toolbar).children.single { it is ImageButton }
        assertTrue(takesTouch(back))
        tap(back)
        settle(10)
        // Tapping the arrow leaves the centre's route.
        assertNotEquals(SparRoute.NotificationCenter.path, activity.router!!.currentRouteName())
    }

    @Test
    fun `a message deleted from the centre leaves the list and is deleted on the server`() {
        val (activity, row) = openCentre()
        // The row's delete button is pressed directly, without a swipe.
        row.findViewById<View>(R.id.item_information_delete).performClick()
        settle(20)

        assertTrue(shownViews(activity).none { it is InformationNotificationView })
        // Exactly one DELETE goes to the notifications path, naming n1 in its id query parameter.
        val delete = LocalServer.requestsTo("/v1/user/shared/notifications").single { it.method == "DELETE" }
        assertEquals("n1", delete.requestUrl!!.queryParameter("id"))
    }

    @Test
    fun `a plain purchase message opens without the purchase's sums and the rate button`() {
        val activity = openPurchaseMessage("PLAIN")
        val shown = shownViews(activity).mapNotNull { (it as? TextView)?.text?.toString() }
        // "Thank you" is the DETAIL_TITLE, so finding it shows the message's screen is open.
        assertTrue(shown.toString(), "Thank you" in shown)
        assertTrue(shown.toString(), listOf(R.string.transaction_notification_sum_title, R.string.transaction_notification_rate)
            .none { activity.getString(it) in shown })
    }

    @Test
    fun `rate on a purchase message selects the card tab`() {
        val activity = openPurchaseMessage("RATE")
        activity.findViewById<View>(R.id.transactiona_notification_rate_button).performClick()
        settle(30)
        // Rate returns to the authorized tabs with the item authorized_tabs_1 selected.
        assertEquals(SparRoute.AuthorizedTabs.path, activity.router!!.currentRouteName())
        assertEquals(TabsR.id.authorized_tabs_1, activity.findViewById<BottomNavigationView>(TabsR.id.authorized_main_bottom_navigation).selectedItemId)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    fun `a coupon message's ticket shows its date on a box it reads on, with a gap between the logo and the words`() {
        // The coupon pairs end with a comma because they are spliced in ahead of TITLE; the empty
        // default leaves the JSON whole.
        val activity = openPurchaseMessage("COUPON", """"COUPON_ID":"c1","COUPON_TYPE":"1","COUPON_NAME":"Free coffee",""")
        val ticket = shownViews(activity).filterIsInstance<PositionalTicketView>().single().binding
        assertApart(ticket.itemTicketName, ticket.itemTicketDate)
        assertTrue(readsOn(ticket.itemTicketDate.currentTextColor, ticket.itemTicketDate.background))
        // The gap between the logo and the words is the name's compound drawable padding, compared
        // in pixels with 8 times the density.
        assertTrue(ticket.itemTicketName.compoundDrawablePadding >= 8 * activity.resources.displayMetrics.density)
    }

    /** The centre with one purchase message of [type] (and the [coupon]'s fields), opened. */
    private fun openPurchaseMessage(type: String, coupon: String = ""): MainActivity {
        LocalServer.answer("/v1/user/shared/notifications", """{"notifications":[{"id":"n2","receiver":"7",
            "sent":"2024-03-01 10:00:00","read":false,"type":"TRANSACTIONAL","custom_fields":{"pairs":{$coupon
            "TITLE":"Thanks","MESSAGE":"For your purchase","NOTIFICATION_TYPE":"$type","DETAIL_TITLE":"Thank you"}}}]}""")
        val activity = showCentre()
        // The transactional row's action opens the message.
        shownViews(activity).first { it.id == R.id.item_transactional_notification_action }.performClick()
        settle(20)
        return activity
    }

    /** The views shown under the activity's window; a list is laid out over its parent and scrolled item by item. */
    private fun shownViews(activity: MainActivity): List<View> {
        val found = mutableListOf<View>()
        fun walk(v: View) {
            // Hidden views are skipped, and a view already found is not walked twice, since a
            // recycled item view can come back at another position.
            if (!v.isShown || v in found) return
            found += v
            // A list only holds views for the items laid out, so each position in turn is scrolled
            // to and laid out at its parent's size, then its children are walked.
            if (v is RecyclerView) {
                val parent = v.parent as View
                for (position in 0 until (v.adapter?.itemCount ?: 0)) {
                    v.scrollToPosition(position)
                    // The list is measured and laid out at once, so the scroll binds the item now
                    // rather than on a later layout pass.
                    v.measure(View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.EXACTLY))
                    v.layout(0, 0, parent.width, parent.height)
                    (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
                }
            } else if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        // Starting at the decor view covers everything in the activity's window.
        walk(activity.window.decorView)
        return found
    }

    @Test
    fun `a push is shown, reported as delivered, and its tap hands its link to the app and is reported as clicked`() {
        // Push reports are answered with an empty object.
        LocalServer.answer("/v1/user/push/info", "{}")
        val app = RuntimeEnvironment.getApplication()
        val activityController = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()

        // The messaging service is created by Robolectric and called directly, without Firebase
        // delivering anything.
        val service = Robolectric.buildService(SparFirebaseMessagingService::class.java).create().get()
        // The data carries id, subject, alert and deeplink_path, and the subject becomes the
        // notification's title.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("id", "push-1"); putString("subject", "Your order"); putString("alert", "is ready")
            putString("deeplink_path", "shoppinglist")
        }))
        settle()

        val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Exactly one notification is posted, titled with the push's subject.
        val posted = shadowOf(notificationManager).allNotifications.single()
        assertEquals("Your order", posted.extras.getString("android.title"))
        // Each report body is read from a clone, so reading does not use up the recorded body for
        // later reads.
        val reports = { LocalServer.requestsTo("/v1/user/push/info").map { it.body.clone().readUtf8() } }
        // Only the delivered report exists so far, and it is for user 7 and names push-1.
        val delivered = LocalServer.requestsTo("/v1/user/push/info").single()
        assertTrue(delivered.path, delivered.path!!.contains("user_id=7"))
        assertTrue(delivered.body.clone().readUtf8().let { it.contains("push-1") && it.contains("delivered") })

        // The PendingIntent's saved intent is what a tap would deliver.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals("ru.ralvodex.dallavik.DEEPLINKS", tap.action)
        val deeplinks = activityController.get().scope!!.getInstance(DeeplinksModel::class.java)
        // The intent is delivered to the running activity as a new intent, as a tap on the
        // notification would deliver it.
        activityController.newIntent(tap)
        settle(2)
        // The link reaches the app's deeplink model, which the tab screens follow.
        assertEquals(Deeplink.Purchases, deeplinks.deeplinks().morphToReal().deeplink)
        settle(10)
        val sent = reports()
        // A clicked report for push-1 follows the tap.
        assertTrue(sent.toString(), sent.any { it.contains("clicked") && it.contains("push-1") })
    }

    @Test
    fun `the tap on the first of two pushes opens the first push's link and reports the first as clicked`() {
        LocalServer.answer("/v1/user/push/info", "{}")
        val app = RuntimeEnvironment.getApplication()
        val activityController = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        val service = Robolectric.buildService(SparFirebaseMessagingService::class.java).create().get()
        // Two pushes with different ids and links are posted one after the other.
        listOf("push-1" to "shoppinglist", "push-2" to "ratingofproducts").forEach { (id, link) ->
            service.onMessageReceived(RemoteMessage(Bundle().apply {
                putString("id", id); putString("subject", "Push $id"); putString("alert", "text"); putString("deeplink_path", link)
            }))
        }
        settle()

        val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Both pushes are posted, so the first one is picked out by its title.
        val first = shadowOf(notificationManager).allNotifications.single { it.extras.getString("android.title") == "Push push-1" }
        val deeplinks = activityController.get().scope!!.getInstance(DeeplinksModel::class.java)
        activityController.newIntent(shadowOf(first.contentIntent).savedIntent)
        settle(2)
        // The link opened is the first push's, shoppinglist, not the second push's.
        assertEquals(Deeplink.Purchases, deeplinks.deeplinks().morphToReal().deeplink)
        settle(10)
        val clicked = LocalServer.requestsTo("/v1/user/push/info").map { it.body.clone().readUtf8() }.filter { it.contains("clicked") }
        // Exactly one clicked report is sent, and it names push-1.
        assertTrue(clicked.toString(), clicked.single().contains("push-1"))
    }

    @Test
    fun `an update-required message is listed in the centre with its row`() {
        LocalServer.answer("/v1/user/shared/notifications", """{"notifications":[{"id":"u1","receiver":"7",
            "sent":"2024-03-01 10:00:00","read":false,"type":"UPDATE_REQUIRED","custom_fields":{"pairs":{}}}]}""")
        val activity = showCentre()
        // An update-required message with empty pairs still gets its one row.
        assertEquals(1, shownViews(activity).count { it is ru.ralvodex.dallavik.ui.shared.accounts.views.UpdateRequiredView })
    }
}
