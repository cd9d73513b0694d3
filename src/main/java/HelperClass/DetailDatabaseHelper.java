/*
 * Keeps one process-wide handle to the SQLCipher database detail.db and offers static reads and
 * writes over its three tables: contents, titles and extra_text. openDatabase must run before any
 * other static method. It loads the native libraries, creates the helper once, and opens the
 * database with a password built from the device id and G.dbKey. The search methods first pick
 * rows with SQL LIKE. They then scan each row's G.decodeText result with indexOf to count hits or
 * to build snippets. Every read except queryTitles copies its rows into strings or lists and
 * closes its cursor; queryTitles hands its open cursor to the caller.
 */
package HelperClass;

import android.content.Context;
import android.database.Cursor;
import android.provider.Settings;

import com.elviro.rahrahianrameza96.G;
import com.elviro.rahrahianrameza96.activitys.BookItem;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class DetailDatabaseHelper extends SQLiteOpenHelper {



    /**
     * Every static method shares this handle. It is null until openDatabase runs, and after
     * closeDatabase it still points to the closed handle.
     */
    static SQLiteDatabase database;
    /**
     * openDatabase creates this once and reuses it on later calls.
     */
    static DetailDatabaseHelper instance;

    /**
     * Returns t4 of the first contents row whose t3 equals itemId and whose t5 equals bookID, or
     * "" when no row matches. itemId binds first. The text comes back as stored, without
     * G.decodeText.
     */
    public static String getContentText(String bookID, String itemId) {
        Cursor cursor = database.rawQuery("select t4 from contents where t3 = ? And t5 = ?", new String[]{itemId, bookID});
        cursor.moveToFirst();
        String text = ((cursor.getCount() <= 0) ? "" : cursor.getString(0));
        cursor.close();
        return text;
    }

    /**
     * Does the same lookup as getContentText but returns column t1, again "" when no row matches.
     */
    public static String getContentId(String bookID, String itemId) {
        Cursor cursor = database.rawQuery("select t1 from contents where t3 = ? And t5 = ?", new String[]{itemId, bookID});
        cursor.moveToFirst();
        String text = ((cursor.getCount() <= 0) ? "" : cursor.getString(0));
        cursor.close();
        return text;
    }

    /**
     * Returns the title of the type 1 extra_text row for the given book, page and paragraph, or ""
     * when there is none.
     */
    public static String getExtraTitle(String bookId, String pageNumber, int paragraphNumber) {
        // Creating the table first lets the query run on a database that has no extra_text table
        // yet, instead of failing. The other extra_text readers below do the same.
        database.execSQL("CREATE TABLE IF NOT EXISTS extra_text (id INTEGER PRIMARY KEY AUTOINCREMENT,book_id INTEGER, title TEXT,page_number INTEGER,pavaragh_number INTEGER,type INTEGER);");
        Cursor cursor = database.rawQuery("SELECT title FROM extra_text where book_id=? and page_number=? and pavaragh_number=? and type='1'", new String[]{bookId, pageNumber, String.valueOf(paragraphNumber)});
        cursor.moveToFirst();
        String string;
        if (cursor.getCount()>0) {
            string = cursor.getString(0);
        } else {
            string="";
        }
        cursor.close();
        return string;
    }

    /**
     * Works like getExtraTitle, but for rows of type 6.
     */
    public static String getExtraTitleByType(String bookId, String pageNumber, String paragraphNumber) {
        database.execSQL("CREATE TABLE IF NOT EXISTS extra_text (id INTEGER PRIMARY KEY AUTOINCREMENT,book_id INTEGER, title TEXT,page_number INTEGER,pavaragh_number INTEGER,type INTEGER);");
        // paragraphNumber is parsed and turned back into a string, so "07" is matched as 7, and a
        // non-numeric value throws NumberFormatException.
        Cursor cursor = database.rawQuery("SELECT title FROM extra_text where book_id=? and page_number=? and pavaragh_number=? and type='6'", new String[]{bookId, pageNumber, String.valueOf(Integer.valueOf(paragraphNumber))});
        cursor.moveToFirst();
        String string;
        if (cursor.getCount()>0) {
            string = cursor.getString(0);
        } else {
            string="";
        }
        cursor.close();
        return string;
    }



    /**
     * Counts the occurrences of inputString on each page of one book into two parallel lists owned
     * by the caller. checkedlist holds the t3 page keys as strings, and countlist holds the hit
     * count at the same index. Both lists must be the same length on entry, and new counts add to
     * what they already hold. Example: two hits on page "5" and one on "9", counted into empty
     * lists, give ["5","9"] and [2,1].
     */
    public static ArrayList countMatches(String bookID, String inputString, ArrayList checkedlist, ArrayList countlist) {

        ArrayList array = new ArrayList();
        String queryString = "SELECT contents.t3," +
                "contents.t4 from contents where contents.t5=? and contents.t4 LIKE ?";

        // LIKE filters on the stored t4, while the counting below runs case-sensitively on the
        // G.decodeText result, so a fetched row may add nothing.
        Cursor cur = database.rawQuery(queryString, new String[]{bookID, "%" + inputString + "%"});
        if (cur.moveToFirst()) {
            do {

                String content =  cur.getString(cur.getColumnIndex("t4"));
                content=G.decodeText(content) ;
                int ind = content.indexOf(inputString);
                while (ind >= 0 && inputString.length() > 0) {

                    String key = cur.getString(cur.getColumnIndex("t3"));
                    // indexOf compares with equals, so the keys must be Strings; a list holding
                    // the Integer 5 will not match page "5".
                    int index = checkedlist.indexOf(key);
                    if (index < 0) {
                        checkedlist.add(key);
                        countlist.add(1);
                    }  else  {
                        countlist.set(index, (Integer)countlist.get(index) + 1);
                    }

                    // The next search starts after the whole match, so overlaps are not counted:
                    // "aa" in "aaa" counts once. An empty inputString counts nothing.
                    ind = content.indexOf(inputString,ind + (inputString.length()));
                }


            } while (cur.moveToNext());
        }
        cur.close();
        return array;
    }

    /**
     * Closes the shared handle but leaves the field set, so openDatabase must run again before
     * further queries.
     */
    public static void closeDatabase() {
        if (database != null) {
            database.close();
        }
    }

    /**
     * Creates each table only if it is missing. In titles, the queries below match t6 against a
     * book id, t1 against an order value and t3 against a title.
     */
    public void createTables(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF  NOT EXISTS titles (t1 INTEGER,t2 TEXT,t3 TEXT,t4 TEXT,t5 TEXT,t6 INTEGER,t7 TEXT);");
        database.execSQL("CREATE TABLE IF  NOT EXISTS contents (t1 INTEGER,t2 INTEGER,t3 INTEGER,t4 TEXT,t5 INTEGER);"); //t3 = page number, t4 = content, t5 = book id

        database.execSQL("CREATE TABLE IF NOT EXISTS extra_text (id INTEGER PRIMARY KEY AUTOINCREMENT,book_id INTEGER, title TEXT,page_number INTEGER,pavaragh_number INTEGER,type INTEGER);");

    }

    /**
     * The native libraries are loaded before the helper is built or opened. Each call reopens the
     * database through getWritableDatabase with the password and replaces the shared handle.
     */
    public static void openDatabase(Context context) {
        SQLiteDatabase.loadLibs(context);
        if (instance == null) {
            instance = new DetailDatabaseHelper(context);
        }
        database = instance.getWritableDatabase(getDatabasePassword(context));
    }

    /**
     * Runs arbitrary SQL only while the shared handle is open; on a closed handle it does nothing.
     * Before the first openDatabase the field is null.
     */
    public static void executeSql(String sql) {
        if (database.isOpen()) {
            database.execSQL(sql);
        }
    }

    /**
     * Indexes in the local id list are used directly on books, so books must be
     * empty on entry. matchCount counts matching content rows, not occurrences.
     */
    public static void addBooksMatching(ArrayList books, String word) {
        ArrayList arrayList = new ArrayList();
        String str = "SELECT contents.t5 from contents where contents.t4 LIKE ?";
        Cursor cursor = database.rawQuery(str, new String[]{"%" + word + "%"});
        if (cursor.getCount() > 0) {
            // The cursor starts before the first row, so moveToNext visits every row, the first
            // one included. Example: t5 values 3, 3, 7 give an item for book 3 with count 2 and an
            // item for book 7 with count 1.
            while (cursor.moveToNext()) {
                int i = arrayList.indexOf(cursor.getString(cursor.getColumnIndex("t5")));
                if (i < 0) {
                    arrayList.add(cursor.getString(cursor.getColumnIndex("t5")));
                    BookItem bookItem = new BookItem();
                    // t5 is parsed with Integer.valueOf, so a non-numeric value throws
                    // NumberFormatException.
                    bookItem.bookId = Integer.valueOf(cursor.getString(cursor.getColumnIndex("t5")));
                    bookItem.bookName = "";
                    bookItem.bookCount = 1;
                    books.add(bookItem);
                    continue;
                }
                ((BookItem) books.get(i)).bookCount++;
            }
        }
        cursor.close();
    }

    /**
     * bookIds is inserted into IN (...) verbatim, so it must be a comma-separated id list
     * such as "3,7,12". An empty string makes the SQL invalid. books must be empty on
     * entry, as in addBooksMatching.
     */
    public static void addBooksMatchingIn(ArrayList books, String word, String bookIds) {
        ArrayList arrayList = new ArrayList();
        String str = "SELECT contents.t5 from contents where contents.t5 in (" + bookIds + ") and contents.t4 LIKE ?";
        Cursor cursor = database.rawQuery(str, new String[]{"%" + word + "%"});
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                int i = arrayList.indexOf(cursor.getString(cursor.getColumnIndex("t5")));
                if (i < 0) {
                    arrayList.add(cursor.getString(cursor.getColumnIndex("t5")));
                    BookItem bookItem = new BookItem();
                    bookItem.bookId = Integer.valueOf(cursor.getString(cursor.getColumnIndex("t5")));
                    bookItem.bookName = "";
                    bookItem.bookCount = 1;
                    books.add(bookItem);
                    continue;
                }
                ((BookItem) books.get(i)).bookCount++;
            }
        }
        cursor.close();
    }

    /**
     * order is matched against t1 and bookId against t6; t5 of the first row is
     * returned, or "0" when nothing matches.
     */
    public static String getTitleValue(String bookId, String order) {
        String str;
        Cursor cursor1 = database.rawQuery("SELECT * FROM titles where t1=? and t6=?", new String[]{order, bookId});
        cursor1.moveToFirst();
        if (cursor1.getCount() > 0) {
            str = cursor1.getString(cursor1.getColumnIndex("t5"));
        } else {
            str = "0";
        }
        cursor1.close();
        return str;
    }

    /**
     * Deletes every contents row for all books; the table itself stays.
     */
    public static void clearContents() {
        database.execSQL("DELETE FROM contents");
    }

    /**
     * Removes the detail.db file and then closes the shared handle; openDatabase must run again
     * before the next query.
     */
    public static void deleteDatabaseFile(Context context) {
        context.deleteDatabase("detail.db");
        closeDatabase();
    }

    // The password is the device's android_id with the app key inserted in its middle.
    private static String getDatabasePassword(Context context) {
        // Example of the split: a 16-character android_id gets G.dbKey after its 8th character,
        // and a 15-character one after its 7th, because of integer division.
        String key = G.dbKey;
        String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(androidId.substring(0, androidId.length() / 2));
        stringBuilder.append(key);
        stringBuilder.append(androidId.substring(androidId.length() / 2));
        return stringBuilder.toString();
    }

    /**
     * Returns the highest t3 value of a book, as a string.
     */
    public static String getMaxPage(String bookId) {
        String str;
        // Adding 0 makes SQLite compare t3 as a number, so 10 ranks above 9. An aggregate without
        // GROUP BY always returns one row, so for a book with no contents the value read is null,
        // not "0".
        Cursor cursor = database.rawQuery("select max(t3+0)as m from contents where t5 = ?", new String[]{bookId});
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            str = cursor.getString(0);
        } else {
            str = "0";
        }
        cursor.close();
        return str;
    }

    /**
     * Deletes every titles row for all books.
     */
    public static void clearTitles() {
        database.execSQL("DELETE FROM titles");
    }


    /**
     * Deletes the contents rows of one book. The id is bound as a parameter, not concatenated into
     * the SQL.
     */
    public static void deleteContentsByBook(String bookId) {
        database.execSQL("DELETE FROM contents where t5=?", new Object[]{bookId});
    }

    /**
     * Returns an open cursor that is already on its first row, or an empty one. The caller must
     * check getCount and close it.
     */
    public static Cursor queryTitles(String bookId, String title) {
        Cursor cursor = database.rawQuery("SELECT * FROM titles where t6=? and t3=?", new String[]{bookId, title});
        cursor.moveToFirst();
        return cursor;
    }


    /**
     * Deletes every extra_text row. The table is created first so the delete cannot fail on a
     * missing table.
     */
    public static void clearExtraText() {
        database.execSQL("CREATE TABLE IF NOT EXISTS extra_text (id INTEGER PRIMARY KEY AUTOINCREMENT,book_id INTEGER, title TEXT,page_number INTEGER,pavaragh_number INTEGER,type INTEGER);");
        database.execSQL("DELETE FROM extra_text");
    }

    /**
     * Deletes the titles rows whose t6 equals bookId.
     */
    public static void deleteTitlesByBook(String bookId) {
        database.execSQL("DELETE FROM titles where t6=?", new Object[]{bookId});
    }

    public static void deleteExtraTextByBook(String bookId) {
        database.execSQL("CREATE TABLE IF NOT EXISTS extra_text (id INTEGER PRIMARY KEY AUTOINCREMENT,book_id INTEGER, title TEXT,page_number INTEGER,pavaragh_number INTEGER,type INTEGER);");
        database.execSQL("DELETE FROM extra_text where book_id=?", new Object[]{bookId});
    }

    /**
     * Returns true when any titles row matches both the book and the title. Only getCount is
     * needed, so the cursor is never moved.
     */
    public static boolean hasTitle(String bookId, String title) {
        boolean bool;
        Cursor cursor1 = database.rawQuery("SELECT * FROM titles where t6=? and t3=?", new String[]{bookId, title});
        if (cursor1.getCount() != 0) {
            cursor1.close();
            bool = true;
        } else {
            cursor1.close();
            bool = false;
        }
        return bool;
    }


    /**
     * Collects a book's t3 values from contents, skipping blank ones and the literal text "NULL".
     * Each value is inserted at index 0, which reverses the query order, so pages 1, 2, 3 come
     * back as [3, 2, 1].
     */
    public static ArrayList getPageNumbers(String bookId) {
        Cursor cursor = database.rawQuery("select t3 from contents where t5 = ? order by t3", new String[]{bookId});
        ArrayList arrayList = new ArrayList();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                if (!cursor.getString(0).equals("NULL") && cursor.getString(0).trim().length() > 0) {
                    arrayList.add(0, cursor.getString(0));
                }
            }
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Builds one SearchPageResult for each occurrence of inputString in a book, so a page with
     * three hits gives three results, each with a bookId, a page number and an HTML snippet. As in
     * countMatches, rows are chosen by LIKE on the stored t4 and then scanned case-sensitively
     * after G.decodeText, and an empty inputString yields nothing.
     */
    public static ArrayList searchContents(String bookID, String inputString) {

        ArrayList array = new ArrayList();
        String queryString = "SELECT contents.t3," +
                "contents.t4 from contents where contents.t5=? and contents.t4 LIKE ?";

        Cursor cur = database.rawQuery(queryString, new String[]{bookID, "%" + inputString + "%"});
        if (cur.moveToFirst()) {
            do {

                String content =  cur.getString(cur.getColumnIndex("t4"));
                content=G.decodeText(content);

                int ind = content.indexOf(inputString);
                while (ind >= 0 && inputString.length() > 0) {

                    SearchPageResult result = new SearchPageResult();
                    // bookID must be numeric, or Integer.valueOf throws.
                    result.bookId = Integer.valueOf(bookID);
                    // Snippet bounds, traced for a match at ind 250 in 600 characters: the snippet
                    // starts at the first space at or after 150. It ends at the first space at or
                    // after 330, or failing that after 260, or failing that at the end of the
                    // text. A match before position 100 starts the snippet at 0, and a match
                    // within 100 of the end runs it to the end.
                    result.pageNumber = cur.getString(cur.getColumnIndex("t3"));

                    // Snippet of about 100 characters on each side of the match, cut at spaces
                    result.html = "..." + content.substring(ind < 100 ? 0 : content.indexOf(" ", ind - 100), (ind + 100 < content.length()) ? (content.indexOf(" ", ind + 80) > 0 ? content.indexOf(" ", ind + 80) : (content.indexOf(" ", ind + 10) > 0 ? content.indexOf(" ", ind + 10) : content.length())) : content.length()) + "...";
                    array.add(result);

                    // The search resumes after the whole match, as in countMatches.
                    ind = content.indexOf(inputString,ind + (inputString.length()));
                }


            } while (cur.moveToNext());
        }
        cur.close();
        return array;
    }

    /**
     * Returns true when extra_text has any row for the given book and type. LIKE without wildcards
     * must match the whole value, so book "3" does not match "13".
     */
    public static boolean hasExtraText(String bookID, String type) {
        database.execSQL("CREATE TABLE IF NOT EXISTS extra_text (id INTEGER PRIMARY KEY AUTOINCREMENT,book_id INTEGER, title TEXT,page_number INTEGER,pavaragh_number INTEGER,type INTEGER);");
        String queryString = "SELECT * FROM extra_text WHERE book_id like ? And type like ?";
        Cursor cur = database.rawQuery(queryString, new String[]{bookID, type});
        boolean booLean;
        if (cur.getCount() > 0) {
            booLean = true;
        } else {
            booLean = false;
        }
        cur.close();
        return booLean;
    }

    /**
     * Lists every extra_text row of a book and type as ExtraTextItem objects. paragraphNumber is
     * filled only for type "1" and is left "" otherwise.
     */
    public static ArrayList getExtraTexts(String bookID, String type) {

        ArrayList array = new ArrayList();
        String queryString = "SELECT * FROM extra_text WHERE book_id like ? And type like ?";

        Cursor cur = database.rawQuery(queryString, new String[]{bookID, type});
        if (cur.moveToFirst()) {
            do {
                ExtraTextItem item = new ExtraTextItem();
                item.pageNumber = cur.getString(cur.getColumnIndex("page_number"));
                if (type.equalsIgnoreCase("1"))
                    item.paragraphNumber = cur.getString(cur.getColumnIndex("pavaragh_number"));
                else
                    item.paragraphNumber="";
                item.title = cur.getString(cur.getColumnIndex("title"));
                array.add(item);
            } while (cur.moveToNext());
        }
        cur.close();
        return array;
    }

    /**
     * Returns true when titles has any row whose t6 is bookId.
     */
    public static boolean hasTitles(String bookId) {
        Cursor cursor1 = database.rawQuery("SELECT * FROM titles where t6=?", new String[]{bookId});
        boolean bool;
        cursor1.moveToFirst();
        if (cursor1.getCount() > 0) {
            bool = true;
        } else {
            bool = false;
        }
        cursor1.close();
        return bool;
    }

    /**
     * Returns true when extra_text has any row for the book, whatever its type.
     */
    public static boolean hasExtraTextForBook(String bookID) {
        database.execSQL("CREATE TABLE IF NOT EXISTS extra_text (id INTEGER PRIMARY KEY AUTOINCREMENT,book_id INTEGER, title TEXT,page_number INTEGER,pavaragh_number INTEGER,type INTEGER);");
        String queryString = "SELECT * FROM extra_text WHERE book_id like ?";
        Cursor cur = database.rawQuery(queryString, new String[]{bookID});
        boolean booLean;
        if (cur.getCount() > 0) {
            booLean = true;
        } else {
            booLean = false;
        }
        cur.close();
        return booLean;
    }

    /**
     * Names the database detail.db, passes no cursor factory, and fixes the schema version at 1.
     */
    public DetailDatabaseHelper(Context context) {
        super(context, "detail.db", null, 1);
    }

    /**
     * Runs only when detail.db is first created, and builds all three tables.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        createTables(database);
    }

    /**
     * Does nothing; the helper stays at version 1.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    /**
     * An instance method that still uses the shared static handle. Like getPageNumbers, it returns
     * a book's t3 values in reverse query order. Unlike it, blank or "NULL" values become "0"
     * instead of being dropped.
     */
    public ArrayList getSortedPages(String bookID) {
        ArrayList arrayList = new ArrayList();
        String queryString = "select t3 from contents where t5 = ? order by t3";
        Cursor cur = database.rawQuery(queryString, new String[]{bookID});
        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                 if (cur.getString(0).equals("NULL") || cur.getString(0).trim().length() < 1)
                        arrayList.add(0, "0");
                 else
                     arrayList.add(0, cur.getString(0));

            }
        }
        cur.close();
        return arrayList;
    }



}
