// Stand-in for the game: starts the mod as Fabric Loader does, then draws one block's outline as
// WorldRenderer.drawBlockOutline does once BlockOverlayMixin is applied.
package net.minecraft.client.main;

import mel.Polokalap.overlay.client.MainClient;
import mel.Polokalap.overlay.mixin.BlockOverlayMixin;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import java.lang.reflect.Method;
import java.util.Arrays;

public class Main {
    private static final class_2680 FULL_CUBE = new class_2680(new class_265(new class_238(0, 0, 0, 1, 1, 1)));

    /**
     * Arguments: block x y z, then camera x y z.
     */
    public static void main(String[] args) throws ReflectiveOperationException {
        new mel.Polokalap.overlay.Main().onInitialize();
        new MainClient().onInitializeClient();

        boolean cancelled = drawBlockOutline(new class_4588() {
            public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
                System.out.printf("vertex %.3f %.3f %.3f", x, y, z);
                return this;
            }

            public class_4588 method_22915(float red, float green, float blue, float alpha) {
                System.out.printf(" color %.3f %.3f %.3f %.3f", red, green, blue, alpha);
                return this;
            }

            public class_4588 method_22914(float x, float y, float z) {
                System.out.printf(" normal %.0f %.0f %.0f%n", x, y, z);
                return this;
            }
        }, new class_2338(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2])),
                Double.parseDouble(args[3]), Double.parseDouble(args[4]), Double.parseDouble(args[5]));
        System.out.println(cancelled ? "vanilla outline cancelled" : "vanilla outline left to draw");
    }

    /**
     * Calls the mixin's HEAD handler with a full-cube block and returns whether it cancelled the vanilla outline.
     */
    public static boolean drawBlockOutline(class_4588 vertexConsumer, class_2338 pos, double cameraX, double cameraY, double cameraZ)
            throws ReflectiveOperationException {
        Method handler = Arrays.stream(BlockOverlayMixin.class.getDeclaredMethods())
                .filter(method -> method.isAnnotationPresent(Inject.class))
                .findFirst().orElseThrow();
        handler.setAccessible(true);
        CallbackInfo ci = new CallbackInfo("method_22712", true);
        handler.invoke(new BlockOverlayMixin() {}, new class_4587(), vertexConsumer, new class_1297(new class_1937()),
                cameraX, cameraY, cameraZ, pos, FULL_CUBE, 0x66000000, ci);
        return ci.isCancelled();
    }
}
