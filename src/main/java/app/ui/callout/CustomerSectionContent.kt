/*
 * Builds the customer card inside a section headed "Customer" with a person icon. It shows the
 * display name in medium weight and adds a second row only when a phone number is present. That
 * row has a small phone icon and the number in secondary, body-small text.
 */
package app.ui.callout

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.AppColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import com.lanberio.app.data.model.CalloutCustomer

@Composable
internal fun CustomerSectionContent(customer: CalloutCustomer) = CalloutSection(
    "Customer",
    Icons.Filled.Person,
    body = {
        Text(customer.displayName, fontWeight = FontWeight.Medium)
        customer.phone?.let { phone ->
            Row(modifier = Modifier.padding(top = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                // The icon is decorative, with a null content description, so accessibility
                // services skip it and read the number text instead.
                Icon(
                    Icons.Filled.Phone,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = AppColors.primary,
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    phone,
                    color = AppColors.secondary,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    },
)
