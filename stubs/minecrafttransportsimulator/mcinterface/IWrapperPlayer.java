// Vehicle mod stand-in: a player as the vehicle mod sees it.
package minecrafttransportsimulator.mcinterface;

import minecrafttransportsimulator.entities.components.AEntityB_Existing;

public interface IWrapperPlayer {
  AEntityB_Existing getEntityRiding();
}
