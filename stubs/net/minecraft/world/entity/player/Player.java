// Minecraft stand-in: a player in a level; the main hand is the inventory's selected slot.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Player {
  private final Level level;
  private final Inventory inventory = new Inventory(36);
  private ItemStack offHand = new ItemStack(Items.f_41852_, 0);
  public boolean sneaking;

  public Player(Level level) {
    this.level = level;
  }

  public Level level() {
    return level;
  }

  public ItemStack getItemInHand(InteractionHand hand) {
    return hand == InteractionHand.MAIN_HAND ? m_21205_() : offHand;
  }

  public ItemStack m_21205_() {
    return inventory.m_8020_(inventory.selected);
  }

  public void m_21008_(InteractionHand hand, ItemStack stack) {
    if (hand == InteractionHand.MAIN_HAND) {
      inventory.m_6836_(inventory.selected, stack);
    } else {
      offHand = stack;
    }
  }

  public Inventory m_150109_() {
    return inventory;
  }

  public boolean m_6144_() {
    return sneaking;
  }
}
