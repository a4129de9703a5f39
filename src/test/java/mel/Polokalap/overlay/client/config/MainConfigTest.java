package mel.Polokalap.overlay.client.config;

import blue.endless.jankson.Jankson;
import io.wispforest.owo.config.annotation.Config;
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

    @BeforeEach
    void removeSavedConfig() throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.deleteIfExists(FILE);
    }

    @Test
    void missingFileIsWrittenWithModelDefaults() {
        var config = MainConfig.createAndLoad();

        assertTrue(Files.exists(FILE));
        assertTrue(config.enabled());
        assertTrue(config.shake());
        assertEquals(1, config.shakeAmplifier());
        assertEquals(Color.ofRgb(0xFFC0CB), config.color());
    }

    @Test
    void savedFieldsAreReadAndMissingOnesKeepTheirDefaults() throws Exception {
        Files.writeString(FILE, "{ enabled: false, color: \"FF00FF00\" }");

        var config = MainConfig.createAndLoad();

        assertFalse(config.enabled());
        assertEquals(Color.ofRgb(0x00FF00), config.color());
        assertTrue(config.shake());
        assertEquals(1, config.shakeAmplifier());
    }

    @Test
    void settersAreReadBackByTheNextLoad() {
        var config = MainConfig.createAndLoad();
        config.enabled(false);
        config.shake(false);
        config.shakeAmplifier(2.5f);
        config.color(Color.ofRgb(0x123456));

        var reloaded = MainConfig.createAndLoad();

        assertFalse(reloaded.enabled());
        assertFalse(reloaded.shake());
        assertEquals(2.5f, reloaded.shakeAmplifier());
        assertEquals(Color.ofRgb(0x123456), reloaded.color());
    }

    @Test
    void builderOverloadHandsTheJanksonBuilderToItsCallerAndLoads() throws Exception {
        Files.writeString(FILE, "{ enabled: false }");
        var handed = new AtomicReference<Jankson.Builder>();

        assertFalse(MainConfig.createAndLoad(handed::set).enabled());
        assertNotNull(handed.get());
    }

    @Test
    void modMenuScreenBelongsToTheModAndNamesEveryOption() throws Exception {
        var jankson = Jankson.builder().build();
        String modId = Model.class.getAnnotation(Modmenu.class).modId();
        var mod = jankson.load(getClass().getResourceAsStream("/fabric.mod.json"));
        var lang = jankson.load(getClass().getResourceAsStream("/assets/" + modId + "/lang/en_us.json"));
        String prefix = "text.config." + Model.class.getAnnotation(Config.class).name();

        assertEquals(mod.get(String.class, "id"), modId);
        assertTrue(lang.containsKey(prefix + ".title"));
        for (Field field : Model.class.getFields()) {
            assertTrue(lang.containsKey(prefix + ".option." + field.getName()), field.getName());
        }
    }
}
