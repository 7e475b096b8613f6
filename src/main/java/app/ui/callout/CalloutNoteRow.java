/*
 * Stores the arguments of one CalloutRowsKt.CalloutNoteRow call. When invoked with a composer, it
 * replays that call with the same note, flag and callback.
 */
package app.ui.callout;

import callouts.CalloutRowsKt;
import com.lanberio.app.data.model.CalloutNote;

public final class CalloutNoteRow implements a3.e_2 {
    public final CalloutNote $note;
    public final boolean $editing;
    public final a3.a_2 $onDelete;
    public final int $$changed;

    public CalloutNoteRow(CalloutNote calloutNote, boolean z, a3.a_2 clickAction, int i) {
        this.$note = calloutNote;
        this.$editing = z;
        this.$onDelete = clickAction;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        L.m_2 composer = (L.m_2) obj;
        ((Integer) obj2).intValue();
        // $$changed is ORed with 1 before it goes through L.d_2.Y, so 4 becomes 5. The int
        // argument of invoke is unboxed and ignored.
        int updateChangedFlags = L.d_2.Y(this.$$changed | 1);
        CalloutRowsKt.CalloutNoteRow(this.$note, this.$editing, this.$onDelete, composer, updateChangedFlags);
        return N2.q_2.a;
    }
}
