package ru.ralvodex.dallavik.repository.stories

import db.AppDatabase
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.data.storage.db.models.ShownStoryDB
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.settle
import ru.ralvodex.dallavik.testing.signIn
import toothpick.Toothpick

/**
 * Rules under job 21: a story watched in the pager is among the shown ids the card reads back, and
 * a report that failed earlier is sent once more and then leaves the queue.
 */
@RunWith(RobolectricTestRunner::class)
class ShownStoriesRulesTest {

    @Before
    fun host() {
        LocalServer.start()
        prepareHost()
        signIn()
    }

    @Test
    fun `a story added as shown is handed to the card's next read of the shown ids`() {
        val stories = Toothpick.openScope("ROOT_APP_SCOPE").getInstance(StoriesRepository::class.java)
        stories.addShownStoriesId(5).blockingAwait()

        assertEquals(listOf(5), stories.getShownStoriesId().blockingGet())
    }

    @Test
    fun `a queued closed story is reported once more and then leaves the queue`() {
        LocalServer.answer("/story/closed", "")
        val scope = Toothpick.openScope("ROOT_APP_SCOPE")
        val queue = scope.getInstance(AppDatabase::class.java).shownStoriesDao
        // A closed report that failed earlier waits in the queue (Room refuses the main thread).
        Completable.fromAction { queue.add(ShownStoryDB(4, false)) }.subscribeOn(Schedulers.io()).blockingAwait()
        val stories = scope.getInstance(StoriesRepository::class.java)

        repeat(2) {
            stories.markStoryAsViewOrAsCloseIfNecessary("device-1", 1).test()
            settle()
        }

        assertEquals(listOf("""{"data":{"story_id":4}}"""), LocalServer.requestsTo("/story/closed").map { it.body.readUtf8() })
        assertEquals(emptyList<ShownStoryDB>(), queue.fetch().subscribeOn(Schedulers.io()).blockingGet())
    }
}
