/*
 * Builds a popup that lists action items as white text rows in a dark LinearLayout and shows it
 * just above an anchor view. Each addActionItem call appends both the item and its row, and a tap
 * reports the row's position and action id to the listener if one is set.
 */
package in.glg.rummy.actionmenu;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A small popup of action items shown next to an anchor view. The orientation is
 * LinearLayout.HORIZONTAL (0) or VERTICAL (1).
 */
public class QuickAction {

    public interface OnActionItemClickListener {
        void onItemClick(QuickAction source, int pos, int actionId);
    }

    private final PopupWindow popup;
    private final LinearLayout items;
    private final List<ActionItem> actionItems = new ArrayList<>();
    private OnActionItemClickListener listener;

    public QuickAction(Context context, int orientation) {
        items = new LinearLayout(context);
        items.setOrientation(orientation);
        items.setBackgroundColor(Color.DKGRAY);
        popup = new PopupWindow(items, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void addActionItem(ActionItem item) {
        // Taken before the add, so pos equals the item's index in actionItems and in the layout,
        // starting at 0.
        final int pos = actionItems.size();
        actionItems.add(item);
        TextView title = new TextView(items.getContext());
        title.setText(item.getTitle());
        title.setTextColor(Color.WHITE);
        title.setPadding(24, 16, 24, 16);
        title.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(this, pos, item.getActionId());
        });
        items.addView(title);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        items.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Measuring first gives the popup's height before it is shown; the negative offset lifts
        // it from below the anchor to just above it, e.g. an anchor of 40 px and a popup of 120 px
        // give -160.
        popup.showAsDropDown(anchor, 0, -anchor.getHeight() - items.getMeasuredHeight());
    }

    public void dismiss() {
        popup.dismiss();
    }
}
