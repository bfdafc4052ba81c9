package app.io.paths

import androidx.appcompat.widget.o
import androidx.appcompat.widget.p_2
import java.nio.file.Path
import kotlin.math.min

object RelativePaths {

    val EMPTY_PATH: Path = o.e()

    val CURRENT_DIR: Path = p_2.c()

    /**
     * Computes relative path to go from [basePath] to [targetPath].
     *
     * Returned relative path is lexically computed, meaning that file links like symbolic
     * links aren't taken into account.
     */
    fun relativize(targetPath: Path, basePath: Path): Path {
        val normalizedBasePath = basePath.normalize()
        val normalizedTargetPath = targetPath.normalize()

        // Computed before the checks; Path.relativize throws when only one of the two paths is
        // absolute.
        var x = normalizedBasePath.relativize(normalizedTargetPath)

        val max = min(normalizedBasePath.nameCount, normalizedTargetPath.nameCount)
        for (i in 0 until max) {
            // Each leading base name equal to CURRENT_DIR must be matched at the same position in
            // the target, or this throws IllegalArgumentException.
            if (normalizedBasePath.getName(i) != CURRENT_DIR) break
            require(normalizedTargetPath.getName(i) == CURRENT_DIR) {
                "Unable to compute relative path"
            }
        }

        // An empty base leaves the normalized target as it is.
        if (normalizedTargetPath != normalizedBasePath && normalizedBasePath == EMPTY_PATH) {
            return normalizedTargetPath
        }

        val xStr = x.toString()
        // Drops one trailing separator, so "a/b/" becomes "a/b".
        if (xStr.endsWith(x.fileSystem.separator)) {
            x = x.fileSystem.getPath(xStr.dropLast(x.fileSystem.separator.length))
        }

        return x
    }
}
