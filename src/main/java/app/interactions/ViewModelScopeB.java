/*
 * InteractionSource whose only content is a ViewModelOwner reference fixed at construction.
 */
package app.interactions;

public final class ViewModelScopeB implements InteractionSource {
    public final ViewModelOwner viewModelOwner;

    public ViewModelScopeB(ViewModelOwner viewModelOwner) {
        this.viewModelOwner = viewModelOwner;
    }
}
