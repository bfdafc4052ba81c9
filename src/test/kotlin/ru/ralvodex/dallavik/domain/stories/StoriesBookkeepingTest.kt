/*
 * Runs StoriesModel against a local HTTP server under Robolectric to check which story reports
 * reach the server and when they are sent again. The setup starts the server, prepares the host
 * and signs in, and only then takes the model from the root Toothpick scope. It also gives the
 * device a fixed ANDROID_ID. Each test reads back the request bodies the server recorded and
 * compares them as exact JSON text.
 */
package ru.ralvodex.dallavik.domain.stories

import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.signIn
import toothpick.Toothpick

/** Rules under job 21: which stories the server is told were shown or closed, and when it is told again. */
@RunWith(RobolectricTestRunner::class)
class StoriesBookkeepingTest {

    private lateinit var stories: StoriesModel

    @Before
    fun host() {
        LocalServer.start()
        prepareHost()
        signIn()
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        stories = Toothpick.openScope("ROOT_APP_SCOPE").getInstance(StoriesModel::class.java)
    }

    /**
     * Bodies of all requests recorded for the shown endpoint, as UTF-8 text in the order recorded.
     */
    private fun shownIds() = LocalServer.requestsTo("/stories/shown").map { it.body.readUtf8() }

    @Test
    fun `a story is reported as shown once`() {
        LocalServer.answer("/stories/shown", "")
        stories.markStoryAsView(5)
        // settle(10) lets the asynchronous report go out before the second mark. Marking story 5
        // again sends nothing, so exactly one body is expected.
        settle(10)
        stories.markStoryAsView(5)
        settle(10)

        assertEquals(listOf("""{"data":{"stories":[{"id":5}]}}"""), shownIds())
    }

    @Test
    fun `reports the server missed are sent again later, a shown story as shown and a closed one as closed`() {
        // Both endpoints first answer 500, so the shown report for 5 and the close report for 6
        // fail.
        LocalServer.answer("/stories/shown", "", code = 500)
        LocalServer.answer("/story/closed", "", code = 500)
        stories.markStoryAsView(5)
        settle(10)
        stories.setStoryClosed(6)
        settle(10)

        // Attempts made so far; only the requests after these counts are checked, however many
        // retries happened while failing.
        val shownTries = shownIds().size
        val closeTries = LocalServer.requestsTo("/story/closed").size

        LocalServer.answer("/stories/shown", "")
        LocalServer.answer("/story/closed", "")
        // With both endpoints now answering without an error code, this one call resends 5 to the
        // shown endpoint and 6 to the closed endpoint, once each.
        stories.markStoryAsViewOrAsCloseIfNecessary()
        settle(10)

        assertEquals(listOf("""{"data":{"stories":[{"id":5}]}}"""), shownIds().drop(shownTries))
        assertEquals(listOf("""{"data":{"story_id":6}}"""),
            LocalServer.requestsTo("/story/closed").drop(closeTries).map { it.body.readUtf8() })
    }
}
