package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

// Stand-in for android-simple-tooltip (no registry serves it): the text in the given content
// layout, shown in a popup above or below the anchor. Arrow, overlay and animation settings are
// accepted and not drawn.
public class SimpleTooltip {
    private final PopupWindow popup;
    private final View anchor;
    private final int gravity;

    private SimpleTooltip(Builder builder) {
        View content = LayoutInflater.from(builder.context).inflate(builder.layoutId, null);
        ((TextView) content.findViewById(builder.textViewId)).setText(builder.text);
        if (builder.backgroundColor != null) content.setBackgroundColor(builder.backgroundColor);
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        anchor = builder.anchor;
        gravity = builder.gravity;
    }

    /**
     * Only Gravity.TOP lifts the popup above the anchor, by the anchor's height plus the measured
     * content height; every other gravity drops it below the anchor, whereas the library also
     * places tooltips at START, END and CENTER. A touch outside does not close this popup, unlike
     * the library, which dismisses on outside touch by default.
     */
    public void show() {
        popup.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int up = gravity == Gravity.TOP ? -anchor.getHeight() - popup.getContentView().getMeasuredHeight() : 0;
        popup.showAsDropDown(anchor, 0, up);
    }

    public void dismiss() {
        popup.dismiss();
    }

    public static class Builder {
        private final Context context;
        private View anchor;
        private CharSequence text;
        private int gravity = Gravity.BOTTOM;
        private Integer backgroundColor;
        private int layoutId;
        private int textViewId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder contentView(int layoutId, int textViewId) {
            this.layoutId = layoutId;
            this.textViewId = textViewId;
            return this;
        }

        public Builder animated(boolean animated) {
            return this;
        }

        public Builder arrowColor(int color) {
            return this;
        }

        public Builder arrowWidth(float width) {
            return this;
        }

        public Builder transparentOverlay(boolean transparent) {
            return this;
        }

        public Builder overlayOffset(float offset) {
            return this;
        }

        public Builder highlightShape(int shape) {
            return this;
        }

        public Builder overlayMatchParent(boolean matchParent) {
            return this;
        }

        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
