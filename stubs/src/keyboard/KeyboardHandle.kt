// Stand-in for AndroidX's SoftwareKeyboardControllerCompat: the view that the keyboard works on.
package keyboard

import android.view.View

class KeyboardHandle(val view: View)
