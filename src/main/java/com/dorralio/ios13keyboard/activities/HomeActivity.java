/*
 * Runs the home screen: a native ad, a promoted-app card filled from stored preferences, and menu
 * rows wired to click listeners. On create it makes sure the typing dictionary is ready. It hands
 * the selected language's word file to DictionaryImportTask when the shared word list is empty,
 * extracts English.txt when that file is missing, and starts DictionaryLoadTask while
 * KeyboardSettings.dictionaryLoaded is false. That task fills KeyboardSettings.dictionaryWords in
 * the background, first with contact and user-dictionary words and then with the bundled English
 * list.
 */
package com.dorralio.ios13keyboard.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.UserDictionary;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;

import app.ads.AdManager;
import app.click.HomeDialogDismissListener;
import app.click.HomeExitDialogListener;
import app.click.HomeFancyFontClickListener;
import app.click.HomeLanguageClickListener;
import app.click.HomePermissionClickListener;
import app.click.HomeSettingsClickListener;
import app.click.HomeThemeStoreClickListener;
import app.click.HomeWallpaperPermissionListener;
import app.click.KeyboardHeightListener;
import app.click.LoadEnglishTask;
import app.click.MoreAppLink1Listener;
import app.click.RateUsClickListener;
import app.click.ShareAppListener;
import app.settings.KeyboardSettings;
import app.task.DictionaryImportTask;
import app.prefs.AppPreferences;

