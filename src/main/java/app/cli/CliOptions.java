/*
 * Holds the command-line settings that JCommander fills from the --image_format and --output
 * flags.
 */
package app.cli;

import com.beust.jcommander.Parameter;

public final class CliOptions {
    @Parameter(names = {"--image_format"}, description = "Image output format, such as PNG, JPG, GIF")
    public final String imageFormat;

    @Parameter(names = {"--output"}, description = "File to write to. Defaults to out.png")
    public final String outputFile;

    public CliOptions() {
        // These defaults apply when a flag is absent: format PNG and file name out.
        imageFormat = "PNG";
        outputFile = "out";
    }
}
