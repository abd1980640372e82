package ext

import android.content.res.Resources
import android.util.TypedValue

/** dp 转 px（按系统屏幕密度） */
fun Float.dp(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)
