package es.ralrero.wastickerapps.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import h.t.i_2;

/** The app's sticker database: the sticker_set and stickers tables in one file, and the DAO over them. */
public class AppDatabase extends i_2 {
	private static final String NAME = "stickers.db";
	private static final int VERSION = 1;

	private final StickerSetDao stickerSetDao = new StickerSetDao_Impl(this);

	public AppDatabase(Context context) {
		super(new SQLiteOpenHelper(context, NAME, null, VERSION) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE `sticker_set` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `link` TEXT,"
						+ " `lang` TEXT, `count` INTEGER NOT NULL, `publisher` TEXT, `createAt` INTEGER NOT NULL,"
						+ " `installs` INTEGER NOT NULL, `likes` INTEGER NOT NULL, `external` INTEGER NOT NULL,"
						+ " `animated` INTEGER NOT NULL, `imageDataVersion` TEXT, `tags` TEXT)");
				db.execSQL("CREATE TABLE `stickers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `fileName` TEXT,"
						+ " `fileSize` INTEGER NOT NULL, `emoji` TEXT, `sticker_set_id` INTEGER NOT NULL,"
						+ " `animated` INTEGER NOT NULL)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		}.getWritableDatabase());
	}

	public StickerSetDao stickerSetDao() {
		return stickerSetDao;
	}
}
