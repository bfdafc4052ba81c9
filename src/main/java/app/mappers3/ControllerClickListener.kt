package app.mappers3

import android.view.View
import go.favorites.GoFavoritesController

// Sends the click event chosen by [type] to the controller's events relay.
class ControllerClickListener(
val controller: GoFavoritesController,
val type: Int): View.OnClickListener {

    /**
     * Type 0 sends 8801; every other type, including negatives, sends 9914.
     */
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                controller.eventsRelay.accept(8801 to Unit)
            }
            else -> controller.eventsRelay.accept(9914 to Unit)
        }
    }

}
