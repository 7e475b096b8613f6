/*
 * Holds static helpers for Compose screens and widgets (inventory list and card, new-customer and
 * new-invoice forms, two sticker buttons, a dialog host), TLS handshake and protocol parsing,
 * range builders, editor surrounding text, numeric clamping and reflective ViewModel creation. The
 * sticker buttons pass their bitmap and callbacks to StickerPreviewDialog. DialogNavHost passes
 * its filtered entries to ObserveBackStack, and setInitialSurroundingText ends in
 * setSurroundingText. Every function that opens with S(...) follows one order: fold its arguments
 * into a dirty bit mask, then either call K() when the mask reads unchanged and x() holds, or
 * rebuild, reusing values from G() where possible. When r() returns a scope, it stores in d an
 * object built from the arguments and the incoming changed value, not dirty.
 */
package app.ui.common2

import A2.D_2
import A2.F_2
import A2.P_2
import A2.X_2
import E.w_2
import L.W_2
import L.X0_2
import L.e0_2
import L.m_2
import L.q_2
import O2.v_2
import R0.k_2
import T.i_2
import V.t_2
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldKt
import androidx.compose.material3.ScaffoldKt
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.core.content.FileProvider
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import com.lanberio.app.data.model.InventoryItem
import com.lanberio.app.ui.customers.NewCustomerViewModel
import com.lanberio.app.ui.inventory.InventoryViewModel
import com.lanberio.app.ui.invoices.NewInvoiceViewModel
import app.ui.common2.a_2
import app.ui.common2.c_2
import app.ui.common2.e_2
import java.io.IOException
import java.util.Arrays
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlin.coroutines.coroutineContext
import m3.r_2
import n.Z_2
import o.Q0_2
import o.l_2
import o.x_2
import q0.I_2
import r.c0_2
import r.d0_2
import r.k1_2
import app.ui.callout.M_2
import v1.o_2
import app.ui.content.y_2
import x.U_2
import x.V_2
import x0.n0_2
import x0.y0
import y.B_2
import y.C_2
import y.G_2
import y.n_2
import app.ui.newinvoice.A_2
import app.ui.newinvoice.E_2

abstract class ComposeHelpers {

    abstract fun execute()

