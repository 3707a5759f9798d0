/*
 * Opens a bundled SQLite database from the app's private databases folder and copies it there from
 * the assets when it cannot be opened. The constructor sets the shared path and calls
 * initDatabase, which tries to open the file, copies it if no database is open, and then opens it
 * again. The open database is kept in a static field, so all instances and callers share one
 * connection. queryByParent needs that field to have been set first.
 */
package elbeto.vaghf.adapters;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper {
    private static String databasePath;
    public static SQLiteDatabase database;
    private static String databaseName = "vaghff.db";
    private final Context context;

    public DatabaseHelper(Context context) {

        // Builds /data/data/<package>/databases/ under the data directory. The trailing slash lets
        // the file name be appended directly.
        databasePath = Environment.getDataDirectory() + "/data/" + context.getPackageName() + "/databases/";
        this.context = context;
        try {    
            this.initDatabase();
        } catch (Exception e) {
        }
    }

    /**
     * Returns true when no database is open, and initDatabase takes that as the signal to copy. A
     * failed open leaves any earlier value of the static field in place.
     */
    private boolean openDatabase() {
        try {
            database = SQLiteDatabase.openDatabase(databasePath + databaseName, null,
                    SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        } catch (SQLiteException e) {
            // database doesn't exist
        }
        return database == null;
    }

    private void copyDatabaseFromAssets() throws IOException {
        // The source copy is read from the assets under font/, using the same file name.
        InputStream dbIn = context.getAssets().open("font/" + databaseName);
        try {
            String dbOut = databasePath + databaseName;

            OutputStream dbOutStream = new FileOutputStream(dbOut);
            try {
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at the end of the stream, which ends the loop. Chunks of up to
                // 1024 bytes are written as they are read.
                while ((length = dbIn.read(buffer)) > 0) {
                    dbOutStream.write(buffer, 0, length);
                }

                dbOutStream.flush();
            } finally {
                dbOutStream.close();
            }
        } finally {
            dbIn.close();
        }
    }

    /**
     * Returns all columns of the rows whose parent matches. It returns null if the query throws
     * SQLiteException.
     */
    public Cursor queryByParent(int parent) {
        Cursor cur = null;
        try {
            String sql = "SELECT * FROM t_porseman WHERE parent='" + parent + "'";
            cur = database.rawQuery(sql, null);
        } catch (SQLiteException ex) {
        }
        return cur;
    }

    public void initDatabase() {
        // The copy runs only when the first open left no database. The folder is created first so
        // FileOutputStream can create the file inside it.
        if (openDatabase()) {
            try {
                File file = new File(databasePath);
                if (!file.exists()) {
                    file.mkdir();
                }
                copyDatabaseFromAssets();
                openDatabase();
            } catch (IOException e) {
                // A failed copy surfaces as an Error, not a checked exception.
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

}
