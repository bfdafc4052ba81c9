package story

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.children
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.ralvodex.dallavik.R
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.assertApart
import ru.ralvodex.dallavik.testing.frameOf
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.readsOn
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.signIn
import ru.ralvodex.dallavik.testing.takesTouch
import ru.ralvodex.dallavik.testing.tap
import ru.ralvodex.dallavik.ui.routing.SparRoute
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading.frames
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading.json
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading.start
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading.texts
import ru.ralvodex.dallavik.ui.sale.mvi.ScreenReading
import ru.ralvodex.dallavik.ui.stories.mvi.R as StoriesR
import story.pager.SlidePagerController
import ru.ralvodex.dallavik.domain.stories.StoriesModel
import ru.ralvodex.dallavik.ui.card.mvi.card.list.model.StoryPreviewModelView

/** Job 21: a member watches a story (and leaves it), and a mandatory story is prefetched and opens by itself. */
@RunWith(RobolectricTestRunner::class)
class StoriesJobsTest {

    private fun story(id: Int, required: Boolean, title: String, next: Int? = null) = """{"data":{"story":{"id":$id,"type":"promo",
        "required":$required,"is_shown":false,"slides":[{"id":${id}1,"name":"first","duration":60.0,"params":[
        {"name":"title","type":"header","value":"$title"},
        {"name":"background","type":"image","value":"https://api.loyalty.example/images/story-$id.png"}]}]},
        "prev_story_id":null,"next_story_id":$next}}"""

    private val pictureHeld = CountDownLatch(1)

    @Before
    fun host() {
        LocalServer.start()
        prepareHost()
        signIn()
        // A device has an id; the stories are asked for with it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // A slide's picture (a 1x1 GIF), held until a test lets it go.
        LocalServer.answer("/story-9.png") {
            pictureHeld.await(20, TimeUnit.SECONDS)
            MockResponse().setHeader("Content-Type", "image/gif")
                .setBody(Buffer().write(java.util.Base64.getDecoder().decode("R0lGODlhAQABAIAAAP///wAAACwAAAAAAQABAAACAkQBADs=")))
        }
    }

    @Test
    fun `the card tab shows the stories that the list sends`() {
        val activity = start(member = true)
        frames()

        // The stand-in's stories (its data gives each a picture, without which the card drops a story).
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Неделя двойных баллов", "Новый прилавок пекарни")))
        // A story's picture has its size, and its title lies on it, inside the story's outline, clear of its 1dp line.
        val read = mutableSetOf<String>()
        ScreenReading.forEachShown(activity) { story ->
            if (story is StoryPreviewModelView) {
                assertApart(story.findViewById(R.id.backgroundImage))
                val (words, outline, picture) = listOf(R.id.title, R.id.strokeView, R.id.backgroundImage).map { frameOf(story.findViewById(it)) }
                assertTrue("$words in $outline", Rect(outline).apply { inset(2, 2) }.contains(words) && picture.contains(words))
                read += story.findViewById<TextView>(R.id.title).text.toString()
            }
        }
        assertEquals(setOf("Неделя двойных баллов", "Новый прилавок пекарни"), read)
    }

    @Test
    fun `a story opened from the card shows its slide and is marked as shown`() {
        LocalServer.answer("/story", story(5, required = false, title = "Double points week"))
        val activity = start(member = true)
        // The key the card screen pushes when a story preview is tapped.
        activity.router!!.push(SparRoute.Story(5))()
        settle(30)
        frames()

        assertEquals(SparRoute.Story(5).path, activity.router!!.currentRouteName())
        assertEquals("5", LocalServer.requestsTo("/story").single().requestUrl!!.queryParameter("story_id"))
        assertTrue(texts(activity).toString(), "Double points week" in texts(activity))
        // Loaded, the story's pager hides its loader with the loader's spinner (its own, not a slide's, which has the same ids).
        val pager = activity.router!!.topController!!.view!! as ViewGroup
        assertFalse(pager.children.single { it.id == StoriesR.id.screenLoader }.findViewById<View>(StoriesR.id.accountScreenLoader).isShown)
        assertApart(pager.findViewById(StoriesR.id.closeButton), pager.findViewById(StoriesR.id.title), pager.findViewById(StoriesR.id.next))
        // The slide's picture has its size (its plain placeholder shows while no picture is in).
        val picture = pager.findViewById<View>(StoriesR.id.view_pager).findViewById<View>(StoriesR.id.image)
        assertApart(picture)
        assertTrue(picture.background != null)
        // Its one progress bar shows; the bar's filled part (no colour from the server) reads on what lies under the bar and on its track.
        val bar = pager.findViewById<ViewGroup>(StoriesR.id.progressBarContainer).children.single() as ProgressBar
        val layers = bar.progressDrawable as LayerDrawable
        val filled = ((layers.findDrawableByLayerId(android.R.id.progress) as ClipDrawable).drawable as GradientDrawable).color!!.defaultColor
        val under = generateSequence(bar.parent as View) { it.parent as? View }.first { it.background != null }.background
        assertTrue(bar.isShown && bar.width > 0 && bar.height > 0 && bar.progressTintList == null && readsOn(filled, under) && readsOn(filled, layers.findDrawableByLayerId(android.R.id.background)))
        assertEquals("""{"data":{"stories":[{"id":5}]}}""", LocalServer.requestsTo("/stories/shown").single().body.readUtf8())
    }