    companion object {
        const val ZERO = 0

        // Returns the k1_2 built from state and the three specs, reusing the value from G() across
        // calls. Bits of defaults choose replacements before anything else: bit 2 replaces
        // snapDistance with a new C_2, bit 4 takes decaySpec from Z_2.a(composer), and bit 8
        // builds snapSpec with o.d_2.r. For example, defaults = 6 replaces the first two and keeps
        // the passed snapSpec.
        @JvmStatic
        fun rememberPagerFlingBehavior(
            state: G_2,
            snapDistance: B_2,
            decaySpec: x_2,
            snapSpec: l_2,
            composer: m_2,
            changed: Int,
            defaults: Int
        ): k1_2 {
            var pagerSnapDistance = snapDistance
            var decayAnimationSpec = decaySpec
            var snapAnimationSpec = snapSpec
            if ((defaults and 2) != 0) {
                pagerSnapDistance = C_2()
            }
            if ((defaults and 4) != 0) {
                decayAnimationSpec = Z_2.a(composer)
            }
            if ((defaults and 8) != 0) {
                Q0_2.a
                snapAnimationSpec = o.d_2.r(0.0f, 400.0f, 1.0f, 1)
            }
            // The composer must be a q_2; any other m_2 makes this cast throw ClassCastException.
            val composerImpl = composer as q_2
            val density = composerImpl.k(n0_2.f) as R0.b_2
            val layoutDirection = composerImpl.k(n0_2.l) as k_2
            // Each argument owns a 3-bit slot of changed: state at 0xe, snapDistance at 0x70. f is
            // consulted only when the slot does not already decide. With changed = 4, 4 xor 6 = 2
            // is not above 4, so f(state) is skipped, but (changed and 6) == 4 makes invalid true.
            // With changed = 0, 6 > 4 and f(state) decides. Boolean or does not short-circuit, so
            // every other f call here still runs.
            val invalid = ((((changed and 0xe) xor 6) > 4 && composerImpl.f(state)) || (changed and 6) == 4) or
                composerImpl.f(decayAnimationSpec) or composerImpl.f(snapAnimationSpec) or
                ((((changed and 0x70) xor 0x30) > 32 && composerImpl.f(pagerSnapDistance)) || (changed and 0x30) == 32) or
                composerImpl.f(density) or composerImpl.f(layoutDirection)
            // A new fling behavior is built and handed to a0 only when an input changed or G()
            // yields L.l_2.a. Otherwise the earlier object is returned, so callers keep the same
            // instance while state, specs and the values read from n0_2.f and n0_2.l stay the
            // same.
            var cached = composerImpl.G()
            if (invalid || cached == L.l_2.a) {
                // state and the layout direction go into n_2, that result goes with state and the
                // snap distance into X0_2, and that goes into s.g_2 with both animation specs.
                val layoutInfoProvider = n_2(state, layoutDirection, 0.5f)
                val snapLayoutInfoProvider = X0_2(state, layoutInfoProvider, pagerSnapDistance, 15)
                s.k_2.a
                val flingBehavior = s.g_2(snapLayoutInfoProvider, decayAnimationSpec, snapAnimationSpec)
                composerImpl.a0(flingBehavior)
                cached = flingBehavior
            }
            return cached as k1_2
        }

        // Builds an r_2 from an SSLSession in the order protocol version, cipher suite, local
        // certificates, peer certificates. A missing cipher suite or protocol is an
        // IllegalStateException, while the two null cipher suites and protocol NONE are
        // IOExceptions. A catch of IOException therefore handles the latter but not the missing
        // values.
        @JvmStatic
        @Throws(IOException::class)
        fun handshakeFromSession(session: SSLSession): r_2 {
            val emptyCertificates = v_2.c
            val cipherSuite = session.cipherSuite ?: throw IllegalStateException("cipherSuite == null")
            if (cipherSuite == "TLS_NULL_WITH_NULL_NULL" || cipherSuite == "SSL_NULL_WITH_NULL_NULL") {
                throw IOException("cipherSuite == $cipherSuite")
            }
            val suite = m3.l_2.b.d(cipherSuite)
            val protocol = session.protocol ?: throw IllegalStateException("tlsVersion == null")
            if ("NONE" == protocol) {
                throw IOException("tlsVersion == NONE")
            }
            val tlsVersion = h.d_2.x(protocol)
            // SSLSession.getPeerCertificates throws SSLPeerUnverifiedException when the peer was
            // not verified. That case, like a null array, yields v_2.c instead of failing the
            // whole call. Arrays.copyOf spreads a copy of the array into n3.b_2.m.
            val peerCertificates = try {
                val certificates = session.peerCertificates
                if (certificates != null) {
                    n3.b_2.m(*Arrays.copyOf(certificates, certificates.size))
                } else {
                    emptyCertificates
                }
            } catch (e: SSLPeerUnverifiedException) {
                emptyCertificates
            }
            // getLocalCertificates declares no such exception, so only a null result needs the
            // v_2.c fallback.
            val localCertificates = session.localCertificates
            return r_2(
                tlsVersion,
                suite,
                if (localCertificates != null) {
                    n3.b_2.m(*Arrays.copyOf(localCertificates, localCertificates.size))
                } else {
                    emptyCertificates
                },
                m3.q_2(1, peerCertificates)
            )
        }

        // Maps an identifier to m3.C_2 by exact, case-sensitive match. "h2" gives HTTP_2 and
        // "h2_prior_knowledge" gives H2_PRIOR_KNOWLEDGE, while "H2" or "http/2" reach the else
        // branch and throw IOException, as does any other unlisted string.
        @JvmStatic
        @Throws(IOException::class)
        fun protocolFromString(protocol: String): m3.C_2 {
            return when (protocol) {
                "http/1.0" -> m3.C_2.HTTP_1_0
                "http/1.1" -> m3.C_2.HTTP_1_1
                "h2_prior_knowledge" -> m3.C_2.H2_PRIOR_KNOWLEDGE
                "h2" -> m3.C_2.HTTP_2
                "spdy/3.1" -> m3.C_2.SPDY_3
                "quic" -> m3.C_2.QUIC
                else -> throw IOException("Unexpected protocol: $protocol")
            }
        }

        // Returns a y.a_2 for state and orientation. It is rebuilt and passed to a0 only when
        // either slot of changed or f marks a change, or G() yields L.l_2.a. With changed = 0x20,
        // 0x20 xor 0x30 = 0x10 is not above 32, so f(orientation) is skipped, yet (changed and
        // 0x30) == 32 forces a rebuild.
        @JvmStatic
        fun rememberPagerScrollConnection(state: G_2, orientation: d0_2, composer: m_2, changed: Int): y.a_2 {
            val invalid = ((((changed and 0xe) xor 6) > 4 && (composer as q_2).f(state)) || (changed and 6) == 4) or
                ((((changed and 0x70) xor 0x30) > 32 && (composer as q_2).f(orientation)) || (changed and 0x30) == 32)
            val composerImpl = composer as q_2
            var cached = composerImpl.G()
            if (invalid || cached == L.l_2.a) {
                cached = y.a_2(state, orientation)
                composerImpl.a0(cached)
            }
            return cached as y.a_2
        }

        // Delegates to I.e_2.u and turns its IllegalArgumentException into NoSuchElementException
        // with the same message. Any other exception passes through unchanged.
        @JvmStatic
        fun randomInRange(random: e3.d_2, range: e_2): Int {
            try {
                return I.e_2.u(random, range)
            } catch (e: IllegalArgumentException) {
                throw NoSuchElementException(e.message)
            }
        }

        @JvmStatic
        fun reversed(range: e_2): c_2 {
            val negatedStep = -range.e
            return c_2(range.d, range.c, negatedStep)
        }

        // Stores the text around the editor's initial selection in info. From SDK 30 it hands off
        // to b1.a_2.g. Below that it orders the selection and stores null for an out-of-range
        // selection or the three excluded variations. Text of up to 2048 chars is stored whole,
        // and longer text is trimmed to at most 2048 chars around the selection.
        @JvmStatic
        fun setInitialSurroundingText(info: EditorInfo, sequence: CharSequence) {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 30) {
                b1.a_2.g(info, sequence)
            } else {
                if (sdkInt >= 30) {
                    b1.a_2.g(info, sequence)
                } else {
                    val initialSelStart = info.initialSelStart
                    val initialSelEnd = info.initialSelEnd
                    // initialSelStart may be larger than initialSelEnd. The min and max put them
                    // in order, so start 7 and end 3 become selectionStart 3 and selectionEnd 7.
                    val selectionStart = if (initialSelStart > initialSelEnd) initialSelEnd else initialSelStart
                    val selectionEnd = if (initialSelStart <= initialSelEnd) initialSelEnd else initialSelStart
                    val length = sequence.length
                    // A negative start or an end past the text cannot be mapped, so the else
                    // branch stores null with selection 0, 0.
                    if (selectionStart >= 0 && selectionEnd <= length) {
                        val variation = info.inputType and 0xfff
                        // Password fields never expose their text.
                        if (variation != 129 && variation != 225 && variation != 18) {
                            // Text of at most 2048 chars is stored whole with the selection
                            // indices unchanged.
                            if (length <= 2048) {
                                setSurroundingText(info, sequence, selectionStart, selectionEnd)
                            } else {
                                // A selection longer than 1024 chars is left out of the stored
                                // text (keptSelectionLength 0). Only the text before and after it
                                // is stored, and the stored selection collapses to a cursor at
                                // textBeforeLength.
                                val selectionLength = selectionEnd - selectionStart
                                val keptSelectionLength = if (selectionLength > 1024) 0 else selectionLength
                                val textAfterAvailable = sequence.length - selectionEnd
                                // The budget is 2048 minus the kept selection. Text after the
                                // selection first gets what is left once up to 80% of the budget
                                // is reserved for text before, and text before then takes whatever
                                // text after did not use. Example: length 5000 and selection
                                // 3000..3010 give budget 2038 and an 80% cap of 1630. That yields
                                // textAfterLength min(1990, 408) = 408, textBeforeLength min(3000,
                                // 1630) = 1630 and offset 1370.
                                val budget = 2048 - keptSelectionLength
                                var textAfterLength = Math.min(
                                    textAfterAvailable,
                                    budget - Math.min(selectionStart, (budget * 0.8).toInt())
                                )
                                var textBeforeLength = Math.min(selectionStart, budget - textAfterLength)
                                var offset = selectionStart - textBeforeLength
                                // If the cut starts on the low half of a surrogate pair, one char
                                // is skipped so the stored text does not begin with half a
                                // character. Likewise, a high surrogate as the last kept char
                                // after the selection is dropped.
                                if (Character.isLowSurrogate(sequence[offset])) {
                                    offset++
                                    textBeforeLength--
                                }
                                if (Character.isHighSurrogate(sequence[selectionEnd + textAfterLength - 1])) {
                                    textAfterLength--
                                }
                                // Indices are relative to the trimmed text. In the example above,
                                // the selection becomes 1630..1640 and the 2048 stored chars come
                                // from subSequence(1370, 3418).
                                val newSelectionEnd = textBeforeLength + keptSelectionLength
                                val totalLength = newSelectionEnd + textAfterLength
                                setSurroundingText(
                                    info,
                                    if (keptSelectionLength != selectionLength) {
                                        TextUtils.concat(
                                            sequence.subSequence(offset, offset + textBeforeLength),
                                            sequence.subSequence(selectionEnd, textAfterLength + selectionEnd)
                                        )
                                    } else {
                                        sequence.subSequence(offset, totalLength + offset)
                                    },
                                    textBeforeLength,
                                    newSelectionEnd
                                )
                            }
                        } else {
                            setSurroundingText(info, null, 0, 0)
                        }
                    } else {
                        setSurroundingText(info, null, 0, 0)
                    }
                }
            }
        }

