/*
 * Draws a themed keyboard on top of the platform KeyboardView and shows a text popup preview for a
 * single key. The constructor sets up one shared Paint through initTextPaint, and onDraw reuses it
 * for every label. For each key, onDraw first lets the platform draw, then paints a per-theme
 * background drawable chosen by the key's first code, then draws the label. showKeyPreview builds
 * a fresh PopupWindow near a key, dismissPreview removes it, and onTouchEvent dismisses it after a
 * large diagonal drag. Theme, layout, font and size choices come from static KeyboardSettings and
 * SimpleIME fields shared with the rest of the program, and onDraw writes
 * KeyboardSettings.themeIndex back from preferences.
 */
package com.dorralio.ios13keyboard.keyboardView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.settings.KeyboardSettings;

import com.dorralio.ios13keyboard.R;

import java.util.List;

@SuppressLint("WrongConstant")
public class MyKeyboardView extends KeyboardView {
    /**
     * One preview layout per theme, indexed by KeyboardSettings.themeIndex in showKeyPreview. The
     * constructor fills twelve entries, which matches the theme cases 0 to 11 in onDraw, so
     * themeIndex must stay in that range when a preview is shown.
     */
    public int[] previewLayouts;
    /**
     * Position of the last ACTION_DOWN in view pixels. onTouchEvent measures each move against
     * this origin to decide whether the drag is large enough to dismiss the preview.
     */
    public int touchStartX = 0;
    public int touchStartY = 0;
    /**
     * keys and keyList are both reassigned at the start of every onDraw from the current
     * keyboard's getKeys, so they refer to the same list. onDraw iterates keys, and both stay null
     * or stale until the first draw.
     */
    public List<Keyboard.Key> keys = null;
    public List<Keyboard.Key> keyList;
    /**
     * Size of the last key whose label onDraw drew as text. onTouchEvent uses it as the drag
     * threshold. Both values stay 0 until such a key has been drawn.
     */
    public int keyWidth;
    public int keyHeight;
    /**
     * Default shared preferences, loaded lazily in initTextPaint. onDraw reads "theme_no" from it
     * without a null check, so initTextPaint must run first; the constructor makes sure of that.
     */
    public SharedPreferences preferences;
    /**
     * Shared paint for every key label. onDraw changes its text size for each label and swaps its
     * typeface only for the length of a bold draw.
     */
    public Paint textPaint;
    /**
     * The preview currently on screen, or null when none is showing. showKeyPreview replaces it
     * and dismissPreview resets it to null.
     */
    public PopupWindow previewPopup;
    /**
     * Context passed to the constructor. It is used to inflate preview layouts, load key
     * drawables, reach the preferences and convert dp to pixels.
     */
    public Context context;

