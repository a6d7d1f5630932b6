/*
 * Prepares keyboard settings on launch and builds the word dictionary. `onCreate` clears the
 * loaded flag, loads preferences, and starts `StartBootRunnable` on a new thread. `WordLoadTask`
 * reads words from an asset on a background thread, then sets the flag and removes duplicates on
 * the main thread. Pausing and resuming switch off transition animations.
 */
package com.dorralio.ios13keyboard.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;

import app.click.StartBootRunnable;
import app.settings.KeyboardSettings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;

@SuppressLint("DefaultLocale")
public class StartBootActivity extends Activity {

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays false until `WordLoadTask.onPostExecute` sets it again.
        KeyboardSettings.dictionaryLoaded = false;
        KeyboardSettings.loadPreferences(getApplicationContext());
        try {
            new Thread(new StartBootRunnable(this)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class WordLoadTask extends AsyncTask<String, Void, String> {
        public final String tag;

        public WordLoadTask() {
            this.tag = "load";
        }

        @Override
        public String doInBackground(String[] strArr) {
            try {
                // Each line of the asset becomes one entry, blank lines included. Entries are
                // appended to whatever the list already holds.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(getAssets().open("english.txt")));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine != null) {
                        KeyboardSettings.dictionaryWords.add(readLine);
                    } else {
                        bufferedReader.close();
                        break;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The tag is returned even when reading fails, so `onPostExecute` still marks the
            // dictionary as loaded.
            return this.tag;
        }

        @Override
        public void onPostExecute(String s) {
            KeyboardSettings.dictionaryLoaded = true;
            // Drops duplicate words
            HashSet hashSet = new HashSet(KeyboardSettings.dictionaryWords);
            KeyboardSettings.dictionaryWords.clear();
            KeyboardSettings.dictionaryWords.addAll(hashSet);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing 0 for both animations shows no transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(0, 0);
    }
}
