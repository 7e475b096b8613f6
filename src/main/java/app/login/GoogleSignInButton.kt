package app.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Content of the Material3 "Sign in with Google" outlined button.
 *
 * Renders an account icon tinted in Google blue and a "Google" label inside the button's [RowScope].
 */
public object GoogleSignInButton {
    @Composable
    public fun RowScope.Content() {
        // The icon is decorative, so the label alone is read out by accessibility services.
        Icon(
            imageVector = Icons.Filled.AccountCircle,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = Color(0xFF4285F4),
        )
        // The 10dp gap sits between the 20dp icon and the label inside the button row.
        Spacer(Modifier.width(10.dp))
        Text(
            text = "Google",
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
