/*
 * Keeps pushed messages in one SQLite table through a single shared instance, whose helper creates
 * the table when the database file is first created and drops and recreates it when DB_VERSION
 * rises. saveMsg tags each row with the user id read from the app's preferences at insert time,
 * and getMsgs and getMsgCount filter rows by user id. updateMsg writes back only the read flag,
 * matched by row id. A message's own id is saved into msg_id, but getMsgs returns the row id as
 * the id, so updateMsg works on messages read from this store, not on fresh pushes.
 */
package com.melrelor.doctor.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melrelor.doctor.AppContext;
import com.melrelor.doctor.entity.SubmitDialPhone;

import java.util.ArrayList;
import java.util.List;

/**
 * Local store of pushed messages (SQLite). Each message is kept with the id of the user who was
 * signed in when it arrived, and a read flag (0 unread, 1 read).
 */
public class NotificationService {

    private static final String DB_NAME = "notification.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "push_msg";

    private static NotificationService instance;

    private final DbHelper helper;

    private NotificationService(Context context) {
        // The helper lives in a static instance, so it is given the application context, which
        // lasts as long as the process.
        helper = new DbHelper(context.getApplicationContext());
    }

    /**
     * Synchronized so two threads cannot each build a helper; only the context of the first call
     * is ever used.
     */
    public static synchronized NotificationService getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationService(context);
        }
        return instance;
    }

    /**
     * Stores a message for the current user, with the read flag it carries.
     */
    public void saveMsg(SubmitDialPhone msg) {
        ContentValues values = toValues(msg);
        // The user id is read at save time, so a message saved while one user is signed in stays
        // with that user after another signs in.
        values.put("user_id", currentUserId());
        helper.getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * Writes back the read flag of a message returned by getMsgs; its id is the row id.
     */
    public void updateMsg(SubmitDialPhone msg) {
        ContentValues values = new ContentValues();
        values.put("flag", msg.getFlag());
        helper.getWritableDatabase().update(TABLE, values, "_id = ?",
                new String[]{String.valueOf(msg.getId())});
    }

    /**
     * The user's messages, newest first, skipping start rows; count 0 or less means all. The id
     * of each returned message is its row id in this store.
     */
    public List<SubmitDialPhone> getMsgs(int start, int count, String userId) {
        // The limit is SQLite's "offset,count" form: start 40, count 20 gives "40,20", which skips
        // 40 rows and returns 20. With count 0 and start 10 it gives "10,2147483647", because an
        // offset needs a limit to go with it. With both 0 it gives null, which means no limit at
        // all.
        String limit = count > 0 ? start + "," + count : (start > 0 ? start + "," + Integer.MAX_VALUE : null);
        // AUTOINCREMENT row ids rise with each insert, so sorting by _id descending puts the
        // newest message first.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, null, userClause(userId),
                userArgs(userId), null, null, "_id DESC", limit);
        List<SubmitDialPhone> result = new ArrayList<SubmitDialPhone>();
        try {
            while (cursor.moveToNext()) {
                result.add(fromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * The number of unread messages of the current user.
     */
    public int getMsgCount() {
        String userId = currentUserId();
        String where = userClause(userId) + " AND flag = 0";
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT COUNT(*) FROM " + TABLE + " WHERE " + where, userArgs(userId));
        try {
            // COUNT(*) returns one row even when nothing matches, so the 0 fallback is reached
            // only if the cursor is empty.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    private static String currentUserId() {
        return AppContext.getInstance().getPrefs().getUserId();
    }

    private static String userClause(String userId) {
        // In SQL, "user_id = ?" never matches a NULL column, so a null user needs IS NULL. In that
        // case userArgs passes no arguments, because the clause has no placeholder.
        return userId == null ? "user_id IS NULL" : "user_id = ?";
    }

    private static String[] userArgs(String userId) {
        return userId == null ? null : new String[]{userId};
    }

    private static ContentValues toValues(SubmitDialPhone msg) {
        ContentValues values = new ContentValues();
        values.put("msg_id", msg.getId());
        values.put("type", msg.getType());
        values.put("flag", msg.getFlag());
        values.put("title", msg.getTitle());
        values.put("content", msg.getContent());
        values.put("order_notify_time", msg.getOrder_notify_time());
        values.put("order_id", msg.getOrder_id());
        values.put("request_id", msg.getRequest_id());
        values.put("eid", msg.getEid());
        values.put("record_id", msg.getRecord_id());
        values.put("order_type", msg.getOrder_type());
        values.put("response_id", msg.getResponse_id());
        values.put("phone", msg.getPhone());
        values.put("cid", msg.getCid());
        return values;
    }

    private static SubmitDialPhone fromCursor(Cursor c) {
        SubmitDialPhone msg = new SubmitDialPhone();
        // The id is the row id, not the stored msg_id, so updateMsg can find this row again.
        msg.setId(c.getInt(c.getColumnIndexOrThrow("_id")));
        msg.setType(c.getInt(c.getColumnIndexOrThrow("type")));
        msg.setFlag(c.getInt(c.getColumnIndexOrThrow("flag")));
        msg.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
        msg.setContent(c.getString(c.getColumnIndexOrThrow("content")));
        msg.setOrder_notify_time(c.getString(c.getColumnIndexOrThrow("order_notify_time")));
        msg.setOrder_id(c.getString(c.getColumnIndexOrThrow("order_id")));
        msg.setRequest_id(c.getString(c.getColumnIndexOrThrow("request_id")));
        msg.setEid(c.getString(c.getColumnIndexOrThrow("eid")));
        msg.setRecord_id(c.getString(c.getColumnIndexOrThrow("record_id")));
        msg.setOrder_type(c.getInt(c.getColumnIndexOrThrow("order_type")));
        msg.setResponse_id(c.getString(c.getColumnIndexOrThrow("response_id")));
        msg.setPhone(c.getString(c.getColumnIndexOrThrow("phone")));
        msg.setCid(c.getString(c.getColumnIndexOrThrow("cid")));
        return msg;
    }

    private static class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "user_id TEXT, msg_id INTEGER, type INTEGER, flag INTEGER DEFAULT 0, "
                    + "title TEXT, content TEXT, order_notify_time TEXT, order_id TEXT, "
                    + "request_id TEXT, eid TEXT, record_id TEXT, order_type INTEGER, "
                    + "response_id TEXT, phone TEXT, cid TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Raising DB_VERSION drops every stored message and its read state, and the store
            // starts empty.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE);
            onCreate(db);
        }
    }

}
