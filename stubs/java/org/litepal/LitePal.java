// Stand-in for the LitePal ORM: remembers the context and opens the SQLite file litepal.db on first use.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class LitePal {
	private static Context sContext;
	private static SQLiteDatabase sDb;

	public static void initialize(Context context) {
		sContext = context.getApplicationContext();
		sDb = null;
	}

	public static SQLiteDatabase getDatabase() {
		if (sDb == null) {
			sDb = sContext.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
		}
		return sDb;
	}
}
