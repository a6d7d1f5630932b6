/*
 * Robolectric tests of FancyFontArtActivity. They set text in its input field and read each list
 * row by asking the adapter for a fresh view, then compare the styled text with FontConstants.
 * They also switch between fancy and decorative modes and clear the text. Finally they tap a row
 * to open the share dialog and check its copy, WhatsApp and share-sheet actions through the
 * clipboard, custom toasts and the intents started. Each test gets a newly set-up activity from
 * open().
 */
package com.dorralio.ios13keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorralio.ios13keyboard.activities.FancyFontArtActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.data.FontConstants;

@RunWith(RobolectricTestRunner.class)
public class FancyFontArtActivityTest {
    private FancyFontArtActivity screen;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(FancyFontArtActivity.class).setup().get();
    }

    private View row(int position) {
        ListView list = screen.listView;
        // Rows are built directly from the adapter rather than read from the ListView's children,
        // so the check sees the current text without a layout pass.
        return list.getAdapter().getView(position, null, list);
    }

    private String text(int position) {
        return ((TextView) row(position).findViewById(R.id.tvFancyText)).getText().toString();
    }

    /** Taps the row, then the share dialog's action. */
    private void share(int position, int action) {
        View row = row(position);
        // performItemClick with the id equal to the position runs the list's item-click listener
        // just as a tap would.
        screen.listView.performItemClick(row, position, position);
        // The dialog must be showing after the tap and closed after the action, so every action is
        // also checked to dismiss it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(action).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void typedTextInEveryStyleClearAndShareDialog() {
        screen.areaTypeEditText.setText("abc");
        int rows = FontConstants.fonts.length;
        assertEquals(rows, screen.listView.getAdapter().getCount());
        // Row 0 turns a, b and c into three mathematical bold letters, each a surrogate pair.
        assertEquals("\uD835\uDC1A\uD835\uDC1B\uD835\uDC1C", text(0));        // bold a b c
        for (int i = 0; i < rows; i++) {
            String[] letters = FontConstants.letterStyles[i];
            // Each row shows the first three entries of its letterStyles array joined together, so
            // the typed a, b and c map to entries 0, 1 and 2.
            assertEquals(letters[0] + letters[1] + letters[2], text(i));
        }
        screen.findViewById(R.id.rlDecorative).performClick();
        // The decorative press icon becomes visible when decorative mode is chosen; the second
        // test checks it is hidden again in fancy mode.
        assertEquals(View.VISIBLE, screen.decorativePressIcon.getVisibility());
        // In decorative mode row 0 wraps the typed text in its template. The loop below compares
        // every row with textTemplates as it stands after the text was applied.
        assertEquals("★彡 abc 彡★", text(0));
        for (int i = 0; i < rows; i++) {
            assertEquals(FontConstants.textTemplates[i], text(i));
        }

        screen.findViewById(R.id.ivClearText).performClick();
        assertEquals("", screen.areaTypeEditText.getText().toString());
        // With the field empty, row 0 puts the words Fancy Font inside its template instead of an
        // empty string.
        assertEquals("★彡 Fancy Font 彡★", text(0));

        screen.findViewById(R.id.rlFancy).performClick();
        // The text is set again after switching back to fancy mode, so row 2 shows a styled form
        // before it is shared.
        screen.areaTypeEditText.setText("abc");
        share(2, R.id.llCopyText);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip holds the row's text exactly, and a custom toast whose tvToast reads Text
        // Copied confirms the copy.
        assertEquals(text(2), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.showedCustomToast("Text Copied", R.id.tvToast));

        share(2, R.id.llWhatsAppShare);
        Intent whatsApp = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, whatsApp.getAction());
        // The send intent is limited to the WhatsApp package and carries the row's text.
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals(text(2), whatsApp.getStringExtra(Intent.EXTRA_TEXT));

        share(2, R.id.llShareText);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The share sheet wraps the plain-text send intent under EXTRA_INTENT, with Share via as
        // its title.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals(text(2), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void capitalsAndOtherCharactersAndTemplatesTakeTheText() {
        screen.areaTypeEditText.setText("Hi 5!");
        // Capital H and lowercase i both become bold lowercase letters, while the space, the digit
        // and the exclamation mark pass through unchanged.
        assertEquals("\uD835\uDC21\uD835\uDC22 5!", text(0));                  // bold h i, the rest as typed
        screen.findViewById(R.id.rlDecorative).performClick();
        // Row 1's decorative template keeps the typed text as it is, capitals included.
        assertEquals("꧁ Hi 5! ꧂", text(1));
        screen.findViewById(R.id.rlFancy).performClick();
        assertEquals(View.GONE, screen.decorativePressIcon.getVisibility());
        // Going back to fancy mode restores the styled row without typing again.
        assertEquals("\uD835\uDC21\uD835\uDC22 5!", text(0));
    }

    @Test
    public void whatsAppMissingSaysSo() {
        // checkActivities(true) makes startActivity throw for an intent that no installed activity
        // resolves, which is how a missing WhatsApp is produced here.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        screen.areaTypeEditText.setText("abc");
        share(0, R.id.llWhatsAppShare);
        assertTrue(ShadowToast.showedCustomToast("WhatsApp have not been installed", R.id.tvToast));
    }
}
