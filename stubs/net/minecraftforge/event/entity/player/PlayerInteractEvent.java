// Forge stand-in: a player's right click on a block, which a handler may cancel with a result.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PlayerInteractEvent {
  /**
   * Not a subclass of PlayerInteractEvent here, unlike Forge, where RightClickBlock extends it
   * and, through it, the event base class.
   */
  public static class RightClickBlock {
    private final Player player;
    private final InteractionHand hand;
    private final BlockPos pos;
    private boolean canceled;
    private InteractionResult cancellationResult = InteractionResult.PASS;

    public RightClickBlock(Player player, InteractionHand hand, BlockPos pos) {
      this.player = player;
      this.hand = hand;
      this.pos = pos;
    }

    public InteractionHand getHand() {
      return hand;
    }

    public ItemStack getItemStack() {
      return player.getItemInHand(hand);
    }

    public Level getLevel() {
      return player.level();
    }

    public BlockPos getPos() {
      return pos;
    }

    public Player getEntity() {
      return player;
    }

    public InteractionResult getCancellationResult() {
      return cancellationResult;
    }

    public void setCancellationResult(InteractionResult result) {
      cancellationResult = result;
    }

    public boolean isCanceled() {
      return canceled;
    }

    public void setCanceled(boolean canceled) {
      this.canceled = canceled;
    }
  }
}
