/*
 * Scratch run-width counters and digit buffer, reused on every decode.
 */
package app.barcode.extension;

public final class DecodeState {
    public final int[] counters = new int[4];
    public final StringBuilder buffer = new StringBuilder();
}
