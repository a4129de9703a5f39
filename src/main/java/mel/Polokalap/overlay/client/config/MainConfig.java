/*
 * Wraps the Model options in typed getters and setters, reading and writing each value through an
 * Option looked up by its key. Instances come only from createAndLoad, which loads stored values
 * before returning, so callers never receive an unloaded wrapper.
 */
package mel.Polokalap.overlay.client.config;

import blue.endless.jankson.Jankson;

import io.wispforest.owo.config.ConfigWrapper;
import io.wispforest.owo.config.Option;
import io.wispforest.owo.ui.core.Color;

import java.util.function.Consumer;

public class MainConfig extends ConfigWrapper<Model> {
    /**
     * Declared before the Option fields because field initializers run in order; moving it below
     * them would leave keys null when optionForKey runs.
     */
    public final Keys keys = new Keys();

    private final Option<Boolean> enabled = optionForKey(this.keys.enabled);
    private final Option<Boolean> shake = optionForKey(this.keys.shake);
    private final Option<Float> shakeAmplifier = optionForKey(this.keys.shakeAmplifier);
    private final Option<Color> color = optionForKey(this.keys.color);

    private MainConfig() {
        super(Model.class);
    }

    /**
     * Lets callers customize the Jankson builder used to read and write the stored values.
     */
    private MainConfig(Consumer<Jankson.Builder> janksonBuilder) {
        super(Model.class, janksonBuilder);
    }

    public static MainConfig createAndLoad() {
        var wrapper = new MainConfig();
        wrapper.load();
        return wrapper;
    }

    public static MainConfig createAndLoad(Consumer<Jankson.Builder> janksonBuilder) {
        var wrapper = new MainConfig(janksonBuilder);
        wrapper.load();
        return wrapper;
    }

    public boolean enabled() {
        return enabled.value();
    }

    public void enabled(boolean value) {
        enabled.set(value);
    }

    public boolean shake() {
        return shake.value();
    }

    public void shake(boolean value) {
        shake.set(value);
    }

    public float shakeAmplifier() {
        return shakeAmplifier.value();
    }

    public void shakeAmplifier(float value) {
        shakeAmplifier.set(value);
    }

    public Color color() {
        return color.value();
    }

    public void color(Color value) {
        color.set(value);
    }

    /**
     * Key names match the Model field names, which is how each Option finds its value.
     */
    public static class Keys {
        public final Option.Key enabled = new Option.Key("enabled");
        public final Option.Key shake = new Option.Key("shake");
        public final Option.Key shakeAmplifier = new Option.Key("shakeAmplifier");
        public final Option.Key color = new Option.Key("color");
    }
}
