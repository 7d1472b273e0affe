// Vehicle mod stand-in: an entity that exists in a world, known by its UUID.
package minecrafttransportsimulator.entities.components;

import java.util.UUID;

public abstract class AEntityB_Existing {
  public UUID uniqueUUID = UUID.randomUUID();
}
