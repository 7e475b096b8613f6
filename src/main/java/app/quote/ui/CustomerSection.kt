/*
 * Draws one customer in a layout fixed by the integer kind given at construction, as a
 * parameterless composable function object that Compose calls through invoke. Kind 0 and any value
 * outside 0..3 show a person icon beside the display name and an optional e-mail line. Kind 1
 * shows the name and an optional phone line with no icon. Kinds 2 and 3 show the first two
 * characters of the display name in upper case, at a large and a small size. Nothing is cached, so
 * each call reads the customer's fields again.
 */
package app.quote.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import com.lanberio.app.data.model.Customer
import java.util.Locale
import theme.AppColors

/**
 * Customer display pieces: name with e-mail or phone, or the customer's initials as an avatar.
 */
internal class CustomerSection(private val customer: Customer, private val kind: Int) : @Composable () -> Unit {

    /**
     * An instance can be passed wherever a parameterless composable lambda is expected, and this
     * method emits the chosen layout into the caller's composition.
     */
    @Composable
    override fun invoke() {
        // Because kind never changes, an instance always takes the same branch; negative or
        // unlisted values fall to the else branch, which draws the same layout as kind 0.
        when (kind) {
            0 -> {
                // Icon beside the customer's name and e-mail
                Row(
                    modifier = Modifier.padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null contentDescription leaves the icon out of accessibility output, so
                    // screen readers announce only the name text beside it.
                    Icon(
                        imageVector = Icons.Outlined.Person,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = AppColors.TextSecondary,
                    )
                    // Leaves an 8dp gap between the 16dp icon and the text column.
                    Spacer(Modifier.width(8.dp))
                    Column {
                        Text(
                            text = customer.displayName,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        // Reading the property once into a local gives the null check a stable
                        // value to smart-cast to a non-null String.
                        val email = customer.email
                        // A null e-mail drops the second line entirely, so the column holds only
                        // the name rather than a blank line.
                        if (email != null) {
                            Text(
                                text = email,
                                color = AppColors.TextSecondary,
                                fontSize = 12.sp,
                            )
                        }
                    }
                }
            }
            // Unlike kind 0, there is no icon and no padding, so this column sits flush against
            // its container.
            1 -> {
                Column {
                    Text(
                        text = customer.displayName,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // The same null rule as the e-mail line applies: no phone means no second
                    // line.
                    val phone = customer.phone
                    if (phone != null) {
                        Text(
                            text = phone,
                            color = AppColors.TextSecondary,
                            fontSize = 12.sp,
                        )
                    }
                }
            }
            // propagateMinConstraints = false lets the Text measure at its own size instead of
            // being stretched to the Box's minimum.
            2 -> {
                // Avatar representation
                Box(
                    contentAlignment = Alignment.Center,
                    propagateMinConstraints = false,
                ) {
                    // take(2) uses the first two characters, not the initials of two words: "jo
                    // smith" gives "JO", a one-letter name gives one letter, and an empty name
                    // gives empty text.
                    val initials = customer.displayName.take(2)
                    // Locale.ROOT keeps the upper-casing independent of the device locale, so a
                    // Turkish locale does not turn "i" into a dotted capital.
                    Text(
                        text = initials.uppercase(Locale.ROOT),
                        color = AppColors.Primary,
                        fontSize = 28.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
            // This matches the initials logic of kind 2, drawn at 16sp for smaller slots.
            3 -> {
                // Smaller avatar representation
                Box(
                    contentAlignment = Alignment.Center,
                    propagateMinConstraints = false,
                ) {
                    val initials = customer.displayName.take(2)
                    Text(
                        text = initials.uppercase(Locale.ROOT),
                        color = AppColors.Primary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
            else -> {
                // Icon beside the customer's name and e-mail
                Row(
                    modifier = Modifier.padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The else branch repeats kind 0, so any change to that layout must be copied
                    // here to keep the two consistent.
                    Icon(
                        imageVector = Icons.Outlined.Person,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = AppColors.TextSecondary,
                    )
                    Spacer(Modifier.width(8.dp))
                    Column {
                        Text(
                            text = customer.displayName,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        val email = customer.email
                        if (email != null) {
                            Text(
                                text = email,
                                color = AppColors.TextSecondary,
                                fontSize = 12.sp,
                            )
                        }
                    }
                }
            }
        }
    }
}
