/*
 * Runs the help screens in Robolectric against a local server, once as a guest through the
 * unauthorized bottom navigation and once as a member through a deeplink intent. Each test builds
 * MainActivity and follows every action with settle() before it reads routes or views. The
 * router's currentRouteName shows where navigation landed. The texts and row helpers find views by
 * the text they display, so the checks depend on the shown strings rather than on view ids. Server
 * answers are registered before the screen that loads them is opened.
 */
package ru.ralvodex.dallavik.ui.help.mvi

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.BuildConfig
import ru.ralvodex.dallavik.R
import ru.ralvodex.dallavik.domain.entities.AuthorizedTab
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading
import ru.ralvodex.dallavik.testing.takesTouch
import ru.ralvodex.dallavik.testing.assertApart
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.signIn
import ru.ralvodex.dallavik.ui.routing.SparRoute

/** Job 56: a guest opens help from the bottom tab, reads "about app" and goes on to write to support. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h4000dp")
class HelpJobsTest {

    @Before
    fun host() {
        // Runs before each test: the local server is started first, then prepareHost is called.
        LocalServer.start()
        prepareHost()
    }

    /**
     * Collects TextViews depth-first. A view that is not VISIBLE is dropped with its whole
     * subtree, so text under a hidden or gone parent is never returned. A view that is neither a
     * group nor a TextView adds nothing.
     */
    private fun texts(view: View): List<TextView> =
        if (view.visibility != View.VISIBLE) emptyList()
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull(view as? TextView)

    /** The row whose text is [text]: the clickable view around it. */
    private fun row(activity: MainActivity, text: String): View {
        // first() throws NoSuchElementException, failing the test, when no visible TextView has
        // exactly this text. When several match, the first in depth-first order wins.
        var view: View = texts(activity.window.decorView).first { it.text.toString() == text }
        // Climbs parents until one has a click listener. If none does up to the decor view, its
        // parent is not a View and the cast throws ClassCastException.
        while (!view.hasOnClickListeners()) view = view.parent as View
        return view
    }

    @Test
    fun `a guest opens about app and the support form from the help tab`() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // any lookup.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // Setting selectedItemId selects the help item through the BottomNavigationView's own
        // selection listener, as a tap would.
        activity.findViewById<BottomNavigationView>(R.id.unauthorized_main_bottom_navigation)
            .selectedItemId = R.id.unauthorized_tabs_help
        settle()
        // the guest's help page has its title in place of a toolbar
        val page = activity.findViewById<View>(R.id.help_recycler_view).parent as View
        ScreenReading.frames()
        // the guest tabs hide their bar: the tab's content takes the whole screen
        val content = activity.findViewById<View>(R.id.unauthorized_main_content_container)
        // Equal heights mean nothing else in the container's parent, such as a bottom bar, takes
        // any of its height.
        assertEquals((content.parent as View).height, content.height)
        assertTrue(texts(page).any { it.text.toString() == activity.getString(R.string.unauthorized_tabs_help_profile) })
        // row() is looked up again at each use rather than kept, because it searches the views as
        // they stand at that moment.
        assertApart(activity.findViewById(R.id.help_title), row(activity, "О приложении"))
        assertTrue(takesTouch(row(activity, "О приложении")))
        row(activity, "О приложении").performClick()
        settle()
        // router!! throws NullPointerException if the activity has no router after setup.
        val router = activity.router!!
        assertEquals(SparRoute.AboutApp.path, router.currentRouteName())
        // The expected line is the version label string, one space, then BuildConfig.VERSION_NAME.
        // It must equal one visible TextView exactly.
        val version = "${activity.getString(R.string.MA_about_base_version)} ${BuildConfig.VERSION_NAME}"
        assertTrue(texts(activity.window.decorView).any { it.text.toString() == version })

        // Back leaves the about page so the support row can be found by its text on the help list
        // again.
        activity.onBackPressed()
        settle()
        row(activity, "Написать нам").performClick()
        settle()
        assertEquals(SparRoute.UnauthorizedSendMessage.path, router.currentRouteName())
    }

    /** Job 56 for a member: the contact link opens help over the profile tab; the message goes out under the chosen topic. */
    @Test
    fun `a member writes to support from help under the chosen topic`() {
        // Topics are answered before the activity starts. The spinner's placeholder row sits at
        // position 0, so Delivery becomes position 1 and Payment position 2.
        LocalServer.answer("/v1/user/support/topics", """{"data":{"topics":[{"id":1,"key":"delivery","name":"Delivery"},
            {"id":2,"key":"payment","name":"Payment"}]}}""")
        // The send is answered with an empty JSON object.
        LocalServer.answer("/v1/user/support", "{}")
        // The controller is kept, unlike in the guest test, because newIntent is called on it
        // later to deliver the deeplink.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        signIn()
        val activity = controller.get()
        val router = activity.router!!
        // push returns a value that the trailing parentheses call. The profile tab is pushed first
        // so help opens over it.
        router.push(SparRoute.AuthorizedTabsPage(AuthorizedTab.PROFILE))()
        settle(40)
        // newIntent hands the deeplink to the running activity. The path profile/contact is
        // expected to land on AuthorizedHelp.
        controller.newIntent(Intent("ru.ralvodex.dallavik.DEEPLINKS").putExtra("deeplink_path", "profile/contact"))
        settle(20)
        assertEquals(SparRoute.AuthorizedHelp.path, router.currentRouteName())
        // the member's help page is headed by its toolbar's title
        val heading = texts(activity.findViewById(R.id.help_toolbar)).map { it.text.toString() }
        assertTrue(heading.toString(), activity.getString(R.string.unauthorized_tabs_help_profile) in heading)
        row(activity, "Написать нам").performClick()
        settle(20)
        assertEquals(SparRoute.AuthorizedSendMessage().path, router.currentRouteName())

        val topics = activity.findViewById<Spinner>(R.id.sendMessageTheme)
        // setSelection is followed by a direct onItemSelected call so the form's listener sees
        // position 2 (Payment) now. The !! fails if no listener is set.
        topics.setSelection(2)
        topics.onItemSelectedListener!!.onItemSelected(topics, null, 2, 2)
        activity.findViewById<EditText>(R.id.sendMessageName).setText("Aziza")
        activity.findViewById<EditText>(R.id.sendMessageText).setText("Where is my order?")
        // The phone gets focus and is typed one character at a time, so any watcher that formats
        // the field sees each keystroke as it would from typing.
        activity.findViewById<EditText>(R.id.sendMessagePhone).apply {
            requestFocus()
            "901234567".forEach { append(it.toString()) }
        }
        settle(5)
        ScreenReading.frames()
        assertApart(topics, activity.findViewById(R.id.sendMessageName), activity.findViewById(R.id.sendMessagePhone),
            activity.findViewById(R.id.sendMessageText), activity.findViewById(R.id.sendMessageSendButton))
        assertTrue(takesTouch(activity.findViewById(R.id.sendMessageSendButton)))
        activity.findViewById<View>(R.id.sendMessageSendButton).performClick()
        settle(20)

        // single() fails if no send or more than one send reached the server, so a double submit
        // fails too. The recorded body is read as UTF-8 text.
        val body = LocalServer.requestsTo("/v1/user/support").single().body.readUtf8()
        // Substring checks on the JSON body, with the body itself as the failure message. The
        // topic must be the chosen name, not its key or id.
        assertTrue(body, body.contains("\"topic\":\"Payment\"") && body.contains("\"name\":\"Aziza\""))
    }
}
