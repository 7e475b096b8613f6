/*
 * Provides twenty shared content blocks, one per static instance, and each draws either a single
 * Material3 Text or a single Icon. Each instance carries a fixed selector from 0 to 19, and invoke
 * switches on it using the composer and int flags it is given. Every path returns the same unit
 * value. The Lambdas holder classes in this package pass these instances to T.d_2 constructors, so
 * a selector number must stay in step with the static field that carries it.
 */
package app.ui.callout;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import theme.AppColors;

import java.util.ArrayList;

public final class CalloutComposables implements a3.e_2 {
    /**
     * Selectors run from 0 to 19 in declaration order. invoke has no other way to tell instances
     * apart, so changing a number changes which case an instance draws.
     */
    public static final CalloutComposables addNotePlaceholder = new CalloutComposables(0);
    public static final CalloutComposables deleteCalloutTitle = new CalloutComposables(1);
    public static final CalloutComposables deleteCalloutMessage = new CalloutComposables(2);
    public static final CalloutComposables calloutDetailsTitle = new CalloutComposables(3);
    public static final CalloutComposables backIcon = new CalloutComposables(4);
    public static final CalloutComposables deleteIcon = new CalloutComposables(5);
    public static final CalloutComposables calloutsTitle = new CalloutComposables(6);
    public static final CalloutComposables previousMonthIcon = new CalloutComposables(7);
    public static final CalloutComposables nextMonthIcon = new CalloutComposables(8);
    public static final CalloutComposables backIconFilter = new CalloutComposables(9);
    public static final CalloutComposables filterIcon = new CalloutComposables(10);
    public static final CalloutComposables newCalloutIcon = new CalloutComposables(11);
    public static final CalloutComposables searchCalloutsPlaceholder = new CalloutComposables(12);
    public static final CalloutComposables searchIcon = new CalloutComposables(13);
    public static final CalloutComposables newCalloutTitle = new CalloutComposables(14);
    public static final CalloutComposables backIconSearch = new CalloutComposables(15);
    public static final CalloutComposables searchCustomerPlaceholder = new CalloutComposables(16);
    public static final CalloutComposables customerSearchIcon = new CalloutComposables(17);
    public static final CalloutComposables problemDescriptionTitle = new CalloutComposables(18);
    public static final CalloutComposables defaultIcon = new CalloutComposables(19);
    /**
     * Set once in the constructor and read only by the switch in invoke.
     */
    public final int selector;