    @Test
    fun `a story that fails to load says so, and a tap on it asks again`() {
        LocalServer.answer("/story", "", code = 500)
        val activity = start(member = true)
        activity.router!!.push(SparRoute.Story(5))()
        settle(30)
        frames()

        val words = listOf(R.string.loading_error, R.string.retry).map(activity::getString)
        assertTrue(texts(activity).toString(), texts(activity).containsAll(words))
        val asked = LocalServer.requestsTo("/story").size
        assertTrue(takesTouch(activity.findViewById(StoriesR.id.screenError)))
        activity.findViewById<View>(StoriesR.id.screenError).performClick()
        settle(30)
        assertTrue(LocalServer.requestsTo("/story").size > asked)
        // The error lies under the close button, which closes the story.
        val close = activity.findViewById<View>(StoriesR.id.closeButton)
        assertTrue(takesTouch(close))
        // ...and lies on the error's blackout, on which its colour for the error (the presenter's) reads.
        val blackout = activity.findViewById<View>(StoriesR.id.screenError).findViewById<View>(StoriesR.id.darkeningBackground)
        val (at, under) = listOf(close, blackout).map { IntArray(2).also(it::getLocationInWindow) }
        assertTrue(blackout.isShown && under[1] <= at[1] && at[1] + close.height <= under[1] + blackout.height)
        val color = (activity.router!!.topController as SlidePagerController).previousViewState!!.closeColor
        assertTrue(readsOn(Color.parseColor(color), blackout.background))
        tap(close)
        settle(20)
        assertEquals(SparRoute.AuthorizedTabs.path, activity.router!!.currentRouteName())
    }

    @Test
    fun `a slide with no duration starts no countdown, so it is not skipped`() {
        LocalServer.answer("/story", """{"data":{"story":{"id":5,"type":"promo","required":false,"is_shown":false,"slides":[
            {"id":51,"name":"s1","duration":0.0,"params":[]},{"id":52,"name":"s2","duration":60.0,"params":[]}]},
            "prev_story_id":null,"next_story_id":null}}""")
        val activity = start(member = true)
        activity.router!!.push(SparRoute.Story(5))()
        settle(30)
        frames()
        // The slide's picture is in (as its image callback reports it): a slide with a duration would count down now.
        val pager = activity.router!!.topController as SlidePagerController
        pager.screenScope.getInstance(StoriesModel::class.java).addLoadedSlideInfo(51)
        settle(10)
        frames()

        assertEquals(0, pager.previousViewState!!.index)
    }

    @Test
    fun `a mandatory story in the card's list is prefetched and opens by itself`() {
        LocalServer.answer("/stories/list", """{"data":{"stories":[{"id":9,"type":"promo","required":true,"is_shown":false,
            "preview":{"params":[{"name":"title","type":"header","value":"New rules"},
            {"name":"background","type":"image","value":"https://api.loyalty.example/images/preview-9.png"}]}}]}}""")
        LocalServer.answer("/story", story(9, required = true, title = "New rules apply"))
        val activity = start(member = true)
        // A forced story that comes in while the wallet's agreement lies over the tabs is dropped; the start leaves
        // that screen, and only then does the picture come in.
        pictureHeld.countDown()
        // Picasso prefetches the slide's picture on its own thread and hands it on after a delay on the looper's clock:
        // the story opens once it is in (waited for up to 20 s).
        val until = System.currentTimeMillis() + 20_000
        while (activity.router!!.currentRouteName() != SparRoute.Story(9, isRequired = true).path && System.currentTimeMillis() < until) frames(1)
        settle(30)
        frames()

        // ForcedStoriesSyncService asked for the story and loaded its slide's picture first.
        assertEquals("9", LocalServer.requestsTo("/story").first().requestUrl!!.queryParameter("story_id"))
        assertTrue(LocalServer.requestsTo("/story-9.png").isNotEmpty())
        assertEquals(SparRoute.Story(9, isRequired = true).path, activity.router!!.currentRouteName())
        assertTrue(texts(activity).toString(), "New rules apply" in texts(activity))
    }

