package yesman.epicfight.api.utils;

/** Stand-in for Epic Fight's PacketBufferCodec: the type a synced value must have; byte coding is not rebuilt. */
public record PacketBufferCodec<T>(Class<T> type) {
    public static final PacketBufferCodec<Integer> INTEGER = new PacketBufferCodec<>(Integer.class);
    public static final PacketBufferCodec<Boolean> BOOLEAN = new PacketBufferCodec<>(Boolean.class);
}
