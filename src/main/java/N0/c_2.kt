/*
 * Invokes one of four bodies chosen by c. Case 0 resolves a Typeface through owner.e from font
 * family, weight, style and synthesis. Cases 1 and 2 render the item at the given index of the
 * captured list: a CalloutNote inside a Card, or a ChatMessage through h.d_2.h. Any other c hands
 * scope and composer to the captured T.d_2. Every branch except 0 returns N2.q_2.a.
 */
package N0

import K0.t_2
import L.X0_2
import L.q_2
import X.o_2
import android.graphics.Typeface
import androidx.compose.material3.CardKt
import com.lanberio.app.data.model.CalloutNote
import com.lanberio.app.data.model.ChatMessage
import kotlin.jvm.internal.Lambda

/** Several four-argument lambdas sharing one class; [c] selects the body, [d] is its captured value. */
class c_2(
    @JvmField val d: Any,
    @JvmField val c: Int,
) : Lambda<Any?>(4), a3.g_2<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (c) {
        0 -> {
            val fontFamily = p1 as K0.e_2
            val fontWeight = p2 as K0.l_2
            val style = (p3 as K0.j).a
            val synthesis = (p4 as K0.k_2).a
            val owner = d as d_2
            val result = (owner.e as K0.f_2).b(fontFamily, fontWeight, style, synthesis)
            // A t_2 result returns its c directly. Any other result becomes a new X0_2 head linked
            // to the previous owner.j_2, and the Typeface is read from that node's d.
            if (result !is t_2) {
                // Mutable results are tracked in a linked list so later changes can be detected
                val head = X0_2(result, owner.j_2)
                owner.j_2 = head
                head.d as Typeface
            } else {
                result.c as Typeface
            }
        }
        1 -> {
            val scope = p1 as androidx.compose.foundation.lazy.a_2
            val index = (p2 as Number).toInt()
            val composer = p3 as L.m_2
            val changed = (p4 as Number).toInt()
            // Bits 6 of changed are filled in only when they are zero. For example, changed 0 with
            // f(scope) true and d(index) false gives dirty 4 or 16 = 20.
            var dirty = if ((changed and 6) == 0) {
                (if ((composer as q_2).f(scope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if ((composer as q_2).d(index)) 32 else 16)
            }
            // With dirty 20, dirty and 0x93 is 16, not 146, so the body runs. K() replaces the
            // body only when the masked value equals 146 and x() is true.
            if ((dirty and 0x93) == 146 && (composer as q_2).x()) {
                (composer as q_2).K()
            } else {
                // The index must lie within the captured list, or the lookup throws.
                val note = (d as ArrayList<*>)[index] as CalloutNote
                val q = composer as q_2
                q.Q(-1964927666)
                val shape = B.g_2.a(10f)
                CardKt.Card(
                    androidx.compose.foundation.layout.c_2.m(o_2.a, 120f), shape, null, null, null,
                    T.i_2.b(-249042596, t2.q_2(note, 0), q), q, 196614, 28,
                )
                // p(false) closes the group opened by Q with the same key.
                q.p(false)
            }
            N2.q_2.a
        }
        2 -> {
            val scope = p1 as androidx.compose.foundation.lazy.a_2
            val index = (p2 as Number).toInt()
            val composer = p3 as L.m_2
            val changed = (p4 as Number).toInt()
            var dirty = if ((changed and 6) == 0) {
                (if ((composer as q_2).f(scope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if ((composer as q_2).d(index)) 32 else 16)
            }
            if ((dirty and 0x93) == 146 && (composer as q_2).x()) {
                (composer as q_2).K()
            } else {
                val message = (d as List<*>)[index] as ChatMessage
                val q = composer as q_2
                q.Q(-1424606217)
                h.d_2.h(message, q, 0)
                q.p(false)
            }
            N2.q_2.a
        }
        else -> {
            val scope = p1 as androidx.compose.foundation.lazy.a_2
            (p2 as Number).toInt()
            val composer = p3 as L.m_2
            var changed = (p4 as Number).toInt()
            if ((changed and 6) == 0) {
                changed = changed or (if ((composer as q_2).f(scope)) 4 else 2)
            }
            // Unlike cases 1 and 2, this case builds no index bits. It tests mask 0x83 against
            // 130, and it passes on only changed and 0xe.
            if ((changed and 0x83) == 130 && (composer as q_2).x()) {
                (composer as q_2).K()
            } else {
                (d as T.d_2).invoke(scope, composer, changed and 0xe)
            }
            N2.q_2.a
        }
    }
}
