package app.trigger

import com.yandex.div.data.Variable

/**
 * Adds the observer of [trigger] to a variable.
 */
class ObserverAdder(val trigger: ConditionTrigger) : (Variable) -> Unit {

    override fun invoke(variable: Variable) {
        // Adds the trigger's single shared observer, so ObserverRemover can remove it again.
        variable.addObserver(trigger.variableObserver)
    }
}
