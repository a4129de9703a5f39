package mel.Polokalap.overlay.mixin;

import io.wispforest.owo.ui.core.Color;
import mel.Polokalap.overlay.Main;
import mel.Polokalap.overlay.client.MainClient;
import net.minecraft.class_2338;
import net.minecraft.class_4588;
import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

class BlockOverlayMixinTest {
    /** Block (3, 64, 5) seen from camera (0.5, 65.5, 0.5). */
    private static final float[] MIN = {2.5f, -1.5f, 4.5f};
    private static final Color COLOR = Color.ofArgb(0x80112233);

    /** Position, colour and normal of each vertex drawn. */
    private final List<float[]> vertices = new ArrayList<>();
    private final class_4588 recorder = new class_4588() {
        public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
            vertices.add(new float[] {x, y, z, 0, 0, 0, 0, 0, 0, 0});
            return this;
        }

        public class_4588 method_22915(float red, float green, float blue, float alpha) {
            System.arraycopy(new float[] {red, green, blue, alpha}, 0, vertices.get(vertices.size() - 1), 3, 4);
            return this;
        }

        public class_4588 method_22914(float x, float y, float z) {
            System.arraycopy(new float[] {x, y, z}, 0, vertices.get(vertices.size() - 1), 7, 3);
            return this;
        }
    };

    @BeforeAll
    static void startMod() {
        new Main().onInitialize();
        new MainClient().onInitializeClient();
    }

    @BeforeEach
    void configure() {
        Main.CONFIG.enabled(true);
        Main.CONFIG.shake(false);
        Main.CONFIG.shakeAmplifier(1);
        Main.CONFIG.color(COLOR);
    }

    private boolean draw() throws Exception {
        return net.minecraft.client.main.Main.drawBlockOutline(recorder, new class_2338(3, 64, 5), 0.5, 65.5, 0.5);
    }

    /**
     * Checks that the vertices are the 12 edges of the unit box at MIN moved by one offset, in the
     * configured colour with the up normal, and returns that offset.
     */
    private float[] assertOutline(double maxShift) {
        assertEquals(24, vertices.size());
        float[] shift = new float[3];
        for (int axis = 0; axis < 3; axis++) {
            float low = Float.MAX_VALUE;
            for (float[] vertex : vertices) {
                low = Math.min(low, vertex[axis]);
            }
            shift[axis] = low - MIN[axis];
            assertTrue(Math.abs(shift[axis]) <= maxShift, "shift " + shift[axis]);
        }
        Set<String> edges = new HashSet<>();
        for (int i = 0; i < 24; i += 2) {
            String[] ends = {"", ""};
            int varying = 0;
            for (int axis = 0; axis < 3; axis++) {
                for (int end = 0; end < 2; end++) {
                    float local = vertices.get(i + end)[axis] - shift[axis] - MIN[axis];
                    assertTrue(Math.abs(local) < 1e-4 || Math.abs(local - 1) < 1e-4, "corner " + local);
                    ends[end] += Math.round(local);
                }
                varying += ends[0].charAt(axis) == ends[1].charAt(axis) ? 0 : 1;
            }
            assertEquals(1, varying, "edge " + ends[0] + "-" + ends[1]);
            edges.add(ends[0].compareTo(ends[1]) < 0 ? ends[0] + ends[1] : ends[1] + ends[0]);
        }
        assertEquals(12, edges.size());
        for (float[] vertex : vertices) {
            assertArrayEquals(new float[] {COLOR.red(), COLOR.green(), COLOR.blue(), COLOR.alpha(), 0, 1, 0},
                    new float[] {vertex[3], vertex[4], vertex[5], vertex[6], vertex[7], vertex[8], vertex[9]});
        }
        return shift;
    }

    @Test
    void enabledCancelsVanillaAndDrawsTheBoxInTheConfiguredColour() throws Exception {
        assertTrue(draw());
        assertOutline(0);
    }

    @Test
    void shakeMovesTheWholeBoxWithinTheAmplifiedRange() throws Exception {
        Main.CONFIG.shake(true);
        Main.CONFIG.shakeAmplifier(3);

        for (int frame = 0; frame < 8; frame++) {
            vertices.clear();
            assertTrue(draw());
            float[] shift = assertOutline(0.06);
            assertNotEquals(0, shift[0]);
            assertEquals(shift[0], shift[2], 1e-5);
            assertEquals(Math.abs(shift[0]), Math.abs(shift[1]), 1e-5);
        }
    }

    @Test
    void zeroAmplifierKeepsTheExactBox() throws Exception {
        Main.CONFIG.shake(true);
        Main.CONFIG.shakeAmplifier(0);

        assertTrue(draw());
        assertOutline(0);
    }

    @Test
    void disabledLeavesVanillaToDrawAndDrawsNothing() throws Exception {
        Main.CONFIG.enabled(false);

        assertFalse(draw());
        assertTrue(vertices.isEmpty());
    }
}
