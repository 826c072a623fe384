/*
 * Exposes sticker sets to the rest of the app through one process-wide instance that wraps a
 * StickerSetDao. Saving writes the set row, then clears that set's stored stickers and inserts the
 * stickers currently attached to it. Loading reads every set and then fills in each set's stickers
 * with a separate query per set.
 */
package es.ralrero.wastickerapps.data;

import es.ralrero.wastickerapps.data.entity.StickerSet;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class StickerSetRepository {
    // For Singleton instantiation
    public static volatile StickerSetRepository instance = null;
    public final StickerSetDao stickerSetDao;

    public StickerSetRepository(StickerSetDao stickerSetDao) {
        // A null DAO fails right away with a NullPointerException that names the parameter,
        // instead of failing on the first query.
        if (stickerSetDao == null) {
            Intrinsics.throwJavaNpe("stickerSetDao");
            throw null;
        }
        this.stickerSetDao = stickerSetDao;
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        /**
         * Double-checked locking: the field is checked again inside the lock so two racing threads
         * build only one repository. After the first call the dao argument is ignored and the
         * existing instance is returned.
         */
        public final StickerSetRepository getInstance(StickerSetDao stickerSetDao) {
            if (stickerSetDao == null) {
                Intrinsics.throwJavaNpe("stickerSetDao");
                throw null;
            }
            StickerSetRepository instance = StickerSetRepository.instance;
            if (instance == null) {
                synchronized (this) {
                    instance = StickerSetRepository.instance;
                    if (instance == null) {
                        instance = new StickerSetRepository(stickerSetDao);
                        StickerSetRepository.instance = instance;
                    }
                }
            }
            return instance;
        }

        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The steps run in this order so the set row exists before its stickers are replaced. Each DAO
     * call commits in its own transaction, and the delete uses the id held in stickerSet.
     */
    public final void saveStickerPack(final StickerSet stickerSet) {
        if (stickerSet == null) {
            Intrinsics.throwJavaNpe("stickerSet");
            throw null;
        }
        Timber.d("save : " + stickerSet);
        stickerSetDao.insertStickerSet(stickerSet);
        stickerSetDao.deleteAllSticker(stickerSet.getId());
        stickerSetDao.insertSticker(stickerSet.getStickers());
    }

    public final List<StickerSet> getStickersSet() {
        final List<StickerSet> stickerSetList = stickerSetDao.getStickerSet();
        for (StickerSet item : stickerSetList) {
            // Each set gets a mutable copy of its own stickers, so N sets cost N additional
            // queries.
            item.setStickers(CollectionsKt.toMutableList(stickerSetDao.getSticker(item.getId())));
        }
        return stickerSetList;
    }
}