    public MyKeyboardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.keyWidth = 0;
        this.keyHeight = 0;
        this.textPaint = new Paint();
        this.previewPopup = null;
        // All twelve entries name the same layout, so every theme inflates the same preview view
        // and only the colour from setPreviewTextColor differs.
        this.previewLayouts = new int[]{R.layout.popup_review, R.layout.popup_review, R.layout.popup_review, R.layout.popup_review, R.layout.popup_review, R.layout.popup_review, R.layout.popup_review, R.layout.popup_review, R.layout.popup_review, R.layout.popup_review, R.layout.popup_review, R.layout.popup_review};
        this.context = context;
        // Called after context is assigned, because initTextPaint loads preferences through
        // this.context.
        initTextPaint();
    }

    /**
     * The colour string comes from keyTextColorsAlt at themeIndex. If it matches the keyTextColors
     * entry ignoring case, that entry's spelling is parsed instead, for example "#ffffff" against
     * "#FFFFFF"; both give the same colour. themeIndex must be a valid index into both arrays, and
     * Color.parseColor throws IllegalArgumentException on a string it does not recognise.
     */
    private void setKeyboardTextColor(Paint paint) {
        String str = KeyboardSettings.keyTextColors[KeyboardSettings.themeIndex];
        String str2 = KeyboardSettings.keyTextColorsAlt[KeyboardSettings.themeIndex];
        if (str.equalsIgnoreCase(str2)) {
            str2 = KeyboardSettings.keyTextColors[KeyboardSettings.themeIndex];
        }
        paint.setColor(Color.parseColor(str2));
    }

    /**
     * Same selection as setKeyboardTextColor, taken from previewTextColors and
     * previewTextColorsAlt and applied to a preview TextView instead of a Paint.
     */
    private void setPreviewTextColor(TextView textView) {
        String str = KeyboardSettings.previewTextColors[KeyboardSettings.themeIndex];
        String str2 = KeyboardSettings.previewTextColorsAlt[KeyboardSettings.themeIndex];
        if (str.equalsIgnoreCase(str2)) {
            str2 = KeyboardSettings.previewTextColors[KeyboardSettings.themeIndex];
        }
        textView.setTextColor(Color.parseColor(str2));
    }

    // Keyboard types whose labels are drawn without forcing a bold typeface
    public final boolean isPlainTextMode() {
        // Any layoutIndex not listed, for example 3, 4, 13 or 43, returns false. onDraw and
        // showKeyPreview then draw that layout's labels bold.
        int i = KeyboardSettings.layoutIndex;
        return i == 0 || i == 1 || i == 2 || i == 5 || i == 6 || i == 7 || i == 8 || i == 9 || i == 10 || i == 11 || i == 12 || i == 18 || i == 19 || i == 20 || i == 24 || i == 25 || i == 26 || i == 28 || i == 29 || i == 30 || i == 33 || i == 34 || i == 35 || i == 36 || i == 42;
    }

    /**
     * Prepares textPaint for label drawing with the theme text colour, centred alignment, a 1 px
     * stroke, anti-aliasing, fill style and the typeface loaded from the HELVETICANEUECE-ROMAN.OTF
     * asset. It is public, and calling it again reapplies these settings, including the colour for
     * the current themeIndex.
     */
    public void initTextPaint() {
        // Loaded only on the first call; later calls keep the same instance.
        if (this.preferences == null) {
            this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        }
        try {
            if (KeyboardSettings.fontMode == 0) {
                this.textPaint.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                this.textPaint.setTypeface(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new Typeface is created from the asset on every call.
        Typeface createFromAsset = Typeface.createFromAsset(getContext().getAssets(), "HELVETICANEUECE-ROMAN.OTF");
        // Centre alignment makes the x passed to drawText in onDraw the middle of the text, so
        // key.x + key.width / 2 centres the label on its key.
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        setKeyboardTextColor(this.textPaint);
        this.textPaint.setStrokeWidth(1.0f);
        this.textPaint.setTypeface(createFromAsset);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Both branches leave previewPopup null. Calling this with nothing shown does nothing else, so
     * it is safe to call repeatedly, and showKeyPreview relies on that when it calls it first.
     */
    public void dismissPreview() {
        PopupWindow popupWindow = this.previewPopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
            this.previewPopup = null;
            return;
        }
        this.previewPopup = null;
    }

    /**
     * Shows a popup holding the key's text near that key, replacing any preview already on screen.
     * The key must have a non-null label, because label.toString() is called on it directly. The
     * TextView is inflated fresh on each call with no parent view.
     */
    public final void showKeyPreview(Keyboard.Key key) {
        // Clears any earlier popup first, so at most one preview exists at a time.
        dismissPreview();
        TextView textView = (TextView) ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(this.previewLayouts[KeyboardSettings.themeIndex], null, false);
        setPreviewTextColor(textView);
        textView.setText(key.label.toString());
        // Bold unless the current layout is in plain mode, which matches how onDraw draws the same
        // label on the key.
        if (!isPlainTextMode()) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            textView.setTypeface(null);
        }
        if (this.previewPopup == null) {
            // The popup is 20 px wider and 80 px taller than the key. With x moved 10 px left
            // below, it overhangs the key by 10 px on each side: a key at x 100 with width 60
            // gives a popup from 90 to 170.
            this.previewPopup = new PopupWindow(textView, key.width + 20, key.height + 80);
            // The popup does not take touch events.
            this.previewPopup.setTouchable(false);
            int x;
            int y;
            // Orientation value 1 is Configuration.ORIENTATION_PORTRAIT. In portrait the popup's
            // top sits 5 px below the key's top.
            if (getResources().getConfiguration().orientation == 1) {
                x = key.x - 10;
                y = key.y + 5;
            } else {
                x = key.x - 10;
                // In landscape, the vertical offset depends on the Android release string and on
                // KeyboardSettings.screenWidth. Releases starting with "4.4", or a screenWidth below
                // 480, put the popup one key height above the key's top.
                if (!Build.VERSION.RELEASE.startsWith("4.4") && KeyboardSettings.screenWidth >= 480) {
                    // A heightProgress of -1 fails both comparisons below, so it takes the
                    // default-level branch, the same as a level equal to defaultKeyHeightLevel.
                    int heightLevel = KeyboardSettings.heightProgress;
                    // Example with key.y 200 and height 100. A level below the default gives 300
                    // plus 28 dp. A level above it gives (int)(100 / 2.5 + 200) = 240. The default
                    // level gives 300 plus 20 dp.
                    if (heightLevel != -1 && heightLevel < KeyboardSettings.defaultKeyHeightLevel) {
                        y = key.y + key.height + KeyboardSettings.dpToPx(this.context, 28);
                    } else if (heightLevel != -1 && heightLevel > KeyboardSettings.defaultKeyHeightLevel) {
                        y = (int) (key.height / 2.5 + key.y);
                    } else {
                        y = key.y + key.height + KeyboardSettings.dpToPx(this.context, 20);
                    }
                } else {
                    // With key.y 200 and height 100 this gives 100, the top of the key above.
                    y = key.y - key.height;
                }
            }
            // When SimpleIME.previewOffsetEnabled is set, the popup moves a further 100 dp down.
            // Only y changes; x stays as computed above.
            int popupY = SimpleIME.previewOffsetEnabled ? y + KeyboardSettings.dpToPx(this.context, 100) : y;
            // With no gravity, x and y are absolute coordinates relative to inputView's
            // window. That view must be attached, or showing the popup fails.
            this.previewPopup.showAtLocation(KeyboardSettings.inputView, Gravity.NO_GRAVITY, x, popupY);
            return;
        }
        dismissPreview();
    }

    /**
     * Rebuilds the keys for the language just chosen and shows them.
     */
    public void reloadKeys() {
        // SimpleIME.inputService must hold a SimpleIME instance, or the cast throws
        // ClassCastException.
        SimpleIME ime = (SimpleIME) SimpleIME.inputService;
        // Order matters here. The keyboard is created and its icons updated before currentKeyboard
        // is given to this view, so the view never receives a half-built keyboard.
        ime.createKeyboard();
        ime.updateKeyIcons();
        setKeyboard(ime.currentKeyboard);
        // Marks every key dirty so the next onDraw repaints the whole new keyboard, backgrounds
        // and labels included.
        invalidateAllKeys();
    }

    @Override // android.inputmethodservice.KeyboardView
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent motionEvent) {
        try {
            // Action 0 is MotionEvent.ACTION_DOWN and 2 is ACTION_MOVE. Every other action only
            // passes through to the superclass.
            int action = motionEvent.getAction();
            if (action == 0) {
                // Coordinates are truncated to whole pixels.
                this.touchStartX = (int) motionEvent.getX();
                this.touchStartY = (int) motionEvent.getY();
            } else if (action == 2) {
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                int startX = this.touchStartX;
                // keyWidth and keyHeight come from the last labelled key drawn in onDraw. They are
                // 0 before the first draw, so any diagonal move then dismisses.
                int width = this.keyWidth;
                // The preview is dismissed only when the finger has moved more than one key width
                // horizontally and also more than one key height vertically. Example: down at
                // (100, 50) with a 60 by 80 key. A move to (170, 140) passes both tests and
                // dismisses. A move to (170, 100) stays within 80 px vertically and keeps the
                // preview.
                if (x > startX + width || x < startX - width) {
                    int startY = this.touchStartY;
                    int height = this.keyHeight;
                    if (y > startY + height || y < startY - height) {
                        dismissPreview();
                    }
                }
            }
        } catch (Exception e) {
            // Errors while tracking the drag are printed and ignored, so the event still reaches
            // the superclass.
            e.printStackTrace();
        }
        // Always forwarded, so the base KeyboardView still handles key presses and reports them to
        // its listener.
        return super.onTouchEvent(motionEvent);
    }

    @Override // android.inputmethodservice.KeyboardView, android.view.View
    @android.annotation.SuppressLint({"UseCompatLoadingForDrawables"})
    public void onDraw(Canvas canvas) {
        // The platform keys are drawn first. The custom backgrounds below are painted over them,
        // and each key's label is drawn over its own background.
        super.onDraw(canvas);
        // getKeyboard must return a keyboard here, since getKeys is called on it without a check.
        this.keys = getKeyboard().getKeys();
        this.keyList = getKeyboard().getKeys();
        for (Keyboard.Key key : this.keys) {
            // The theme is read again from "theme_no" (default 0) for every key and stored in the
            // static KeyboardSettings.themeIndex, which showKeyPreview and the colour helpers also
            // read. A value outside 0 to 11 matches no case, so that key gets no custom background
            // but still gets its label.
            switch (KeyboardSettings.themeIndex = this.preferences.getInt("theme_no", 0)) {
                // Each theme case maps the key's first code to a drawable in the same way, using
                // that theme's resources. Space gets splace_key, Keyboard.KEYCODE_DONE (-4) and
                // KEYCODE_DELETE (-5) get the enter and delete drawables, -6003, -1763 and -2830
                // share side_key, and any other code gets key_unpresed.
                case 0:
                    // key.codes must have at least one entry, because only codes[0] is checked.
                    int[] codes0 = key.codes;
                    Drawable drawable0 = null;
                    // 32 is the space character.
                    if (codes0[0] == 32) {
                        drawable0 = this.context.getResources().getDrawable(R.drawable.splace_key_0);
                    } else if (codes0[0] == -6003 || codes0[0] == -1763) {
                        drawable0 = this.context.getResources().getDrawable(R.drawable.side_key_0);
                    } else if (codes0[0] == 44 || codes0[0] == 46) {
                        // 44 and 46 are the comma and period characters. 8230, the horizontal
                        // ellipsis, is checked further down and uses this same drawable.
                        drawable0 = this.context.getResources().getDrawable(R.drawable.dot_key_0);
                    } else if (codes0[0] == -4) {
                        drawable0 = this.context.getResources().getDrawable(R.drawable.side_key_enter_0);
                    } else if (codes0[0] == -5) {
                        drawable0 = this.context.getResources().getDrawable(R.drawable.side_key_delete_0);
                    } else if (codes0[0] == -2830) {
                        drawable0 = this.context.getResources().getDrawable(R.drawable.side_key_0);
                    } else if (codes0[0] == -1) {
                        // Shift uses one of two drawables depending on SimpleIME.shiftActive. Code
                        // -978903 has its own shifted drawable.
                        if (SimpleIME.shiftActive) {
                            drawable0 = this.context.getResources().getDrawable(R.drawable.side_key_shiftallon_0);
                        } else {
                            drawable0 = this.context.getResources().getDrawable(R.drawable.side_key_shiftoff_0);
                        }
                    } else if (codes0[0] == -978903) {
                        // Code -978903 uses side_key_shifton whatever the value of
                        // SimpleIME.shiftActive.
                        drawable0 = this.context.getResources().getDrawable(R.drawable.side_key_shifton_0);
                    } else if (codes0[0] == 8230) {
                        drawable0 = this.context.getResources().getDrawable(R.drawable.dot_key_0);
                    } else {
                        drawable0 = this.context.getResources().getDrawable(R.drawable.key_unpresed0);
                    }
                    // The drawable is stretched to exactly the key's rectangle. A key at (10, 20)
                    // that is 60 by 80 gives bounds 10, 20, 70, 100.
                    drawable0.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    drawable0.draw(canvas);
                    break;
                // Theme 1 uses the theme 0 mapping with the _1 drawables and key_unpresed1 as the
                // fallback.
                case 1:
                    int[] codes1 = key.codes;
                    Drawable drawable1 = null;
                    if (codes1[0] == 32) {
                        drawable1 = this.context.getResources().getDrawable(R.drawable.splace_key_1);
                    } else if (codes1[0] == -6003 || codes1[0] == -1763) {
                        drawable1 = this.context.getResources().getDrawable(R.drawable.side_key_1);
                    } else if (codes1[0] == 44 || codes1[0] == 46) {
                        drawable1 = this.context.getResources().getDrawable(R.drawable.dot_key_1);
                    } else if (codes1[0] == -4) {
                        drawable1 = this.context.getResources().getDrawable(R.drawable.side_key_enter_1);
                    } else if (codes1[0] == -5) {
                        drawable1 = this.context.getResources().getDrawable(R.drawable.side_key_delete_1);
                    } else if (codes1[0] == -2830) {
                        drawable1 = this.context.getResources().getDrawable(R.drawable.side_key_1);
                    } else if (codes1[0] == -1) {
                        if (SimpleIME.shiftActive) {
                            drawable1 = this.context.getResources().getDrawable(R.drawable.side_key_shiftallon_1);
                        } else {
                            drawable1 = this.context.getResources().getDrawable(R.drawable.side_key_shiftoff_1);
                        }
                    } else if (codes1[0] == -978903) {
                        drawable1 = this.context.getResources().getDrawable(R.drawable.side_key_shifton_1);
                    } else if (codes1[0] == 8230) {
                        drawable1 = this.context.getResources().getDrawable(R.drawable.dot_key_1);
                    } else {
                        drawable1 = this.context.getResources().getDrawable(R.drawable.key_unpresed1);
                    }
                    drawable1.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    drawable1.draw(canvas);
                    break;
                // Theme 2 uses the same mapping with the _2 drawables.
                case 2:
                    Drawable drawable2 = null;
                    int[] codes2 = key.codes;
                    if (codes2[0] == 32) {
                        drawable2 = this.context.getResources().getDrawable(R.drawable.splace_key_2);
                    } else if (codes2[0] == -6003 || codes2[0] == -1763) {
                        drawable2 = this.context.getResources().getDrawable(R.drawable.side_key_2);
                    } else if (codes2[0] == 44 || codes2[0] == 46) {
                        drawable2 = this.context.getResources().getDrawable(R.drawable.dot_key_2);
                    } else if (codes2[0] == -4) {
                        drawable2 = this.context.getResources().getDrawable(R.drawable.side_key_enter_2);
                    } else if (codes2[0] == -5) {
                        drawable2 = this.context.getResources().getDrawable(R.drawable.side_key_delete_2);
                    } else if (codes2[0] == -2830) {
                        drawable2 = this.context.getResources().getDrawable(R.drawable.side_key_2);
                    } else if (codes2[0] == -1) {
                        if (SimpleIME.shiftActive) {
                            drawable2 = this.context.getResources().getDrawable(R.drawable.side_key_shiftallon_2);
                        } else {
                            drawable2 = this.context.getResources().getDrawable(R.drawable.side_key_shiftoff_2);
                        }
                    } else if (codes2[0] == -978903) {
                        drawable2 = this.context.getResources().getDrawable(R.drawable.side_key_shifton_2);
                    } else if (codes2[0] == 8230) {
                        drawable2 = this.context.getResources().getDrawable(R.drawable.dot_key_2);
                    } else {
                        drawable2 = this.context.getResources().getDrawable(R.drawable.key_unpresed2);
                    }
                    drawable2.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    drawable2.draw(canvas);
                    break;
                // Theme 3 uses the same mapping with the _3 drawables.
                case 3:
                    int[] codes3 = key.codes;
                    Drawable drawable3 = null;
                    if (codes3[0] == 32) {
                        drawable3 = this.context.getResources().getDrawable(R.drawable.splace_key_3);
                    } else if (codes3[0] == -6003 || codes3[0] == -1763) {
                        drawable3 = this.context.getResources().getDrawable(R.drawable.side_key_3);
                    } else if (codes3[0] == 44 || codes3[0] == 46) {
                        drawable3 = this.context.getResources().getDrawable(R.drawable.dot_key_3);
                    } else if (codes3[0] == -4) {
                        drawable3 = this.context.getResources().getDrawable(R.drawable.side_key_enter_3);
                    } else if (codes3[0] == -5) {
                        drawable3 = this.context.getResources().getDrawable(R.drawable.side_key_delete_3);
                    } else if (codes3[0] == -2830) {
                        drawable3 = this.context.getResources().getDrawable(R.drawable.side_key_3);
                    } else if (codes3[0] == -1) {
                        if (SimpleIME.shiftActive) {
                            drawable3 = this.context.getResources().getDrawable(R.drawable.side_key_shiftallon_3);
                        } else {
                            drawable3 = this.context.getResources().getDrawable(R.drawable.side_key_shiftoff_3);
                        }
                    } else if (codes3[0] == -978903) {
                        drawable3 = this.context.getResources().getDrawable(R.drawable.side_key_shifton_3);
                    } else if (codes3[0] == 8230) {
                        drawable3 = this.context.getResources().getDrawable(R.drawable.dot_key_3);
                    } else {
                        drawable3 = this.context.getResources().getDrawable(R.drawable.key_unpresed3);
                    }
                    drawable3.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    drawable3.draw(canvas);
                    break;
                // Theme 4 uses the same mapping with the _4 drawables.
                case 4:
                    int[] codes4 = key.codes;
                    Drawable drawable4 = null;
                    if (codes4[0] == 32) {
                        drawable4 = this.context.getResources().getDrawable(R.drawable.splace_key_4);
                    } else if (codes4[0] == -6003 || codes4[0] == -1763) {
                        drawable4 = this.context.getResources().getDrawable(R.drawable.side_key_4);
                    } else if (codes4[0] == 44 || codes4[0] == 46) {
                        drawable4 = this.context.getResources().getDrawable(R.drawable.dot_key_4);
                    } else if (codes4[0] == -4) {
                        drawable4 = this.context.getResources().getDrawable(R.drawable.side_key_enter_4);
                    } else if (codes4[0] == -5) {
                        drawable4 = this.context.getResources().getDrawable(R.drawable.side_key_delete_4);
                    } else if (codes4[0] == -2830) {
                        drawable4 = this.context.getResources().getDrawable(R.drawable.side_key_4);
                    } else if (codes4[0] == -1) {
                        if (SimpleIME.shiftActive) {
                            drawable4 = this.context.getResources().getDrawable(R.drawable.side_key_shiftallon_4);
                        } else {
                            drawable4 = this.context.getResources().getDrawable(R.drawable.side_key_shiftoff_4);
                        }
                    } else if (codes4[0] == -978903) {
                        drawable4 = this.context.getResources().getDrawable(R.drawable.side_key_shifton_4);
                    } else if (codes4[0] == 8230) {
                        drawable4 = this.context.getResources().getDrawable(R.drawable.dot_key_4);
                    } else {
                        drawable4 = this.context.getResources().getDrawable(R.drawable.key_unpresed4);
                    }
                    drawable4.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    drawable4.draw(canvas);
                    break;
                // Theme 5 uses the same mapping with the _5 drawables.
                case 5:
                    Drawable drawable5 = null;
                    int[] codes5 = key.codes;
                    if (codes5[0] == 32) {
                        drawable5 = this.context.getResources().getDrawable(R.drawable.splace_key_5);
                    } else if (codes5[0] == -6003 || codes5[0] == -1763) {
                        drawable5 = this.context.getResources().getDrawable(R.drawable.side_key_5);
                    } else if (codes5[0] == 44 || codes5[0] == 46) {
                        drawable5 = this.context.getResources().getDrawable(R.drawable.dot_key_5);
                    } else if (codes5[0] == -4) {
                        drawable5 = this.context.getResources().getDrawable(R.drawable.side_key_enter_5);
                    } else if (codes5[0] == -5) {
                        drawable5 = this.context.getResources().getDrawable(R.drawable.side_key_delete_5);
                    } else if (codes5[0] == -2830) {
                        drawable5 = this.context.getResources().getDrawable(R.drawable.side_key_5);
                    } else if (codes5[0] == -1) {
                        if (SimpleIME.shiftActive) {
                            drawable5 = this.context.getResources().getDrawable(R.drawable.side_key_shiftallon_5);
                        } else {
                            drawable5 = this.context.getResources().getDrawable(R.drawable.side_key_shiftoff_5);
                        }
                    } else if (codes5[0] == -978903) {
                        drawable5 = this.context.getResources().getDrawable(R.drawable.side_key_shifton_5);
                    } else if (codes5[0] == 8230) {
                        drawable5 = this.context.getResources().getDrawable(R.drawable.dot_key_5);
                    } else {
                        drawable5 = this.context.getResources().getDrawable(R.drawable.key_unpresed5);
                    }
                    drawable5.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    drawable5.draw(canvas);
                    break;
                // Theme 6 uses the same mapping with the _6 drawables.
                case 6:
                    int[] codes6 = key.codes;
                    Drawable drawable6 = null;
                    if (codes6[0] == 32) {
                        drawable6 = this.context.getResources().getDrawable(R.drawable.splace_key_6);
                    } else if (codes6[0] == -6003 || codes6[0] == -1763) {
                        drawable6 = this.context.getResources().getDrawable(R.drawable.side_key_6);
                    } else if (codes6[0] == 44 || codes6[0] == 46) {
                        drawable6 = this.context.getResources().getDrawable(R.drawable.dot_key_6);
                    } else if (codes6[0] == -4) {
                        drawable6 = this.context.getResources().getDrawable(R.drawable.side_key_enter_6);
                    } else if (codes6[0] == -5) {
                        drawable6 = this.context.getResources().getDrawable(R.drawable.side_key_delete_6);
                    } else if (codes6[0] == -2830) {
                        drawable6 = this.context.getResources().getDrawable(R.drawable.side_key_6);
                    } else if (codes6[0] == -1) {
                        if (SimpleIME.shiftActive) {
                            drawable6 = this.context.getResources().getDrawable(R.drawable.side_key_shiftallon_6);
                        } else {
                            drawable6 = this.context.getResources().getDrawable(R.drawable.side_key_shiftoff_6);
                        }
                    } else if (codes6[0] == -978903) {
                        drawable6 = this.context.getResources().getDrawable(R.drawable.side_key_shifton_6);
                    } else if (codes6[0] == 8230) {
                        drawable6 = this.context.getResources().getDrawable(R.drawable.dot_key_6);
                    } else {
                        drawable6 = this.context.getResources().getDrawable(R.drawable.key_unpresed6);
                    }
                    drawable6.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    drawable6.draw(canvas);
                    break;
                // Theme 7 uses the same mapping with the _7 drawables.
                case 7:
                    Drawable drawable7 = null;
                    int[] codes7 = key.codes;
                    if (codes7[0] == 32) {
                        drawable7 = this.context.getResources().getDrawable(R.drawable.splace_key_7);
                    } else if (codes7[0] == -6003 || codes7[0] == -1763) {
                        drawable7 = this.context.getResources().getDrawable(R.drawable.side_key_7);
                    } else if (codes7[0] == 44 || codes7[0] == 46) {
                        drawable7 = this.context.getResources().getDrawable(R.drawable.dot_key_7);
                    } else if (codes7[0] == -4) {
                        drawable7 = this.context.getResources().getDrawable(R.drawable.side_key_enter_7);
                    } else if (codes7[0] == -5) {
                        drawable7 = this.context.getResources().getDrawable(R.drawable.side_key_delete_7);
                    } else if (codes7[0] == -2830) {
                        drawable7 = this.context.getResources().getDrawable(R.drawable.side_key_7);
                    } else if (codes7[0] == -1) {
                        if (SimpleIME.shiftActive) {
                            drawable7 = this.context.getResources().getDrawable(R.drawable.side_key_shiftallon_7);
                        } else {
                            drawable7 = this.context.getResources().getDrawable(R.drawable.side_key_shiftoff_7);
                        }
                    } else if (codes7[0] == -978903) {
                        drawable7 = this.context.getResources().getDrawable(R.drawable.side_key_shifton_7);
                    } else if (codes7[0] == 8230) {
                        drawable7 = this.context.getResources().getDrawable(R.drawable.dot_key_7);
                    } else {
                        drawable7 = this.context.getResources().getDrawable(R.drawable.key_unpresed7);
                    }
                    drawable7.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    drawable7.draw(canvas);
                    break;
                // Theme 8 uses the same mapping with the _8 drawables.
                case 8:
                    Drawable drawable8 = null;
                    int[] codes8 = key.codes;
                    if (codes8[0] == 32) {
                        drawable8 = this.context.getResources().getDrawable(R.drawable.splace_key_8);
                    } else if (codes8[0] == -6003 || codes8[0] == -1763) {
                        drawable8 = this.context.getResources().getDrawable(R.drawable.side_key_8);
                    } else if (codes8[0] == 44 || codes8[0] == 46) {
                        drawable8 = this.context.getResources().getDrawable(R.drawable.dot_key_8);
                    } else if (codes8[0] == -4) {
                        drawable8 = this.context.getResources().getDrawable(R.drawable.side_key_enter_8);
                    } else if (codes8[0] == -5) {
                        drawable8 = this.context.getResources().getDrawable(R.drawable.side_key_delete_8);
                    } else if (codes8[0] == -2830) {
                        drawable8 = this.context.getResources().getDrawable(R.drawable.side_key_8);
                    } else if (codes8[0] == -1) {
                        if (SimpleIME.shiftActive) {
                            drawable8 = this.context.getResources().getDrawable(R.drawable.side_key_shiftallon_8);
                        } else {
                            drawable8 = this.context.getResources().getDrawable(R.drawable.side_key_shiftoff_8);
                        }
                    } else if (codes8[0] == -978903) {
                        drawable8 = this.context.getResources().getDrawable(R.drawable.side_key_shifton_8);
                    } else if (codes8[0] == 8230) {
                        drawable8 = this.context.getResources().getDrawable(R.drawable.dot_key_8);
                    } else {
                        drawable8 = this.context.getResources().getDrawable(R.drawable.key_unpresed8);
                    }
                    drawable8.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    drawable8.draw(canvas);
                    break;
                // Theme 9 uses the same mapping with the _9 drawables.
                case 9:
                    Drawable drawable9 = null;
                    int[] codes9 = key.codes;
                    if (codes9[0] == 32) {
                        drawable9 = this.context.getResources().getDrawable(R.drawable.splace_key_9);
                    } else if (codes9[0] == -6003 || codes9[0] == -1763) {
                        drawable9 = this.context.getResources().getDrawable(R.drawable.side_key_9);
                    } else if (codes9[0] == 44 || codes9[0] == 46) {
                        drawable9 = this.context.getResources().getDrawable(R.drawable.dot_key_9);
                    } else if (codes9[0] == -4) {
                        drawable9 = this.context.getResources().getDrawable(R.drawable.side_key_enter_9);
                    } else if (codes9[0] == -5) {
                        drawable9 = this.context.getResources().getDrawable(R.drawable.side_key_delete_9);
                    } else if (codes9[0] == -2830) {
                        drawable9 = this.context.getResources().getDrawable(R.drawable.side_key_9);
                    } else if (codes9[0] == -1) {
                        if (SimpleIME.shiftActive) {
                            drawable9 = this.context.getResources().getDrawable(R.drawable.side_key_shiftallon_9);
                        } else {
                            drawable9 = this.context.getResources().getDrawable(R.drawable.side_key_shiftoff_9);
                        }
                    } else if (codes9[0] == -978903) {
                        drawable9 = this.context.getResources().getDrawable(R.drawable.side_key_shifton_9);
                    } else if (codes9[0] == 8230) {
                        drawable9 = this.context.getResources().getDrawable(R.drawable.dot_key_9);
                    } else {
                        drawable9 = this.context.getResources().getDrawable(R.drawable.key_unpresed9);
                    }
                    drawable9.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    drawable9.draw(canvas);
                    break;
                // Theme 10 uses the same mapping with the _10 drawables.
                case 10:
                    Drawable drawable10 = null;
                    int[] codes10 = key.codes;
                    if (codes10[0] == 32) {
                        drawable10 = this.context.getResources().getDrawable(R.drawable.splace_key_10);
                    } else if (codes10[0] == -6003 || codes10[0] == -1763) {
                        drawable10 = this.context.getResources().getDrawable(R.drawable.side_key_10);
                    } else if (codes10[0] == 44 || codes10[0] == 46) {
                        drawable10 = this.context.getResources().getDrawable(R.drawable.dot_key_10);
                    } else if (codes10[0] == -4) {
                        drawable10 = this.context.getResources().getDrawable(R.drawable.side_key_enter_10);
                    } else if (codes10[0] == -5) {
                        drawable10 = this.context.getResources().getDrawable(R.drawable.side_key_delete_10);
                    } else if (codes10[0] == -2830) {
                        drawable10 = this.context.getResources().getDrawable(R.drawable.side_key_10);
                    } else if (codes10[0] == -1) {
                        if (SimpleIME.shiftActive) {
                            drawable10 = this.context.getResources().getDrawable(R.drawable.side_key_shiftallon_10);
                        } else {
                            drawable10 = this.context.getResources().getDrawable(R.drawable.side_key_shiftoff_10);
                        }
                    } else if (codes10[0] == -978903) {
                        drawable10 = this.context.getResources().getDrawable(R.drawable.side_key_shifton_10);
                    } else if (codes10[0] == 8230) {
                        drawable10 = this.context.getResources().getDrawable(R.drawable.dot_key_10);
                    } else {
                        drawable10 = this.context.getResources().getDrawable(R.drawable.key_unpresed10);
                    }
                    drawable10.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    drawable10.draw(canvas);
                    break;
                // Theme 11, the last case, uses the same mapping with the _11 drawables and
                // key_unpresed11.
                case 11:
                    Drawable drawable11 = null;
                    int[] codes11 = key.codes;
                    if (codes11[0] == 32) {
                        drawable11 = this.context.getResources().getDrawable(R.drawable.splace_key_11);
                    } else if (codes11[0] == -6003 || codes11[0] == -1763) {
                        drawable11 = this.context.getResources().getDrawable(R.drawable.side_key_11);
                    } else if (codes11[0] == 44 || codes11[0] == 46) {
                        drawable11 = this.context.getResources().getDrawable(R.drawable.dot_key_11);
                    } else if (codes11[0] == -4) {
                        drawable11 = this.context.getResources().getDrawable(R.drawable.side_key_enter_11);
                    } else if (codes11[0] == -5) {
                        drawable11 = this.context.getResources().getDrawable(R.drawable.side_key_delete_11);
                    } else if (codes11[0] == -2830) {
                        drawable11 = this.context.getResources().getDrawable(R.drawable.side_key_11);
                    } else if (codes11[0] == -1) {
                        if (SimpleIME.shiftActive) {
                            drawable11 = this.context.getResources().getDrawable(R.drawable.side_key_shiftallon_11);
                        } else {
                            drawable11 = this.context.getResources().getDrawable(R.drawable.side_key_shiftoff_11);
                        }
                    } else if (codes11[0] == -978903) {
                        drawable11 = this.context.getResources().getDrawable(R.drawable.side_key_shifton_11);
                    } else if (codes11[0] == 8230) {
                        drawable11 = this.context.getResources().getDrawable(R.drawable.dot_key_11);
                    } else {
                        drawable11 = this.context.getResources().getDrawable(R.drawable.key_unpresed11);
                    }
                    drawable11.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                    drawable11.draw(canvas);
                    break;
            }
            try {
                // Keys without a label get only their background drawable.
                if (key.label != null) {
                    int code = key.codes[0];
                    // Shift, space, delete, done and -978903 show only their drawable. They
                    // neither get text nor update keyWidth and keyHeight.
                    if (code != -978903 && code != -1 && code != 32 && code != -5 && code != -4) {
                        this.keyWidth = key.width;
                        this.keyHeight = key.height;
                        // Layouts that are not in plain mode draw bold here and then skip to the
                        // next key with continue. If a size resource is missing, the exception is
                        // printed and control falls through to the plain draw below, so the label
                        // still appears.
                        if (!isPlainTextMode()) {
                            try {
                                // The labels "123", "ABC" and "sym" each have their own size
                                // resource, and every other label uses key_text_size. getDimension
                                // returns pixels, which are truncated to int.
                                if (key.label.toString().equals("123")) {
                                    this.textPaint.setTextSize((int) getResources().getDimension(R.dimen.key_123_text_size));
                                } else if (key.label.toString().equals("ABC")) {
                                    this.textPaint.setTextSize((int) getResources().getDimension(R.dimen.key_abc_text_size));
                                } else if (key.label.toString().equals("sym")) {
                                    this.textPaint.setTextSize((int) getResources().getDimension(R.dimen.key_sym_text_size));
                                } else {
                                    this.textPaint.setTextSize((int) getResources().getDimension(R.dimen.key_text_size));
                                }
                                // The shared textPaint gets its typeface back after the bold
                                // label, so later plain-mode draws are not bold.
                                Typeface plainTypeface = this.textPaint.getTypeface();
                                this.textPaint.setTypeface(Typeface.DEFAULT_BOLD);
                                // The baseline is the key's vertical middle plus text_top_margin,
                                // and x is the key's centre. For a key at (0, 100) that is 60 by
                                // 80, with a 10 px margin, the text is drawn at x 30 with its
                                // baseline at 150.
                                canvas.drawText(key.label.toString(), key.x + (key.width / 2), (key.y + (key.height / 2)) + ((int) getResources().getDimension(R.dimen.text_top_margin)), this.textPaint);
                                this.textPaint.setTypeface(plainTypeface);
                                continue;
                            } catch (Resources.NotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                        // Plain path: the text size is chosen exactly as in the bold path.
                        try {
                            if (key.label.toString().equals("123")) {
                                this.textPaint.setTextSize((int) getResources().getDimension(R.dimen.key_123_text_size));
                            } else if (key.label.toString().equals("ABC")) {
                                this.textPaint.setTextSize((int) getResources().getDimension(R.dimen.key_abc_text_size));
                            } else if (key.label.toString().equals("sym")) {
                                this.textPaint.setTextSize((int) getResources().getDimension(R.dimen.key_sym_text_size));
                            } else {
                                this.textPaint.setTextSize((int) getResources().getDimension(R.dimen.key_text_size));
                            }
                        } catch (Resources.NotFoundException e) {
                            // A missing size resource leaves the size set for the previous key,
                            // and the label is still drawn.
                            e.printStackTrace();
                        }
                        // This is the same position as the bold path, but with the typeface
                        // already on textPaint, the asset font from initTextPaint.
                        canvas.drawText(key.label.toString(), key.x + (key.width / 2), (key.y + (key.height / 2)) + ((int) getResources().getDimension(R.dimen.text_top_margin)), this.textPaint);
                    }
                }
            } catch (Resources.NotFoundException e) {
                // A missing text_top_margin resource in the plain draw ends up here. That label is
                // skipped and the loop continues with the next key.
                e.printStackTrace();
            }
        }
    }
}
