package es.ralrero.wastickerapps.data;

import androidx.room.RoomDatabase;

/**
 * The app's sticker database: the sticker_set and stickers tables in one file, and the DAO over them. Room builds
 * it as {@link AppDatabase_Impl}.
 */
public abstract class AppDatabase extends RoomDatabase {
	/**
	 * File name given to Room.databaseBuilder; every builder using this name opens the same file.
	 */
	public static final String NAME = "stickers.db";

	public abstract StickerSetDao stickerSetDao();
}
