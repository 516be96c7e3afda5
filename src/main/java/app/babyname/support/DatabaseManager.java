/*
 * Keeps a local SQLite database of names, religions and favourite names. tblFavourite and tblNames
 * share one column layout keyed by id, so the same NameModel fields fill either. tblReligion is
 * keyed by religion_id, which searchNames joins against tblNames.religion to attach the English
 * religion label. Each insert method looks the key up first and skips duplicates, and each logs
 * failures instead of throwing them. Any version change drops all three tables and recreates them
 * empty.
 */
package app.babyname.support;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.fennodex.ralrimex.model.NameModel;
import com.fennodex.ralrimex.model.ReligionModel;

import java.util.ArrayList;

public class DatabaseManager extends SQLiteOpenHelper {

    /**
     * Only id has a declared type; the other columns have none, so SQLite keeps each value in the
     * type it was inserted with, and the readers fetch them all with getString.
     */
    private String createFavouriteTableSql = "CREATE TABLE if not exists " +
            "tblFavourite " +
            "(" +
            "id INTEGER PRIMARY KEY, " +
            "english_name," +
            "gujarati_name," +
            "hindi_name," +
            "english_meaning," +
            "gujarati_meaning," +
            "hindi_meaning," +
            "gender," +
            "religion," +
            "likes," +
            "created_date," +
            "updated_date" +
            ");";

    /**
     * religion_id is the value that tblNames.religion must equal for a name to appear in
     * searchNames.
     */
    private String createReligionTableSql = "CREATE TABLE if not exists " +
            "tblReligion " +
            "(" +
            "religion_id INTEGER PRIMARY KEY, " +
            "english_religion, " +
            "gujarati_religion, " +
            "hindi_religion" +
            ");";

    /**
     * Same columns as tblFavourite, so insertName and addFavourite map a NameModel in the same
     * way.
     */
    private String createNameTableSql = "CREATE TABLE if not exists " +
            "tblNames " +
            "(" +
            "id INTEGER PRIMARY KEY, " +
            "english_name," +
            "gujarati_name," +
            "hindi_name," +
            "english_meaning," +
            "gujarati_meaning," +
            "hindi_meaning," +
            "gender," +
            "religion," +
            "likes," +
            "created_date," +
            "updated_date" +
            ");";

