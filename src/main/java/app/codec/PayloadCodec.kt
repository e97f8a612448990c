/*
 * Packs text into codewords: each char becomes one or more values from 0 to 39, and each three
 * values become two output chars. d feeds chars to encodeChar, backtrackEncode trims near the end
 * of input, and finish flushes the values through emitPair. The class also reads and writes JSON
 * lists whose element type depends on kind, writes a ByteBuffer to a file, and maps Visibility
 * values.
 */
package app.codec

import android.util.Log
import app.event.MediaFile
import app.model14.Submission
import app.model14.Visibility
import app.question.mapping.parseVisibility
import app.question.mapping.visibilityToString
import arrays.ArrayUtils
import com.google.gson.Gson
import forms.Selection
import json.JsonUtils
import strings.StringUtils
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Date

class PayloadCodec(val kind: Int) : c4.a_2<Any?>, s4.l_2<Any?>, rc.b_2 {

    /**
     * Encodes chars while state.d() holds, advancing state.f once per char. It stops at the end of
     * input or when a mode change is found, and it always calls finish.
     */
    override fun d(state: rc.c_2) {
        val buffer = StringBuilder()
        while (state.d()) {
            val current = state.b()
            state.f++
            var written = encodeChar(current, buffer)
            // Each complete triplet becomes two output chars, so a buffer of 7 values counts as 4.
            val acceptedLen = (buffer.length / 3) shl 1
            val available = state.a() + acceptedLen
            state.f(available)
            val remaining = state.h.b - available
            if (!state.d()) {
                val tail = StringBuilder()
                // With two values pending and remaining not exactly 2, the last char's values are
                // removed so they are not packed here.
                if (buffer.length % 3 == 2 && (remaining < 2 || remaining > 2)) {
                    written = backtrackEncode(state, buffer, tail, written)
                }
                // With one value pending, chars are backed off while the last one produced more
                // than 3 values, or at most 3 values with remaining other than 1.
                while (buffer.length % 3 == 1 &&
                    (written <= 3 && remaining != 1 || written > 3)
                ) {
                    written = backtrackEncode(state, buffer, tail, written)
                }
                break
            }
            // Mode changes are checked only at a triplet boundary, so no partial triplet is left
            // behind when the loop breaks.
            if (buffer.length % 3 == 0) {
                val newMode = e.l_2.z(state.a, state.f, lookahead())
                if (newMode != lookahead()) {
                    state.g = newMode
                    break
                }
            }
        }
        finish(state, buffer)
    }

    /**
     * Removes the last written values and moves state.f back one char. It then re-encodes the
     * now-current char into tail only to return that char's value count for the next check.
     */
    fun backtrackEncode(
        state: rc.c_2,
        buffer: StringBuilder,
        tail: StringBuilder,
        written: Int,
    ): Int {
        val len = buffer.length
        buffer.delete(len - written, len)
        state.f = state.f - 1
        val encodedLen = encodeChar(state.b(), tail)
        state.h = null
        return encodedLen
    }

    /**
     * Returns how many values were appended: 1 for space, digits and uppercase letters, 2 for a
     * shift value of 0, 1 or 2 plus an index, and the recursive count plus 2 for chars of 128 and
     * up.
     */
    fun encodeChar(c: Char, buffer: StringBuilder): Int {
        return when {
            c == ' ' -> { buffer.append(3.toChar()); 1 }
            c in '0'..'9' -> { buffer.append((c.code - 48 + 4).toChar()); 1 }
            c in 'A'..'Z' -> { buffer.append((c.code - 65 + 14).toChar()); 1 }
            c in 0.toChar()..31.toChar() -> { buffer.append(0.toChar()); buffer.append(c); 2 }
            c in 33.toChar()..47.toChar() -> {
                buffer.append(1.toChar())
                buffer.append((c.code - 33).toChar())
                2
            }
            c in 58.toChar()..64.toChar() -> {
                buffer.append(1.toChar())
                buffer.append((c.code - 58 + 15).toChar())
                2
            }
            c in 91.toChar()..95.toChar() -> {
                buffer.append(1.toChar())
                buffer.append((c.code - 91 + 22).toChar())
                2
            }
            c in 96.toChar()..127.toChar() -> { buffer.append(2.toChar()); buffer.append((c.code - 96).toChar()); 2 }
            // For example 'é' (233) appends 1 and 30, then encodes 'i' (105) as 2 and 9, returning
            // 4.
            c >= 128.toChar() -> { buffer.append("\u0001\u001e"); encodeChar((c.code - 128).toChar(), buffer) + 2 }
            else -> throw IllegalArgumentException("Illegal character: $c")
        }
    }