        // Writes the text and selection into info.extras under the three EditorInfoCompat-named
        // keys, creating the Bundle first if info has none. The text is copied into a
        // SpannableStringBuilder, so later edits to a mutable caller sequence are not seen. Null
        // text is stored as a null value under the same key, next to the passed indices.
        @JvmStatic
        fun setSurroundingText(info: EditorInfo, sequence: CharSequence?, selectionHead: Int, selectionEnd: Int) {
            if (info.extras == null) {
                info.extras = Bundle()
            }
            val builder = if (sequence != null) SpannableStringBuilder(sequence) else null
            info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", builder)
            info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead)
            info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd)
        }

        // Writes bitmap through I.a_2.V and, when that returns a file, opens a chooser to send it.
        // A null file or any exception along the way becomes a short toast. The URI comes from
        // FileProvider with authority packageName + ".fileprovider", which must match a provider
        // declared for the app. FLAG_GRANT_READ_URI_PERMISSION lets the chosen app open it.
        @JvmStatic
        fun shareSticker(context: Context, bitmap: Bitmap, name: String) {
            try {
                val file = I.a_2.V(context, bitmap, name)
                if (file != null) {
                    val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.setType("application/pdf")
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    context.startActivity(Intent.createChooser(intent, "Share Sticker"))
                } else {
                    Toast.makeText(context, "Failed to create sticker file", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(context, "Failed to share sticker: " + e.message, Toast.LENGTH_SHORT).show()
            }
        }

        // Keeps range's first two fields and takes the step size from step, with the sign from
        // range.e. An e of -1 with step 3 gives c_2(c, d, -3), an e of 2 gives +3, and an e of 0
        // also counts as descending. A step of 0 or less throws IllegalArgumentException before
        // any c_2 is built.
        @JvmStatic
        fun step(range: e_2, step: Int): c_2 {
            if (step <= 0) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
            val signedStep = if (range.e <= 0) -step else step
            return c_2(range.c, range.d, signedStep)
        }

        // Each of these three helpers always throws and never returns normally. throwIllegalState
        // and throwIllegalStateException throw the same type with the given message.
        @JvmStatic
        fun throwIllegalArgument(message: String) {
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun throwIllegalState(message: String) {
            throw IllegalStateException(message)
        }

        @JvmStatic
        fun throwIllegalStateException(message: String) {
            throw IllegalStateException(message)
        }

        // Builds an e_2 from start to endExclusive - 1 with step 1, so until(0, 5) gives e_2(0, 4,
        // 1). Int.MIN_VALUE is checked first because subtracting 1 from it would wrap to
        // Int.MAX_VALUE; that case returns e_2.f instead.
        @JvmStatic
        fun until(start: Int, endExclusive: Int): e_2 {
            if (endExclusive <= Int.MIN_VALUE) {
                return e_2.f
            }
            return e_2(start, endExclusive - 1, 1)
        }

        // Passes modifier, combined with onDraw by androidx.compose.ui.draw.a_2.a, to u.g_2.a.
        // modifier owns bits 0x6 of dirty and onDraw owns 0x30. A slot the caller left at 0 is
        // filled from the composer: 4 or 32 when a change is reported, 2 or 16 otherwise.
        @JvmStatic
        fun DrawCanvas(modifier: X.r_2, onDraw: a3.c_2, composer: m_2, changed: Int) {
            val composerImpl = composer as q_2
            composerImpl.S(-932836462)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(onDraw)) 32 else 16)
            }
            // 0x13 keeps bit 0 and the low bit of each slot, and 18 means both slots read
            // unchanged with bit 0 clear. For example, changed 0 with no reported change gives
            // dirty 2 or 16 = 18, which allows K(). A changed modifier gives 20, and 20 and 0x13 =
            // 16, so the drawing call runs.
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.K()
            } else {
                u.g_2.a(composerImpl, androidx.compose.ui.draw.a_2.a(modifier, onDraw))
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = C.k_2(modifier, changed, 6, onDraw)
            }
        }

        // Passes each back-stack entry of dialogNavigator to I.e_2.b, but only entries whose j.c
        // is at least STARTED, or all of them when the flag read from y0.a is true. The filtered
        // list is handed to ObserveBackStack with the raw back stack. A shared dialogsToDispose
        // list goes to each content lambda and to the effect given to L.d_2.g.
        @JvmStatic
        fun DialogNavHost(dialogNavigator: o_2, composer: m_2, changed: Int) {
            val composerImpl = composer as q_2
            composerImpl.S(294589392)
            val dirty = if ((changed and 6) == 0) (if (composerImpl.f(dialogNavigator)) 4 else 2) or changed else changed
            // Work runs unless dialogNavigator's slot reads 2 with bit 0 clear and x() holds; the
            // skip branch only calls K().
            if ((dirty and 3) != 2 || !composerImpl.x()) {
                val saveableStateHolder = I.c_2.F(composerImpl)
                val backStackState = L.d_2.w(dialogNavigator.b().e, composerImpl)
                val backStack = backStackState.value as List<*>
                val inspectionMode = composerImpl.k(y0.a) as Boolean
                val backStackChanged = composerImpl.f(backStack)
                var cachedDialogs = composerImpl.G()
                val empty = L.l_2.a
                // The filtered list is rebuilt only when f reports a different back-stack list or
                // nothing is stored yet. Between rebuilds the same t_2 instance is reused and
                // passed on.
                if (backStackChanged || cachedDialogs == empty) {
                    val dialogs = t_2<NavBackStackEntry>()
                    cachedDialogs = dialogs
                    val visibleEntries = ArrayList<NavBackStackEntry>()
                    for (item in backStack) {
                        val backStackEntry = item as NavBackStackEntry
                        // Only dialogs that reached STARTED are shown, unless previewing.
                        if (inspectionMode || backStackEntry.j.c.compareTo(androidx.lifecycle.n_2.STARTED) >= 0) {
                            visibleEntries.add(backStackEntry)
                        }
                    }
                    dialogs.addAll(visibleEntries)
                    composerImpl.a0(cachedDialogs)
                }
                val dialogBackStack = cachedDialogs as t_2<NavBackStackEntry>
                val currentBackStack = backStackState.value as List<*>
                // Called with changed 0, so ObserveBackStack fills both of its slots through h
                // instead of taking bits from here.
                ObserveBackStack(dialogBackStack, currentBackStack, composerImpl, 0)
                val transitionsInProgress = L.d_2.w(dialogNavigator.b().f, composerImpl)
                var cachedDialogsToDispose = composerImpl.G()
                // dialogsToDispose is created once and never replaced, since only the L.l_2.a
                // check guards it. The content lambdas and the effect below share this one
                // instance.
                if (cachedDialogsToDispose == empty) {
                    cachedDialogsToDispose = t_2<NavBackStackEntry>()
                    composerImpl.a0(cachedDialogsToDispose)
                }
                val dialogsToDispose = cachedDialogsToDispose as t_2<NavBackStackEntry>
                // This Q is closed by the p(false) after the loop. Each Q(...) in this file is
                // matched by a p(false) after the block it opens; keep them balanced when adding
                // or removing a block.
                composerImpl.Q(1361037007)
                val iterator = dialogBackStack.listIterator()
                while (iterator.hasNext()) {
                    val backStackEntry = iterator.next() as NavBackStackEntry
                    val destination = backStackEntry.d as v1.n_2
                    // An entry's onDismiss is rebuilt when h reports that entry as changed or the
                    // navigator slot reads 4. Otherwise it stays the C.o_2 from an earlier pass.
                    val navigatorChanged = (dirty and 0xe) == 4
                    val invalid = composerImpl.h(backStackEntry) or navigatorChanged
                    var onDismiss = composerImpl.G()
                    if (invalid || onDismiss == empty) {
                        onDismiss = C.o_2(10, dialogNavigator, backStackEntry)
                        composerImpl.a0(onDismiss)
                    }
                    val content = i_2.b(
                        1129586364,
                        v1.j(backStackEntry, dialogNavigator, saveableStateHolder, dialogsToDispose, destination),
                        composerImpl
                    )
                    I.e_2.b(onDismiss as a3.a_2, destination.l, content, composerImpl, 384, 0)
                }
                composerImpl.p(false)
                val transitions = transitionsInProgress.value as Set<*>
                // The effect is rebuilt when f reports a new transitions state object or the
                // navigator slot reads 4. L.d_2.g receives the current transition set and
                // dialogsToDispose beside it.
                val effectInvalid = composerImpl.f(transitionsInProgress) or ((dirty and 0xe) == 4)
                var effect = composerImpl.G()
                if (effectInvalid || effect == empty) {
                    effect = v1.k_2(transitionsInProgress, dialogNavigator, dialogsToDispose, null)
                    composerImpl.a0(effect)
                }
                L.d_2.g(transitions, dialogsToDispose, effect as a3.e_2, composerImpl)
            } else {
                composerImpl.K()
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = C.d0_2(dialogNavigator, changed, 7)
            }
        }

        // Renders an OutlinedTextField on c_2.c(X.o_2.a, 1.0f) with shape B.g_2.a(12), filling
        // label and icon through A2.m_2 and C2.e_2 lambdas and passing keyboardType and imeAction
        // into C.u0_2. The slots in dirty are value 0x6, onValueChange 0x30, label 0x180, icon
        // 0xc00, keyboardType 0x6000 and imeAction 0x30000. Bit 0x10 of defaults means
        // keyboardType was not passed: its slot is forced to 0x6000 and the value 1 replaces it on
        // the render path.
        @JvmStatic
        fun FormTextField(
            value: String,
            onValueChange: a3.c_2,
            label: String?,
            icon: k0.f_2?,
            keyboardType: Int,
            imeAction: Int,
            composer: m_2,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as q_2
            composerImpl.S(-593905222)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.f(value)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(onValueChange)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.f(label)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.f(icon)) 2048 else 1024)
            }
            val keyboardTypeDefaulted = defaults and 0x10
            if (keyboardTypeDefaulted != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.d(keyboardType)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.d(imeAction)) 131072 else 65536)
            }
            var currentKeyboardType = keyboardType
            // 74898 is 0x12492, the low bit of all six slots with bit 0 clear, so the field is
            // skipped only when every argument reads unchanged. A defaulted keyboardType's 0x6000
            // contains that bit and never blocks skipping.
            if ((0x12493 and dirty) == 74898 && composerImpl.x()) {
                composerImpl.K()
            } else {
                if (keyboardTypeDefaulted != 0) {
                    currentKeyboardType = 1
                }
                val modifier = androidx.compose.foundation.layout.c_2.c(X.o_2.a, 1.0f)
                val shape = B.g_2.a(12)
                val keyboardOptions = C.u0_2(null, currentKeyboardType, imeAction, 115)
                // (dirty and 0xe) and (dirty and 0x70) pass the value and onValueChange slots
                // straight on, since those are also the first two arguments here.
                OutlinedTextFieldKt.OutlinedTextField(
                    value, onValueChange, modifier, false, false, null,
                    i_2.b(1925718496, A2.m_2(label, 12), composerImpl), null,
                    i_2.b(-1701866910, C2.e_2(icon, 9), composerImpl), null,
                    null, null, null, false, null, keyboardOptions, null, true, 0, 0, null, shape, null, composerImpl,
                    (dirty and 0xe) or 0x6180180 or (dirty and 0x70), 12582912, 0, 6127288
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // The scope keeps currentKeyboardType and the original defaults, so a defaulted
                // keyboardType is forced to 1 again on the next run.
                scope.d = y_2(value, onValueChange, label, icon, currentKeyboardType, imeAction, changed, defaults)
            }
        }

        /**
         * Button that builds a barcode sticker for an item and shows it in a preview
         * dialog with print and share actions.
         */
        @JvmStatic
        fun BarcodeStickerButton(
            itemName: String,
            sku: String,
            barcodeContent: String?,
            price: Double?,
            companyName: String?,
            variant: String?,
            modifier: X.r_2,
            composer: m_2,
            changed: Int
        ) {
            val composerImpl = composer as q_2
            composerImpl.S(470611218)
            // The slots are itemName 0x6, sku 0x30, barcodeContent 0x180, price 0xc00, companyName
            // 0x6000 and variant 0x30000. The modifier slot is always ORed with 0x180000, so
            // modifier never counts as changed.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.f(itemName)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(sku)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.f(barcodeContent)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.f(price)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.f(companyName)) 16384 else 8192)
            }
            dirty = (if ((0x30000 and changed) == 0) dirty or (if (composerImpl.f(variant)) 131072 else 65536) else dirty) or 0x180000
            val currentModifier: X.r_2
            // 599186 is 0x92492: skipping needs all seven slots unchanged with bit 0 clear, and
            // the forced 0x180000 supplies the modifier's bit 0x80000.
            if ((0x92493 and dirty) == 599186 && composerImpl.x()) {
                composerImpl.K()
                currentModifier = modifier
            } else {
                // The render path uses X.o_2.a instead of the passed modifier, and that is also
                // what the scope keeps for the next run.
                val defaultModifier = X.o_2.a
                val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                val cachedScope = composerImpl.G()
                val empty = L.l_2.a
                // The coroutine scope holder comes from G() when present; otherwise it is created
                // through androidx.datastore.preferences.protobuf.a_2.k from L.d_2.B(composer).
                // Its field c is handed to the click handler.
                val coroutineScope = ((if (cachedScope == empty) {
                    androidx.datastore.preferences.protobuf.a_2.k(L.d_2.B(composerImpl), composerImpl)
                } else {
                    cachedScope
                }) as L.z_2).c
                composerImpl.Q(1472746852)
                // bitmapState starts as null, and showPreview and isGenerating both start as
                // false. Each is made once with policy W_2.h and then reused. All three go to the
                // click handler, and the Button and dialog below read them.
                var cachedBitmap = composerImpl.G()
                val policy = W_2.h
                if (cachedBitmap == empty) {
                    cachedBitmap = L.d_2.N(null, policy)
                    composerImpl.a0(cachedBitmap)
                }
                val bitmapState = cachedBitmap as e0_2
                var cachedPreview = s2.d_2.a(composerImpl, false, 1472748924)
                if (cachedPreview == empty) {
                    cachedPreview = L.d_2.N(false, policy)
                    composerImpl.a0(cachedPreview)
                }
                val showPreview = cachedPreview as e0_2
                var cachedGenerating = s2.d_2.a(composerImpl, false, 1472750812)
                if (cachedGenerating == empty) {
                    cachedGenerating = L.d_2.N(false, policy)
                    composerImpl.a0(cachedGenerating)
                }
                val isGenerating = cachedGenerating as e0_2
                composerImpl.p(false)
                composerImpl.Q(1472753471)
                val scopeChanged = composerImpl.h(coroutineScope)
                val skuBits = dirty and 0x70
                // The click handler is rebuilt when h reports a new coroutine scope or any of the
                // six data slots equals its changed code (4, 32, 256, 2048, 16384 or 131072). For
                // example, a caller flagging price sets 0x800, and (dirty and 0x1c00) == 2048
                // builds a new v2.c_2 with the new price.
                val invalid = ((dirty and 0xe000) == 16384) or (scopeChanged or ((dirty and 0x70000) == 131072) or
                    ((dirty and 0xe) == 4) or (skuBits == 32) or ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048))
                var onClick = composerImpl.G()
                if (invalid || onClick == empty) {
                    onClick = v2.c_2(
                        coroutineScope, isGenerating, variant, itemName, sku, barcodeContent, price, companyName,
                        bitmapState, showPreview
                    )
                    composerImpl.a0(onClick)
                }
                currentModifier = defaultModifier
                composerImpl.p(false)
                // The Button is enabled only while isGenerating is false, so taps during a build
                // are ignored. Its content from t2.t_2 also reads isGenerating.
                ButtonKt.Button(
                    onClick as a3.a_2, androidx.compose.foundation.layout.c_2.c(currentModifier, 1.0f),
                    !(isGenerating.value as Boolean), null, null, null, null, null, null,
                    i_2.b(1941554978, t2.t_2(isGenerating, 7), composerImpl), composerImpl, 805306368, 504
                )
                // The preview shows only when showPreview is true and a bitmap is present. The !!
                // after the null check relies on bitmapState holding the same value for both reads
                // within this call.
                if ((showPreview.value as Boolean) && (bitmapState.value as Bitmap?) != null) {
                    val bitmap = (bitmapState.value as Bitmap?)!!
                    composerImpl.Q(1472791376)
                    // onDismiss depends only on showPreview, a holder created once, so it is built
                    // once.
                    var onDismiss = composerImpl.G()
                    if (onDismiss == empty) {
                        onDismiss = t2.g_2(showPreview, 2)
                        composerImpl.a0(onDismiss)
                    }
                    composerImpl.p(false)
                    composerImpl.Q(1472792929)
                    // The print and share handlers are rebuilt when h reports a new context or the
                    // sku slot reads 32. They capture bitmapState itself, not the bitmap read
                    // above, and differ only in the last argument to v2.e_2 (0 and 1).
                    val printInvalid = composerImpl.h(context) or (skuBits == 32)
                    var onPrint = composerImpl.G()
                    if (printInvalid || onPrint == empty) {
                        onPrint = v2.e_2(context, sku, bitmapState, 0)
                        composerImpl.a0(onPrint)
                    }
                    composerImpl.p(false)
                    composerImpl.Q(1472796984)
                    val shareInvalid = composerImpl.h(context) or (skuBits == 32)
                    var onShare = composerImpl.G()
                    if (shareInvalid || onShare == empty) {
                        onShare = v2.e_2(context, sku, bitmapState, 1)
                        composerImpl.a0(onShare)
                    }
                    composerImpl.p(false)
                    // 432 is 48 or 384, so the title slot (0x30) and onDismiss slot (0x180) arrive
                    // non-zero. StickerPreviewDialog therefore takes those bits as given instead
                    // of calling f or h on them, and both contain the bit its skip test needs.
                    StickerPreviewDialog(
                        bitmap, "Barcode Sticker", onDismiss as a3.a_2, onPrint as a3.a_2, onShare as a3.a_2,
                        composerImpl, 432
                    )
                }
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = v2.f_2(itemName, sku, barcodeContent, price, companyName, variant, currentModifier, changed)
            }
        }

        // Shows item in a Card with shape B.g_2.a(12). When stock is low the container colour
        // comes from e0.v_2.b; otherwise it is the theme's surface colour. The card's content
        // lambda y2.f_2 also receives the low flag.
        @JvmStatic
        fun InventoryItemCard(item: InventoryItem, onClick: a3.a_2, composer: m_2, changed: Int) {
            val composerImpl = composer as q_2
            composerImpl.S(-1707755699)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.f(item)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(onClick)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.K()
            } else {
                // A missing quantity counts as 0 and a missing reorder level as 5, and a card is
                // low when quantity is at or below the level. Quantity 3 with no level is low, and
                // quantity 6 with level 5 is not. An item with no quantity is low whenever its
                // level is 0 or more.
                val qty = item.quantityOnHand?.toInt() ?: 0
                val threshold = item.reorderLevel?.toInt() ?: 5
                val isLow = qty <= threshold
                val shape = B.g_2.a(12)
                val defaults = CardDefaults.INSTANCE
                composerImpl.Q(-231034250)
                val containerColor = if (isLow) {
                    e0.v_2.b(0.04f, J2.a_2.e)
                } else {
                    MaterialTheme.INSTANCE.getColorScheme(composerImpl, MaterialTheme.`$stable`).getSurface_0d7_KjU()
                }
                composerImpl.p(false)
                // (dirty shr 3) and 0xe moves onClick's slot (0x70) into Card's first slot,
                // because onClick is Card's first argument.
                CardKt.Card(
                    onClick, null, false, shape,
                    defaults.cardColors_ro_MJ88(containerColor, 0L, 0L, 0L, composerImpl, CardDefaults.`$stable` shl 12, 14),
                    null, null, null, i_2.b(84518338, y2.f_2(isLow, item, 1), composerImpl), composerImpl,
                    ((dirty shr 3) and 0xe) or 0x6000000, 230
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = A2.j(item, onClick, changed, 22)
            }
        }

        // Lays out a Scaffold whose three filled slots get F_2 (uiState, onBack), M_2 (onAddItem)
        // and P_2 (view model, uiState, onItemClick and a text state). The view model is looked up
        // from the current owner instead of taken from the viewModel argument, unless bit 0 of
        // changed is set and w() is false.
        @JvmStatic
        fun InventoryScreen(
            onBack: a3.a_2,
            onItemClick: a3.c_2,
            onAddItem: a3.a_2,
            viewModel: InventoryViewModel,
            composer: m_2,
            changed: Int
        ) {
            val composerImpl = composer as q_2
            composerImpl.S(1787818413)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.h(onBack)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(onItemClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(onAddItem)) 256 else 128)
            }
            val currentViewModel: InventoryViewModel
            // The viewModel slot becomes 0x400 when the caller left it at 0. 1170 is 0x492, so
            // skipping needs all four slots reading unchanged with bit 0 clear.
            if ((((if ((changed and 0xc00) == 0) dirty or 0x400 else dirty) and 0x493) == 1170) && composerImpl.x()) {
                composerImpl.K()
                currentViewModel = viewModel
            } else {
                composerImpl.M()
                val empty = L.l_2.a
                if ((changed and 1) != 0 && !composerImpl.w()) {
                    composerImpl.K()
                    currentViewModel = viewModel
                } else {
                    // A null result from t1.b_2.a is an IllegalStateException. Extras come from
                    // the owner when it implements HasDefaultViewModelProviderFactory, else from
                    // s1.a_2.b. The two R(...) calls are closed by the two p(false) calls after
                    // h.d_2.G.
                    composerImpl.R(1890788296)
                    val owner = t1.b_2.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = h1.g_2.y(owner, composerImpl)
                    composerImpl.R(1729797275)
                    val extras = if (owner is HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        s1.a_2.b
                    }
                    val created = h.d_2.G(InventoryViewModel::class.java, owner, factory, extras, composerImpl)
                    composerImpl.p(false)
                    composerImpl.p(false)
                    currentViewModel = created as InventoryViewModel
                }
                composerImpl.q()
                // uiState is read from the view model's uiState through L.d_2.w. The text state
                // passed to P_2 is made once by L.d_2.N and reused afterwards.
                val uiState = L.d_2.w(currentViewModel.uiState, composerImpl)
                composerImpl.Q(763664897)
                var cachedQuery = composerImpl.G()
                if (cachedQuery == empty) {
                    cachedQuery = L.d_2.N("", W_2.h)
                    composerImpl.a0(cachedQuery)
                }
                val searchQuery = cachedQuery as e0_2
                composerImpl.p(false)
                ScaffoldKt.Scaffold_TvnljyQ(
                    null, i_2.b(-567937943, F_2(uiState, onBack), composerImpl), null, null,
                    i_2.b(-60506618, M_2(8, onAddItem), composerImpl), 0, 0L, 0L, null,
                    i_2.b(1789825086, P_2(currentViewModel, uiState, onItemClick, searchQuery, 8), composerImpl),
                    composerImpl, 805330992, 493
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // The scope object is built with currentViewModel, not the viewModel argument.
                scope.d = D_2(onBack, onItemClick, onAddItem, currentViewModel, changed, 10)
            }
        }

        // Runs content through L.d_2.a with registryLocal.a(holder). holder is made by I.b_2.F
        // from three things: the value read at U.m_2.a, a saver w_2 built from U_2.c and
        // x.T_2(registry, 1), and an initializer p.a_2(registry, 15). The initializer is rebuilt
        // when h reports a new registry, and the registry is also the single entry of inputs given
        // to I.b_2.F.
        @JvmStatic
        fun ProvideDependencies(content: T.d_2, composer: m_2, changed: Int) {
            val composerImpl = composer as q_2
            composerImpl.S(674185128)
            // The content slot reading 2 with bit 0 clear, together with x(), is the only skip
            // case.
            if ((((if ((changed and 6) == 0) (if (composerImpl.h(content)) 4 else 2) or changed else changed) and 3) == 2) &&
                composerImpl.x()
            ) {
                composerImpl.K()
            } else {
                val inputs = arrayOfNulls<Any>(1)
                val registryLocal = U.m_2.a
                val registry = composerImpl.k(registryLocal) as U.k_2
                inputs[0] = registry
                val save = U_2.c
                val restore = x.T_2(registry, 1)
                U.o_2.a
                val saver = w_2(12, save, restore)
                val registryChanged = composerImpl.h(registry)
                var init = composerImpl.G()
                if (registryChanged || init == L.l_2.a) {
                    init = p.a_2(registry, 15)
                    composerImpl.a0(init)
                }
                val holder = I.b_2.F(inputs, saver, null, init as a3.a_2, composerImpl, 0, 4) as V_2
                L.d_2.a(
                    registryLocal.a(holder),
                    i_2.b(1863926504, V0.l_2(9, holder, content), composerImpl),
                    composerImpl,
                    56
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = C.d0_2(content, changed, 9)
            }
        }

        // Lays out a Scaffold with X_2 in one slot and w2.B_2 as content, both fed the resolved
        // NewCustomerViewModel and its uiState. It also runs the effect w2.z_2 through L.d_2.f
        // with field c of the current state. The view model is resolved by the same steps as in
        // InventoryScreen.
        @JvmStatic
        fun NewCustomerScreen(
            onBack: a3.a_2,
            onCreated: a3.a_2,
            viewModel: NewCustomerViewModel,
            composer: m_2,
            changed: Int
        ) {
            val composerImpl = composer as q_2
            composerImpl.S(84585869)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.h(onBack)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(onCreated)) 32 else 16)
            }
            // The viewModel slot is set to 0x80 when the caller left it empty. 146 is 0x92,
            // meaning onBack, onCreated and viewModel all read unchanged with bit 0 clear.
            if ((changed and 0x180) == 0) {
                dirty = dirty or 0x80
            }
            val currentViewModel: NewCustomerViewModel
            if ((dirty and 0x93) == 146 && composerImpl.x()) {
                composerImpl.K()
                currentViewModel = viewModel
            } else {
                composerImpl.M()
                val dirtyWithoutModel: Int
                if ((changed and 1) != 0 && !composerImpl.w()) {
                    composerImpl.K()
                    // dirtyWithoutModel clears the viewModel slot (0x380) in both branches; only
                    // its onCreated slot is read afterwards.
                    dirtyWithoutModel = dirty and 0x380.inv()
                    currentViewModel = viewModel
                } else {
                    composerImpl.R(1890788296)
                    val owner = t1.b_2.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = h1.g_2.y(owner, composerImpl)
                    composerImpl.R(1729797275)
                    val extras = if (owner is HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        s1.a_2.b
                    }
                    val created = h.d_2.G(NewCustomerViewModel::class.java, owner, factory, extras, composerImpl)
                    composerImpl.p(false)
                    composerImpl.p(false)
                    currentViewModel = created as NewCustomerViewModel
                    dirtyWithoutModel = dirty and 0x380.inv()
                }
                composerImpl.q()
                val uiState = L.d_2.w(currentViewModel.uiState, composerImpl)
                val saved = (uiState.value as app.ui.content.D_2).c
                composerImpl.Q(-293504147)
                // The effect is rebuilt when the onCreated slot reads 32 or f reports a new
                // uiState object; otherwise the stored w2.z_2 is passed again.
                val invalid = ((dirtyWithoutModel and 0x70) == 32) or composerImpl.f(uiState)
                var effect = composerImpl.G()
                if (invalid || effect == L.l_2.a) {
                    effect = w2.z_2(onCreated, uiState, null)
                    composerImpl.a0(effect)
                }
                composerImpl.p(false)
                L.d_2.f(composerImpl, effect as a3.e_2, saved)
                ScaffoldKt.Scaffold_TvnljyQ(
                    null, i_2.b(178744905, X_2(onBack, currentViewModel, uiState, 9), composerImpl), null, null, null, 0,
                    0L, 0L, null, i_2.b(1545157790, w2.B_2(currentViewModel, uiState, 1), composerImpl),
                    composerImpl, 805306416, 509
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = A2.T_2(onBack, onCreated, currentViewModel, changed, 12)
            }
        }

        // Follows NewCustomerScreen step for step with NewInvoiceViewModel: the state is cast to
        // E_2, the effect comes from z2.y_2, and the slots are filled by X_2 and A_2. Bit
        // handling, view-model lookup and the effect rebuild rule are the same.
        @JvmStatic
        fun NewInvoiceScreen(
            onBack: a3.a_2,
            onCreated: a3.a_2,
            viewModel: NewInvoiceViewModel,
            composer: m_2,
            changed: Int
        ) {
            val composerImpl = composer as q_2
            composerImpl.S(-2129531597)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.h(onBack)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(onCreated)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or 0x80
            }
            val currentViewModel: NewInvoiceViewModel
            if ((dirty and 0x93) == 146 && composerImpl.x()) {
                composerImpl.K()
                currentViewModel = viewModel
            } else {
                composerImpl.M()
                val dirtyWithoutModel: Int
                if ((changed and 1) != 0 && !composerImpl.w()) {
                    composerImpl.K()
                    dirtyWithoutModel = dirty and 0x380.inv()
                    currentViewModel = viewModel
                } else {
                    composerImpl.R(1890788296)
                    val owner = t1.b_2.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = h1.g_2.y(owner, composerImpl)
                    composerImpl.R(1729797275)
                    val extras = if (owner is HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        s1.a_2.b
                    }
                    val created = h.d_2.G(NewInvoiceViewModel::class.java, owner, factory, extras, composerImpl)
                    composerImpl.p(false)
                    composerImpl.p(false)
                    currentViewModel = created as NewInvoiceViewModel
                    dirtyWithoutModel = dirty and 0x380.inv()
                }
                composerImpl.q()
                val uiState = L.d_2.w(currentViewModel.uiState, composerImpl)
                val saved = (uiState.value as E_2).c
                composerImpl.Q(792834045)
                val invalid = ((dirtyWithoutModel and 0x70) == 32) or composerImpl.f(uiState)
                var effect = composerImpl.G()
                if (invalid || effect == L.l_2.a) {
                    effect = z2.y_2(onCreated, uiState, null)
                    composerImpl.a0(effect)
                }
                composerImpl.p(false)
                L.d_2.f(composerImpl, effect as a3.e_2, saved)
                ScaffoldKt.Scaffold_TvnljyQ(
                    null, i_2.b(902065135, X_2(onBack, currentViewModel, uiState, 12), composerImpl), null, null, null, 0,
                    0L, 0L, null, i_2.b(-1583567676, A_2(currentViewModel, uiState, 3), composerImpl),
                    composerImpl, 805306416, 509
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = A2.T_2(onBack, onCreated, currentViewModel, changed, 15)
            }
        }

        // For each entry of backStack, hands entry.j and an observer v1.m_2(dialogs, entry, flag)
        // to L.d_2.c, where the flag is read from y0.a. An entry's observer is rebuilt when g
        // reports a new flag or h reports new dialogs or a new entry.
        @JvmStatic
        fun ObserveBackStack(dialogs: t_2<NavBackStackEntry>, backStack: List<*>, composer: m_2, changed: Int) {
            val composerImpl = composer as q_2
            composerImpl.S(1537894851)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.h(dialogs)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(backStack)) 32 else 16)
            }
            // Skipping needs both slots unchanged (2 and 16) with bit 0 clear. DialogNavHost
            // passes changed 0, so h decides both slots there.
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.K()
            } else {
                val inspectionMode = composerImpl.k(y0.a) as Boolean
                for (item in backStack) {
                    val backStackEntry = item as NavBackStackEntry
                    val lifecycle = backStackEntry.j
                    val invalid = composerImpl.g(inspectionMode) or composerImpl.h(dialogs) or composerImpl.h(backStackEntry)
                    var observer = composerImpl.G()
                    if (invalid || observer == L.l_2.a) {
                        observer = v1.m_2(dialogs, backStackEntry, inspectionMode)
                        composerImpl.a0(observer)
                    }
                    L.d_2.c(lifecycle, observer as a3.c_2, composerImpl)
                }
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = C.k_2(dialogs, changed, 8, backStack)
            }
        }

        // Passes onDismiss and a content lambda v2.i_2, built from title, bitmap and the three
        // callbacks, to I.e_2.b, the same call DialogNavHost makes per dialog. The slots are
        // bitmap 0x6, title 0x30, onDismiss 0x180, onPrint 0xc00 and onShare 0x6000. 9362 is
        // 0x2492, so the dialog is skipped only when all five read unchanged and x() holds.
        @JvmStatic
        fun StickerPreviewDialog(
            bitmap: Bitmap,
            title: String,
            onDismiss: a3.a_2,
            onPrint: a3.a_2,
            onShare: a3.a_2,
            composer: m_2,
            changed: Int
        ) {
            val composerImpl = composer as q_2
            composerImpl.S(-1389755518)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.h(bitmap)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(title)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(onDismiss)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.h(onPrint)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.h(onShare)) 16384 else 8192)
            }
            if ((dirty and 0x2493) == 9362 && composerImpl.x()) {
                composerImpl.K()
            } else {
                // (dirty shr 6) and 0xe moves onDismiss's slot (0x380) into the first slot,
                // matching onDismiss as the first argument of I.e_2.b. The fixed 0x180 covers the
                // third slot.
                I.e_2.b(
                    onDismiss, null,
                    i_2.b(-1226699559, v2.i_2(title, bitmap, onDismiss, onShare, onPrint), composerImpl),
                    composerImpl, ((dirty shr 6) and 0xe) or 0x180, 2
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = v2.d_2(bitmap, title, onDismiss, onPrint, onShare, changed)
            }
        }

        /**
         * Button that builds a job card sticker and shows it in a preview dialog
         * with print and share actions.
         */
        @JvmStatic
        fun JobCardStickerButton(
            companyName: String,
            customerName: String?,
            vehicleReg: String?,
            jobNumber: String,
            jobSummary: String?,
            modifier: X.r_2,
            composer: m_2,
            changed: Int
        ) {
            val composerImpl = composer as q_2
            composerImpl.S(755308649)
            // The slots are companyName 0x6, customerName 0x30, vehicleReg 0x180, jobNumber 0xc00
            // and jobSummary 0x6000. 0x30000 is always ORed into the modifier slot, so the passed
            // modifier never counts as changed. As in BarcodeStickerButton, the render path uses
            // X.o_2.a in its place.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.f(companyName)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(customerName)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.f(vehicleReg)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.f(jobNumber)) 2048 else 1024)
            }
            dirty = (if ((changed and 0x6000) == 0) dirty or (if (composerImpl.f(jobSummary)) 16384 else 8192) else dirty) or 0x30000
            val currentModifier: X.r_2
            // 74898 is 0x12492: all six slots must read unchanged with bit 0 clear, and the forced
            // 0x30000 provides the modifier's 0x10000.
            if ((0x12493 and dirty) == 74898 && composerImpl.x()) {
                composerImpl.K()
                currentModifier = modifier
            } else {
                val defaultModifier = X.o_2.a
                val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                val cachedScope = composerImpl.G()
                val empty = L.l_2.a
                val coroutineScope = ((if (cachedScope == empty) {
                    androidx.datastore.preferences.protobuf.a_2.k(L.d_2.B(composerImpl), composerImpl)
                } else {
                    cachedScope
                }) as L.z_2).c
                composerImpl.Q(-1106642034)
                var cachedBitmap = composerImpl.G()
                val policy = W_2.h
                if (cachedBitmap == empty) {
                    cachedBitmap = L.d_2.N(null, policy)
                    composerImpl.a0(cachedBitmap)
                }
                val bitmapState = cachedBitmap as e0_2
                var cachedPreview = s2.d_2.a(composerImpl, false, -1106639962)
                if (cachedPreview == empty) {
                    cachedPreview = L.d_2.N(false, policy)
                    composerImpl.a0(cachedPreview)
                }
                val showPreview = cachedPreview as e0_2
                var cachedGenerating = s2.d_2.a(composerImpl, false, -1106638074)
                if (cachedGenerating == empty) {
                    cachedGenerating = L.d_2.N(false, policy)
                    composerImpl.a0(cachedGenerating)
                }
                val isGenerating = cachedGenerating as e0_2
                composerImpl.p(false)
                composerImpl.Q(-1106635433)
                val scopeChanged = composerImpl.h(coroutineScope)
                val jobNumberBits = dirty and 0x1c00
                // The click handler is rebuilt when h reports a new scope or any of the five data
                // slots reads its changed code. jobNumberBits is kept in a variable because the
                // print and share handlers also test it. For example, a caller flagging jobSummary
                // sets 0x4000, and (dirty and 0xe000) == 16384.
                val invalid = (jobNumberBits == 2048) or (((dirty and 0xe000) == 16384) or scopeChanged or
                    ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256))
                var onClick = composerImpl.G()
                if (invalid || onClick == empty) {
                    onClick = v2.g_2(
                        coroutineScope, isGenerating, jobSummary, companyName, customerName, vehicleReg, jobNumber,
                        bitmapState, showPreview
                    )
                    composerImpl.a0(onClick)
                }
                composerImpl.p(false)
                ButtonKt.Button(
                    onClick as a3.a_2, androidx.compose.foundation.layout.c_2.c(defaultModifier, 1.0f),
                    !(isGenerating.value as Boolean), null, null, null, null, null, null,
                    i_2.b(762116729, t2.t_2(isGenerating, 8), composerImpl), composerImpl, 805306368, 504
                )
                if ((showPreview.value as Boolean) && (bitmapState.value as Bitmap?) != null) {
                    val bitmap = (bitmapState.value as Bitmap?)!!
                    composerImpl.Q(-1106598214)
                    var onDismiss = composerImpl.G()
                    if (onDismiss == empty) {
                        onDismiss = t2.g_2(showPreview, 3)
                        composerImpl.a0(onDismiss)
                    }
                    composerImpl.p(false)
                    composerImpl.Q(-1106596652)
                    // Print and share are keyed on jobNumber where the barcode button uses sku,
                    // and they pass 2 and 3 as the last argument of v2.e_2.
                    val printInvalid = composerImpl.h(context) or (jobNumberBits == 2048)
                    var onPrint = composerImpl.G()
                    if (printInvalid || onPrint == empty) {
                        onPrint = v2.e_2(context, jobNumber, bitmapState, 2)
                        composerImpl.a0(onPrint)
                    }
                    composerImpl.p(false)
                    composerImpl.Q(-1106592316)
                    val shareInvalid = composerImpl.h(context) or (jobNumberBits == 2048)
                    var onShare = composerImpl.G()
                    if (shareInvalid || onShare == empty) {
                        onShare = v2.e_2(context, jobNumber, bitmapState, 3)
                        composerImpl.a0(onShare)
                    }
                    composerImpl.p(false)
                    StickerPreviewDialog(
                        bitmap, "Job Card Sticker", onDismiss as a3.a_2, onPrint as a3.a_2, onShare as a3.a_2,
                        composerImpl, 432
                    )
                }
                // currentModifier is set after the dialog here. Either way, the scope gets X.o_2.a
                // on the render path and the passed modifier on the skip path.
                currentModifier = defaultModifier
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = F2.g_2(companyName, customerName, vehicleReg, jobNumber, jobSummary, currentModifier, changed, 1)
            }
        }

        // Appends element to builder, checking in order. A non-null transform always wins, even
        // for null or CharSequence elements, and its result must be a CharSequence or null or the
        // cast throws ClassCastException. Without a transform, null and CharSequence go through
        // append(CharSequence), where StringBuilder writes null as "null". A Char appends the
        // single character, and anything else uses toString, so 42 appends "42".
        @JvmStatic
        @Throws(IOException::class)
        fun appendElement(builder: StringBuilder, element: Any?, transform: a3.c_2?) {
            if (transform != null) {
                builder.append(transform.invoke(element) as CharSequence?)
            } else if (element == null || element is CharSequence) {
                builder.append(element as CharSequence?)
            } else if (element is Char) {
                builder.append(element)
            } else {
                builder.append(element.toString() as CharSequence)
            }
        }

        // Waits on the final pass until no pointer is pressed any more.
        @JvmStatic
        suspend fun awaitAllPointersUp(scope: q0.b_2) {
            // If no entry of the list from scope.g.h.a has d set, the loop never runs and the
            // function returns at once. Otherwise each pass replaces the list with the one from
            // c(q0.k_2.Final) and tests again.
            var changes = (scope as q0.G_2).g.h.a as List<*>
            while (changes.any { (it as q0.t_2).d }) {
                changes = ((scope as q0.G_2).c(q0.k_2.Final) as q0.j).a as List<*>
            }
        }

        // Captures the caller's coroutineContext and passes it with block in a c0_2 to V on scope.
        // scope must be an I_2 or the cast throws ClassCastException.
        @JvmStatic
        suspend fun awaitEachGesture(scope: q0.w_2, block: a3.e_2) {
            val context = coroutineContext
            (scope as I_2).V(c0_2(context, block, null))
        }

        // Returns minimum only when value is strictly less. NaN fails the comparison and comes
        // back unchanged, so coerceAtLeast(Float.NaN, 0f) is NaN.
        @JvmStatic
        fun coerceAtLeast(value: Float, minimum: Float): Float {
            return if (value < minimum) minimum else value
        }

        // Returns maximum only when value is strictly greater; equal values and NaN come back as
        // passed.
        @JvmStatic
        fun coerceAtMost(value: Float, maximum: Float): Float {
            return if (value > maximum) maximum else value
        }

        // Throws when minimum > maximum, then clamps: coerceIn(15.0, 0.0, 10.0) gives 10.0, and
        // equal bounds return that bound. A NaN bound fails the minimum > maximum test, so nothing
        // is thrown. A NaN value fails both checks and is returned as is.
        @JvmStatic
        fun coerceIn(value: Double, minimum: Double, maximum: Double): Double {
            if (minimum > maximum) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum."
                )
            }
            if (value < minimum) {
                return minimum
            }
            if (value > maximum) {
                return maximum
            }
            return value
        }

        // Same order of checks and the same NaN behaviour as the Double version.
        @JvmStatic
        fun coerceIn(value: Float, minimum: Float, maximum: Float): Float {
            if (minimum > maximum) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum."
                )
            }
            if (value < minimum) {
                return minimum
            }
            if (value > maximum) {
                return maximum
            }
            return value
        }

        // coerceIn(-3, 0, 10) returns 0, and minimum = maximum = 4 returns 4 for any value.
        @JvmStatic
        fun coerceIn(value: Int, minimum: Int, maximum: Int): Int {
            if (minimum > maximum) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum."
                )
            }
            if (value < minimum) {
                return minimum
            }
            if (value > maximum) {
                return maximum
            }
            return value
        }

        // Only comparisons are made and no arithmetic, so extreme Long bounds cannot overflow.
        @JvmStatic
        fun coerceIn(value: Long, minimum: Long, maximum: Long): Long {
            if (minimum > maximum) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $maximum is less than minimum $minimum."
                )
            }
            if (value < minimum) {
                return minimum
            }
            if (value > maximum) {
                return maximum
            }
            return value
        }

        // A true range.a() throws first. The value moves to range.a only when range.b(value,
        // start) holds and range.b(start, value) does not. It moves to the end field under the
        // mirrored test, so a value that compares both ways with a bound is left as it is. The
        // result is returned as a boxed Comparable.
        @JvmStatic
        fun coerceIn(value: Float, range: a_2): Comparable<*> {
            if (range.a()) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            }
            var result = value
            val start = range.a
            if (range.b(result, start) && !range.b(start, result)) {
                result = start
            } else {
                val end = range.b
                if (range.b(end, result) && !range.b(result, end)) {
                    result = end
                }
            }
            return result
        }

        // Creates modelClass through its no-argument declared constructor. A missing constructor,
        // an abstract class or an inaccessible constructor is rethrown as RuntimeException naming
        // the class. An exception thrown inside the constructor arrives as
        // InvocationTargetException and is not wrapped. A class that is not a ViewModel fails the
        // cast with ClassCastException.
        @JvmStatic
        fun createViewModel(modelClass: Class<*>): ViewModel {
            try {
                return modelClass.getDeclaredConstructor().newInstance() as ViewModel
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        }

        // Raw duration value for milliseconds: shifted value with the low bit set.
        @JvmStatic
        fun durationOfMillis(millis: Long): Long {
            k3.a_2.e
            k3.b_2.a
            // Example: 1500 gives 3001. Values above Long.MAX_VALUE / 2 lose their top bit in the
            // shift, so only half the Long range encodes without overflow.
            return (millis shl 1) + 1L
        }

        // Both helpers compare two Ints with == and always give the same answer; they differ only
        // in name.
        @JvmStatic
        fun isSameValue(first: Int, second: Int): Boolean {
            return first == second
        }

        @JvmStatic
        fun isSameKind(first: Int, second: Int): Boolean {
            return first == second
        }
    }
}
