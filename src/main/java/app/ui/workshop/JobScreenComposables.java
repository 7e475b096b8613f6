/*
 * Supplies the fixed labels and icons used on the workshop job screens as eighteen shared callable
 * instances, one per id. invoke switches on the id fixed at construction and, unless the composer
 * check lets it skip, emits a single Text or Icon call with a hard-coded string or icon, content
 * description and tint. Each instance is wrapped exactly once, by JobScreenLambdas,
 * NewJobFormLambdas or SearchBarLambdas, and those holders are the only places here that reference
 * them.
 */
package app.ui.workshop;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import app.ui.theme.AppColors;

public final class JobScreenComposables implements a3.e_2 {

    /**
     * The ids run 0 to 17 in declaration order; 0 to 16 each have their own case in invoke, while
     * 17 has none and is served by the default branch.
     */
    public static final JobScreenComposables warrantyRepairLabel = new JobScreenComposables(0);
    public static final JobScreenComposables actionIcon = new JobScreenComposables(1);
    public static final JobScreenComposables deleteJobTitle = new JobScreenComposables(2);
    public static final JobScreenComposables deleteJobWarning = new JobScreenComposables(3);
    public static final JobScreenComposables jobDetailsTitle = new JobScreenComposables(4);
    public static final JobScreenComposables backIcon = new JobScreenComposables(5);
    public static final JobScreenComposables deleteIcon = new JobScreenComposables(6);
    public static final JobScreenComposables newJobTitle = new JobScreenComposables(7);
    public static final JobScreenComposables newJobBackIcon = new JobScreenComposables(8);
    public static final JobScreenComposables searchCustomerTitle = new JobScreenComposables(9);
    public static final JobScreenComposables customerSearchIcon = new JobScreenComposables(10);
    public static final JobScreenComposables addIcon = new JobScreenComposables(11);
    public static final JobScreenComposables problemLabel = new JobScreenComposables(12);
    public static final JobScreenComposables pictureIcon = new JobScreenComposables(13);
    public static final JobScreenComposables newJobIcon = new JobScreenComposables(14);
    public static final JobScreenComposables searchJobsPlaceholder = new JobScreenComposables(15);
    public static final JobScreenComposables searchIcon = new JobScreenComposables(16);
    public static final JobScreenComposables clearIcon = new JobScreenComposables(17);
    /**
     * Set once in the constructor and never changed, so an instance always renders the same
     * element; any id outside 0 to 16, including a negative one, falls through to the clear icon.
     */
    public final int id;

    /**
     * Public, so extra instances with any id can be built; they behave exactly like the constant
     * with the same id.
     */
    public JobScreenComposables(int id) {
        this.id = id;
    }

