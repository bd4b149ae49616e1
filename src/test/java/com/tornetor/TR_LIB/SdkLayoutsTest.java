/*
 * Inflates SDK layouts inside the host app's theme and checks that each one resolves. It also
 * checks that every card drawable, looked up by name, exists and loads into the card's image view.
 */
package com.tornetor.TR_LIB;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.tornetor.TR_LIB.databinding.FragmentLobbyNewBinding;
import com.tornetor.TR_LIB.databinding.FragmentTournamentsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkLayoutsTest {
    /**
     * The theme wrapper lets the layouts resolve theme attributes that the bare application
     * context does not carry.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.calvitor.rummy.R.style.Theme_Rummy);

    @Test
    public void lobbyAndTournamentScreensInflateThroughTheirBindings() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating through the generated binding also checks that the named view id is present in
        // the layout.
        assertNotNull(FragmentLobbyNewBinding.inflate(inflater).favListView);
        assertNotNull(FragmentTournamentsBinding.inflate(inflater).viewPager);
    }

    @Test
    public void everyDealtCardShowsADrawableFoundByName() {
        ImageView face = LayoutInflater.from(context).inflate(R.layout.rummy_card, null)
                .findViewById(R.id.cardImageView);
        // 106 names: 4 suits times 13 faces, each plain and with a "j" prefix, gives 104, plus
        // "j0" and "jj0".
        String[] names = new String[106];
        int n = 0;
        for (String suit : new String[] {"s", "h", "c", "d"}) {
            for (int f = 1; f <= 13; f++) {
                names[n++] = suit + f;
                names[n++] = "j" + suit + f;
            }
        }
        names[n++] = "j0";
        names[n] = "jj0";
        for (String name : names) {
            // getIdentifier returns 0 when no drawable has that name. The name is the assertion
            // message, so a failure shows which card is missing.
            int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            assertNotEquals(name, 0, id);
            // Setting the image checks that the resource really decodes, not only that an id
            // exists for it.
            face.setImageResource(id);
            assertNotNull(name, face.getDrawable());
        }
    }
}
