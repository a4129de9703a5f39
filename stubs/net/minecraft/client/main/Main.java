// Stand-in for the game: starts the mod as Fabric Loader does, then draws one block's outline as
// WorldRenderer.drawBlockOutline does once BlockOverlayMixin is applied.
package net.minecraft.client.main;

import mel.Polokalap.overlay.client.MainClient;
import mel.Polokalap.overlay.mixin.BlockOverlayMixin;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import java.util.Arrays;

public class Main {
    // Arguments: block x y z, then camera x y z. Prints each vertex drawn and the vanilla outline's fate.
    public static void main(String[] args) throws ReflectiveOperationException {
        // Fabric Loader finds these through fabric.mod.json entrypoints and runs the main ones
        // before the client ones; here both classes are named directly.
        new mel.Polokalap.overlay.Main().onInitialize();
        new MainClient().onInitializeClient();

        double[] a = Arrays.stream(args).mapToDouble(Double::parseDouble).toArray();
        var handler = Arrays.stream(BlockOverlayMixin.class.getDeclaredMethods())
                .filter(method -> method.isAnnotationPresent(Inject.class)).findFirst().orElseThrow();
        handler.setAccessible(true);
        var ci = new CallbackInfo("method_22712", true);
        handler.invoke(new BlockOverlayMixin() {}, new class_4587(), new class_4588() {
            public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
                System.out.print("vertex " + x + " " + y + " " + z);
                return this;
            }

            public class_4588 method_22915(float red, float green, float blue, float alpha) {
                System.out.print(" color " + red + " " + green + " " + blue + " " + alpha);
                return this;
            }

            public class_4588 method_22914(float x, float y, float z) {
                System.out.println(" normal " + x + " " + y + " " + z);
                return this;
            }
        }, new class_1297(new class_1937()), a[3], a[4], a[5], new class_2338((int) a[0], (int) a[1], (int) a[2]),
                new class_2680(), 0x66000000, ci);
        System.out.println(ci.isCancelled() ? "vanilla outline cancelled" : "vanilla outline left to draw");
    }
}
