/*
 * Declares the storage operations for sticker sets and their stickers: inserts, deletes of
 * everything or of one set's stickers, list queries, and an observable lookup of one set by id.
 */
package es.ralrero.wastickerapps.data;

import androidx.lifecycle.LiveData;

import es.ralrero.wastickerapps.data.entity.Sticker;
import es.ralrero.wastickerapps.data.entity.StickerSet;

import java.util.List;

public interface StickerSetDao {
	void insertStickerSet(StickerSet stickerSet);
	void insertSticker(List<Sticker> stickerList);
	List<StickerSet> getStickerSet();
	LiveData<StickerSet> getStickerSet(int id);
	List<Sticker> getSticker(int stickerSetId);
	void deleteAllSet();
	void deleteAllSticker();
	void deleteAllSticker(int stickerSetId);
}
