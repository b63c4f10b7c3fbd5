/*
 * Plays short sound effects through one shared SoundPool of at most three streams, gated by two
 * stored switches. preloadSounds loads the resources and plays each one as soon as it finishes
 * loading. Each switch counts as on while its stored value is empty.
 */
package app.util

import android.media.AudioAttributes
import android.media.SoundPool
import android.text.TextUtils
import app.ui.SettingsStore
import com.pririnix.cgs.OQiApplication

/**
 * 音效管理类
 */
object SoundManager {

    private var soundPool: SoundPool?
    private const val MAX_STREAMS = 3
    private const val SOUND_PREFS: String = "SOUND_SWITCH"
    private const val SOUND_PREFS_GACHA: String = "gacha_sound"
/**
 * Enabling stores an empty value and disabling stores a non-empty one, because isSoundEnabled
 * tests for emptiness.
 */
fun enableSound() {
    SettingsStore.putValue(SOUND_PREFS, "")
}
    fun isSoundEnabled(): Boolean {
        return TextUtils.isEmpty(SettingsStore.getString(SOUND_PREFS, ""))
    }

    fun disableSound() {
        SettingsStore.putValue(SOUND_PREFS, "SOUND_SWITCH")
    }

    init {
        val audioAttrib = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .build()
        soundPool = SoundPool.Builder()
            .setMaxStreams(MAX_STREAMS)
            .setAudioAttributes(audioAttrib)
            .build()
    }

    fun preloadSounds(resIdArray: IntArray, isGachaSound: Boolean = false) {
        //存放每个音乐对应的播放id
       val musicIdMap = hashMapOf<Int, Int>()
        var soundPool = soundPool ?: return
        // General sounds need the general switch and gacha sounds need the gacha switch. For
        // example, a gacha call with the gacha switch off returns before loading anything.
        if (!((isSoundEnabled() && !isGachaSound) || (isGachaSoundEnabled() && isGachaSound))) {
            return
        }

        // The listener is set before loading starts so no completion is missed.
        soundPool.setOnLoadCompleteListener { soundPool, sampleId, status ->
            playLoadedSounds(musicIdMap, soundPool, sampleId, status)
        }
        for (i in resIdArray.indices) {
            // Maps each array index to the sample id returned by load; the listener plays a sample
            // when its id is among these values.
            musicIdMap[i] = soundPool.load(OQiApplication.instance, resIdArray[i], 1)
        }
    }

    private fun isGachaSoundEnabled(): Boolean {
        return TextUtils.isEmpty(SettingsStore.getString(SOUND_PREFS_GACHA, ""))
    }

    private fun playLoadedSounds(
        musicIdMap: HashMap<Int, Int>,
        soundPool: SoundPool?,
        sampleId: Int,
        status: Int
    ) {
        for ((_, index) in musicIdMap) {
            // Status 0 means the load succeeded, and only such samples are played, at full volume,
            // priority 1, no loop and normal rate.
            if (index == sampleId && status == 0) {
                this.soundPool!!.play(index, 1.0f, 1.0f, 1, 0, 1.0f)
            }
        }
    }
}
