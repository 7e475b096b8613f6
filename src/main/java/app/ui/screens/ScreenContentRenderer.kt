/*
 * Renders one small piece of screen content through the composer passed to invoke. The integer
 * kind picks which piece, and target supplies its data. Eight kinds (0, 2, 6, 9, 11, 13, 15 and
 * the default) show a centered spinner and launch a remembered load-more effect for a list view
 * model. The others draw a callout card, an invoice customer card, an invoice line-item table,
 * contact lines for quote and job customers, a QR bitmap, a settings group, a photo picker button
 * or a caller-supplied column body. Every branch takes the composer from p2 and a change mask from
 * p3, and may skip its whole group. Layout nodes open with startReusableNode and close with
 * end(true); conditional blocks sit in replace groups closed with end(false), so opens and closes
 * must stay balanced in the order shown.
 */
package app.ui.screens

import activity.ResultLauncher
import alignment.TextAlignment
import android.graphics.Bitmap
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.DividerKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.datastore.preferences.protobuf.SharedCallHelpers
import badges.BadgeContent
import callouts.CalloutsLoadMoreEffect
import callouts.CalloutsSingletons
import com.lanberio.app.data.model.Callout
import com.lanberio.app.data.model.InventorySupplier
import com.lanberio.app.data.model.InvoiceCustomer
import com.lanberio.app.data.model.InvoiceLineItem
import com.lanberio.app.data.model.JobCustomer
import com.lanberio.app.data.model.JobTechnician
import com.lanberio.app.data.model.QuoteCustomer
import com.lanberio.app.ui.callouts.CalloutsViewModel
import com.lanberio.app.ui.customers.CustomersViewModel
import com.lanberio.app.ui.inventory.InventoryViewModel
import com.lanberio.app.ui.invoices.InvoicesViewModel
import com.lanberio.app.ui.leads.LeadsViewModel
import com.lanberio.app.ui.quotes.QuotesViewModel
import com.lanberio.app.ui.suppliers.SuppliersViewModel
import com.lanberio.app.ui.workshop.WorkshopViewModel
import common.CommonComposables
import common.PersonIcons
import contacts.ContactIcons
import customers.CustomersLoadMoreEffect
import functions.ComposeFunction0
import functions.ComposeFunction2
import functions.ComposeFunction3
import graphics.BitmapImage
import graphics.Colors
import graphics.SolidFill
import icons.CalloutIcons
import app.ui.common.DimensionsKt
import icons.PlaceIcons
import icons.SettingsIcons
import inventory.InventoryLoadMoreEffect
import invoices.InvoicesLoadMoreEffect
import items.ItemIcons
import java.util.Locale
import lambdas.ComposableLambda
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ColumnScopeInstance
import layout.RowPolicies
import layout.RowScopeInstance
import layout.SpacerHelper
import node.NodeOps
import quotes.QuotesLoadMoreEffect
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.PathBuilder
import runtime.RuntimeHelpers
import settings.SettingsActions
import shapes.RoundedShapes
import shared.SharedHelpers
import suppliers.SuppliersLoadMoreEffect
import text.TextStyles
import theme.AppColors
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import app.ui.common.UiHelpers
import vector.ImageVectorBuilder
import vector.PathNodeMoveTo
import vector.PathNodeRelativeArcTo
import vector.PathNodeRelativeHorizontalTo
import vector.VectorDefaults
import app.ui.screens2.ScreenComposables
import widgets.StatusBadges
import workshop.LaunchPickerAction
import workshop.WorkshopLoadMoreEffect

/**
 * Each renderer reads its data only from target, cast to the type its kind expects: a view model,
 * a model record, a Bitmap, a ResultLauncher, a ComposableLambda, a two-argument function or a
 * list of invoice line items. If kind and target do not match, that branch throws
 * ClassCastException when it runs, so whoever builds an instance must pair the two correctly. Any
 * kind outside 0 to 17, negative values included, falls through to the invoice loader branch.
 */
