/*
 * Holds a SQLiteOpenHelper whose onCreate creates the Saved_data and Check_language tables when
 * the database file is first made; onUpgrade does nothing.
 */
package com.lorrato.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBManager {


    private static class DatabaseHelper extends SQLiteOpenHelper {

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            // Each saved entry needs text, language_code and locale; AUTOINCREMENT gives every row
            // a new id that SQLite does not reuse after deletes.
            sqLiteDatabase.execSQL("create table Saved_data"
                    + "(id INTEGER PRIMARY KEY AUTOINCREMENT"
                    + ",text TEXT not null"
                    +",language_code TEXT not null"
                    + ",locale TEXT not null"
                    + ");");

            sqLiteDatabase.execSQL("create table Check_language"
                    + "( TEXT not null"
                    +",localedate TEXT not null"

                    + ");");
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

        }

        protected DatabaseHelper() {
            super((Context) null, (String) null, 0, (SQLiteDatabase.OpenParams) null);
        }
    }

}
