// Stand-in for LitePal's Kotlin extensions (org.litepal.extension), written from the app's callers.
package org.litepal.extension

import org.litepal.LitePal
import org.litepal.crud.LitePalSupport

/** Saves every model of the collection in one transaction, as LitePal.saveAll does. */
fun <T : LitePalSupport> Collection<T>.saveAll(): Boolean = LitePal.saveAll(this)
