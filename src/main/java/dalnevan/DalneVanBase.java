/*
 * Holds a 256-byte state array, an index starting at zero, and a size fixed when the object is
 * built.
 */
package dalnevan;

public abstract class DalneVanBase {
    public final int size;
    public int index;
    public final byte[] state;

    public DalneVanBase(int size_adjusted) {
        this.state = new byte[256];
        this.index = 0;

        // Sizes outside 1 to 256 are rejected, matching the array length.
        if (size_adjusted < 1 || size_adjusted > 256) {
            throw new IllegalArgumentException();
        }

        this.size = size_adjusted;
    }
}
