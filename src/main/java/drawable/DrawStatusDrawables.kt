package drawable

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.pririnix.cgs.R

/** Icons beside a sign-in day's text (DrawStatus): received, not yet arrived (locked), can draw (unlocked). */
object DrawStatusDrawables {
    fun getReceivedDrawable(context: Context): Drawable? = ContextCompat.getDrawable(context, R.mipmap.gacha_icon_checkbox_selected)
    fun getNotArrivedDrawable(context: Context): Drawable? = ContextCompat.getDrawable(context, R.mipmap.gacha_icon_lock)
    fun getCanDrawDrawable(context: Context): Drawable? = ContextCompat.getDrawable(context, R.mipmap.gacha_icon_unlock)
}
