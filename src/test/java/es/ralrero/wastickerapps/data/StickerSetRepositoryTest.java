/*
 * Exercises the repository and DAO against a real Room database under Robolectric. Before each
 * test the repository singleton is cleared and the database reopened, so each test gets a
 * repository bound to its own DAO. LiveData is checked by observing forever and idling the main
 * looper. The other checks read rows straight from the DAO after saving through the repository.
 */
package es.ralrero.wastickerapps.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.room.Room;

import es.ralrero.wastickerapps.data.entity.Sticker;
import es.ralrero.wastickerapps.data.entity.StickerSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class StickerSetRepositoryTest {
	private AppDatabase database;
	private StickerSetDao dao;
	private StickerSetRepository repository;

	@Before
	public void open() {
		// getInstance returns whichever repository it made first, so without this reset later
		// tests would reach a DAO from a closed database.
		StickerSetRepository.instance = null;
		database = openDatabase();
		dao = database.stickerSetDao();
		repository = StickerSetRepository.Companion.getInstance(dao);
	}

	@After
	public void close() {
		database.close();
	}

	/** Opens the app's database file; queries, LiveData's refreshes among them, run on the test's thread. */
	private static AppDatabase openDatabase() {
		return Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, AppDatabase.NAME)
				.allowMainThreadQueries().setQueryExecutor(Runnable::run).build();
	}

	/**
	 * count equals the number of files, every sticker gets id 0 and stickerSetId equal to id, and
	 * createAt is fixed so toString matches between a built pack and a loaded one. For example,
	 * set(4, tags, "a.webp") has count 1 and one sticker under set 4.
	 */
	private static StickerSet set(int id, List<String> tags, String... files) {
		StickerSet set = new StickerSet(id, "Pack " + id, "link" + id, "es", files.length, "Ana", new Date(1700000000123L),
				7, 9, false, true, "v2", tags);
		for (String file : files) {
			set.getStickers().add(new Sticker(0, file, 512, "😀", id, true));
		}
		return set;
	}

	private static List<String> files(List<Sticker> stickers) {
		return stickers.stream().map(Sticker::getFileName).collect(Collectors.toList());
	}

	/**
	 * Values delivered later append to the same list, so its size counts deliveries; idling runs
	 * the first delivery before returning.
	 */
	private static List<StickerSet> observe(androidx.lifecycle.LiveData<StickerSet> liveData) {
		List<StickerSet> delivered = new ArrayList<>();
		liveData.observeForever(delivered::add);
		shadowOf(Looper.getMainLooper()).idle();
		return delivered;
	}

	@Test
	public void opensDatabaseWithBothTables() {
		// No rows give empty lists, not null.
		assertTrue(dao instanceof StickerSetDao_Impl);
		assertEquals(List.of(), dao.getStickerSet());
		assertEquals(List.of(), dao.getSticker(1));
	}

	@Test
	public void savesPackWithEveryField() {
		// The tag containing a comma checks that the stored form keeps "gatos, michis" as one
		// element instead of splitting it.
		repository.saveStickerPack(set(4, List.of("gatos, michis", "memes"), "a.webp"));

		StickerSet saved = dao.getStickerSet().get(0);
		assertEquals(set(4, List.of("gatos, michis", "memes"), "a.webp").toString(), saved.toString());
		// Checked apart from toString, since Date.toString drops the milliseconds that must
		// survive the round trip.
		assertEquals(new Date(1700000000123L), saved.getCreateAt());
		assertEquals(List.of("a.webp"), files(dao.getSticker(4)));
	}

	@Test
	public void resavingReplacesTheSetsStickers() {
		repository.saveStickerPack(set(4, null, "a.webp", "b.webp"));
		// Same id twice: the expected result is one row, with its stickers replaced rather than
		// appended.
		repository.saveStickerPack(set(4, null, "c.webp"));

		assertEquals(1, dao.getStickerSet().size());
		assertEquals(List.of("c.webp"), files(dao.getSticker(4)));
	}

	@Test
	public void setWithIdZeroGetsFreshId() {
		// Id 0 is expected to get a fresh, distinct id from AUTOINCREMENT on each save.
		repository.saveStickerPack(set(0, null));
		repository.saveStickerPack(set(0, null));

		List<StickerSet> sets = dao.getStickerSet();
		assertEquals(2, sets.size());
		assertNotEquals(0, sets.get(0).getId());
		assertNotEquals(sets.get(0).getId(), sets.get(1).getId());
	}

	@Test
	public void tagsNullAndEmptySurvive() {
		repository.saveStickerPack(set(1, null));
		repository.saveStickerPack(set(2, List.of()));

		List<StickerSet> sets = dao.getStickerSet();
		assertNull(sets.get(0).getTags());
		assertEquals(List.of(), sets.get(1).getTags());
	}

	@Test
	public void loadsEveryPackWithItsStickers() {
		repository.saveStickerPack(set(1, null, "a.webp", "b.webp"));
		repository.saveStickerPack(set(2, null, "c.webp"));

		List<StickerSet> sets = repository.getStickersSet();
		assertEquals(List.of(1, 2), sets.stream().map(StickerSet::getId).collect(Collectors.toList()));
		assertEquals(List.of("a.webp", "b.webp"), files(sets.get(0).getStickers()));
		assertEquals(List.of("c.webp"), files(sets.get(1).getStickers()));
	}

	@Test
	public void watchesOnePack() {
		repository.saveStickerPack(set(3, null));

		List<StickerSet> delivered = observe(dao.getStickerSet(3));
		assertEquals(1, delivered.size());
		assertEquals("Pack 3", delivered.get(0).getName());
	}

	@Test
	public void watchedPackIsDeliveredAgainOnlyAfterWritesToItsTable() {
		repository.saveStickerPack(set(3, null));
		List<StickerSet> delivered = observe(dao.getStickerSet(3));

		// Only the stickers table changes, and the watched query reads sticker_set, so no new
		// delivery is expected.
		dao.insertSticker(set(3, null, "a.webp").getStickers());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, delivered.size());

		// Rewriting set 3 changes sticker_set, so the query runs again and delivers the new tags.
		dao.insertStickerSet(set(3, List.of("new")));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, delivered.size());
		assertEquals(List.of("new"), delivered.get(1).getTags());

		// A missing id still delivers once, with null.
		assertEquals(Arrays.asList((StickerSet) null), observe(dao.getStickerSet(99)));
	}

	@Test
	public void readsOnePacksStickers() {
		repository.saveStickerPack(set(5, null, "a.webp"));

		Sticker sticker = dao.getSticker(5).get(0);
		assertNotEquals(0, sticker.getId());
		assertEquals(List.of("a.webp", 512, "😀", 5, true), List.of(sticker.getFileName(), sticker.getFileSize(),
				sticker.getEmoji(), sticker.getStickerSetId(), sticker.getAnimated()));
	}

	@Test
	public void deletes() {
		repository.saveStickerPack(set(1, null, "a.webp"));
		repository.saveStickerPack(set(2, null, "b.webp"));

		// Deletes only set 1's stickers; the no-argument form then clears all stickers, and
		// deleteAllSet clears the packs separately.
		dao.deleteAllSticker(1);
		assertEquals(List.of(), dao.getSticker(1));
		assertEquals(List.of("b.webp"), files(dao.getSticker(2)));

		dao.deleteAllSticker();
		assertEquals(List.of(), dao.getSticker(2));

		dao.deleteAllSet();
		assertEquals(List.of(), dao.getStickerSet());
	}

	@Test
	public void sharesTheFirstRepository() {
		// A second database on the same file gives a different DAO.
		StickerSetDao other = openDatabase().stickerSetDao();

		// The singleton ignores the new DAO and keeps the first repository and its DAO.
		assertSame(repository, StickerSetRepository.Companion.getInstance(other));
		assertSame(dao, StickerSetRepository.Companion.getInstance(other).stickerSetDao);
	}

	@Test
	public void nullArgumentsThrow() {
		// Null is rejected with NullPointerException both when creating the repository and when
		// saving a pack.
		assertThrows(NullPointerException.class, () -> StickerSetRepository.Companion.getInstance(null));
		assertThrows(NullPointerException.class, () -> repository.saveStickerPack(null));
	}
}
