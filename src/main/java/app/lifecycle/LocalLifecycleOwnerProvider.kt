package app.lifecycle

import L.b1_2
import L.r0_2
import N2.a_2
import androidx.lifecycle.t_2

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
            val cls = t_2::class.java.classLoader!!
                .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")

            val mget = cls.getMethod("getLocalLifecycleOwner")

            // Un getter annoté @a_2 n'est pas utilisé.
            val annotated = mget.annotations
                .any { it is a_2 }

            // A getter carrying a_2 is skipped and treated like a missing one.
            if (annotated) {
                null
            } else {
                // Static Kotlin getter, so the receiver is null.
                mget.invoke(null) as? r0_2
            }
        }.getOrElse { null }
            ?:                     // fallback si le getter est absent, annoté ou d'un autre type
            b1_2(LocalLifecycleOwnerDefault)
}
