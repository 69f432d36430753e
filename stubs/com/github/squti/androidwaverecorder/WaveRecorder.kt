// Stand-in for squti's Android-Wave-Recorder (WaveRecorder, not served here): a small working
// replacement that records 16-bit mono PCM at 16000 Hz from the microphone through
// android.media.AudioRecord into a WAV file.
package com.github.squti.androidwaverecorder

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.SystemClock
import android.util.Log
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

/**
 * Records into the WAV file [filePath] from [startRecording] until [stopRecording].
 *
 * The file gets its 44-byte RIFF header when recording starts; a background thread appends the
 * samples, and [stopRecording] waits for that thread and writes the final sizes into the header,
 * so the file is complete when it returns. When the microphone cannot be opened (e.g. no
 * RECORD_AUDIO permission) the error is logged and the file stays a valid, empty WAV file.
 */
class WaveRecorder(private val filePath: String) {

    private val lock = Any()
    private var output: RandomAccessFile? = null
    private var audioRecord: AudioRecord? = null
    private var thread: Thread? = null

    @Volatile
    private var running = false

    /** Bytes of sample data written so far. */
    @Volatile
    private var dataBytes = 0L

    /** Starts recording; does nothing while a recording of this recorder is running. */
    fun startRecording() {
        synchronized(lock) {
            if (output != null) return
            val file = File(filePath)
            file.absoluteFile.parentFile?.mkdirs()
            val out = RandomAccessFile(file, "rw")
            try {
                out.setLength(0)
                out.write(header(0))
            } catch (e: IOException) {
                out.close()
                throw e
            }
            output = out
            dataBytes = 0

            val record = openMicrophone() ?: return
            audioRecord = record
            running = true
            thread = Thread({ recordLoop(record, out) }, "WaveRecorder").also { it.start() }
        }
    }

    /** Stops recording and finalizes the WAV file; does nothing when not recording. */
    fun stopRecording() {
        synchronized(lock) {
            val out = output ?: return
            running = false
            val record = audioRecord
            try {
                record?.stop()
            } catch (e: IllegalStateException) {
                Log.w(TAG, "AudioRecord.stop failed", e)
            }
            thread?.let { recordingThread ->
                recordingThread.join(JOIN_TIMEOUT_MS)
                if (recordingThread.isAlive) {
                    recordingThread.interrupt()
                    recordingThread.join()
                }
            }
            record?.release()
            thread = null
            audioRecord = null
            output = null
            try {
                out.seek(0)
                out.write(header(dataBytes))
            } finally {
                out.close()
            }
        }
    }

    private fun openMicrophone(): AudioRecord? {
        val minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING)
        val bufferBytes = maxOf(minBuffer, BYTES_PER_READ)
        val record = try {
            AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferBytes)
        } catch (e: Exception) {
            Log.e(TAG, "Cannot open the microphone", e)
            return null
        }
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            Log.e(TAG, "Cannot open the microphone: AudioRecord is not initialized")
            record.release()
            return null
        }
        try {
            record.startRecording()
        } catch (e: Exception) {
            Log.e(TAG, "Cannot start recording", e)
            record.release()
            return null
        }
        return record
    }

    /** Reads the microphone and appends little-endian samples until [running] is cleared. */
    private fun recordLoop(record: AudioRecord, out: RandomAccessFile) {
        val samples = ShortArray(BYTES_PER_READ / 2)
        val bytes = ByteArray(BYTES_PER_READ)
        val startNanos = SystemClock.elapsedRealtimeNanos()
        try {
            while (running) {
                val read = record.read(samples, 0, samples.size)
                if (read < 0) {
                    // After stop() a read may fail; that is the normal end, not an error.
                    if (running) Log.e(TAG, "AudioRecord.read failed: $read")
                    break
                }
                if (read == 0) {
                    Thread.sleep(IDLE_SLEEP_MS)
                    continue
                }
                for (i in 0 until read) {
                    val sample = samples[i].toInt()
                    bytes[2 * i] = (sample and 0xff).toByte()
                    bytes[2 * i + 1] = ((sample shr 8) and 0xff).toByte()
                }
                out.write(bytes, 0, 2 * read)
                dataBytes += 2L * read
                // A microphone delivers samples in real time; a source that answers at once (an
                // emulated one) is held to that pace, so the file's length matches the time taken.
                val dueNanos = dataBytes / 2 * 1_000_000_000L / SAMPLE_RATE
                val aheadMillis = (dueNanos - (SystemClock.elapsedRealtimeNanos() - startNanos)) / 1_000_000L
                if (aheadMillis > 0) {
                    Thread.sleep(aheadMillis)
                }
            }
        } catch (e: InterruptedException) {
            // stopRecording gave up waiting: end here.
        } catch (e: IOException) {
            Log.e(TAG, "Cannot write $filePath", e)
        }
    }

    private companion object {
        const val TAG = "WaveRecorder"
        /**
         * The rate, channel and encoding are fixed here; the library takes them from its
         * changeable waveConfig. It also offers pause and resume and an amplitude listener, which
         * this recorder lacks.
         */
        const val SAMPLE_RATE = 16000
        const val CHANNEL = AudioFormat.CHANNEL_IN_MONO
        const val ENCODING = AudioFormat.ENCODING_PCM_16BIT
        const val CHANNELS = 1
        const val BITS_PER_SAMPLE = 16

        /** 100 ms of samples per read. */
        const val BYTES_PER_READ = SAMPLE_RATE / 10 * 2
        const val IDLE_SLEEP_MS = 10L
        const val JOIN_TIMEOUT_MS = 2000L

        /** The 44-byte RIFF/WAVE header of a PCM file holding [dataBytes] bytes of samples. */
        fun header(dataBytes: Long): ByteArray {
            val byteRate = SAMPLE_RATE * CHANNELS * BITS_PER_SAMPLE / 8
            val blockAlign = CHANNELS * BITS_PER_SAMPLE / 8
            val header = ByteArray(44)
            fun text(offset: Int, value: String) = value.forEachIndexed { i, c -> header[offset + i] = c.code.toByte() }
            fun int32(offset: Int, value: Long) {
                for (i in 0 until 4) header[offset + i] = ((value shr (8 * i)) and 0xff).toByte()
            }
            fun int16(offset: Int, value: Int) {
                header[offset] = (value and 0xff).toByte()
                header[offset + 1] = ((value shr 8) and 0xff).toByte()
            }
            text(0, "RIFF")
            int32(4, 36 + dataBytes)
            text(8, "WAVE")
            text(12, "fmt ")
            int32(16, 16)
            int16(20, 1) // PCM
            int16(22, CHANNELS)
            int32(24, SAMPLE_RATE.toLong())
            int32(28, byteRate.toLong())
            int16(32, blockAlign)
            int16(34, BITS_PER_SAMPLE)
            text(36, "data")
            int32(40, dataBytes)
            return header
        }
    }
}
