/*
 * Toggles the menu in place of the keyboard, using hasPendingWord as the open flag. Both paths
 * first hide the template frame and container layout, clear candidateFlag and flagD, and set
 * menuOpen. Closing hides and clears the candidate layout and fades the keyboard back in. Opening
 * inflates the menu, wires its theme, settings, language and voice buttons to their listeners, and
 * shows it in the candidate layout at the keyboard's height.
 */
package app.keys;

import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.dorralio.ios13keyboard.R;
import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

import app.settings.KeyboardSettings;
import app.util.TextHelpers;

public final class PopupMenuClick implements View.OnClickListener {
   public final SimpleIME ime;

   @Override
   public final void onClick(View view) {
      SimpleIME.frameContainer.setVisibility(View.GONE);
      SimpleIME.candidateFlag = false;
      // Clearing flagD here makes the voice button's next tap take its show-voice branch.
      ime.flagD = false;
      // menuOpen is set on both paths, including the path that closes the menu.
      KeyboardSettings.menuOpen = true;
      if (ime.containerLayout.getVisibility() == View.VISIBLE) {
         ime.containerLayout.setVisibility(View.GONE);
      }
      ime.containerLayout.removeAllViews();
      if (ime.hasPendingWord) {
         // menu is open: close it and bring the keyboard back
         ime.hasPendingWord = false;
         ime.candidateLayout.setVisibility(View.GONE);
         ime.candidateLayout.removeAllViews();
         ime.clipboardPanel.setVisibility(View.GONE);
         TextHelpers.applyAnimation(ime, R.anim.fadein, SimpleIME.keyboardView);
         SimpleIME.keyboardView.setVisibility(View.VISIBLE);
         ime.keyboardContainer.removeView(ime.emojiGrid);
         ime.headerLayout.setVisibility(View.GONE);
      } else {
         // The menu is inflated fresh on each open, so the listeners below are new objects bound
         // to this ime.
         View menuView = ime.getLayoutInflater().inflate(R.layout.poup, null);
         menuView.findViewById(R.id.btnTheme).setOnClickListener(new ThemeStoreClick(ime));
         menuView.findViewById(R.id.btnSetting).setOnClickListener(new MoreSettingClick(ime));
         menuView.findViewById(R.id.btnLanguage).setOnClickListener(new LanguageClick(ime));
         menuView.findViewById(R.id.btnVoice).setOnClickListener(new ToggleVoiceClick(ime));
         SimpleIME.keyboardView.setVisibility(View.GONE);
         if (ime.containerLayout.getVisibility() == View.VISIBLE) {
            ime.containerLayout.setVisibility(View.GONE);
         }
         ime.containerLayout.removeAllViews();
         if (ime.clipboardPanel.getVisibility() == View.VISIBLE) {
            ime.clipboardPanel.setVisibility(View.GONE);
         }
         ime.keyboardContainer.removeView(ime.emojiGrid);
         ime.headerLayout.setVisibility(View.GONE);
         ime.candidateLayout.setVisibility(View.VISIBLE);
         ime.candidateLayout.removeAllViews();
         ime.candidateLayout.setGravity(Gravity.CENTER);
         // A width of -1 is MATCH_PARENT; the height copies the keyboard view so the menu takes
         // its place at the same size.
         ime.candidateLayout.setLayoutParams(
               new RelativeLayout.LayoutParams(-1, SimpleIME.keyboardView.getHeight()));
         ime.candidateLayout.setAnimation(
               AnimationUtils.loadAnimation(ime.getApplicationContext(), R.anim.fadein));
         ime.candidateLayout.addView(menuView);
         // Marks the menu as open, so the next tap takes the closing branch.
         ime.hasPendingWord = true;
      }
   }

   public PopupMenuClick(SimpleIME ime) {
      this.ime = ime;
   }
}
