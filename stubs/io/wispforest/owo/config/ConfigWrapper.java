// Stand-in for owo-lib's ConfigWrapper: keeps the model in config/<name>.json5, handing JSON5 to Jankson.
package io.wispforest.owo.config;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonPrimitive;
import blue.endless.jankson.api.SyntaxError;
import io.wispforest.owo.config.annotation.Config;
import io.wispforest.owo.ui.core.Color;

import java.io.IOException;
import java.io.UncheckedIOException;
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
                .registerSerializer(Color.class, (color, marshaller) -> new JsonPrimitive(String.format("%08X", color.argb())))
                .registerDeserializer(String.class, Color.class, (hex, marshaller) -> Color.ofArgb(Integer.parseUnsignedInt(hex, 16)));
        janksonBuilder.accept(builder);
        this.jankson = builder.build();
        try {
            this.instance = modelClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected <T> Option<T> optionForKey(Option.Key key) {
        try {
            return new Option<>(this, modelClass.getField(key.asString()));
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException("No option " + key.asString(), e);
        }
    }

    /**
     * Reads the file, writing it with the defaults when it is missing; fields missing from it keep their defaults.
     */
    public void load() {
        if (!Files.exists(file)) {
            save();
            return;
        }
        try {
            instance = jankson.fromJson(jankson.load(file.toFile()), modelClass);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (SyntaxError e) {
            throw new IllegalStateException("Malformed config " + file, e);
        }
    }

    public void save() {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, jankson.toJson(instance).toJson(true, true));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
