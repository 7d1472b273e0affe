// Vehicle mod stand-in: a world as the vehicle mod sees it, with its entities by UUID.
package minecrafttransportsimulator.mcinterface;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import minecrafttransportsimulator.entities.components.AEntityB_Existing;

public abstract class AWrapperWorld {
  private final Map<UUID, AEntityB_Existing> entities = new HashMap<>();

  public void addEntity(AEntityB_Existing entity) {
    entities.put(entity.uniqueUUID, entity);
  }

  public AEntityB_Existing getEntity(UUID uuid) {
    return entities.get(uuid);
  }
}
