/*
 * Directory-stream filter that keeps real directories, not symbolic links, whose last path element
 * matches the StringsResourceTranslator.e pattern.
 */
package app.cli;

import com.google.zxing.client.j2se.StringsResourceTranslator;

import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ValuesDirectoryFilter implements DirectoryStream.Filter {
    @Override
    public final boolean accept(Object entry) {
        Path path = (Path) entry;
        String value = StringsResourceTranslator.a;
        // A symlinked directory is rejected even if its name matches, and a plain file is rejected
        // whatever its name.
        if (Files.isDirectory(path) && !Files.isSymbolicLink(path)) {
            String fileName = (path.getFileName()).toString();
            if (StringsResourceTranslator.e.matcher(fileName).matches()) {
                return true;
            }
        }
        return false;
    }
}
