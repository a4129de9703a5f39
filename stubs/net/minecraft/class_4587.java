// Stand-in for Minecraft's MatrixStack: one entry holding the identity matrix.
package net.minecraft;

import org.joml.Matrix4f;

public class class_4587 {
    /**
     * Always the identity; Minecraft's stack holds the transforms pushed on it.
     */
    private final class_4665 entry = new class_4665(new Matrix4f());

    public class_4665 method_23760() {
        return entry;
    }

    public record class_4665(Matrix4f method_23761) {
    }
}
