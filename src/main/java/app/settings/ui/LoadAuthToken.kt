/*
 * Reads the stored auth token once, when this composable first enters composition, into
 * tokenState. The Unit key stops reruns on recomposition, and a missing token leaves null.
 */
package app.settings.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.lanberio.app.data.api.AuthInterceptor
import com.lanberio.app.data.api.tokenStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Composable
internal fun LoadAuthToken(context: Context, tokenState: MutableState<String?>) {
    LaunchedEffect(Unit) {
        tokenState.value = context.tokenStore.data.map { it[AuthInterceptor.KEY_TOKEN] }.first()
    }
}
