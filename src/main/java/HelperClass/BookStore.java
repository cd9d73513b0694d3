/*
 * Keeps the reading app's local SQLite data and answers the screens' queries about it. The
 * constructor opens one writable connection, which creates the five tables on first run and fills
 * the books and settings tables from resources. Single-value reads go through getValue and book
 * rows through getBooks; both close their cursor before returning. Page, title and download
 * lookups call DetailDatabaseHelper.openDatabase first and then query that separate database. The
 * UPDATE methods on books_activity change only rows that already exist.
 */
package HelperClass;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elviro.rahrahianrameza96.R;

import java.util.ArrayList;

/**
 * The app's own plain database, pajohan.db: the catalogue of bundled books, what the reader did
 * with each (favourite, last page, last opened), notes, settings and saved searches. The
 * book texts themselves are in DetailDatabaseHelper's database.
 */
public class BookStore extends SQLiteOpenHelper {

    /**
     * Used for resource arrays and for opening the detail database.
     */
    Context context;
    /**
     * Opened once in the constructor and reused by every query and update here.
     */
    SQLiteDatabase database;

    public BookStore(Context context) {
        // Version 1 with an empty onUpgrade, so raising the number would leave existing tables as
        // they are.
        super(context, "pajohan.db", null, 1);
        this.context = context;
        // On first run this calls onCreate, so the tables and seed rows exist before any query
        // runs.
        database = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except opened is text, so fav is compared with the string "1", and
        // last_time is turned into a number with +0 where it is sorted.
        db.execSQL("CREATE TABLE books_activity (book_id TEXT, fav TEXT, last_page TEXT, last_time TEXT, opened INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE books (book_id TEXT, name TEXT, author TEXT, path TEXT, cover TEXT, description TEXT, sample INTEGER)");
        // The autoincrement id is the key that updateNote uses to find the row.
        db.execSQL("CREATE TABLE notes (id INTEGER PRIMARY KEY AUTOINCREMENT, book_id TEXT, page_number INTEGER, start_index INTEGER, end_index INTEGER, highlight_text TEXT, note_text TEXT, color_key INTEGER)");
        db.execSQL("CREATE TABLE settings (name TEXT, value TEXT)");
        // The table has no key, so getSearches orders rows by rowid, which follows insertion
        // order.
        db.execSQL("CREATE TABLE search_history (word TEXT)");
        // Each entry is one row of seven '|'-separated fields in column order, as in
        // id|name|author|path|cover|description|sample.
        String[] books = context.getResources().getStringArray(R.array.books);
        for (int i = 0; i < books.length; i++) {
            // split takes a regex, so the pipe is escaped. It drops trailing empty fields, so an
            // entry ending in empty fields gives fewer than seven values.
            Object[] row = books[i].split("\\|");
            db.execSQL("INSERT INTO books (book_id, name, author, path, cover, description, sample) VALUES (?, ?, ?, ?, ?, ?, ?)", row);
        }
        // Flat name/value pairs, so the length must be even or settings[i + 1] runs past the end.
        String[] settings = {"font_name", "mitra", "bright", "0", "share", "0", "orrient", "0"};
        // Stepping by 2 inserts four rows: font_name=mitra, bright=0, share=0 and orrient=0.
        for (int i = 0; i < settings.length; i += 2) {
            db.execSQL("INSERT INTO settings (name, value) VALUES (?, ?)", new Object[]{settings[i], settings[i + 1]});
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // The first column of the first row, or null when there is no row.
    private String getValue(String sql, String... args) {
        Cursor cursor = database.rawQuery(sql, args);
        // An empty result gives null, and any rows after the first are ignored.
        String value = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return value;
    }

    public String getSetting(String name) {
        // Returns null for a name that is not among the four seeded rows.
        return getValue("SELECT value FROM settings WHERE name=?", name);
    }

    public void setSetting(String name, String value) {
        // Update only: a name not already in the table is not added.
        database.execSQL("UPDATE settings SET value=? WHERE name=?", new Object[]{value, name});
    }

    public boolean isFavorite(String bookId) {
        // No row, a null fav or any value other than "1" all give false.
        return "1".equals(getValue("SELECT fav FROM books_activity WHERE book_id=?", bookId));
    }

    public void setBookOpened(String bookId, boolean opened) {
        // The boolean is stored as 1 or 0 in the integer column.
        database.execSQL("UPDATE books_activity SET opened=? WHERE book_id=?", new Object[]{opened ? 1 : 0, bookId});
    }

    public void saveLastOpened(String time, String bookId) {
        // The time must be numeric text for getHistoryList to list the book, since it keeps only
        // last_time+0 > 0.
        database.execSQL("UPDATE books_activity SET last_time=? WHERE book_id=?", new Object[]{time, bookId});
    }

    /**
     * "" for a book imported and never read, null for a book not imported.
     */
    public String getLastPage(String bookId) {
        return getValue("SELECT last_page FROM books_activity WHERE book_id=?", bookId);
    }

    public void setLastPage(String page, String bookId) {
        database.execSQL("UPDATE books_activity SET last_page=? WHERE book_id=?", new Object[]{page, bookId});
    }

    public ArrayList getPageList(String bookId) {
        // The detail database is opened with this store's context before each static query on it.
        DetailDatabaseHelper.openDatabase(context);
        return DetailDatabaseHelper.getPageNumbers(bookId);
    }

    public String getPageCount(String bookId) {
        DetailDatabaseHelper.openDatabase(context);
        return DetailDatabaseHelper.getMaxPage(bookId);
    }

    public boolean isDownloaded(String bookId) {
        DetailDatabaseHelper.openDatabase(context);
        // A book counts as downloaded when it has titles in the detail database.
        return DetailDatabaseHelper.hasTitles(bookId);
    }

    public boolean isSampleBook(String bookId) {
        // The integer column is read back as text, so a stored 1 gives "1".
        return "1".equals(getValue("SELECT sample FROM books WHERE book_id=?", bookId));
    }

    /**
     * The book's titles that hold word, in the book's order, each with the page it is on.
     */
    public ArrayList getTitles(String bookId, String word) {
        DetailDatabaseHelper.openDatabase(context);
        ArrayList titles = new ArrayList();
        // The word is wrapped in %, so "" matches every title, and % or _ typed in the word act as
        // wildcards. ORDER BY t1 keeps the book's order.
        Cursor cursor = DetailDatabaseHelper.database.rawQuery("SELECT t3, t5 FROM titles WHERE t6=? AND t3 LIKE ? ORDER BY t1", new String[]{bookId, "%" + word + "%"});
        while (cursor.moveToNext()) {
            ExtraTextItem title = new ExtraTextItem();
            title.title = cursor.getString(0);
            title.pageNumber = cursor.getString(1);
            titles.add(title);
        }
        cursor.close();
        return titles;
    }

    public BookInfo getBookInfo(String bookId) {
        ArrayList books = getBooks("SELECT * FROM books WHERE book_id=?", bookId);
        // An unknown id gives a fresh BookInfo rather than null.
        return books.size() > 0 ? (BookInfo) books.get(0) : new BookInfo();
    }

    public ArrayList getBookList() {
        // book_id is text, so the order is by characters: "10" sorts before "2".
        return getBooks("SELECT * FROM books ORDER BY book_id");
    }

    /**
     * The books opened in the reader, the one opened last first.
     */
    public ArrayList getHistoryList() {
        // A null last_time stays null and non-numeric text becomes 0, so books without a numeric
        // time are left out. The rest are sorted by numeric time, newest first.
        return getBooks("SELECT books.* FROM books JOIN books_activity ON books.book_id = books_activity.book_id WHERE books_activity.last_time+0 > 0 ORDER BY books_activity.last_time+0 DESC");
    }

    /**
     * Columns are found by name, so callers must select every books column. The sample column is
     * not copied.
     */
    private ArrayList getBooks(String sql, String... args) {
        ArrayList books = new ArrayList();
        Cursor cursor = database.rawQuery(sql, args);
        while (cursor.moveToNext()) {
            BookInfo book = new BookInfo();
            book.bookId = cursor.getString(cursor.getColumnIndex("book_id"));
            book.name = cursor.getString(cursor.getColumnIndex("name"));
            book.author = cursor.getString(cursor.getColumnIndex("author"));
            book.path = cursor.getString(cursor.getColumnIndex("path"));
            book.cover = cursor.getString(cursor.getColumnIndex("cover"));
            book.description = cursor.getString(cursor.getColumnIndex("description"));
            books.add(book);
        }
        cursor.close();
        return books;
    }

    /**
     * The book's notes whose highlight or note text holds query, by page.
     */
    public ArrayList getNotes(String bookId, String query) {
        ArrayList notes = new ArrayList();
        // A query of "" returns all of the book's notes, sorted by page and then by start position
        // within the page.
        Cursor cursor = database.rawQuery("SELECT * FROM notes WHERE book_id=? AND (highlight_text LIKE ? OR note_text LIKE ?) ORDER BY page_number, start_index", new String[]{bookId, "%" + query + "%", "%" + query + "%"});
        while (cursor.moveToNext()) {
            Note note = new Note();
            note.id = cursor.getInt(cursor.getColumnIndex("id"));
            note.bookId = cursor.getString(cursor.getColumnIndex("book_id"));
            note.pageNumber = cursor.getInt(cursor.getColumnIndex("page_number"));
            note.startIndex = cursor.getInt(cursor.getColumnIndex("start_index"));
            note.endIndex = cursor.getInt(cursor.getColumnIndex("end_index"));
            note.highlightText = cursor.getString(cursor.getColumnIndex("highlight_text"));
            note.noteText = cursor.getString(cursor.getColumnIndex("note_text"));
            note.colorKey = cursor.getInt(cursor.getColumnIndex("color_key"));
            notes.add(note);
        }
        cursor.close();
        return notes;
    }

    public void updateNote(Note note) {
        // Rows are matched by id; the book, page and highlight bounds are not changed.
        database.execSQL("UPDATE notes SET highlight_text=?, note_text=?, color_key=? WHERE id=?", new Object[]{note.highlightText, note.noteText, note.colorKey, note.id});
    }

    /**
     * The colour of a note's colour key, as "#rrggbb".
     */
    public String colorOf(int colorKey) {
        // colorKey indexes the resource array directly, so a key outside its range throws
        // ArrayIndexOutOfBoundsException.
        return context.getResources().getStringArray(R.array.note_colors)[colorKey];
    }

    /**
     * Saves a searched word; a word searched again moves to the top.
     */
    public void addSearch(String word) {
        // Deleting first leaves one copy, and the insert gets a new rowid. Searching "a", "b",
        // then "a" lists "a", "b".
        database.execSQL("DELETE FROM search_history WHERE word=?", new Object[]{word});
        database.execSQL("INSERT INTO search_history (word) VALUES (?)", new Object[]{word});
    }

    public ArrayList getSearches() {
        ArrayList words = new ArrayList();
        // Newest first. The args are null because the query has no placeholders.
        Cursor cursor = database.rawQuery("SELECT word FROM search_history ORDER BY rowid DESC", null);
        while (cursor.moveToNext()) {
            words.add(cursor.getString(0));
        }
        cursor.close();
        return words;
    }
}
