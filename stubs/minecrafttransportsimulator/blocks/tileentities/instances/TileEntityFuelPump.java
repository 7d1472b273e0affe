// Vehicle mod stand-in: a fuel pump with its tank.
package minecrafttransportsimulator.blocks.tileentities.instances;

import minecrafttransportsimulator.entities.instances.EntityFluidTank;

public class TileEntityFuelPump {
  private final EntityFluidTank tank;
  public boolean hasChanged;

  public TileEntityFuelPump(EntityFluidTank tank) {
    this.tank = tank;
  }

  public EntityFluidTank getTank() {
    return tank;
  }
}
