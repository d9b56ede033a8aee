package app.schedule.ui;

import composables.ComposableContent;

public abstract class DefaultStyles {
   public static final ComposableContent defaultStyle;

   static {
      // Built once on class load and shared by every user of defaultStyle.
      defaultStyle = new ComposableContent(false, 508722843, TextItemContentKt.getTextItemContent());
   }
}