    /**
     * Handles the pending values by count: two get a 0 value appended to fill the triplet, one is
     * allowed only when remaining is 1 and is dropped with state.f stepped back, and zero flushes
     * as is. Any other combination raises an error.
     */
    fun finish(state: rc.c_2, buffer: StringBuilder) {
        val pad = (buffer.length / 3) shl 1
        val remainingChunk = buffer.length % 3
        val available = state.a() + pad
        state.f(available)
        val remaining = state.h.b - available
        when {
            remainingChunk == 2 -> {
                buffer.append(0.toChar())
                while (buffer.length >= 3) emitPair(state, buffer)
                if (state.d()) state.e.append('\u00fe')
            }
            remaining == 1 && remainingChunk == 1 -> {
                while (buffer.length >= 3) emitPair(state, buffer)
                if (state.d()) state.e.append('\u00fe')
                state.f = state.f - 1
            }
            remainingChunk == 0 -> {
                while (buffer.length >= 3) emitPair(state, buffer)
                if (remaining > 0 || state.d()) state.e.append('\u00fe')
            }
            else -> error("Unexpected case. Please report!")
        }
        state.g = 0
    }

    companion object {
        // Packs the first three values of the buffer into two codeword chars.
        @JvmStatic
        fun emitPair(state: rc.c_2, buffer: StringBuilder) {
            val c1 = buffer[0]
            val c2 = buffer[1]
            val c3 = buffer[2]
            // Three values of at most 39 give at most 64000, so the high char stays below 256. For
            // example 'A','B','C' (14,15,16) give 23017, emitted as 89 and 233.
            val value = c1.code * 1600 + c2.code * 40 + c3.code + 1
            val c1Val = (value / 256).toChar()
            val c2Val = (value % 256).toChar()
            state.e.append(charArrayOf(c1Val, c2Val).concatToString())
            buffer.delete(0, 3)
        }
    }

    fun lookahead(): Int = 1

    /**
     * Kind 10 reads Submission, 11 reads MediaFile, and any other kind reads Selection. Null or
     * blank input gives an empty mutable list.
     */
    fun parseJsonList(json: String?): List<Any?> = when (kind) {
        10 -> if (StringUtils.isBlank(json)) ArrayList<Any?>() else ArrayUtils.toList(JsonUtils.fromJson(json, Array<Submission>::class.java) as Array<Any?>)
        11 -> if (StringUtils.isBlank(json)) ArrayList<Any?>() else ArrayUtils.toList(JsonUtils.fromJson(json, Array<MediaFile>::class.java) as Array<Any?>)
        else -> if (StringUtils.isBlank(json)) ArrayList<Any?>() else ArrayUtils.toList(JsonUtils.fromJson(json, Array<Selection>::class.java) as Array<Any?>)
    }

    /**
     * Picks the element type by kind as parseJsonList does, so a list must hold the type that
     * matches this instance's kind.
     */
    @Suppress("UNCHECKED_CAST")
    fun toJson(value: List<*>): String = when (kind) {
        10 -> Gson().toJson((value as List<Submission>).toTypedArray())
        11 -> Gson().toJson((value as List<MediaFile>).toTypedArray())
        else -> Gson().toJson((value as List<Selection>).toTypedArray())
    }

    /**
     * Expects a ByteBuffer and passes it with the file to z4.a_2.b. An IOException yields false
     * and is logged only when debug logging is enabled for the tag.
     */
    override fun e(data: Any?, file: File, options: com.bumptech.glide.load.Options): Boolean {
        val buffer = data as ByteBuffer
        return try {
            z4.a_2.b(buffer, file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG))
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            false
        }
    }

    fun renderShape(shape: r8.l_2, x: Float, y: Float, side: Float) {
        throw null!!
    }

    /** Converts a nullable [Date] to epoch millis (0 for null). */
    fun toEpochMillis(date: Date?): Long = date?.time ?: 0L

    /** Converts epoch millis to a [Date], or null when the value is 0. */
    fun fromEpochMillis(value: Long): Date? = if (value == 0L) null else Date(value)

    /**
     * Null passes through as null.
     */
    fun uriToString(value: Visibility?): String? =
        if (value != null) value.visibilityToString() else null

    fun parseVisibility(value: String?): Visibility? =
        if (value != null) value.parseVisibility() else null
}
