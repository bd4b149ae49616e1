/*
 * Shows a running list of card names and the current joker, which callers feed one at a time while
 * this screen is up. The fields hold that state, so calls made before the view exists show up once
 * onCreateView runs. While enabled, the button tells each TablesFragment in the same fragment
 * manager to send its auto-play status, then has the activity remove this fragment.
 */
package in.glg.rummy.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tornetor.TR_LIB.R;

import in.glg.rummy.GameRoom.TableActivityRummy;
import in.glg.rummy.models.Event;
import in.glg.rummy.models.PlayingCard;

/**
 * Covers the table after a reconnect while auto play holds the player's seat. It lists the cards
 * auto play discarded and, on "I am back", asks every table for its auto-play status again and
 * goes away.
 */
public class IamBackFragment extends Fragment {
    /**
     * Card names joined by two spaces, e.g. "HEART7  SPADEK"; it is emptied only by
     * clearDiscardedCards.
     */
    private final StringBuilder autoPlayedCards = new StringBuilder();
    private String jokerText = "";
    private boolean buttonEnabled = true;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_iam_back, container, false);
        view.findViewById(R.id.iam_back_btn).setOnClickListener(v -> {
            for (Fragment fragment : getParentFragmentManager().getFragments()) {
                if (fragment instanceof TablesFragment) ((TablesFragment) fragment).sendAutoPlayStatus();
            }
            ((TableActivityRummy) requireActivity()).callRemoveIamBackFragment();
        });
        refresh();
        return view;
    }

    private void refresh() {
        // Setters may run before onCreateView; the stored values are then applied by the refresh
        // at its end.
        if (view == null) return;
        ((TextView) view.findViewById(R.id.iam_back_joker_tv)).setText(jokerText);
        ((TextView) view.findViewById(R.id.iam_back_cards_tv)).setText(autoPlayedCards);
        view.findViewById(R.id.iam_back_btn).setEnabled(buttonEnabled);
    }

    private static String name(PlayingCard card) {
        // Suit upper-cased, then face, e.g. suit "heart" and face "Q" give "HEARTQ".
        return card.getSuit().toUpperCase() + card.getFace();
    }

    public void setJokerCard(PlayingCard jokerCard) {
        jokerText = jokerCard == null ? "" : "Joker: " + name(jokerCard);
        refresh();
    }

    /** Adds one auto-played discard of the table the event belongs to. */
    public void showAutoPlayCards(PlayingCard card, Event event, boolean isAutoDiscardSource, PlayingCard jokerCard) {
        if (jokerCard != null) jokerText = "Joker: " + name(jokerCard);
        // The separator goes only before the second and later cards, so the text never starts with
        // spaces.
        autoPlayedCards.append(autoPlayedCards.length() > 0 ? "  " : "").append(name(card));
        refresh();
    }

    public void clearDiscardedCards() {
        autoPlayedCards.setLength(0);
        refresh();
    }

    public void enableIamBackButton() {
        buttonEnabled = true;
        refresh();
    }

    public void disableIamBackButton() {
        buttonEnabled = false;
        refresh();
    }
}
