package app.keys;

import android.content.Context;
import android.inputmethodservice.Keyboard;

/**
 * One keyboard page from its XML layout, stretched to the given height in pixels. A height of 0
 * or less keeps the height the XML gives.
 */
public class ComposingPanel extends Keyboard {
   public final int height;

   public ComposingPanel(Context context, int xmlResId, int height, int mode) {
      // Rows without a keyboardMode are kept whatever the mode.
      super(context, xmlResId, mode);
      this.height = height;
      if (height > 0) {
         int xmlHeight = super.getHeight();
         for (Keyboard.Key key : getKeys()) {
            // Multiplying before dividing keeps int precision: y 100 in a 400 px layout at height
            // 800 becomes 200.
            key.y = key.y * height / xmlHeight;
            key.height = key.height * height / xmlHeight;
         }
      }
   }

   @Override
   public int getHeight() {
      // Matches the scaled keys; without it the XML height would be reported.
      return height > 0 ? height : super.getHeight();
   }
}
