/*
 * Opens the SQLite database chuck.db and passes table creation and upgrades to a fresh repository
 * from RepositoryHolder bound to that database.
 */
package chuck;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ChuckDbHelper extends SQLiteOpenHelper {

  public ChuckDbHelper(Context context) {
    // Raising this version number makes Android run onUpgrade on databases that already exist.
    super(context, "chuck.db", null, 3);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
      RepositoryHolder.createRepository().withDatabase(db).createTables();
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    
    RepositoryHolder.createRepository().withDatabase(db).upgradeTables();

  }
}
