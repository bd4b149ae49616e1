package in.glg.rummy.fragments;

import androidx.fragment.app.DialogFragment;

/**
 * The dialog a game's winner is announced in; the table removes it when it moves on.
 */
public class WinnerDialogFragment extends DialogFragment {
}
