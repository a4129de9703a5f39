// Stand-in for Minecraft's VoxelShape: a single box.
package net.minecraft;

public class class_265 {
    private final class_238 boundingBox;

    public class_265(class_238 boundingBox) {
        this.boundingBox = boundingBox;
    }

    public class_238 method_1107() {
        return boundingBox;
    }
}
