/*
 * Runs as a Robolectric test, opening the app's database file with queries allowed on the calling
 * thread. It builds two packs with their stickers in memory and saves each one through the
 * repository. It then prints every pack loaded back, with one line per sticker.
 */
package es.ralrero.wastickerapps.data;

import androidx.room.Room;

import es.ralrero.wastickerapps.data.entity.Sticker;
import es.ralrero.wastickerapps.data.entity.StickerSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

/** The example: saves two packs through the shared repository and prints every pack loaded back. */
@RunWith(RobolectricTestRunner.class)
public class Example {
	@Test
	public void run() {
		AppDatabase database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, AppDatabase.NAME)
				.allowMainThreadQueries().build();
		StickerSetDao dao = database.stickerSetDao();
		// getInstance keeps the first repository made in the process, so an earlier caller's DAO
		// would be used here instead.
		StickerSetRepository repository = StickerSetRepository.Companion.getInstance(dao);

		StickerSet cats = new StickerSet(1, "Cats", "https://example.org/cats", "en", 2, "Ana", new Date(),
				10, 3, false, false, "1", List.of("cats", "cute"));
		// Sticker ids of 0 ask for fresh ids, and stickerSetId repeats the pack's id of 1 so the
		// stickers load back under this pack.
		cats.setStickers(List.of(new Sticker(0, "cat_01.webp", 14210, "😺", 1, false),
				new Sticker(0, "cat_02.webp", 15112, "😹", 1, false)));
		StickerSet dogs = new StickerSet(2, "Dogs", "https://example.org/dogs", "es", 3, "Luis", new Date(),
				4, 1, true, true, "2", List.of("perros"));
		dogs.setStickers(List.of(new Sticker(0, "dog_01.webp", 30320, "🐶", 2, true),
				new Sticker(0, "dog_02.webp", 28764, "🐕", 2, true),
				new Sticker(0, "dog_03.webp", 31090, "🦴", 2, true)));
		// Saving a pack whose id already exists replaces its row and stickers, as the repository
		// tests expect, so a second save does not duplicate them.
		repository.saveStickerPack(cats);
		repository.saveStickerPack(dogs);

		// Packs come back in id order, each with its stickers attached.
		for (StickerSet set : repository.getStickersSet()) {
			System.out.println(set);
			for (Sticker sticker : set.getStickers()) {
				System.out.println("  sticker " + sticker.getId() + ": " + sticker.getFileName() + ", "
						+ sticker.getFileSize() + " bytes, " + sticker.getEmoji() + (sticker.getAnimated() ? ", animated" : ""));
			}
		}
		database.close();
	}
}
