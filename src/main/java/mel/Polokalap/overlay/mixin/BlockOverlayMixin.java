/*
 * Replaces the block outline drawing: when enabled, it cancels the original call and builds a
 * camera-relative box from the block's shape. It can jitter that box by a random, config-scaled
 * offset, then draws its twelve edges as colored line segments, with drawBoxOutline splitting the
 * box and drawLine emitting vertices.
 */
package mel.Polokalap.overlay.mixin;

import mel.Polokalap.overlay.Main;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_761;

import org.joml.Matrix4f;
import org.joml.Random;
import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_761.class)
public abstract class BlockOverlayMixin {

    @Inject(
            method = "method_22712(Lnet/minecraft/class_4587;Lnet/minecraft/class_4588;Lnet/minecraft/class_1297;DDDLnet/minecraft/class_2338;Lnet/minecraft/class_2680;I)V",
                    // drawBlockOutline(MatrixStack matrices, VertexConsumer vertexConsumer, Entity entity, double cameraX, double cameraY, double cameraZ, BlockPos pos, BlockState state, int color)V
            at = @At("HEAD"),
            cancellable = true
    )
    private void onDrawBlockOutline(
            class_4587 matrices,
            class_4588 vertexConsumer,
            class_1297 entity,
            double cameraX,
            double cameraY,
            double cameraZ,
            class_2338 pos,
            class_2680 state,
            int color,
            CallbackInfo ci
    ) {
        // When disabled, returning before the cancel lets the original outline draw unchanged.
        if (!Main.CONFIG.enabled()) {
            return;
        }

        // Cancelling at HEAD skips the original body, so only the outline drawn below appears.
        ci.cancel();

        // Subtracting the camera position from the block position puts the box in camera-relative
        // space, matching the matrices used for drawing.
        class_238 box = state.method_26218(entity.method_37908(), pos)
                .method_1107()
                .method_989(
                        pos.method_10263() - cameraX,
                        pos.method_10264() - cameraY,
                        pos.method_10260() - cameraZ
                );

        // A fresh generator each call gives a new offset on every draw.
        Random random = new Random();
        float shake;

        if (Main.CONFIG.shake()) {
            // nextFloat lies in [0, 1), so dividing by 50 keeps the magnitude below 0.02, with a
            // random sign; for example 0.5 becomes 0.01 or -0.01.
            shake = (random.nextFloat() / 50) * (random.nextInt(2) == 1 ? -1 : 1);
        } else {
            shake = 0;
        }
        // Scaling after the choice keeps zero at zero; amplifier 2 turns 0.01 into 0.02.
        shake *= Main.CONFIG.shakeAmplifier();

        // Only Y uses this second sign, so vertical movement can run against horizontal movement.
        int multiply = random.nextInt(2) == 1 ? -1 : 1;
        // Adding the same amount to min and max moves the box without changing its size.
        box = new class_238(
                box.field_1323 + shake, box.field_1322 + shake * multiply, box.field_1321 + shake,
                box.field_1320 + shake, box.field_1325 + shake * multiply, box.field_1324 + shake
        );

        // The matrix from the stack's current entry transforms every vertex in drawLine.
        Matrix4f matrix = matrices.method_23760().method_23761();

        drawBoxOutline(
                box,
                matrix,
                vertexConsumer,
                Main.CONFIG.color().red(), Main.CONFIG.color().green(),
                Main.CONFIG.color().blue(), Main.CONFIG.color().alpha()
        );
    }

    /**
     * Converts the box bounds to floats and draws all twelve edges in one color.
     */
    private void drawBoxOutline(
            class_238 box,
            Matrix4f matrix,
            class_4588 vertexConsumer,
            float r,
            float g,
            float b,
            float a
    ) {
        float minX = (float) box.field_1323;
        float minY = (float) box.field_1322;
        float minZ = (float) box.field_1321;
        float maxX = (float) box.field_1320;
        float maxY = (float) box.field_1325;
        float maxZ = (float) box.field_1324;

        // Bottom face: four edges at minY, walked around its rectangle.
        drawLine(vertexConsumer, matrix, minX, minY, minZ, maxX, minY, minZ, r, g, b, a);
        drawLine(vertexConsumer, matrix, maxX, minY, minZ, maxX, minY, maxZ, r, g, b, a);
        drawLine(vertexConsumer, matrix, maxX, minY, maxZ, minX, minY, maxZ, r, g, b, a);
        drawLine(vertexConsumer, matrix, minX, minY, maxZ, minX, minY, minZ, r, g, b, a);

        // Top face: the same loop at maxY.
        drawLine(vertexConsumer, matrix, minX, maxY, minZ, maxX, maxY, minZ, r, g, b, a);
        drawLine(vertexConsumer, matrix, maxX, maxY, minZ, maxX, maxY, maxZ, r, g, b, a);
        drawLine(vertexConsumer, matrix, maxX, maxY, maxZ, minX, maxY, maxZ, r, g, b, a);
        drawLine(vertexConsumer, matrix, minX, maxY, maxZ, minX, maxY, minZ, r, g, b, a);

        // Vertical edges joining each bottom corner to the corner above it.
        drawLine(vertexConsumer, matrix, minX, minY, minZ, minX, maxY, minZ, r, g, b, a);
        drawLine(vertexConsumer, matrix, maxX, minY, minZ, maxX, maxY, minZ, r, g, b, a);
        drawLine(vertexConsumer, matrix, maxX, minY, maxZ, maxX, maxY, maxZ, r, g, b, a);
        drawLine(vertexConsumer, matrix, minX, minY, maxZ, minX, maxY, maxZ, r, g, b, a);
    }

    private void drawLine(
            class_4588 vertexConsumer,
            Matrix4f matrix,
            float x1,
            float y1,
            float z1,
            float x2,
            float y2,
            float z2,
            float r,
            float g,
            float b,
            float a
    ) {
        // The line shader reads the normal as the line's direction.
        Vector3f normal = new Vector3f(x2 - x1, y2 - y1, z2 - z1).normalize();

        // Each vertex is transformed by the matrix, then given the color and the direction normal;
        // the second call closes the segment.
        vertexConsumer.method_22918(matrix, x1, y1, z1).method_22915(r, g, b, a).method_22914(normal.x, normal.y, normal.z);
        vertexConsumer.method_22918(matrix, x2, y2, z2).method_22915(r, g, b, a).method_22914(normal.x, normal.y, normal.z);
    }
}
