/*
 * Builds the SQLite open helper that Room uses for AppDatabase, creating the sticker_set and
 * stickers tables when the file has no schema yet. Once the database is opened, both tables are
 * registered with Room's invalidation tracker, so observed queries run again after writes. One DAO
 * is made with the database and returned on every request. clearAllTables empties both tables
 * inside one transaction.
 */
package es.ralrero.wastickerapps.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** The implementation Room.databaseBuilder finds for AppDatabase: creates both tables and hands out one DAO. */
public final class AppDatabase_Impl extends AppDatabase {
	/**
	 * The open helper compares this with the version stored in the file: onCreate runs for a new
	 * file, and onUpgrade runs when the stored version is lower.
	 */
	private static final int VERSION = 1;

	/**
	 * Built once at construction and bound to this database, so every stickerSetDao() call returns
	 * the same object.
	 */
	private final StickerSetDao stickerSetDao = new StickerSetDao_Impl(this);

	@Override
	protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
		return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
				.name(configuration.name)
				.callback(new SupportSQLiteOpenHelper.Callback(VERSION) {
					@Override
					public void onCreate(SupportSQLiteDatabase db) {
						db.execSQL("CREATE TABLE `sticker_set` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `link` TEXT,"
								+ " `lang` TEXT, `count` INTEGER NOT NULL, `publisher` TEXT, `createAt` INTEGER NOT NULL,"
								+ " `installs` INTEGER NOT NULL, `likes` INTEGER NOT NULL, `external` INTEGER NOT NULL,"
								+ " `animated` INTEGER NOT NULL, `imageDataVersion` TEXT, `tags` TEXT)");
						// sticker_set_id is a plain integer with no foreign key, so removing a set
						// leaves its stickers until they are deleted separately.
						db.execSQL("CREATE TABLE `stickers` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `fileName` TEXT,"
								+ " `fileSize` INTEGER NOT NULL, `emoji` TEXT, `sticker_set_id` INTEGER NOT NULL,"
								+ " `animated` INTEGER NOT NULL)");
					}

					@Override
					public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
					}

					@Override
					public void onOpen(SupportSQLiteDatabase db) {
						// Keeps the open handle in RoomDatabase and lets the tracker install its
						// triggers, which is what lets observed queries learn about writes.
						mDatabase = db;
						internalInitInvalidationTracker(db);
					}
				})
				.build());
	}

	@Override
	protected InvalidationTracker createInvalidationTracker() {
		// These names must match the created tables exactly, or writes to a table would not notify
		// observers.
		return new InvalidationTracker(this, "sticker_set", "stickers");
	}

	@Override
	public void clearAllTables() {
		SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
		// Both deletes commit together or not at all; endTransaction rolls back unless
		// setTransactionSuccessful was reached.
		beginTransaction();
		try {
			db.execSQL("DELETE FROM `sticker_set`");
			db.execSQL("DELETE FROM `stickers`");
			setTransactionSuccessful();
		} finally {
			endTransaction();
		}
	}

	@Override
	public StickerSetDao stickerSetDao() {
		return stickerSetDao;
	}
}
