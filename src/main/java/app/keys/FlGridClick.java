/*
 * Replaces the emoji grid with 110 items named "fl1" to "fl110". The old grid is removed, and a
 * new eight-column GridView is sized to the keyboard height minus emojiHeightOffset. It gets an
 * EmojiAdapter built with 1 as its last argument, which is also stored in activeSearch. The grid
 * is then added and the tapped tab highlighted.
 */
package app.keys;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

import app.adapter.EmojiAdapter;

import java.util.ArrayList;

public final class FlGridClick implements View.OnClickListener {
   public final int index;
   public final SimpleIME ime;

   @Override
   public final void onClick(View view) {
      ime.composingWords = null;
      ime.composingWords = new ArrayList<>();
      ime.keyboardContainer.removeView(ime.emojiGrid);
      // The range 1 to 110 is inclusive: 110 items make 13 full rows of 8 and a last row of 6.
      for (int i = 1; i <= 110; i++) {
         ime.composingWords.add("fl" + i);
      }
      ime.emojiGrid = null;
      (ime.emojiGrid = new GridView(ime)).setNumColumns(8);
      // For example, a 600 px keyboard with an offset of 100 gives a 500 px grid.
      ime.emojiGrid.setLayoutParams(
            new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, SimpleIME.keyboardView.getHeight() - ime.emojiHeightOffset));
      EmojiAdapter adapter = ime.activeSearch =
            new EmojiAdapter(ime.getApplicationContext(), ime.composingWords, 1);
      ime.emojiGrid.setAdapter(adapter);
      ime.keyboardContainer.addView(ime.emojiGrid);
      // The tag must be a numeric string; a missing or non-numeric tag throws here, after the grid
      // has already been added.
      ime.highlightTab(Integer.parseInt((String) view.getTag()), index);
   }

   public FlGridClick(SimpleIME ime, int index) {
      this.ime = ime;
      this.index = index;
   }
}
