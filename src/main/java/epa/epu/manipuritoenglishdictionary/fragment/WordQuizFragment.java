/*
 * Runs a multiple-choice quiz. A random Manipuri_Id is looked up and one of its Manipuri–English
 * pairs is picked. The Manipuri word is shown and its English word goes on one of four random
 * buttons, while the other three get English words not linked to that id. Tapping a button calls
 * checkAnswer, which compares the button's text with the stored answer, shows a correct or wrong
 * dialog, and two seconds later dismisses it and calls loadQuestion again. The fields carry state
 * between these calls: answer ties the loaded question to the check, and dialog and handler let
 * onDestroyView drop a pending reload.
 */
package epa.epu.manipuritoenglishdictionary.fragment;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import epa.epu.manipuritoenglishdictionary.R;
import epa.epu.manipuritoenglishdictionary.model.DatabaseHelper;

import java.util.Random;

public class WordQuizFragment extends Fragment {

    /**
     * The inflated layout; loadQuestion looks up every widget in it on each call, so it must be
     * set before the first call.
     */
    View view;
    DatabaseHelper dbController;
    Button option1Btn,
            option2Btn,
            option3Btn,
            option4Btn;
    TextView questionTV;
    Cursor cursor;
    /**
     * n counts rows walked and selectAns is the 1-based row to use; count first holds the question
     * rows, then is overwritten with the option rows.
     */
    int n = 0, selectAns, count, manipuriId;
    Cursor optionCursor;
    /**
     * English word of the chosen pair; checkAnswer matches button text against it and the wrong
     * dialog shows it.
     */
    String answer;
    /**
     * The answer dialog that shows and the handler that closes it and loads the next question;
     * both are dropped with the view.
     */
    Dialog dialog;
    Handler handler = new Handler();

