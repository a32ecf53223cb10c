package app.dialog;

import lambdas.LambdaHolder;

public abstract class PreviewSingleton {
    public static final LambdaHolder PREVIEW_STYLE;

    static {
        // Uses the SECONDARY variant, unlike ComposeSingletons, which uses DEFAULT.
        TextButtonContent content = TextButtonContent.SECONDARY;
        PREVIEW_STYLE = new LambdaHolder(684477143, content, false);
    }
}
