/*
 * Sets up the dictionary file on first launch, then wires the search box, suggestion list and quiz
 * button to the dictionary and result screens. onCreate copies the bundled database before
 * building DatabaseHelper, so the helper opens a filled file. Each keystroke re-queries
 * suggestions into two parallel lists, ids and words, where one index is one row. The adapter
 * shows words, and a tap hands the matching id to openResult. Both ways into a lookup go through
 * openResult, which passes an ID and a word to ResultActivity as intent extras.
 */
package epa.epu.manipuritoenglishdictionary;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import epa.epu.manipuritoenglishdictionary.fragment.WordQuizFragment;
import epa.epu.manipuritoenglishdictionary.model.DatabaseHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Launcher. Puts the bundled dictionary where DatabaseHelper reads it, searches English words,
 * lists the Manipuri words that start with what is typed, and opens the word quiz.
 */
public class MainActivity extends FragmentActivity {

    EditText wordET;
    DatabaseHelper dbHelper;
    /**
     * One entry per suggested Manipuri word: the ID it is searched with and the word itself.
     */
    ArrayList<String> ids = new ArrayList<>(), words = new ArrayList<>();
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The copy runs only when no file is there yet, so a database already on the device is
        // never overwritten.
        File database = getDatabasePath(DatabaseHelper.DBNAME);
        if (!database.exists()) {
            copyDatabase(database);
        }
        dbHelper = new DatabaseHelper(this);

        wordET = findViewById(R.id.wordET);
        ListView wordLV = findViewById(R.id.wordLV);
        // The adapter wraps the words list itself, so the list must be changed in place and not
        // replaced.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, words);
        wordLV.setAdapter(adapter);

        // English to Manipuri
        findViewById(R.id.searchBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ID "1" marks an English-to-Manipuri lookup. The typed text is trimmed, so "
                // love " searches "love".
                openResult("1", wordET.getText().toString().trim());
            }
        });

        wordET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both lists are cleared together so ids and words stay the same length with
                // matching indexes. For example, typing "নু" leaves four rows in each list.
                ids.clear();
                words.clear();
                Cursor cursor = dbHelper.getListWord(s.toString());
                while (cursor.moveToNext()) {
                    ids.add(cursor.getString(0));
                    words.add(cursor.getString(1));
                }
                // The cursor is read fully and closed on every keystroke, so no cursor stays open
                // between queries.
                cursor.close();
                // The adapter is not told when the backing list changes, so it redraws only after
                // this call.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Manipuri to English: column 0 of getListWord is that ID.
        wordLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openResult(ids.get(position), words.get(position));
            }
        });

        findViewById(R.id.quizBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The transaction is added to the back stack, so Back removes the quiz and shows
                // the search screen again.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container, new WordQuizFragment())
                        .addToBackStack(null)
                        .commit();
            }
        });
    }

    /**
     * ResultActivity reads these two extras back through getID and getWORD.
     */
    void openResult(String id, String word) {
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra(ResultActivity.ID, id);
        intent.putExtra(ResultActivity.WORD, word);
        startActivity(intent);
    }

    /**
     * Copies the asset of the same name, as DatabaseHelper never creates tables.
     */
    void copyDatabase(File database) {
        // Creates the databases folder first, because it may not exist yet on a fresh install and
        // the output stream cannot create it.
        database.getParentFile().mkdirs();
        try (InputStream in = getAssets().open(DatabaseHelper.DBNAME);
             OutputStream out = new FileOutputStream(database)) {
            byte[] buffer = new byte[8192];
            int length;
            // read returns -1 at end of stream, which ends the loop. The file is copied in
            // 8192-byte chunks.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
