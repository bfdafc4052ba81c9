// Stand-in for com.redmadrobot:input-mask-android, which no registry serves: a text with a caret
// position, and which way the caret moves (forward while typing, backward while deleting).
package com.redmadrobot.inputmask.model

data class CaretString(
    val string: String,
    val caretPosition: Int,
    val caretGravity: CaretGravity
) {
    sealed class CaretGravity {
        /** Typing; with [autocomplete] the characters that need no input are added after the caret. */
        class FORWARD(val autocomplete: Boolean) : CaretGravity()

        /** Deleting; with [autoskip] the characters that need no input before the caret are dropped. */
        class BACKWARD(val autoskip: Boolean) : CaretGravity()
    }
}