    public WordQuizFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_word_quiz, container, false);

        // Needs view set above, since loadQuestion finds the widgets inside it.
        loadQuestion();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a reload still waiting from checkAnswer, which would otherwise call loadQuestion
        // after this view is gone.
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) dialog.dismiss();
    }

    /**
     * Fills the question and the four buttons from the database and rebinds the click listeners;
     * it runs at view creation and again after every answer.
     */
    public void loadQuestion() {

        questionTV = view.findViewById(R.id.questionTV);
        option1Btn = view.findViewById(R.id.option1Btn);
        option2Btn = view.findViewById(R.id.option2Btn);
        option3Btn = view.findViewById(R.id.option3Btn);
        option4Btn = view.findViewById(R.id.option4Btn);
        // A new helper on each call; it is closed below on both paths, so cursors from it must not
        // be used after this method returns.
        dbController = new DatabaseHelper(getContext());

        // Gives 1 to 9999, the Manipuri_Id that both queries below use.
        manipuriId = randomNumber(10000);
        // Each row has the Manipuri word in column 0 and one linked English word in column 1; an
        // id with no links, or one not in the table, gives zero rows.
        cursor = dbController.searchQuestion(manipuriId);
        count = cursor.getCount();

        // randomNumber(1) would throw, so only pick a row when there is one
        selectAns = count > 0 ? randomNumber(count + 1) : 0;

        n = 0;

        if (count > 0) {

            // Walks to row selectAns: with count 3 and selectAns 2, n reaches 2 on the second row,
            // whose pair becomes the question.
            while (cursor.moveToNext()) {

                n++;
                if (n == selectAns) {

                    questionTV.setText("\" " + cursor.getString(0) + " \"");

                    // Button that holds the correct answer (1 to 4)
                    int rand = randomNumber(5);

                    // rand is 1 to 4, and each case puts the answer on that button. The other
                    // three are filled from searchOption, which excludes every English word linked
                    // to this id, so no distractor has the answer's text.
                    switch (rand) {
                        case 1:
                            option1Btn.setText(cursor.getString(1));
                            answer = cursor.getString(1);

                            optionCursor = dbController.searchOption(manipuriId);
                            // count now holds the option rows; the question count is no longer
                            // needed because the loop ends after this row.
                            count = optionCursor.getCount();

                            // The positions drawn are 0 to count - 1. Two buttons may show the
                            // same word.
                            if (optionCursor.moveToPosition(randomNumber(count + 1) - 1))
                                option2Btn.setText(optionCursor.getString(0));
                            if (optionCursor.moveToPosition(randomNumber(count + 1) - 1))
                                option3Btn.setText(optionCursor.getString(0));
                            if (optionCursor.moveToPosition(randomNumber(count + 1) - 1))
                                option4Btn.setText(optionCursor.getString(0));

                            break;
                        case 2:
                            option2Btn.setText(cursor.getString(1));
                            answer = cursor.getString(1);

                            optionCursor = dbController.searchOption(manipuriId);
                            count = optionCursor.getCount();

                            if (optionCursor.moveToPosition(randomNumber(count + 1) - 1))
                                option1Btn.setText(optionCursor.getString(0));
                            if (optionCursor.moveToPosition(randomNumber(count + 1) - 1))
                                option3Btn.setText(optionCursor.getString(0));
                            if (optionCursor.moveToPosition(randomNumber(count + 1) - 1))
                                option4Btn.setText(optionCursor.getString(0));
                            break;
                        case 3:
                            option3Btn.setText(cursor.getString(1));
                            answer = cursor.getString(1);

                            optionCursor = dbController.searchOption(manipuriId);
                            count = optionCursor.getCount();

                            if (optionCursor.moveToPosition(randomNumber(count + 1) - 1))
                                option1Btn.setText(optionCursor.getString(0));
                            if (optionCursor.moveToPosition(randomNumber(count + 1) - 1))
                                option2Btn.setText(optionCursor.getString(0));
                            if (optionCursor.moveToPosition(randomNumber(count + 1) - 1))
                                option4Btn.setText(optionCursor.getString(0));
                            break;
                        case 4:
                            option4Btn.setText(cursor.getString(1));
                            answer = cursor.getString(1);

                            optionCursor = dbController.searchOption(manipuriId);
                            count = optionCursor.getCount();

                            if (optionCursor.moveToPosition(randomNumber(count + 1) - 1))
                                option1Btn.setText(optionCursor.getString(0));
                            if (optionCursor.moveToPosition(randomNumber(count + 1) - 1))
                                option2Btn.setText(optionCursor.getString(0));
                            if (optionCursor.moveToPosition(randomNumber(count + 1) - 1))
                                option3Btn.setText(optionCursor.getString(0));

                            break;
                    }

                    // Leaves the loop once the chosen row is used, so later rows are never read.
                    break;

                }

            }
            cursor.close();
            // optionCursor is always set here: selectAns is 1 to count, so the chosen row is
            // reached, and rand is 1 to 4, so one of the cases runs.
            optionCursor.close();
            dbController.close();

        } else {
            cursor.close();
            dbController.close();
            // With no pair for this id, it closes what was opened and draws a new id, repeating
            // until an id with rows is found. Each retry is a nested call, so the listeners below
            // are set again once it returns.
            loadQuestion();
        }

        // Each listener passes its own button, so checkAnswer reads the text that button shows at
        // tap time.
        option1Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAnswer(option1Btn);
            }
        });
        option2Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAnswer(option2Btn);
            }
        });
        option3Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAnswer(option3Btn);
            }
        });
        option4Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAnswer(option4Btn);
            }
        });

    }

    // Returns a number from 1 to count - 1
    public int randomNumber(int count) {

        Random r = new Random();
        // nextInt(count - 1) gives 0 to count - 2; with count 5 that is 0 to 3, and adding 1 gives
        // 1 to 4. A new Random is made on each call.
        return r.nextInt(count - 1) + 1;
    }

    /**
     * Shows a dialog for a right or wrong pick and schedules the next question. Both branches
     * build the same window and differ only in layout, in the status bar flag, and in the wrong
     * branch showing the answer.
     */
    public void checkAnswer(Button button) {

        if (button.getText().equals(answer)) {

            // Stored in the field so onDestroyView and the delayed task can reach it; each answer
            // replaces the previous reference.
            dialog = new Dialog(getContext());
            dialog.setCanceledOnTouchOutside(false);
            // The window stays non-focusable until after show(), when the flag is cleared, so the
            // system UI flags set here are in place before it can take focus.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

            dialog.setContentView(R.layout.correct_dialog);
            dialog.show();
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            // The Handler is bound to the thread that created the fragment, the main thread, so
            // the dismiss and the reload run there.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Dismisses the dialog held in the field at the time this runs, then loads a
                    // fresh question, which rebinds all four buttons.
                    dialog.dismiss();
                    loadQuestion();
                }
            }, 2000);
        } else {

            dialog = new Dialog(getContext());
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Same flags as the correct dialog, except that the status bar stays visible.
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

            dialog.setContentView(R.layout.wrong_dialog);

            // This view in the wrong dialog shows the expected English word, read from answer
            // before the next question replaces it.
            TextView wordTV = dialog.findViewById(R.id.textView3);
            wordTV.setText(answer);

            dialog.show();
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            // Same two-second delay as the correct branch before the next question.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    loadQuestion();
                }
            }, 2000);
        }
    }
}
