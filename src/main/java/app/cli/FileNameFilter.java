/*
 * Directory-stream filter that selects HTML files, optionally restricted to a given list of file
 * names.
 */
package app.cli;

import com.google.zxing.client.j2se.HtmlAssetTranslator;

import java.nio.file.DirectoryStream;
import java.nio.file.Path;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

public final class FileNameFilter implements DirectoryStream.Filter {
    public final Collection allowedNames;

    @Override
    public final boolean accept(Object o) {
        Collection collection = this.allowedNames;
        Path path = (Path) o;
        Pattern pattern = HtmlAssetTranslator.a;
        String fileName = path.getFileName().toString();
        // Only names ending in .html pass. An empty list accepts every such file, so index.html
        // passes, while a list holding only a.html rejects index.html.
        return fileName.endsWith(".html") && (collection.isEmpty() || collection.contains(fileName));
    }

    public FileNameFilter(List names) {
        this.allowedNames = names;
    }
}
