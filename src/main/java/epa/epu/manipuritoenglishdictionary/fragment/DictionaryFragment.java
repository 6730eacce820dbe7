/*
 * Builds the result screen for one dictionary entry. It takes the id and word from the hosting
 * ResultActivity, runs DatabaseHelper.search for that pair, and spreads the returned rows over ten
 * part-of-speech cards. Each row holds a meaning in column 0 and a group code from "1" to "10" in
 * column 1; the meaning is added to its card as a numbered entry, and the row's own synonym query
 * adds its results to a per-group string. On the last row, each group that got at least one row
 * passes its gathered string to a second synonym query and shows any results under a Synonym
 * heading. All counters, flags and strings are fields updated in one pass of onCreateView, and the
 * cursor and helper are closed only after that pass.
 */
package epa.epu.manipuritoenglishdictionary.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import epa.epu.manipuritoenglishdictionary.R;
import epa.epu.manipuritoenglishdictionary.ResultActivity;
import epa.epu.manipuritoenglishdictionary.model.DatabaseHelper;

import java.util.Locale;

/**
 * Takes no arguments Bundle; its input comes from the host activity's getID and getWORD, read once
 * in onCreateView.
 */
public class DictionaryFragment extends Fragment {

    /**
     * The inflated layout, kept so onCreateView can return it after every card has been filled.
     */
    View rootView;

    /**
     * The has* flags are 0 until their group gets its first row, then 1. The
     * *Index counters number the meanings within each group, starting at 1. number counts the rows
     * read so far and count holds the total.
     */
    int hasNoun = 0, hasPronoun = 0, hasVerb = 0, hasAdjective = 0, hasAdverb = 0, hasPreposition = 0, hasConjunction = 0, hasInterjection = 0, hasPhrase = 0, hasIdiom = 0, number = 0, count = 0, phraseIndex=1, idiomIndex=1;
    /**
     * Kept apart from the has* flags: a flag switches once, while each index keeps rising with
     * every row of its group, so the third verb row is shown as "3. ...".
     */
    int nounIndex=1, pronounIndex=1, verbIndex=1, adjectiveIndex=1, adverbIndex=1, prepositionIndex=1, conjunctionIndex=1, interjectionIndex = 1;
    /**
     * Per-group synonym text. Each row's own synonym results are joined here with ", ", and the
     * whole string goes to controller.synonym(para, String) once the last row has been read.
     * Example: results X, Y from one noun row and Z from a later noun row leave noun as "X, Y, Z".
     */
    String noun = "", pronoun = "", verb = "", adjective = "", adverb = "", preposition = "", conjunction = "", interjection = "", phraseSt = "", idiomSt = "";
    /**
     * Shown in the heading, passed to search, and spoken by the text-to-speech engine when id is
     * "1".
     */
    String word;
    /**
     * Kept as the string from the host; the speech check compares this string, while every query
     * uses its parsed form para.
     */
    String id;

    LinearLayout containerLL;

    /**
     * Serves the search and every synonym query; it is closed at the end of onCreateView, so all
     * queries must stay before that close.
     */
    DatabaseHelper controller;
    /**
     * Rows from search(para, word). Column 0 is the meaning text, column 1 the group code (read as
     * a string and also as an int), and columns 2 and 3 are ints passed on to the per-row synonym
     * query.
     */
    Cursor cursor;
    /**
     * Numeric form of id; the first argument of every query in this class.
     */
    int para;
    /**
     * Group code of the current row; each of the ten blocks in the loop compares it with
     * String.equals against one whole code string.
     */
    String pos;

    /**
     * Created only on the id "1" path; on any other path it stays null and the volume icon that
     * would use it is hidden.
     */
    TextToSpeech textToSpeech;


    /**
     * Nothing is set here; every field gets its value from its declaration or from onCreateView.
     */
    public DictionaryFragment() {
        // Required empty public constructor
    }

