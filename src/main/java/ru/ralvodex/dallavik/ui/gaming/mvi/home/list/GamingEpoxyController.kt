/*
 * Builds one gaming tile per game in the list and turns tile clicks into a stream of game ids.
 * Each click goes through the companion's onGameClicked into eventRelay as a pair keyed 1, and
 * gameSelected reads that relay through filterEvents with the same key, so the two keys have to
 * stay equal.
 */
package ru.ralvodex.dallavik.ui.gaming.mvi.home.list

import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.ralvodex.base.ui.mvi.core.util.filterEvents
import ru.ralvodex.dallavik.domain.entities.tickets.GameModel
import ru.ralvodex.dallavik.ui.core.epoxy.listener.KeyedClickListener
import ru.ralvodex.dallavik.ui.gaming.mvi.home.list.model.gamingModelView

internal class GamingEpoxyController : TypedEpoxyController<List<GameModel>>() {

    private val eventRelay: PublishRelay<Pair<Int, Any>> = PublishRelay.create()

    override fun buildModels(data: List<GameModel>?) {
        // A null list builds no models, which leaves the list empty.
        data?.forEach { game ->
            gamingModelView {
                id(game.id)
                title(game.name)
                image(game.previewImageUrl)
                clickListener(KeyedClickListener(game, View.OnClickListener { view ->
                    onGameClicked(this@GamingEpoxyController, game, view)
                }))
            }
        }
    }

    val gameSelected: Observable<String>
        get() = eventRelay.filterEvents(1)

    companion object {
        fun onGameClicked(controller: GamingEpoxyController, model: GameModel, view: View) = controller.eventRelay.accept(1 to model.id)
    }
}
