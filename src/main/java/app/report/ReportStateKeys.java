/*
 * Holds two ComposableLambda singletons, each created once with a fixed key and tracking off. They
 * wrap ReportListContent's footer and ReportEmptyContent's content.
 */
package app.report;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ReportStateKeys {
    public static final ComposableLambda loadingKey = ComposableLambdaKt.composableLambdaInstance(-1179859517, false, ReportListContent.INSTANCE.getFooter());
    public static final ComposableLambda reportKey = ComposableLambdaKt.composableLambdaInstance(879622594, false, ReportEmptyContent.INSTANCE.getContent());
}
