// Stand-in for Minecraft 1.20.1's Connection: the network connection a packet arrives on; the stand-in has no network.
package net.minecraft.network;

public class Connection {
}
