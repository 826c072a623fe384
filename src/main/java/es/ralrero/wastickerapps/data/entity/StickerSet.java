/*
 * Holds one sticker_set row together with the pack's stickers, which have no column in that table.
 * The column fields are final, while the sticker list can be filled in place or replaced after a
 * load. toString prints only the column fields, so two packs with the same row print alike
 * whatever stickers they hold.
 */
package es.ralrero.wastickerapps.data.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** A sticker pack: a row of the sticker_set table, with its stickers once they are loaded. */
public class StickerSet {
	private final int id;
	private final String name;
	private final String link;
	private final String lang;
	private final int count;
	private final String publisher;
	private final Date createAt;
	private final int installs;
	private final int likes;
	private final boolean external;
	private final boolean animated;
	private final String imageDataVersion;
	/**
	 * May be null or empty; the tests expect each to come back unchanged after a save and load.
	 */
	private final List<String> tags;
	/**
	 * Starts as a mutable empty list, so callers can add stickers straight through getStickers()
	 * before saving.
	 */
	private List<Sticker> stickers = new ArrayList<>();

	public StickerSet(int id, String name, String link, String lang, int count, String publisher, Date createAt,
			int installs, int likes, boolean external, boolean animated, String imageDataVersion, List<String> tags) {
		this.id = id;
		this.name = name;
		this.link = link;
		this.lang = lang;
		this.count = count;
		this.publisher = publisher;
		this.createAt = createAt;
		this.installs = installs;
		this.likes = likes;
		this.external = external;
		this.animated = animated;
		this.imageDataVersion = imageDataVersion;
		this.tags = tags;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getLink() {
		return link;
	}

	public String getLang() {
		return lang;
	}

	public int getCount() {
		return count;
	}

	public String getPublisher() {
		return publisher;
	}

	public Date getCreateAt() {
		return createAt;
	}

	public int getInstalls() {
		return installs;
	}

	public int getLikes() {
		return likes;
	}

	public boolean getExternal() {
		return external;
	}

	public boolean getAnimated() {
		return animated;
	}

	public String getImageDataVersion() {
		return imageDataVersion;
	}

	public List<String> getTags() {
		return tags;
	}

	public List<Sticker> getStickers() {
		return stickers;
	}

	/**
	 * Replaces the reference rather than copying; after passing List.of(...), a later
	 * getStickers().add throws UnsupportedOperationException.
	 */
	public void setStickers(List<Sticker> stickers) {
		this.stickers = stickers;
	}

	/**
	 * The stickers list is left out, so a test can compare a pack it built with a loaded row; a
	 * new column field has to be appended here to be covered.
	 */
	@Override
	public String toString() {
		return "StickerSet(id=" + id + ", name=" + name + ", link=" + link + ", lang=" + lang + ", count=" + count
				+ ", publisher=" + publisher + ", createAt=" + createAt + ", installs=" + installs + ", likes=" + likes
				+ ", external=" + external + ", animated=" + animated + ", imageDataVersion=" + imageDataVersion
				+ ", tags=" + tags + ")";
	}
}
