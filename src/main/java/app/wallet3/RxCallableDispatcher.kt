// The state DAO of DivStateDatabase is internal to its module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.wallet3

import androidx.collection.ArrayMap
import com.galnedex.wallet.rx.WalletRx
import com.yandex.div.state.DivStateDatabase
import kotlinx.coroutines.runBlocking
import org.threeten.bp.LocalTime
import ru.ralvodex.dallavik.repository.pushsetting.PushsettingRepositoryImpl
import java.util.concurrent.Callable

internal fun RxCallableDispatcher(
    channel: Int,
    receiver: Any,
    argument: Any,
): Callable<Any> = Callable {
    // Casts happen inside call, so a wrong receiver or argument type fails only then, and every
    // channel other than 0 and 1 takes the push-settings branch.
    when (channel) {
        0 -> runBlocking {
            (receiver as WalletRx).wallet.notifySnacksShown(argument as Map<Int, Long>)
        }
        1 -> {
            // Maps each state path to its state id, and a later state with the same path replaces
            // the earlier one.
            val states = ArrayMap<Any?, Any?>()
            for (state in (receiver as DivStateDatabase).divStateDao.getStates(argument as String)) {
                states[state.path] = state.stateId
            }
            states
        }
        else -> {
            val repository = receiver as PushsettingRepositoryImpl
            val time = argument as Pair<*, *>
            // Writes the pair's first time as the sleep start and its second as the sleep end,
            // then returns the pair unchanged.
            repository.settingsStorage.sleepStart = time.first as LocalTime
            repository.settingsStorage.sleepEnd = time.second as LocalTime
            time
        }
    }
}
