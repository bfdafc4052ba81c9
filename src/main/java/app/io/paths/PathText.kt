/*
 * Adds Path extensions that read, write or append text through a stream reader or writer in the
 * given charset, UTF-8 by default. Each one closes its stream through use.
 */
package app.io.paths

import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import java.nio.file.Files
import java.nio.file.OpenOption
import java.nio.file.Path
import java.nio.file.StandardOpenOption
import kotlin.io.path.ExperimentalPathApi

@WasExperimental(ExperimentalPathApi::class)
@SinceKotlin("1.5")
public fun Path.readText(charset: Charset = Charsets.UTF_8): String =
    InputStreamReader(Files.newInputStream(this), charset).use { it.readText() }

@WasExperimental(ExperimentalPathApi::class)
@SinceKotlin("1.5")
public fun Path.writeText(text: CharSequence, charset: Charset = Charsets.UTF_8, vararg options: OpenOption) {
    // With no options, Files.newOutputStream creates the file or truncates it; any options passed
    // replace that default.
    OutputStreamWriter(Files.newOutputStream(this, *options), charset).use { it.append(text) }
}

@WasExperimental(ExperimentalPathApi::class)
@SinceKotlin("1.5")
public fun Path.appendText(text: CharSequence, charset: Charset = Charsets.UTF_8) {
    // APPEND is the only option here, so the file must already exist or the call throws.
    Files.newOutputStream(this, StandardOpenOption.APPEND).writer(charset).use { it.append(text) }
}