    public DatabaseManager(Context context) {
        // Database file "dbBabyName" at schema version 2; raising this number makes onUpgrade run
        // on existing installs.
        super(context, "dbBabyName", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every statement uses "if not exists", so onCreate can also run after the drops in
        // onUpgrade.
        db.execSQL(createFavouriteTableSql);
        db.execSQL(createReligionTableSql);
        db.execSQL(createNameTableSql);
    }

    /**
     * Ignores oldVersion and newVersion: every upgrade drops all three tables, losing stored
     * favourites, names and religions, and then rebuilds them through onCreate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        //Drop tables if exist
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tblFavourite");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tblReligion");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS tblNames");

        // Create tables again
        onCreate(sqLiteDatabase);
    }

    //Add name to favorite
    public synchronized void addFavourite(NameModel model) {
        try {
            String message;
            // id is the primary key, so the lookup stops a second add of the same id; the row
            // saved first is kept unchanged.
            if (!isFavourite(model.getId())) {
                SQLiteDatabase database = this.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("id", model.getId());
                contentValues.put("english_name", model.getEnglishName());
                contentValues.put("gujarati_name", model.getGujaratiName());
                contentValues.put("hindi_name", model.getHindiName());
                contentValues.put("english_meaning", model.getEnglishMeaning());
                contentValues.put("gujarati_meaning", model.getGujaratiMeaning());
                contentValues.put("hindi_meaning", model.getHindiMeaning());
                contentValues.put("gender", model.getGender());
                contentValues.put("religion", model.getReligion());
                contentValues.put("likes", model.getLikes());
                contentValues.put("created_date", model.getCreatedDate());
                contentValues.put("updated_date", model.getUpdatedDate());
                database.insert("tblFavourite", null, contentValues);
                message = "DatabaseManager: Name added as favorite";
            } else {
                message = "DatabaseManager: Name already saved to favorite";
            }
            AppUtils.logDebug(message);
        } catch (Exception e) {
            AppUtils.logDebug("DatabaseManager: Error while adding a favorite name to database " + e.getMessage());
        }
    }

    //check name is marked favorite
    public boolean isFavourite(String id) {
        String query = "SELECT * FROM tblFavourite WHERE id=?";
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = database.rawQuery(query, new String[]{id});
        // Returns true when at least one row matches. It has no catch, so a database error goes to
        // the caller; addFavourite catches it.
        if (cursor != null) {
            int rows = cursor.getCount();
            cursor.close();
            if (rows > 0) {
                return true;
            }
        }
        return false;
    }

    public ArrayList<NameModel> getFavourites() {
        ArrayList<NameModel> models = new ArrayList<>();
        // Sorted by english_name; with no favourites the list comes back empty.
        String query = "SELECT * FROM tblFavourite ORDER BY english_name";
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(query, null);

        // moveToFirst is false on an empty result, so the loop is skipped and the list stays
        // empty.
        if (cursor.moveToFirst()) {
            do {
                NameModel model = new NameModel();
                model.setId(cursor.getString(cursor.getColumnIndex("id")));
                model.setEnglishName(cursor.getString(cursor.getColumnIndex("english_name")));
                model.setGujaratiName(cursor.getString(cursor.getColumnIndex("gujarati_name")));
                model.setHindiName(cursor.getString(cursor.getColumnIndex("hindi_name")));
                model.setEnglishMeaning(cursor.getString(cursor.getColumnIndex("english_meaning")));
                model.setGujaratiMeaning(cursor.getString(cursor.getColumnIndex("gujarati_meaning")));
                model.setHindiMeaning(cursor.getString(cursor.getColumnIndex("hindi_meaning")));
                model.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                model.setReligion(cursor.getString(cursor.getColumnIndex("religion")));
                model.setLikes(cursor.getString(cursor.getColumnIndex("likes")));
                model.setCreatedDate(cursor.getString(cursor.getColumnIndex("created_date")));
                model.setUpdatedDate(cursor.getString(cursor.getColumnIndex("updated_date")));
                models.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return models;
    }

    //Remove Name from favorites
    public void removeFavourite(String id) {
        SQLiteDatabase database = this.getWritableDatabase();
        // Deleting an id that is not stored removes no rows and raises no error.
        database.delete("tblFavourite", "id=?", new String[]{id});
    }


    //Add a religion to database
    public synchronized void insertReligion(ReligionModel model) {
        try {
            String message;
            // Same pattern as addFavourite: the key is checked first, so a duplicate religion_id
            // is skipped.
            if (!isReligionExists(model.getId())) {
                SQLiteDatabase database = this.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("religion_id", model.getId());
                contentValues.put("english_religion", model.getEnglishReligion());
                contentValues.put("gujarati_religion", model.getGujaratiReligion());
                contentValues.put("hindi_religion", model.getHindiReligion());
                database.insert("tblReligion", null, contentValues);
                message = "DatabaseManager: Religion added";
            } else {
                message = "DatabaseManager: Religion already saved";
            }
            AppUtils.logDebug(message);
        } catch (Exception e) {
            AppUtils.logDebug("DatabaseManager: Error while adding a religion to database " + e.getMessage());
        }
    }

    //check religion exists
    public synchronized boolean isReligionExists(String id) {
        try {
            String query = "SELECT * FROM tblReligion WHERE religion_id=?";
            SQLiteDatabase database = this.getReadableDatabase();
            Cursor cursor = database.rawQuery(query, new String[]{id});
            if (cursor != null) {
                int rows = cursor.getCount();
                cursor.close();
                if (rows > 0) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            AppUtils.logDebug("DatabaseManager: Error while checking religion already exist " + e.getMessage());
            // Reports true on error, so insertReligion then skips the insert instead of trying it.
            return true;
        }
    }

    //Get Religion
    public synchronized ArrayList<ReligionModel> getReligion(String id) {
        ArrayList<ReligionModel> models = new ArrayList<>();
        // religion_id is the primary key, so the list holds at most one religion.
        String query = "SELECT * FROM tblReligion WHERE religion_id=?";
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(query, new String[]{id}, null);

        if (cursor.moveToFirst()) {
            do {
                ReligionModel model = new ReligionModel();
                model.setId(cursor.getString(cursor.getColumnIndex("religion_id")));
                model.setEnglishReligion(cursor.getString(cursor.getColumnIndex("english_religion")));
                model.setGujaratiReligion(cursor.getString(cursor.getColumnIndex("gujarati_religion")));
                model.setHindiReligion(cursor.getString(cursor.getColumnIndex("hindi_religion")));
                models.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return models;
    }


    //Add a name to database
    public synchronized void insertName(NameModel model) {
        try {
            String message;
            // A duplicate id is skipped; if isNameExists fails, it reports true, so the insert is
            // skipped too.
            if (!isNameExists(model.getId())) {
                SQLiteDatabase database = this.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("id", model.getId());
                contentValues.put("english_name", model.getEnglishName());
                contentValues.put("gujarati_name", model.getGujaratiName());
                contentValues.put("hindi_name", model.getHindiName());
                contentValues.put("english_meaning", model.getEnglishMeaning());
                contentValues.put("gujarati_meaning", model.getGujaratiMeaning());
                contentValues.put("hindi_meaning", model.getHindiMeaning());
                contentValues.put("gender", model.getGender());
                contentValues.put("religion", model.getReligion());
                contentValues.put("likes", model.getLikes());
                contentValues.put("created_date", model.getCreatedDate());
                contentValues.put("updated_date", model.getUpdatedDate());
                database.insert("tblNames", null, contentValues);
                message = "DatabaseManager: Name added";
            } else {
                message = "DatabaseManager: Name already saved";
            }
            AppUtils.logDebug(message);
        } catch (Exception e) {
            AppUtils.logDebug("DatabaseManager: Error while adding a name to database " + e.getMessage());
        }
    }

    //check name exist
    public synchronized boolean isNameExists(String id) {
        try {
            String query = "SELECT * FROM tblNames WHERE id=?";
            SQLiteDatabase database = this.getReadableDatabase();
            Cursor cursor = database.rawQuery(query, new String[]{id});
            if (cursor != null) {
                int rows = cursor.getCount();
                if (rows > 0) {
                    cursor.close();
                    return true;
                } else {
                    cursor.close();
                }
            }
            return false;
        } catch (Exception e) {
            AppUtils.logDebug("DatabaseManager: Error while checking name already exist " + e.getMessage());
            // As in isReligionExists, an error counts as "exists", so insertName doesn't insert.
            return true;
        }
    }

    //Search Names
    public synchronized ArrayList<NameModel> searchNames(String gender, String queryString) {
        ArrayList<NameModel> models = new ArrayList<>();
        // The comma join is an inner join, so a name whose religion has no tblReligion row is left
        // out; GROUP BY id keeps one row per name.
        String query = "SELECT tblNames.*,tblReligion.english_religion " +
                "FROM tblNames, tblReligion " +
                "WHERE gender = ? " +
                "AND english_name LIKE ? AND tblNames.religion = tblReligion.religion_id " +
                "GROUP BY id ORDER BY id ASC";
        Log.e("QUERY: ", query);
        SQLiteDatabase database = this.getWritableDatabase();
        // The search text becomes a prefix pattern: "Ar" becomes "Ar%" and matches "Arav", and
        // SQLite's LIKE ignores ASCII case, so "ar" matches too. An empty string gives "%", which
        // returns every name of that gender. A % or _ typed by the user acts as a wildcard. A null
        // gender or query turns into the text "null".
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(gender), queryString + "%"});

        if (cursor.moveToFirst()) {
            do {
                NameModel model = new NameModel();
                model.setId(cursor.getString(cursor.getColumnIndex("id")));
                model.setEnglishName(cursor.getString(cursor.getColumnIndex("english_name")));
                model.setGujaratiName(cursor.getString(cursor.getColumnIndex("gujarati_name")));
                model.setHindiName(cursor.getString(cursor.getColumnIndex("hindi_name")));
                model.setEnglishMeaning(cursor.getString(cursor.getColumnIndex("english_meaning")));
                model.setGujaratiMeaning(cursor.getString(cursor.getColumnIndex("gujarati_meaning")));
                model.setHindiMeaning(cursor.getString(cursor.getColumnIndex("hindi_meaning")));
                model.setGender(cursor.getString(cursor.getColumnIndex("gender")));
                model.setReligion(cursor.getString(cursor.getColumnIndex("religion")));
                // english_religion comes from the joined tblReligion row, not from tblNames.
                model.setReligionEnglish(cursor.getString(cursor.getColumnIndex("english_religion")));
                model.setLikes(cursor.getString(cursor.getColumnIndex("likes")));
                model.setCreatedDate(cursor.getString(cursor.getColumnIndex("created_date")));
                model.setUpdatedDate(cursor.getString(cursor.getColumnIndex("updated_date")));
                models.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return models;
    }

    /**
     * Returns the number of rows in the table.
     *
     * @return number of rows
     */
    public synchronized long getNamesCount() {
        long count;
        SQLiteDatabase database = this.getReadableDatabase();
        count = DatabaseUtils.queryNumEntries(database, "tblNames");
        // Closes the helper's database after counting; the next getReadableDatabase or
        // getWritableDatabase call opens it again.
        database.close();
        return count;
    }
}