    // Each case skips its content when the composer reports nothing changed and skipping is allowed
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be the composer and obj2 a Number, or the casts throw ClassCastException. Only
        // the low two bits of obj2 are tested: for 6, 6 & 3 is 2, so x() is consulted and K()
        // replaces rendering when it returns true; for 3, 3 & 3 is 3, so the && short-circuits,
        // composer is never cast to L.q_2 and the element is rendered.
        switch (this.id) {
            case 0:
                {
                    L.m_2 composer = (L.m_2) obj;
                    L.q_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (L.q_2) composer).x()) {
                        composerImpl.K();
                    } else {
                        // Unlike the plain labels, this Text sets a modifier, AppColors.textColor
                        // and K0.l_2.g, and its trailing integers differ from the 6, 0, 131070
                        // that every plain label passes.
                        TextKt.Text__4IGK_g("Warranty Repair", androidx.compose.foundation.layout.a_2.l(X.o_2.a, 8, 4),
                                AppColors.textColor, I.c_2.x(12), null, K0.l_2.g, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 200118, 0, 131024);
                    }
                    return N2.q_2.a;
                }
            case 1:
                {
                    L.m_2 composer = (L.m_2) obj;
                    L.q_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (L.q_2) composer).x()) {
                        composerImpl.K();
                    } else {
                        // The action icon has no content description and uses the shared
                        // AppColors.iconTint, the same tint as the delete icon in case 6.
                        IconKt.Icon_ww6aTOc(I.b_2.A(), null, null, AppColors.iconTint, composer, 3120, 4);
                    }
                    return N2.q_2.a;
                }
            case 2:
                {
                    L.m_2 composer = (L.m_2) obj;
                    L.q_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (L.q_2) composer).x()) {
                        composerImpl.K();
                    } else {
                        // A plain title with every other styling argument null, zero or false, the
                        // same call shape as cases 3, 7, 9, 12 and 15.
                        TextKt.Text__4IGK_g("Delete Job?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return N2.q_2.a;
                }
            case 3:
                {
                    L.m_2 composer = (L.m_2) obj;
                    L.q_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (L.q_2) composer).x()) {
                        composerImpl.K();
                    } else {
                        // The wording is the only difference from case 2; both use the plain call
                        // shape.
                        TextKt.Text__4IGK_g("This will permanently delete this job and cannot be undone.", null, 0L, 0L,
                                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return N2.q_2.a;
                }
            case 4:
                {
                    L.m_2 composer = (L.m_2) obj;
                    L.q_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (L.q_2) composer).x()) {
                        composerImpl.K();
                    } else {
                        // Differs from the plain labels only by K0.l_2.i in the sixth argument,
                        // and its trailing integers change to 196614, 0, 131038 along with it.
                        TextKt.Text__4IGK_g("Job Details", null, 0L, 0L, null, K0.l_2.i, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 196614, 0, 131038);
                    }
                    return N2.q_2.a;
                }
            case 5:
                {
                    L.m_2 composer = (L.m_2) obj;
                    L.q_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (L.q_2) composer).x()) {
                        composerImpl.K();
                    } else {
                        // Gives the content description "Back" and sets no tint; case 8 makes the
                        // identical call, so edit both if the back icon changes.
                        IconKt.Icon_ww6aTOc(o0.c_2.o(), "Back", null, 0L, composer, 48, 12);
                    }
                    return N2.q_2.a;
                }
            case 6:
                {
                    L.m_2 composer = (L.m_2) obj;
                    L.q_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (L.q_2) composer).x()) {
                        composerImpl.K();
                    } else {
                        // Uses the same icon tint and trailing integers 3120, 4 as case 1, but
                        // adds the "Delete" content description.
                        IconKt.Icon_ww6aTOc(o0.c_2.s(), "Delete", null, AppColors.iconTint, composer, 3120, 4);
                    }
                    return N2.q_2.a;
                }
            case 7:
                {
                    L.m_2 composer = (L.m_2) obj;
                    L.q_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (L.q_2) composer).x()) {
                        composerImpl.K();
                    } else {
                        // Same plain shape as case 2; only the text differs.
                        TextKt.Text__4IGK_g("New Job", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, null, composer, 6, 0, 131070);
                    }
                    return N2.q_2.a;
                }
            case 8:
                {
                    L.m_2 composer = (L.m_2) obj;
                    L.q_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (L.q_2) composer).x()) {
                        composerImpl.K();
                    } else {
                        // Identical to case 5; as a separate id, it is the instance
                        // NewJobFormLambdas wraps, while JobScreenLambdas wraps backIcon.
                        IconKt.Icon_ww6aTOc(o0.c_2.o(), "Back", null, 0L, composer, 48, 12);
                    }
                    return N2.q_2.a;
                }
            case 9:
                {
                    L.m_2 composer = (L.m_2) obj;
                    L.q_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (L.q_2) composer).x()) {
                        composerImpl.K();
                    } else {
                        // A plain label with the same call shape as case 2.
                        TextKt.Text__4IGK_g("Search Customer", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return N2.q_2.a;
                }
            case 10:
                {
                    L.m_2 composer = (L.m_2) obj;
                    L.q_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (L.q_2) composer).x()) {
                        composerImpl.K();
                    } else {
                        // No content description and no tint, the shape shared by cases 10, 13 and
                        // 16.
                        IconKt.Icon_ww6aTOc(v3.l_2.D(), null, null, 0L, composer, 48, 12);
                    }
                    return N2.q_2.a;
                }
            case 11:
                {
                    L.m_2 composer = (L.m_2) obj;
                    L.q_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (L.q_2) composer).x()) {
                        composerImpl.K();
                    } else {
                        // The only icon with a modifier, c_2.m applied to X.o_2.a with 20, and it
                        // uses AppColors.primaryTint instead of iconTint.
                        IconKt.Icon_ww6aTOc(v3.d_2.r(), null, androidx.compose.foundation.layout.c_2.m(X.o_2.a, 20),
                                AppColors.primaryTint, composer, 3504, 0);
                    }
                    return N2.q_2.a;
                }
            case 12:
                {
                    L.m_2 composer = (L.m_2) obj;
                    L.q_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (L.q_2) composer).x()) {
                        composerImpl.K();
                    } else {
                        // The trailing asterisk is part of the literal text, not added by styling.
                        TextKt.Text__4IGK_g("Problem Description *", null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return N2.q_2.a;
                }
            case 13:
                {
                    L.m_2 composer = (L.m_2) obj;
                    L.q_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (L.q_2) composer).x()) {
                        composerImpl.K();
                    } else {
                        IconKt.Icon_ww6aTOc(a.a_2.y(), null, null, 0L, composer, 48, 12);
                    }
                    return N2.q_2.a;
                }
            case 14:
                {
                    L.m_2 composer = (L.m_2) obj;
                    L.q_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (L.q_2) composer).x()) {
                        composerImpl.K();
                    } else {
                        // Its content description matches the newJobTitle text in case 7, so both
                        // read "New Job".
                        IconKt.Icon_ww6aTOc(a.a_2.n(), "New Job", null, 0L, composer, 48, 12);
                    }
                    return N2.q_2.a;
                }
            case 15:
                {
                    L.m_2 composer = (L.m_2) obj;
                    L.q_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (L.q_2) composer).x()) {
                        composerImpl.K();
                    } else {
                        // The placeholder literal includes the three dots and uses the plain call
                        // shape.
                        TextKt.Text__4IGK_g("Search jobs...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 6, 0, 131070);
                    }
                    return N2.q_2.a;
                }
            case 16:
                {
                    L.m_2 composer = (L.m_2) obj;
                    L.q_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (L.q_2) composer).x()) {
                        composerImpl.K();
                    } else {
                        IconKt.Icon_ww6aTOc(v3.d_2.u(), null, null, 0L, composer, 48, 12);
                    }
                    return N2.q_2.a;
                }
            // Reached by id 17 and by any id not listed above; renders the icon from c3.a_2.z()
            // with the content description "Clear".
            default:
                {
                    L.m_2 composer = (L.m_2) obj;
                    L.q_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (L.q_2) composer).x()) {
                        composerImpl.K();
                    } else {
                        IconKt.Icon_ww6aTOc(c3.a_2.z(), "Clear", null, 0L, composer, 48, 12);
                    }
                    return N2.q_2.a;
                }
        }
    }
}
