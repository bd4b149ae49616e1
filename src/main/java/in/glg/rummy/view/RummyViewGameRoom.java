package in.glg.rummy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tornetor.TR_LIB.R;

import in.glg.rummy.fragments.TablesFragment;
import in.glg.rummy.models.PlayingCard;

import java.util.ArrayList;

/**
 * The player's hand: card views (tagged "suitface-index", e.g. "h5-3") laid left to right with
 * overlap, an untagged empty card between two groups. A long press drags a card; dropping it
 * elsewhere in the hand moves it there and hands the new grouping to the table.
 */
public class RummyViewGameRoom extends RelativeLayout {
    private TablesFragment tableFragment;

    public RummyViewGameRoom(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnDragListener(this::onCardDrag);
    }

    public void setTableFragment(TablesFragment tableFragment) {
        this.tableFragment = tableFragment;
    }

    /** The container the card views live in: this view itself. */
    @Override
    public RelativeLayout getRootView() {
        return this;
    }

    public LinearLayout getCard() {
        return (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.rummy_card, this, false);
    }

    public void addCard(LinearLayout card, boolean atStart) {
        addView(card, atStart ? 0 : getChildCount());
        if (card.getTag() != null) {
            card.setOnLongClickListener(v -> v.startDragAndDrop(null, new DragShadowBuilder(v), v, 0));
        }
        arrangeCards();
    }

    public void removeViews() {
        removeAllViews();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::arrangeCards);
    }

    /** Horizontal distance between two neighbouring cards, so the whole hand fits the width. */
    private int cardStep() {
        int count = getChildCount();
        if (count == 0) return 0;
        int cardWidth = getChildAt(0).getLayoutParams().width;
        if (cardWidth <= 0) cardWidth = getChildAt(0).getMeasuredWidth();
        int step = cardWidth * 2 / 3;
        if (getWidth() > 0 && count > 1) step = Math.min(step, (getWidth() - cardWidth) / (count - 1));
        return Math.max(step, 1);
    }

    private void arrangeCards() {
        int step = cardStep();
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
            params.leftMargin = i * step;
            getChildAt(i).setLayoutParams(params);
        }
    }

    private boolean onCardDrag(View target, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DRAG_STARTED) return true;
        if (event.getAction() != DragEvent.ACTION_DROP || !(event.getLocalState() instanceof View)) return false;
        View card = (View) event.getLocalState();
        if (card.getParent() != this) return false;
        int index = Math.min((int) (event.getX() / cardStep()), getChildCount() - 1);
        removeView(card);
        addView(card, index);
        arrangeCards();
        if (tableFragment != null) tableFragment.updateCardsGroup(getUpdatedCardsGroup());
        return true;
    }

    private static PlayingCard cardOf(View view) {
        String tag = view.getTag().toString();
        int dash = tag.lastIndexOf('-');
        PlayingCard card = new PlayingCard();
        card.setSuit(tag.substring(0, 1));
        card.setFace(tag.substring(1, dash));
        card.setIndex(tag.substring(dash + 1));
        return card;
    }

    /** The hand in screen order, split into groups at the empty cards. */
    public ArrayList<ArrayList<PlayingCard>> getUpdatedCardsGroup() {
        ArrayList<ArrayList<PlayingCard>> groups = new ArrayList<>();
        ArrayList<PlayingCard> group = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getTag() != null) {
                group.add(cardOf(child));
            } else if (group.size() > 0) {
                groups.add(group);
                group = new ArrayList<>();
            }
        }
        if (group.size() > 0) groups.add(group);
        return groups;
    }

    /** Every card with its slot, the position in the hand; empty cards leave their slot unused. */
    public ArrayList<PlayingCard> getUpdateCardsSlots() {
        ArrayList<PlayingCard> cards = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getTag() != null) {
                PlayingCard card = cardOf(getChildAt(i));
                card.setSlot(String.valueOf(i));
                cards.add(card);
            }
        }
        return cards;
    }

    /** For each group, the left offsets (px) of its first and last card. */
    public ArrayList<ArrayList<Integer>> getGroupStartEndMargin() {
        ArrayList<ArrayList<Integer>> margins = new ArrayList<>();
        ArrayList<Integer> group = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = ((LayoutParams) child.getLayoutParams()).leftMargin;
            if (child.getTag() == null) {
                group = null;
            } else if (group == null) {
                group = new ArrayList<>();
                group.add(left);
                group.add(left);
                margins.add(group);
            } else {
                group.set(1, left);
            }
        }
        return margins;
    }
}
