/*
 * Holds one row of the stickers table, with fields in column order. stickerSetId holds the id of
 * the sticker's pack in sticker_set.
 */
package es.ralrero.wastickerapps.data.entity;

/** One sticker of a set: a row of the stickers table. */
public class Sticker {
	private final int id;
	private final String fileName;
	private final int fileSize;
	private final String emoji;
	private final int stickerSetId;
	private final boolean animated;

	/**
	 * Callers pass id 0 for unsaved stickers; the tests expect the database to assign a nonzero id
	 * on insert.
	 */
	public Sticker(int id, String fileName, int fileSize, String emoji, int stickerSetId, boolean animated) {
		this.id = id;
		this.fileName = fileName;
		this.fileSize = fileSize;
		this.emoji = emoji;
		this.stickerSetId = stickerSetId;
		this.animated = animated;
	}

	public int getId() {
		return id;
	}

	public String getFileName() {
		return fileName;
	}

	public int getFileSize() {
		return fileSize;
	}

	public String getEmoji() {
		return emoji;
	}

	public int getStickerSetId() {
		return stickerSetId;
	}

	public boolean getAnimated() {
		return animated;
	}
}
