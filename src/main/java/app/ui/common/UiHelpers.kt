/*
 * Static helpers for the UI layer: cached vector icons, Compose dialog and screen functions, text
 * slicing around a selection, packing two 32-bit values into a Long, and small utilities for
 * strings, random ranges, file mapping and suppressed exceptions. Each icon builder first returns
 * its companion field if set, and otherwise builds the icon once and stores it there. The
 * composable functions fold per-parameter bits of changed into a dirty mask, skip their body when
 * that mask and composerImpl.x() allow it, and keep remembered objects by comparing
 * composerImpl.G() against L.l_2.a before storing new ones with a0. Each one ends by assigning a
 * restart object built from its own arguments to the current scope's d field. Both screens take
 * the passed view model only when bit 0 of changed is set and composerImpl.w() is false; otherwise
 * they look one up from a ViewModelStoreOwner.
 */
package app.ui.common

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.compose.material3.AndroidAlertDialog_androidKt
import androidx.compose.material3.ScaffoldKt
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.lanberio.app.ui.suppliers.SupplierDetailViewModel
import com.lanberio.app.ui.workshop.NewJobViewModel
import C.V_2
import C.h0_2
import F0.J
import G.K_2
import L.W_2
import L.Z0_2
import L.e0_2
import L.m_2
import L.q_2
import L0.A_2
import M.D_2
import R0.k_2
import R0.l_2
import V0.t_2
import V0.v_2
import e0.Z_2
import h1.g_2
import k0.G_2
import k0.f_2
import k0.n_2
import newjob.NewJobUiState
import newjob.r_2
import app.supplier.ui.SupplierDetailUiState
import uilambdas.P_2
import uilambdas.X_2
import uilambdas.j
import uilambdas.u_2
import x0.n0_2
import java.io.FileInputStream
import java.io.IOException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.UUID

abstract class UiHelpers {
    abstract fun setLoading(isLoading: Boolean)

    abstract fun setSelected(isSelected: Boolean)

