// Vehicle mod stand-in: a seat, on a vehicle or not.
package minecrafttransportsimulator.entities.instances;

import minecrafttransportsimulator.entities.components.AEntityB_Existing;

public class PartSeat extends AEntityB_Existing {
  public EntityVehicleF_Physics vehicleOn;
}
