// Stand-in for Minecraft 1.20.1's MultiBufferSource: the vertex buffers renderers draw into (none in the stand-in).
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
