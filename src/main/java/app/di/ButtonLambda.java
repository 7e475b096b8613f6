/*
 * Supplies the content of one of two text buttons: variant 0 chooses the first and any other value
 * the second. Each branch caches a NoteClickHandler built from the activity and scope, tagged 1 or
 * 2. It passes that handler to TextButton as the click action, with the matching IconButtonSlot
 * content.
 */
package app.di;

import L.e0_2;

import androidx.compose.material3.ButtonKt;

import com.lanberio.app.MainActivity;

/**
 * Composable content for one of two text buttons; {@code variant} selects which.
 */
public final class ButtonLambda implements a3.e_2 {

  public final int variant;

  public final MainActivity activity;

  public final e0_2 scope;

  public ButtonLambda(MainActivity activity, e0_2 scope, int variant) {
    this.variant = variant;
    this.activity = activity;
    this.scope = scope;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Any value other than 0, not only 1, takes the second branch.
    switch (variant) {
      case 0: {
        return invokeFirst((L.m_2) p1, ((Number) p2).intValue());
      }
      default: {
        return invokeSecond((L.m_2) p1, ((Number) p2).intValue());
      }
    }
  }

  public Object invokeFirst(L.m_2 composer, int changed) {
    L.q_2 skippingComposer;
    // When the low two bits of changed equal 2 and x() returns true, the body is skipped through
    // K(); otherwise the button is emitted.
    if ((changed & 3) == 2 && (skippingComposer = (L.q_2) composer).x()) {
      skippingComposer.K();
    } else {
      L.q_2 composerImpl = (L.q_2) composer;
      composerImpl.Q(-1539682613);
      MainActivity currentActivity = activity;
      boolean activityChanged = composerImpl.h(currentActivity);
      Object remembered = composerImpl.G();
      // A new handler is built and stored with a0 only when h reports a changed activity or G
      // returns L.l_2.a; otherwise the stored instance is reused.
      if (activityChanged || remembered == L.l_2.a) {
        remembered = new NoteClickHandler(currentActivity, scope, 1);
        composerImpl.a0(remembered);
      }
      a3.a_2 noteClickHandler = (a3.a_2) remembered;
      composerImpl.p(false);
      ButtonKt.TextButton(noteClickHandler, null, false, null, null, null, null, null, null, IconButtonSlot.firstContent, composerImpl, 805306368, 510);
    }
    return N2.q_2.a;
  }

  public Object invokeSecond(L.m_2 composer, int changed) {
    L.q_2 skippingComposer;
    // Same skip rule as the first branch.
    if ((changed & 3) == 2 && (skippingComposer = (L.q_2) composer).x()) {
      skippingComposer.K();
    } else {
      L.q_2 composerImpl = (L.q_2) composer;
      composerImpl.Q(-1539673352);
      MainActivity currentActivity = activity;
      boolean activityChanged = composerImpl.h(currentActivity);
      Object remembered = composerImpl.G();
      if (activityChanged || remembered == L.l_2.a) {
        // Differs from the first branch only in the handler tag 2 and the second content slot.
        remembered = new NoteClickHandler(currentActivity, scope, 2);
        composerImpl.a0(remembered);
      }
      a3.a_2 noteClickHandler = (a3.a_2) remembered;
      composerImpl.p(false);
      ButtonKt.TextButton(noteClickHandler, null, false, null, null, null, null, null, null, IconButtonSlot.secondContent, composerImpl, 805306368, 510);
    }
    return N2.q_2.a;
  }
}
