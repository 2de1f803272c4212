/*
 * Stores a single sound-type choice in a local SQLite table called SoundType. The row is created
 * once by insert_data and later rewritten by update_data, both keyed on soundid 1, and
 * getSoundType reads it back. insert_data must run before the others for there to be a row to read
 * or update.
 */
package com.qualafen.speak_multiplication_table_ar.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DataBase extends SQLiteOpenHelper {
    public static final String DBname = "data.db";


    public DataBase(Context context)
    {
        // The schema version is 1; raising it makes onUpgrade drop and recreate the table, which
        // discards the stored choice.
        super(context,DBname,null,1 );
    }


    @Override
    public void onCreate(SQLiteDatabase DB)
    {
        DB.execSQL("create table if not exists SoundType (soundid Integer primary key unique, typeSoundCol TEXT )");



    }

    @Override
    public void onUpgrade(SQLiteDatabase DB, int oldVersion, int newVersion) {
        DB.execSQL("DROP TABLE IF EXISTS SoundType ");
        onCreate(DB);
    }


    public boolean insert_data(String typeSound )
    {
        SQLiteDatabase DB = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        // The id is fixed at 1, so a second insert hits the primary-key constraint and insert
        // returns -1, making this method return false.
        contentValues.put("soundid", 1);
        contentValues.put("typeSoundCol",typeSound );

        long result = DB.insert("SoundType",null, contentValues);
        DB.close();

        return result != -1;
    }


    public Integer update_data(String id ,String typeSound)
    {
        SQLiteDatabase DB = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("typeSoundCol",typeSound );

        // Returns the number of rows changed, which is 0 when no row has the given id.
        return DB.update("SoundType",contentValues,"soundid=?", new String[]{id} );
    }



    public ArrayList<String> getSoundType() {
        ArrayList<String> array_list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor res = db.rawQuery("select * from SoundType", null);
        res.moveToFirst();
        while (!res.isAfterLast()) {
            // Column index 1 is typeSoundCol. An empty table gives an empty list.
            array_list.add(res.getString(1));
            res.moveToNext();
        }
        res.close();
        return array_list;
    }

}
