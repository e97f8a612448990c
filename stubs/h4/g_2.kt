// Glide's InternalCacheDiskCacheFactory under its shrunken name: the same type.
package h4

typealias g_2 = com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
