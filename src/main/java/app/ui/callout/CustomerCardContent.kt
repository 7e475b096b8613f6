/*
 * Draws one of five customer card layouts through the Compose runtime, chosen by variant: a
 * compact icon-and-name row (0), a contact detail list (1), a row of tag chips (2), a centred
 * profile header (3) and, for any other value, a list row with avatar, contact line and trailing
 * icon. Each invoke call receives the card scope, the composer and a change mask. It may skip all
 * work when the composer allows it; otherwise it emits nested layout nodes directly through
 * ComposerImpl. Every node opened with startReusableNode must be closed by a matching end(true),
 * and each optional field sits in its own replace group closed by end(false), so starts and ends
 * must stay balanced and close in reverse order. Two vector icons are built on first use, stored
 * in shared static slots and reused afterwards.
 */
package app.ui.callout

import app.imageloader.FactoryLambda
import androidx.compose.material3.ChipColors
import androidx.compose.material3.ChipElevation
import androidx.compose.material3.ChipKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import border.ChipBorderSet
import colors.AppColors
import com.lanberio.app.data.model.Customer
import contacticons.ClearIcons
import core.Unit
import details.DashboardComponents
import app.ui.content.CustomerFormComposables
import functions.ClickAction
import functions.ComposeFunction3
import functions.TwoArgAction
import graphics.ChipBorder
import graphics.ColorTokens
import graphics.SolidBrush
import app.ui.screens2.AppIcons
import app.ui.screens2.ScreenComposables
import app.interactions.InteractionsSource
import app.ui.screens.TextContent
import lambdas.ComposableLambdaFactory
import layout.Arrangement
import layout.CardScope
import layout.ColumnLayout
import layout.RowHelper
import layout.RowScope
import layout.SpacerHelper
import navicons.CalloutIcons
import app.timing.ComposeKeys
import runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import runtime.ComposerUtils
import app.quote.ui.CustomerSection
import shapes.RoundedCornerShapes
import shared.HashCombiner
import text.TextStyles
import ui.Alignment
import ui.LayoutHelper
import ui.Modifier
import ui.ModifierCompanion
import app.ui.common.DimensionsKt
import vector.ImageVector
import vector.ImageVectorBuilder
import vector.PathFillType

