/*
 * Draws one of four Compose card bodies from a single callable object: a five-entry navigation
 * menu, a customer row with call and message buttons, the callouts screen, and a sticker label
 * preview. Each constructor packs its arguments into the same five untyped slots, and invoke casts
 * them back according to kind, so the slot a value lands in must match what the chosen branch
 * reads. The callouts body reads its view model and UI state during composition and sends user
 * actions back to the view model. The other bodies only forward clicks to the callbacks they were
 * given. The receiver passed to invoke matters only for the callouts body, where it supplies the
 * outer padding.
 */
package app.dashboard.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Build
import androidx.compose.material.icons.outlined.Call
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.EventBusy
import androidx.compose.material.icons.outlined.Forum
import androidx.compose.material.icons.outlined.Inventory
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.material.icons.outlined.RecordVoiceOver
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Sms
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import calendar.CalendarGrid
import calendar.CalendarHeader
import app.ui.callout.CalloutsUiState
import app.ui.callout.ViewMode
import com.lanberio.app.data.model.Customer
import com.lanberio.app.ui.callouts.CalloutsViewModel
import components.MenuItemRow
import java.text.SimpleDateFormat
import java.util.Locale
import theme.AppColors

// One class serves several card bodies; kind selects which one is drawn.
class CardContentLambda private constructor(
    private val kind: Int,
    private val data: Any?,
    private val primaryAction: Any?,
    private val secondaryAction: Any?,
    private val content: Any?,
    private val extra: Any?,
) {
    /**
     * General constructor that takes kind last and forwards it to the private one; kinds 0 and 1
     * have no dedicated constructor, so they come through here. For kind 0 all five slots must
     * hold no-argument callbacks. For kind 1, data is the phone number or null, primaryAction and
     * secondaryAction take that number, content is the name used for initials and extra is the
     * Customer. A mismatched slot fails with a ClassCastException only when invoke runs, not here.
     */
    constructor(
        data: Any?,
        primaryAction: Function<*>,
        secondaryAction: Function<*>,
        content: Any?,
        extra: Any?,
        kind: Int,
    ) : this(kind, data, primaryAction, secondaryAction, content, extra)

    /**
     * Builds kind 2, the callouts screen: onCreateCallout goes to data, the view model to
     * primaryAction, the state to secondaryAction, the click handler to content and the filter
     * toggle to extra, which is exactly the layout renderCallouts casts back.
     */
    constructor(
        viewModel: CalloutsViewModel,
        uiState: MutableState<CalloutsUiState>,
        onCalloutClick: Function1<*, *>,
        showFilters: MutableState<Boolean>,
        onCreateCallout: () -> Unit,
    ) : this(2, onCreateCallout, viewModel, uiState, onCalloutClick, showFilters)

    /**
     * Builds kind 3, the label preview: onCancel, onBack and onCreate fill data, primaryAction and
     * secondaryAction in the order the three buttons are laid out, the title goes to content and
     * the bitmap to extra.
     */
    constructor(
        title: String,
        bitmap: Bitmap,
        onCancel: () -> Unit,
        onBack: () -> Unit,
        onCreate: () -> Unit,
    ) : this(3, onCancel, onBack, onCreate, title, bitmap)

    /**
     * Draws the body chosen by kind inside whatever scope the caller provides; only kind 2 reads
     * receiver, which must then be PaddingValues. The slot casts run during composition, so a
     * wrong argument type surfaces as a crash on first draw, not when the object is built.
     */
    @Composable
    operator fun invoke(receiver: Any) {
        when (kind) {
            // Kind 0, navigation menu: the rows take their clicks from the slots in order, data
            // for Phone, primaryAction for Workshop, secondaryAction for Team Chat, content for
            // Push-to-Talk and extra for Inventory.
            0 -> {
                Column {
                    MenuItemRow(
                        Icons.Outlined.Phone,
                        "Phone",
                        "VoIP dialer & call log",
                        Color(0xFF6366F1),
                        data as () -> Unit,
                    )
                    HorizontalDivider(Modifier.padding(start = 56.dp))
                    MenuItemRow(
                        Icons.Outlined.Build,
                        "Workshop",
                        "Workshop jobs & repairs",
                        Color(0xFF3B82F6),
                        primaryAction as () -> Unit,
                    )
                    HorizontalDivider(Modifier.padding(start = 56.dp))
                    MenuItemRow(
                        Icons.Outlined.Forum,
                        "Team Chat",
                        "Messages & channels",
                        Color(0xFF22C55E),
                        secondaryAction as () -> Unit,
                    )
                    HorizontalDivider(Modifier.padding(start = 56.dp))
                    MenuItemRow(
                        Icons.Outlined.RecordVoiceOver,
                        "Push-to-Talk",
                        "Walkie-talkie channels",
                        Color(0xFFEF4444),
                        content as () -> Unit,
                    )
                    HorizontalDivider(Modifier.padding(start = 56.dp))
                    MenuItemRow(
                        Icons.Outlined.Inventory,
                        "Inventory",
                        "Stock & parts management",
                        Color(0xFFF59E0B),
                        extra as () -> Unit,
                    )
                }
            }
            // Kind 1, customer row: initials badge, name block, then either call and message
            // buttons or a no-phone hint.
            1 -> {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Surface(
                        modifier = Modifier.size(44.dp),
                        shape = CircleShape,
                        color = AppColors.primaryColor.copy(alpha = 0.12f),
                    ) {
                        // Initials come from the first two space-separated words of content, each
                        // first character upper-cased: "jo van dyk" gives "JV". An empty word
                        // contributes nothing, so a double space as in "jo  dyk" leaves just "J",
                        // and an empty name gives an empty badge.
                        Text(
                            text = (content as String)
                                .split(" ").take(2).joinToString("") {
                                        it.firstOrNull()?.uppercaseChar()?.toString() ?: ""
                                    },
                        )
                    }
                    Spacer(Modifier.width(12.dp))
                    // Weight 1 lets the text column take the width left after the badge and the
                    // trailing area, and single-line ellipsis keeps long names and companies from
                    // wrapping.
                    Column(modifier = Modifier.weight(1f)) {
                        val customer = extra as Customer
                        Text(
                            text = customer.displayName,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        // The company line appears only when the customer has a company name.
                        if (customer.companyName != null) {
                            Text(
                                text = customer.companyName!!,
                                color = AppColors.secondaryTextColor,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        (data as String?)?.let {
                            // When a phone number is present it is also shown as a small line
                            // under the name.
                            Text(
                                text = it,
                                color = AppColors.secondaryTextColor,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                    // The same data slot decides the trailing area: with a number, both buttons
                    // pass that number to their callbacks; with null, a hint text takes their
                    // place and primaryAction and secondaryAction are never cast.
                    val phone = data as String?
                    if (phone != null) {
                        val onCall = primaryAction as (String) -> Unit
                        IconButton(
                            onClick = { onCall(phone) },
                            modifier = Modifier.size(36.dp),
                        ) {
                            Icon(Icons.Outlined.Call, contentDescription = null)
                        }
                        val onMessage = secondaryAction as (String) -> Unit
                        IconButton(
                            onClick = { onMessage(phone) },
                            modifier = Modifier.size(40.dp),
                        ) {
                            Icon(Icons.Outlined.Sms, contentDescription = null)
                        }
                    } else {
                        Text(
                            text = "No phone",
                            color = AppColors.hintTextColor,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
            // Kind 2 hands receiver to renderCallouts as the outer padding of the whole screen.
            2 -> renderCallouts(receiver as PaddingValues)
            else -> {
                // Any other kind, including the 3 set by the label constructor, draws the label
                // preview with its title, image, size caption and three buttons.
                Column(
                    modifier = Modifier.padding(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = content as String,
                        modifier = Modifier.padding(bottom = 16.dp),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // The 1.3333334 aspect ratio is 40 / 30, matching the 40 × 30 mm caption
                    // below, so the preview box keeps the label's proportions at any card width.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1.3333334f)
                            .clip(RoundedCornerShape(8.dp))
                            .border(1.dp, Color.LightGray, RoundedCornerShape(8.dp))
                            .background(Color.White, RectangleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The bitmap is converted on each recomposition and drawn inside a 4 dp
                        // inset so the rounded border stays visible around it.
                        Image(
                            bitmap = (extra as Bitmap).asImageBitmap(),
                            contentDescription = "Sticker Preview",
                            modifier = Modifier.fillMaxSize().padding(4.dp),
                        )
                    }
                    Text(
                        text = "40 × 30 mm",
                        modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                        color = AppColors.secondaryTextColor,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // The three buttons share the row equally through weight 1; Cancel is
                    // outlined, Back uses the secondary text color and Create label the primary
                    // color.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        OutlinedButton(
                            onClick = data as () -> Unit,
                            modifier = Modifier.weight(1f),
                        ) {
                            Text(text = "Cancel")
                        }
                        Button(
                            onClick = primaryAction as () -> Unit,
                            modifier = Modifier.weight(1f),
                            colors = ButtonDefaults.buttonColors(containerColor = AppColors.secondaryTextColor),
                        ) {
                            Text(text = "Back")
                        }
                        Button(
                            onClick = secondaryAction as () -> Unit,
                            modifier = Modifier.weight(1f),
                            colors = ButtonDefaults.buttonColors(containerColor = AppColors.primaryColor),
                        ) {
                            Text(text = "Create label")
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws the callouts screen from the slots filled by the kind 2 constructor. Reading
     * uiState.value inside composition subscribes this body to that state, so any new state the
     * view model publishes redraws it. Layout runs top-down: optional filter chips, then either
     * the calendar header, grid and selected-date caption or a search field, then exactly one of
     * four content states.
     */
    @Composable
    private fun renderCallouts(padding: PaddingValues) {
        val viewModel = primaryAction as CalloutsViewModel
        // The constructor stores a MutableState; this body only reads it, so the narrower State
        // type is enough.
        val uiState = secondaryAction as State<CalloutsUiState>
        Column(modifier = Modifier.padding(padding)) {
            // Filter chips show only while the showFilters flag is true, and reading its value
            // here makes a toggle elsewhere redraw the screen.
            if ((extra as MutableState<Boolean>).value) {
                LazyRow(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    calloutFilterChips(viewModel, uiState)
                }
            }
            // Calendar mode passes month navigation and day selection to the view model; the
            // header and grid draw from displayedMonth, selectedDate and monthCallouts.
            if (uiState.value.viewMode == ViewMode.CALENDAR) {
                CalendarHeader(
                    uiState.value.displayedMonth,
                    { viewModel.previousMonth() },
                    { viewModel.nextMonth() },
                    { viewModel.goToToday() },
                )
                CalendarGrid(
                    uiState.value.displayedMonth,
                    uiState.value.selectedDate,
                    uiState.value.monthCallouts,
                    { year, month, day -> viewModel.selectDate(year, month, day) },
                )
                HorizontalDivider(Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
                // The caption shows the full weekday, two-digit day, full month name and
                // four-digit year in the device locale; selectedDate.time supplies the Date that
                // SimpleDateFormat formats.
                val dateText = SimpleDateFormat("EEEE, dd MMMM yyyy", Locale.getDefault())
                    .format(uiState.value.selectedDate.time)
                Text(
                    text = dateText,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = AppColors.primaryColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            } else {
                // List mode: the field shows searchQuery from state and each keystroke goes to
                // updateSearchQuery, so the typed text appears only once the view model writes it
                // back into uiState.
                OutlinedTextField(
                    value = uiState.value.searchQuery,
                    onValueChange = { viewModel.updateSearchQuery(it) },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    placeholder = {
                        Text(text = "Search callouts")
                    },
                    leadingIcon = {
                        Icon(
                            imageVector = Icons.Outlined.Search,
                            contentDescription = null,
                        )
                    },
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                )
            }
            // The four branches are checked in order and the first three all need an empty
            // callouts list, so once callouts are loaded a later load or error keeps the list on
            // screen. Example: isLoading true with three callouts skips the spinner and falls
            // through to the list.
            if (uiState.value.isLoading && uiState.value.callouts.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = AppColors.primaryColor)
                }
            } else if (uiState.value.error != null && uiState.value.callouts.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Icon(
                            imageVector = Icons.Outlined.ErrorOutline,
                            contentDescription = null,
                            modifier = Modifier.size(48.dp),
                            tint = AppColors.errorColor,
                        )
                        Spacer(Modifier.height(8.dp))
                        Text(
                            text = uiState.value.error ?: "Error",
                            color = AppColors.errorColor,
                        )
                        // Retry asks the view model to refresh; the outcome reaches this screen
                        // through uiState.
                        TextButton(onClick = { viewModel.refresh() }) {
                            Text(text = "Retry")
                        }
                    }
                }
            } else if (uiState.value.callouts.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Icon(
                            imageVector = Icons.Outlined.EventBusy,
                            contentDescription = null,
                            modifier = Modifier.size(56.dp),
                            tint = AppColors.hintTextColor,
                        )
                        Spacer(Modifier.height(8.dp))
                        // The empty message follows the view mode, since in calendar mode the list
                        // holds the selected day's callouts.
                        Text(
                            text = if (uiState.value.viewMode == ViewMode.CALENDAR) {
                                "No callouts for this day"
                            } else {
                                "No callouts found"
                            },
                            color = AppColors.secondaryTextColor,
                            fontSize = 15.sp,
                        )
                        // Create callout is offered only in calendar mode and calls the
                        // onCreateCallout stored in data.
                        if (uiState.value.viewMode == ViewMode.CALENDAR) {
                            Spacer(Modifier.height(4.dp))
                            TextButton(onClick = data as () -> Unit) {
                                Text(text = "Create callout")
                            }
                        }
                    }
                }
            } else {
                // Only non-empty lists reach here; items are spaced 8 dp apart with 16 dp side
                // padding.
                LazyColumn(
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // calloutItems fills the list from uiState and receives the click handler from
                    // content together with the view model.
                    calloutItems(uiState, content as Function1<*, *>, viewModel)
                }
            }
        }
    }

}
