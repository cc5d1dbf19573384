// Stand-in for the mobile-ads full-screen content callback of an app-open ad.
package com.google.ads.mediation

import com.google.android.gms.internal.ads.bb_2

class d_2(private val manager: bb_2) {
    fun a() {
        manager.w = null
        manager.f()
    }
}
