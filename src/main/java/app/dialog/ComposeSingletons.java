package app.dialog;

import lambdas.LambdaHolder;

public abstract class ComposeSingletons {
    public static final LambdaHolder FIRST_STYLE;
    public static final LambdaHolder SECOND_STYLE;

    static {
        TextButtonContent defaultContent = TextButtonContent.DEFAULT;
        // Each holder pairs a fixed integer key with the lambda it wraps. The key must stay stable
        // for the holder to be identified as the same one.
        FIRST_STYLE = new LambdaHolder(590067190, defaultContent, false);
        IconContent icon = IconContent.ICON_FIRST;
        SECOND_STYLE = new LambdaHolder(-1066039045, icon, false);
    }
}
