package ru.ralvodex.dallavik.ui.shops.mvi

import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Rect
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.R
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.assertApart
import ru.ralvodex.dallavik.testing.takesTouch
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.tap
import ru.ralvodex.dallavik.testing.signIn
import ru.ralvodex.dallavik.testing.visibleTextViews
import ru.ralvodex.dallavik.testing.visibleTexts
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading.frames
import ru.ralvodex.dallavik.ui.routing.SparRoute

/** Job 24: a member rates a store with four stars on its details, writes a comment and an e-mail and sends the review. */
@RunWith(RobolectricTestRunner::class)
class ShopRatingJobsTest {

    @Before
    fun host() {
        LocalServer.start()
        prepareHost()
    }

    /** The rating bars on the screen (a member's tap on the stars reaches the bar's listener as from the user). */
    private fun stars(view: View): List<RatingBar> =
        if (view is RatingBar) listOf(view)
        else if (view is ViewGroup && view.visibility == View.VISIBLE) (0 until view.childCount).flatMap { stars(view.getChildAt(it)) }
        else emptyList()

    @Test
    fun `a member sends a store review with a comment and an e-mail`() {
        LocalServer.answer("/v1/user/support", """{"data":{}}""")
        LocalServer.answer("/salepoints/info/", """{"data":{"salepoints":[{"id":1,"status":"active",
            "org":{"name":"Central","partner_name":"P"},"geo":{"address":"Main st 1","latitude":41.3,"longtitude":69.2}}]}}""")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        signIn()
        // the store's details, from the store list that the stores link opens
        controller.newIntent(Intent("ru.ralvodex.dallavik.DEEPLINKS").putExtra("deeplink_path", "store/list"))
        settle()
        val activity = controller.get()
        var row: View = visibleTextViews(activity.window.decorView).first { it.text.toString() == "Central" }
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        settle()
        assertEquals(SparRoute.ShopDetails("1").path, activity.router!!.currentRouteName())
        val stars = stars(activity.window.decorView).single()
        stars.onRatingBarChangeListener.onRatingChanged(stars, 4f, true)
        settle()
        assertEquals(SparRoute.ShopRating(shopName = "Central", shopId = "1").path, activity.router!!.currentRouteName())

        val send = activity.findViewById<View>(R.id.buttonConfirm)
        frames()
        assertApart(activity.findViewById(R.id.shopRating), activity.findViewById(R.id.commentaryInput), activity.findViewById(R.id.emailInput), send)
        activity.findViewById<EditText>(R.id.emailInput).setText("not-an-email")
        settle(2)
        assertTrue(!send.isEnabled)
        activity.findViewById<EditText>(R.id.emailInput).setText("member@mail.example")
        activity.findViewById<EditText>(R.id.commentaryInput).setText("Fresh bread")
        settle(2)
        assertTrue(send.isEnabled)
        assertTrue(takesTouch(send))
        // The thanks wait for the review to be sent.
        val thanks = listOf(R.string.MA_shops_base_sent_title, R.string.MA_shops_base_sent_description).map(activity::getString)
        assertTrue(visibleTexts(activity.window.decorView).none { it in thanks })
        send.performClick()
        settle()

        val body = LocalServer.requestsTo("/v1/user/support").single().body.readUtf8()
        assertTrue(body, body.contains("Central") && body.contains("Fresh bread") && body.contains("member@mail.example"))
        // no photo was chosen, so no picture is attached
        assertTrue(body, body.contains("\"attachments\":[]"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.successDialog).visibility)
        assertTrue(visibleTexts(activity.window.decorView).containsAll(thanks))
        assertApart(activity.findViewById(R.id.successTitle), activity.findViewById(R.id.successDescription), activity.findViewById(R.id.successButton))
        // the thanks cover the form as a window of their own: opaque, over its stars, fields and button, taking the touches there
        val thanksWindow = activity.findViewById<View>(R.id.successDialog)
        assertEquals(PixelFormat.OPAQUE, thanksWindow.background?.opacity)
        val frame = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
        assertTrue(listOf(R.id.shopRating, R.id.commentaryInput, R.id.emailInput, R.id.buttonConfirm).all { frame(thanksWindow).contains(frame(activity.findViewById(it))) })
        assertTrue(takesTouch(thanksWindow))
        // the toolbar's back arrow takes a touch and, the review being sent, goes back to the store's details without asking
        val back = (thanksWindow.parent as View).findViewById<Toolbar>(R.id.toolbar).let { bar -> (0 until bar.childCount).map(bar::getChildAt).single { it is ImageButton } }
        assertTrue(takesTouch(back))
        tap(back)
        settle()
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertEquals(SparRoute.ShopDetails("1").path, activity.router!!.currentRouteName())
    }
}
