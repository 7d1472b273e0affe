// Vehicle mod stand-in: a vehicle with its orientation, speed, direction and last controller.
package minecrafttransportsimulator.entities.instances;

import minecrafttransportsimulator.baseclasses.RotationMatrix;
import minecrafttransportsimulator.entities.components.AEntityB_Existing;
import minecrafttransportsimulator.mcinterface.IWrapperPlayer;

public class EntityVehicleF_Physics extends AEntityB_Existing {
  public final RotationMatrix orientation = new RotationMatrix();
  public IWrapperPlayer lastController;
  public double velocity;
  public boolean goingInReverse;
}
