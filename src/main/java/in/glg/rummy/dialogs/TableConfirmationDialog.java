package in.glg.rummy.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tornetor.TR_LIB.R;

/**
 * The game room's yes/no dialog for one table (leave, drop, show, last game). Buttons call
 * the listeners they are given, then close the dialog (callers that dismiss it first do no harm).
 */
public class TableConfirmationDialog extends Dialog {
    private final TextView yesBtn;
    private final TextView noBtn;
    private final View dropMoveLayout;
    private final CheckBox dropMoveCheckBox;

    public TableConfirmationDialog(Context context, String message, String tableId, String gameId) {
        this(context, message, null, tableId, gameId);
    }

    public TableConfirmationDialog(Context context, String message, String title, String tableId, String gameId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_table_confirmation);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.dialog_msg_tv)).setText(message);
        if (title != null) {
            TextView header = findViewById(R.id.header_tv);
            header.setText(title);
            header.setVisibility(View.VISIBLE);
        }
        yesBtn = findViewById(R.id.yes_btn);
        noBtn = findViewById(R.id.no_btn);
        dropMoveLayout = findViewById(R.id.drop_move_layout);
        dropMoveCheckBox = findViewById(R.id.drop_move_cb);
    }

    public void setYesClickListener(View.OnClickListener listener) {
        yesBtn.setOnClickListener(closing(listener));
    }

    /** One listener for the No button and the close icon; callers tell them apart by id. */
    public void setNoAndCloseClickListener(View.OnClickListener listener) {
        noBtn.setOnClickListener(closing(listener));
        findViewById(R.id.popUpCloseBtn).setOnClickListener(closing(listener));
    }

    /** Switch Table takes the place of Yes. */
    public void setSwitchTableClickListener(View.OnClickListener listener) {
        showInsteadOf(R.id.switch_table_btn, yesBtn, listener);
    }

    /** Exit takes the place of No. */
    public void setExitTableClickListener(View.OnClickListener listener) {
        showInsteadOf(R.id.exit_table_btn, noBtn, listener);
    }

    private void showInsteadOf(int id, View replaced, View.OnClickListener listener) {
        View button = findViewById(id);
        button.setOnClickListener(closing(listener));
        button.setVisibility(View.VISIBLE);
        replaced.setVisibility(View.GONE);
    }

    private View.OnClickListener closing(View.OnClickListener listener) {
        return v -> {
            listener.onClick(v);
            dismiss();
        };
    }

    /** On a running pools/deals game the labels swap, so leaving sits on the less prominent button. */
    public void setButtonUIForPoolsDeals() {
        yesBtn.setText("No");
        noBtn.setText("Yes");
    }

    /** A null listener leaves the drop-and-move option out of the dialog. */
    public void moveConfirmationClickListener(View.OnClickListener listener) {
        dropMoveLayout.setOnClickListener(listener);
        if (listener == null) dropMoveLayout.setVisibility(View.GONE);
    }

    public void setDropMoveCheckBox(boolean checked) {
        dropMoveLayout.setVisibility(View.VISIBLE);
        dropMoveCheckBox.setChecked(checked);
    }

    public boolean isDropMoveUIVisible() {
        return dropMoveLayout.getVisibility() == View.VISIBLE;
    }

    public boolean isDropAndMoveChecked() {
        return dropMoveCheckBox.isChecked();
    }
}
