/*
 * Builds the content view of an action menu dialog: a title header, a grid of fixed actions on its
 * own colored panel, and a grid of standard actions. init reads all colors once from the action
 * menu style, before the title and both grids are built from them. setMenuItems splits items by
 * type between the two grids and hides a grid that gets none. Taps and long presses in either grid
 * are forwarded to the owning ActionMenuDialog.
 */
package com.pspdfkit.internal.ui.dialog;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pspdfkit.R;
import com.pspdfkit.internal.ui.dialog.utils.DialogTitleView;
import com.pspdfkit.internal.ui.dialog.utils.ModalDialogStyle;
import com.pspdfkit.internal.utilities.ThemeUtils;
import com.pspdfkit.internal.utilities.ViewUtils;
import com.pspdfkit.internal.views.utils.recyclerview.AutoSpanGridLayoutManager;
import com.pspdfkit.ui.actionmenu.ActionMenuItem;

import java.util.ArrayList;
import java.util.List;

class ActionMenuLayout extends FrameLayout {
    /**
     * Same value as the literal 120 dp passed to AutoSpanGridLayoutManager in
     * configureRecyclerView.
     */
    public static final int MENU_ITEM_WIDTH_DP = 120;
    /**
     * Same value as the literal 3 passed to AutoSpanGridLayoutManager in configureRecyclerView.
     */
    private static final int MIN_GRID_COLUMNS = 3;
    private final ActionMenuDialog parent;
    public int backgroundColor;
    public int labelColor;
    private DialogTitleView menuTitle;
    private RecyclerView standardMenuList;
    private ActionMenuAdapter standardMenuListAdapter;
    private RecyclerView fixedMenuList;
    private ActionMenuAdapter fixedMenuListAdapter;
    public int fixedActionsPanelBackgroundColor;
    public int fixedActionsIconBackgroundColor;
    public static final int[] ATTRS = R.styleable.pspdf__ActionMenu;
    public static final int DEF_STYLE_ATTR = R.attr.pspdf__actionMenuStyle;
    public static final int DEF_STYLE_RES = R.style.PSPDFKit_ActionMenu;

    public ActionMenuLayout(ActionMenuDialog actionMenuDialog) {
        // The dialog context is wrapped in the resolved action menu theme, so inflated children
        // and style lookups through getContext use that theme.
        super(new ContextThemeWrapper(actionMenuDialog.getContext(), getTheme(actionMenuDialog.getContext())));
        this.parent = actionMenuDialog;
        init();
    }

