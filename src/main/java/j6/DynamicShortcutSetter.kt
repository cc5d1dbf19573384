// Sets the dynamic shortcuts.
package j6

import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager

class DynamicShortcutSetter(private val n: Int, private val manager: ShortcutManager) : (List<ShortcutInfo>) -> Unit {
    override fun invoke(shortcuts: List<ShortcutInfo>) {
        // Replaces every current dynamic shortcut with the list given, so an empty list clears
        // them all.
        manager.dynamicShortcuts = shortcuts
    }
}
