/*
 * Gives SQL access to a prebuilt dictionary database over three tables: Manipuri words, English
 * words, and a link table pairing their ids with a POS. There are two connection paths.
 * getListWord opens the file read-write through openDatabase and keeps it in mDatabase, while
 * every other query uses the helper's getReadableDatabase. onCreate and onUpgrade are empty, so
 * the helper creates no schema and the queries rely on those tables already existing. Each query
 * returns a cursor the caller must close.
 */
package epa.epu.manipuritoenglishdictionary.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    private Context mContext;
    private SQLiteDatabase mDatabase;

    public static final String DBLOCATION = "/data/data/epa.epu.manipuritoenglishdictionary/databases/";
    public static final String DBNAME = "ManipuriToEnglish1.db";


    public DatabaseHelper(Context context) {
        // Version 1 with an empty onUpgrade, so no migration code ever runs.
        super(context, DBNAME,null, 1);
        this.mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {



    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {


    }

    public void openDatabase() {
        String dbPath = mContext.getDatabasePath(DBNAME).getPath();
        // Reuses an open connection, so repeated getListWord calls share one database handle.
        if(mDatabase != null && mDatabase.isOpen()) {
            return;
        }
        // Opened without a create flag, so a missing file makes this throw; in getListWord that is
        // caught and null is returned.
        mDatabase = SQLiteDatabase.openDatabase(dbPath, null,SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Closes only the connection from openDatabase; connections from getReadableDatabase are
     * closed by the helper's close(), as the quiz does.
     */
    public void closeDatabase() {
        if(mDatabase != null) {
            mDatabase.close();
        }
    }

    /**
     * Prefix match: "ab" is bound as "ab%", and results are sorted by Manipuri. Entries made only
     * of ASCII letters, digits, '-' or '@' are dropped. The first column is the constant 2.
     * Returns null if anything throws.
     */
    public Cursor getListWord(String word) {

        Cursor cursor = null;
        try {
            openDatabase();

            String sql = "select 2, Manipuri from tblManipuri where Manipuri like ? and Manipuri not in (select Manipuri from tblManipuri where Manipuri REGEXP '^[a-zA-Z0-9-@]+$')  order by Manipuri asc";
            String[] selectionArgs  = {word + "%"};

            cursor = mDatabase.rawQuery(sql, selectionArgs);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return cursor;
    }

    /**
     * param 1 matches an English word and returns its Manipuri words; any other value does the
     * reverse. Each row holds the word, POS, English_Id and Manipuri_Id, ordered by POS. The word
     * is bound without wildcards, so only % or _ supplied by the caller widen the LIKE.
     */
    public Cursor search(int param, String word) {

        String sqlQuery;

        if (param == 1) {
            //English to Manipuri
            sqlQuery = "select  M.Manipuri, EM.POS, EM.English_Id, EM.Manipuri_Id from tblEnglish as E join tblEnglishManipuri as EM on (E.English_Id = EM.English_Id) join tblManipuri as M on (EM.Manipuri_Id = M.Manipuri_Id) where E.English like ? order by EM.POS asc";

            return this.getReadableDatabase().rawQuery(sqlQuery, new String[]{word});
        } else {
            //Manipuri to English
            sqlQuery = "select  E.English, EM.POS, EM.English_Id, EM.Manipuri_Id from tblManipuri as M join tblEnglishManipuri as EM on (M.Manipuri_Id = EM.Manipuri_Id) join tblEnglish as E on (EM.English_Id = E.English_Id) where M.Manipuri like ? order by EM.POS asc";

            return this.getReadableDatabase().rawQuery(sqlQuery, new String[]{word});
        }


    }

    public Cursor synonym(int param, int englishId, int manipuriId, int pos) {

        String sqlQuery;
        if (param == 1) {

            // The ids are ints joined into the SQL text. With param 1 this finds other English ids
            // sharing manipuriId and pos; otherwise it finds other Manipuri ids of englishId with
            // that pos.
            sqlQuery = "select English_Id from tblEnglish where English_Id in (select English_Id from tblEnglishManipuri where Manipuri_Id = " + manipuriId + " and pos = " + pos + " and English_Id != " + englishId + ")";

            return this.getReadableDatabase().rawQuery(sqlQuery, null);

        } else {

            sqlQuery = "select Manipuri_Id from tblManipuri where Manipuri_Id in (select Manipuri_Id from tblEnglishManipuri where Manipuri_Id != " + manipuriId + " and pos = " + pos + " and English_Id = " + englishId + ")";

            return this.getReadableDatabase().rawQuery(sqlQuery, null);
        }

    }

    /**
     * str is a comma-separated id list put straight into IN (...) after double quotes are removed.
     * For example, "3","7" becomes 3,7. Distinct keeps each word once.
     */
    public Cursor synonym(int param, String str) {

        String sqlQuery;

        if (param == 1) {

            sqlQuery = "select Distinct English from tblEnglish where English_Id in ( "+str.replace("\"", "")+")";

            return this.getReadableDatabase().rawQuery(sqlQuery, null);
        } else {
            sqlQuery = "select Distinct Manipuri from tblManipuri where Manipuri_Id in ( "+str.replace("\"", "")+")";

            return this.getReadableDatabase().rawQuery(sqlQuery, null);
        }

    }

    /**
     * One row per English word linked to this Manipuri_Id, each paired with the Manipuri word;
     * none if the id has no links.
     */
    public Cursor searchQuestion(int id) {

        String sqlQuery = "select A.Manipuri, E.English from tblManipuri as A join tblEnglishManipuri as EA on (A.Manipuri_Id = EA.Manipuri_Id) join tblEnglish as E on (EA.English_Id = E.English_Id) where A.Manipuri_Id = ? order by A.Manipuri asc";

        return this.getReadableDatabase().rawQuery(sqlQuery, new String[]{String.valueOf(id)});
    }

    /**
     * Every English word not linked to this Manipuri_Id, which the quiz uses as wrong options.
     */
    public Cursor searchOption(int id) {

        String sqlQuery = "SELECT English FROM tblEnglish WHERE English NOT IN (select E.English from tblManipuri as A join tblEnglishManipuri as EA on (A.Manipuri_Id = EA.Manipuri_Id) join tblEnglish as E on (EA.English_Id = E.English_Id) where A.Manipuri_Id = ? order by A.Manipuri asc)";

        return this.getReadableDatabase().rawQuery(sqlQuery, new String[]{String.valueOf(id)});
    }
}
