package yesman.epicfight.api.asset;

/** Stand-in for Epic Fight's AssetAccessor: hands on an asset. */
public interface AssetAccessor<O> {
    O get();
}
