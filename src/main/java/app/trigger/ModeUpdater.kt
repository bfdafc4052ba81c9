/*
 * A callback that writes each DivTrigger.Mode it receives into the trigger's mutable mode field.
 */
package app.trigger

import com.yandex.div2.DivTrigger

/**
 * Updates [ConditionTrigger.mode] of [trigger].
 */
class ModeUpdater(val trigger: ConditionTrigger) : (DivTrigger.Mode) -> Unit {

    override fun invoke(mode: DivTrigger.Mode) {
        trigger.mode = mode
    }
}
