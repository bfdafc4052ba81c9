// Stand-in for DivKit (com.yandex.div), which no registry serves:
// what DivKit JSON is read with.
package com.yandex.div.json

interface ParsingEnvironment {
    val logger: ParsingErrorLogger
}
