// Stand-in for Minecraft's VoxelShape: a single box.
package net.minecraft;

public record class_265(class_238 method_1107) {
}
