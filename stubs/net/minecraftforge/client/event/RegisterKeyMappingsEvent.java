// Forge stand-in: adds key mappings to the host's list.
package net.minecraftforge.client.event;

import java.util.List;
import net.minecraft.client.KeyMapping;

public class RegisterKeyMappingsEvent {
  private final List<KeyMapping> keyMappings;

  public RegisterKeyMappingsEvent(List<KeyMapping> keyMappings) {
    this.keyMappings = keyMappings;
  }

  public void register(KeyMapping key) {
    keyMappings.add(key);
  }
}