    /**
     * Does all the work in one synchronous pass on the main thread: find the views, read the
     * host's id and word, run the search, walk the rows while filling cards, then close the cursor
     * and helper and return the view. Every query, per row and per group, runs inside this call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; passing container still lets the root's layout params be resolved.
        rootView = inflater.inflate(R.layout.fragment_dictionary, container, false);
        containerLL = rootView.findViewById(R.id.containerLL);

        // Heading for the looked-up word; set on both speech paths below.
        TextView searchWordTV = rootView.findViewById(R.id.searchWordTV);

        // Speaker icon; gets a click listener on the id "1" path and is set to GONE on the other.
        ImageView volume = rootView.findViewById(R.id.volume);

        // Find views by their IDs
        CardView nCardView = rootView.findViewById(R.id.nCardView);
        // Every group has the same six views: a card, a title, the meaning list, a Synonym title,
        // a synonym card and the synonym list. The titles and synonym views are only made visible
        // by the loop below.
        TextView nTV = rootView.findViewById(R.id.nTV);
        TextView nMeaningTV = rootView.findViewById(R.id.nMeaningTV);
        TextView nSynonymTV = rootView.findViewById(R.id.nSynonymTV);
        CardView nSynonymCardView = rootView.findViewById(R.id.nSynonymCardView);
        TextView nSynonymMeaningTV = rootView.findViewById(R.id.nSynonymMeaningTV);

        // Pronoun views, filled by rows whose code is "2".
        CardView proCardView = rootView.findViewById(R.id.proCardView);
        TextView pronounTV = rootView.findViewById(R.id.pronounTV);
        TextView proMeaningTV = rootView.findViewById(R.id.proMeaningTV);
        TextView proSynonymTV = rootView.findViewById(R.id.proSynonymTV);
        CardView proSynonymCardView = rootView.findViewById(R.id.proSynonymCardView);
        TextView proSynonymMeaningTV = rootView.findViewById(R.id.proSynonymMeaningTV);

        // Verb views, filled by rows whose code is "3".
        CardView vCardView = rootView.findViewById(R.id.vCardView);
        TextView vTV = rootView.findViewById(R.id.vTV);
        TextView vMeaningTV = rootView.findViewById(R.id.vMeaningTV);
        TextView vSynonymTV = rootView.findViewById(R.id.vSynonymTV);
        CardView vSynonymCardView = rootView.findViewById(R.id.vSynonymCardView);
        TextView vSynonymMeaningTV = rootView.findViewById(R.id.vSynonymMeaningTV);

        // Adjective views, filled by rows whose code is "4".
        CardView adjCardView = rootView.findViewById(R.id.adjCardView);
        TextView adjTV = rootView.findViewById(R.id.adjTV);
        TextView adjMeaningTV = rootView.findViewById(R.id.adjMeaningTV);
        TextView adjSynonymTV = rootView.findViewById(R.id.adjSynonymTV);
        CardView adjSynonymCardView = rootView.findViewById(R.id.adjSynonymCardView);
        TextView adjSynonymMeaningTV = rootView.findViewById(R.id.adjSynonymMeaningTV);

        // Adverb views, filled by rows whose code is "5".
        CardView advCardView = rootView.findViewById(R.id.advCardView);
        TextView advTV = rootView.findViewById(R.id.advTV);
        TextView advMeaningTV = rootView.findViewById(R.id.advMeaningTV);
        TextView advSynonymTV = rootView.findViewById(R.id.advSynonymTV);
        CardView advSynonymCardView = rootView.findViewById(R.id.advSynonymCardView);
        TextView advSynonymMeaningTV = rootView.findViewById(R.id.advSynonymMeaningTV);

        // Preposition views, filled by rows whose code is "6".
        CardView preCardView = rootView.findViewById(R.id.preCardView);
        TextView preTV = rootView.findViewById(R.id.preTV);
        TextView preMeaningTV = rootView.findViewById(R.id.preMeaningTV);
        TextView preSynonymTV = rootView.findViewById(R.id.preSynonymTV);
        CardView preSynonymCardView = rootView.findViewById(R.id.preSynonymCardView);
        TextView preSynonymMeaningTV = rootView.findViewById(R.id.preSynonymMeaningTV);

        // Conjunction views, filled by rows whose code is "7".
        CardView conCardView = rootView.findViewById(R.id.conCardView);
        TextView conTV = rootView.findViewById(R.id.conTV);
        TextView conMeaningTV = rootView.findViewById(R.id.conMeaningTV);
        TextView conSynonymTV = rootView.findViewById(R.id.conSynonymTV);
        CardView conSynonymCardView = rootView.findViewById(R.id.conSynonymCardView);
        TextView conSynonymMeaningTV = rootView.findViewById(R.id.conSynonymMeaningTV);

        // Interjection views, filled by rows whose code is "8".
        CardView inCardView = rootView.findViewById(R.id.inCardView);
        TextView inTV = rootView.findViewById(R.id.inTV);
        TextView inMeaningTV = rootView.findViewById(R.id.inMeaningTV);
        TextView inSynonymTV = rootView.findViewById(R.id.inSynonymTV);
        CardView inSynonymCardView = rootView.findViewById(R.id.inSynonymCardView);
        TextView inSynonymMeaningTV = rootView.findViewById(R.id.inSynonymMeaningTV);

        // Phrase views, filled by rows whose code is "9".
        CardView phCardView = rootView.findViewById(R.id.phCardView);
        TextView phTV = rootView.findViewById(R.id.phTV);
        TextView phMeaningTV = rootView.findViewById(R.id.phMeaningTV);
        TextView phSynonymTV = rootView.findViewById(R.id.phSynonymTV);
        CardView phSynonymCardView = rootView.findViewById(R.id.phSynonymCardView);
        TextView phSynonymMeaningTV = rootView.findViewById(R.id.phSynonymMeaningTV);

        // Idiom views, filled by rows whose code is "10".
        CardView idCardView = rootView.findViewById(R.id.idCardView);
        TextView idTV = rootView.findViewById(R.id.idTV);
        TextView idMeaningTV = rootView.findViewById(R.id.idMeaningTV);
        TextView idSynonymTV = rootView.findViewById(R.id.idSynonymTV);
        CardView idSynonymCardView = rootView.findViewById(R.id.idSynonymCardView);
        TextView idSynonymMeaningTV = rootView.findViewById(R.id.idSynonymMeaningTV);


        // The cast requires this fragment to be hosted by ResultActivity; any other host throws
        // ClassCastException here, and a detached fragment gets null from getActivity, so the next
        // line would throw.
        ResultActivity activity = (ResultActivity) getActivity();
        id = activity.getID();
        word = activity.getWORD();


        // code for getting all the word-id according to the words
        para=Integer.parseInt(id);
        // para comes from Integer.parseInt, so id must be a plain decimal integer string, or a
        // NumberFormatException ends onCreateView before any query runs. "01" parses to 1 yet
        // fails the id.equals("1") check below, so it gets no speech.
        controller = new DatabaseHelper(getContext());
        // The row order search returns decides the numbering inside each card and which row counts
        // as the last one.
        cursor = controller.search(para, word);

        // The loop treats the row where number reaches count as the last one and runs the
        // group-wide synonym lookups there. With zero rows the loop body never runs, so this code
        // makes no card, title or synonym view visible.
        count = cursor.getCount();

        // Both branches show the word. Only id "1" leaves the volume icon in place, and a tap on it
        // speaks the word in English; any other id hides it.
        if(id.equals("1")){
            searchWordTV.setText(word);
            // onInit reads the field textToSpeech rather than a local, so it relies on the field
            // having been assigned on this line before the engine reports its status.
            textToSpeech = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    // setLanguage is called for any status value passed in.
                    textToSpeech.setLanguage(Locale.ENGLISH);
                }
            });
            // The listener reads the field word when tapped, so it speaks the value set from the
            // host above.
            volume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // QUEUE_FLUSH drops any speech still queued, so repeated taps restart the word
                    // rather than queue copies of it.
                    textToSpeech.speak(word, TextToSpeech.QUEUE_FLUSH, null, null);
                }
            });
        }
        else{
            searchWordTV.setText(word);
            // GONE removes the icon from layout as well as from view, so no click listener is
            // needed on this path.
            volume.setVisibility(View.GONE);
        }

        // moveToNext starts before the first row and returns false after the last, so each row is
        // visited once in search order. The ten code blocks are separate if statements, each with
        // its own else-if, so every block tests every row; a row matches at most one code because
        // codes are compared as whole strings.
        while(cursor.moveToNext()){
            // Column 1 is read as text here and again as an int further down, as the fourth
            // argument of the per-row synonym query.
            pos = cursor.getString(1);
            // number is raised before the blocks run, so on the last row it already equals count
            // inside all of them. Example with count 1: the only row raises number to 1 and runs
            // both its per-row and its group-wide lookup in the same pass.
            number++;

            // Code "1" rows go to the noun card. Example with rows (a, "1"), (b, "3"), (c, "1"):
            // nMeaningTV ends as "1. a, 2. c" and the verb card shows "1. b"; on the third row the
            // noun lookup runs in this block and the verb lookup runs in the verb block's else-if.
            if(pos.equals("1")){

                // The first noun row sets the title and flag; later rows only add a ", " ahead of
                // their entry, so the list never starts with a comma.
                if(hasNoun==0){
                    nTV.setText("Noun");
                    nTV.setVisibility(View.VISIBLE);
                    hasNoun=1;
                }
                else{
                    nMeaningTV.append(", ");
                }

                // The entry uses nounIndex before its increment, so numbering goes 1, 2, 3 in row
                // order.
                nMeaningTV.append(nounIndex + ". " + cursor.getString(0));
                // Repeated on every noun row; only the first call changes the card's state.
                nCardView.setVisibility(View.VISIBLE);
                nounIndex++;


                //code for synonym of separate words
                Cursor cursorSynonym = controller.synonym(para, cursor.getInt(2), cursor.getInt(3), cursor.getInt(1));

                // i counts the results so the last one is added without a trailing ", ". With
                // results A, B, C the string gains "A, B, C".
                int i=1;
                // A row with no per-row results adds nothing, not even a separator, so noun only
                // grows when a row has synonyms.
                if (cursorSynonym.getCount() > 0) {
                    // ", " also keeps these apart from the results of earlier noun rows.
                    if (!noun.isEmpty()) noun = noun + ", ";
                    while (cursorSynonym.moveToNext()) {
                        if(i==cursorSynonym.getCount()){
                            noun = noun + cursorSynonym.getString(0);
                        }
                        else{
                            noun = noun + cursorSynonym.getString(0) + ", ";
                        }
                        i++;
                    }
                }
                // Closed straight after reading, so each row's cursor is released before the next
                // query opens another.
                cursorSynonym.close();
                // Reached only when the last row is itself a noun; the else-if below covers a last
                // row of another group.
                if(number == count){
                    // The two-argument overload takes the whole gathered string at once; what it
                    // matches on is decided inside DatabaseHelper.
                    Cursor cursorSynonym2 = controller.synonym(para, noun);
                    if (cursorSynonym2.getCount() > 0) {
                        // The Synonym title, synonym card and list become visible only when this
                        // lookup returns rows; with no rows they keep the visibility the layout
                        // gives them.
                        nSynonymTV.setText("Synonym");
                        nSynonymTV.setVisibility(View.VISIBLE);
                        nSynonymCardView.setVisibility(View.VISIBLE);
                        nSynonymMeaningTV.setVisibility(View.VISIBLE);

                        // i2 plays the role i plays above: results P, Q are shown as "P, Q" with
                        // no trailing separator.
                        int i2 = 1;
                        while (cursorSynonym2.moveToNext()) {
                            if (i2 == cursorSynonym2.getCount()) {
                                nSynonymMeaningTV.append(cursorSynonym2.getString(0));
                            } else {
                                nSynonymMeaningTV.append(cursorSynonym2.getString(0) + ", ");
                            }
                            i2++;
                        }
                    }
                    // Closed whether or not it had rows, since the close sits outside the getCount
                    // check.
                    cursorSynonym2.close();
                }
            }

            else if(number == count && hasNoun>0) {

                //code for getting synonyms of the nouns if any
                Cursor cursorSynonym2 = controller.synonym(para, noun);
                // Runs on the last row when that row is not a noun; hasNoun>0 keeps it from
                // running when no noun row was seen, so an absent group never queries or shows
                // Synonym views.
                if (cursorSynonym2.getCount() > 0) {
                    nSynonymTV.setText("Synonym");
                    nSynonymTV.setVisibility(View.VISIBLE);
                    nSynonymCardView.setVisibility(View.VISIBLE);
                    nSynonymMeaningTV.setVisibility(View.VISIBLE);

                    int i2 = 1;
                    while (cursorSynonym2.moveToNext()) {
                        if (i2 == cursorSynonym2.getCount()) {
                            nSynonymMeaningTV.append(cursorSynonym2.getString(0));
                        } else {
                            nSynonymMeaningTV.append(cursorSynonym2.getString(0) + ", ");
                        }
                        i2++;
                    }
                }
                // Either this lookup or the one in the noun block runs, never both, because they
                // are the two arms of one if/else.
                cursorSynonym2.close();
            }

            // Code "2" rows go to the pronoun card, with the same steps as the noun block using
            // the pro* views, pronounIndex, hasPronoun and the pronoun string.
            if(pos.equals("2")){

                // Flag and title are set once; every later pronoun row puts ", " before its entry.
                if(hasPronoun==0){
                    pronounTV.setText("Pronoun");
                    pronounTV.setVisibility(View.VISIBLE);
                    hasPronoun=1;
                }
                else{
                    proMeaningTV.append(", ");
                }

                // Example: a second pronoun row with meaning "t" turns "1. s" into "1. s, 2. t".
                proMeaningTV.append(pronounIndex + ". " + cursor.getString(0));
                proCardView.setVisibility(View.VISIBLE);
                pronounIndex++;


                //code for synonym of separate words
                Cursor cursorPronounSynonym = controller.synonym(para, cursor.getInt(2), cursor.getInt(3), cursor.getInt(1));

                // The fourth argument is column 1 read as an int, the same code this block just
                // matched as "2".
                int i=1;
                if (cursorPronounSynonym.getCount() > 0) {
                    // A ", " is added only when earlier pronoun rows already left text, so rows
                    // without results leave no stray separators.
                    if (!pronoun.isEmpty()) pronoun = pronoun + ", ";
                    while (cursorPronounSynonym.moveToNext()) {
                        if(i==cursorPronounSynonym.getCount()){
                            pronoun = pronoun + cursorPronounSynonym.getString(0);
                        }
                        else{
                            pronoun = pronoun + cursorPronounSynonym.getString(0) + ", ";
                        }
                        i++;
                    }
                }
                cursorPronounSynonym.close();
                // Only reached when the last row is a pronoun; otherwise the else-if below handles
                // the group on that row.
                if(number == count){
                    // The full pronoun string collected from every earlier row, plus this row's
                    // results, is sent in one query.
                    Cursor cursorPronounSynonym2 = controller.synonym(para, pronoun);
                    if (cursorPronounSynonym2.getCount() > 0) {
                        proSynonymTV.setText("Synonym");
                        proSynonymTV.setVisibility(View.VISIBLE);
                        proSynonymCardView.setVisibility(View.VISIBLE);
                        proSynonymMeaningTV.setVisibility(View.VISIBLE);

                        int i2 = 1;
                        while (cursorPronounSynonym2.moveToNext()) {
                            if (i2 == cursorPronounSynonym2.getCount()) {
                                proSynonymMeaningTV.append(cursorPronounSynonym2.getString(0));
                            } else {
                                proSynonymMeaningTV.append(cursorPronounSynonym2.getString(0) + ", ");
                            }
                            i2++;
                        }
                    }
                    // Closed outside the getCount check, so it is released even when empty.
                    cursorPronounSynonym2.close();
                }
            }

            else if(number == count && hasPronoun>0) {

                //code for getting synonyms of the pronouns if any
                Cursor cursorPronounSynonym2 = controller.synonym(para, pronoun);
                // Last row of another group while at least one pronoun row was seen; same lookup
                // and display as the block above.
                if (cursorPronounSynonym2.getCount() > 0) {
                    proSynonymTV.setText("Synonym");
                    proSynonymTV.setVisibility(View.VISIBLE);
                    proSynonymCardView.setVisibility(View.VISIBLE);
                    proSynonymMeaningTV.setVisibility(View.VISIBLE);

                    int i2 = 1;
                    while (cursorPronounSynonym2.moveToNext()) {
                        if (i2 == cursorPronounSynonym2.getCount()) {
                            proSynonymMeaningTV.append(cursorPronounSynonym2.getString(0));
                        } else {
                            proSynonymMeaningTV.append(cursorPronounSynonym2.getString(0) + ", ");
                        }
                        i2++;
                    }
                }
                cursorPronounSynonym2.close();
            }

            // Code "3" rows go to the verb card, with vTV, vMeaningTV, verbIndex, hasVerb and the
            // verb string.
            if(pos.equals("3")){

                if(hasVerb==0){
                    vTV.setText("Verb");
                    vTV.setVisibility(View.VISIBLE);
                    hasVerb=1;
                }
                else{
                    vMeaningTV.append(", ");
                }

                // verbIndex is read before its increment, so the first verb entry is "1. "
                // followed by column 0.
                vMeaningTV.append(verbIndex + ". " + cursor.getString(0));
                vCardView.setVisibility(View.VISIBLE);
                verbIndex++;


                //code for synonym of separate words
                Cursor cursorVerbSynonym = controller.synonym(para, cursor.getInt(2), cursor.getInt(3), cursor.getInt(1));

                // Example: one verb row returns a single result R, so i equals getCount on the
                // first pass and verb gains "R" with no trailing separator.
                int i=1;
                if (cursorVerbSynonym.getCount() > 0) {
                    // With verb already "R" and a later row returning S, T, this adds ", " and
                    // then "S, T", giving "R, S, T".
                    if (!verb.isEmpty()) verb = verb + ", ";
                    while (cursorVerbSynonym.moveToNext()) {
                        if(i==cursorVerbSynonym.getCount()){
                            verb = verb + cursorVerbSynonym.getString(0);
                        }
                        else{
                            verb = verb + cursorVerbSynonym.getString(0) + ", ";
                        }
                        i++;
                    }
                }
                cursorVerbSynonym.close();

                // The verb group's lookup only fires here when the very last row has code "3".
                if(number == count){

                    //code for getting synonyms of the verbs if any
                    Cursor cursorVerbSynonym2 = controller.synonym(para, verb);
                    // The verb Synonym views are changed only when this query has rows.
                    if (cursorVerbSynonym2.getCount() > 0) {
                        vSynonymTV.setText("Synonym");
                        vSynonymTV.setVisibility(View.VISIBLE);
                        vSynonymCardView.setVisibility(View.VISIBLE);
                        vSynonymMeaningTV.setVisibility(View.VISIBLE);

                        int i2 = 1;
                        while (cursorVerbSynonym2.moveToNext()) {
                            if (i2 == cursorVerbSynonym2.getCount()) {
                                vSynonymMeaningTV.append(cursorVerbSynonym2.getString(0));
                            } else {
                                vSynonymMeaningTV.append(cursorVerbSynonym2.getString(0) + ", ");
                            }
                            i2++;
                        }
                    }
                    cursorVerbSynonym2.close();
                }
            }

            else if(number == count && hasVerb>0) {

                //code for getting synonyms of the verbs if any
                Cursor cursorVerbSynonym2 = controller.synonym(para, verb);
                // Runs on a last row of another group when hasVerb shows at least one verb row;
                // the string sent is whatever verb holds by then.
                if (cursorVerbSynonym2.getCount() > 0) {
                    vSynonymTV.setText("Synonym");
                    vSynonymTV.setVisibility(View.VISIBLE);
                    vSynonymCardView.setVisibility(View.VISIBLE);
                    vSynonymMeaningTV.setVisibility(View.VISIBLE);

                    int i2 = 1;
                    while (cursorVerbSynonym2.moveToNext()) {
                        if (i2 == cursorVerbSynonym2.getCount()) {
                            vSynonymMeaningTV.append(cursorVerbSynonym2.getString(0));
                        } else {
                            vSynonymMeaningTV.append(cursorVerbSynonym2.getString(0) + ", ");
                        }
                        i2++;
                    }
                }
                // Released here, outside the getCount check, on every path through this branch.
                cursorVerbSynonym2.close();
            }

            // Code "4" rows go to the adjective card, with adj* views, adjectiveIndex,
            // hasAdjective and the adjective string.
            if(pos.equals("4")){

                if(hasAdjective==0){

                    adjTV.setText("Adjective");
                    adjTV.setVisibility(View.VISIBLE);
                    hasAdjective=1;
                }
                else{
                    adjMeaningTV.append(", ");
                }

                // Each adjective row adds one numbered entry, so the card lists as many entries as
                // there are code "4" rows.
                adjMeaningTV.append(adjectiveIndex + ". " + cursor.getString(0));
                adjCardView.setVisibility(View.VISIBLE);
                adjectiveIndex++;


                //code for synonym of separate words
                Cursor cursorAdjectiveSynonym = controller.synonym(para, cursor.getInt(2), cursor.getInt(3), cursor.getInt(1));

                int i=1;
                if (cursorAdjectiveSynonym.getCount() > 0) {
                    // Separator rule as in the other groups: ", " only goes in when adjective
                    // already holds text.
                    if (!adjective.isEmpty()) adjective = adjective + ", ";
                    while (cursorAdjectiveSynonym.moveToNext()) {
                        if(i==cursorAdjectiveSynonym.getCount()){
                            adjective = adjective + cursorAdjectiveSynonym.getString(0);
                        }
                        else{
                            adjective = adjective + cursorAdjectiveSynonym.getString(0) + ", ";
                        }
                        i++;
                    }
                }
                cursorAdjectiveSynonym.close();
                // Reached only when the last row has code "4"; the else-if below covers other last
                // rows.
                if(number == count){
                    Cursor cursorAdjectiveSynonym2 = controller.synonym(para, adjective);
                    if (cursorAdjectiveSynonym2.getCount() > 0) {
                        adjSynonymTV.setText("Synonym");
                        adjSynonymTV.setVisibility(View.VISIBLE);
                        adjSynonymCardView.setVisibility(View.VISIBLE);
                        adjSynonymMeaningTV.setVisibility(View.VISIBLE);

                        int i2 = 1;
                        while (cursorAdjectiveSynonym2.moveToNext()) {
                            if (i2 == cursorAdjectiveSynonym2.getCount()) {
                                adjSynonymMeaningTV.append(cursorAdjectiveSynonym2.getString(0));
                            } else {
                                adjSynonymMeaningTV.append(cursorAdjectiveSynonym2.getString(0) + ", ");
                            }
                            i2++;
                        }
                    }
                    cursorAdjectiveSynonym2.close();
                }
            }

            else if(number == count && hasAdjective>0) {

                //code for getting synonyms of the adjectives if any
                Cursor cursorAdjectiveSynonym2 = controller.synonym(para, adjective);
                // Same group-wide adjective lookup for a last row of another group, guarded by
                // hasAdjective>0.
                if (cursorAdjectiveSynonym2.getCount() > 0) {
                    adjSynonymTV.setText("Synonym");
                    adjSynonymTV.setVisibility(View.VISIBLE);
                    adjSynonymCardView.setVisibility(View.VISIBLE);
                    adjSynonymMeaningTV.setVisibility(View.VISIBLE);

                    int i2 = 1;
                    while (cursorAdjectiveSynonym2.moveToNext()) {
                        if (i2 == cursorAdjectiveSynonym2.getCount()) {
                            adjSynonymMeaningTV.append(cursorAdjectiveSynonym2.getString(0));
                        } else {
                            adjSynonymMeaningTV.append(cursorAdjectiveSynonym2.getString(0) + ", ");
                        }
                        i2++;
                    }
                }
                cursorAdjectiveSynonym2.close();
            }

            // Code "5" rows go to the adverb card, with adv* views, adverbIndex, hasAdverb and the
            // adverb string.
            if(pos.equals("5")){

                if(hasAdverb==0){
                    advTV.setText("Adverb");
                    advTV.setVisibility(View.VISIBLE);
                    hasAdverb=1;
                }
                else{
                    advMeaningTV.append(", ");
                }

                // Entries keep row order because adverbIndex only rises by one per adverb row.
                advMeaningTV.append(adverbIndex + ". " + cursor.getString(0));
                advCardView.setVisibility(View.VISIBLE);
                adverbIndex++;


                //code for synonym of separate words
                Cursor cursorAdverbSynonym = controller.synonym(para, cursor.getInt(2), cursor.getInt(3), cursor.getInt(1));

                int i=1;
                if (cursorAdverbSynonym.getCount() > 0) {
                    // Keeps results of separate adverb rows apart with ", " when earlier text
                    // exists.
                    if (!adverb.isEmpty()) adverb = adverb + ", ";
                    while (cursorAdverbSynonym.moveToNext()) {
                        if(i==cursorAdverbSynonym.getCount()){
                            adverb = adverb + cursorAdverbSynonym.getString(0);
                        }
                        else{
                            adverb = adverb + cursorAdverbSynonym.getString(0) + ", ";
                        }
                        i++;
                    }
                }
                cursorAdverbSynonym.close();
                // The adverb lookup runs here only when the final row is itself an adverb.
                if(number == count){
                    Cursor cursorAdverbSynonym2 = controller.synonym(para, adverb);
                    if (cursorAdverbSynonym2.getCount() > 0) {
                        advSynonymTV.setText("Synonym");
                        advSynonymTV.setVisibility(View.VISIBLE);
                        advSynonymCardView.setVisibility(View.VISIBLE);
                        advSynonymMeaningTV.setVisibility(View.VISIBLE);

                        int i2 = 1;
                        while (cursorAdverbSynonym2.moveToNext()) {
                            if (i2 == cursorAdverbSynonym2.getCount()) {
                                advSynonymMeaningTV.append(cursorAdverbSynonym2.getString(0));
                            } else {
                                advSynonymMeaningTV.append(cursorAdverbSynonym2.getString(0) + ", ");
                            }
                            i2++;
                        }
                    }
                    cursorAdverbSynonym2.close();
                }
            }

            else if(number == count && hasAdverb>0) {

                //code for getting synonyms of the adverbs if any
                Cursor cursorAdverbSynonym2 = controller.synonym(para, adverb);
                // Runs on a last row of another group when at least one adverb row was seen; shows
                // the results under the adverb Synonym title.
                if (cursorAdverbSynonym2.getCount() > 0) {
                    advSynonymTV.setText("Synonym");
                    advSynonymTV.setVisibility(View.VISIBLE);
                    advSynonymCardView.setVisibility(View.VISIBLE);
                    advSynonymMeaningTV.setVisibility(View.VISIBLE);

                    int i2 = 1;
                    while (cursorAdverbSynonym2.moveToNext()) {
                        if (i2 == cursorAdverbSynonym2.getCount()) {
                            advSynonymMeaningTV.append(cursorAdverbSynonym2.getString(0));
                        } else {
                            advSynonymMeaningTV.append(cursorAdverbSynonym2.getString(0) + ", ");
                        }
                        i2++;
                    }
                }
                cursorAdverbSynonym2.close();
            }

            // Code "6" rows go to the preposition card, with pre* views, prepositionIndex,
            // hasPreposition and the preposition string.
            if(pos.equals("6")){

                if(hasPreposition==0){

                    preTV.setText("Preposition");
                    preTV.setVisibility(View.VISIBLE);
                    hasPreposition=1;
                }
                else{
                    preMeaningTV.append(", ");
                }

                // Example: rows "6", "1", "6" give the preposition card "1. x, 2. z" while the
                // noun card between them starts its own numbering at 1.
                preMeaningTV.append(prepositionIndex + ". " + cursor.getString(0));
                preCardView.setVisibility(View.VISIBLE);
                prepositionIndex++;


                //code for synonym of separate words
                Cursor cursorPrepositionSynonym = controller.synonym(para, cursor.getInt(2), cursor.getInt(3), cursor.getInt(1));

                int i=1;
                if (cursorPrepositionSynonym.getCount() > 0) {
                    // Separator is added before appending this row's results only when earlier
                    // preposition text exists.
                    if (!preposition.isEmpty()) preposition = preposition + ", ";
                    while (cursorPrepositionSynonym.moveToNext()) {
                        if(i==cursorPrepositionSynonym.getCount()){
                            preposition = preposition + cursorPrepositionSynonym.getString(0);
                        }
                        else{
                            preposition = preposition + cursorPrepositionSynonym.getString(0) + ", ";
                        }
                        i++;
                    }
                }
                cursorPrepositionSynonym.close();
                // Only a last row with code "6" reaches this lookup.
                if(number == count){
                    Cursor cursorPrepositionSynonym2 = controller.synonym(para, preposition);
                    if (cursorPrepositionSynonym2.getCount() > 0) {
                        preSynonymTV.setText("Synonym");
                        preSynonymTV.setVisibility(View.VISIBLE);
                        preSynonymCardView.setVisibility(View.VISIBLE);
                        preSynonymMeaningTV.setVisibility(View.VISIBLE);

                        int i2 = 1;
                        while (cursorPrepositionSynonym2.moveToNext()) {
                            if (i2 == cursorPrepositionSynonym2.getCount()) {
                                preSynonymMeaningTV.append(cursorPrepositionSynonym2.getString(0));
                            } else {
                                preSynonymMeaningTV.append(cursorPrepositionSynonym2.getString(0) + ", ");
                            }
                            i2++;
                        }
                    }
                    cursorPrepositionSynonym2.close();
                }
            }

            else if(number == count && hasPreposition>0) {

                //code for getting synonyms of the prepositions if any
                Cursor cursorPrepositionSynonym2 = controller.synonym(para, preposition);
                // A last row of another group still triggers the preposition lookup when
                // hasPreposition>0.
                if (cursorPrepositionSynonym2.getCount() > 0) {
                    preSynonymTV.setText("Synonym");
                    preSynonymTV.setVisibility(View.VISIBLE);
                    preSynonymCardView.setVisibility(View.VISIBLE);
                    preSynonymMeaningTV.setVisibility(View.VISIBLE);

                    int i2 = 1;
                    while (cursorPrepositionSynonym2.moveToNext()) {
                        if (i2 == cursorPrepositionSynonym2.getCount()) {
                            preSynonymMeaningTV.append(cursorPrepositionSynonym2.getString(0));
                        } else {
                            preSynonymMeaningTV.append(cursorPrepositionSynonym2.getString(0) + ", ");
                        }
                        i2++;
                    }
                }
                cursorPrepositionSynonym2.close();
            }



            // Code "7" rows go to the conjunction card, with con* views, conjunctionIndex,
            // hasConjunction and the conjunction string.
            if(pos.equals("7")){

                if(hasConjunction==0){

                    conTV.setText("Conjunction");
                    conTV.setVisibility(View.VISIBLE);
                    hasConjunction=1;
                }
                else{
                    conMeaningTV.append(", ");
                }

                // Same numbered-entry format as the other groups, "n. " followed by column 0.
                conMeaningTV.append(conjunctionIndex + ". " + cursor.getString(0));
                conCardView.setVisibility(View.VISIBLE);
                conjunctionIndex++;


                //code for synonym of separate words
                Cursor cursorConjunctionSynonym = controller.synonym(para, cursor.getInt(2), cursor.getInt(3), cursor.getInt(1));

                int i=1;
                if (cursorConjunctionSynonym.getCount() > 0) {
                    // ", " joins this row's results to earlier conjunction results only when some
                    // exist.
                    if (!conjunction.isEmpty()) conjunction = conjunction + ", ";
                    while (cursorConjunctionSynonym.moveToNext()) {
                        if(i==cursorConjunctionSynonym.getCount()){
                            conjunction = conjunction + cursorConjunctionSynonym.getString(0);
                        }
                        else{
                            conjunction = conjunction + cursorConjunctionSynonym.getString(0) + ", ";
                        }
                        i++;
                    }
                }
                cursorConjunctionSynonym.close();
                // Group-wide conjunction lookup for a last row with code "7".
                if(number == count){
                    Cursor cursorConjunctionSynonym2 = controller.synonym(para, conjunction);
                    if (cursorConjunctionSynonym2.getCount() > 0) {
                        conSynonymTV.setText("Synonym");
                        conSynonymTV.setVisibility(View.VISIBLE);
                        conSynonymCardView.setVisibility(View.VISIBLE);
                        conSynonymMeaningTV.setVisibility(View.VISIBLE);

                        int i2 = 1;
                        while (cursorConjunctionSynonym2.moveToNext()) {
                            if (i2 == cursorConjunctionSynonym2.getCount()) {
                                conSynonymMeaningTV.append(cursorConjunctionSynonym2.getString(0));
                            } else {
                                conSynonymMeaningTV.append(cursorConjunctionSynonym2.getString(0) + ", ");
                            }
                            i2++;
                        }
                    }
                    cursorConjunctionSynonym2.close();
                }
            }

            else if(number == count && hasConjunction>0) {

                //code for getting synonyms of the conjunctions if any
                Cursor cursorConjunctionSynonym2 = controller.synonym(para, conjunction);
                // For a last row of another group, guarded so it runs only when at least one
                // conjunction row was seen.
                if (cursorConjunctionSynonym2.getCount() > 0) {
                    conSynonymTV.setText("Synonym");
                    conSynonymTV.setVisibility(View.VISIBLE);
                    conSynonymCardView.setVisibility(View.VISIBLE);
                    conSynonymMeaningTV.setVisibility(View.VISIBLE);

                    int i2 = 1;
                    while (cursorConjunctionSynonym2.moveToNext()) {
                        if (i2 == cursorConjunctionSynonym2.getCount()) {
                            conSynonymMeaningTV.append(cursorConjunctionSynonym2.getString(0));
                        } else {
                            conSynonymMeaningTV.append(cursorConjunctionSynonym2.getString(0) + ", ");
                        }
                        i2++;
                    }
                }
                cursorConjunctionSynonym2.close();
            }



            // Code "8" rows go to the interjection card, with in* views, interjectionIndex,
            // hasInterjection and the interjection string.
            if(pos.equals("8")){

                if(hasInterjection==0){
                    inTV.setText("Interjection");
                    inTV.setVisibility(View.VISIBLE);
                    hasInterjection=1;
                }
                else{
                    inMeaningTV.append(", ");
                }

                // interjectionIndex is read before its increment, as in every group.
                inMeaningTV.append(interjectionIndex + ". " + cursor.getString(0));
                inCardView.setVisibility(View.VISIBLE);
                interjectionIndex++;


                //code for synonym of separate words
                Cursor cursorInterjectionSynonym = controller.synonym(para, cursor.getInt(2), cursor.getInt(3), cursor.getInt(1));

                int i=1;
                if (cursorInterjectionSynonym.getCount() > 0) {
                    // Separator before this row's results only when interjection already has text.
                    if (!interjection.isEmpty()) interjection = interjection + ", ";
                    while (cursorInterjectionSynonym.moveToNext()) {
                        if(i==cursorInterjectionSynonym.getCount()){
                            interjection = interjection + cursorInterjectionSynonym.getString(0);
                        }
                        else{
                            interjection = interjection + cursorInterjectionSynonym.getString(0) + ", ";
                        }
                        i++;
                    }
                }
                cursorInterjectionSynonym.close();
                // Runs only when the final row has code "8".
                if(number == count){
                    Cursor cursorInterjectionSynonym2 = controller.synonym(para, interjection);
                    if (cursorInterjectionSynonym2.getCount() > 0) {
                        inSynonymTV.setText("Synonym");
                        inSynonymTV.setVisibility(View.VISIBLE);
                        inSynonymCardView.setVisibility(View.VISIBLE);
                        inSynonymMeaningTV.setVisibility(View.VISIBLE);

                        int i2 = 1;
                        while (cursorInterjectionSynonym2.moveToNext()) {
                            if (i2 == cursorInterjectionSynonym2.getCount()) {
                                inSynonymMeaningTV.append(cursorInterjectionSynonym2.getString(0));
                            } else {
                                inSynonymMeaningTV.append(cursorInterjectionSynonym2.getString(0) + ", ");
                            }
                            i2++;
                        }
                    }
                    cursorInterjectionSynonym2.close();
                }
            }

            else if(number == count && hasInterjection>0) {

                //code for getting synonyms of the interjection if any
                Cursor cursorInterjectionSynonym2 = controller.synonym(para, interjection);
                // Last row of another group with at least one interjection row seen; same display
                // steps as above.
                if (cursorInterjectionSynonym2.getCount() > 0) {
                    inSynonymTV.setText("Synonym");
                    inSynonymTV.setVisibility(View.VISIBLE);
                    inSynonymCardView.setVisibility(View.VISIBLE);
                    inSynonymMeaningTV.setVisibility(View.VISIBLE);

                    int i2 = 1;
                    while (cursorInterjectionSynonym2.moveToNext()) {
                        if (i2 == cursorInterjectionSynonym2.getCount()) {
                            inSynonymMeaningTV.append(cursorInterjectionSynonym2.getString(0));
                        } else {
                            inSynonymMeaningTV.append(cursorInterjectionSynonym2.getString(0) + ", ");
                        }
                        i2++;
                    }
                }
                cursorInterjectionSynonym2.close();
            }




            // Code "9" is the phrase group, with phraseIndex, hasPhrase and phraseSt.
            if(pos.equals("9")){

                // Flag and title as in the other groups; phrases use the ph* views.
                if(hasPhrase==0){
                    phTV.setText("Phrase");
                    phTV.setVisibility(View.VISIBLE);
                    hasPhrase=1;
                }
                else{
                    phMeaningTV.append(", ");
                }

                // Example: two phrase rows with meanings p and q give phMeaningTV the text "1. p,
                // 2. q".
                phMeaningTV.append(phraseIndex + ". " + cursor.getString(0));
                phCardView.setVisibility(View.VISIBLE);
                phraseIndex++;


                //code for synonym of separate words
                Cursor cursorPhrase = controller.synonym(para, cursor.getInt(2), cursor.getInt(3), cursor.getInt(1));

                int i=1;
                if (cursorPhrase.getCount() > 0) {
                    // Separator before this row's results only when phraseSt already has text.
                    if (!phraseSt.isEmpty()) phraseSt = phraseSt + ", ";
                    while (cursorPhrase.moveToNext()) {
                        if(i==cursorPhrase.getCount()){
                            phraseSt = phraseSt + cursorPhrase.getString(0);
                        }
                        else{
                            phraseSt = phraseSt + cursorPhrase.getString(0) + ", ";
                        }
                        i++;
                    }
                }
                cursorPhrase.close();
                // Only a last row with code "9" runs the phrase lookup here.
                if(number == count){
                    Cursor cursorPhrase2 = controller.synonym(para, phraseSt);
                    if (cursorPhrase2.getCount() > 0) {
                        phSynonymTV.setText("Synonym");
                        phSynonymTV.setVisibility(View.VISIBLE);
                        phSynonymCardView.setVisibility(View.VISIBLE);
                        phSynonymMeaningTV.setVisibility(View.VISIBLE);

                        int i2 = 1;
                        while (cursorPhrase2.moveToNext()) {
                            if (i2 == cursorPhrase2.getCount()) {
                                phSynonymMeaningTV.append(cursorPhrase2.getString(0));
                            } else {
                                phSynonymMeaningTV.append(cursorPhrase2.getString(0) + ", ");
                            }
                            i2++;
                        }
                    }
                    cursorPhrase2.close();
                }
            }

            else if(number == count && hasPhrase>0) {

                //code for getting synonyms of the phrases if any
                Cursor cursorPhrase2 = controller.synonym(para, phraseSt);
                // Runs on a last row of another group when hasPhrase>0; sends phraseSt as gathered
                // so far.
                if (cursorPhrase2.getCount() > 0) {
                    phSynonymTV.setText("Synonym");
                    phSynonymTV.setVisibility(View.VISIBLE);
                    phSynonymCardView.setVisibility(View.VISIBLE);
                    phSynonymMeaningTV.setVisibility(View.VISIBLE);

                    int i2 = 1;
                    while (cursorPhrase2.moveToNext()) {
                        if (i2 == cursorPhrase2.getCount()) {
                            phSynonymMeaningTV.append(cursorPhrase2.getString(0));
                        } else {
                            phSynonymMeaningTV.append(cursorPhrase2.getString(0) + ", ");
                        }
                        i2++;
                    }
                }
                cursorPhrase2.close();
            }




            // Code "10" is the idiom group, with idiomIndex, hasIdiom and idiomSt. The code is
            // compared as the whole string "10", so it never matches the "1" noun branch.
            if(pos.equals("10")){

                // Flag and title as in the other groups; idioms use the id* views.
                if(hasIdiom==0){
                    idTV.setText("Idiom");
                    idTV.setVisibility(View.VISIBLE);
                    hasIdiom=1;
                }
                else{
                    idMeaningTV.append(", ");
                }

                // idiomIndex is read before its increment, so the first idiom entry starts with
                // "1. ".
                idMeaningTV.append(idiomIndex + ". " + cursor.getString(0));
                idCardView.setVisibility(View.VISIBLE);
                idiomIndex++;


                //code for synonym of separate words
                Cursor cursorIdiom = controller.synonym(para, cursor.getInt(2), cursor.getInt(3), cursor.getInt(1));

                int i=1;
                if (cursorIdiom.getCount() > 0) {
                    // Separator before this row's results only when idiomSt already has text.
                    if (!idiomSt.isEmpty()) idiomSt = idiomSt + ", ";
                    while (cursorIdiom.moveToNext()) {
                        if(i==cursorIdiom.getCount()){
                            idiomSt = idiomSt + cursorIdiom.getString(0);
                        }
                        else{
                            idiomSt = idiomSt + cursorIdiom.getString(0) + ", ";
                        }
                        i++;
                    }
                }
                cursorIdiom.close();
                // Only a last row with code "10" runs the idiom lookup here.
                if(number == count){
                    Cursor cursorIdiom2 = controller.synonym(para, idiomSt);
                    if (cursorIdiom2.getCount() > 0) {
                        idSynonymTV.setText("Synonym");
                        idSynonymTV.setVisibility(View.VISIBLE);
                        idSynonymCardView.setVisibility(View.VISIBLE);
                        idSynonymMeaningTV.setVisibility(View.VISIBLE);

                        int i2 = 1;
                        while (cursorIdiom2.moveToNext()) {
                            if (i2 == cursorIdiom2.getCount()) {
                                idSynonymMeaningTV.append(cursorIdiom2.getString(0));
                            } else {
                                idSynonymMeaningTV.append(cursorIdiom2.getString(0) + ", ");
                            }
                            i2++;
                        }
                    }
                    cursorIdiom2.close();
                }
            }

            else if(number == count && hasIdiom>0) {

                //code for getting synonyms of the idioms if any
                Cursor cursorIdiom2 = controller.synonym(para, idiomSt);
                // Runs on a last row of another group when at least one idiom row was seen; this
                // is the final group checked for that row.
                if (cursorIdiom2.getCount() > 0) {
                    idSynonymTV.setText("Synonym");
                    idSynonymTV.setVisibility(View.VISIBLE);
                    idSynonymCardView.setVisibility(View.VISIBLE);
                    idSynonymMeaningTV.setVisibility(View.VISIBLE);

                    int i2 = 1;
                    while (cursorIdiom2.moveToNext()) {
                        if (i2 == cursorIdiom2.getCount()) {
                            idSynonymMeaningTV.append(cursorIdiom2.getString(0));
                        } else {
                            idSynonymMeaningTV.append(cursorIdiom2.getString(0) + ", ");
                        }
                        i2++;
                    }
                }
                cursorIdiom2.close();
            }




        }
        // Closed only after the loop, because every block reads the current row through this
        // cursor.
        cursor.close();
        // Closed after the cursor and after the last synonym query, since every query above goes
        // through this helper.
        controller.close();

        // Returned to the fragment manager with every card and synonym list already filled.
        return rootView;
    }
}
