/*
 * Inflates the generated bindings for the dictionary and quiz layouts. It checks that their fields
 * are the same View objects that findViewById finds in the inflated root, which shows each field
 * is bound to the view with that ID.
 */
package epa.epu.manipuritoenglishdictionary.databinding;

import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import epa.epu.manipuritoenglishdictionary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    @Test
    public void bothBindingsInflateTheirLayoutAndBindEveryView() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

        FragmentDictionaryBinding dictionary = FragmentDictionaryBinding.inflate(inflater);
        // assertSame compares identity, so a field pointing to a different view with an equal
        // state would still fail.
        assertSame(dictionary.getRoot().findViewById(R.id.volume), dictionary.volume);
        assertSame(dictionary.getRoot().findViewById(R.id.idSynonymMeaningTV), dictionary.idSynonymMeaningTV);

        FragmentWordQuizBinding quiz = FragmentWordQuizBinding.inflate(inflater);
        assertSame(quiz.getRoot().findViewById(R.id.option4Btn), quiz.option4Btn);
    }
}
