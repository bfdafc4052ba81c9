package app.trigger

import com.yandex.div.data.Variable

/**
 * Removes the observer of [trigger] from a variable.
 */
class ObserverRemover(val trigger: ConditionTrigger) : (Variable) -> Unit {

    override fun invoke(variable: Variable) {
        // Removal works only with the same variableObserver instance the trigger added.
        variable.removeObserver(trigger.variableObserver)
    }
}
