/*
 * Manages files in the app's cache and external pictures directories. Its main job is saving a
 * pick image to a fixed temp file. savePickImageFile runs on the IO dispatcher, scales the bitmap
 * down if needed, writes it as a JPEG to pickTempFile, and then recycles the bitmap.
 */
package app.common2

import android.app.Application
import android.graphics.Bitmap
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class FileManager(val app: Application) {
    /**
     * キャッシュファイルの削除
     */
    fun deleteCachedFiles() {
        // delete() leaves a non-empty directory in place, and the Boolean results are not checked.
        File(app.cacheDir, "episode").delete()
        File(app.cacheDir, "pick").delete()
        File(app.cacheDir, "pick_preview").delete()
    }

    /**
     * ファイル出力
     */
    fun pictureFile(name: String): File {
        return File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name)
    }

    /**
     * Pick画像の仮保存先
     */
    internal fun pickTempFile(): File {
        // Every call returns the same path, so each save overwrites the previous temp image.
        return pictureFile("pick_tmp.jpg")
    }

    suspend fun savePickImageFile(bitmap: Bitmap) {
        withContext(Dispatchers.IO) {
            // 長辺が2000px以下に収まるようにリサイズ
            val resizedBitmap = if (bitmap.width > 2000 || bitmap.height > 2000) {
                // リサイズの割合
                val scaleFactor = 2000F / if (bitmap.width >= bitmap.height) { bitmap.width } else bitmap.height
                Bitmap.createScaledBitmap(bitmap, (bitmap.width * scaleFactor).toInt(), (bitmap.height * scaleFactor).toInt(), true)
            } else {
                // An image that is already small enough is written as is, so the caller's own
                // bitmap gets recycled below and must not be used afterwards.
                bitmap
            }

            var outputStream: FileOutputStream? = null
            try {
                outputStream = FileOutputStream(pickTempFile())
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                // If compress or opening the stream throws, this recycle is skipped.
                resizedBitmap.recycle()
            } catch (exception: IOException) {
                // IO errors are only logged, so the caller cannot tell whether the file was
                // written.
                Timber.e(exception)
            } finally {
                try {
                    outputStream?.close()
                } catch (exception: IOException) {
                    Timber.e(exception)
                }
            }
        }
    }
}
