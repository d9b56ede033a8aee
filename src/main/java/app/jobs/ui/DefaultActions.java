package app.jobs.ui;

import composables.ComposableContent;

/**
 * Shared constants built once when the class loads, each wrapping the INSTANCE singleton of its
 * content type (or, where that singleton holds a composable Content lambda, that lambda) with false
 * as the first argument. Keep each number paired with its content object
 * when adding, removing or reordering entries.
 */
public abstract class DefaultActions {
    public static final ComposableContent firstAction = new ComposableContent(false, 1584281180, JobsHeaderStickyContent.INSTANCE);
    public static final ComposableContent secondAction = new ComposableContent(false, -1830247806, SpacerItemContent.INSTANCE);
    public static final ComposableContent thirdAction = new ComposableContent(false, 1429898731, DividerItem.INSTANCE.getContent());
    public static final ComposableContent fourthAction = new ComposableContent(false, -1024943831, SpacerItem.INSTANCE.getContent());
    public static final ComposableContent fifthAction = new ComposableContent(false, -400597856, GapItem.INSTANCE.getContent());
    public static final ComposableContent sixthAction = new ComposableContent(false, 694228577, PaddingItem.INSTANCE.getContent());
    public static final ComposableContent seventhAction = new ComposableContent(false, 46038965, HeaderLabel.INSTANCE.getContent());
    public static final ComposableContent eighthAction = new ComposableContent(false, 1234825260, OverviewHeader.INSTANCE.getContent());
    public static final ComposableContent ninthAction = new ComposableContent(false, 1006035309, HeaderTitle.INSTANCE.getContent());
    public static final ComposableContent tenthAction = new ComposableContent(false, 777245358, JobsFooterStickyContent.INSTANCE);
    public static final ComposableContent eleventhAction = new ComposableContent(false, 548455407, JobsEmptyStickyContent.INSTANCE);
    public static final ComposableContent twelfthAction = new ComposableContent(false, 319665456, JobsMessageStickyContent.INSTANCE);
}
