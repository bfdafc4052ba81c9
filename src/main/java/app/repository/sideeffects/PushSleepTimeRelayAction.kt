/*
 * Each run re-emits the persisted push sleep start and end as a pair to the repository's
 * sleepRelay.
 */
package app.repository.sideeffects

import io.reactivex.functions.Action

import ru.ralvodex.dallavik.repository.pushsetting.PushsettingRepositoryImpl

class PushSleepTimeRelayAction(val repository: PushsettingRepositoryImpl) : Action {

    override fun run() {
        with(repository) {
            sleepRelay.accept(pushPersistence.sleepStart to pushPersistence.sleepEnd)
        }
    }

}
