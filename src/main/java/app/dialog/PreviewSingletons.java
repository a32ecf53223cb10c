package app.dialog;

import lambdas.LambdaHolder;

public abstract class PreviewSingletons {
    public static final LambdaHolder FIRST_PREVIEW;
    public static final LambdaHolder SECOND_PREVIEW;

    static {
        // Covers the close icon and search icon variants, indexes 1 and 2.
        IconContent icon = IconContent.ICON_SECOND;
        FIRST_PREVIEW = new LambdaHolder(361365229, icon, false);
        IconContent icon2 = IconContent.ICON_THIRD;
        SECOND_PREVIEW = new LambdaHolder(-2056333172, icon2, false);
    }
}
