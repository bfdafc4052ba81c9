/*
 * Runs the banner callables against a real BannersRepositoryImpl over an in-memory Room database.
 * The server and schedulers are proxies that return null for every call. Rows are inserted
 * directly through bannersDao and read back after each action, so the assertions see exactly what
 * the callables wrote.
 */
package banners.tasks

import androidx.room.Room
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import db.AppDatabase
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.dallavik.data.network.servers.MiddlewareServer
import ru.ralvodex.dallavik.data.storage.db.models.BannerDB
import ru.ralvodex.dallavik.repository.banners.BannersRepositoryImpl

/** Rules of the card home's banners: one banner is active at a time and counts its showings; closing keeps the count. */
@RunWith(RobolectricTestRunner::class)
class BannerTasksRulesTest {

    /**
     * Proxy that answers every method with null and records nothing.
     */
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * allowMainThreadQueries lets the DAO calls run on the test thread; each test instance gets a
     * fresh database, which is closed after the test.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val repository = BannersRepositoryImpl(database, fake<MiddlewareServer>(), fake<AppSchedulers>())

    /**
     * The id also sets the title ("b1") and the priority; every banner starts with one showing, so
     * a count of 2 means exactly one more.
     */
    private fun banner(id: Int, main: Boolean, active: Int = 0, close: Int = 0) = BannerDB(id, "b$id", null, null, null,
        displayNumber = 3, priority = id, displayNext = 0, deeplinkPath = null, timesShown = 1, existsOnServer = 1,
        active = active, close = close, urlType = 0, isClosable = 1, displayOnMain = main)

    @After
    fun close() = database.close()

    @Test
    fun `activating a banner makes it the only active one, opens it again and counts the showing`() {
        // Banner 1 starts active and closed, banner 2 inactive and closed; activating 2 must move
        // the active flag to it and clear close on both.
        database.bannersDao.add(banner(1, main = true, active = 1, close = 1))
        database.bannersDao.add(banner(2, main = true, close = 1))
        val shown = BannerActivateCallable(repository, 2).call()
        assertEquals(2, shown.timesShown)
        val stored = database.bannersDao.fetch(true).associateBy { it.id }
        assertEquals(listOf(0, 1), listOf(stored.getValue(1).active, stored.getValue(2).active))
        assertEquals(listOf(0, 0), listOf(stored.getValue(1).close, stored.getValue(2).close))
        assertEquals(listOf(1, 2), listOf(stored.getValue(1).timesShown, stored.getValue(2).timesShown))
    }

    @Test
    fun `closing a banner keeps its showings, and the main screen reads only its own banners`() {
        database.bannersDao.add(banner(1, main = true, active = 1))
        database.bannersDao.add(banner(2, main = false))
        BannerCloseAction(repository, 1).run()
        val closed = database.bannersDao.fetchOne(1)
        // Closing sets close to 1 but leaves both the active flag and the showing count at 1.
        assertEquals(listOf(1, 1, 1), listOf(closed.close, closed.active, closed.timesShown))
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(1), (BannersFetchCallable(repository, "main").call() as List<BannerDB>).map { it.id })
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(2), (BannersFetchCallable(repository, "Main").call() as List<BannerDB>).map { it.id })
    }
}
