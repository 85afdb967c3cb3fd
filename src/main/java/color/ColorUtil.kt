package color

import android.content.Context
import androidx.core.content.ContextCompat

object ColorUtil {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
