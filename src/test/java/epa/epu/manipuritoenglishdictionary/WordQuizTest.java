/*
 * Tests the quiz fragment opened from MainActivity. Each test gets a new instance, so main is a
 * freshly started activity with the database copied. The helpers find the right options by looking
 * up the asked word with DatabaseHelper.search and matching column 0 against the button labels.
 * answer() clicks an option, expects a dialog, then advances the main looper 2 s and expects the
 * dialog gone and a new question set. A subclass pins the random draws to their top value to test
 * the edges of option filling.
 */
package epa.epu.manipuritoenglishdictionary;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.widget.Button;
import android.widget.TextView;

import epa.epu.manipuritoenglishdictionary.fragment.WordQuizFragment;
import epa.epu.manipuritoenglishdictionary.model.DatabaseHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WordQuizTest {

    MainActivity main = MainActivityTest.start();
    WordQuizFragment quiz;

    WordQuizFragment openQuiz() {
        main.findViewById(R.id.quizBtn).performClick();
        // commit() is asynchronous, so the looper must run before the fragment is attached.
        shadowOf(getMainLooper()).idle();
        return (WordQuizFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    TextView questionTV() {
        return quiz.getView().findViewById(R.id.questionTV);
    }

    List<Button> options() {
        List<Button> options = new ArrayList<>();
        for (int id : new int[] {R.id.option1Btn, R.id.option2Btn, R.id.option3Btn, R.id.option4Btn}) {
            options.add(quiz.getView().findViewById(id));
        }
        return options;
    }

    /** The choices that translate the word asked, as the dictionary has it. */
    List<Button> rightOptions() {
        String question = questionTV().getText().toString();
        // Cuts two characters from each end of the question text to get the asked word. For
        // example, a 10-character question keeps characters 2 to 7.
        Cursor cursor = new DatabaseHelper(main).search(2, question.substring(2, question.length() - 2));
        Set<String> translations = new HashSet<>();
        while (cursor.moveToNext()) {
            translations.add(cursor.getString(0));
        }
        List<Button> right = new ArrayList<>();
        for (Button option : options()) {
            if (translations.contains(option.getText().toString())) {
                right.add(option);
            }
        }
        return right;
    }

    /** Answers, checks the dialog, and checks that a new question is loaded 2 s later. */
    Dialog answer(Button option) {
        option.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The question is blanked so the check below proves that a new question was written, not
        // that the old one was left.
        questionTV().setText("");
        // Advances the fake clock past the 2 s delay so the dismissal and the next question run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(dialog.isShowing());
        assertNotEquals("", questionTV().getText().toString());
        return dialog;
    }

    @Test
    public void rightAndWrongAnswersShowTheirDialogThenANewQuestion() {
        quiz = openQuiz();

        // The right-answer dialog has no textView3, so it shows no correction.
        assertNull(answer(rightOptions().get(0)).findViewById(R.id.textView3));

        List<Button> wrong = options();
        Button right = rightOptions().get(0);
        String rightAnswer = right.getText().toString();
        wrong.remove(right);
        TextView textView3 = answer(wrong.get(0)).findViewById(R.id.textView3);
        // After a wrong answer, textView3 in the dialog names the right choice.
        assertEquals(rightAnswer, textView3.getText().toString());

        // Back within the 2 s closes the dialog, and no question loads on the closed quiz.
        options().get(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Back closes the dialog and pops the quiz while the 2 s callback is still pending.
        main.onBackPressed();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(dialog.isShowing());
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    /** Draws the highest number it may, but for the word asked. */
    public static class HighestDrawQuiz extends WordQuizFragment {
        @Override
        public int randomNumber(int count) {
            // A count of 10000 goes to the real method and keeps the asked word random. Every
            // other draw returns count - 1, the highest index in a range of count values.
            return count == 10000 ? super.randomNumber(count) : count - 1;
        }
    }

    @Test
    public void highestDrawsStillGiveEveryChoiceAWord() {
        quiz = new HighestDrawQuiz();
        // commitNow attaches the fragment at once, so its view exists without idling the looper.
        main.getSupportFragmentManager().beginTransaction().add(R.id.container, quiz).commitNow();

        // With top draws, the right answer lands in the fourth button.
        assertEquals(options().get(3), rightOptions().get(0));
        for (Button option : options().subList(0, 3)) {
            assertNotEquals("", option.getText().toString());
        }
        // Exactly one match means that no filler choice repeated a translation of the asked word.
        assertEquals(1, rightOptions().size());
    }
}