import com.dorralio.ios13keyboard.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class HomeActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    public AppCompatImageView moreAppIcon;
    public AppCompatTextView moreAppName,moreAppFeature;

    /**
     * The superclass is not called, so back never leaves at once. No only dismisses the dialog,
     * and exit is left to the Yes listener. The dialog is not cancelable, so the user must pick
     * one.
     */
    public void onBackPressed() {
        final Dialog dialog = new Dialog(HomeActivity.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        try {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.setContentView(R.layout.dialog_exit_app);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.tvNo).setOnClickListener(new HomeDialogDismissListener(dialog));
        dialog.findViewById(R.id.tvYes).setOnClickListener(new HomeExitDialogListener(this,dialog));

        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        AdManager.getInstance().loadNativeAd(this, (FrameLayout) findViewById(R.id.flAdMobNative), true);


        moreAppIcon = findViewById(R.id.ivMoreAppIcon1);
        moreAppName = findViewById(R.id.tvMoreAppName1);
        moreAppFeature = findViewById(R.id.tvMoreAppFeature1);

        // Icon, name and feature text come from stored preference strings, with an empty default
        // when a key was never stored.
        Glide.with(getApplicationContext())
                .load(AppPreferences.getPreferences().getString("MoreAppIcon1",""))
                .into(moreAppIcon);
        moreAppName.setText(AppPreferences.getPreferences().getString("MoreAppName1",""));
        moreAppFeature.setText(AppPreferences.getPreferences().getString("MoreAppFeature1",""));

        findViewById(R.id.rlMoreApp1).setOnClickListener(new MoreAppLink1Listener(this));

        // Runs only when no words are in memory. The selected language name is cut to its base
        // name to locate dictionaries/<name>.txt, which is handed to DictionaryImportTask on a
        // background thread.
        if (KeyboardSettings.dictionaryWords.size() < 1) {
            try {
                String language = KeyboardSettings.languageName;
                // Trims layout and index suffixes. "English(AZERTY).1" is cut at the parenthesis
                // and "English.0" at the first dot, and both give English.
                if (language.contains("(")) {
                    language = language.substring(0, language.indexOf("("));
                } else if (language.lastIndexOf(".") >= 0) {
                    language = language.substring(0, language.indexOf("."));
                }
                File dict = new File(KeyboardSettings.filesPath + "/dictionaries/" + language + ".txt");
                if (dict.exists()) {
                    int maxWordLength = KeyboardSettings.maxWordLength;
                    DictionaryImportTask task = new DictionaryImportTask(getApplicationContext());
                    task.execute(dict);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // From here on filesPath is the app's internal files directory, and the dictionary paths
        // below and in DictionaryLoadTask build on it.
        KeyboardSettings.filesPath = getFilesDir()
                .getAbsolutePath();

        File dictDir = new File(KeyboardSettings.filesPath + "/dictionaries");
        if (!dictDir.exists()) {
            dictDir.mkdirs();
        }
        File engFile = new File(dictDir.getAbsolutePath() + "/" +
                "English.txt");
        // LoadEnglishTask gets the exact target file and runs only while English.txt is missing,
        // so later starts skip it.
        if (!engFile.exists())
        {
            int maxWordLength = KeyboardSettings.maxWordLength;
            LoadEnglishTask engLoader = new LoadEnglishTask(HomeActivity.this,
                    engFile);
            engLoader.execute();
        }
        // A load starts on every create until one has finished without error. The "load" argument
        // is never read, because doInBackground ignores its parameters.
        if (!KeyboardSettings.dictionaryLoaded)
        {
            DictionaryLoadTask dictTask = new DictionaryLoadTask(null);
            int i = KeyboardSettings.maxWordLength;
            dictTask.execute("load");
        }


        findViewById(R.id.llIPhoneTheme).setOnClickListener(new HomeThemeStoreClickListener(this));
        findViewById(R.id.llMoreSetting).setOnClickListener(new HomeSettingsClickListener(this));

        findViewById(R.id.llIPhoneWallpaper).setOnClickListener(new HomePermissionClickListener(this));
        findViewById(R.id.llLanguage).setOnClickListener(new HomeLanguageClickListener(this));
        findViewById(R.id.llFancyFont).setOnClickListener(new HomeFancyFontClickListener(this));
        findViewById(R.id.llKeyboardHeight).setOnClickListener(new KeyboardHeightListener(this));
        findViewById(R.id.llShareApp).setOnClickListener(new ShareAppListener(this));
        findViewById(R.id.lavRateUs).setOnClickListener(new RateUsClickListener(this));

    }

    /**
     * This is an inner, non-static task, so it holds this activity and uses its assets and
     * loadUserWords. The constructor ignores its argument and fixes action to "load", which is
     * returned on success.
     */
    @SuppressLint("StaticFieldLeak")
    public class DictionaryLoadTask extends AsyncTask<String, String, String> {

        public final String action;
        public DictionaryLoadTask(HomeWallpaperPermissionListener onboardActivity) {
            action = "load";

        }


        @Override
        public void onPreExecute() {
        }

        @Override
        public String doInBackground(String... types) {
            InputStream is = null;
            FileOutputStream os = null;
            try {
                is = (InputStream) getAssets().open("english.txt");
                // The parent folder is created first so FileOutputStream can open the file.
                final File dictF = new File(KeyboardSettings.filesPath + "/dictionaries/English.txt");
                if (!dictF.getParentFile().exists()) {
                    dictF.getParentFile().mkdirs();
                }
                // The asset is copied in 1024-byte chunks until read returns -1, and only when
                // English.txt is missing; an existing file is left unchanged.
                if (!dictF.exists()) {
                    os = new FileOutputStream(dictF);
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = is.read(buffer)) != -1) {
                        os.write(buffer, 0, length);
                    }
                    os.flush();
                    os.close();
                }
                // The copy may have used up the first stream, so it is closed and the asset is
                // opened again to read the words.
                is.close();
                is = (InputStream) getAssets().open("english.txt");
                // The flag turns true before the words are read. onPostExecute sets it again from
                // the result, so a later read error still ends as false.
                KeyboardSettings.dictionaryLoaded = true;
                // Clearing first makes a reload replace the list instead of appending to it. User
                // words go in before the asset words, and the asset lines skip the duplicate
                // check.
                KeyboardSettings.dictionaryWords.clear();
                    loadUserWords();
                BufferedReader br;
                    // Each line of the asset becomes one entry, empty lines included.
                    br = new BufferedReader(new InputStreamReader(is));
                String word;
                while ((word = br.readLine()) != null) {
                    KeyboardSettings.dictionaryWords.add(word);
                }
                br.close();
                is.close();
                is = null;
            } catch (IOException e) {
                e.printStackTrace();
                // A null result leaves the dictionary marked as not loaded, so the next start
                // loads it again.
                return null;
            } finally {
                // After a failure the streams may still be open; the reader only wraps is.
                try {
                    if (is != null) is.close();
                    if (os != null) os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return action;
        }

        @Override
        public void onProgressUpdate(String... values) {
        }

        @Override
        public void onPostExecute(String result) {
            // Runs on the main thread. The null result from the IOException branch marks the
            // dictionary as not loaded.
            KeyboardSettings.dictionaryLoaded = result != null;
        }
    }



    /**
     * Copies an asset into outFile in 1024-byte chunks. An IOException during the copy shows a
     * toast and the streams are still closed; one while opening is only printed.
     */
    @SuppressLint("WrongConstant")
    public void copyAssetToFile(String assetName, File outFile) {
        InputStream in = null;
        OutputStream out = null;
        try  {
            in = getAssets().open(assetName);
            out = new FileOutputStream(outFile);
            byte[] buffer = new byte[1024];
            int read;
            try {
                while ((read = (in.read((byte[]) buffer))) != -1) {
                    out.write(buffer, 0, read);
                }
            }catch (IOException numberFormatException) {
                Toast.makeText(getApplicationContext(), "Failed To Copy English Dictionary", Toast.LENGTH_LONG).show();
            }
            in.close();
            out.close();
        }   catch (IOException e) {
            e.printStackTrace();
        }
    }



    /**
     * Adds words to KeyboardSettings.dictionaryWords from contact display names, then from
     * user-dictionary entries. Entries with spaces are split, so "Anna Maria" adds "Anna" and
     * "Maria", and each word is added only if the list lacks it. Each source has its own try
     * block, so an exception such as a null cursor or refused permission skips that source and the
     * other is still read.
     */
    public void loadUserWords() {
        try {
            @SuppressLint("Recycle") Cursor c = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    String contactName = c.getString(c.getColumnIndex("display_name"));
                    if (contactName.contains(" ")) {
                        String[] split = contactName.split(" ");
                        int length = split.length;
                        int i = 0;
                        while (i < length) {
                            String word = split[i];
                            if (!KeyboardSettings.dictionaryWords.contains(word)) {
                                KeyboardSettings.dictionaryWords.add(word);
                            }
                            i++;
                        }
                    } else if (!KeyboardSettings.dictionaryWords.contains(contactName)) {
                        KeyboardSettings.dictionaryWords.add(contactName);
                    }
                }
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            @SuppressLint("Recycle") Cursor userDictCursor = getContentResolver().query(UserDictionary.Words.CONTENT_URI, null, null, null, null);
            while (userDictCursor.moveToNext()) {
                String word = userDictCursor.getString(userDictCursor.getColumnIndex("word"));
                if (word.contains(" ")) {
                    for (String str : word.split(" ")) {
                        if (!KeyboardSettings.dictionaryWords.contains(str)) {
                            KeyboardSettings.dictionaryWords.add(str);
                        }
                    }
                } else if (!KeyboardSettings.dictionaryWords.contains(word)) {
                    KeyboardSettings.dictionaryWords.add(word);
                }
            }
            userDictCursor.close();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

}
