/*
 * Contract for a stream of game-list loading states and a call that starts fetching them.
 */
package ru.ralvodex.dallavik.domain.gaming

import io.reactivex.Observable
import ru.ralvodex.base.domain.entities.LceStateGeneric
import ru.ralvodex.dallavik.domain.entities.tickets.GameModel

interface ModelGaming {
  val games: Observable<LceStateGeneric<List<GameModel>, Throwable>>
  fun fetchGames()
}
