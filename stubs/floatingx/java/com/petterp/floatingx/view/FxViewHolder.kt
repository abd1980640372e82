// Stand-in for FloatingX (com.petterp.floatingx): holds the float view handed to FloatViewLifecycle.bindHolder.
package com.petterp.floatingx.view

import android.view.View

class FxViewHolder(@JvmField val itemView: View)
