/*
 * Keeps event text in files under two directories inside the app's files directory, one for metric
 * events and one for crash events. Every method picks the directory from eventType the same way:
 * exactly "MetricEvent" picks the metric directory, and any other value, including a typo, picks
 * the crash directory. Writes append, reads return the whole file as UTF-8, and renaming turns a
 * failed rename into an exception.
 */
package com.amazon.apay.instrumentation.writer

import android.content.Context
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class EventFileStore(context: Context) {
    val metricDirectory: File = File("${context.filesDir}" + "/" + "MetricEvent")
    val crashDirectory: File = File("${context.filesDir}" + "/" + "CrashEvent")

    /**
     * mkdir returns false when a directory already exists, and that result is ignored, so building
     * the store again is harmless.
     */
    init {
        metricDirectory.mkdir()
        crashDirectory.mkdir()
    }

    fun deleteFile(fileName: String, eventType: String): Boolean {
        val currDirectory = if ("MetricEvent" == eventType) {
            metricDirectory
        } else {
            crashDirectory
        }
        // Returns false rather than throwing when the file does not exist.
        return File(currDirectory, fileName).delete()
    }

    fun writeFile(fileName: String, data: String, eventType: String) {
        val currDirectory = if ("MetricEvent" == eventType) {
            metricDirectory
        } else {
            crashDirectory
        }
        try {
            // The second argument opens the file in append mode, so writing "a" then "b" to one
            // name leaves "ab", and a missing file is created.
            FileOutputStream(File(currDirectory, fileName), true).use { f ->
                BufferedOutputStream(f).use {
                    // Kotlin encodes with UTF-8 by default, matching the decoding in readFile.
                    val byteArray = data.toByteArray()
                    it.write(byteArray)
                }
            }
        } catch (exception: IOException) {
            // The message includes the full data being written.
            throw Exception("Unable to write data to file with file name: $fileName and data: $data", exception)
        }
    }

    fun readFile(fileName: String, eventType: String): String {
        val currDirectory = if ("MetricEvent" == eventType) {
            metricDirectory
        } else {
            crashDirectory
        }
        // Stays empty only when the file itself is empty, because any IOException is rethrown.
        var res = ""
        try {
            FileInputStream(File(currDirectory, fileName)).use { f ->
                BufferedInputStream(f).use { bs ->
                    res = bs.readBytes().toString(Charsets.UTF_8)
                }
            }
        } catch (exception: IOException) {
            throw Exception("Error occured when trying to read file with file name: $fileName", exception)
        }
        return res
    }

    fun listFiles(eventType: String): MutableList<String> {
        val currDirectory = if ("MetricEvent" == eventType) {
            metricDirectory
        } else {
            crashDirectory
        }
        // Gives bare file names, not paths, in no guaranteed order.
        return currDirectory.list().toMutableList()
    }

    fun renameFile(currFileName: String, newFileName: String, eventType: String): Boolean {
        val currDirectory = if ("MetricEvent" == eventType) {
            metricDirectory
        } else {
            crashDirectory
        }
        val res =
            File(currDirectory, currFileName).renameTo(
                File(
                    currDirectory,
                    newFileName
                )
            )
        // renameTo signals failure by returning false, so the method only ever returns true.
        if (!res)
            throw Exception("Unable to rename file from $currFileName to $newFileName")
        return res
    }

    fun getLastModified(fileName: String, eventType: String): Long {
        val currDirectory = if ("MetricEvent" == eventType) {
            metricDirectory
        } else {
            crashDirectory
        }
        // File.lastModified returns 0L when the file is missing.
        return File(currDirectory, fileName).lastModified()
    }
}
