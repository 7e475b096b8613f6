/*
 * Builds the More tab: a scaffold titled "More" whose body is MenuSectionsContent, given the
 * padding and twelve navigation callbacks.
 */
package com.lanberio.app.ui.more

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import app.dashboard.ui.MenuSectionsContent

/** The More tab: the Operations, Sales and Management menu; each entry opens its screen. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MoreScreen(
    onLeadsClick: () -> Unit,
    onSuppliersClick: () -> Unit,
    onQuotesClick: () -> Unit,
    onRolesClick: () -> Unit,
    onBillingClick: () -> Unit,
    onCalloutsClick: () -> Unit,
    onChatClick: () -> Unit,
    onPushToTalkClick: () -> Unit,
    onPhoneClick: () -> Unit,
    onWorkshopClick: () -> Unit,
    onInventoryClick: () -> Unit,
    onSettingsClick: () -> Unit,
) {
    // MenuSectionsContent takes these callbacks by position, and all of them have the type () ->
    // Unit. A reordered argument still compiles but sends a menu entry to the wrong screen, so
    // this order must follow its parameter list.
    Scaffold(topBar = { TopAppBar(title = { Text("More") }) }) { padding ->
        MenuSectionsContent(
            padding,
            onPhoneClick,
            onWorkshopClick,
            onChatClick,
            onPushToTalkClick,
            onInventoryClick,
            onCalloutsClick,
            onLeadsClick,
            onQuotesClick,
            onSuppliersClick,
            onRolesClick,
            onBillingClick,
            onSettingsClick,
        )
    }
}
