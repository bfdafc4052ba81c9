package ru.ralvodex.dallavik.periodictask

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.ralvodex.dallavik.periodictask.generic.SparContentProvider
import org.robolectric.RuntimeEnvironment
import ru.ralvodex.dallavik.data.storage.persistence.UserStatePersistence
import ru.ralvodex.dallavik.domain.entities.userstate.LevelData
import ru.ralvodex.dallavik.testing.LocalServer
import ru.ralvodex.dallavik.testing.prepareHost
import ru.ralvodex.dallavik.testing.signIn
import toothpick.Toothpick

/** Entry point: SparContentProvider, which the app starts first, enqueues the two periodic workers; WorkManager runs them. */
@RunWith(RobolectricTestRunner::class)
class PeriodicWorkJobsTest {

    @Before
    fun host() {
        LocalServer.start()
        prepareHost()
    }

    @Test
    fun `at process start the level and bonus workers are enqueued once each`() {
        // The provider the manifest declares, created as the system creates it at process start.
        Robolectric.setupContentProvider(SparContentProvider::class.java)
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        for ((name, worker) in listOf("SPAR_WORKER_CHANGE_LEVEL" to SparWorkerChangeLevel::class.java,
                "SPAR_WORKER_CHANGE_BONUS" to SparWorkerChangeBonuses::class.java)) {
            val work = workManager.getWorkInfosForUniqueWork(name).get(5, TimeUnit.SECONDS).single()
            assertEquals(WorkInfo.State.ENQUEUED, work.state)
            assertEquals(worker.name, work.tags.single { it.contains('.') })
        }
    }

    /** The level worker, as WorkManager runs it: the member's level comes from the member data (user/general). */
    @Test
    fun `the level worker stores the member's new level`() {
        signIn()
        LocalServer.answer("/v1/user/general", """{"Id":"7","LevelExternalId":"friend","LevelName":"Friend"}""")
        val app = RuntimeEnvironment.getApplication()
        // WorkManager's own parameters; createWork reads none of its executors
        val parameters = WorkerParameters::class.java.constructors.single().newInstance(UUID.randomUUID(), Data.EMPTY,
            emptyList<String>(), WorkerParameters.RuntimeExtras(), 0, 0, null, null, null, null, null) as WorkerParameters
        assertEquals(ListenableWorker.Result.success(), SparWorkerChangeLevel(app, parameters).createWork().blockingGet())
        val stored = Toothpick.openScope("ROOT_APP_SCOPE").getInstance(UserStatePersistence::class.java).level
        assertEquals(LevelData("friend", "Friend"), stored)
    }
}
