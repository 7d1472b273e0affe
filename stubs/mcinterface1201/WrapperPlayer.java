// Vehicle mod stand-in: the one wrapper of a player, with what it rides.
package mcinterface1201;

import java.util.HashMap;
import java.util.Map;
import minecrafttransportsimulator.entities.components.AEntityB_Existing;
import minecrafttransportsimulator.mcinterface.IWrapperPlayer;
import net.minecraft.world.entity.player.Player;

public class WrapperPlayer implements IWrapperPlayer {
  private static final Map<Player, WrapperPlayer> PLAYERS = new HashMap<>();
  public AEntityB_Existing riding;

  public static WrapperPlayer getWrapperFor(Player player) {
    return PLAYERS.computeIfAbsent(player, key -> new WrapperPlayer());
  }

  @Override
  public AEntityB_Existing getEntityRiding() {
    return riding;
  }
}
