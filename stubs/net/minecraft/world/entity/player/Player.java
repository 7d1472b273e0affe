// Minecraft stand-in: a player in a level; the hands are the inventory's selected slot and slot 40.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player {
  private final Level level;
  private final Inventory inventory = new Inventory();
  public boolean sneaking;

  public Player(Level level) {
    this.level = level;
  }

  public Level level() {
    return level;
  }

  public ItemStack getItemInHand(InteractionHand hand) {
    return hand == InteractionHand.MAIN_HAND ? m_21205_() : inventory.m_8020_(40);
  }

  public ItemStack m_21205_() {
    return inventory.m_8020_(inventory.selected);
  }

  public void m_21008_(InteractionHand hand, ItemStack stack) {
    inventory.m_6836_(hand == InteractionHand.MAIN_HAND ? inventory.selected : 40, stack);
  }

  public Inventory m_150109_() {
    return inventory;
  }

  public boolean m_6144_() {
    return sneaking;
  }
}
