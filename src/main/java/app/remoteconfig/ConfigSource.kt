/*
 * Reads long settings by key, either immediately or after suspending for a fetch.
 */
package app.remoteconfig

/**
 * 遠隔設定の取得元
 */
interface ConfigSource {
    fun getLong(key: String): Long
    suspend fun fetchLong(key: String): Long
}
