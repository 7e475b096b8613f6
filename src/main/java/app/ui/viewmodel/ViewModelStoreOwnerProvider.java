/*
 * Supplies the ViewModelStoreOwner for composable code. A composition local carries an explicitly
 * provided owner, and getViewModelStoreOwner reads it, falling back to the owner attached to the
 * current Android view tree. The caller's Composer must be a ComposerImpl.
 */
package app.ui.viewmodel;

import L.Composer;
import L.ComposerImpl;
import L.DynamicProvidableCompositionLocal;
import L.W_2;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

public abstract class ViewModelStoreOwnerProvider {
    /**
     * Built with W_2.h and DefaultOwnerFactory.instance. The getter below treats a null value read
     * from it as "not provided".
     */
    public static final DynamicProvidableCompositionLocal viewModelStoreOwnerLocal =
            new DynamicProvidableCompositionLocal(W_2.h, DefaultOwnerFactory.instance);

    public static ViewModelStoreOwner getViewModelStoreOwner(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Each R call is matched by a later p(false). One pair wraps only the fallback and the
        // outer pair wraps the whole lookup, so the two must stay nested in this order.
        composerImpl.R(-584162872);
        ViewModelStoreOwner owner = (ViewModelStoreOwner) composerImpl.consume(viewModelStoreOwnerLocal);
        if (owner == null) {
            // No owner provided: fall back to the one attached to the current view tree
            composerImpl.R(1382572291);
            // ViewTreeViewModelStoreOwner.get returns null when no owner is attached to the view
            // tree, so the method can still return null.
            owner = ViewTreeViewModelStoreOwner.get(
                    (View) composerImpl.consume(AndroidCompositionLocals_androidKt.LocalView));
            composerImpl.p(false);
        }
        composerImpl.p(false);
        return owner;
    }
}
