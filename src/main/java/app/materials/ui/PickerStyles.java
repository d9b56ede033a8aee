package app.materials.ui;

/**
 * Holds the shared composable content for a column with shadows.
 */
public abstract class PickerStyles {
    public static final w0.s_2 contentLambda;

    static {
        ColumnWithShadowsContent columnWithShadowsContent = ColumnWithShadowsContent.INSTANCE;
        // Built once when the class loads and reused afterward.
        contentLambda = new w0.s_2(false, -1264694875, columnWithShadowsContent);
    }
}
