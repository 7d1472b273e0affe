/*
 * Intercepts right clicks on blocks at HIGHEST priority so that FuelPumpInteraction can claim them
 * before other handlers. It asks FuelPumpInteraction to classify the held stack against the
 * clicked block. For a recognised container it either cancels the click at once with CONSUME, when
 * the level's m_5776_ is true, or runs handleSpecialInteraction and cancels only if that reports
 * the click handled.
 */
package com.zalbera.ivvehiclealign.fuelpump;

import com.zalbera.ivvehiclealign.IVVehicleAlign;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = IVVehicleAlign.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class FuelPumpEvents {
  private FuelPumpEvents() {
  }

  @SubscribeEvent(priority = EventPriority.HIGHEST)
  public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
    // Only the main hand is processed, so one click is not handled a second time for the off hand.
    if (event.getHand() != InteractionHand.MAIN_HAND) {
      return;
    }

    ItemStack stack = event.getItemStack();
    // Stacks for which m_41619_ is true end here, and findSpecialContainer would also return NONE
    // for them.
    if (stack.m_41619_()) {
      return;
    }

    FuelPumpInteraction.SpecialContainer specialContainer = FuelPumpInteraction.findSpecialContainer(
        event.getLevel(),
        event.getPos(),
        stack
    );
    if (specialContainer == FuelPumpInteraction.SpecialContainer.NONE) {
      return;
    }

    // Sneaking with a fuel tank or jerrycan leaves the click to the default handling.
    if ((specialContainer == FuelPumpInteraction.SpecialContainer.LIQUID_FUELS_TANK
        || specialContainer == FuelPumpInteraction.SpecialContainer.IMMERSIVE_ENGINEERING_JERRYCAN)
        && event.getEntity().m_6144_()) {
      return;
    }

    // When m_5776_ is true, the click is consumed but no transfer is tried, so
    // handleSpecialInteraction is reached only when m_5776_ is false.
    if (event.getLevel().m_5776_()) {
      event.setCancellationResult(InteractionResult.CONSUME);
      event.setCanceled(true);
      return;
    }

    boolean handled = FuelPumpInteraction.handleSpecialInteraction(
        event.getLevel(),
        event.getPos(),
        event.getEntity(),
        stack,
        specialContainer
    );
    // At this point false comes only from a missing pump at the position, and the event is then
    // left uncancelled so that other handlers still receive the click.
    if (handled) {
      event.setCancellationResult(InteractionResult.CONSUME);
      event.setCanceled(true);
    }
  }
}
