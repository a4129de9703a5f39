// Stand-in for Minecraft's WorldRenderer, the mixin target only.
package net.minecraft;

public class class_761 {
}
