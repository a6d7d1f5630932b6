package app.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;

import app.settings.KeyboardSettings;

/**
 * Reads a dictionary file (one word a line) off the main thread and adds its words to
 * KeyboardSettings.dictionaryWords, skipping words already there.
 */
public class DictionaryImportTask extends AsyncTask<File, Void, ArrayList<String>> {
    @SuppressLint("StaticFieldLeak")
    public final Context context;

    public DictionaryImportTask(Context context) {
        this.context = context;
    }

    @Override
    public ArrayList<String> doInBackground(File... files) {
        // Keeps first-seen order and drops repeats across all files. Trimming makes " cat " and
        // "cat" one word.
        LinkedHashSet<String> words = new LinkedHashSet<>();
        for (File file : files) {
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (!line.isEmpty()) {
                        words.add(line);
                    }
                }
            } catch (IOException e) {
                // A failing file keeps the lines read before the error, and later files are still
                // read.
                e.printStackTrace();
            }
        }
        return new ArrayList<>(words);
    }

    @Override
    public void onPostExecute(ArrayList<String> words) {
        // The shared list is changed on the main thread, where the keyboard reads it.
        HashSet<String> known = new HashSet<>(KeyboardSettings.dictionaryWords);
        for (String word : words) {
            // add is false for a word already known, so each word is appended once. Matching is
            // case-sensitive.
            if (known.add(word)) {
                KeyboardSettings.dictionaryWords.add(word);
            }
        }
        // Set even when no file could be read.
        KeyboardSettings.dictionaryLoaded = true;
    }
}
