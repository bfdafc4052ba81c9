/*
 * When run, stores the current local date-time as the last launch date, logging it first at
 * verbose level.
 */
package launch

import io.reactivex.functions.Action
import org.threeten.bp.LocalDateTime
import ru.ralvodex.dallavik.repository.launch.LaunchRepositoryImpl
import timber.log.Timber

class LaunchTimeRecorder(
    private val repository: LaunchRepositoryImpl
) : Action {
    override fun run() {
        LocalDateTime.now().also { now ->
            Timber.v("Recording last open time ($now)")
            repository.launchPersistence.lastLaunchDate = now
        }
    }
}
