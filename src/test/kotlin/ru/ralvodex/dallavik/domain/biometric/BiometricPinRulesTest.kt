/*
 * Drives the two PIN strategies directly. Each input call takes the current strategy data and the
 * digits typed, and returns the next data together with the screen commands to run. Texts come
 * from proxies, so only states and commands are compared.
 */
package ru.ralvodex.dallavik.domain.biometric

import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.ralvodex.base.domain.core.util.resources.DynamicResourceReader
import ru.ralvodex.base.domain.core.util.resources.ResourceReader
import ru.ralvodex.dallavik.domain.entities.biometric.BiometricScreenCommand

/** The wallet PIN (jobs 44, 46): setting it twice on the keypad, and checking it before the QR. */
class BiometricPinRulesTest {

    /** Texts are not what these rules are about: every text reads as "". */
    private inline fun <reified T> texts(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> "" } as T

    private val screens = Screens(texts<ResourceReader>(), texts<DynamicResourceReader>())

    @Test
    fun `a new PIN is asked twice and kept only when both match, a mismatch starts over`() {
        val switchOn = BiometricSwitchOnPinStrategy(screens)
        val start = BiometricStrategyData.On(null)

        // Three digits are not yet a PIN, so the data stays as it was and only Pass comes back.
        assertEquals(start to listOf(BiometricScreenCommand.Pass), switchOn.input(start, "135"))

        val (first, repeat) = switchOn.input(start, "1357")
        assertEquals(BiometricStrategyData.On("1357"), first)
        // Four digits become the first entry, and the keypad is cleared for the repeat.
        assertEquals(BiometricScreenCommand.ClearPin, repeat.first())

        assertEquals(listOf(BiometricScreenCommand.Ok("1357")), switchOn.input(first, "1357").second)

        val (again, error) = switchOn.input(first, "2468")
        // A different repeat drops the first entry, going back to On(null), and reports an error.
        assertEquals(start, again)
        assertTrue(BiometricScreenCommand.Error in error)
    }

    @Test
    fun `the PIN check lets the right PIN through and keeps asking after a wrong one`() {
        val check = BiometricInputPinStrategy(screens)
        val stored = BiometricStrategyData.Input("1357")

        assertEquals(listOf(BiometricScreenCommand.Ok("1357")), check.input(stored, "1357").second)

        val (kept, error) = check.input(stored, "1358")
        assertEquals(stored, kept)
        assertTrue(BiometricScreenCommand.Error in error)
        assertTrue(error.none { it is BiometricScreenCommand.Ok })
        // Two digits are still incomplete, so nothing is checked and only Pass comes back.
        assertEquals(listOf(BiometricScreenCommand.Pass), check.input(stored, "13").second)
    }
}
