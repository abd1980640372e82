package app.recommend

import app.injection.ComicItemBinder

/** Binds a recommended comic's card (item_recommend): the shared comic-card binder. */
val RecommendItemBinder = ComicItemBinder(0)
