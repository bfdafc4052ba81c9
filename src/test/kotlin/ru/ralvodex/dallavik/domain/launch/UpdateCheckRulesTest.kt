/*
 * Signs in against the local server before each test and clears SparUpdateProcessor's updateShown
 * flag, which outlives a single test. The first test reads LaunchModel's check-update state for
 * three server answers. The second test feeds mandatory answers to SparUpdateProcessor on a
 * running MainActivity and follows its popup to the store link.
 */
package ru.ralvodex.dallavik.domain.launch

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.widget.TextView
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.domain.entities.update.CheckUpdateResponse
import ru.ralvodex.dallavik.domain.entities.update.CheckUpdateState
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.signIn
import ru.ralvodex.dallavik.ui.core.R
import ru.ralvodex.dallavik.ui.core.notifications.SparUpdateProcessor
import toothpick.Toothpick

/** Rules of the update check: how the server's answer is read, and how a mandatory update is offered. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckRulesTest {

    @Before
    fun host() {
        LocalServer.start()
        prepareHost()
        signIn()
        SparUpdateProcessor.updateShown = false
    }

    @Test
    fun `a failed check means no update, and a status the app does not know means a mandatory one`() {
        val model = Toothpick.openScope("ROOT_APP_SCOPE").getInstance(LaunchModel::class.java)
        val answer = {
            val states = model.getCheckUpdateState().filter { it.isContent }.test()
            model.checkUpdate()
            states.awaitCount(1, {}, 5000).values().single().content!!.state
        }
        LocalServer.answer("/v1/user/update/check", "{}", code = 500)
        // A 500 reads as OK, so the failed check offers no update.
        assertEquals(CheckUpdateState.OK, answer())
        LocalServer.answer("/v1/user/update/check", """{"status":"SOON","text":"x"}""")
        // SOON is not a status the app knows, and it reads as MANDATORY.
        assertEquals(CheckUpdateState.MANDATORY, answer())
        LocalServer.answer("/v1/user/update/check", """{"status":"OPTIONAL","text":"x"}""")
        assertEquals(CheckUpdateState.OPTIONAL, answer())
    }

    @Test
    fun `a mandatory update is offered once per run as a popup whose button opens the store`() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // The flag is cleared again after the activity has started, so the call below counts as
        // the first of this run.
        SparUpdateProcessor.updateShown = false
        SparUpdateProcessor.processUpdate(activity, CheckUpdateResponse(CheckUpdateState.MANDATORY, "Version 3 is required"))
        val popup = ShadowDialog.getLatestDialog()!!
        // The popup shows the answer's text.
        assertEquals("Version 3 is required", popup.findViewById<TextView>(R.id.on_top_popup_text).text.toString())

        // A device has a browser for https links.
        val browser = ComponentName("org.example.browser", "Browser")
        shadowOf(activity.packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        }
        popup.findViewById<TextView>(R.id.on_top_popup_action).performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The button starts a VIEW intent for a Play Store details page.
        assertTrue(store.dataString!!.startsWith("https://play.google.com/store/apps/details"))

        SparUpdateProcessor.processUpdate(activity, CheckUpdateResponse(CheckUpdateState.MANDATORY, "again"))
        // A second mandatory answer opens no new popup, and the first stays the latest dialog.
        assertTrue(ShadowDialog.getLatestDialog() === popup)
    }
}
