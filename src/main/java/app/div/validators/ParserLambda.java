/*
 * Identity function for Kotlin callers: invoke returns its argument unchanged, and reading
 * JsonParser.a does not affect the result.
 */
package app.div.validators;

import app.callbacks2.OperationHandler;

import com.yandex.div.json.JsonParser;

import kotlin.jvm.functions.Function1;

public final class ParserLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        OperationHandler operationHandler = JsonParser.a;

        return obj;
    }
}
