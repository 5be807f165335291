package app.episode.viewer.listeners

import app.common2.FileManager
import java.io.File

/**
 * The image the page saved for the pick being made, which its thumbnail shows and its upload
 * sends.
 */
fun FileManager.thumbnailFile(): File = pickTempFile()