    @Test
    fun `a story left before its last slide is reported closed, one watched to its end is not`() {
        LocalServer.answer("/story") { request ->
            val id = request.requestUrl!!.queryParameter("story_id")!!.toInt()
            val slides = (1..id).joinToString(",") { """{"id":$id$it,"name":"s$it","duration":60.0,"params":[]}""" }
            json("""{"data":{"story":{"id":$id,"type":"promo","required":false,"is_shown":false,"slides":[$slides]},
                "prev_story_id":null,"next_story_id":null}}""")
        }
        LocalServer.answer("/story/closed", "")
        val activity = start(member = true)
        // Story 2 has two slides and story 1 one; each is closed on its first slide.
        for (id in listOf(2, 1)) {
            activity.router!!.push(SparRoute.Story(id))()
            settle(30)
            frames()
            assertTrue(takesTouch(activity.findViewById(StoriesR.id.closeButton)))
            activity.findViewById<View>(StoriesR.id.closeButton).performClick()
            settle(20)
            frames()
        }

        assertEquals(listOf("""{"data":{"story_id":2}}"""), LocalServer.requestsTo("/story/closed").map { it.body.readUtf8() })
        assertEquals(SparRoute.AuthorizedTabs.path, activity.router!!.currentRouteName())
    }

    @Test
    fun `a tap on the right of a story's last slide goes on to the next story`() {
        LocalServer.answer("/story") { request ->
            val id = request.requestUrl!!.queryParameter("story_id")!!.toInt()
            json(if (id == 5) story(5, false, "Double points week", next = 6) else story(6, false, "Cheese festival"))
        }
        val activity = start(member = true)
        activity.router!!.push(SparRoute.Story(5))()
        settle(30)
        frames()
        val next = activity.findViewById<View>(StoriesR.id.next)
        assertApart(activity.findViewById(StoriesR.id.view_pager), activity.findViewById(StoriesR.id.prev), next)
        // The tap zone holds the story on its own touch listener (so it is never pressed): the tap goes to the window at its centre.
        val at = IntArray(2).also(next::getLocationInWindow)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            next.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 10, it, at[0] + next.width / 2f, at[1] + next.height / 2f, 0))
        }
        settle(30)
        frames()

        assertEquals(listOf("5", "6"), LocalServer.requestsTo("/story").map { it.requestUrl!!.queryParameter("story_id") })
        assertTrue(texts(activity).toString(), "Cheese festival" in texts(activity))
    }

    @Test
    fun `a slide without a picture hides its loader and counts as loaded`() {
        LocalServer.answer("/story", """{"data":{"story":{"id":5,"type":"promo","required":false,"is_shown":false,"slides":[
            {"id":51,"name":"s1","duration":60.0,"params":[{"name":"title","type":"header","value":"No picture"}]}]},
            "prev_story_id":null,"next_story_id":null}}""")
        val activity = start(member = true)
        activity.router!!.push(SparRoute.Story(5))()
        settle(30)
        frames()

        assertTrue(texts(activity).toString(), "No picture" in texts(activity))
        // The slide's own loader (inside the pager), not the story's.
        assertFalse(activity.findViewById<View>(StoriesR.id.view_pager).findViewById<View>(StoriesR.id.screenLoader).isShown)
    }

    @Test
    fun `a tap on the right of a story with an exit link goes on to its next slide`() {
        LocalServer.answer("/story", """{"data":{"story":{"id":5,"type":"promo","required":false,"is_shown":false,"slides":[
            {"id":51,"name":"s1","duration":60.0,"params":[]},{"id":52,"name":"s2","duration":60.0,"params":[]}]},
            "prev_story_id":null,"next_story_id":null}}""")
        val activity = start(member = true)
        activity.router!!.push(SparRoute.Story(5, deeplinkExit = "coupons"))()
        settle(30)
        frames()
        val next = activity.findViewById<View>(StoriesR.id.next)
        val at = IntArray(2).also(next::getLocationInWindow)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            next.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 10, it, at[0] + next.width / 2f, at[1] + next.height / 2f, 0))
        }
        settle(30)
        frames()

        // The exit link is for after the last story, not for each tap.
        assertEquals(SparRoute.Story(5).path, activity.router!!.currentRouteName())
        assertEquals(1, (activity.router!!.topController as SlidePagerController).previousViewState!!.index)
    }
}
