/*
 * Loads the game list through a reducer-style reactive model. fetchGames schedules a request.
 * createCommand turns the request into a repository call for the device's store, and each state it
 * emits is wrapped in an UpdateGamesData action by toLceEventObservable. reduceState copies that
 * state into State, and games reads it back from the state changes.
 */
package ru.ralvodex.dallavik.domain.gaming

import io.reactivex.Observable
import javax.inject.Inject
import ru.ralvodex.base.core.util.AppSchedulers
import ru.ralvodex.base.domain.core.model.ReactiveModel
import ru.ralvodex.base.domain.core.util.device.DeviceInfo
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.core.util.toLceEventObservable
import ru.ralvodex.dallavik.domain.entities.tickets.GameModel
import ru.ralvodex.dallavik.repository.tickets.TicketsRepository

class ModelGamingImpl @Inject constructor(
  schedulers: AppSchedulers,
  private val ticketsRepository: TicketsRepository,
  private val deviceInfo: DeviceInfo
) : ReactiveModel<ModelGamingImpl.State, ModelGamingImpl.Request, ModelGamingImpl.Action>(
  initialState = State(),
  schedulers = schedulers
), ModelGaming {

  override val games: Observable<LceStateGeneric<List<GameModel>, Throwable>>
    get() = stateChanges.filter { it.gamesState != null }.map { it.gamesState!! }.distinctUntilChanged()

  override fun fetchGames() {
    scheduleRequest(Request.FetchGames)
  }

  override fun reduceState(previousState: State, action: ModelGamingImpl.Action): State {
    return when (action) {
      is Action.UpdateGamesData -> previousState.copy(
        gamesState = action.state
      )
    }
  }

  override fun createCommand(request: Request, state: State): Observable<Action> {
    return when (request) {
      is Request.FetchGames -> {
        // The store is read on every request, so each fetch uses the current device value.
        val store = deviceInfo.store
        ticketsRepository.fetchGames(store).toLceEventObservable(Action::UpdateGamesData)
      }
    }
  }

  sealed class Request {
    object FetchGames : Request()
  }

  /**
   * gamesState stays null until the first fetch emits.
   */
  data class State(
    val gamesState: LceStateGeneric<List<GameModel>, Throwable>? = null
  )

  sealed class Action {
    data class UpdateGamesData(val state: LceStateGeneric<List<GameModel>, Throwable>) : Action()
  }

}
