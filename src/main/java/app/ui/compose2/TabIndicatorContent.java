/*
 * Composable lambda that draws TabRowKt.TabDivider under a modifier that positions it. With a
 * PagerState, the position comes from ctPagerTabIndicatorOffset over the tab positions. Without
 * one, it is a horizontal offset computed from pageIndex, the density and tabWidth. When the
 * changed mask ANDed with 11 equals 2 and the composer is skipping, it skips to the group end.
 */
package app.ui.compose2;

import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Density;

public final class TabIndicatorContent implements kotlin.jvm.functions.Function2 {
   public final PagerState indicator;
   /**
    * This is read only in the pager branch, where it is passed to ctPagerTabIndicatorOffset.
    */
   public final List tabPositions;
   public final Density density;
   /**
    * Used only when no PagerState is given, together with density and tabWidth.
    */
   public final int pageIndex;
   public final int tabWidth;

   public TabIndicatorContent(PagerState indicator, ArrayList tabPositions, Density density, int pageIndex, int tabWidth) {
      this.indicator = indicator;
      this.tabPositions = tabPositions;
      this.density = density;
      this.pageIndex = pageIndex;
      this.tabWidth = tabWidth;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      Number changed = (Number)changedArg;
      if ((changed.intValue() & 11) == 2) {
         if (((Composer)composer).getSkipping()) {
            ((Composer)composer).skipToGroupEnd();
            return Unit.INSTANCE;
         }
      }

      PagerState indicator = this.indicator;
      Modifier modifier;
      if (indicator != null) {
         modifier = TabRowKt.ctPagerTabIndicatorOffset(Modifier.Companion, indicator, this.tabPositions);
      } else {
         // Without a pager, place the indicator by page index and tab width
         float offset = this.pageIndex / this.density.getDensity() * this.tabWidth;
         // The division is done in float because getDensity returns a float. For pageIndex 2,
         // density 2.0 and tabWidth 120, the offset is 2 / 2.0 * 120 = 120, and the vertical
         // offset stays 0.
         modifier = JavaModifiers.offset(Modifier.Companion, offset, 0);
      }

      TabRowKt.TabDivider(modifier, composer, 0, 0);
      return Unit.INSTANCE;
   }
}
