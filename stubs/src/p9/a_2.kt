// Stand-in for the ads InterstitialAd: a load answers with a blank ad.
package p9

import android.content.Context
import app.InterstitialLoadCallback

data class a_2(val adUnitId: String) {
    companion object {
        fun a(context: Context, adUnitId: String, request: d9.f_2, callback: InterstitialLoadCallback) =
            callback.onAdLoaded(a_2(adUnitId))
    }
}
