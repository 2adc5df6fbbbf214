// Stand-in for MeowBottomNavigation (com.etebarian), which Maven Central does not serve. Written from this
// app's calls: a row of icons, one selected; a tap selects it and tells the click listener.
package com.etebarian.meowbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MeowBottomNavigation extends LinearLayout {

    /** One item: the id the app switches on, and its icon. */
    public static class Model {
        private final int id;
        private final int icon;

        public Model(int id, int icon) {
            this.id = id;
            this.icon = icon;
        }

        public int getId() {
            return id;
        }

        public int getIcon() {
            return icon;
        }
    }

    public interface ClickListener {
        void onClickItem(Model item);
    }

    public interface ReselectListener {
        void onReselectItem(Model item);
    }

    public interface ShowListener {
        void onShowItem(Model item);
    }

    /**
     * In this stub, the selected item gets a fixed amber cell background. The library instead
     * draws its curved highlight with configurable colours.
     */
    private static final int SELECTED_COLOR = Color.rgb(255, 193, 7);

    private final List<Model> models = new ArrayList<>();
    private final List<ImageView> cells = new ArrayList<>();
    private int selectedId = -1;
    private ClickListener clickListener;
    private ReselectListener reselectListener;
    private ShowListener showListener;

    public MeowBottomNavigation(Context context) {
        this(context, null);
    }

    public MeowBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void add(Model model) {
        ImageView cell = new ImageView(getContext());
        cell.setImageResource(model.getIcon());
        cell.setScaleType(ImageView.ScaleType.CENTER);
        cell.setOnClickListener(v -> {
            if (model.getId() == selectedId) {
                if (reselectListener != null) {
                    reselectListener.onReselectItem(model);
                }
                return;
            }
            show(model.getId(), true);
            if (clickListener != null) {
                clickListener.onClickItem(model);
            }
        });
        models.add(model);
        cells.add(cell);
        addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    /** Marks the item with this id as selected (no click is reported); ids not added change nothing. */
    public void show(int id, boolean enableAnimation) {
        // In this stub, enableAnimation is ignored and the selection changes at once. The library
        // animates the move to the selected item when the flag is true.
        for (int i = 0; i < models.size(); i++) {
            Model model = models.get(i);
            if (model.getId() != id) {
                continue;
            }
            selectedId = id;
            for (int j = 0; j < cells.size(); j++) {
                cells.get(j).setBackgroundColor(j == i ? SELECTED_COLOR : Color.TRANSPARENT);
                cells.get(j).setSelected(j == i);
            }
            if (showListener != null) {
                showListener.onShowItem(model);
            }
            return;
        }
    }

    public void setOnClickMenuListener(ClickListener listener) {
        clickListener = listener;
    }

    public void setOnReselectListener(ReselectListener listener) {
        reselectListener = listener;
    }

    public void setOnShowListener(ShowListener listener) {
        showListener = listener;
    }
}
