/*
 * Finishes a theme application on the store screen. It closes both dialogs, records the theme as
 * selected both globally and as the activity result, refreshes the grid and confirms with a toast.
 * It touches views and dialogs, so it has to run on the main thread.
 */
package app.click;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.settings.KeyboardSettings;
import app.util.TextHelpers;

import com.dorralio.ios13keyboard.R;
import com.dorralio.ios13keyboard.activities.ThemeStoreActivity;

public final class ThemeApplyRunnable implements Runnable {

    public final ThemeStoreActivity activity;
    public final Dialog dialog;
    public final ProgressDialog progressDialog;
    /**
     * Stored both in KeyboardSettings.SELECTED_THEME and in the result extra, so the two values
     * always agree.
     */
    public final int themeId;

    public ThemeApplyRunnable(ThemeStoreActivity activity,
                       Dialog dialog,
                       ProgressDialog progressDialog,
                       int themeId) {
        this.activity = activity;
        this.dialog = dialog;
        this.progressDialog = progressDialog;
        this.themeId = themeId;
    }

    @Override
    public final void run() {
        dialog.dismiss();
        progressDialog.dismiss();
        Intent resultIntent = new Intent();
        // Sets the global selection to the applied theme, matching the "selected" extra returned
        // to the caller.
        KeyboardSettings.SELECTED_THEME = themeId;

        resultIntent.putExtra("selected", themeId);
        // The caller receives this result only once the activity finishes, and this runnable does
        // not finish it.
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.themeAdapter.notifyDataSetChanged();

        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_toast, dialog.findViewById(R.id.custom_toast_layout));
        TextView textView = layout.findViewById(R.id.tvToast);
        textView.setText("Theme Apply Successfully");
        Toast toast = new Toast(activity.getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        TextHelpers.showToastAt(toast, Gravity.BOTTOM, 0, 150, layout);
    }

}
