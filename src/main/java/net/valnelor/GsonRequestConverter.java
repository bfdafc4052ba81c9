/*
 * Serializes a value to a JSON request body for Retrofit through the supplied Gson instance and
 * type adapter, encoding text as UTF-8 and labelling the body application/json.
 */
package net.valnelor;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public final class GsonRequestConverter<T> implements Converter<T, RequestBody> {

    public static final MediaType mediaType = MediaType.get("application/json; charset=UTF-8");
    public static final Charset utf8Charset = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), utf8Charset);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the JSON writer and the OutputStreamWriter beneath it. Without this,
        // characters still held in the writer's buffer would be missing from the bytes read on the
        // next line.
        jsonWriter.close();
        return RequestBody.create(mediaType, buffer.readByteString());
    }
}