    public CalloutComposables(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.selector;
        N2.q_2 unit = N2.q_2.a;
        L.m_2 composer = (L.m_2) obj;
        // The second argument is an int flags value, and only its low two bits are tested below.
        int intValue = ((Number) obj2).intValue();
        // Each case skips its content when the composer reports nothing changed.
        switch (i) {
            case 0:
                // Every case starts with this same guard. When the low two bits equal 2 (for
                // instance 6 & 3 = 2 or 10 & 3 = 2), the composer is cast to L.q_2 and x() is
                // consulted, and a true result calls K() and returns before anything is drawn. Any
                // other pattern, such as 7 & 3 = 3, draws without consulting x().
                if ((intValue & 3) == 2) {
                    // Whenever the bit test passes, the composer must be an L.q_2, or this cast
                    // throws.
                    L.q_2 composerImpl = (L.q_2) composer;
                    if (composerImpl.x()) {
                        composerImpl.K();
                        return unit;
                    }
                }
                // This is a plain text call: only the string and the composer are set, and every
                // other argument is a default. The trailing 6, 0, 131070 are shared with selectors
                // 1, 2, 12, 14, 16 and 18.
                TextKt.Text__4IGK_g("Add a note...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                break;
            case 1:
                if ((intValue & 3) == 2) {
                    L.q_2 composerImpl2 = (L.q_2) composer;
                    if (composerImpl2.x()) {
                        composerImpl2.K();
                        return unit;
                    }
                }
                TextKt.Text__4IGK_g("Delete Callout", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                break;
            case 2:
                if ((intValue & 3) == 2) {
                    L.q_2 composerImpl3 = (L.q_2) composer;
                    if (composerImpl3.x()) {
                        composerImpl3.K();
                        return unit;
                    }
                }
                TextKt.Text__4IGK_g("Are you sure you want to delete this callout? This action cannot be undone.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                break;
            case 3:
                if ((intValue & 3) == 2) {
                    L.q_2 composerImpl4 = (L.q_2) composer;
                    if (composerImpl4.x()) {
                        composerImpl4.K();
                        return unit;
                    }
                }
                // In Material3's Text parameter order the sixth argument is the font weight. This
                // title differs from the plain text cases by passing K0.l_2.i there, and it uses
                // the different trailing ints 196614 and 131038.
                TextKt.Text__4IGK_g("Callout Details", null, 0L, 0L, null, K0.l_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038);
                break;
            case 4:
                if ((intValue & 3) == 2) {
                    L.q_2 composerImpl5 = (L.q_2) composer;
                    if (composerImpl5.x()) {
                        composerImpl5.K();
                        return unit;
                    }
                }
                // Selectors 4, 9 and 15 draw the same icon from o0.c_2.o() with the description
                // "Back". They are separate cases, so editing one leaves the other two unchanged.
                IconKt.Icon_ww6aTOc(o0.c_2.o(), "Back", null, 0L, composer, 48, 12);
                break;
            case 5:
                if ((intValue & 3) == 2) {
                    L.q_2 composerImpl6 = (L.q_2) composer;
                    if (composerImpl6.x()) {
                        composerImpl6.K();
                        return unit;
                    }
                }
                // Only this icon and the new-callout icon pass a tint. Here the tint is
                // AppColors.error, and the trailing ints are 48 and 4 rather than the 48 and 12 of
                // the untinted icons.
                IconKt.Icon_ww6aTOc(o0.c_2.s(), "Delete", null, AppColors.error, composer, 48, 4);
                break;
            case 6:
                if ((intValue & 3) == 2) {
                    L.q_2 composerImpl7 = (L.q_2) composer;
                    if (composerImpl7.x()) {
                        composerImpl7.K();
                        return unit;
                    }
                }
                // This call fills two extra slots: the fourth, font size, with I.c_2.x(20), and
                // the sixth, font weight, with K0.l_2.i. Its trailing ints therefore differ from
                // both the plain text cases and the details title.
                TextKt.Text__4IGK_g("Callouts", null, 0L, I.c_2.x(20), null, K0.l_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131030);
                break;
            case 7:
                if ((intValue & 3) == 2) {
                    L.q_2 composerImpl8 = (L.q_2) composer;
                    if (composerImpl8.x()) {
                        composerImpl8.K();
                        return unit;
                    }
                }
                // Builds the chevron-left vector once and caches it.
                k0.f_2 chevronLeft = v3.l_2.g;
                // The cache lives in the static v3.l_2.g. The first time selector 7 runs in the
                // process it builds the vector, and every later call, from any instance, reuses
                // the stored value.
                if (chevronLeft == null) {
                    k0.e_2 builder = new k0.e_2("Filled.ChevronLeft", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int pathFillType = k0.G_2.a;
                    e0.Z_2 brush = new e0.Z_2(e0.v_2.b);
                    // The capacity of 32 only presizes the list; seven entries with fixed
                    // coordinates are added. The list is then handed to k0.e_2.a with the solid
                    // brush, and builder.b() produces the vector that is both cached and drawn.
                    ArrayList list = new ArrayList<>(32);
                    list.add(new k0.n_2(15.41F, 7.41F));
                    list.add(new k0.m_2(14.0F, 6.0F));
                    list.add(new k0.u_2(-6.0F, 6.0F));
                    list.add(new k0.u_2(6.0F, 6.0F));
                    list.add(new k0.u_2(1.41F, -1.41F));
                    list.add(new k0.m_2(10.83F, 12.0F));
                    list.add(k0.j.c);
                    k0.e_2.a(builder, list, 0, brush);
                    chevronLeft = builder.b();
                    v3.l_2.g = chevronLeft;
                }
                // Selector 8 fetches its vector from a.a_2.q() on every call, whereas this case
                // draws the cached value.
                IconKt.Icon_ww6aTOc(chevronLeft, "Previous month", null, 0L, composer, 48, 12);
                break;
            case 8:
                if ((intValue & 3) == 2) {
                    L.q_2 composerImpl9 = (L.q_2) composer;
                    if (composerImpl9.x()) {
                        composerImpl9.K();
                        return unit;
                    }
                }
                IconKt.Icon_ww6aTOc(a.a_2.q(), "Next month", null, 0L, composer, 48, 12);
                break;
            case 9:
                if ((intValue & 3) == 2) {
                    L.q_2 composerImpl10 = (L.q_2) composer;
                    if (composerImpl10.x()) {
                        composerImpl10.K();
                        return unit;
                    }
                }
                IconKt.Icon_ww6aTOc(o0.c_2.o(), "Back", null, 0L, composer, 48, 12);
                break;
            case 10:
                if ((intValue & 3) == 2) {
                    L.q_2 composerImpl11 = (L.q_2) composer;
                    if (composerImpl11.x()) {
                        composerImpl11.K();
                        return unit;
                    }
                }
                IconKt.Icon_ww6aTOc(I.c_2.t(), "Filter", null, 0L, composer, 48, 12);
                break;
            case 11:
                if ((intValue & 3) == 2) {
                    L.q_2 composerImpl12 = (L.q_2) composer;
                    if (composerImpl12.x()) {
                        composerImpl12.K();
                        return unit;
                    }
                }
                // This icon is tinted with e0.v_2.e and passes the trailing ints 3120 and 4,
                // unlike every other icon case.
                IconKt.Icon_ww6aTOc(a.a_2.n(), "New Callout", null, e0.v_2.e, composer, 3120, 4);
                break;
            case 12:
                if ((intValue & 3) == 2) {
                    L.q_2 composerImpl13 = (L.q_2) composer;
                    if (composerImpl13.x()) {
                        composerImpl13.K();
                        return unit;
                    }
                }
                TextKt.Text__4IGK_g("Search callouts...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                break;
            case 13:
                if ((intValue & 3) == 2) {
                    L.q_2 composerImpl14 = (L.q_2) composer;
                    if (composerImpl14.x()) {
                        composerImpl14.K();
                        return unit;
                    }
                }
                // Selectors 13 and 17 and the default case pass a null content description.
                // Material3 treats such an icon as decorative and gives it no spoken label.
                IconKt.Icon_ww6aTOc(v3.d_2.u(), null, null, 0L, composer, 48, 12);
                break;
            case 14:
                if ((intValue & 3) == 2) {
                    L.q_2 composerImpl15 = (L.q_2) composer;
                    if (composerImpl15.x()) {
                        composerImpl15.K();
                        return unit;
                    }
                }
                TextKt.Text__4IGK_g("New Callout", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                break;
            case 15:
                if ((intValue & 3) == 2) {
                    L.q_2 composerImpl16 = (L.q_2) composer;
                    if (composerImpl16.x()) {
                        composerImpl16.K();
                        return unit;
                    }
                }
                IconKt.Icon_ww6aTOc(o0.c_2.o(), "Back", null, 0L, composer, 48, 12);
                break;
            case 16:
                if ((intValue & 3) == 2) {
                    L.q_2 composerImpl17 = (L.q_2) composer;
                    if (composerImpl17.x()) {
                        composerImpl17.K();
                        return unit;
                    }
                }
                TextKt.Text__4IGK_g("Search for customer...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                break;
            case 17:
                if ((intValue & 3) == 2) {
                    L.q_2 composerImpl18 = (L.q_2) composer;
                    if (composerImpl18.x()) {
                        composerImpl18.K();
                        return unit;
                    }
                }
                IconKt.Icon_ww6aTOc(v3.l_2.D(), null, null, 0L, composer, 48, 12);
                break;
            case 18:
                if ((intValue & 3) == 2) {
                    L.q_2 composerImpl19 = (L.q_2) composer;
                    if (composerImpl19.x()) {
                        composerImpl19.K();
                        return unit;
                    }
                }
                TextKt.Text__4IGK_g("Problem Description", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                break;
            default:
                // The default branch is reached by selector 19 (defaultIcon) and by any value
                // outside 0 to 18. An unexpected number therefore draws this icon instead of
                // failing.
                if ((intValue & 3) == 2) {
                    L.q_2 composerImpl20 = (L.q_2) composer;
                    if (composerImpl20.x()) {
                        composerImpl20.K();
                        return unit;
                    }
                }
                IconKt.Icon_ww6aTOc(a.a_2.y(), null, null, 0L, composer, 48, 12);
                break;
        }
        return unit;
    }
}
