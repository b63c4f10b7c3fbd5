/*
 * Click handler that flips the global sound setting in SoundManager.
 */
package com.pririnix.cgs.ui.chiguji.activity

import android.view.View
import app.util.SoundManager
import com.pririnix.cgs.databinding.ActivityCgjBinding

class YyToggleClick(
    private val binding: ActivityCgjBinding
) : (View) -> Unit {
    override fun invoke(it: View) {
        val isEnabled = SoundManager.isSoundEnabled()
        if (isEnabled) {
            SoundManager.disableSound()
        } else {
            SoundManager.enableSound()
        }
        // rbYy is checked when sound is off, so it reads as mute. It is set from the state re-read
        // after toggling.
        binding.rbYy.isChecked = !SoundManager.isSoundEnabled()
    }
}
