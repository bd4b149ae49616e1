/*
 * Builds the single-button game-room message from a layout, hiding the header when no title is
 * given.
 */
package in.glg.rummy.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.tornetor.TR_LIB.R;

/**
 * The game room's one-button message dialog, with an optional title and a close icon.
 */
public class TableGenericDialog extends Dialog {

    public TableGenericDialog(Context context, String message) {
        // A null title leads to the else branch below, so the header is hidden.
        this(context, message, null);
    }

    public TableGenericDialog(Context context, String message, String title) {
        super(context);
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_generic_game_room);
        // Touches outside the dialog do not close it; the back key still can.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.dialog_msg_tv)).setText(message);
        TextView header = findViewById(R.id.header_tv);
        if (title != null) {
            header.setText(title);
            header.setVisibility(View.VISIBLE);
        } else {
            // Hidden explicitly, so the layout's own visibility setting does not decide it.
            header.setVisibility(View.GONE);
        }
    }

    /**
     * The listener does not dismiss the dialog by itself, so the callback must call dismiss.
     */
    public void setYesClickListener(View.OnClickListener listener) {
        findViewById(R.id.ok_btn).setOnClickListener(listener);
    }

    /**
     * As with the OK button, closing is left to the listener.
     */
    public void setCloseClickListener(View.OnClickListener listener) {
        findViewById(R.id.popUpCloseBtn).setOnClickListener(listener);
    }
}
