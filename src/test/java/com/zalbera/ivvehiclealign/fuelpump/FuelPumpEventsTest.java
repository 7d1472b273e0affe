/*
 * Tests the mod's right-click handler for fuel pumps: hold builds a fresh player, level and pump,
 * click fires the event, and the test checks the tank level, the held items and whether the click
 * was consumed. The handler is expected to fill an empty bucket with 1000 units of the pump's
 * fluid, and to fill a registered container with as much of the floored tank level as fits. It is
 * also expected to consume the click without moving fluid on the client side, when the tank is
 * short or when there is no room. Sneaking with a container, using the off hand, clicking where no
 * pump is, or holding nothing leaves the click unhandled.
 */
package com.zalbera.ivvehiclealign.fuelpump;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import mcinterface1201.WrapperWorld;
import minecrafttransportsimulator.baseclasses.Point3D;
import minecrafttransportsimulator.blocks.tileentities.instances.TileEntityFuelPump;
import minecrafttransportsimulator.entities.instances.EntityFluidTank;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import othermods.FluidContainerItem;

class FuelPumpEventsTest {
  /**
   * A stack size of 16 matches the empty bucket's, so in the slot test a stack of 15 filled
   * buckets has room for exactly one more.
   */
  private static final Item FUEL_BUCKET = new Item(16);
  /**
   * Capacities 4000 and 400: the larger one holds the whole floored level, and the smaller one
   * becomes the limit.
   */
  private static final Item FUEL_TANK = new FluidContainerItem(4000);
  private static final Item JERRYCAN = new FluidContainerItem(400);
  /**
   * Replaced on every hold call, so each part of a test works on its own player, tank and pump.
   */
  private Player player;
  private EntityFluidTank tank;
  private TileEntityFuelPump pump;

  static {
    // Runs once for the class: mts:diesel, the default fluid of hold, gets FUEL_BUCKET as its
    // filled bucket, and the containers get registry ids.
    ForgeRegistries.FLUIDS.register(new ResourceLocation("mts", "diesel"), new Fluid(FUEL_BUCKET));
    ForgeRegistries.ITEMS.register(new ResourceLocation("liquidfuels", "fuel_tank"), FUEL_TANK);
    ForgeRegistries.ITEMS.register(new ResourceLocation("immersiveengineering", "jerrycan"), JERRYCAN);
  }

  /**
   * A new Level means a new world wrapper holding only this pump at (4, 5, 6); the stack goes into
   * the selected main-hand slot and is returned so the test can watch its count or contents.
   */
  private ItemStack hold(ItemStack stack, String fluidMod, String fluid, double level, boolean clientSide) {
    player = new Player(new Level(clientSide));
    player.m_21008_(InteractionHand.MAIN_HAND, stack);
    tank = new EntityFluidTank(fluid, fluidMod, level);
    pump = new TileEntityFuelPump(tank);
    WrapperWorld.getWrapperFor(player.level()).setTileEntity(new Point3D(4, 5, 6), pump);
    return stack;
  }

  private ItemStack hold(ItemStack stack, double level) {
    return hold(stack, "mts", "diesel", level, false);
  }

