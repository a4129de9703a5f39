// Stand-in for Minecraft's BlockState: a block with one outline shape.
package net.minecraft;

public class class_2680 {
    private final class_265 outlineShape;

    public class_2680(class_265 outlineShape) {
        this.outlineShape = outlineShape;
    }

    public class_265 method_26218(class_1922 world, class_2338 pos) {
        return outlineShape;
    }
}
