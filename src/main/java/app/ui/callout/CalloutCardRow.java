/*
 * Captures the arguments of one CalloutRowsKt.CalloutCardRow call so the same call can be replayed
 * later. The constructor stores a callout, two flags, a list, two callbacks and an int, and invoke
 * forwards them all with the composer it receives.
 */
package app.ui.callout;

import callouts.CalloutRowsKt;
import com.lanberio.app.data.model.Callout;

import java.util.List;

public final class CalloutCardRow implements a3.e_2 {
    public final Callout $callout;
    public final boolean $expanded;
    public final boolean $enabled;
    public final List $items;
    public final a3.a_2 $onClick;
    public final a3.c_2 $onChange;
    public final int $$changed;

    public CalloutCardRow(Callout callout, boolean z, boolean z2, List list, a3.a_2 clickAction, a3.c_2 paramClickAction, int i) {
        this.$callout = callout;
        this.$expanded = z;
        this.$enabled = z2;
        this.$items = list;
        this.$onClick = clickAction;
        this.$onChange = paramClickAction;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        L.m_2 composer = (L.m_2) obj;
        ((Integer) obj2).intValue();
        // The stored $$changed has its lowest bit forced on before it goes through L.d_2.Y, so 6
        // becomes 7. The second argument of invoke is unboxed but otherwise unused.
        CalloutRowsKt.CalloutCardRow(this.$callout, this.$expanded, this.$enabled, this.$items, this.$onClick, this.$onChange, composer, L.d_2.Y(this.$$changed | 1));
        return N2.q_2.a;
    }
}
