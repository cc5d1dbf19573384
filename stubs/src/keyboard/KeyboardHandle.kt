// Stand-in for AndroidX SoftwareKeyboardControllerCompat.
package keyboard

import android.view.View

class KeyboardHandle(val view: View)
