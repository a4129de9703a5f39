/*
 * Tests BlockOverlayMixin by running the game stub, which starts the mod, calls the mixin's inject
 * handler for block (3, 64, 5) seen from (0.5, 65.5, 0.5) and prints each vertex. draw captures
 * that output and keeps its numbers. assertOutline checks them as twelve edges of a unit box in
 * COLOR, all moved by one offset. configure resets the shared Main.CONFIG before each test.
 */
package mel.Polokalap.overlay.mixin;

import io.wispforest.owo.ui.core.Color;
import mel.Polokalap.overlay.Main;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class BlockOverlayMixinTest {
    /**
     * Block minus camera: (3 - 0.5, 64 - 65.5, 5 - 0.5) = (2.5, -1.5, 4.5), the unshaken min
     * corner.
     */
    private static final float[] MIN = {2.5f, -1.5f, 4.5f};
    /** Each edge as its two corners: 0 for the min and 1 for the max of x, y and z. */
    private static final String EDGES = "000100 100101 101001 001000 010110 110111 111011 011010 000010 100110 101111 001011 ";
    private static final Color COLOR = Color.ofArgb(0x80112233);

    /**
     * Ten numbers per vertex: position x y z, colour r g b a, then normal x y z.
     */
    private final List<Float> drawn = new ArrayList<>();

    @BeforeEach
    void configure() {
        Main.CONFIG.enabled(true);
        Main.CONFIG.shake(false);
        Main.CONFIG.shakeAmplifier(1);
        Main.CONFIG.color(COLOR);
    }

    /** Runs the start, which starts the mod and prints each vertex drawn, and reads the numbers back. */
    private boolean draw() throws Exception {
        var out = new ByteArrayOutputStream();
        var console = System.out;
        System.setOut(new PrintStream(out));
        net.minecraft.client.main.Main.main(new String[] {"3", "64", "5", "0.5", "65.5", "0.5"});
        System.setOut(console);
        drawn.clear();
        for (String token : out.toString().split("\\s+")) {
            // Drops words such as vertex, color, normal and the status line, keeping only numbers.
            if (!Character.isLetter(token.charAt(0))) {
                drawn.add(Float.parseFloat(token));
            }
        }
        return out.toString().contains("cancelled");
    }

    /** Asserts the 12 edges of block (3, 64, 5) seen from (0.5, 65.5, 0.5), all moved by one offset. */
    private float[] assertOutline(double maxShift) {
        // The first vertex must be corner 000, so with no shake it is (2.5, -1.5, 4.5) and the
        // shift is 0.
        float[] shift = {drawn.get(0) - MIN[0], drawn.get(1) - MIN[1], drawn.get(2) - MIN[2]};
        var corners = new StringBuilder();
        for (int i = 0; i < drawn.size(); i += 10) {
            for (int axis = 0; axis < 3; axis++) {
                float corner = drawn.get(i + axis) - shift[axis] - MIN[axis];
                assertEquals(Math.round(corner), corner, 1e-4);
                corners.append(Math.round(corner)).append(i % 20 == 10 && axis == 2 ? " " : "");
                // Both vertices of an edge carry end minus start as the normal, e.g. (1, 0, 0) for
                // edge 000100.
                assertEquals(drawn.get(i - i % 20 + 10 + axis) - drawn.get(i - i % 20 + axis), drawn.get(i + 7 + axis), 1e-4);
            }
            assertEquals(List.of(COLOR.red(), COLOR.green(), COLOR.blue(), COLOR.alpha()), drawn.subList(i + 3, i + 7));
        }
        assertEquals(EDGES, corners.toString());
        for (float axisShift : shift) {
            assertTrue(Math.abs(axisShift) <= maxShift, "shift " + axisShift);
        }
        return shift;
    }

    @Test
    void enabledCancelsVanillaAndDrawsTheBoxInTheConfiguredColourAndDisabledLeavesVanilla() throws Exception {
        assertTrue(draw());
        assertOutline(0);

        Main.CONFIG.enabled(false);
        assertFalse(draw());
        assertTrue(drawn.isEmpty());
    }

    @Test
    void shakeMovesTheWholeBoxWithinTheAmplifiedRangeAndZeroAmplifierKeepsItStill() throws Exception {
        Main.CONFIG.shake(true);
        Main.CONFIG.shakeAmplifier(3);
        for (int frame = 0; frame < 8; frame++) {
            assertTrue(draw());
            float[] shift = assertOutline(0.06);
            assertNotEquals(0, shift[0]);
            // x and z move equally, and y moves by the same size, either sign.
            assertEquals(shift[0], shift[2], 1e-5);
            assertEquals(Math.abs(shift[0]), Math.abs(shift[1]), 1e-5);
        }

        Main.CONFIG.shakeAmplifier(0);
        assertTrue(draw());
        assertOutline(0);
    }
}
