// Stand-in for AndroidX SplashScreen on API 31+.
package r4

import android.app.Activity
import q0.SplashScreenImpl

class SplashScreenImpl31(activity: Activity) : SplashScreenImpl(activity)
