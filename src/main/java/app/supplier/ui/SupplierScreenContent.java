/*
 * Supplies the fixed titles, labels and icons of the supplier screens as composable content. Each
 * of the fourteen shared instances carries a kind number, and invoke, called with a composer and
 * an int flag word, switches on that kind to emit at most one Material3 Text or Icon. The d_2
 * holders in SupplierScreenComposables, SupplierDetailComposables and SupplierDeleteComposables
 * wrap these instances, so their content all passes through this one switch. All text is fixed
 * English in the code, not read from resources.
 */
package app.supplier.ui;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SupplierScreenContent implements Function2 {
    /**
     * The constants are declared out of kind order; the kind, not the position, picks the case,
     * and each of kinds 0 to 13 is used exactly once.
     */
    public static final SupplierScreenContent NOTES_TITLE = new SupplierScreenContent(2);
    public static final SupplierScreenContent SUPPLIER_DETAILS_TITLE = new SupplierScreenContent(6);
    public static final SupplierScreenContent NOTES_ICON = new SupplierScreenContent(3);
    public static final SupplierScreenContent DETAIL_BACK_ICON = new SupplierScreenContent(7);
    public static final SupplierScreenContent NEW_SUPPLIER_TITLE = new SupplierScreenContent(0);
    public static final SupplierScreenContent DELETE_SUPPLIER_TITLE = new SupplierScreenContent(4);
    public static final SupplierScreenContent DELETE_CONFIRM_TEXT = new SupplierScreenContent(5);
    public static final SupplierScreenContent ADD_ICON = new SupplierScreenContent(11);
    public static final SupplierScreenContent LIST_BACK_ICON = new SupplierScreenContent(10);
    public static final SupplierScreenContent BACK_ICON = new SupplierScreenContent(1);
    public static final SupplierScreenContent SEARCH_PLACEHOLDER = new SupplierScreenContent(12);
    public static final SupplierScreenContent DELETE_ICON = new SupplierScreenContent(8);
    public static final SupplierScreenContent SUPPLIERS_TITLE = new SupplierScreenContent(9);
    public static final SupplierScreenContent FALLBACK_ICON = new SupplierScreenContent(13);
    /**
     * kind selects the switch case in invoke and is fixed at construction.
     */
    public final int kind;

    /**
     * Accepts any int; a value outside 0 to 12 renders the same icon as FALLBACK_ICON.
     */
    public SupplierScreenContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        L.m_2 composer;
        L.q_2 composerImpl;
        // dirty holds the unboxed second argument, and only its low two bits are tested.
        int dirty;
        // each branch skips its content when the composer reports nothing changed
        switch (this.kind) {
            // NEW_SUPPLIER_TITLE: the text "New Supplier" with every styling parameter left at its
            // default.
            case 0:
                composer = (L.m_2)arg1;
                dirty = ((Number)arg2).intValue();
                // Worked case: dirty 6 is binary 110, so dirty & 3 is 2 and x() is asked. Dirty 7
                // gives 3, and the text is emitted without asking. The cast to L.q_2 happens only
                // on the first path.
                if ((dirty & 3) == 2 && (composerImpl = (L.q_2)composer).x()) {
                    // On this path K() is the only call and nothing is emitted.
                    composerImpl.K();
                } else {
                    // Only the string and composer vary. The other slots hold null, zero or false
                    // placeholders for Text's optional parameters, and 6, 0 and 131070 are the
                    // same trailing ints that kinds 2, 4, 5, 6 and 12 pass.
                    TextKt.Text__4IGK_g(
                        "New Supplier",
                        null,
                        0L,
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
                        null,
                        composer,
                        6,
                        0,
                        131070
                    );
                }
                // Every case returns Unit, so callers get no signal about which path ran.
                return Unit.INSTANCE;
            // BACK_ICON; kinds 7 and 10 repeat this exact Icon call.
            case 1:
                composer = (L.m_2)arg1;
                dirty = ((Number)arg2).intValue();
                if ((dirty & 3) == 2 && (composerImpl = (L.q_2)composer).x()) {
                    composerImpl.K();
                } else {
                    // The description "Back" is what accessibility services announce. 48 and 12
                    // are the trailing ints shared by kinds 1, 3, 7, 10, 11 and the default.
                    IconKt.Icon_ww6aTOc(o0.c_2.o(), "Back", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            // NOTES_TITLE: plain "Notes" text.
            case 2:
                composer = (L.m_2)arg1;
                dirty = ((Number)arg2).intValue();
                if ((dirty & 3) == 2 && (composerImpl = (L.q_2)composer).x()) {
                    composerImpl.K();
                } else {
                    TextKt.Text__4IGK_g(
                        "Notes",
                        null,
                        0L,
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
                        null,
                        composer,
                        6,
                        0,
                        131070
                    );
                }
                return Unit.INSTANCE;
            // NOTES_ICON passes null as the description, so accessibility services treat the icon
            // as decorative.
            case 3:
                composer = (L.m_2)arg1;
                dirty = ((Number)arg2).intValue();
                if ((dirty & 3) == 2 && (composerImpl = (L.q_2)composer).x()) {
                    composerImpl.K();
                } else {
                    IconKt.Icon_ww6aTOc(o0.c_2.x(), null, null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            // DELETE_SUPPLIER_TITLE: plain "Delete Supplier" text.
            case 4:
                composer = (L.m_2)arg1;
                dirty = ((Number)arg2).intValue();
                if ((dirty & 3) == 2 && (composerImpl = (L.q_2)composer).x()) {
                    composerImpl.K();
                } else {
                    TextKt.Text__4IGK_g(
                        "Delete Supplier",
                        null,
                        0L,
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
                        null,
                        composer,
                        6,
                        0,
                        131070
                    );
                }
                return Unit.INSTANCE;
            // DELETE_CONFIRM_TEXT: the confirmation question as one fixed English string, changed
            // only by editing it here.
            case 5:
                composer = (L.m_2)arg1;
                dirty = ((Number)arg2).intValue();
                if ((dirty & 3) == 2 && (composerImpl = (L.q_2)composer).x()) {
                    composerImpl.K();
                } else {
                    TextKt.Text__4IGK_g(
                        "Are you sure you want to delete this supplier?",
                        null,
                        0L,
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
                        null,
                        composer,
                        6,
                        0,
                        131070
                    );
                }
                return Unit.INSTANCE;
            // SUPPLIER_DETAILS_TITLE: plain "Supplier Details" text.
            case 6:
                composer = (L.m_2)arg1;
                dirty = ((Number)arg2).intValue();
                if ((dirty & 3) == 2 && (composerImpl = (L.q_2)composer).x()) {
                    composerImpl.K();
                } else {
                    TextKt.Text__4IGK_g(
                        "Supplier Details",
                        null,
                        0L,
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
                        null,
                        composer,
                        6,
                        0,
                        131070
                    );
                }
                return Unit.INSTANCE;
            // DETAIL_BACK_ICON: the same back icon and description as kind 1.
            case 7:
                composer = (L.m_2)arg1;
                dirty = ((Number)arg2).intValue();
                if ((dirty & 3) == 2 && (composerImpl = (L.q_2)composer).x()) {
                    composerImpl.K();
                } else {
                    IconKt.Icon_ww6aTOc(o0.c_2.o(), "Back", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            // DELETE_ICON is the only icon that sets a tint, J2.a_2.e, in the fourth argument.
            case 8:
                composer = (L.m_2)arg1;
                dirty = ((Number)arg2).intValue();
                if ((dirty & 3) == 2 && (composerImpl = (L.q_2)composer).x()) {
                    composerImpl.K();
                } else {
                    // Because the tint is given, the last int is 4 instead of the 12 the other
                    // icons pass (12 = 4 + 8, with the 8 dropped), and the first int is 3120
                    // rather than 48.
                    IconKt.Icon_ww6aTOc(o0.c_2.s(), "Delete", null, J2.a_2.e, composer, 3120, 4);
                }
                return Unit.INSTANCE;
            // SUPPLIERS_TITLE is the only Text case with styling: I.c_2.x(20) fills the fourth
            // parameter, fontSize in Material3 Text, and K0.l_2.i fills the sixth, fontWeight.
            case 9:
                composer = (L.m_2)arg1;
                dirty = ((Number)arg2).intValue();
                if ((dirty & 3) == 2 && (composerImpl = (L.q_2)composer).x()) {
                    composerImpl.K();
                } else {
                    // 131030 is 131070 minus 8 and 32, which clears bits 3 and 5, the same
                    // zero-based positions as the two explicit arguments. 199686 likewise stands
                    // in for the 6 of the plain cases. Keep these ints in step with the arguments
                    // if any are added or removed.
                    TextKt.Text__4IGK_g(
                        "Suppliers",
                        null,
                        0L,
                        I.c_2.x(20),
                        null,
                        K0.l_2.i,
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
                    );
                }
                return Unit.INSTANCE;
            // LIST_BACK_ICON: a third copy of the back icon.
            case 10:
                composer = (L.m_2)arg1;
                dirty = ((Number)arg2).intValue();
                if ((dirty & 3) == 2 && (composerImpl = (L.q_2)composer).x()) {
                    composerImpl.K();
                } else {
                    IconKt.Icon_ww6aTOc(o0.c_2.o(), "Back", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            // ADD_ICON draws a.a_2.n() with the description "New Supplier", the same words as the
            // kind 0 title.
            case 11:
                composer = (L.m_2)arg1;
                dirty = ((Number)arg2).intValue();
                if ((dirty & 3) == 2 && (composerImpl = (L.q_2)composer).x()) {
                    composerImpl.K();
                } else {
                    IconKt.Icon_ww6aTOc(a.a_2.n(), "New Supplier", null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            // SEARCH_PLACEHOLDER: plain "Search suppliers..." text.
            case 12:
                composer = (L.m_2)arg1;
                dirty = ((Number)arg2).intValue();
                if ((dirty & 3) == 2 && (composerImpl = (L.q_2)composer).x()) {
                    composerImpl.K();
                } else {
                    TextKt.Text__4IGK_g(
                        "Search suppliers...",
                        null,
                        0L,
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
                        null,
                        composer,
                        6,
                        0,
                        131070
                    );
                }
                return Unit.INSTANCE;
            // Covers FALLBACK_ICON (kind 13) and any kind without its own case, drawing v3.d_2.u()
            // with no description.
            default:
                composer = (L.m_2)arg1;
                dirty = ((Number)arg2).intValue();
                if ((dirty & 3) == 2 && (composerImpl = (L.q_2)composer).x()) {
                    composerImpl.K();
                } else {
                    IconKt.Icon_ww6aTOc(v3.d_2.u(), null, null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
        }
    }
}
