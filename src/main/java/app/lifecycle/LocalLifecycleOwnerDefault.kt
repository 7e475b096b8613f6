package app.lifecycle

/**
 * LocalLifecycleOwnerDefault
 *
 * Default factory used when the runtime does not provide LocalLifecycleOwner.
 * Reading the value fails with an IllegalStateException.
 */
internal val LocalLifecycleOwnerDefault: () -> Nothing = {
    error("CompositionLocal LocalLifecycleOwner not present")
}
