package net.minecraft.network;

/** Stand-in for Minecraft's packet buffer; networking is not rebuilt, so it carries nothing. */
public class FriendlyByteBuf {
}