    private RecyclerView configureRecyclerView(View view, int i, ActionMenuAdapter actionMenuAdapter) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(i);
        // Turns off nested scroll dispatch to parent views; both grids share this setup and differ
        // only in view id and adapter.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new AutoSpanGridLayoutManager(getContext(), 3, ViewUtils.dpToPx(getContext(), 120)));
        recyclerView.setAdapter(actionMenuAdapter);
        return recyclerView;
    }

    private ActionMenuAdapter.ActionMenuAdapterListener getActionMenuLayoutListener() {
        // Both adapters get a fresh listener that forwards straight to the parent dialog and
        // returns its long-click result unchanged.
        return new ActionMenuAdapter.ActionMenuAdapterListener() {
            @Override
            public void onItemClick(ActionMenuItem actionMenuItem) {
                ActionMenuLayout.this.parent.onItemClick(actionMenuItem);
            }

            @Override
            public boolean onItemLongClick(ActionMenuItem actionMenuItem) {
                return ActionMenuLayout.this.parent.onItemLongClick(actionMenuItem);
            }
        };
    }

    private static int getTheme(Context context) {
        // Looks up DEF_STYLE_ATTR in the context theme, with DEF_STYLE_RES passed as the default.
        return ThemeUtils.getThemeResourceId(context, DEF_STYLE_ATTR, DEF_STYLE_RES);
    }

    private void init() {
        // Inflated without attaching and then added with match-parent (-1) params in both
        // directions.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.pspdf__action_menu_layout, this, false);
        addView(viewGroup, new FrameLayout.LayoutParams(-1, -1));
        TypedArray actionMenuStyle = ActionMenuDialog.getActionMenuStyle(getContext());
        // -1 as an ARGB int is opaque white, used when the style gives no background color.
        this.backgroundColor = actionMenuStyle.getColor(R.styleable.pspdf__ActionMenu_pspdf__backgroundColor, -1);
        this.labelColor = actionMenuStyle.getColor(R.styleable.pspdf__ActionMenu_pspdf__labelColor, ContextCompat.getColor(getContext(), R.color.pspdf__action_menu_label_color));
        this.fixedActionsPanelBackgroundColor = actionMenuStyle.getColor(R.styleable.pspdf__ActionMenu_pspdf__fixedActionsPanelBackgroundColor, ContextCompat.getColor(getContext(), R.color.pspdf__action_menu_fixed_items_background));
        // 2130968875 is a theme attribute resource id.
        this.fixedActionsIconBackgroundColor = actionMenuStyle.getColor(R.styleable.pspdf__ActionMenu_pspdf__fixedActionsIconBackground, ThemeUtils.getThemeColor(getContext(), 2130968875, R.color.pspdf__color));
        // Recycled only after all four colors are read; the TypedArray must not be used after
        // this.
        actionMenuStyle.recycle();
        // The order depends on the colors set above: the title reads backgroundColor, and the
        // fixed grid reads both fixed-actions colors.
        prepareShareLabel(viewGroup);
        prepareFixedMenuItemsLayout(viewGroup);
        prepareShareList(viewGroup);
        setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        setFitsSystemWindows(true);
    }

    private void prepareFixedMenuItemsLayout(View view) {
        // Fixed actions get circular icon backgrounds in fixedActionsIconBackgroundColor unless
        // that color is 0.
        ActionMenuAdapter actionMenuAdapter = new ActionMenuAdapter(getActionMenuLayoutListener(), this.fixedActionsIconBackgroundColor, this.labelColor);
        this.fixedMenuListAdapter = actionMenuAdapter;
        RecyclerView configureRecyclerView = configureRecyclerView(view, R.id.pspdf__fixed_menu_recycler_view, actionMenuAdapter);
        this.fixedMenuList = configureRecyclerView;
        configureRecyclerView.setBackgroundColor(this.fixedActionsPanelBackgroundColor);
    }

    private void prepareShareLabel(ViewGroup viewGroup) {
        ModalDialogStyle modalDialogStyle = new ModalDialogStyle(getContext());
        DialogTitleView dialogTitleView = new DialogTitleView(getContext(), modalDialogStyle);
        this.menuTitle = dialogTitleView;
        // Index 0 makes the title the first child of the inflated root, ahead of both grids.
        viewGroup.addView(dialogTitleView, 0);
        this.menuTitle.setTitle(R.string.pspdf__share);
        // The first four of the eight radii get the dialog radius plus 2, and the last four stay
        // 0. For example, a radius of 8 gives {10, 10, 10, 10, 0, 0, 0, 0}.
        float cornerRadius = modalDialogStyle.getCornerRadius() + 2;
        ViewUtils.setRoundedCornersBackground(viewGroup, this.backgroundColor, new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0.0f, 0.0f, 0.0f, 0.0f});
    }

    private void prepareShareList(View view) {
        // Standard items pass 0 as the icon background color, so their icons get no circle and no
        // extra padding.
        ActionMenuAdapter actionMenuAdapter = new ActionMenuAdapter(getActionMenuLayoutListener(), 0, this.labelColor);
        this.standardMenuListAdapter = actionMenuAdapter;
        this.standardMenuList = configureRecyclerView(view, R.id.pspdf__standard_menu_recycler_view, actionMenuAdapter);
    }

    private void setFixedMenuItems(List<ActionMenuItem> list) {
        this.fixedMenuListAdapter.setItems(list);
        // 8 is View.GONE and 0 is View.VISIBLE, so an empty fixed list takes up no space.
        this.fixedMenuList.setVisibility(list.isEmpty() ? 8 : 0);
    }

    private void setStandardMenuItems(List<ActionMenuItem> list) {
        this.standardMenuListAdapter.setItems(list);
        this.standardMenuList.setVisibility(list.isEmpty() ? 8 : 0);
    }

    public int getTitleHeight() {
        // 0 is View.VISIBLE; a hidden title counts as zero height.
        return this.menuTitle.getVisibility() == 0 ? this.menuTitle.getTitleHeight() : 0;
    }

    public void setMenuItems(List<ActionMenuItem> list) {
        ArrayList<ActionMenuItem> arrayList = new ArrayList<>();
        ArrayList<ActionMenuItem> arrayList2 = new ArrayList<>();
        // Order within each group is kept. Any item whose type is not FIXED goes to the standard
        // grid.
        for (ActionMenuItem actionMenuItem : list) {
            if (actionMenuItem.getItemType() == ActionMenuItem.MenuItemType.FIXED) {
                arrayList.add(actionMenuItem);
            } else {
                arrayList2.add(actionMenuItem);
            }
        }
        setFixedMenuItems(arrayList);
        setStandardMenuItems(arrayList2);
    }

    public void setTitle(String str) {
        // A null title hides the header (GONE), which also makes getTitleHeight return 0. Any
        // non-null string, even an empty one, shows it.
        if (str == null) {
            this.menuTitle.setVisibility(8);
            return;
        }
        this.menuTitle.setVisibility(0);
        this.menuTitle.setTitle(str);
    }
}
