package app.keys;

import android.app.Activity;
import android.view.View;

import com.dorralio.ios13keyboard.activities.SearchActivity;
import com.dorralio.ios13keyboard.keyboardView.SimpleIME;

import app.settings.SearchHelper;

public final class CloseSearchClick implements View.OnClickListener {
   public final SimpleIME ime;

   @Override
   public final void onClick(View view) {
      SimpleIME ime = this.ime;
      ime.requestHideSelf(0);
      SimpleIME.candidateFlag = false;
      SimpleIME.keyboardView.closing();
      Activity searchActivity = SearchActivity.instance;
      if (searchActivity != null) {
         searchActivity.finish();
      }
      if (SearchHelper.isShowing) {
         SearchHelper.dismiss();
      }
      ime.typedText = "";
   }

   public CloseSearchClick(SimpleIME ime) {
      this.ime = ime;
   }
}
