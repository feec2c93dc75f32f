package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** A function run on the offline signal database. */
public interface OfflineDatabaseFunction {
    void run(SQLiteDatabase database);
}
