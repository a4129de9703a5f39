// Stand-in for Minecraft's Entity: only the world it is in.
package net.minecraft;

public record class_1297(class_1937 method_37908) {
}
