package textinput;

public final class CompositeCallback implements L0.i_2 {
    public final L0.i_2[] callbacks;

    public CompositeCallback(L0.i_2[] callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void a(L0.j text) {
        for (L0.i_2 callback : this.callbacks) {
            callback.a(text);
        }
    }
}
