package app.coroutine;

import state.TimelineState;
import forms.TimelineInterceptor;

/**
 * Narrows getState and getInterceptor to their timeline-specific types.
 */
public interface CoroutineTimeline extends CoroutineHandle {

    public abstract TimelineState getState();

    public abstract TimelineInterceptor getInterceptor();
}
