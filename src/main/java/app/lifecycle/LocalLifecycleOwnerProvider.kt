package app.lifecycle

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

/**
 * LocalLifecycleOwnerProvider
 *
 * Compatibility provider.
 * If LocalLifecycleOwner exists in the runtime, we forward to it.
 * Otherwise, we return a default whose factory throws.
 */
internal object LocalLifecycleOwnerProvider {

    /**
     * Any failure while loading the class, finding the getter or casting falls through to a b1_2
     * built on LocalLifecycleOwnerDefault, so reading it throws instead of returning a wrong
     * owner.
     */
    val localLifecycleOwner =
        runCatching {
            val cls = LifecycleOwner::class.java.classLoader!!
                .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")

            val mget = cls.getMethod("getLocalLifecycleOwner")

            // Un getter annoté @a_2 n'est pas utilisé.
            val annotated = mget.annotations
                .any { it is Deprecated }

            // A getter carrying a_2 is skipped and treated like a missing one.
            if (annotated) {
                null
            } else {
                // Static Kotlin getter, so the receiver is null.
                mget.invoke(null) as? ProvidableCompositionLocal<LifecycleOwner>
            }
        }.getOrElse { null }
            ?:                     // fallback si le getter est absent, annoté ou d'un autre type
            staticCompositionLocalOf(LocalLifecycleOwnerDefault)
}