    companion object {
        // Holds the icon built by filledTag; it stays null until the first call and is then reused
        // for every later call.
        @JvmField
        var tagIcon: f_2? = null

        @JvmField
        var iconCacheBeta: f_2? = null

        @JvmField
        var iconCacheGamma: f_2? = null

        @JvmField
        var iconCacheDelta: f_2? = null

        @JvmField
        var iconCacheEpsilon: f_2? = null

        // Filled by the first outlinedLocationOn call.
        @JvmField
        var locationOnIcon: f_2? = null

        @JvmField
        var iconCacheEta: f_2? = null

        @JvmField
        var iconCacheTheta: f_2? = null

        // Filled by the first outlinedTrendingUp call.
        @JvmField
        var trendingUpIcon: f_2? = null

        // Each argument slot may be pushed only once; the bit mask records which ones were.
        @JvmStatic
        fun pushIntArgument(operations: D_2, index: Int, value: Int) {
            // One bit per argument index in a 32-bit Int, so index must be between 0 and 31;
            // Kotlin's shl uses only the low five bits of the shift, so index 32 would reuse the
            // mask of index 0.
            val mask = 1 shl index
            val pushedMask = operations.q
            // A bit that is already set means the same index was pushed before, which is rejected.
            if ((pushedMask and mask) != 0) {
                L.d_2.X("Already pushed argument " + operations.d0().b(index))
                throw NullPointerException()
            }
            // The bit is recorded before the write, so a second push of the same index fails even
            // though the first one succeeded.
            operations.q = mask or pushedMask
            // Arguments sit at the tail of operations.m: the base offset is operations.n minus
            // operations.d0().a, and index is added to it.
            operations.m[operations.n - operations.d0().a + index] = value
        }

        @JvmStatic
        fun pushObjectArgument(operations: D_2, index: Int, value: Any?) {
            // Same scheme as pushIntArgument, but it uses the r mask and the o array, so int and
            // object arguments with the same index are tracked separately.
            val mask = 1 shl index
            val pushedMask = operations.r
            if ((pushedMask and mask) != 0) {
                L.d_2.X("Already pushed argument " + operations.d0().c(index))
                throw NullPointerException()
            }
            operations.r = mask or pushedMask
            operations.o[operations.p - operations.d0().b + index] = value
        }

        @JvmStatic
        fun toStringAsFixed(value: Float): String {
            // NaN and the infinities are returned as fixed words before any arithmetic, because
            // scaling and toInt would turn them into meaningless numbers.
            if (value.isNaN()) {
                return "NaN"
            }
            if (value.isInfinite()) {
                return if (value < 0.0f) "-Infinity" else "Infinity"
            }
            // decimals is always 1, so multiplier is 10 and the result keeps one decimal place.
            val decimals = Math.max(1, 0)
            val multiplier = Math.pow(10.0, decimals.toDouble()).toFloat()
            val scaled = value * multiplier
            val truncated = scaled.toInt()
            // Rounds half up on the scaled value. For 2.345 the scaled value is 23.45, truncated
            // is 23, and the fraction 0.45 is below 0.5, so the result is 23 / 10 = 2.3 and the
            // method returns "2.3". For 2.35 the fraction reaches 0.5 and the result is 2.4.
            val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / multiplier
            return if (decimals > 0) rounded.toString() else rounded.toInt().toString()
        }

        @JvmStatic
        fun createDensity(context: Context): R0.d_2 {
            // Reads the font scale and display density from the context's current resources, so
            // the result reflects the configuration at the time of the call.
            val fontScale = context.resources.configuration.fontScale
            val density = context.resources.displayMetrics.density
            // The third argument comes from S0.b_2.a(fontScale) when that returns non-null, and
            // falls back to l_2(fontScale) otherwise.
            return R0.d_2(density, fontScale, S0.b_2.a(fontScale) ?: l_2(fontScale))
        }

        @JvmStatic
        fun Dialog(
            onDismissRequest: a3.a_2,
            properties: t_2?,
            content: T.d_2,
            composer: m_2,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as q_2
            composerImpl.S(-2032877254)
            // changed gives each parameter a 3-bit slot: bits 0–2 for onDismissRequest, 3–5 for
            // properties, 6–8 for content. An empty slot (mask result 0) is filled with 4 or 2 in
            // slot 0 depending on composerImpl.h(onDismissRequest).
            var dirty = if ((changed and 6) == 0) (if (composerImpl.h(onDismissRequest)) 4 else 2) or changed else changed
            // Bit 1 of defaults marks properties as omitted; its slot is then forced to 0x30, and
            // a default t_2(7) replaces the argument inside the body.
            val propertiesDefault = defaults and 2
            var currentProperties = properties
            if (propertiesDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(properties)) 32 else 16)
            }
            val dirtyAll = if ((changed and 0x180) == 0) dirty or (if (composerImpl.h(content)) 256 else 128) else dirty
            // 0x93 tests bit 0 plus the middle bit of each slot, and 146 (0x92) requires those
            // middle bits set and bit 0 clear, so every slot must hold the 2 pattern (2, 16, 128).
            // Only then, and only when composerImpl.x() is true, the body is skipped via K().
            if ((dirtyAll and 0x93) == 146 && composerImpl.x()) {
                composerImpl.K()
            } else {
                if (propertiesDefault != 0) {
                    currentProperties = t_2(7)
                }
                val view = composerImpl.k(AndroidCompositionLocals_androidKt.f) as View
                val density = composerImpl.k(n0_2.f) as R0.b_2
                val layoutDirection = composerImpl.k(n0_2.l) as k_2
                val compositionContext = L.d_2.P(composerImpl)
                val currentContent = L.d_2.Q(content, composerImpl)
                // The UUID comes from rememberSaveable with no inputs, so the same id is returned
                // on every recomposition of this call site.
                val dialogId = RememberHelpers.rememberSaveable(
                    arrayOfNulls<Any>(0), null, null, V0.e_2.d, composerImpl, 3072, 6
                ) as UUID
                val viewChanged = composerImpl.f(view) or composerImpl.f(density)
                var remembered = composerImpl.G()
                val empty = L.l_2.a
                // A new v_2 wrapper is built only on the first pass or when view or density
                // changed. Its layout receives the parent composition context and the content
                // before createComposition runs, so content is in place when the composition is
                // created.
                if (viewChanged || remembered === empty) {
                    val wrapper = v_2(onDismissRequest, currentProperties, view, layoutDirection, density, dialogId)
                    val contentLambda = V0.d_2(currentContent, 1)
                    val composableContent = T.d_2(true, 488261145, contentLambda)
                    val layout = wrapper.f
                    layout.setParentCompositionContext(compositionContext)
                    layout.d.value = composableContent
                    layout.f = true
                    layout.createComposition()
                    composerImpl.a0(wrapper)
                    remembered = wrapper
                }
                val dialog = remembered as v_2
                val dialogChanged = composerImpl.h(dialog)
                var dispose = composerImpl.G()
                // The object built by V0.a_2 is remembered per dialog instance and replaced
                // whenever a new dialog wrapper was created above.
                if (dialogChanged || dispose === empty) {
                    dispose = V0.a_2(dialog, 0)
                    composerImpl.a0(dispose)
                }
                L.d_2.c(dialog, dispose as a3.c_2, composerImpl)
                // The update lambda is rebuilt when the dialog changed, when slot 0 holds 4
                // (onDismissRequest flagged by h), when slot 1 holds 32 (properties flagged by f),
                // or when the layout direction changed.
                val updateChanged = composerImpl.h(dialog) or ((dirtyAll and 0xe) == 4) or
                        ((dirtyAll and 0x70) == 32) or composerImpl.f(layoutDirection)
                var update = composerImpl.G()
                if (updateChanged || update === empty) {
                    update = V_2(dialog, onDismissRequest, currentProperties, layoutDirection, 1)
                    composerImpl.a0(update)
                }
                L.d_2.h(update as a3.a_2, composerImpl)
            }
            // composerImpl.r() can be null, in which case nothing is stored; otherwise scope.d
            // gets an object holding the original changed and defaults values.
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = V0.b_2(onDismissRequest, currentProperties, content, changed, defaults)
            }
        }

        // The first value fills the high 32 bits, the second the low 32 bits.
        @JvmStatic
        fun packInts(first: Int, second: Int): Long {
            // The mask keeps a negative second value from sign-extending into the high half:
            // packInts(1, -1) gives 0x00000001FFFFFFFF.
            return (second.toLong() and 0xffffffffL) or (first.toLong() shl 32)
        }

        @JvmStatic
        fun NewJobScreen(
            onBack: a3.a_2,
            onCreated: a3.a_2,
            viewModel: NewJobViewModel?,
            composer: m_2,
            changed: Int
        ) {
            val composerImpl = composer as q_2
            composerImpl.S(1465340322)
            // Slots: bits 0–2 onBack, 3–5 onCreated, 6–8 viewModel. The viewModel slot is always
            // set to 0x80 (value 2) because the instance may be resolved inside the body.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.h(onBack)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(onCreated)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or 0x80
            }
            val currentViewModel: NewJobViewModel?
            if ((dirty and 0x93) == 146 && composerImpl.x()) {
                // Skipped only when all three slots hold the 2 pattern and composerImpl.x() is
                // true; the passed viewModel is then kept for the restart object.
                composerImpl.K()
                currentViewModel = viewModel
            } else {
                composerImpl.M()
                val dirtyWithDefaults: Int
                val model: NewJobViewModel
                // Bit 0 of changed together with a false composerImpl.w() takes the passed
                // instance, and the !! throws if it is null. Both branches clear the viewModel
                // slot (0x380) from dirty.
                if ((changed and 1) != 0 && !composerImpl.w()) {
                    composerImpl.K()
                    dirtyWithDefaults = dirty and 0x380.inv()
                    model = viewModel!!
                } else {
                    composerImpl.R(1890788296)
                    // The owner lookup must succeed; without one the screen throws
                    // IllegalStateException rather than creating a view model.
                    val owner = t1.b_2.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = g_2.y(owner, composerImpl)
                    composerImpl.R(1729797275)
                    // Owners that implement HasDefaultViewModelProviderFactory supply their own
                    // creation extras; any other owner gets s1.a_2.b.
                    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else s1.a_2.b
                    val created = h.d_2.G(NewJobViewModel::class.java, owner, factory, extras, composerImpl)
                    composerImpl.p(false)
                    composerImpl.p(false)
                    model = created as NewJobViewModel
                    dirtyWithDefaults = dirty and 0x380.inv()
                }
                currentViewModel = model
                composerImpl.q()
                // uiState is read from the model's uiState flow each composition; the created flag
                // and the scaffold lambdas below all read it.
                val uiState = L.d_2.w(model.uiState, composerImpl)
                val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                composerImpl.Q(184725187)
                var pending = composerImpl.G()
                val empty = L.l_2.a
                val policy = W_2.h
                // pendingState and resultState both start as null and are created once per call
                // site, then reused on every recomposition because G() no longer returns empty.
                if (pending === empty) {
                    pending = L.d_2.N(null, policy)
                    composerImpl.a0(pending)
                }
                val pendingState = pending as e0_2
                // The second state is fetched through s2.d_2.a with group key 184727363 instead of
                // a plain G() call, but gets the same null initial value when empty.
                var result = s2.d_2.a(composerImpl, false, 184727363)
                if (result === empty) {
                    result = L.d_2.N(null, policy)
                    composerImpl.a0(result)
                }
                val resultState = result as e0_2
                composerImpl.p(false)
                // The follow-up contract is f.b_2(2), and its callback r_2 is built once and
                // captures pendingState and resultState.
                val followUpContract = f.b_2(2)
                composerImpl.Q(184731883)
                var followUpCallback = composerImpl.G()
                if (followUpCallback === empty) {
                    followUpCallback = r_2(pendingState, resultState, 0)
                    composerImpl.a0(followUpCallback)
                }
                val onFollowUpResult = followUpCallback as a3.c_2
                composerImpl.p(false)
                val followUpLauncher = RememberHelpers.rememberLauncherForActivityResult(
                    followUpContract, onFollowUpResult, composerImpl, 48
                )
                // The start contract is f.b_2(1); it is registered after the follow-up launcher
                // because its callback captures that launcher.
                val startContract = f.b_2(1)
                composerImpl.Q(184739349)
                // The start callback is rebuilt whenever the context or the follow-up launcher
                // changes, so it never holds a stale launcher.
                val startChanged = composerImpl.h(context) or composerImpl.h(followUpLauncher)
                var startCallback = composerImpl.G()
                if (startChanged || startCallback === empty) {
                    // The result of the start launcher goes on to launch the follow-up launcher.
                    startCallback = newjob.s_2(context, followUpLauncher, pendingState, 0)
                    composerImpl.a0(startCallback)
                }
                val onStartResult = startCallback as a3.c_2
                composerImpl.p(false)
                val startLauncher = RememberHelpers.rememberLauncherForActivityResult(
                    startContract, onStartResult, composerImpl, 0
                )
                // created is taken from the current NewJobUiState and is passed to L.d_2.f
                // together with the effect block.
                val created = (uiState.value as NewJobUiState).created
                composerImpl.Q(184750304)
                // The effect block is rebuilt when the onCreated slot holds 32 (h reported true
                // for onCreated) or when uiState changed.
                val effectChanged = ((dirtyWithDefaults and 0x70) == 32) or composerImpl.f(uiState)
                var effect = composerImpl.G()
                if (effectChanged || effect === empty) {
                    effect = newjob.t_2(onCreated, uiState, null)
                    composerImpl.a0(effect)
                }
                val effectBlock = effect as a3.e_2
                composerImpl.p(false)
                L.d_2.f(composerImpl, effectBlock, created)
                // The second lambda gets the model, startLauncher, uiState and resultState, so the
                // start launcher is reached from the scaffold content.
                ScaffoldKt.Scaffold_TvnljyQ(
                    null, T.i_2.b(1118112350, X_2(onBack, model, uiState, 6), composerImpl), null, null, null, 0,
                    0L, 0L, null, T.i_2.b(-1260379469, P_2(model, startLauncher, uiState, resultState, 5), composerImpl),
                    composerImpl, 805306416, 509
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = uilambdas.T_2(onBack, onCreated, currentViewModel, changed, 6)
            }
        }

        @JvmStatic
        fun SupplierDetailScreen(
            onBack: a3.a_2,
            viewModel: SupplierDetailViewModel?,
            composer: m_2,
            changed: Int
        ) {
            val composerImpl = composer as q_2
            composerImpl.S(378129652)
            // Slots: bits 0–2 onBack, 3–5 viewModel. The viewModel slot is always set to 0x10.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.h(onBack)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or 0x10
            }
            val currentViewModel: SupplierDetailViewModel?
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.K()
                currentViewModel = viewModel
            } else {
                composerImpl.M()
                val dirtyWithDefaults: Int
                val model: SupplierDetailViewModel
                // As in NewJobScreen, the passed instance is used only with bit 0 of changed set
                // and composerImpl.w() false, and the viewModel slot (0x70) is cleared in both
                // branches.
                if ((changed and 1) != 0 && !composerImpl.w()) {
                    composerImpl.K()
                    dirtyWithDefaults = dirty and 0x70.inv()
                    model = viewModel!!
                } else {
                    composerImpl.R(1890788296)
                    val owner = t1.b_2.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = g_2.y(owner, composerImpl)
                    composerImpl.R(1729797275)
                    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else s1.a_2.b
                    val created = h.d_2.G(SupplierDetailViewModel::class.java, owner, factory, extras, composerImpl)
                    composerImpl.p(false)
                    composerImpl.p(false)
                    model = created as SupplierDetailViewModel
                    dirtyWithDefaults = dirty and 0x70.inv()
                }
                currentViewModel = model
                composerImpl.q()
                val uiState = L.d_2.w(model.uiState, composerImpl)
                val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                composerImpl.Q(-1310923514)
                // showDialog starts as false and is created once; the dismiss lambda, the confirm
                // and dismiss lambdas and the top bar all share this state.
                var dialogVisible = composerImpl.G()
                val empty = L.l_2.a
                if (dialogVisible === empty) {
                    dialogVisible = L.d_2.N(false, W_2.h)
                    composerImpl.a0(dialogVisible)
                }
                val showDialog = dialogVisible as e0_2
                composerImpl.p(false)
                // deleted is passed to L.d_2.f together with the effect block built from onBack
                // and uiState.
                val deleted = (uiState.value as SupplierDetailUiState).deleted
                composerImpl.Q(-1310921199)
                // The effect is rebuilt when the onBack slot holds 4 or when uiState changed.
                val effectChanged = ((dirtyWithDefaults and 0xe) == 4) or composerImpl.f(uiState)
                var effect = composerImpl.G()
                if (effectChanged || effect === empty) {
                    effect = supplierdetail.l_2(onBack, uiState, null)
                    composerImpl.a0(effect)
                }
                val effectBlock = effect as a3.e_2
                composerImpl.p(false)
                L.d_2.f(composerImpl, effectBlock, deleted)
                // The group opened here is closed by p(false) after the if, so the group calls
                // stay balanced whether or not the dialog is shown.
                composerImpl.Q(-1310919023)
                // The alert dialog is composed only while showDialog holds true.
                if (showDialog.value as Boolean) {
                    composerImpl.Q(-1310917152)
                    var dismiss = composerImpl.G()
                    if (dismiss === empty) {
                        dismiss = uilambdas.i_2(showDialog, 21)
                        composerImpl.a0(dismiss)
                    }
                    val onDismiss = dismiss as a3.a_2
                    composerImpl.p(false)
                    // Confirm and dismiss content come from lambdas over showDialog (the confirm
                    // one also gets the model), and supplierdetail.d_2.c and d supply the
                    // remaining fixed content.
                    AndroidAlertDialog_androidKt.AlertDialog_Oix01E0(
                        onDismiss,
                        T.i_2.b(1410416071, uilambdas.q_2(6, model, showDialog), composerImpl), null,
                        T.i_2.b(-990217339, uilambdas.r_2(showDialog, 14), composerImpl), null,
                        supplierdetail.d_2.c, supplierdetail.d_2.d, null, 0L, 0L, 0L, 0L,
                        0.0f, null, composerImpl, 1772598, 0, 16276
                    )
                }
                composerImpl.p(false)
                // The scaffold's top bar gets showDialog so it can open the dialog, and its body
                // gets uiState, model and context.
                ScaffoldKt.Scaffold_TvnljyQ(
                    null, T.i_2.b(104072376, u_2(onBack, uiState, showDialog, 2), composerImpl), null, null,
                    null, 0, 0L, 0L, null,
                    T.i_2.b(148150211, supplierlambdas.D_2(uiState, model, context), composerImpl), composerImpl,
                    805306416, 509
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = j(onBack, changed, 11, currentViewModel)
            }
        }

        @JvmStatic
        fun DialogLayout(modifier: X.r_2, content: T.d_2, composer: m_2, changed: Int) {
            val composerImpl = composer as q_2
            composerImpl.S(-1177876616)
            // Slot 0 (bits 0–2) is modifier, filled from composerImpl.f(modifier); slot 1 (bits
            // 3–5) is content, filled from composerImpl.h(content).
            var dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(content)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.K()
            } else {
                val measurePolicy = V0.f_2.b
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materialized = X.a_2.d(composerImpl, modifier)
                val constructor = w0.j.b
                // Only bits 7–9 survive the final mask, and those come from (dirty shr 3) and 0xe,
                // so the value passed to content below is the content slot of dirty. With the
                // content slot at 32, (32 shr 3) and 0xe is 4; at 16 it is 2.
                val layoutChanged =
                    (((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380) or 6
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.d0()
                }
                L.d_2.U(composerImpl, w0.j.f, measurePolicy)
                L.d_2.U(composerImpl, w0.j.e, localMap)
                val setCompositeKeyHash = w0.j.g
                // The composite key hash is written when composerImpl.O is true or when the stored
                // value differs from composerImpl.P.
                if (composerImpl.O || composerImpl.G() != compositeKeyHash) {
                    androidx.datastore.preferences.protobuf.a_2.A(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                L.d_2.U(composerImpl, w0.j.d, materialized)
                // Measure policy, local map and modifier are written with L.d_2.U before content
                // runs, and p(true) after it closes the group opened by U().
                content.invoke(composerImpl, (layoutChanged shr 6) and 0xe)
                composerImpl.p(true)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = K_2(modifier, content, changed, 1)
            }
        }

        // Below API level 19 Throwable.addSuppressed is reached through reflection.
        @JvmStatic
        fun addSuppressed(throwable: Throwable, exception: Throwable) {
            // A throwable is never added to its own suppressed list; Throwable.addSuppressed
            // throws IllegalArgumentException for self-suppression.
            if (throwable !== exception) {
                val apiLevel = W2.a_2.a
                // A null level from W2.a_2.a falls to the direct call; below 19, a null method
                // from V2.a_2.a means nothing is recorded.
                if (apiLevel != null && apiLevel < 19) {
                    val method = V2.a_2.a
                    if (method != null) {
                        method.invoke(throwable, exception)
                    }
                } else {
                    throwable.addSuppressed(exception)
                }
            }
        }

        @JvmStatic
        fun valuesEqual(first: Int, second: Int): Boolean {
            return first == second
        }

        @JvmStatic
        fun foldElement(element: R2.h_2, initial: Any?, operation: a3.e_2): Any? {
            // The operation runs exactly once, with the accumulator first and the element second.
            return operation.invoke(initial, element)
        }

        @JvmStatic
        fun getElement(element: R2.h_2, key: R2.i_2): R2.h_2? {
            // Returns the element only when its key equals the given key, and null for any other
            // key.
            return if (element.key != key) null else element
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun outlinedLocationOn(): f_2 {
            // A simple null check on the static field; the first caller builds the icon and every
            // later caller gets the stored instance.
            val cached = locationOnIcon
            if (cached != null) {
                return cached
            }
            // Uses a 24 by 24 viewport; the outer path draws the pin outline and its inner cutout,
            // both closed with f().
            val builder = k0.e_2("Outlined.LocationOn", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFillType = G_2.a
            val black = e0.v_2.b
            val fill = Z_2(black)
            val path = h0_2.d(12.0f, 2.0f)
            path.g(8.13f, 2.0f, 5.0f, 5.13f, 5.0f, 9.0f)
            path.h(0.0f, 5.25f, 7.0f, 13.0f, 7.0f, 13.0f)
            path.q(7.0f, -7.75f, 7.0f, -13.0f)
            path.h(0.0f, -3.87f, -3.13f, -7.0f, -7.0f, -7.0f)
            path.f()
            path.n(7.0f, 9.0f)
            path.h(0.0f, -2.76f, 2.24f, -5.0f, 5.0f, -5.0f)
            path.q(5.0f, 2.24f, 5.0f, 5.0f)
            path.h(0.0f, 2.88f, -2.88f, 7.19f, -5.0f, 9.88f)
            path.g(9.92f, 16.21f, 7.0f, 11.85f, 7.0f, 9.0f)
            path.f()
            k0.e_2.a(builder, path.a, 0, fill)
            // The center dot is a separate list of four nodes added with its own black fill after
            // the outline.
            val dotFill = Z_2(black)
            val dotNodes = ArrayList<Any>(32)
            dotNodes.add(n_2(12.0f, 9.0f))
            dotNodes.add(k0.v_2(-2.5f, 0.0f))
            dotNodes.add(k0.r_2(2.5f, 2.5f, 0.0f, true, true, 5.0f, 0.0f))
            dotNodes.add(k0.r_2(2.5f, 2.5f, 0.0f, true, true, -5.0f, 0.0f))
            k0.e_2.a(builder, dotNodes as List<Nothing>, 0, dotFill)
            // also stores the built icon before returning it, so this call and later ones return
            // the same instance.
            return builder.b().also { locationOnIcon = it }
        }

        @JvmStatic
        fun getParcelableCompat(key: String, bundle: Bundle): Any? {
            // From API level 34 the lookup goes through c1.b_2.a; older levels use the untyped
            // getParcelable and check the type by hand.
            if (Build.VERSION.SDK_INT >= 34) {
                return c1.b_2.a(key, bundle)
            }
            val clazz = e.a_2::class.java
            val parcelable = bundle.getParcelable<Parcelable>(key)
            // A missing key and a value of any other type both give null.
            return if (!clazz.isInstance(parcelable)) null else parcelable
        }

        @JvmStatic
        fun getSelectedText(value: A_2): F0.f_2 {
            val text = value.a
            val selection = value.b
            // Returns the text between J.e(selection) and J.d(selection).
            return text.subSequence(J.e(selection), J.d(selection))
        }

        @JvmStatic
        fun filledTag(): f_2 {
            // Same caching scheme as outlinedLocationOn, using tagIcon.
            val cached = tagIcon
            if (cached != null) {
                return cached
            }
            val builder = k0.e_2("Filled.Tag", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFillType = G_2.a
            val fill = Z_2(e0.v_2.b)
            val path = Z0_2(1)
            path.n(20.0f, 10.0f)
            path.l(20.0f, 8.0f)
            path.k(-4.0f)
            path.l(16.0f, 4.0f)
            path.k(-2.0f)
            path.t(4.0f)
            path.k(-4.0f)
            path.l(10.0f, 4.0f)
            path.l(8.0f, 4.0f)
            path.t(4.0f)
            path.l(4.0f, 8.0f)
            path.t(2.0f)
            path.k(4.0f)
            path.t(4.0f)
            path.l(4.0f, 14.0f)
            path.t(2.0f)
            path.k(4.0f)
            path.t(4.0f)
            path.k(2.0f)
            path.t(-4.0f)
            path.k(4.0f)
            path.t(4.0f)
            path.k(2.0f)
            path.t(-4.0f)
            path.k(4.0f)
            path.t(-2.0f)
            path.k(-4.0f)
            path.t(-4.0f)
            path.k(4.0f)
            path.f()
            path.n(14.0f, 14.0f)
            path.k(-4.0f)
            path.t(-4.0f)
            path.k(4.0f)
            path.t(4.0f)
            path.f()
            k0.e_2.a(builder, path.a, 0, fill)
            return builder.b().also { tagIcon = it }
        }

        @JvmStatic
        fun getTextAfterSelection(value: A_2, maxChars: Int): F0.f_2 {
            val text = value.a
            val selection = value.b
            // The end is clamped to the length of value.a.a: with J.d = 8, maxChars = 5 and length
            // 10, the slice is 8 until 10.
            return text.subSequence(J.d(selection), Math.min(J.d(selection) + maxChars, value.a.a.length))
        }

        @JvmStatic
        fun getTextBeforeSelection(value: A_2, maxChars: Int): F0.f_2 {
            val text = value.a
            val selection = value.b
            // The start is clamped at 0: with J.e = 3 and maxChars = 5, the slice is 0 until 3.
            return text.subSequence(Math.max(0, J.e(selection) - maxChars), J.e(selection))
        }

        @JvmStatic
        fun outlinedTrendingUp(): f_2 {
            // Same caching scheme, using trendingUpIcon.
            val cached = trendingUpIcon
            if (cached != null) {
                return cached
            }
            val builder = k0.e_2("Outlined.TrendingUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFillType = G_2.a
            val fill = Z_2(e0.v_2.b)
            val path = Z0_2(1)
            path.n(16.0f, 6.0f)
            path.m(2.29f, 2.29f)
            path.m(-4.88f, 4.88f)
            path.m(-4.0f, -4.0f)
            path.l(2.0f, 16.59f)
            path.l(3.41f, 18.0f)
            path.m(6.0f, -6.0f)
            path.m(4.0f, 4.0f)
            path.m(6.3f, -6.29f)
            path.l(22.0f, 12.0f)
            path.s(6.0f)
            path.k(-6.0f)
            path.f()
            k0.e_2.a(builder, path.a, 0, fill)
            return builder.b().also { trendingUpIcon = it }
        }

        // Alternates the characters of both strings, starting with the first;
        // the first may be at most one character longer than the second.
        @JvmStatic
        fun interleave(first: String, second: String): String {
            // Only differences of 0 or 1 are accepted; any other length pair throws
            // IllegalArgumentException.
            val lengthDifference = first.length - second.length
            if (lengthDifference < 0 || lengthDifference > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val length = first.length
            val capacity = second.length + length
            val builder = StringBuilder(capacity)
            var index = 0
            // The loop runs over first, and the length check skips the last character of second
            // when first is longer. For "abc" and "de" the result is "adbec"; for "ab" and "cd" it
            // is "acbd".
            while (index < first.length) {
                builder.append(first[index])
                if (second.length > index) {
                    builder.append(second[index])
                }
                index++
            }
            return builder.toString()
        }

        @JvmStatic
        fun minusKey(element: R2.h_2, key: R2.i_2): R2.j {
            return if (element.key == key) R2.k_2.c else element
        }

        @JvmStatic
        fun mapFile(context: Context, uri: Uri): MappedByteBuffer? {
            val contentResolver = context.contentResolver
            return try {
                // Opens the uri read-only; use closes the descriptor when the block ends, even
                // when it returns early or throws.
                contentResolver.openFileDescriptor(uri, "r", null).use { descriptor ->
                    if (descriptor == null) {
                        // The non-local return leaves mapFile with null and still closes the
                        // descriptor.
                        return null
                    }
                    FileInputStream(descriptor.fileDescriptor).use { stream ->
                        val channel = stream.channel
                        val size = channel.size()
                        // Maps the whole file from offset 0 read-only; a FileChannel mapping stays
                        // valid after the stream and channel are closed.
                        channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
                    }
                }
            } catch (ignored: IOException) {
                // Any IOException, including FileNotFoundException for a missing uri, gives null
                // instead of a thrown error.
                null
            }
        }

        @JvmStatic
        fun nextInt(random: e3.d_2, range: g3.e_2): Int {
            // Only an empty range throws; a range with one value is accepted.
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            var first = range.c
            var last = range.d
            val result: Int
            // The bounds from range.c and range.d are inclusive, and last is raised by one only
            // when that cannot overflow: for 3..7 the call is d(3, 8).
            if (last < Int.MAX_VALUE) {
                last++
                result = e3.e_2.d.d(first, last)
            } else if (first > Int.MIN_VALUE) {
                // When last is Int.MAX_VALUE, the lower bound is lowered instead and 1 is added
                // back: for 5..MAX the call is d(4, MAX) + 1.
                first--
                result = e3.e_2.d.d(first, last) + 1
            } else {
                // Only the full Int range reaches this branch, which draws from b() with no
                // bounds.
                result = e3.e_2.d.b()
            }
            return result
        }

        @JvmStatic
        fun plusElement(context: R2.j, element: R2.h_2): R2.j {
            // When context is R2.k_2.c, the element alone is the result; otherwise context is
            // folded with element as the start value and R2.c_2.e as the operation.
            return if (context !== R2.k_2.c) context.fold(element, R2.c_2.e) as R2.j else element
        }

        @JvmStatic
        fun rotate(modifier: X.r_2, degrees: Float): X.r_2 {
            // A zero angle returns the same modifier, so no extra layer is added.
            return if (degrees != 0.0f) {
                androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, degrees, null, false, 130815)
            } else {
                modifier
            }
        }

        @JvmStatic
        fun roundToIntOffset(offset: Long): Long {
            // Math.round on a Float gives an Int and rounds half up: 1.5 becomes 2 and -1.5
            // becomes -1.
            val x = Math.round(d0.c_2.d(offset))
            // Packs like packInts: the rounded d0.c_2.d value goes to the high 32 bits, and the
            // rounded d0.c_2.e value is masked into the low 32 bits so a negative value does not
            // spill into the high half.
            return (Math.round(d0.c_2.e(offset)).toLong() and 0xffffffffL) or (x.toLong() shl 32)
        }
    }
}
