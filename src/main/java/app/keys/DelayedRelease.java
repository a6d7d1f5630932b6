package app.keys;

import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

/**
 * Posted shortly after each key release: closes the key preview.
 */
public final class DelayedRelease implements Runnable {
   public static final DelayedRelease INSTANCE = new DelayedRelease();

   @Override
   public final void run() {
      // Lets a post that runs while no keyboard view exists do nothing.
      if (SimpleIME.keyboardView != null) {
         SimpleIME.keyboardView.dismissPreview();
      }
   }
}