/** Card contents for a customer; [variant] selects which layout is drawn. */
class CustomerCardContent(
    @JvmField val customer: Customer,
    @JvmField val variant: Int
) : ComposeFunction3<Any?, Any?, Any?, Any?> {
    /**
     * Runs one branch per call and returns Unit.INSTANCE from both the skip path and the full
     * path. p1 must be a CardScope, p2 a Composer that is also a ComposerImpl, and p3 a Number.
     * Any other type fails its cast with ClassCastException before anything is emitted.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // All modifier chains in every branch start from this companion instance.
        val emptyModifier = ModifierCompanion.instance
        val unit = Unit.INSTANCE
        // Read once into a local, and every branch takes its text and optional fields from this
        // reference.
        val customer = customer
        // Values 0 to 3 pick the named layouts. Any other value, including negative ones, falls
        // through to the list-row layout in the else branch.
        when (variant) {
            0 -> {
                // Row: icon, then a column with name and phone
                p1 as CardScope
                // Worked mask for the test below: p3 = 16 gives 16 and 17 = 16, so the composer is
                // asked whether it may skip; p3 = 17 gives 17 and p3 = 0 gives 0, so composition
                // always runs. Even with a matching mask, the call skips only when isSkipping()
                // returns true.
                val composer = p2 as Composer
                // Skip when the composer reports nothing changed
                if ((p3 as Number).toInt() and 17 == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                val modifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f),
                    12f
                )
                val arrangement = Arrangement.start
                val alignment = Alignment.centerVertically
                // Row children are placed from the start and centred vertically. The measure
                // policy is resolved through the composer before the node is opened.
                val measurePolicy = RowHelper.rowMeasurePolicy(arrangement, alignment, composer, 48)
                val composerImpl = composer as ComposerImpl
                // The compound key hash and local map are captured before startReusableNode, the
                // same order used for every node in this class.
                val compositeKeyHash = composerImpl.compoundKeyHash
                val compositionContext = composerImpl.currentLocalMap()
                val modifier2 = LayoutHelper.materialize(composer, modifier)
                val constructor = ComposeKeys.nodeFactory
                // Opens the row node. While the composer is inserting, a new node is created from
                // nodeFactory; on recomposition the existing node is reused instead. This start is
                // balanced by the last true flag passed to endGroups at the end of the branch.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                // Measure policy, local map, composite key and modifier are pushed into the node
                // in this order, the same order used for every node below.
                ComposerUtils.update(composer, ComposeKeys.setMeasurePolicy, measurePolicy)
                ComposerUtils.update(composer, ComposeKeys.setLocalMap, compositionContext)
                val setCompositeKey = ComposeKeys.setCompositeKeyHash
                // The composite key step runs only on first insertion or when the remembered value
                // differs from the current hash. With an unchanged hash on recomposition, nothing
                // is called here.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    androidx.datastore.preferences.protobuf.a_2.A(
                        compositeKeyHash,
                        composerImpl,
                        compositeKeyHash,
                        setCompositeKey
                    )
                }
                ComposerUtils.update(composer, ComposeKeys.setModifier, modifier2)
                // Leading icon in the primary colour with a null content description and a 20f
                // size modifier.
                IconKt.Icon_ww6aTOc(
                    AppIcons.customerIcon(),
                    null,
                    androidx.compose.foundation.layout.c_2.m(emptyModifier, 20f),
                    AppColors.primary,
                    composer,
                    3504,
                    0
                )
                // 8f spacer between the icon and the text column.
                SpacerHelper.spacer(composer, androidx.compose.foundation.layout.c_2.q(emptyModifier, 8f))
                val modifier3 = emptyModifier
                // Inner column for name and phone, aligned to the top and start. It reuses the
                // nodeFactory and setCompositeKey captured for the row.
                val measurePolicy2 = ColumnLayout.columnMeasurePolicy(Arrangement.top, Alignment.start, composer, 0)
                val compositeKeyHash2 = composerImpl.compoundKeyHash
                val compositionContext2 = composerImpl.currentLocalMap()
                val modifier4 = LayoutHelper.materialize(composer, modifier3)
                // Opens the column node nested inside the row. It must be closed before the row,
                // which is why endGroups gets a second true after the replace group's false.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                ComposerUtils.update(composer, ComposeKeys.setMeasurePolicy, measurePolicy2)
                ComposerUtils.update(composer, ComposeKeys.setLocalMap, compositionContext2)
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash2) {
                    androidx.datastore.preferences.protobuf.a_2.A(
                        compositeKeyHash2,
                        composerImpl,
                        compositeKeyHash2,
                        setCompositeKey
                    )
                }
                ComposerUtils.update(composer, ComposeKeys.setModifier, modifier4)
                val composable = TextStyles.medium
                // Name line at 14sp in the medium style. displayName is passed unchanged, so an
                // empty name gives an empty text line rather than no line.
                TextKt.Text__4IGK_g(
                    customer.displayName,
                    null,
                    0L,
                    DimensionsKt.sp(14),
                    null,
                    composable,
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
                    199680,
                    0,
                    131030
                )
                val phone = customer.phone
                // The phone line has its own replace group with a fixed key, so adding or removing
                // it on recomposition does not shift the slots of anything after it. The group is
                // opened whether or not phone is null.
                composerImpl.startReplaceGroup(2019680515)
                if (phone != null) {
                    TextKt.Text__4IGK_g(
                        phone,
                        null,
                        AppColors.textSecondary,
                        DimensionsKt.sp(12),
                        null,
                        null,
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
                        3456,
                        0,
                        131058
                    )
                }
                // Closes, innermost first, the phone replace group (false), the column node (true)
                // and the row node (true). Adding or removing a group above means changing these
                // flags to match.
                HashCombiner.endGroups(composerImpl, false, true, true)
                return unit
            }

            1 -> {
                // Contact details, one labelled row per known field
                p1 as CardScope
                val composer = p2 as Composer
                // Same skip test as the other branches. A skipped call emits nothing and returns
                // at once.
                if ((p3 as Number).toInt() and 17 == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                // Single column holding a heading, a spacer and up to eight optional rows in a
                // fixed order: email, phone, mobile, address, city, province, postal code, tax
                // number.
                val modifier = androidx.compose.foundation.layout.a_2.k(emptyModifier, 16f)
                val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top, Alignment.start, composer, 0)
                val composerImpl = composer as ComposerImpl
                val compositeKeyHash = composerImpl.compoundKeyHash
                val compositionContext = composerImpl.currentLocalMap()
                val modifier3 = LayoutHelper.materialize(composer, modifier)
                val constructor = ComposeKeys.nodeFactory
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                ComposerUtils.update(composer, ComposeKeys.setMeasurePolicy, measurePolicy)
                ComposerUtils.update(composer, ComposeKeys.setLocalMap, compositionContext)
                val setCompositeKey = ComposeKeys.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    androidx.datastore.preferences.protobuf.a_2.A(
                        compositeKeyHash,
                        composerImpl,
                        compositeKeyHash,
                        setCompositeKey
                    )
                }
                ComposerUtils.update(composer, ComposeKeys.setModifier, modifier3)
                val composable = TextStyles.semiBold
                // The heading text is fixed and always shown, so a customer with every field null
                // still gets the heading and the spacer below it, but no rows.
                TextKt.Text__4IGK_g(
                    "Contact Information",
                    null,
                    0L,
                    DimensionsKt.sp(16),
                    null,
                    composable,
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
                    199686,
                    0,
                    131030
                )
                // 12f spacer between the heading and the first present row. It is emitted even
                // when no row follows.
                SpacerHelper.spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, 12f))
                val email = customer.email
                // Each field gets its own replace group key. The group is started and ended even
                // when the value is null, which keeps the sequence of groups identical across
                // recompositions.
                composerImpl.startReplaceGroup(-322962667)
                if (email != null) {
                    DashboardComponents.infoRow(
                        ScreenComposables.emailIcon(),
                        "Email",
                        email,
                        composer,
                        48
                    )
                }
                // end(false) closes a replace group, while end(true) closes a node.
                composerImpl.end(false)
                val phone = customer.phone
                composerImpl.startReplaceGroup(-322959659)
                if (phone != null) {
                    // Phone and mobile are separate fields. A customer with both shows two rows,
                    // each with its own icon.
                    DashboardComponents.infoRow(
                        ClearIcons.phoneIcon(),
                        "Phone",
                        phone,
                        composer,
                        48
                    )
                }
                composerImpl.end(false)
                val mobile = customer.mobile
                composerImpl.startReplaceGroup(-322956611)
                if (mobile != null) {
                    // Icon is built once and cached
                    val imageVector = CalloutIcons.phoneAndroid
                    val imageVector2: ImageVector
                    // On the first non-null mobile, the slot is empty, so the vector is built and
                    // stored. Later calls from any card that reads CalloutIcons.phoneAndroid take
                    // the else branch.
                    if (imageVector == null) {
                        // Named vector with a 24 by 24 default size and viewport. The path below
                        // is filled with a solid black brush.
                        val builder = ImageVectorBuilder("Filled.PhoneAndroid", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val pathFill = PathFillType.defaultType
                        val clip = SolidBrush(ColorTokens.black)
                        // Path commands apply in sequence from the point set by startPath.
                        // Relative commands offset from the current point, so reordering or
                        // dropping one moves every point after it.
                        val pathBuilder = HashCombiner.startPath(16.0f, 1.0f, 8.0f, 1.0f)
                        pathBuilder.curveTo(6.34f, 1.0f, 5.0f, 2.34f, 5.0f, 4.0f)
                        pathBuilder.verticalLineToRelative(16.0f)
                        pathBuilder.curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
                        pathBuilder.horizontalLineToRelative(8.0f)
                        pathBuilder.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
                        pathBuilder.lineTo(19.0f, 4.0f)
                        pathBuilder.curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(14.0f, 21.0f)
                        pathBuilder.horizontalLineToRelative(-4.0f)
                        pathBuilder.verticalLineToRelative(-1.0f)
                        pathBuilder.horizontalLineToRelative(4.0f)
                        pathBuilder.verticalLineToRelative(1.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(17.25f, 18.0f)
                        pathBuilder.lineTo(6.75f, 18.0f)
                        HashCombiner.finishPath(pathBuilder, 6.75f, 4.0f, 10.5f, 14.0f)
                        // Only the accumulated path nodes are added, with clip as the fill brush.
                        // build() then produces the ImageVector that is cached.
                        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, 0, clip)
                        val imageVector3 = builder.build()
                        // Stored before use, so the next mobile row in any composition skips the
                        // build.
                        CalloutIcons.phoneAndroid = imageVector3
                        imageVector2 = imageVector3
                    } else {
                        imageVector2 = imageVector
                    }
                    // Mobile row, drawn with either the cached vector or the one just built.
                    DashboardComponents.infoRow(imageVector2, "Mobile", mobile, composer, 48)
                }
                composerImpl.end(false)
                val addressLine1 = customer.addressLine1
                composerImpl.startReplaceGroup(-322953124)
                if (addressLine1 != null) {
                    DashboardComponents.infoRow(
                        ScreenComposables.addressIcon(),
                        "Address",
                        addressLine1,
                        composer,
                        48
                    )
                }
                composerImpl.end(false)
                val city = customer.city
                composerImpl.startReplaceGroup(-322949932)
                if (city != null) {
                    DashboardComponents.infoRow(
                        AppIcons.cityIcon(),
                        "City",
                        city,
                        composer,
                        48
                    )
                }
                composerImpl.end(false)
                val province = customer.province
                composerImpl.startReplaceGroup(-322946858)
                if (province != null) {
                    DashboardComponents.infoRow(
                        AppIcons.provinceIcon(),
                        "Province",
                        province,
                        composer,
                        48
                    )
                }
                composerImpl.end(false)
                val postalCode = customer.postalCode
                composerImpl.startReplaceGroup(-322943648)
                if (postalCode != null) {
                    // Icon is built once and cached
                    val imageVector = ScreenComposables.markunread
                    val imageVector2: ImageVector
                    // Same build-once-and-store pattern as the mobile icon, but this slot lives on
                    // ScreenComposables and is shared with any other reader of
                    // ScreenComposables.markunread.
                    if (imageVector == null) {
                        val builder = ImageVectorBuilder("Filled.Markunread", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val pathFill = PathFillType.defaultType
                        val clip = SolidBrush(ColorTokens.black)
                        // This path starts at the point passed to startPath and ends with an
                        // explicit close(), with no finishPath call, unlike the mobile icon.
                        val pathBuilder = HashCombiner.startPath(20.0f, 4.0f, 4.0f, 4.0f)
                        pathBuilder.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                        pathBuilder.lineTo(2.0f, 18.0f)
                        pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        pathBuilder.horizontalLineToRelative(16.0f)
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        pathBuilder.lineTo(22.0f, 6.0f)
                        pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(20.0f, 8.0f)
                        pathBuilder.lineToRelative(-8.0f, 5.0f)
                        pathBuilder.lineToRelative(-8.0f, -5.0f)
                        pathBuilder.lineTo(4.0f, 6.0f)
                        pathBuilder.lineToRelative(8.0f, 5.0f)
                        pathBuilder.lineToRelative(8.0f, -5.0f)
                        pathBuilder.verticalLineToRelative(2.0f)
                        pathBuilder.close()
                        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, 0, clip)
                        val imageVector4 = builder.build()
                        ScreenComposables.markunread = imageVector4
                        imageVector2 = imageVector4
                    } else {
                        imageVector2 = imageVector
                    }
                    // Postal Code row, drawn with the Filled.Markunread vector.
                    DashboardComponents.infoRow(
                        imageVector2,
                        "Postal Code",
                        postalCode,
                        composer,
                        48
                    )
                }
                composerImpl.end(false)
                val taxNumber = customer.taxNumber
                composerImpl.startReplaceGroup(-322940164)
                if (taxNumber != null) {
                    // Last optional row. Its replace group is ended on the next line even when
                    // taxNumber is null.
                    DashboardComponents.infoRow(
                        AppIcons.taxIcon(),
                        "Tax Number",
                        taxNumber,
                        composer,
                        48
                    )
                }
                composerImpl.end(false)
                // Closes the column node opened at the start of this branch: eight false ends
                // above for the eight field groups, then this single true end for the column.
                composerImpl.end(true)
                return unit
            }

            2 -> {
                // Tags shown as a row of chips
                p1 as CardScope
                val composer = p2 as Composer
                if ((p3 as Number).toInt() and 17 == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                // Column holding the heading, an 8f spacer and a row of chips.
                val modifier = androidx.compose.foundation.layout.a_2.k(emptyModifier, 16f)
                val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top, Alignment.start, composer, 0)
                val composerImpl = composer as ComposerImpl
                val compositeKeyHash = composerImpl.compoundKeyHash
                val compositionContext = composerImpl.currentLocalMap()
                val modifier3 = LayoutHelper.materialize(composer, modifier)
                val constructor = ComposeKeys.nodeFactory
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                ComposerUtils.update(composer, ComposeKeys.setMeasurePolicy, measurePolicy)
                ComposerUtils.update(composer, ComposeKeys.setLocalMap, compositionContext)
                val setCompositeKey = ComposeKeys.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    androidx.datastore.preferences.protobuf.a_2.A(
                        compositeKeyHash,
                        composerImpl,
                        compositeKeyHash,
                        setCompositeKey
                    )
                }
                ComposerUtils.update(composer, ComposeKeys.setModifier, modifier3)
                val composable = TextStyles.semiBold
                TextKt.Text__4IGK_g(
                    "Tags",
                    null,
                    0L,
                    DimensionsKt.sp(16),
                    null,
                    composable,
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
                    199686,
                    0,
                    131030
                )
                SpacerHelper.spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, 8f))
                // The chip row spaces its children 6f apart, aligns them to the top and has no
                // modifier of its own.
                val measurePolicy2 = RowHelper.rowMeasurePolicy(Arrangement.spacedBy(6f), Alignment.top, composer, 6)
                val compositeKeyHash2 = composerImpl.compoundKeyHash
                val compositionContext2 = composerImpl.currentLocalMap()
                val modifier4 = LayoutHelper.materialize(composer, emptyModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                ComposerUtils.update(composer, ComposeKeys.setMeasurePolicy, measurePolicy2)
                ComposerUtils.update(composer, ComposeKeys.setLocalMap, compositionContext2)
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash2) {
                    androidx.datastore.preferences.protobuf.a_2.A(
                        compositeKeyHash2,
                        composerImpl,
                        compositeKeyHash2,
                        setCompositeKey
                    )
                }
                ComposerUtils.update(composer, ComposeKeys.setModifier, modifier4)
                // One replace group surrounds the whole loop. With zero tags it is opened and
                // closed empty, so the row has no children while the heading is still shown.
                composerImpl.startReplaceGroup(-598167481)
                val tags = customer.tags
                val tagIterator = tags.iterator()
                // Tags are shown in iteration order, one chip per element. Duplicate tags produce
                // duplicate chips.
                while (tagIterator.hasNext()) {
                    val tag = tagIterator.next()
                    // Per-tag replace group holding one remembered slot, so each chip position
                    // keeps its own stored click handler.
                    composerImpl.startReplaceGroup(1806921572)
                    // The click handler is remembered across recompositions
                    var remembered = composerImpl.rememberedValue()
                    // ComposerCompanion.empty marks a slot that was never written. Only then is a
                    // new FactoryLambda(2) created and stored, so later recompositions reuse the
                    // same instance for that chip position.
                    if (remembered == ComposerCompanion.empty) {
                        remembered = FactoryLambda(2)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    // The cast requires the remembered object to be a ClickAction. The group is
                    // closed before the chip is emitted, so the chip itself sits outside it.
                    val clickAction = remembered as ClickAction
                    composerImpl.end(false)
                    // Suggestion chip with the remembered click action and a label built as a
                    // composable lambda over TextContent(tag, 11) under a fixed key. Every other
                    // optional chip parameter is passed as null or false.
                    ChipKt.SuggestionChip(
                        clickAction,
                        ComposableLambdaFactory.composableLambda(
                            -1069514068,
                            TextContent(tag, 11),
                            composer
                        ) as TwoArgAction,
                        null as Modifier?,
                        false,
                        null as TwoArgAction?,
                        null as ChipBorder?,
                        null as ChipColors?,
                        null as ChipElevation?,
                        null as ChipBorderSet?,
                        null as InteractionsSource?,
                        composer,
                        54,
                        1020
                    )
                }
                // Closes, innermost first, the loop replace group (false), the chip row (true) and
                // the column (true).
                HashCombiner.endGroups(composerImpl, false, true, true)
                return unit
            }

            3 -> {
                // Centered header: avatar, name, company and an inactive badge
                p1 as CardScope
                val composer = p2 as Composer
                if ((p3 as Number).toInt() and 17 == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                val modifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.layout.c_2.c(emptyModifier, 1.0f),
                    24f
                )
                val alignment = Alignment.centerHorizontally
                // Column that centres every child horizontally. Children run top-down: avatar,
                // spacer, name, optional company, optional badge.
                val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.top, alignment, composer, 48)
                val composerImpl = composer as ComposerImpl
                val compositeKeyHash = composerImpl.compoundKeyHash
                val compositionContext = composerImpl.currentLocalMap()
                val modifier2 = LayoutHelper.materialize(composer, modifier)
                val constructor = ComposeKeys.nodeFactory
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                ComposerUtils.update(composer, ComposeKeys.setMeasurePolicy, measurePolicy)
                ComposerUtils.update(composer, ComposeKeys.setLocalMap, compositionContext)
                val setCompositeKey = ComposeKeys.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    androidx.datastore.preferences.protobuf.a_2.A(
                        compositeKeyHash,
                        composerImpl,
                        compositeKeyHash,
                        setCompositeKey
                    )
                }
                ComposerUtils.update(composer, ComposeKeys.setModifier, modifier2)
                val composable = RoundedCornerShapes.circle
                // Avatar content comes from CustomerSection built with the customer and 2. The
                // else branch uses the same class with 3 for its smaller avatar.
                val lambda = CustomerSection(customer, 2)
                // Circular surface with a 72f size modifier, filled with the primary colour at 0.2
                // alpha, with zero tonal and shadow elevation and no border.
                SurfaceKt.Surface_T9BRK9s(
                    androidx.compose.foundation.layout.c_2.m(emptyModifier, 72f),
                    composable,
                    ColorTokens.withAlpha(0.2f, AppColors.primary),
                    0L,
                    0.0f,
                    0.0f,
                    null,
                    ComposableLambdaFactory.composableLambda(1645837666, lambda, composer),
                    composer,
                    12583302,
                    120
                )
                SpacerHelper.spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, 12f))
                val str = customer.displayName
                val composable2 = TextStyles.bold
                // Name at 22sp in bold, the largest text size passed in any branch here.
                TextKt.Text__4IGK_g(
                    str,
                    null,
                    0L,
                    DimensionsKt.sp(22),
                    null,
                    composable2,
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
                    199680,
                    0,
                    131030
                )
                // The company line uses the theme's bodyMedium style and the secondary colour, and
                // is left out entirely when null.
                val companyName = customer.companyName
                composerImpl.startReplaceGroup(-323033586)
                if (companyName != null) {
                    TextKt.Text__4IGK_g(
                        companyName,
                        null,
                        AppColors.textSecondary,
                        0L,
                        null,
                        null,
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
                        MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).bodyMedium,
                        composer,
                        384,
                        0,
                        65530
                    )
                }
                composerImpl.end(false)
                val isActive = customer.isActive
                composerImpl.startReplaceGroup(-323027925)
                // Only an explicit false shows the badge; null does not
                if (isActive == false) {
                    SpacerHelper.spacer(composer, androidx.compose.foundation.layout.c_2.d(emptyModifier, 6f))
                    // Badge shape is built from the value 20, with a danger tint at 0.15 alpha.
                    // Its content is the shared CustomerFormComposables.inactiveBadge lambda
                    // rather than one built per call.
                    val shape = RoundedCornerShapes.rounded(20)
                    val lambda2 = CustomerFormComposables.inactiveBadge
                    SurfaceKt.Surface_T9BRK9s(
                        null as Modifier?,
                        shape,
                        ColorTokens.withAlpha(0.15f, AppColors.danger),
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        lambda2,
                        composer,
                        12583296,
                        121
                    )
                }
                composerImpl.end(false)
                // Closes the centred column node. The two replace groups above were each closed
                // with end(false).
                composerImpl.end(true)
                return unit
            }

            else -> {
                // List row: avatar, name, company and contact line, trailing icon
                p1 as CardScope
                val composer = p2 as Composer
                if ((p3 as Number).toInt() and 17 == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return unit
                    }
                }
                // The outer row uses start arrangement and vertical centring. The phone and email
                // rows further down reuse these same two values.
                val modifier = androidx.compose.foundation.layout.a_2.k(emptyModifier, 14f)
                val alignment = Alignment.centerVertically
                val arrangement = Arrangement.start
                val measurePolicy = RowHelper.rowMeasurePolicy(arrangement, alignment, composer, 48)
                val composerImpl = composer as ComposerImpl
                val compositeKeyHash = composerImpl.compoundKeyHash
                val compositionContext = composerImpl.currentLocalMap()
                val modifier2 = LayoutHelper.materialize(composer, modifier)
                val constructor = ComposeKeys.nodeFactory
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                ComposerUtils.update(composer, ComposeKeys.setMeasurePolicy, measurePolicy)
                ComposerUtils.update(composer, ComposeKeys.setLocalMap, compositionContext)
                val setCompositeKey = ComposeKeys.setCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    androidx.datastore.preferences.protobuf.a_2.A(
                        compositeKeyHash,
                        composerImpl,
                        compositeKeyHash,
                        setCompositeKey
                    )
                }
                ComposerUtils.update(composer, ComposeKeys.setModifier, modifier2)
                // The weight modifier comes from RowScope.instance, not from p1, which is only
                // cast to CardScope.
                val rowScope = RowScope.instance
                val composable = RoundedCornerShapes.circle
                val composeableLambda = CustomerSection(customer, 3)
                SurfaceKt.Surface_T9BRK9s(
                    androidx.compose.foundation.layout.c_2.m(emptyModifier, 44f),
                    composable,
                    ColorTokens.withAlpha(0.15f, AppColors.primary),
                    0L,
                    0.0f,
                    0.0f,
                    null,
                    ComposableLambdaFactory.composableLambda(-1804534685, composeableLambda, composer),
                    composer,
                    12583302,
                    120
                )
                SpacerHelper.spacer(composer, androidx.compose.foundation.layout.c_2.q(emptyModifier, 12f))
                // Weight 1 with fill true lets the text column take the width left after the
                // avatar, the spacer and the trailing icon are measured. This keeps the trailing
                // icon at the row's end even with a long name.
                val columnModifier = rowScope.weight(emptyModifier, 1.0f, true)
                val measurePolicyV = ColumnLayout.columnMeasurePolicy(Arrangement.top, Alignment.start, composer, 0)
                val compositeKeyHashV = composerImpl.compoundKeyHash
                val compositionContextV = composerImpl.currentLocalMap()
                val modifierV = LayoutHelper.materialize(composer, columnModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                ComposerUtils.update(composer, ComposeKeys.setMeasurePolicy, measurePolicyV)
                ComposerUtils.update(composer, ComposeKeys.setLocalMap, compositionContextV)
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHashV) {
                    androidx.datastore.preferences.protobuf.a_2.A(
                        compositeKeyHashV,
                        composerImpl,
                        compositeKeyHashV,
                        setCompositeKey
                    )
                }
                ComposerUtils.update(composer, ComposeKeys.setModifier, modifierV)
                // Name line in the semiBold style with no explicit size, unlike the other
                // branches, which pass sp values.
                TextKt.Text__4IGK_g(
                    customer.displayName,
                    null,
                    0L,
                    0L,
                    null,
                    TextStyles.semiBold,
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
                val companyName = customer.companyName
                composerImpl.startReplaceGroup(140813129)
                if (companyName != null) {
                    TextKt.Text__4IGK_g(
                        companyName,
                        null,
                        AppColors.textSecondary,
                        0L,
                        null,
                        null,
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
                        MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).bodySmall,
                        composer,
                        384,
                        0,
                        65530
                    )
                }
                composerImpl.end(false)
                // Contact line: a row whose children are 16f apart and aligned to the top, holding
                // the phone group and the email group side by side.
                val arrangement2 = Arrangement.spacedBy(16f)
                val paddedModifier = androidx.compose.foundation.layout.a_2.n(emptyModifier, 0.0f, 2f, 0.0f, 0.0f, 13)
                val measurePolicy3 = RowHelper.rowMeasurePolicy(arrangement2, Alignment.top, composer, 6)
                val compositeKeyHash4 = composerImpl.compoundKeyHash
                val compositionContext3 = composerImpl.currentLocalMap()
                val modifier5 = LayoutHelper.materialize(composer, paddedModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(constructor)
                } else {
                    composerImpl.useNode()
                }
                ComposerUtils.update(composer, ComposeKeys.setMeasurePolicy, measurePolicy3)
                ComposerUtils.update(composer, ComposeKeys.setLocalMap, compositionContext3)
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash4) {
                    androidx.datastore.preferences.protobuf.a_2.A(
                        compositeKeyHash4,
                        composerImpl,
                        compositeKeyHash4,
                        setCompositeKey
                    )
                }
                ComposerUtils.update(composer, ComposeKeys.setModifier, modifier5)
                // When phone is present, a small row node is opened inside the replace group: a
                // 12f icon, a 4f spacer, then the text. The node is closed with end(true) inside
                // the if, and the replace group with end(false) after it, so both stay balanced
                // when phone is null.
                val phone = customer.phone
                composerImpl.startReplaceGroup(1824545495)
                if (phone != null) {
                    val measurePolicy2 = RowHelper.rowMeasurePolicy(arrangement, alignment, composer, 48)
                    val compositeKeyHash2 = composerImpl.compoundKeyHash
                    val compositionContext2 = composerImpl.currentLocalMap()
                    val modifier4 = LayoutHelper.materialize(composer, emptyModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.update(composer, ComposeKeys.setMeasurePolicy, measurePolicy2)
                    ComposerUtils.update(composer, ComposeKeys.setLocalMap, compositionContext2)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash2) {
                        androidx.datastore.preferences.protobuf.a_2.A(
                            compositeKeyHash2,
                            composerImpl,
                            compositeKeyHash2,
                            setCompositeKey
                        )
                    }
                    ComposerUtils.update(composer, ComposeKeys.setModifier, modifier4)
                    IconKt.Icon_ww6aTOc(
                        ClearIcons.phoneIcon(),
                        null,
                        androidx.compose.foundation.layout.c_2.m(emptyModifier, 12f),
                        AppColors.iconTint,
                        composer,
                        3504,
                        0
                    )
                    SpacerHelper.spacer(composer, androidx.compose.foundation.layout.c_2.q(emptyModifier, 4f))
                    TextKt.Text__4IGK_g(
                        phone,
                        null,
                        AppColors.textSecondary,
                        0L,
                        null,
                        null,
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
                        MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).bodySmall,
                        composer,
                        384,
                        0,
                        65530
                    )
                    composerImpl.end(true)
                }
                composerImpl.end(false)
                val email = customer.email
                composerImpl.startReplaceGroup(1824558981)
                // Email is built the same way as phone. Its text call differs in one integer
                // argument and in its trailing flag values.
                if (email != null) {
                    val measurePolicy4 = RowHelper.rowMeasurePolicy(arrangement, alignment, composer, 48)
                    val compositeKeyHash5 = composerImpl.compoundKeyHash
                    val compositionContext4 = composerImpl.currentLocalMap()
                    val modifier6 = LayoutHelper.materialize(composer, emptyModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.update(composer, ComposeKeys.setMeasurePolicy, measurePolicy4)
                    ComposerUtils.update(composer, ComposeKeys.setLocalMap, compositionContext4)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash5) {
                        androidx.datastore.preferences.protobuf.a_2.A(
                            compositeKeyHash5,
                            composerImpl,
                            compositeKeyHash5,
                            setCompositeKey
                        )
                    }
                    ComposerUtils.update(composer, ComposeKeys.setModifier, modifier6)
                    IconKt.Icon_ww6aTOc(
                        ScreenComposables.emailIcon(),
                        null,
                        androidx.compose.foundation.layout.c_2.m(emptyModifier, 12f),
                        AppColors.iconTint,
                        composer,
                        3504,
                        0
                    )
                    SpacerHelper.spacer(composer, androidx.compose.foundation.layout.c_2.q(emptyModifier, 4f))
                    TextKt.Text__4IGK_g(
                        email,
                        null,
                        AppColors.textSecondary,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        1,
                        0,
                        null,
                        MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).bodySmall,
                        composer,
                        384,
                        3072,
                        57338
                    )
                    composerImpl.end(true)
                }
                composerImpl.end(false)
                // The first end(true) closes the contact-line row and the second closes the
                // weighted text column, so the icon below is emitted as a direct child of the
                // outer row.
                composerImpl.end(true)
                composerImpl.end(true)
                // Trailing icon, tinted, with no modifier and no content description.
                IconKt.Icon_ww6aTOc(
                    CalloutIcons.trailingIcon(),
                    null,
                    null,
                    AppColors.iconTint,
                    composer,
                    3120,
                    4
                )
                // Closes the outer row node opened at the start of this branch.
                composerImpl.end(true)
                return unit
            }
        }
    }
}
