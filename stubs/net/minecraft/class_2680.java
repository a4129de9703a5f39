// Stand-in for Minecraft's BlockState: a full-cube block.
package net.minecraft;

public class class_2680 {
    /**
     * Always a full cube; in Minecraft the outline depends on the block state.
     */
    public class_265 method_26218(class_1922 world, class_2338 pos) {
        return new class_265(new class_238(0, 0, 0, 1, 1, 1));
    }
}
