// Stand-in for Minecraft 1.20.1's Options: the key bindings screens read.
package net.minecraft.client;

public class Options {
    // GLFW key code 69 is E, the default inventory key
    public final KeyMapping f_92092_ = new KeyMapping("key.inventory", 69, "key.categories.inventory");
}
