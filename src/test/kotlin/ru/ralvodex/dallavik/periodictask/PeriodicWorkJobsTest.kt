package ru.ralvodex.dallavik.periodictask

import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.ralvodex.dallavik.periodictask.generic.SparContentProvider
import org.robolectric.RuntimeEnvironment
import ru.ralvodex.dallavik.testing.prepareHost

/** Entry point: SparContentProvider, which the app starts first, enqueues the two periodic workers. */
@RunWith(RobolectricTestRunner::class)
class PeriodicWorkJobsTest {

    @Test
    fun `at process start the level and bonus workers are enqueued once each`() {
        prepareHost()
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
}
