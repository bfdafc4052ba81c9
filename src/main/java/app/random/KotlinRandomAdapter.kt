/*
 * Presents a Kotlin Random as a java.util.Random. Every overridden generator method forwards to
 * impl, so results follow impl's sequence rather than the superclass's own seeded state.
 */
package app.random

import kotlin.random.Random

internal class KotlinRandomAdapter(val impl: Random) : java.util.Random() {
    /**
     * Records whether setSeed has already run once.
     */
    private var seeded = false

    /**
     * Any superclass method not overridden here that calls next(bits) also draws its bits from
     * impl.
     */
    public override fun next(bits: Int): Int {
        return impl.nextBits(bits)
    }

    override fun nextBoolean(): Boolean {
        return impl.nextBoolean()
    }

    override fun nextBytes(bytes: ByteArray) {
        impl.nextBytes(bytes)
    }

    override fun nextDouble(): Double {
        return impl.nextDouble()
    }

    override fun nextFloat(): Float {
        return impl.nextFloat()
    }

    override fun nextInt(): Int {
        return impl.nextInt()
    }

    override fun nextInt(bound: Int): Int {
        return impl.nextInt(bound)
    }

    override fun nextLong(): Long {
        return impl.nextLong()
    }

    // The superclass constructor calls setSeed once; any later call is rejected.
    override fun setSeed(seed: Long) {
        if (seeded) {
            throw UnsupportedOperationException("Setting seed is not supported.")
        }
        // The seed argument is discarded, and impl keeps its own sequence; only the flag changes.
        seeded = true
    }

    companion object {
        private const val serialVersionUID: Long = 0
    }
}
