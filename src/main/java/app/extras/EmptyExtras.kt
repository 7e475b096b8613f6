package app.extras

/**
 * Empty implementation of [Extras] containing no values.
 */
public object EmptyExtras : Extras() {
    /** Always returns `null` since this extras holds no values. */
    public override fun <T> get(key: ExtrasKey<T>): T? {
        // Nothing is stored, so every key reads as absent.
        return null
    }
}
