// Stand-in for Minecraft 1.20.1's ShaderInstance: a shader program (none are loaded in the stand-in).
package net.minecraft.client.renderer;

public class ShaderInstance {
}
