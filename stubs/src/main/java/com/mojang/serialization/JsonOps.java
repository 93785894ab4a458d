// Stand-in for DataFixerUpper's JsonOps (com.mojang.serialization.JsonOps), not available here.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.datafixers.util.Pair;
import java.util.stream.Stream;

public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    public JsonElement empty() { return JsonNull.INSTANCE; }
    public JsonElement createNumeric(Number value) { return new JsonPrimitive(value); }
    public JsonElement createString(String value) { return new JsonPrimitive(value); }
    public JsonElement createList(Stream<JsonElement> input) {
        JsonArray array = new JsonArray();
        input.forEach(array::add);
        return array;
    }
    public JsonElement createMap(Stream<Pair<JsonElement, JsonElement>> map) {
        JsonObject object = new JsonObject();
        map.forEach(p -> object.add(p.getFirst().getAsString(), p.getSecond()));
        return object;
    }
    public DataResult<Number> getNumberValue(JsonElement in) {
        // Only JSON numbers pass here, unlike DFU's JsonOps, which also reads a boolean as 1 or 0.
        return in instanceof JsonPrimitive p && p.isNumber() ? DataResult.success(p.getAsNumber()) : DataResult.error(() -> "Not a number: " + in);
    }
    public DataResult<String> getStringValue(JsonElement in) {
        // Only JSON strings pass here, unlike DFU's JsonOps, which also gives a number's text.
        return in instanceof JsonPrimitive p && p.isString() ? DataResult.success(p.getAsString()) : DataResult.error(() -> "Not a string: " + in);
    }
    public DataResult<Stream<JsonElement>> getStream(JsonElement in) {
        return in instanceof JsonArray a ? DataResult.success(a.asList().stream()) : DataResult.error(() -> "Not a json array: " + in);
    }
    public DataResult<Stream<Pair<JsonElement, JsonElement>>> getMapValues(JsonElement in) {
        if (!(in instanceof JsonObject o)) return DataResult.error(() -> "Not a JSON object: " + in);
        return DataResult.success(o.entrySet().stream().map(e -> Pair.of((JsonElement) new JsonPrimitive(e.getKey()), e.getValue())));
    }
}
