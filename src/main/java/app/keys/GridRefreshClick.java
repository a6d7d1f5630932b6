/*
 * Rebuilds the emoji grid for a tab. It empties the word list, removes the current grid,
 * highlights the tapped tab, lets populateEmojiGrid fill emojiGrid, and adds that grid back.
 */
package app.keys;

import android.view.View;

import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

import java.util.ArrayList;

public final class GridRefreshClick implements View.OnClickListener {
   public final int index;
   public final SimpleIME ime;

   @Override
   public final void onClick(View view) {
      ime.composingWords = null;
      ime.composingWords = new ArrayList<>();
      ime.keyboardContainer.removeView(ime.emojiGrid);
      // The tag must parse as an int, or this throws while the old grid is already removed.
      ime.highlightTab(Integer.parseInt((String) view.getTag()), index);
      // This must run before addView, because the view added next is whatever this call leaves in
      // emojiGrid.
      ime.populateEmojiGrid();
      ime.keyboardContainer.addView(ime.emojiGrid);
   }

   public GridRefreshClick(SimpleIME ime, int index) {
      this.ime = ime;
      this.index = index;
   }
}
