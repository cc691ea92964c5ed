/*
 * Unpacks an OTA zip into a cleared "dfu" folder under the app cache directory and builds either a
 * custom watch-face model or a list of checksummed firmware images from the extracted files. Both
 * builders call unzipFile first, pick the first file with a JSON extension as the descriptor,
 * parse it with JSONObject and load the referenced binaries through loadBinary. Every call empties
 * and reuses the same folder, so calls must not overlap.
 */
package com.minonor.ota

import android.content.Context
import android.util.Log

import com.minonor.ota.customface.CustomFaceModel
import com.minonor.ota.dfu.FirmwareBean

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.json.JSONObject

internal object FirmwareHelper {

    /**
     * Extension checks ignore case, so "face.Bin" qualifies as the image file. Any parse or read
     * error is only printed, which leaves portrait null and turns into the invalid-archive
     * exception at the end.
     */
    suspend fun unzipCustomFaceTemplate(context: Context, zip: File): CustomFaceModel = withContext(Dispatchers.IO) {
        val mainFiles = unzipFile(context, zip.path)
        val portraitFile = mainFiles.firstOrNull { it.extension.uppercase() == "JSON" }
            ?: throw IllegalStateException("无效压缩包")
        val imageWatchFile = mainFiles.firstOrNull {
            "BIN" == it.extension.uppercase() || "BXFACE" == it.extension.uppercase()
        } ?: throw IllegalStateException("无效压缩包")

        var portrait: CustomFaceModel? = null
        var fileInputStream = FileInputStream(portraitFile)
        try {
            // The whole descriptor is read in one call, with available() taken as its size.
            val buffer = ByteArray(fileInputStream.available())
            fileInputStream.read(buffer)
            val o = JSONObject(String(buffer, Charsets.UTF_8))
            // A missing key makes getInt throw, and that exception is caught below.
            portrait = CustomFaceModel(
                screenWidth = o.getInt("screenWidth"),
                screenHeight = o.getInt("screenHeight"),
                backgroundStartIndex = o.getInt("backgroundStartIndex"),
                scriptStartIndex = o.getInt("scriptStartIndex"),
                scriptLen = o.getInt("scriptLen"),
                templateRawData = loadBinary(imageWatchFile) ?: throw IllegalStateException("无效压缩包")
            )
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            fileInputStream.close()
        }

        return@withContext portrait ?: throw IllegalStateException("无效压缩包")
    }

    /**
     * Moves the blocking unzip and parse onto the IO dispatcher.
     */
    suspend fun unzipToFirmwares(context: Context, zip: File): List<FirmwareBean> = withContext(Dispatchers.IO) {
        unzipToFirmwareAsync(context, zip)
    }

    /**
     * Blocks the calling thread while it extracts and reads the archive.
     */
    fun unzipToFirmwareAsync(context: Context, zip: File): List<FirmwareBean> {
        val files = unzipFile(context, zip.path)
        val manifestFile = files.firstOrNull { it.extension.uppercase() == "JSON" } ?: throw IllegalStateException("无效压缩包")
        val fileInputStream = FileInputStream(manifestFile)
        val firmwares = arrayListOf<FirmwareBean>()
        try {
            val buffer = ByteArray(fileInputStream.available())
            fileInputStream.read(buffer)
            // The manifest maps a numeric firmware type to the name of its binary
            val o = JSONObject(String(buffer, Charsets.UTF_8))
            // Each key is a type number and its value a file name. Entries whose file is not among
            // the extracted files are skipped. File.endsWith compares whole path components, so
            // "app.bin" matches ".../dfu/app.bin" but not "myapp.bin".
            o.keys().forEach { type ->
                o.getString(type).let { filename ->
                    files.firstOrNull { it.endsWith(filename) }
                        ?.let { loadBinary(it) }
                        ?.let { binPackage ->
                            CRC32().let {
                                it.update(binPackage)
                                // The key becomes a byte, so "3" gives 3. The CRC32 value is an
                                // unsigned 32-bit Long, and toInt keeps its low bits, so
                                // 0xFFFFFFFF becomes -1. A non-numeric key throws, which ends the
                                // loop but keeps the firmwares already added.
                                firmwares.add(FirmwareBean(type.toInt().toByte(), filename, binPackage, it.value.toInt()))
                            }
                        }
                }
            }
        } catch(e: Exception) {
            e.printStackTrace()
        } finally {
            fileInputStream.close()
        }

        // Bad JSON, unmatched names or an empty manifest all end up here.
        if (firmwares.isEmpty()) {
            throw IllegalArgumentException("Invalid Zip File!")
        }

        return firmwares
    }

    /**
     * Recursively empties the folder but leaves the folder itself in place.
     */
    private fun delete(filepath: String) {
        File(filepath).listFiles()?.let { files ->
            if (files.isNotEmpty()) {
                for (file in files) {
                    if (file.isFile) {
                        file.delete()
                    }
                    if (file.isDirectory) {
                        delete(file.absolutePath)
                        file.delete()
                    }
                }
            }
        }
    }

    internal fun unzipFile(context: Context, zipPath: String): List<File> {
        val dstPath = context.cacheDir.toString() + File.separator + "dfu" + File.separator
        val folder = File(dstPath)
        if (folder.exists()) {
            delete(dstPath)
        } else {
            folder.mkdirs()
        }
        val files = arrayListOf<File>()
        val buffer = ByteArray(1024 * 1024)
        val zipFile = FileInputStream(zipPath)
        val inputStream = ZipInputStream(zipFile)
        var outstream: FileOutputStream? = null
        try {
            var entry: ZipEntry?
            while (inputStream.nextEntry.also { entry = it } != null) {
                if (!entry!!.isDirectory) {
                    // Entries are flattened into the target folder, keeping only the file name
                    val filename = entry!!.name.let {
                        // "fw/a/app.bin" becomes "app.bin". Two entries with the same name end up
                        // as one file holding the later entry's data.
                        return@let it.substring(it.lastIndexOf('/')+1)
                    }

                    Log.d("BX-OTA", "解压到${dstPath}${filename}")

                    val file1 = File(dstPath + filename)
                    file1.createNewFile()
                    outstream = FileOutputStream(file1)
                    var byteCount: Int
                    // read returns -1 at the end of the current entry, and each pass copies at
                    // most 1 MiB.
                    while (inputStream.read(buffer).also { byteCount = it } > 0) {
                        outstream.write(buffer, 0, byteCount)
                    }
                    outstream.close()
                    // Files whose name starts with a dot, such as "._app.bin", are removed and
                    // left out of the result.
                    if (file1.isHidden) {
                        file1.delete()
                        continue
                    }

                    Log.d("BX-OTA", "有效文件：${dstPath}${filename}")
                    files.add(file1)
                }
            }
        } catch(e: Exception) {
            // Errors are printed and rethrown, so callers see the failure.
            e.printStackTrace()
            throw e
        } finally {
            zipFile.close()
            inputStream.close()
            outstream?.close()
        }
        return files
    }

    /**
     * Returns null when the file cannot be opened.
     */
    fun loadBinary(file: File): ByteArray? {
        var buffer: ByteArray? = null
        try {
            val fileInputStream = FileInputStream(file)
            val length = fileInputStream.available()
            buffer = ByteArray(length)
            fileInputStream.read(buffer)
            fileInputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return buffer
    }
}