  /**
   * Besides returning whether the handler took the click, this checks that the result is CONSUME
   * when it did and PASS when it did not; an x other than 4 hits a block with no pump.
   */
  private boolean click(InteractionHand hand, int x) {
    PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, new BlockPos(x, 5, 6));
    FuelPumpEvents.onRightClickBlock(event);
    assertEquals(event.isCanceled() ? InteractionResult.CONSUME : InteractionResult.PASS, event.getCancellationResult());
    return event.isCanceled();
  }

  private boolean click() {
    return click(InteractionHand.MAIN_HAND, 4);
  }

  private static int held(ItemStack stack) {
    // Reads the amount held by a container stack through its item fluid-handler capability.
    return ((FluidContainerItem.Contents) stack.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM, null).orElse(null)).amount;
  }

  @Test
  void emptyBucketIsFilledFromPumpTank() {
    hold(new ItemStack(Items.f_42446_), 2500);
    assertTrue(click());
    assertSame(FUEL_BUCKET, player.m_21205_().m_41720_());
    // 2500 minus one 1000-unit bucket leaves 1500.
    assertEquals(1500, tank.getFluidLevel());
    assertTrue(pump.hasChanged);
  }

  @Test
  void bucketFromStackGoesToMatchingStackThenEmptySlotAndNeedsRoom() {
    // Trace: with 4 buckets and 3500, the first click tops slot 7 up from 15 to 16, and the second
    // uses the first empty slot, 1, leaving 2 buckets and 1500; with slots 1 to 35 then full, the
    // click is consumed but nothing moves.
    ItemStack buckets = hold(new ItemStack(Items.f_42446_, 4), 3500);
    player.m_150109_().m_6836_(7, new ItemStack(FUEL_BUCKET, 15));
    click();
    click();
    assertEquals(16, player.m_150109_().m_8020_(7).m_41613_());
    assertSame(FUEL_BUCKET, player.m_150109_().m_8020_(1).m_41720_());
    for (int slot = 1; slot < 36; slot++) {
      player.m_150109_().m_6836_(slot, new ItemStack(FUEL_BUCKET, 16));
    }
    assertTrue(click());
    assertEquals(2, buckets.m_41613_());
    assertEquals(1500, tank.getFluidLevel());
  }

  @Test
  void bucketNeedsFullBucketOfAKnownFluid() {
    // 999 is one unit short of a bucket, so the click is consumed and the tank keeps 999.
    hold(new ItemStack(Items.f_42446_), 999);
    assertTrue(click());
    assertEquals(999, tank.getFluidLevel());
    hold(new ItemStack(Items.f_42446_), "mts", "lava", 2000, false);
    click();
    // Diesel under another mod id yields no bucket, but under the mod id wildcard the registered
    // diesel bucket is given.
    hold(new ItemStack(Items.f_42446_), "other", "diesel", 2000, false);
    click();
    assertSame(Items.f_42446_, player.m_21205_().m_41720_());
    hold(new ItemStack(Items.f_42446_), "wildcard", "diesel", 2000, false);
    click();
    assertSame(FUEL_BUCKET, player.m_21205_().m_41720_());
  }

  @Test
  void fuelTankAndJerrycanTakeWhatFitsOfFlooredLevel() {
    // 650.7 is floored to 650, which fits in 4000 and leaves 0.7; the jerrycan takes only its 400
    // of 3000, leaving 2600; a stack of two tanks consumes the click but takes nothing.
    ItemStack fuelTank = hold(new ItemStack(FUEL_TANK), 650.7);
    assertTrue(click());
    assertEquals(650, held(fuelTank));
    assertEquals(0.7, tank.getFluidLevel(), 1e-9);
    ItemStack jerrycan = hold(new ItemStack(JERRYCAN), 3000);
    click();
    assertEquals(400, held(jerrycan));
    assertEquals(2600, tank.getFluidLevel());
    hold(new ItemStack(FUEL_TANK, 2), 3000);
    assertTrue(click());
    assertEquals(3000, tank.getFluidLevel());
  }

  @Test
  void clickIsLeftAloneWhenSneakingWithTankOffHandEmptyHandOrNoPump() {
    for (Item container : new Item[] {JERRYCAN, FUEL_TANK}) {
      hold(new ItemStack(container), 3000);
      player.sneaking = true;
      assertFalse(click());
    }
    hold(new ItemStack(Items.f_42446_), 3000);
    // The off-hand click and a click at x 9, where no pump sits, both pass.
    player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42446_));
    assertFalse(click(InteractionHand.OFF_HAND, 4));
    assertFalse(click(InteractionHand.MAIN_HAND, 9));
    hold(new ItemStack(Items.f_41852_), 3000);
    assertFalse(click());
    assertEquals(3000, tank.getFluidLevel());
  }

  @Test
  void clientSideConsumesClickWithoutTransfer() {
    // On the client side the click is consumed, but the tank keeps 3000.
    hold(new ItemStack(Items.f_42446_), "mts", "diesel", 3000, true);
    assertTrue(click());
    assertEquals(3000, tank.getFluidLevel());
  }
}
