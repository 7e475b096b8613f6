/*
 * Edit command that applies a fixed array of commands to one editing buffer in array order, so
 * each command sees the buffer as the previous ones left it. An empty array leaves the buffer
 * unchanged.
 */
package textinput;

public final class CompositeCallback implements androidx.compose.ui.text.input.EditCommand {
    public final androidx.compose.ui.text.input.EditCommand[] callbacks;

    public CompositeCallback(androidx.compose.ui.text.input.EditCommand[] callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void applyTo(androidx.compose.ui.text.input.EditingBuffer text) {
        for (androidx.compose.ui.text.input.EditCommand callback : this.callbacks) {
            callback.applyTo(text);
        }
    }
}
