package epa.epu.manipuritoenglishdictionary;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Hosts DictionaryFragment, which reads the word and the direction of the search from here:
 * ID "1" is English to Manipuri, "2" Manipuri to English.
 */
public class ResultActivity extends FragmentActivity {

    public static final String ID = "ID";
    public static final String WORD = "WORD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
    }

    public String getID() {
        return getIntent().getStringExtra(ID);
    }

    public String getWORD() {
        return getIntent().getStringExtra(WORD);
    }
}
