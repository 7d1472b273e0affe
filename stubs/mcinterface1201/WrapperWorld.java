// Vehicle mod stand-in: the one world wrapper of a level, with its tile entities by position.
package mcinterface1201;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import minecrafttransportsimulator.baseclasses.Point3D;
import minecrafttransportsimulator.mcinterface.AWrapperWorld;
import net.minecraft.world.level.Level;

public class WrapperWorld extends AWrapperWorld {
  private static final Map<Level, WrapperWorld> WORLDS = new HashMap<>();
  private final Map<List<Double>, Object> tileEntities = new HashMap<>();

  public static WrapperWorld getWrapperFor(Level level) {
    return WORLDS.computeIfAbsent(level, key -> new WrapperWorld());
  }

  public void setTileEntity(Point3D position, Object tileEntity) {
    tileEntities.put(List.of(position.x, position.y, position.z), tileEntity);
  }

  public Object getTileEntity(Point3D position) {
    return tileEntities.get(List.of(position.x, position.y, position.z));
  }
}
