/*
 * Runs MainActivity under Robolectric the way a user would: it types, taps Search or a suggestion,
 * and then builds ResultActivity from the intent that was started. The tests check the text and
 * visibility of views in the result layout. They also check that the copied database holds rows,
 * that suggestions appear only for Manipuri input, and that the speaker icon speaks the English
 * word. The static helpers are shared with WordQuizTest.
 */
package epa.epu.manipuritoenglishdictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import epa.epu.manipuritoenglishdictionary.model.DatabaseHelper;

import java.io.File;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity start() {
        // setup() runs create, start and resume, so onCreate's database copy and listener wiring
        // are done before the test touches any view.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static ResultActivity search(MainActivity main, String word) {
        ((EditText) main.findViewById(R.id.wordET)).setText(word);
        main.findViewById(R.id.searchBtn).performClick();
        // Relies on the click having started exactly one activity.
        return openedResult(main);
    }

    static ResultActivity openedResult(MainActivity main) {
        // getNextStartedActivity consumes the intent. Building ResultActivity with it makes
        // getIntent return the ID and WORD extras that the click set.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void startPutsTheBundledDictionaryWhereTheHelperReadsIt() {
        MainActivity main = start();

        File database = main.getDatabasePath(DatabaseHelper.DBNAME);
        // A non-empty file shows that the asset was copied. The row count of 75 comes from the
        // bundled asset.
        assertTrue(database.length() > 0);
        assertEquals(75, new DatabaseHelper(main).getReadableDatabase()
                .rawQuery("select * from tblEnglish", null).getCount());
    }

    @Test
    public void englishWordShowsItsMeaningsByPartOfSpeechWithSynonyms() {
        ResultActivity result = search(start(), "love");

        assertEquals("love", text(result, R.id.searchWordTV));
        assertEquals("Noun", text(result, R.id.nTV));
        // Meanings are numbered from 1 and joined with ", ", as the verb line below shows.
        assertEquals("1. নুংশিবা", text(result, R.id.nMeaningTV));
        // The last row is a verb: the noun synonyms come from the branch for earlier groups.
        assertEquals("affection", text(result, R.id.nSynonymMeaningTV));
        assertEquals("Verb", text(result, R.id.vTV));
        assertEquals("1. নুংশিবা, 2. পাম্বা", text(result, R.id.vMeaningTV));
        assertEquals("Synonym", text(result, R.id.vSynonymTV));
        assertEquals("like, want", text(result, R.id.vSynonymMeaningTV));
        assertTrue(shown(result, R.id.vSynonymCardView) && shown(result, R.id.vSynonymMeaningTV));
        // The speaker is shown for an English lookup. The adjective card stays hidden because
        // "love" has no adjective rows.
        assertTrue(shown(result, R.id.volume) && !shown(result, R.id.adjCardView));
    }

    @Test
    public void wordNotInTheDictionaryShowsNoCard() {
        ResultActivity result = search(start(), "xylophone");

        // The heading still shows the typed word even though nothing matched.
        assertEquals("xylophone", text(result, R.id.searchWordTV));
        ViewGroup containerLL = result.findViewById(R.id.containerLL);
        for (int i = 0; i < containerLL.getChildCount(); i++) {
            assertEquals(View.GONE, containerLL.getChildAt(i).getVisibility());
        }
    }

    @Test
    public void synonymsOfEveryMeaningOfOnePartOfSpeechAreShown() {
        ResultActivity result = search(start(), "see");

        // The synonyms of all the verb meanings of "see" are merged into one line in row order.
        assertEquals("look, watch, behold", text(result, R.id.vSynonymMeaningTV));
    }

    @Test
    public void speakerIconSpeaksTheEnglishWord() {
        ResultActivity result = search(start(), "love");
        // The fragment creates its TextToSpeech when the result screen is set up, so the last
        // instance is the one it holds.
        TextToSpeech textToSpeech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // English must be marked available before onInit runs, or setting the language would not
        // report success.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        // Fires the init callback by hand so the fragment applies its language before the click.
        shadowOf(textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);

        result.findViewById(R.id.volume).performClick();

        assertEquals("love", shadowOf(textToSpeech).getLastSpokenText());
        assertEquals(Locale.ENGLISH, shadowOf(textToSpeech).getCurrentLanguage());
    }

    @Test
    public void typedManipuriIsSuggestedAndATapLooksItUpInEnglish() {
        MainActivity main = start();
        ListView wordLV = main.findViewById(R.id.wordLV);

        ((EditText) main.findViewById(R.id.wordET)).setText("নু");
        // Four rows start with "নু". Their order comes from the query.
        assertEquals(4, wordLV.getCount());
        assertEquals("নুংশিবা", wordLV.getItemAtPosition(0));
        assertEquals("নুমিৎ", wordLV.getItemAtPosition(3));
        // Position 0 makes MainActivity pass ids.get(0) with "নুংশিবা", which is a
        // Manipuri-to-English lookup.
        wordLV.performItemClick(null, 0, 0);
        ResultActivity result = openedResult(main);

        assertEquals("নুংশিবা", text(result, R.id.searchWordTV));
        assertEquals("1. love, 2. affection", text(result, R.id.nMeaningTV));
        assertEquals("1. love", text(result, R.id.vMeaningTV));
        assertEquals("পাম্বা", text(result, R.id.vSynonymMeaningTV));
        // The speaker is hidden when the searched word is Manipuri.
        assertEquals(View.GONE, result.findViewById(R.id.volume).getVisibility());
    }

    @Test
    public void wordsInLatinLettersAreNotSuggested() {
        MainActivity main = start();

        ((EditText) main.findViewById(R.id.wordET)).setText("Nu");

        // Latin letters match no rows, so the list stays empty.
        assertEquals(0, ((ListView) main.findViewById(R.id.wordLV)).getCount());
    }
}
