/*
 * Tests MainConfig's load and save through config/main-config.json5 under the working directory.
 * The first test expects a missing file to be written with the defaults, then expects a partial
 * file to set only the keys it names. The second expects values set through the setters to be read
 * back by a fresh load. The third checks the mod's resources against the Modmenu mod id and
 * Model's public fields.
 */
package mel.Polokalap.overlay.client.config;

import blue.endless.jankson.Jankson;
import io.wispforest.owo.config.annotation.Modmenu;
import io.wispforest.owo.ui.core.Color;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.jupiter.api.Assertions.*;

class MainConfigTest {
    private static final Path FILE = Path.of("config", "main-config.json5");

    /**
     * Runs before each test, so each first createAndLoad finds no file unless the test writes one.
     */
    @BeforeEach
    void removeSavedConfig() throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.deleteIfExists(FILE);
    }

    @Test
    void missingFileIsWrittenWithDefaultsAndSavedFieldsAreRead() throws Exception {
        var config = MainConfig.createAndLoad();
        assertTrue(Files.exists(FILE) && config.enabled() && config.shake());
        assertEquals(1, config.shakeAmplifier());
        assertEquals(Color.ofRgb(0xFFC0CB), config.color());

        // The colour is stored as ARGB hex: FF00FF00 is alpha FF, red 00, green FF, blue 00, which
        // equals ofRgb(0x00FF00). shake and shakeAmplifier are absent, so they must keep their
        // defaults.
        Files.writeString(FILE, "{ enabled: false, color: \"FF00FF00\" }");
        config = MainConfig.createAndLoad();
        assertFalse(config.enabled());
        assertEquals(Color.ofRgb(0x00FF00), config.color());
        assertTrue(config.shake());
        assertEquals(1, config.shakeAmplifier());
    }

    @Test
    void settersAreReadBackByTheNextLoadWhichHandsOnTheJanksonBuilder() {
        var config = MainConfig.createAndLoad();
        config.enabled(false);
        config.shake(false);
        config.shakeAmplifier(2.5f);
        config.color(Color.ofRgb(0x123456));

        var builder = new AtomicReference<Jankson.Builder>();
        // builder::set keeps the Jankson.Builder passed to the consumer, so the non-null check
        // proves the callback ran.
        var reloaded = MainConfig.createAndLoad(builder::set);
        assertNotNull(builder.get());
        assertFalse(reloaded.enabled() || reloaded.shake());
        assertEquals(2.5f, reloaded.shakeAmplifier());
        assertEquals(Color.ofRgb(0x123456), reloaded.color());
    }

    @Test
    void modMenuScreenBelongsToTheModAndNamesEveryOption() throws Exception {
        String modId = Model.class.getAnnotation(Modmenu.class).modId();
        assertTrue(new String(getClass().getResourceAsStream("/fabric.mod.json").readAllBytes()).contains("\"id\": \"" + modId + "\""));
        String lang = new String(getClass().getResourceAsStream("/assets/" + modId + "/lang/en_us.json").readAllBytes());
        assertTrue(lang.contains("\"text.config.main-config.title\""));
        // getFields returns only public fields, inherited ones included, so each public Model
        // field needs its own option key; the field name is the failure message.
        for (Field field : Model.class.getFields()) {
            assertTrue(lang.contains("\"text.config.main-config.option." + field.getName() + "\""), field.getName());
        }
    }
}
