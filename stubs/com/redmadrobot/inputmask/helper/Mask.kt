// Stand-in for com.redmadrobot:input-mask-android, which no registry serves: a working text mask.
// Format: [0] a digit, [9] an optional digit, [A] a letter, [a] an optional letter, [_] a letter
// or digit, [-] an optional one, [...] inside brackets repeats the last kind; {text} is fixed text
// that belongs to the value; any other character is a separator shown but not part of the value.
// A backslash makes the next character a plain separator.
package com.redmadrobot.inputmask.helper

import com.redmadrobot.inputmask.model.CaretString

class Mask(val format: String) {

    /** What one mask position takes. */
    private sealed class State {
        /** A separator: shown, not part of the value. */
        data class Free(val char: Char) : State()

        /** Fixed text: shown and part of the value. */
        data class Fixed(val char: Char) : State()

        /** A place for one typed character. */
        data class Value(val kind: Kind, val optional: Boolean) : State()

        /** Repeats [kind] for as long as input matches. */
        data class Repeat(val kind: Kind) : State()
    }

    private enum class Kind {
        DIGIT, LETTER, ALPHANUMERIC;

        fun accepts(c: Char): Boolean = when (this) {
            DIGIT -> c.isDigit()
            LETTER -> c.isLetter()
            ALPHANUMERIC -> c.isLetterOrDigit()
        }

        val placeholder: Char
            get() = when (this) {
                DIGIT -> '0'
                LETTER -> 'a'
                ALPHANUMERIC -> '_'
            }
    }

    class Result(
        /** The formatted text, with the caret moved to match. */
        val formattedText: CaretString,
        /** Typed characters and fixed {text}, without separators. */
        val extractedValue: String,
        /** How many input characters fitted the mask, less the ones that did not. */
        val affinity: Int,
        /** Every required place is filled. */
        val complete: Boolean
    )

    private val states: List<State> = parse(format)

    /** Formats [text] with this mask. */
    fun apply(text: CaretString): Result {
        val input = text.string
        val caret = text.caretPosition.coerceIn(0, input.length)
        val gravity = text.caretGravity
        val autocomplete = gravity is CaretString.CaretGravity.FORWARD && gravity.autocomplete

        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var affinity = 0
        var formattedCaret = -1
        var inputIndex = 0
        var stateIndex = 0

        fun markCaret() {
            if (formattedCaret < 0 && inputIndex >= caret) formattedCaret = formatted.length
        }

        while (stateIndex < states.size) {
            if (inputIndex >= input.length) {
                // Input used up: only text that needs no input may follow, and only when completing.
                if (!autocomplete) break
                when (val state = states[stateIndex]) {
                    is State.Free -> formatted.append(state.char)
                    is State.Fixed -> {
                        formatted.append(state.char)
                        extracted.append(state.char)
                    }
                    else -> break
                }
                stateIndex++
                continue
            }
            markCaret()
            val c = input[inputIndex]
            when (val state = states[stateIndex]) {
                is State.Free, is State.Fixed -> {
                    val own = if (state is State.Free) state.char else (state as State.Fixed).char
                    formatted.append(own)
                    if (state is State.Fixed) extracted.append(own)
                    // A typed copy of the character is taken as it; otherwise it is inserted.
                    if (c == own) {
                        inputIndex++
                        affinity++
                    }
                    stateIndex++
                }
                is State.Value -> when {
                    state.kind.accepts(c) -> {
                        formatted.append(c)
                        extracted.append(c)
                        inputIndex++
                        affinity++
                        stateIndex++
                    }
                    state.optional -> stateIndex++
                    else -> {
                        // A character that does not fit is dropped.
                        inputIndex++
                        affinity--
                    }
                }
                is State.Repeat -> if (state.kind.accepts(c)) {
                    formatted.append(c)
                    extracted.append(c)
                    inputIndex++
                    affinity++
                } else {
                    inputIndex++
                    affinity--
                }
            }
        }
        // Whatever input is left over has no place in the mask.
        affinity -= input.length - inputIndex
        if (formattedCaret < 0 || caret >= input.length) formattedCaret = formatted.length

        val complete = states.drop(stateIndex).none { it is State.Value && !it.optional }
        return Result(
            formattedText = CaretString(formatted.toString(), formattedCaret, gravity),
            extractedValue = extracted.toString(),
            affinity = affinity,
            complete = complete
        )
    }

    /** The mask as a hint: separators and fixed text as they are, a sample character per place. */
    fun placeholder(): String {
        val builder = StringBuilder()
        for (state in states) {
            when (state) {
                is State.Free -> builder.append(state.char)
                is State.Fixed -> builder.append(state.char)
                is State.Value -> builder.append(state.kind.placeholder)
                is State.Repeat -> break
            }
        }
        return builder.toString()
    }

    /** How many characters the full formatted text has (without a repeat). */
    fun totalTextLength(): Int = states.count { it !is State.Repeat }

    companion object {
        private val cache = HashMap<String, Mask>()

        /** One shared mask per format. */
        @JvmStatic
        fun getOrCreate(format: String): Mask = synchronized(cache) { cache.getOrPut(format) { Mask(format) } }

        private fun parse(format: String): List<State> {
            val states = ArrayList<State>()
            var inValue = false
            var inFixed = false
            var escaped = false
            var lastKind: Kind? = null
            for (c in format) {
                if (escaped) {
                    states += if (inFixed) State.Fixed(c) else State.Free(c)
                    escaped = false
                    continue
                }
                when {
                    c == '\\' -> escaped = true
                    inValue -> when (c) {
                        ']' -> inValue = false
                        '0' -> { states += State.Value(Kind.DIGIT, false); lastKind = Kind.DIGIT }
                        '9' -> { states += State.Value(Kind.DIGIT, true); lastKind = Kind.DIGIT }
                        'A' -> { states += State.Value(Kind.LETTER, false); lastKind = Kind.LETTER }
                        'a' -> { states += State.Value(Kind.LETTER, true); lastKind = Kind.LETTER }
                        '_' -> { states += State.Value(Kind.ALPHANUMERIC, false); lastKind = Kind.ALPHANUMERIC }
                        '-' -> { states += State.Value(Kind.ALPHANUMERIC, true); lastKind = Kind.ALPHANUMERIC }
                        '…' -> states += State.Repeat(lastKind ?: Kind.ALPHANUMERIC)
                        '.' -> if (states.lastOrNull() !is State.Repeat) {
                            // "..." written with dots: one repeat for the run of dots.
                            states += State.Repeat(lastKind ?: Kind.ALPHANUMERIC)
                        }
                        else -> throw IllegalArgumentException("Unknown character '$c' in brackets of mask \"$format\"")
                    }
                    inFixed -> if (c == '}') inFixed = false else states += State.Fixed(c)
                    c == '[' -> inValue = true
                    c == '{' -> inFixed = true
                    else -> states += State.Free(c)
                }
            }
            require(!inValue && !inFixed) { "Unclosed bracket in mask \"$format\"" }
            return states
        }
    }
}
