// Minecraft stand-in: a key binding that counts the presses not yet taken.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
  public final String name;
  public final KeyConflictContext conflictContext;
  public final int key;
  public final String category;
  private int clickCount;

  /**
   * Ignores the input type; Minecraft's constructor combines it with the key code.
   */
  public KeyMapping(String name, KeyConflictContext conflictContext, InputConstants.Type type, int key, String category) {
    this.name = name;
    this.conflictContext = conflictContext;
    this.key = key;
    this.category = category;
  }

  public void press() {
    clickCount++;
  }

  public boolean m_90859_() {
    if (clickCount == 0) {
      return false;
    }
    clickCount--;
    return true;
  }
}
