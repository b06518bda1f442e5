/*
 * Keeps local SQLite tables of marketing type names, product names and saved visiting reports. The
 * constructor opens the writable database at once, so onCreate or onUpgrade runs while the helper
 * is being constructed, and every other method uses the shared database field. The two list-insert
 * methods replace cached rows, and the getters return only the name column.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.EventRecord;
import app.model.MarketingType;
import app.model.Product;

import java.util.ArrayList;
import java.util.List;

public class MarketingDbHelper extends SQLiteOpenHelper {
    public SQLiteDatabase database;

    public MarketingDbHelper(Context ctx) {
        // Raising version 10 triggers onUpgrade, which drops all three tables, including stored
        // visiting reports.
        super(ctx, "marketing_track.db", null, 10);
        database = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The two lookup tables have no key or unique constraint, so duplicate ids are stored as
        // given.
        db.execSQL("create table tbl_marketing_type (id integer(11) not null,name text not null);");
        db.execSQL("create table tbl_product_name (id integer(11) not null,name text not null);");
        db.execSQL("create table tbl_visiting_report" + "(contact_number integer(15) ,contact_person text ,office_name text ,profession text ,visiting_date text ,discussion text ,products text ,next_meeting_date text ,next_time text ,metting_required text ,marketing_type text ,image_one text,image_two text,image_three text,latitude text ,longitude text);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS tbl_marketing_type");
        db.execSQL("DROP TABLE IF EXISTS tbl_product_name");
        db.execSQL("DROP TABLE IF EXISTS tbl_visiting_report");
        onCreate(db);
    }

    /**
     * Copies each EventRecord field into its column. Returns the new row id, or -1 when
     * SQLiteDatabase.insert fails.
     */
    public long insertVisitingReport(EventRecord info) {
        ContentValues cVal = new ContentValues();
        cVal.put("contact_number", info.contactNumber);
        cVal.put("contact_person", info.contactPerson);
        cVal.put("office_name", info.officeName);
        cVal.put("profession", info.profession);
        cVal.put("visiting_date", info.visitingDate);
        cVal.put("discussion", info.discussion);
        cVal.put("products", info.products);
        cVal.put("next_meeting_date", info.nextMeetingDate);
        cVal.put("next_time", info.nextTime);
        cVal.put("metting_required", info.mettingRequired);
        cVal.put("marketing_type", info.marketingType);
        cVal.put("image_one", info.imageOne);
        cVal.put("image_two", info.imageTwo);
        cVal.put("image_three", info.imageThree);
        cVal.put("latitude", info.latitude);
        cVal.put("longitude", info.longitude);

        long insert = database.insert("tbl_visiting_report", null, cVal);
        return insert;
    }

    public ArrayList<String> getMarketingTypes() {
        ArrayList<String> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("select * from tbl_marketing_type;", null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                // Index 1 is name, following the create statement's column order of id, name.
                list.add(cursor.getString(1));
            }
        }
        cursor.close();
        return list;
    }

    public ArrayList<String> getProductNames() {
        ArrayList<String> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("select * from tbl_product_name;", null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(1));
            }
        }
        cursor.close();
        return list;
    }

    public void insertMarketingTypes(List<MarketingType> marketingTypes) {
        ContentValues cVal = new ContentValues();
        // The delete runs before the size check, so an empty list clears the table. A null list
        // throws on size().
        database.execSQL("delete from tbl_marketing_type");
        if (marketingTypes.size() > 0) {
            for (int i = 0; i < marketingTypes.size(); i++) {
                // One ContentValues is reused, and both puts overwrite it on every pass, so each
                // insert carries only the current row.
                cVal.put("id", marketingTypes.get(i).id);
                cVal.put("name", marketingTypes.get(i).name);
                database.insert("tbl_marketing_type", null, cVal);
            }
        }
    }

    public void insertProductNames(List<Product> products) {
        ContentValues cVal = new ContentValues();
        if (products.size() > 0) {
            // Unlike insertMarketingTypes, the delete sits inside the size check, so an empty list
            // keeps the old products.
            database.execSQL("delete from tbl_product_name");
            for (int i = 0; i < products.size(); i++) {
                // Product.id is a String going into an integer-typed column, and SQLite affinity
                // stores numeric text as an integer.
                cVal.put("id", products.get(i).id);
                cVal.put("name", products.get(i).name);
                database.insert("tbl_product_name", null, cVal);
            }
        }
    }
}
