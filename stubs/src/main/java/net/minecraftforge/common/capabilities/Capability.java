package net.minecraftforge.common.capabilities;

/** Stand-in for Forge's Capability: a named key under which an entity carries extra data. */
public record Capability<T>(String name) {
}