class ScreenContentRenderer(@JvmField val target: Any?, @JvmField val kind: Int) :
    ComposeFunction3<Any?, Any?, Any?, Any> {

    /**
     * Kind 10 draws a callout card. It is a column padded by 14 that holds, in order: a header row
     * (a title row plus the status badge), a 6-unit gap, a customer row with an optional
     * technician avatar, then optional site, schedule and problem description lines. The nodes
     * nest as column, then header row, then title row, and the end calls below must close them in
     * exactly that reverse order.
     */
    private fun renderCalloutCard(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Skip test, traced with numbers. With changed = 16, 16 and 0x11 is 16, so the whole card
        // is skipped if the composer also reports skipping. With changed = 17 the masked value is
        // 17, and with 0 it is 0, so the card is drawn in full. Skipping jumps to the group's end,
        // and nothing below runs on that pass.
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // Each modifier in the card is built from this base instance. Padding, size, width and
            // weight are chained onto it per child, never onto a sibling's modifier.
            val base = EmptyModifier.instance
            val cardPadding = PaddingKt.padding(base, 14f)
            // The column's measure policy, compound key hash, composition locals and materialized
            // modifier are all read before startReusableNode. They are then written into the node
            // once it is open.
            val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val impl = composer as ComposerImpl
            // compoundKeyHash is the hash of the composer's current position. It is compared with
            // the remembered value below, so that a reused node whose hash already matches is left
            // untouched.
            val columnHash = impl.compoundKeyHash
            val columnLocals = impl.currentCompositionLocalMap()
            val columnModifier = ComposedModifiers.materialize(composer, cardPadding)
            val factory = NodeOps.factory
            // Opens the card column. While the composer is inserting, a fresh node is made from
            // NodeOps.factory; otherwise the node from the earlier pass is reused, and the setters
            // below update it in place. The matching close is the final end(true) of the else
            // branch.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            // Measure policy, locals and modifier go through RuntimeHelpers.set on every pass. The
            // NodeOps setters are kept in locals so the header, title and detail rows below reuse
            // the same ones.
            RuntimeHelpers.set(composer, setMeasurePolicy, columnPolicy)
            val setLocals = NodeOps.setCompositionLocals
            RuntimeHelpers.set(composer, setLocals, columnLocals)
            val setKeyHash = NodeOps.setCompositeKeyHash
            // The key hash is written only on insertion, or when the remembered value differs from
            // the current hash; otherwise the write is skipped.
            if (impl.inserting || impl.rememberedValue() != columnHash) {
                SharedCallHelpers.applyKeyHash(columnHash, impl, columnHash, setKeyHash)
            }
            val setModifier = NodeOps.setModifier
            RuntimeHelpers.set(composer, setModifier, columnModifier)
            // The header spans the full width and uses spaceBetween with vertical centering, so
            // the title group sits at the start edge and the status badge at the end edge.
            val headerWidth = SizeKt.fillMaxWidth(base, 1.0f)
            val spaceBetween = Arrangements.spaceBetween
            val centerVertically = Alignments.centerVertically
            val headerPolicy = RowPolicies.measurePolicy(spaceBetween, centerVertically, composer, 54)
            val headerHash = impl.compoundKeyHash
            val headerLocals = impl.currentCompositionLocalMap()
            val headerModifier = ComposedModifiers.materialize(composer, headerWidth)
            // Opens the header row inside the column. It is closed by the end(true) that follows
            // the status badge.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            RuntimeHelpers.set(composer, setMeasurePolicy, headerPolicy)
            RuntimeHelpers.set(composer, setLocals, headerLocals)
            if (impl.inserting || impl.rememberedValue() != headerHash) {
                SharedCallHelpers.applyKeyHash(headerHash, impl, headerHash, setKeyHash)
            }
            RuntimeHelpers.set(composer, setModifier, headerModifier)
            val start = Arrangements.start
            // The title row packs the callout number and any priority badge from the start,
            // centered vertically.
            val titlePolicy = RowPolicies.measurePolicy(start, centerVertically, composer, 48)
            val titleHash = impl.compoundKeyHash
            val titleLocals = impl.currentCompositionLocalMap()
            val titleModifier = ComposedModifiers.materialize(composer, base)
            // Opens the title row. Its end(true) comes right after the priority group's
            // end(false).
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            RuntimeHelpers.set(composer, setMeasurePolicy, titlePolicy)
            RuntimeHelpers.set(composer, setLocals, titleLocals)
            if (impl.inserting || impl.rememberedValue() != titleHash) {
                SharedCallHelpers.applyKeyHash(titleHash, impl, titleHash, setKeyHash)
            }
            RuntimeHelpers.set(composer, setModifier, titleModifier)
            val callout = target as Callout
            val calloutNumber = callout.calloutNumber
            // A null callout number falls back to the literal title "Callout".
            val title = calloutNumber ?: "Callout"
            val heading = TextStyles.heading
            TextKt.Text__4IGK_g(title, null, 0L, DimensionsKt.sp(15), null, heading, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 199680, 0, 131030)
            // The priority badge sits in a replace group, so it can appear or disappear between
            // passes while the later slots keep their positions. end(false) closes the group
            // whether or not a badge was drawn.
            impl.startReplaceGroup(-1932084191)
            // Only these two values, after upper-casing, earn the badge.
            val urgentPriorities = listOf("HIGH", "URGENT")
            val priority = callout.priority
            // Locale.ROOT keeps the casing independent of the device locale, so "high" and
            // "Urgent" become HIGH and URGENT and match. "Normal" becomes NORMAL and does not
            // match. A null priority stays null, is not in the list, and no badge is drawn.
            val upperPriority = priority?.uppercase(Locale.ROOT)
            if (upperPriority in urgentPriorities) {
                SpacerHelper.spacer(composer, SizeKt.width(base, 8f))
                val badgeColor = Colors.withAlpha(0.12f, AppColors.urgent)
                // The badge is a surface with 4-unit rounded corners, tinted with AppColors.urgent
                // at 12 percent alpha. Its content comes from a remembered BadgeContent built from
                // the callout with the argument 4.
                SurfaceKt.Surface_T9BRK9s(null, RoundedShapes.rounded(4f), badgeColor, 0L, 0.0f, 0.0f, null,
                    ComposableLambdas.remember(34421281, BadgeContent(callout, 4), composer), composer, 12582912, 121)
            }
            // end(false) closes the priority group. The end(true) that follows closes the title
            // row, so the status badge below becomes the header row's second child, at the far end
            // because of spaceBetween.
            impl.end(false)
            impl.end(true)
            // statusBadge receives the raw status value with no null check or casing here.
            StatusBadges.statusBadge(callout.status, composer, 0)
            // Closes the header row. The card column is still open for the detail rows.
            impl.end(true)
            SpacerHelper.spacer(composer, SizeKt.height(base, 6f))
            val customerPolicy = RowPolicies.measurePolicy(start, centerVertically, composer, 48)
            val customerHash = impl.compoundKeyHash
            val customerLocals = impl.currentCompositionLocalMap()
            val customerModifier = ComposedModifiers.materialize(composer, base)
            // Opens the customer row. It holds the customer icon, the name and the optional
            // technician avatar, and is closed by the end(true) after the technician group.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            RuntimeHelpers.set(composer, setMeasurePolicy, customerPolicy)
            RuntimeHelpers.set(composer, setLocals, customerLocals)
            if (impl.inserting || impl.rememberedValue() != customerHash) {
                SharedCallHelpers.applyKeyHash(customerHash, impl, customerHash, setKeyHash)
            }
            RuntimeHelpers.set(composer, setModifier, customerModifier)
            val rowScope = RowScopeInstance.instance
            // The 16-unit icon size, muted tint, 4-unit gap and muted text color set here are
            // reused by the site and schedule rows, so all detail rows start with an icon of the
            // same size and tint.
            val customerIcon = CalloutIcons.customer()
            val iconSize = 16f
            val iconModifier = SizeKt.size(base, iconSize)
            val iconTint = AppColors.iconMuted
            IconKt.Icon_ww6aTOc(customerIcon, null, iconModifier, iconTint, composer, 432, 0)
            val gap = 4f
            SpacerHelper.spacer(composer, SizeKt.width(base, gap))
            val customer = callout.customer
            // A null customer and a customer with a null display name both show "Unknown".
            val displayName = customer?.displayName ?: "Unknown"
            val bodySize = DimensionsKt.sp(13)
            val mutedText = AppColors.textMuted
            // The name has weight 1 with fill enabled, so it takes all the width left after the
            // icon and spacer. That pushes the technician avatar, when present, to the row's end.
            TextKt.Text__4IGK_g(displayName, rowScope.weight(base, 1.0f, true), mutedText, bodySize, null, null, null, 0L,
                null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120816)
            val technician = callout.technician
            // The technician avatar has its own replace group. With no technician the group is
            // empty, and the weighted name fills the whole remaining row.
            impl.startReplaceGroup(1026726506)
            if (technician != null) {
                SpacerHelper.spacer(composer, SizeKt.width(base, 8f))
                val avatarColor = Colors.withAlpha(0.1f, AppColors.primary)
                val circle = RoundedShapes.circle
                // The avatar is a 26-unit circular surface tinted primary at 10 percent alpha. Its
                // content is a remembered BadgeContent built from the technician with the argument
                // 5.
                SurfaceKt.Surface_T9BRK9s(SizeKt.size(base, 26f), circle, avatarColor, 0L, 0.0f, 0.0f, null,
                    ComposableLambdas.remember(-1960474840, BadgeContent(technician, 5), composer), composer, 12582918, 120)
            }
            // end(false) closes the technician group and end(true) closes the customer row. Only
            // the card column remains open.
            impl.end(false)
            impl.end(true)
            // The site line is shown only when siteAddress is non-null and not blank. The replace
            // group is closed by the end(false) after the if, in either case.
            impl.startReplaceGroup(-304614996)
            val siteAddress = callout.siteAddress
            if (siteAddress != null && !siteAddress.isBlank()) {
                val sitePolicy = RowPolicies.measurePolicy(start, centerVertically, composer, 48)
                val siteHash = impl.compoundKeyHash
                val siteLocals = impl.currentCompositionLocalMap()
                val siteModifier = ComposedModifiers.materialize(composer, base)
                // Opens the site row. The row is closed by the end(true) inside the if, so the
                // node exists only while an address is present.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                RuntimeHelpers.set(composer, setMeasurePolicy, sitePolicy)
                RuntimeHelpers.set(composer, setLocals, siteLocals)
                if (impl.inserting || impl.rememberedValue() != siteHash) {
                    SharedCallHelpers.applyKeyHash(siteHash, impl, siteHash, setKeyHash)
                }
                RuntimeHelpers.set(composer, setModifier, siteModifier)
                IconKt.Icon_ww6aTOc(PlaceIcons.location(), null, SizeKt.size(base, iconSize), iconTint, composer, 432, 0)
                SpacerHelper.spacer(composer, SizeKt.width(base, gap))
                val siteAddress1 = callout.siteAddress
                val siteCity = callout.siteCity
                // The city is appended after a comma only when it is non-null and not blank.
                // Address A with city B gives "A, B"; with a blank or null city the text is just
                // "A".
                TextKt.Text__4IGK_g(siteAddress1 + (if (siteCity != null && !siteCity.isBlank()) ", " + callout.siteCity else ""),
                    null, mutedText, DimensionsKt.sp(13), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                    composer, 3072, 3120, 120818)
                impl.end(true)
            }
            impl.end(false)
            // Schedule group, closed by the end(false) after the if whether or not the row is
            // drawn.
            impl.startReplaceGroup(-304593652)
            val scheduledDate = callout.scheduledDate
            // The schedule row shows when any of date, time or duration is present
            if (!scheduledDate.isNullOrBlank() || !callout.scheduledTime.isNullOrBlank() ||
                !callout.estimatedDuration.isNullOrBlank()
            ) {
                val schedulePolicy = RowPolicies.measurePolicy(start, centerVertically, composer, 48)
                val scheduleHash = impl.compoundKeyHash
                val scheduleLocals = impl.currentCompositionLocalMap()
                val scheduleModifier = ComposedModifiers.materialize(composer, base)
                // Opens the schedule row. It is closed by the end(true) after its text.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                RuntimeHelpers.set(composer, setMeasurePolicy, schedulePolicy)
                RuntimeHelpers.set(composer, setLocals, scheduleLocals)
                if (impl.inserting || impl.rememberedValue() != scheduleHash) {
                    SharedCallHelpers.applyKeyHash(scheduleHash, impl, scheduleHash, setKeyHash)
                }
                RuntimeHelpers.set(composer, setModifier, scheduleModifier)
                // The schedule vector is built lazily. A pass that finds CalloutIcons.schedule
                // null builds it from the path below and stores it; passes that find it set reuse
                // the stored vector without rebuilding.
                var scheduleIcon = CalloutIcons.schedule
                if (scheduleIcon == null) {
                    // The builder is named "Outlined.Schedule" and has a 24 by 24 size and
                    // viewport. The path commands that follow are drawn with a solid black fill.
                    val builder = ImageVectorBuilder("Outlined.Schedule", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = VectorDefaults.fillType
                    val fill = SolidFill(Colors.black)
                    val path = SharedHelpers.startPath(11.99f, 2.0f)
                    path.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                    path.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f)
                    path.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                    path.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f)
                    path.close()
                    path.moveTo(12.0f, 20.0f)
                    path.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                    path.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f)
                    path.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f)
                    path.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f)
                    path.close()
                    path.moveTo(12.5f, 7.0f)
                    path.lineTo(11.0f, 7.0f)
                    path.verticalLineToRelative(6.0f)
                    path.lineToRelative(5.25f, 3.15f)
                    path.lineToRelative(0.75f, -1.23f)
                    path.lineToRelative(-4.5f, -2.67f)
                    path.close()
                    // addPath puts the finished path nodes into the builder before build. This
                    // vector has a single path.
                    ImageVectorBuilder.addPath(builder, path.nodes, 0, fill)
                    scheduleIcon = builder.build()
                    // Storing the built vector in the shared field is what lets later passes skip
                    // the build above.
                    CalloutIcons.schedule = scheduleIcon
                }
                IconKt.Icon_ww6aTOc(scheduleIcon, null, SizeKt.size(base, iconSize), iconTint, composer, 432, 0)
                SpacerHelper.spacer(composer, SizeKt.width(base, gap))
                // The text pieces are joined with single spaces. The time comes first, and the
                // duration is wrapped in parentheses: time T with duration D gives "T (D)", and
                // the duration alone gives "(D)".
                val parts = ArrayList<String>()
                val scheduledTime = callout.scheduledTime
                if (scheduledTime != null) {
                    parts.add(scheduledTime)
                }
                val estimatedDuration = callout.estimatedDuration
                if (estimatedDuration != null) {
                    parts.add("($estimatedDuration)")
                }
                // The date is used only when neither time nor duration was added, and then only
                // its first ten characters. take(10) never pads, so a shorter date is kept whole.
                if (parts.isEmpty()) {
                    val scheduledDate1 = callout.scheduledDate
                    if (scheduledDate1 != null) {
                        parts.add(scheduledDate1.take(10))
                    }
                }
                // Under the guard above, at least one part is always present. A non-blank time or
                // duration is non-null and gets added; if both are absent, the guard passed on a
                // non-blank date, which is then added.
                TextKt.Text__4IGK_g(parts.joinToString(" "), null, mutedText, DimensionsKt.sp(13), null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
                impl.end(true)
            }
            impl.end(false)
            // The problem description appears only when it is non-null and not blank. It is shown
            // after a 4-unit spacer, in its own replace group.
            impl.startReplaceGroup(-304563953)
            val problemDescription = callout.problemDescription
            if (problemDescription != null && !problemDescription.isBlank()) {
                SpacerHelper.spacer(composer, SizeKt.height(base, gap))
                // The description is drawn at 12 sp in the muted color, one step smaller than the
                // 13 sp detail lines above it.
                TextKt.Text__4IGK_g(callout.problemDescription, null, mutedText, DimensionsKt.sp(12), null, null, null, 0L,
                    null, null, 0L, 2, false, 2, 0, null, null, composer, 3072, 3120, 120818)
            }
            // end(false) closes the description group. The final end(true) closes the card column
            // opened at the top of the else branch.
            impl.end(false)
            impl.end(true)
        }
        // Every renderer returns Unit as its Any result. Its work is what it records into the
        // composer.
        return Unit
    }

    /**
     * Kind 13 is the customers loader. It remembers a load-more effect for CustomersViewModel and
     * launches it, then draws a 24-unit spinner centered in a full-width box padded by 16.
     */
    private fun renderCustomersLoader(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Same skip rule as the callout card, written as an early return. A masked value of 16
        // with a skipping composer ends the group before anything is remembered or launched.
        if ((changed and 0x11) == 16) {
            val impl = composer as ComposerImpl
            if (impl.isSkipping()) {
                impl.skipToGroupEnd()
                return Unit
            }
        }
        val impl = composer as ComposerImpl
        // The remembered effect lives in its own replace group. end(false) closes the group before
        // the effect is launched.
        impl.startReplaceGroup(981728358)
        val model = target as CustomersViewModel
        // The effect is rebuilt when the composer reports a different view model instance, or when
        // the slot still holds ComposerConstants.empty on the first pass. Otherwise the effect
        // from the earlier pass is reused unchanged.
        val changedModel = impl.changedInstance(model)
        var effect = impl.rememberedValue()
        if (changedModel || effect === ComposerConstants.empty) {
            // The new CustomersLoadMoreEffect takes the model and null. updateRememberedValue
            // stores it so that the next pass finds it in this slot.
            effect = CustomersLoadMoreEffect(model, null)
            impl.updateRememberedValue(effect)
        }
        val block = effect as ComposeFunction2
        impl.end(false)
        // The effect is launched with Unit as its key. Here it is launched before the spinner box
        // is emitted, whereas kinds 0, 2, 6 and 11 emit the box first.
        RuntimeHelpers.launchedEffect(impl, block, Unit)
        val base = EmptyModifier.instance
        val boxPadding = PaddingKt.padding(SizeKt.fillMaxWidth(base, 1.0f), 16f)
        // A box centered on both axes. The spinner is its only child.
        val boxPolicy = BoxPolicies.measurePolicy(Alignments.center, false)
        val boxHash = impl.compoundKeyHash
        val boxLocals = impl.currentCompositionLocalMap()
        val boxModifier = ComposedModifiers.materialize(impl, boxPadding)
        val factory = NodeOps.factory
        // Same node steps as the card: create the node or reuse it, set the policy and locals,
        // write the key hash if needed, set the modifier, emit children, then close with
        // end(true).
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        RuntimeHelpers.set(impl, NodeOps.setMeasurePolicy, boxPolicy)
        RuntimeHelpers.set(impl, NodeOps.setCompositionLocals, boxLocals)
        val setKeyHash = NodeOps.setCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != boxHash) {
            SharedCallHelpers.applyKeyHash(boxHash, impl, boxHash, setKeyHash)
        }
        RuntimeHelpers.set(impl, NodeOps.setModifier, boxModifier)
        // A 24-unit spinner tinted AppColors.primary with stroke width 2. Kinds 9, 15 and the
        // default branch use the same call.
        ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size(base, 24f), AppColors.primary, 2f, 0L, 0, impl,
            438, 24)
        impl.end(true)
        return Unit
    }

    /**
     * Kind 15 is the inventory loader. It has the same body as the customers loader, and differs
     * only in the view model type, the effect class and the group key.
     */
    private fun renderInventoryLoader(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16) {
            val impl = composer as ComposerImpl
            if (impl.isSkipping()) {
                impl.skipToGroupEnd()
                return Unit
            }
        }
        val impl = composer as ComposerImpl
        // Replace group for the remembered inventory effect, closed by end(false) before launch.
        impl.startReplaceGroup(84786357)
        val model = target as InventoryViewModel
        val changedModel = impl.changedInstance(model)
        var effect = impl.rememberedValue()
        // A new InventoryLoadMoreEffect is made only on a changed model instance or an empty slot.
        if (changedModel || effect === ComposerConstants.empty) {
            effect = InventoryLoadMoreEffect(model, null)
            impl.updateRememberedValue(effect)
        }
        val block = effect as ComposeFunction2
        impl.end(false)
        // The effect is launched keyed by Unit, before the box and spinner are emitted.
        RuntimeHelpers.launchedEffect(impl, block, Unit)
        val base = EmptyModifier.instance
        val boxPadding = PaddingKt.padding(SizeKt.fillMaxWidth(base, 1.0f), 16f)
        val boxPolicy = BoxPolicies.measurePolicy(Alignments.center, false)
        val boxHash = impl.compoundKeyHash
        val boxLocals = impl.currentCompositionLocalMap()
        val boxModifier = ComposedModifiers.materialize(impl, boxPadding)
        val factory = NodeOps.factory
        // Opens the spinner box. It is closed by the end(true) after the progress indicator.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        RuntimeHelpers.set(impl, NodeOps.setMeasurePolicy, boxPolicy)
        RuntimeHelpers.set(impl, NodeOps.setCompositionLocals, boxLocals)
        val setKeyHash = NodeOps.setCompositeKeyHash
        if (impl.inserting || impl.rememberedValue() != boxHash) {
            SharedCallHelpers.applyKeyHash(boxHash, impl, boxHash, setKeyHash)
        }
        RuntimeHelpers.set(impl, NodeOps.setModifier, boxModifier)
        ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size(base, 24f), AppColors.primary, 2f, 0L, 0, impl,
            438, 24)
        impl.end(true)
        return Unit
    }

    /**
     * Kind 16 is the invoice customer card. It is a full-width column padded by 16, with a header
     * of an 18-unit person icon and "Customer" in primary, then the display name. Optional email
     * and phone rows follow, each built from a 14-unit icon, a 4-unit spacer and small muted text.
     */
    private fun renderInvoiceCustomerCard(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val base = EmptyModifier.instance
            val cardPadding = PaddingKt.padding(SizeKt.fillMaxWidth(base, 1.0f), 16f)
            val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val impl = composer as ComposerImpl
            val columnHash = impl.compoundKeyHash
            val columnLocals = impl.currentCompositionLocalMap()
            val columnModifier = ComposedModifiers.materialize(composer, cardPadding)
            val factory = NodeOps.factory
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            RuntimeHelpers.set(composer, setMeasurePolicy, columnPolicy)
            val setLocals = NodeOps.setCompositionLocals
            RuntimeHelpers.set(composer, setLocals, columnLocals)
            val setKeyHash = NodeOps.setCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != columnHash) {
                SharedCallHelpers.applyKeyHash(columnHash, impl, columnHash, setKeyHash)
            }
            val setModifier = NodeOps.setModifier
            RuntimeHelpers.set(composer, setModifier, columnModifier)
            val centerVertically = Alignments.centerVertically
            // The header row gets a 10-unit padding through paddingEdges, with the remaining
            // values passed as given.
            val headerPadding = PaddingKt.paddingEdges(base, 0.0f, 0.0f, 0.0f, 10f, 7)
            val start = Arrangements.start
            val headerPolicy = RowPolicies.measurePolicy(start, centerVertically, composer, 48)
            val headerHash = impl.compoundKeyHash
            val headerLocals = impl.currentCompositionLocalMap()
            val headerModifier = ComposedModifiers.materialize(composer, headerPadding)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            RuntimeHelpers.set(composer, setMeasurePolicy, headerPolicy)
            RuntimeHelpers.set(composer, setLocals, headerLocals)
            if (impl.inserting || impl.rememberedValue() != headerHash) {
                SharedCallHelpers.applyKeyHash(headerHash, impl, headerHash, setKeyHash)
            }
            RuntimeHelpers.set(composer, setModifier, headerModifier)
            val personIcon = PersonIcons.person()
            val headerIconModifier = SizeKt.size(base, 18f)
            val primary = AppColors.primary
            // The icon and the "Customer" label share AppColors.primary, which marks the header
            // apart from the muted contact rows.
            IconKt.Icon_ww6aTOc(personIcon, null, headerIconModifier, primary, composer, 3504, 0)
            SpacerHelper.spacer(composer, SizeKt.width(base, 8f))
            TextKt.Text__4IGK_g("Customer", null, primary, 0L, null, TextStyles.heading, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 196998, 0, 131034)
            // Closes the header row. The name and contact rows are direct children of the card
            // column.
            impl.end(true)
            val customer = target as InvoiceCustomer
            // The display name is passed straight through, with no fallback text, in the emphasis
            // style.
            TextKt.Text__4IGK_g(customer.displayName, null, 0L, 0L, null, TextStyles.emphasis, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 196608, 0, 131038)
            val email = customer.email
            // The email row sits in its own replace group. Only a null email hides it, so an empty
            // string still produces the row with its icon.
            impl.startReplaceGroup(1213629140)
            if (email != null) {
                val gap = 4f
                val emailPadding = PaddingKt.paddingEdges(base, 0.0f, gap, 0.0f, 0.0f, 13)
                val emailPolicy = RowPolicies.measurePolicy(start, centerVertically, composer, 48)
                val emailHash = impl.compoundKeyHash
                val emailLocals = impl.currentCompositionLocalMap()
                val emailModifier = ComposedModifiers.materialize(composer, emailPadding)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                RuntimeHelpers.set(composer, setMeasurePolicy, emailPolicy)
                RuntimeHelpers.set(composer, setLocals, emailLocals)
                if (impl.inserting || impl.rememberedValue() != emailHash) {
                    SharedCallHelpers.applyKeyHash(emailHash, impl, emailHash, setKeyHash)
                }
                RuntimeHelpers.set(composer, setModifier, emailModifier)
                IconKt.Icon_ww6aTOc(CommonComposables.emailIcon(), null, SizeKt.size(base, 14f), AppColors.iconMuted,
                    composer, 3504, 0)
                SpacerHelper.spacer(composer, SizeKt.width(base, gap))
                // Typography is read from MaterialTheme on every pass, so the bodySmall style
                // follows the active theme.
                val bodySmall = MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).bodySmall
                TextKt.Text__4IGK_g(email, null, AppColors.textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, bodySmall, composer, 384, 0, 65530)
                impl.end(true)
            }
            // end(false) closes the email group whether or not its row was emitted.
            impl.end(false)
            val phone = customer.phone
            // Phone group, built like the email group with the phone icon in place of the email
            // icon.
            impl.startReplaceGroup(1213643924)
            if (phone != null) {
                val gap = 4f
                val phonePadding = PaddingKt.paddingEdges(base, 0.0f, gap, 0.0f, 0.0f, 13)
                val phonePolicy = RowPolicies.measurePolicy(start, centerVertically, composer, 48)
                val phoneHash = impl.compoundKeyHash
                val phoneLocals = impl.currentCompositionLocalMap()
                val phoneModifier = ComposedModifiers.materialize(composer, phonePadding)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                RuntimeHelpers.set(composer, setMeasurePolicy, phonePolicy)
                RuntimeHelpers.set(composer, setLocals, phoneLocals)
                if (impl.inserting || impl.rememberedValue() != phoneHash) {
                    SharedCallHelpers.applyKeyHash(phoneHash, impl, phoneHash, setKeyHash)
                }
                RuntimeHelpers.set(composer, setModifier, phoneModifier)
                IconKt.Icon_ww6aTOc(ContactIcons.phone(), null, SizeKt.size(base, 14f), AppColors.iconMuted, composer,
                    3504, 0)
                SpacerHelper.spacer(composer, SizeKt.width(base, gap))
                val bodySmall = MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).bodySmall
                TextKt.Text__4IGK_g(phone, null, AppColors.textMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, bodySmall, composer, 384, 0, 65530)
                impl.end(true)
            }
            // end(false) closes the phone group. The end(true) that follows closes the card
            // column.
            impl.end(false)
            impl.end(true)
        }
        return Unit
    }

    /**
     * Kind 17 is the line items table. Its card shows a title with the item count, a column header
     * row and a divider, then one row and one divider for each item in list order.
     */
    private fun renderLineItemsCard(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val base = EmptyModifier.instance
            val cardPadding = PaddingKt.padding(SizeKt.fillMaxWidth(base, 1.0f), 16f)
            val top = Arrangements.top
            val startAlignment = Alignments.start
            val columnPolicy = ColumnPolicies.measurePolicy(top, startAlignment, composer, 0)
            val impl = composer as ComposerImpl
            val columnHash = impl.compoundKeyHash
            val columnLocals = impl.currentCompositionLocalMap()
            val columnModifier = ComposedModifiers.materialize(composer, cardPadding)
            val factory = NodeOps.factory
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            RuntimeHelpers.set(composer, setMeasurePolicy, columnPolicy)
            val setLocals = NodeOps.setCompositionLocals
            RuntimeHelpers.set(composer, setLocals, columnLocals)
            val setKeyHash = NodeOps.setCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != columnHash) {
                SharedCallHelpers.applyKeyHash(columnHash, impl, columnHash, setKeyHash)
            }
            val setModifier = NodeOps.setModifier
            RuntimeHelpers.set(composer, setModifier, columnModifier)
            val centerVertically = Alignments.centerVertically
            val titlePadding = PaddingKt.paddingEdges(base, 0.0f, 0.0f, 0.0f, 10f, 7)
            val start = Arrangements.start
            val titlePolicy = RowPolicies.measurePolicy(start, centerVertically, composer, 48)
            val titleHash = impl.compoundKeyHash
            val titleLocals = impl.currentCompositionLocalMap()
            val titleModifier = ComposedModifiers.materialize(composer, titlePadding)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            RuntimeHelpers.set(composer, setMeasurePolicy, titlePolicy)
            RuntimeHelpers.set(composer, setLocals, titleLocals)
            if (impl.inserting || impl.rememberedValue() != titleHash) {
                SharedCallHelpers.applyKeyHash(titleHash, impl, titleHash, setKeyHash)
            }
            RuntimeHelpers.set(composer, setModifier, titleModifier)
            val listIcon = ItemIcons.lineItems()
            val titleIconModifier = SizeKt.size(base, 18f)
            val primary = AppColors.primary
            IconKt.Icon_ww6aTOc(listIcon, null, titleIconModifier, primary, composer, 3504, 0)
            val spacing = 8f
            SpacerHelper.spacer(composer, SizeKt.width(base, spacing))
            @Suppress("UNCHECKED_CAST")
            val items = target as List<InvoiceLineItem>
            // The title counts the list: three items give "Line Items (3)". An empty list gives
            // "Line Items (0)" with the header and divider but no item rows.
            TextKt.Text__4IGK_g("Line Items (${items.size})", null, primary, 0L, null, TextStyles.heading, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 196992, 0, 131034)
            impl.end(true)
            val headerPadding = PaddingKt.paddingEdges(SizeKt.fillMaxWidth(base, 1.0f), 0.0f, 0.0f, 0.0f, 6f, 7)
            // The header row aligns its labels to the top, whereas the item rows center their
            // cells vertically.
            val headerPolicy = RowPolicies.measurePolicy(start, Alignments.top, composer, 0)
            val headerHash = impl.compoundKeyHash
            val headerLocals = impl.currentCompositionLocalMap()
            val headerModifier = ComposedModifiers.materialize(composer, headerPadding)
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            RuntimeHelpers.set(composer, setMeasurePolicy, headerPolicy)
            RuntimeHelpers.set(composer, setLocals, headerLocals)
            if (impl.inserting || impl.rememberedValue() != headerHash) {
                SharedCallHelpers.applyKeyHash(headerHash, impl, headerHash, setKeyHash)
            }
            RuntimeHelpers.set(composer, setModifier, headerModifier)
            val rowScope = RowScopeInstance.instance
            // The column weights are 2, 0.5, 1 and 1, a total of 4.5. Item therefore gets about 44
            // percent of the width, Qty about 11, and Price and Total about 22 each. The item rows
            // repeat these weights, so both places must change together to keep the columns
            // aligned.
            val itemWeight = rowScope.weight(base, 2.0f, true)
            val emphasis = TextStyles.emphasis
            val headerSize = DimensionsKt.sp(12)
            val mutedText = AppColors.textMuted
            TextKt.Text__4IGK_g("Item", itemWeight, mutedText, headerSize, null, emphasis, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 200070, 0, 131024)
            // Qty uses TextAlignment(3), and Price and Total use TextAlignment(6). The item cells
            // use the same values so header and data align alike.
            TextKt.Text__4IGK_g("Qty", rowScope.weight(base, 0.5f, true), mutedText, DimensionsKt.sp(12), null, emphasis,
                null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 130512)
            TextKt.Text__4IGK_g("Price", rowScope.weight(base, 1.0f, true), mutedText, DimensionsKt.sp(12), null, emphasis,
                null, 0L, null, TextAlignment(6), 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 130512)
            TextKt.Text__4IGK_g("Total", rowScope.weight(base, 1.0f, true), mutedText, DimensionsKt.sp(12), null, emphasis,
                null, 0L, null, TextAlignment(6), 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 130512)
            impl.end(true)
            // A default divider separates the header row from the first item.
            DividerKt.HorizontalDivider_9IZ8Weo(null, 0.0f, 0L, composer, 0, 7)
            // One replace group wraps the whole loop, and it is closed by the end(false) after the
            // loop. Items are emitted by position inside it, with no per-item key.
            impl.startReplaceGroup(-538896002)
            for (item in items) {
                // Each row spans the full width, with symmetric padding equal to the 8-unit
                // spacing.
                val rowPadding = PaddingKt.paddingSymmetric(SizeKt.fillMaxWidth(base, 1.0f), 0.0f, spacing, 1)
                val rowPolicy = RowPolicies.measurePolicy(Arrangements.start, centerVertically, composer, 48)
                val rowHash = impl.compoundKeyHash
                val rowLocals = impl.currentCompositionLocalMap()
                val rowModifier = ComposedModifiers.materialize(composer, rowPadding)
                val rowFactory = NodeOps.factory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(rowFactory)
                } else {
                    impl.useNode()
                }
                val rowSetMeasurePolicy = NodeOps.setMeasurePolicy
                RuntimeHelpers.set(composer, rowSetMeasurePolicy, rowPolicy)
                val rowSetLocals = NodeOps.setCompositionLocals
                RuntimeHelpers.set(composer, rowSetLocals, rowLocals)
                val rowSetKeyHash = NodeOps.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != rowHash) {
                    SharedCallHelpers.applyKeyHash(rowHash, impl, rowHash, rowSetKeyHash)
                }
                val rowSetModifier = NodeOps.setModifier
                RuntimeHelpers.set(composer, rowSetModifier, rowModifier)
                // The first cell is a column with weight 2, so the description and the optional
                // type line stack vertically inside the Item column.
                val descriptionWeight = rowScope.weight(base, 2.0f, true)
                val descriptionPolicy = ColumnPolicies.measurePolicy(Arrangements.top, startAlignment, composer, 0)
                val descriptionHash = impl.compoundKeyHash
                val descriptionLocals = impl.currentCompositionLocalMap()
                val descriptionModifier = ComposedModifiers.materialize(composer, descriptionWeight)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(rowFactory)
                } else {
                    impl.useNode()
                }
                RuntimeHelpers.set(composer, rowSetMeasurePolicy, descriptionPolicy)
                RuntimeHelpers.set(composer, rowSetLocals, descriptionLocals)
                if (impl.inserting || impl.rememberedValue() != descriptionHash) {
                    SharedCallHelpers.applyKeyHash(descriptionHash, impl, descriptionHash, rowSetKeyHash)
                }
                RuntimeHelpers.set(composer, rowSetModifier, descriptionModifier)
                // A null description shows as an empty string, and the cell still takes its width.
                val description = item.description ?: ""
                val cellSize = DimensionsKt.sp(13)
                val cellEmphasis = TextStyles.emphasis
                TextKt.Text__4IGK_g(description, null, 0L, cellSize, null, cellEmphasis, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 199680, 0, 131030)
                val type = item.type
                // Each row's type line has its own replace group, which opens and closes whether
                // or not the item has a type.
                impl.startReplaceGroup(42575900)
                if (type != null) {
                    val typeSize = DimensionsKt.sp(11)
                    TextKt.Text__4IGK_g(type, null, AppColors.iconMuted, typeSize, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 3456, 0, 131058)
                }
                impl.end(false)
                // end(false) closes the type group and end(true) closes the description column.
                // The quantity, price and total cells are direct children of the row.
                impl.end(true)
                // A null quantity shows as "0". Otherwise the number's own toString is shown, so
                // the text depends on the runtime type of the value.
                val quantity: Number = item.quantity ?: 0
                TextKt.Text__4IGK_g(quantity.toString(), rowScope.weight(base, 0.5f, true), 0L, DimensionsKt.sp(13), null,
                    null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130548)
                val unitPrice = item.unitPrice
                // The unit price goes to formatPrefixed with the pattern %,.2f, the count 1 and
                // the prefix "R ". A null price is replaced by 0.0 first. In Java's formatter with
                // an English locale, %,.2f renders 1234.5 as 1,234.50.
                TextKt.Text__4IGK_g(UiHelpers.formatPrefixed(arrayOf<Any>(unitPrice ?: 0.0), 1, "%,.2f", "R "),
                    rowScope.weight(base, 1.0f, true), 0L, DimensionsKt.sp(13), null, null, null, 0L, null,
                    TextAlignment(6), 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130548)
                // The stored total is shown as is, not recomputed from quantity and unit price. A
                // null total becomes 0.0, and only this cell uses the emphasis style.
                val total = item.total ?: 0.0
                TextKt.Text__4IGK_g(UiHelpers.formatPrefixed(arrayOf<Any>(total), 1, "%,.2f", "R "),
                    rowScope.weight(base, 1.0f, true), 0L, DimensionsKt.sp(13), null, cellEmphasis, null, 0L, null,
                    TextAlignment(6), 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130516)
                // Closes the item row before its divider, so the divider is a sibling of the row
                // in the column and not a cell.
                impl.end(true)
                // Every item is followed by a divider at half the alpha of AppColors.divider,
                // including the last item.
                DividerKt.HorizontalDivider_9IZ8Weo(null, 0.0f, Colors.withAlpha(0.5f, AppColors.divider), composer, 384, 3)
            }
            // end(false) closes the loop group and end(true) closes the table column.
            impl.end(false)
            impl.end(true)
        }
        return Unit
    }

    /**
     * Dispatches on kind. Every branch casts p2 to Composer and then to ComposerImpl, and casts p3
     * to Number for the change mask, so other composer types fail. The empty marker and base
     * modifier are read once and shared by the branches.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val empty = ComposerConstants.empty
        val base = EmptyModifier.instance
        return when (kind) {
            // Kind 0 is the leads loader. It emits the spinner box first and only then remembers
            // and launches the load-more effect.
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val boxPadding = PaddingKt.padding(SizeKt.fillMaxWidth(base, 1.0f), 16f)
                // Centered box for the spinner. This block repeats, in the same form, in kinds 2,
                // 6 and 11.
                val boxPolicy = BoxPolicies.measurePolicy(Alignments.center, false)
                val impl = composer as ComposerImpl
                val boxHash = impl.compoundKeyHash
                val boxLocals = impl.currentCompositionLocalMap()
                val boxModifier = ComposedModifiers.materialize(composer, boxPadding)
                val factory = NodeOps.factory
                // Opens the spinner box. It is created on insertion and reused otherwise, and
                // closed by the end(true) after the indicator.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                RuntimeHelpers.set(composer, NodeOps.setMeasurePolicy, boxPolicy)
                RuntimeHelpers.set(composer, NodeOps.setCompositionLocals, boxLocals)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != boxHash) {
                    SharedCallHelpers.applyKeyHash(boxHash, impl, boxHash, setKeyHash)
                }
                RuntimeHelpers.set(composer, NodeOps.setModifier, boxModifier)
                // This spinner passes 0L and 0.0f, where kinds 9, 13, 15 and the default branch
                // pass AppColors.primary and 2. Its color and stroke therefore come from how the
                // callee treats those values.
                ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size(base, 24f), 0L, 0.0f, 0L, 0, composer, 6,
                    30)
                impl.end(true)
                // The leads effect is remembered inside a replace group. It is recreated only when
                // the LeadsViewModel instance changes or the slot is still empty.
                impl.startReplaceGroup(-1519727221)
                val model = target as LeadsViewModel
                val changedModel = impl.changedInstance(model)
                var effect = impl.rememberedValue()
                if (changedModel || effect === empty) {
                    effect = LeadsLoadMoreEffect(model, null)
                    impl.updateRememberedValue(effect)
                }
                val block = effect as ComposeFunction2
                impl.end(false)
                // The effect is launched keyed by Unit, after the box has been closed.
                RuntimeHelpers.launchedEffect(composer, block, Unit)
                Unit
            }
            // Kind 1 shows a quote customer: the display name and, when the email is non-null, a
            // row with a 14-unit email icon, a 4-unit spacer and the email in small muted text.
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val customer = target as QuoteCustomer
                TextKt.Text__4IGK_g(customer.displayName, null, 0L, 0L, null, TextStyles.emphasis, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 196608, 0, 131038)
                val email = customer.email
                // This optional row has no replace group around it, unlike the email row of the
                // invoice customer card. An empty email string still produces the row.
                if (email != null) {
                    val centerVertically = Alignments.centerVertically
                    val rowBase = EmptyModifier.instance
                    val gap = 4f
                    val rowPadding = PaddingKt.paddingEdges(rowBase, 0.0f, gap, 0.0f, 0.0f, 13)
                    val rowPolicy = RowPolicies.measurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val impl = composer as ComposerImpl
                    val rowHash = impl.compoundKeyHash
                    val rowLocals = impl.currentCompositionLocalMap()
                    val rowModifier = ComposedModifiers.materialize(composer, rowPadding)
                    val factory = NodeOps.factory
                    // Opens the email row. It is closed by the end(true) at the end of the if.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    RuntimeHelpers.set(composer, NodeOps.setMeasurePolicy, rowPolicy)
                    RuntimeHelpers.set(composer, NodeOps.setCompositionLocals, rowLocals)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != rowHash) {
                        SharedCallHelpers.applyKeyHash(rowHash, impl, rowHash, setKeyHash)
                    }
                    RuntimeHelpers.set(composer, NodeOps.setModifier, rowModifier)
                    IconKt.Icon_ww6aTOc(CommonComposables.emailIcon(), null, SizeKt.size(rowBase, 14f), AppColors.iconMuted,
                        composer, 3504, 0)
                    SpacerHelper.spacer(composer, SizeKt.width(rowBase, gap))
                    val bodySmall = MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).bodySmall
                    TextKt.Text__4IGK_g(email, null, AppColors.textMuted, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, bodySmall, composer, 384, 0, 65530)
                    // Closes the email row. The name and this row are emitted into whatever parent
                    // layout is open around this call.
                    impl.end(true)
                }
                Unit
            }
            // Kind 2 is the quotes loader. It follows the same order as kind 0: the spinner box,
            // then the remembered QuotesLoadMoreEffect.
            2 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val boxPadding = PaddingKt.padding(SizeKt.fillMaxWidth(base, 1.0f), 16f)
                val boxPolicy = BoxPolicies.measurePolicy(Alignments.center, false)
                val impl = composer as ComposerImpl
                val boxHash = impl.compoundKeyHash
                val boxLocals = impl.currentCompositionLocalMap()
                val boxModifier = ComposedModifiers.materialize(composer, boxPadding)
                val factory = NodeOps.factory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                RuntimeHelpers.set(composer, NodeOps.setMeasurePolicy, boxPolicy)
                RuntimeHelpers.set(composer, NodeOps.setCompositionLocals, boxLocals)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != boxHash) {
                    SharedCallHelpers.applyKeyHash(boxHash, impl, boxHash, setKeyHash)
                }
                RuntimeHelpers.set(composer, NodeOps.setModifier, boxModifier)
                ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size(base, 24f), 0L, 0.0f, 0L, 0, composer, 6,
                    30)
                impl.end(true)
                // The quotes effect is rebuilt only on a changed QuotesViewModel instance or an
                // empty slot.
                impl.startReplaceGroup(1441212121)
                val model = target as QuotesViewModel
                val changedModel = impl.changedInstance(model)
                var effect = impl.rememberedValue()
                if (changedModel || effect === empty) {
                    effect = QuotesLoadMoreEffect(model, null)
                    impl.updateRememberedValue(effect)
                }
                val block = effect as ComposeFunction2
                impl.end(false)
                // Launched keyed by Unit, after the box.
                RuntimeHelpers.launchedEffect(composer, block, Unit)
                Unit
            }
            // Kind 3 wraps target, which must be a Bitmap, in BitmapImage. It is shown 200 units
            // square with 8 units of padding inside that size, under the label "2FA QR Code".
            3 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                ScreenComposables.image(
                    BitmapImage(target as Bitmap),
                    "2FA QR Code",
                    PaddingKt.padding(SizeKt.size(base, 200f), 8f),
                    composer
                )
                Unit
            }
            // Kind 4 opens an unpadded column and invokes the target ComposableLambda inside it
            // with the column scope, the composer and the flag 6. Whatever the lambda emits
            // becomes the column's children, and the column closes right after.
            4 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val impl = composer as ComposerImpl
                val columnHash = impl.compoundKeyHash
                val columnLocals = impl.currentCompositionLocalMap()
                val columnModifier = ComposedModifiers.materialize(composer, base)
                val factory = NodeOps.factory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                RuntimeHelpers.set(composer, NodeOps.setMeasurePolicy, columnPolicy)
                RuntimeHelpers.set(composer, NodeOps.setCompositionLocals, columnLocals)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != columnHash) {
                    SharedCallHelpers.applyKeyHash(columnHash, impl, columnHash, setKeyHash)
                }
                RuntimeHelpers.set(composer, NodeOps.setModifier, columnModifier)
                val columnScope = ColumnScopeInstance.instance
                val flags: Int = 6
                (target as ComposableLambda).invoke(columnScope, composer, flags)
                impl.end(true)
                Unit
            }
            // Kind 5 is a settings group of two rows, Appearance and Data & Storage, separated by
            // a divider with 16 units of symmetric padding. Both rows get click actions built from
            // target, a two-argument function.
            5 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The palette vector is built on first use and cached in SettingsIcons.palette,
                // the same scheme as the callout schedule icon.
                var paletteIcon = SettingsIcons.palette
                if (paletteIcon == null) {
                    // Five paths go into this vector: one outline path built with a path builder,
                    // then four dot paths, each with its own solid black fill.
                    val builder = ImageVectorBuilder("Outlined.Palette", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = VectorDefaults.fillType
                    val black = Colors.black
                    val outlineFill = SolidFill(black)
                    val path = SharedHelpers.startPath(12.0f, 22.0f)
                    path.curveTo(6.49f, 22.0f, 2.0f, 17.51f, 2.0f, 12.0f)
                    path.reflectiveCurveTo(6.49f, 2.0f, 12.0f, 2.0f)
                    path.reflectiveCurveToRelative(10.0f, 4.04f, 10.0f, 9.0f)
                    path.curveToRelative(0.0f, 3.31f, -2.69f, 6.0f, -6.0f, 6.0f)
                    path.horizontalLineToRelative(-1.77f)
                    path.curveToRelative(-0.28f, 0.0f, -0.5f, 0.22f, -0.5f, 0.5f)
                    path.curveToRelative(0.0f, 0.12f, 0.05f, 0.23f, 0.13f, 0.33f)
                    path.curveToRelative(0.41f, 0.47f, 0.64f, 1.06f, 0.64f, 1.67f)
                    path.curveTo(14.5f, 20.88f, 13.38f, 22.0f, 12.0f, 22.0f)
                    path.close()
                    path.moveTo(12.0f, 4.0f)
                    path.curveToRelative(-4.41f, 0.0f, -8.0f, 3.59f, -8.0f, 8.0f)
                    path.reflectiveCurveToRelative(3.59f, 8.0f, 8.0f, 8.0f)
                    path.curveToRelative(0.28f, 0.0f, 0.5f, -0.22f, 0.5f, -0.5f)
                    path.curveToRelative(0.0f, -0.16f, -0.08f, -0.28f, -0.14f, -0.35f)
                    path.curveToRelative(-0.41f, -0.46f, -0.63f, -1.05f, -0.63f, -1.65f)
                    path.curveToRelative(0.0f, -1.38f, 1.12f, -2.5f, 2.5f, -2.5f)
                    path.horizontalLineTo(16.0f)
                    path.curveToRelative(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f)
                    path.curveTo(20.0f, 7.14f, 16.41f, 4.0f, 12.0f, 4.0f)
                    path.close()
                    ImageVectorBuilder.addPath(builder, path.nodes, 0, outlineFill)
                    val firstDotFill = SolidFill(black)
                    // Each dot is added as a list of path node objects rather than through a path
                    // builder. The four dots differ only in their starting point.
                    val firstDot = ArrayList<Any>(32)
                    firstDot.add(PathNodeMoveTo(6.5f, 11.5f))
                    firstDot.add(PathNodeRelativeHorizontalTo(-1.5f, 0.0f))
                    firstDot.add(PathNodeRelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f))
                    firstDot.add(PathNodeRelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f))
                    ImageVectorBuilder.addPath(builder, firstDot, 0, firstDotFill)
                    val secondDotFill = SolidFill(black)
                    val secondDot = ArrayList<Any>(32)
                    secondDot.add(PathNodeMoveTo(9.5f, 7.5f))
                    secondDot.add(PathNodeRelativeHorizontalTo(-1.5f, 0.0f))
                    secondDot.add(PathNodeRelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f))
                    secondDot.add(PathNodeRelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f))
                    ImageVectorBuilder.addPath(builder, secondDot, 0, secondDotFill)
                    val thirdDotFill = SolidFill(black)
                    val thirdDot = ArrayList<Any>(32)
                    thirdDot.add(PathNodeMoveTo(14.5f, 7.5f))
                    thirdDot.add(PathNodeRelativeHorizontalTo(-1.5f, 0.0f))
                    thirdDot.add(PathNodeRelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f))
                    thirdDot.add(PathNodeRelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f))
                    ImageVectorBuilder.addPath(builder, thirdDot, 0, thirdDotFill)
                    val fourthDotFill = SolidFill(black)
                    val fourthDot = ArrayList<Any>(32)
                    fourthDot.add(PathNodeMoveTo(17.5f, 11.5f))
                    fourthDot.add(PathNodeRelativeHorizontalTo(-1.5f, 0.0f))
                    fourthDot.add(PathNodeRelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f))
                    fourthDot.add(PathNodeRelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f))
                    ImageVectorBuilder.addPath(builder, fourthDot, 0, fourthDotFill)
                    // Storing the result in SettingsIcons.palette means later passes skip the
                    // whole build.
                    paletteIcon = builder.build()
                    SettingsIcons.palette = paletteIcon
                }
                val impl = composer as ComposerImpl
                // Each row's click action is remembered in its own replace group. This one tests
                // navigate with changed, while the loaders test their view models with
                // changedInstance. A new action is made when that test fires or nothing is
                // remembered yet.
                impl.startReplaceGroup(2006861666)
                val navigate = target as ComposeFunction2
                val changedAppearance = impl.changed(navigate)
                var appearanceAction = impl.rememberedValue()
                if (changedAppearance || appearanceAction === empty) {
                    // The action holds navigate and the number 4. The storage action below uses 5;
                    // how SettingsActions uses the number is decided inside SettingsActions.
                    appearanceAction = SettingsActions(navigate, 4)
                    impl.updateRememberedValue(appearanceAction)
                }
                val onAppearance = appearanceAction as ComposeFunction0
                impl.end(false)
                // The row receives the icon, title, subtitle and the remembered action as its
                // click handler.
                CommonComposables.settingsRow(paletteIcon, "Appearance", "Theme & display settings", onAppearance, impl,
                    432, 0)
                DividerKt.HorizontalDivider_9IZ8Weo(PaddingKt.paddingSymmetric(base, 16f, 0.0f, 2), 0.0f, 0L, impl, 6, 6)
                // The storage vector is built on first use and cached in SettingsIcons.storage.
                // The SharedHelpers calls all receive the same PathBuilder, whose nodes are then
                // added as one path.
                var storageIcon = SettingsIcons.storage
                if (storageIcon == null) {
                    val builder = ImageVectorBuilder("Outlined.Storage", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = VectorDefaults.fillType
                    val fill = SolidFill(Colors.black)
                    val path = PathBuilder(1)
                    path.moveTo(2.0f, 20.0f)
                    path.horizontalLineToRelative(20.0f)
                    path.verticalLineToRelative(-4.0f)
                    SharedHelpers.lineVerticalClose(path, 2.0f, 16.0f, 4.0f)
                    SharedHelpers.moveHorizontalVertical(path, 4.0f, 17.0f, 2.0f, 2.0f)
                    SharedHelpers.lineVerticalClose(path, 4.0f, 19.0f, -2.0f)
                    path.moveTo(2.0f, 4.0f)
                    path.verticalLineToRelative(4.0f)
                    path.horizontalLineToRelative(20.0f)
                    SharedHelpers.lineLineClose(path, 22.0f, 4.0f, 2.0f, 4.0f)
                    path.moveTo(6.0f, 7.0f)
                    path.lineTo(4.0f, 7.0f)
                    SharedHelpers.lineHorizontalVerticalClose(path, 4.0f, 5.0f, 2.0f, 2.0f)
                    SharedHelpers.moveHorizontalVertical(path, 2.0f, 14.0f, 20.0f, -4.0f)
                    SharedHelpers.lineVerticalClose(path, 2.0f, 10.0f, 4.0f)
                    SharedHelpers.moveHorizontalVertical(path, 4.0f, 11.0f, 2.0f, 2.0f)
                    SharedHelpers.lineVerticalClose(path, 4.0f, 13.0f, -2.0f)
                    ImageVectorBuilder.addPath(builder, path.nodes, 0, fill)
                    storageIcon = builder.build()
                    SettingsIcons.storage = storageIcon
                }
                impl.startReplaceGroup(2006873742)
                // Second action group. Both groups test the same navigate, so a new function
                // rebuilds both actions on the same pass.
                val changedStorage = impl.changed(navigate)
                var storageAction = impl.rememberedValue()
                if (changedStorage || storageAction === empty) {
                    storageAction = SettingsActions(navigate, 5)
                    impl.updateRememberedValue(storageAction)
                }
                val onStorage = storageAction as ComposeFunction0
                impl.end(false)
                // The storage row uses the same settingsRow call and flags as the appearance row.
                // No divider follows it.
                CommonComposables.settingsRow(storageIcon, "Data & Storage", "Cache & offline data", onStorage, impl, 432, 0)
                Unit
            }
            // Kind 6 is the suppliers loader, in the same order as kinds 0, 2 and 11: the spinner
            // box first, then the remembered SuppliersLoadMoreEffect.
            6 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val boxPadding = PaddingKt.padding(SizeKt.fillMaxWidth(base, 1.0f), 16f)
                val boxPolicy = BoxPolicies.measurePolicy(Alignments.center, false)
                val impl = composer as ComposerImpl
                val boxHash = impl.compoundKeyHash
                val boxLocals = impl.currentCompositionLocalMap()
                val boxModifier = ComposedModifiers.materialize(composer, boxPadding)
                val factory = NodeOps.factory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                RuntimeHelpers.set(composer, NodeOps.setMeasurePolicy, boxPolicy)
                RuntimeHelpers.set(composer, NodeOps.setCompositionLocals, boxLocals)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != boxHash) {
                    SharedCallHelpers.applyKeyHash(boxHash, impl, boxHash, setKeyHash)
                }
                RuntimeHelpers.set(composer, NodeOps.setModifier, boxModifier)
                ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size(base, 24f), 0L, 0.0f, 0L, 0, composer, 6,
                    30)
                impl.end(true)
                // The suppliers effect is rebuilt only on a changed SuppliersViewModel instance or
                // an empty slot, then launched keyed by Unit.
                impl.startReplaceGroup(-630257525)
                val model = target as SuppliersViewModel
                val changedModel = impl.changedInstance(model)
                var effect = impl.rememberedValue()
                if (changedModel || effect === empty) {
                    effect = SuppliersLoadMoreEffect(model, null)
                    impl.updateRememberedValue(effect)
                }
                val block = effect as ComposeFunction2
                impl.end(false)
                RuntimeHelpers.launchedEffect(composer, block, Unit)
                Unit
            }
            // Kind 7 shows a job customer: the display name and, when the phone is non-null, a
            // phone row built like the email row of kind 1.
            7 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val customer = target as JobCustomer
                TextKt.Text__4IGK_g(customer.displayName, null, 0L, 0L, null, TextStyles.emphasis, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 196608, 0, 131038)
                val phone = customer.phone
                if (phone != null) {
                    val centerVertically = Alignments.centerVertically
                    val rowBase = EmptyModifier.instance
                    val gap = 4f
                    val rowPadding = PaddingKt.paddingEdges(rowBase, 0.0f, gap, 0.0f, 0.0f, 13)
                    val rowPolicy = RowPolicies.measurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val impl = composer as ComposerImpl
                    val rowHash = impl.compoundKeyHash
                    val rowLocals = impl.currentCompositionLocalMap()
                    val rowModifier = ComposedModifiers.materialize(composer, rowPadding)
                    val factory = NodeOps.factory
                    // Opens the phone row. It is closed by the end(true) inside the if, with no
                    // replace group around it.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    RuntimeHelpers.set(composer, NodeOps.setMeasurePolicy, rowPolicy)
                    RuntimeHelpers.set(composer, NodeOps.setCompositionLocals, rowLocals)
                    val setKeyHash = NodeOps.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != rowHash) {
                        SharedCallHelpers.applyKeyHash(rowHash, impl, rowHash, setKeyHash)
                    }
                    RuntimeHelpers.set(composer, NodeOps.setModifier, rowModifier)
                    IconKt.Icon_ww6aTOc(ContactIcons.phone(), null, SizeKt.size(rowBase, 14f), AppColors.iconMuted,
                        composer, 3504, 0)
                    SpacerHelper.spacer(composer, SizeKt.width(rowBase, gap))
                    val bodySmall = MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).bodySmall
                    TextKt.Text__4IGK_g(phone, null, AppColors.textMuted, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, bodySmall, composer, 384, 0, 65530)
                    impl.end(true)
                }
                Unit
            }
            // Kind 8 shows only the job technician's display name, in the emphasis style.
            8 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                TextKt.Text__4IGK_g(
                    (target as JobTechnician).displayName,
                    null,
                    0L,
                    0L,
                    null,
                    TextStyles.emphasis,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    196608,
                    0,
                    131038
                )
                Unit
            }
            // Kind 9 is the workshop loader. Like kinds 13, 15 and the default branch, it launches
            // the effect before emitting the box, and it tints the spinner primary.
            9 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(1994240824)
                val model = target as WorkshopViewModel
                val changedModel = impl.changedInstance(model)
                var effect = impl.rememberedValue()
                // The workshop effect is rebuilt only on a changed WorkshopViewModel instance or
                // an empty slot.
                if (changedModel || effect === empty) {
                    effect = WorkshopLoadMoreEffect(model, null)
                    impl.updateRememberedValue(effect)
                }
                val block = effect as ComposeFunction2
                impl.end(false)
                RuntimeHelpers.launchedEffect(impl, block, Unit)
                val boxPadding = PaddingKt.padding(SizeKt.fillMaxWidth(base, 1.0f), 16f)
                val boxPolicy = BoxPolicies.measurePolicy(Alignments.center, false)
                val boxHash = impl.compoundKeyHash
                val boxLocals = impl.currentCompositionLocalMap()
                val boxModifier = ComposedModifiers.materialize(impl, boxPadding)
                val factory = NodeOps.factory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                RuntimeHelpers.set(impl, NodeOps.setMeasurePolicy, boxPolicy)
                RuntimeHelpers.set(impl, NodeOps.setCompositionLocals, boxLocals)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != boxHash) {
                    SharedCallHelpers.applyKeyHash(boxHash, impl, boxHash, setKeyHash)
                }
                RuntimeHelpers.set(impl, NodeOps.setModifier, boxModifier)
                ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size(base, 24f), AppColors.primary, 2f, 0L, 0,
                    impl, 438, 24)
                impl.end(true)
                Unit
            }
            // Kind 10 delegates to the callout card, and this is the card function's only caller.
            10 -> renderCalloutCard(p1, p2, p3)
            // Kind 11 is the callouts loader: the spinner box first, then the remembered
            // CalloutsLoadMoreEffect.
            11 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val boxPadding = PaddingKt.padding(SizeKt.fillMaxWidth(base, 1.0f), 16f)
                val boxPolicy = BoxPolicies.measurePolicy(Alignments.center, false)
                val impl = composer as ComposerImpl
                val boxHash = impl.compoundKeyHash
                val boxLocals = impl.currentCompositionLocalMap()
                val boxModifier = ComposedModifiers.materialize(composer, boxPadding)
                val factory = NodeOps.factory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                RuntimeHelpers.set(composer, NodeOps.setMeasurePolicy, boxPolicy)
                RuntimeHelpers.set(composer, NodeOps.setCompositionLocals, boxLocals)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != boxHash) {
                    SharedCallHelpers.applyKeyHash(boxHash, impl, boxHash, setKeyHash)
                }
                RuntimeHelpers.set(composer, NodeOps.setModifier, boxModifier)
                ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size(base, 24f), 0L, 0.0f, 0L, 0, composer, 6,
                    30)
                impl.end(true)
                impl.startReplaceGroup(-88130631)
                val model = target as CalloutsViewModel
                val changedModel = impl.changedInstance(model)
                var effect = impl.rememberedValue()
                // The callouts effect is recreated only when the CalloutsViewModel instance
                // changes or nothing has been remembered yet.
                if (changedModel || effect === empty) {
                    effect = CalloutsLoadMoreEffect(model, null)
                    impl.updateRememberedValue(effect)
                }
                val block = effect as ComposeFunction2
                impl.end(false)
                RuntimeHelpers.launchedEffect(composer, block, Unit)
                Unit
            }
            // Kind 12 shows a "Photo" label at 13 sp, a 4-unit spacer, and a full-width outlined
            // button 48 units tall with 12-unit rounded corners. The button's content is the
            // shared photoButtonContent.
            12 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val heading = TextStyles.heading
                val labelSize = DimensionsKt.sp(13)
                TextKt.Text__4IGK_g("Photo", null, AppColors.textMuted, labelSize, null, heading, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 200070, 0, 131026)
                SpacerHelper.spacer(composer, SizeKt.height(base, 4f))
                val impl = composer as ComposerImpl
                impl.startReplaceGroup(-1145691026)
                val launcher = target as ResultLauncher
                val changedLauncher = impl.changedInstance(launcher)
                // The click action wraps target, a ResultLauncher, in LaunchPickerAction with the
                // argument 3. It is rebuilt only when the launcher instance changes or nothing is
                // remembered.
                var pickAction = impl.rememberedValue()
                if (changedLauncher || pickAction === empty) {
                    pickAction = LaunchPickerAction(launcher, 3)
                    impl.updateRememberedValue(pickAction)
                }
                val onPickPhoto = pickAction as ComposeFunction0
                impl.end(false)
                // The button's onClick is the remembered action, so a click always goes through
                // the launcher that was current on the last rebuild.
                ButtonKt.OutlinedButton(
                    onPickPhoto,
                    SizeKt.height(SizeKt.fillMaxWidth(base, 1.0f), 48f),
                    false,
                    RoundedShapes.rounded(12f),
                    null,
                    null,
                    null,
                    null,
                    null,
                    CalloutsSingletons.photoButtonContent,
                    composer,
                    805306416,
                    500
                )
                Unit
            }
            // Kinds 13, 15, 16 and 17 delegate to the private renderers above. Each of those
            // renderers is called from exactly one branch.
            13 -> renderCustomersLoader(p1, p2, p3)
            // Kind 14 shows an inventory supplier's name in the emphasis style, and nothing else.
            14 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                TextKt.Text__4IGK_g((target as InventorySupplier).name, null, 0L, 0L, null, TextStyles.emphasis, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038)
                Unit
            }
            15 -> renderInventoryLoader(p1, p2, p3)
            16 -> renderInvoiceCustomerCard(p1, p2, p3)
            17 -> renderLineItemsCard(p1, p2, p3)
            else -> {
                // The default branch is the invoices loader, reached by kind 18 and by any other
                // value outside 0 to 17. It launches the effect before emitting the spinner box.
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val impl = composer as ComposerImpl
                // Replace group for the invoices effect, closed by end(false) before launch.
                impl.startReplaceGroup(-1342894184)
                val model = target as InvoicesViewModel
                val changedModel = impl.changedInstance(model)
                var effect = impl.rememberedValue()
                // A new InvoicesLoadMoreEffect is made only on a changed InvoicesViewModel
                // instance or an empty slot.
                if (changedModel || effect === empty) {
                    effect = InvoicesLoadMoreEffect(model, null)
                    impl.updateRememberedValue(effect)
                }
                val block = effect as ComposeFunction2
                impl.end(false)
                RuntimeHelpers.launchedEffect(impl, block, Unit)
                val boxPadding = PaddingKt.padding(SizeKt.fillMaxWidth(base, 1.0f), 16f)
                val boxPolicy = BoxPolicies.measurePolicy(Alignments.center, false)
                val boxHash = impl.compoundKeyHash
                val boxLocals = impl.currentCompositionLocalMap()
                val boxModifier = ComposedModifiers.materialize(impl, boxPadding)
                val factory = NodeOps.factory
                // Opens the spinner box. It is closed by the end(true) after the primary-tinted
                // indicator.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                RuntimeHelpers.set(impl, NodeOps.setMeasurePolicy, boxPolicy)
                RuntimeHelpers.set(impl, NodeOps.setCompositionLocals, boxLocals)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != boxHash) {
                    SharedCallHelpers.applyKeyHash(boxHash, impl, boxHash, setKeyHash)
                }
                RuntimeHelpers.set(impl, NodeOps.setModifier, boxModifier)
                ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(SizeKt.size(base, 24f), AppColors.primary, 2f, 0L, 0,
                    impl, 438, 24)
                impl.end(true)
                Unit
            }
        }
    }
}
