package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** A function run on the offline signal database. */
public interface wc3 {
    void c(SQLiteDatabase database);
}
