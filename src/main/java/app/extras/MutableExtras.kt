package app.extras

/**
 * A mutable implementation of [Extras].
 *
 * @param initialExtras The initial extras.
 */
public class MutableExtras(initialExtras: Extras = EmptyExtras) : Extras() {
    /**
     * Copies the initial entries once, so later puts here do not go back into the source extras.
     */
    init {
        values.putAll(initialExtras.values)
    }

    public override fun <T> get(key: ExtrasKey<T>): T? {
        // A key holding a value of another type yields null instead of throwing.
        @Suppress("UNCHECKED_CAST")
        return values[key] as? T
    }

    /**
     * Associates the specified [key] with the specified [value].
     */
    public fun <T> put(key: ExtrasKey<T>, value: T?) {
        // Storing null keeps the key present, and get still returns null for it.
        values[key] = value
    }
}
