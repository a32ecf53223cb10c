package app.ui3;

/**
 * Holds a float state starting at zero and a boolean state starting as {@code false}.
 */
public final class ProgressState {

    public final R.a0_2 progress;
    public final R.f0_2 visible;
    public final boolean enabled;

    /**
     * The int argument is not used, and enabled is always false whatever is passed.
     */
    public ProgressState(int state) {
        this.enabled = false;
        final int defaultVal = R.b_2.b;
        final R.a0_2 progress = new R.a0_2(0.0);
        this.progress = progress;

        final R.f0_2 visibleState = R.d.K(Boolean.FALSE, R.Q_2.s);
        this.visible = visibleState;
    }

    public final boolean isActive() {
        final R.f0_2 state = this.visible;
        // Unboxing throws if the state holds null; the constructor sets it to FALSE.
        return (Boolean) state.getValue();
    }
}
