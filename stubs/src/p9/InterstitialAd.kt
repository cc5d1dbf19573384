// Stand-in for the ads InterstitialAd: a load answers with a blank ad.
package p9

import android.content.Context
import app.InterstitialLoadCallback

data class InterstitialAd(val adUnitId: String) {
    companion object {
        /**
         * Always succeeds at once. A real load is asynchronous and may fail.
         */
        fun load(context: Context, adUnitId: String, request: d9.AdRequest, callback: InterstitialLoadCallback) =
            callback.onAdLoaded(InterstitialAd(adUnitId))
    }
}
