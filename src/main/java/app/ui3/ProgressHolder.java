package app.ui3;

/**
 * Holds an int state and a boolean state starting as {@code false}.
 */
public final class ProgressHolder {
    public final R.c0_2 progress;
    public final R.f0_2 visible;
    public final boolean enabled;

    /**
     * The int seeds the progress state and flag sets enabled; visible always starts as false.
     */
    public ProgressHolder(int i, boolean flag) {
        this.enabled = flag;
        final R.c0_2 receipt = R.d.J(i);
        this.progress = receipt;

        final R.f0_2 stateHolder = R.d.K(Boolean.FALSE, R.Q_2.s);
        this.visible = stateHolder;
    }

    public final boolean isActive() {
        final R.f0_2 state = this.visible;
        // Unboxes the state value; a null would throw, and the constructor sets it to FALSE.
        return (Boolean) state.getValue();
    }
}
