// Stand-in for an app-open ad's content callback.
package com.google.ads.mediation

import com.google.android.gms.internal.ads.bb_2

class d_2(private val manager: bb_2) {
    fun a() {
        manager.w = null
        manager.f()
    }
}
