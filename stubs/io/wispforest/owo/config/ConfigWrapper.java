// Stand-in for owo-lib's ConfigWrapper: keeps the model in config/<name>.json5, read and written by Jankson.
package io.wispforest.owo.config;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonObject;
import blue.endless.jankson.JsonPrimitive;
import io.wispforest.owo.config.annotation.Config;
import io.wispforest.owo.ui.core.Color;

import java.lang.invoke.MethodHandles;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

public abstract class ConfigWrapper<C> {
    private final Class<C> modelClass;
    private final Path file;
    private final Jankson jankson;
    C instance;

    protected ConfigWrapper(Class<C> modelClass) {
        this(modelClass, builder -> {});
    }

    protected ConfigWrapper(Class<C> modelClass, Consumer<Jankson.Builder> janksonBuilder) {
        this.modelClass = modelClass;
        this.file = Path.of("config", modelClass.getAnnotation(Config.class).name() + ".json5");
        var builder = Jankson.builder()
                .registerSerializer(Color.class, (color, marshaller) -> new JsonPrimitive(Integer.toHexString(color.argb())))
                .registerDeserializer(String.class, Color.class, (hex, marshaller) -> Color.ofArgb(Integer.parseUnsignedInt(hex, 16)));
        janksonBuilder.accept(builder);
        this.jankson = builder.build();
        this.instance = jankson.fromJson(new JsonObject(), modelClass);
    }

    protected <T> Option<T> optionForKey(Option.Key key) {
        try {
            return new Option<>(this, MethodHandles.publicLookup().unreflectVarHandle(modelClass.getField(key.asString())));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    // Fields missing from the file keep their defaults; a missing file is written with the defaults.
    public void load() {
        if (!Files.exists(file)) {
            save();
            return;
        }
        try {
            instance = jankson.fromJson(jankson.load(file.toFile()), modelClass);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load " + file, e);
        }
    }

    public void save() {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, jankson.toJson(instance).toJson(true, true));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot save " + file, e);
        }
    }
}
