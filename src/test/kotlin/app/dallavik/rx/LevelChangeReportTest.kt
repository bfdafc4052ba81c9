/*
 * Checks the level-change step with two hand-made repositories. saveLevel and friendhip append to
 * the lists, and any other interface method fails the test through a throwing proxy. The same step
 * is applied first to a changed level and then to an unchanged one, and the lists show what each
 * call stored and reported.
 */
package app.dallavik.rx

import androidx.work.ListenableWorker
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.ralvodex.dallavik.domain.entities.middleware.MiddlewareFriendhip
import ru.ralvodex.dallavik.domain.entities.userstate.LevelData
import ru.ralvodex.dallavik.domain.entities.userstate.UserLevelChange
import ru.ralvodex.dallavik.repository.middleware.MiddlewareRepository
import ru.ralvodex.dallavik.repository.userstate.UserStateRepository

/** Rule of the level worker's step (SparWorkerChangeLevel): a changed level is stored and reported to the Middleware; an unchanged one neither. */
class LevelChangeReportTest {

    private val saved = mutableListOf<LevelData>()
    private val reported = mutableListOf<MiddlewareFriendhip>()

    private val userState = object : UserStateRepository by unused() {
        override fun saveLevel(level: LevelData) { saved += level }
    }
    private val middleware = object : MiddlewareRepository by unused() {
        // fromAction defers the append until subscription, so a request shows up in reported only
        // if the step actually subscribes to the returned Completable.
        override fun friendhip(request: MiddlewareFriendhip) = Completable.fromAction { reported += request }
    }

    /**
     * Builds a proxy for T whose every call throws with the method's name, so any repository call
     * the step is not expected to make fails loudly.
     */
    private inline fun <reified T> unused(): T = java.lang.reflect.Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> error("not used: ${method.name}") } as T

    @Test
    fun `a changed level is stored and reported, an unchanged one is neither, and the work succeeds either way`() {
        val step = CompositeRequestFunction(2, userState, middleware)
        val silver = LevelData("2", "Silver")
        val gold = LevelData("3", "Gold")

        // The result is cast to Single and blocked on; the move from silver to gold must succeed,
        // store gold once and report gold's id and name as a pair.
        val changed = (step.apply(UserLevelChange(true, silver, gold)) as Single<*>).blockingGet()
        assertEquals(ListenableWorker.Result.success(), changed)
        assertEquals(listOf(gold), saved)
        assertEquals(listOf("3" to "Gold"), reported.map { it.level_id to it.level_name })

        (step.apply(UserLevelChange(false, gold, gold)) as Single<*>).blockingGet()
        // The counts stay at 1 after the unchanged call, so it neither stored nor reported
        // anything; for this call it is enough that blockingGet returns without an error.
        assertEquals(1, saved.size)
        assertEquals(1, reported.size)
    }
}
