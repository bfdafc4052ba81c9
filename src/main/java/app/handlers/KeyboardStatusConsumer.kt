/*
 * Forwards keyboard status values to KeyboardModel unless the activity's paused flag is set; a
 * value arriving while paused is dropped and clears the flag.
 */
package app.handlers

import io.reactivex.functions.Consumer
import ru.ralvodex.dallavik.MainActivity
import ru.ralvodex.dallavik.domain.keyboard.KeyboardModel

class KeyboardStatusConsumer(private val activity: MainActivity, private val keyboardModel: KeyboardModel) : Consumer<Int> {
    override fun accept(it: Int) {
        if (!activity.paused.get()) {
            keyboardModel.setKeyboardStatus(it)
        } else {
            activity.paused.set(false)
        }
    }
}
