// Stand-in for AndroidX SplashScreen on API 31+.
package r4

import android.app.Activity
import q0.l_2

class b_2(activity: Activity) : l_2(activity)
