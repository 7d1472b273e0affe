// Vehicle mod stand-in: the one wrapper of a player, with the seat it rides.
package mcinterface1201;

import java.util.HashMap;
import java.util.Map;
import minecrafttransportsimulator.entities.components.AEntityB_Existing;
import minecrafttransportsimulator.entities.instances.EntityVehicleF_Physics;
import minecrafttransportsimulator.entities.instances.PartSeat;
import minecrafttransportsimulator.mcinterface.IWrapperPlayer;
import net.minecraft.world.entity.player.Player;

public class WrapperPlayer implements IWrapperPlayer {
  private static final Map<Player, WrapperPlayer> PLAYERS = new HashMap<>();
  public AEntityB_Existing riding;

  public static WrapperPlayer getWrapperFor(Player player) {
    return PLAYERS.computeIfAbsent(player, key -> new WrapperPlayer());
  }

  public void seatAsDriver(EntityVehicleF_Physics vehicle) {
    PartSeat seat = new PartSeat();
    seat.vehicleOn = vehicle;
    riding = seat;
    vehicle.lastController = this;
  }

  @Override
  public AEntityB_Existing getEntityRiding() {
    return riding;
  }
}
